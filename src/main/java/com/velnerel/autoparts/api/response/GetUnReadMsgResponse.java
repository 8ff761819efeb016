/*
 * Response wrapper carrying a single GetUnReadMsgResultData payload next to the status fields
 * inherited from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.GetUnReadMsgResultData;

public class GetUnReadMsgResponse extends BaseResponse {

    private GetUnReadMsgResultData data;

    public GetUnReadMsgResultData getData() {
        return data;
    }

    public void setData(GetUnReadMsgResultData data) {
        this.data = data;
    }
}
