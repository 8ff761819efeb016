/*
 * Response wrapper carrying an OrderCancelResponseData payload in its data field, beside the
 * fields inherited from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.OrderCancelResponseData;

public class OrderCancelResponse extends BaseResponse {
    private OrderCancelResponseData data;

    public OrderCancelResponseData getData() {
        return data;
    }

    public void setData(OrderCancelResponseData data) {
        this.data = data;
    }
}
