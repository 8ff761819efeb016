/*
 * Response of the mall's goods search: one page of stock goods and the brands among all matches.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.GetShopGoodsResponseData;

public class GetShopGoodsResponse extends BaseResponse {

    private GetShopGoodsResponseData data;

    public GetShopGoodsResponseData getData() {
        return data;
    }

    public void setData(GetShopGoodsResponseData data) {
        this.data = data;
    }
}
