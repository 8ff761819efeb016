/*
 * Response of the special offers list: one page of offers with its pagination.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.GetSPGoodsResponseData;

public class GetSPGoodsResponse extends BaseResponse {

    private GetSPGoodsResponseData data;

    public GetSPGoodsResponseData getData() {
        return data;
    }

    public void setData(GetSPGoodsResponseData data) {
        this.data = data;
    }
}
