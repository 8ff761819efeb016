/*
 * Response of one after-sales request with its good, flows and photos.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.ShopReturnItem;

public class GetReturnDetailResponse extends BaseResponse {

    private ShopReturnItem data;

    public ShopReturnItem getData() {
        return data;
    }

    public void setData(ShopReturnItem data) {
        this.data = data;
    }
}
