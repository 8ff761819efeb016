/*
 * Response wrapper that adds a single GetSharePartHistoryResultData payload to the status code and
 * error message from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.GetSharePartHistoryResultData;

public class GetSharePartHistoryResponse extends BaseResponse {

    private GetSharePartHistoryResultData data;

    public GetSharePartHistoryResultData getData() {
        return data;
    }

    public void setData(GetSharePartHistoryResultData data) {
        this.data = data;
    }
}
