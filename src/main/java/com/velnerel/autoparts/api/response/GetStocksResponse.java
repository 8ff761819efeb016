/*
 * Response of the stock query: one StockResponseData (the part and its stock offers) per part
 * asked for in GetStocksRequest.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.StockResponseData;

import java.util.List;

public class GetStocksResponse extends BaseResponse {

    private List<StockResponseData> data;

    public List<StockResponseData> getData() {
        return data;
    }

    public void setData(List<StockResponseData> data) {
        this.data = data;
    }
}
