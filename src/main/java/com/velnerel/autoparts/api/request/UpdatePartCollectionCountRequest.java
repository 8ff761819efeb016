/*
 * Request body that sets a new buyCount for the collection entry with the given id.
 */
package com.velnerel.autoparts.api.request;

public class UpdatePartCollectionCountRequest {
    private int buyCount;
    private int id;

    public UpdatePartCollectionCountRequest(int pId, int  pBuyCount ){
        id = pId;
        buyCount = pBuyCount;
    }
}
