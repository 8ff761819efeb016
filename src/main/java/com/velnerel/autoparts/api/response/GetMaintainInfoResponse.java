/*
 * Response wrapper that adds a single GetMaintainInfoResponseData payload to the status code and
 * error message from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.GetMaintainInfoResponseData;

public class GetMaintainInfoResponse extends BaseResponse {

    private GetMaintainInfoResponseData data;

    public GetMaintainInfoResponseData getData() {
        return data;
    }

    public void setData(GetMaintainInfoResponseData data) {
        this.data = data;
    }
}
