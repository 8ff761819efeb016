/*
 * Response wrapper that adds one BPSearchResponseData payload to the status code and error message
 * inherited from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.BPSearchResponseData;

public class BPSearchResponse extends BaseResponse {

    private BPSearchResponseData data;

    public BPSearchResponseData getData() {
        return data;
    }

    public void setData(BPSearchResponseData data) {
        this.data = data;
    }
}
