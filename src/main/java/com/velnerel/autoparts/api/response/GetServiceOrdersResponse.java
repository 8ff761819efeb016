/*
 * Response wrapper that adds a single GetServiceOrdersResultData payload to the status code and
 * error message from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.GetServiceOrdersResultData;

public class GetServiceOrdersResponse extends BaseResponse {

    private GetServiceOrdersResultData data;

    public GetServiceOrdersResultData getData() {
        return data;
    }

    public void setData(GetServiceOrdersResultData data) {
        this.data = data;
    }
}
