/*
 * Response of one shop order with its goods, flows and address.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.ShopOrderItem;

public class GetShopOrderResponse extends BaseResponse {

    private ShopOrderItem data;

    public ShopOrderItem getData() {
        return data;
    }

    public void setData(ShopOrderItem data) {
        this.data = data;
    }
}
