/*
 * Response wrapper that adds a single GetVinCountHistoryResultData payload to the status code and
 * error message from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.GetVinCountHistoryResultData;

public class GetVinCountHistoryResponse extends BaseResponse {
    private GetVinCountHistoryResultData data;

    public GetVinCountHistoryResultData getData() {
        return data;
    }

    public void setData(GetVinCountHistoryResultData data) {
        this.data = data;
    }
}
