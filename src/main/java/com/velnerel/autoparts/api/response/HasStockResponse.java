/*
 * Response of the stock check: for each brand and OE number asked, how many companies hold it.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.HasStockResponseEntity;

import java.util.List;

public class HasStockResponse extends BaseResponse {

    private List<HasStockResponseEntity> data;

    public List<HasStockResponseEntity> getData() {
        return data;
    }

    public void setData(List<HasStockResponseEntity> data) {
        this.data = data;
    }
}
