/*
 * Response of one special offer with its seller, properties and stock.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.SPGoodDetail;

public class GetSPGoodDetailResponse extends BaseResponse {

    private SPGoodDetail data;

    public SPGoodDetail getData() {
        return data;
    }

    public void setData(SPGoodDetail data) {
        this.data = data;
    }
}
