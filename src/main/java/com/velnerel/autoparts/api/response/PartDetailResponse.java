/*
 * Response wrapper adding one PartDetail payload to the status fields inherited from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.PartDetail;

public class PartDetailResponse extends BaseResponse {

    private PartDetail data;

    public PartDetail getData() {
        return data;
    }

    public void setData(PartDetail data) {
        this.data = data;
    }
}
