/*
 * Response wrapper whose payload type, GetWXPayMentResultData, is imported from the request
 * package, not the entity package.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.request.GetWXPayMentResultData;

public class GetWXPayMentResponse extends BaseResponse {

    private GetWXPayMentResultData data;

    public GetWXPayMentResultData getData() {
        return data;
    }

    public void setData(GetWXPayMentResultData data) {
        this.data = data;
    }
}
