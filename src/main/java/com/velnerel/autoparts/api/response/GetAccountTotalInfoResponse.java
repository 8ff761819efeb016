/*
 * Response wrapper that adds a single GetAccountTotalInfoResultData payload to the status code and
 * error message from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.GetAccountTotalInfoResultData;

public class GetAccountTotalInfoResponse extends BaseResponse {

    private GetAccountTotalInfoResultData data;

    public GetAccountTotalInfoResultData getData() {
        return data;
    }

    public void setData(GetAccountTotalInfoResultData data) {
        this.data = data;
    }
}
