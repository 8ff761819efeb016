/*
 * Response wrapper that adds one BPDetailResponseData payload to the status code and error message
 * kept by BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.BPDetailResponseData;

public class BPDetailResponse extends BaseResponse {

    private BPDetailResponseData data;

    public BPDetailResponseData getData() {
        return data;
    }

    public void setData(BPDetailResponseData data) {
        this.data = data;
    }
}
