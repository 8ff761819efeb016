/*
 * Response of the order list: one page of orders with its pagination and the count per state.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.GetOrdersResponseData;

public class GetOrdersResponse extends BaseResponse {

    private GetOrdersResponseData data;

    public GetOrdersResponseData getData() {
        return data;
    }

    public void setData(GetOrdersResponseData data) {
        this.data = data;
    }
}
