/*
 * Request body carrying only a news item id, given at construction.
 */
package com.velnerel.autoparts.api.request;

public class NewsLikeRequest {
    public NewsLikeRequest(int pId ){
        id = pId;
    }

    private int    id               ;


}
