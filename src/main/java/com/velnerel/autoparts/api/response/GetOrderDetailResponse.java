/*
 * Service order detail response; the payload may be null when the status is not "200".
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.OrderInfo;

public class GetOrderDetailResponse extends BaseResponse {
    private OrderInfo data;

    public OrderInfo getData() {
        return data;
    }

    public void setData(OrderInfo data) {
        this.data = data;
    }
}
