/*
 * Stock query request that extends BaseRequest and adds a list of StockPartReq parts to look up.
 */
package com.velnerel.autoparts.api.request;

import com.velnerel.autoparts.api.entity.StockPartReq;

import java.util.List;

public class GetStocksRequest extends BaseRequest {

    private List<StockPartReq> parts;

    /**
     * The list is stored as given, with no copy or deduplication.
     */
    public GetStocksRequest(List<StockPartReq> parts) {
        this.parts = parts;
    }

    public List<StockPartReq> getParts() {
        return parts;
    }

    public void setParts(List<StockPartReq> parts) {
        this.parts = parts;
    }

}
