/*
 * Response wrapper carrying one GetMessageListResultData payload next to the status fields
 * inherited from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.GetMessageListResultData;

public class GetMsgListResponse extends BaseResponse {


    private GetMessageListResultData data;


    public GetMessageListResultData getData() {
        return data;
    }

    public void setData(GetMessageListResultData data) {
        this.data = data;
    }
}
