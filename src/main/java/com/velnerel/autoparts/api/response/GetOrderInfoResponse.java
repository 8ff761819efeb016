/*
 * Response wrapper carrying a single GetOrderInfoResultData payload next to the status fields
 * inherited from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.GetOrderInfoResultData;

public class GetOrderInfoResponse extends BaseResponse {

    private GetOrderInfoResultData data;

    public GetOrderInfoResultData getData() {
        return data;
    }

    public void setData(GetOrderInfoResultData data) {
        this.data = data;
    }
}
