/*
 * Response wrapper that adds a single GetServiceNoticeResultData payload to the status code and
 * error message from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.GetServiceNoticeResultData;

public class GetServiceNoticeResponse extends BaseResponse {

    private GetServiceNoticeResultData data;

    public GetServiceNoticeResultData getData() {
        return data;
    }

    public void setData(GetServiceNoticeResultData data) {
        this.data = data;
    }
}
