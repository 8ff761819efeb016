/*
 * Response wrapper carrying a single GetShareListResultData payload next to the status fields
 * inherited from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.GetShareListResultData;

public class GetShareListResponse extends BaseResponse {

    private GetShareListResultData data;

    public GetShareListResultData getData() {
        return data;
    }

    public void setData(GetShareListResultData data) {
        this.data = data;
    }
}
