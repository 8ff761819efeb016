/*
 * Response wrapper whose payload type, GetPayMentResultData, is imported from the request package,
 * not the entity package.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.request.GetPayMentResultData;

public class GetPayMentResponse extends BaseResponse {

    private GetPayMentResultData data;

    public GetPayMentResultData getData() {
        return data;
    }

    public void setData(GetPayMentResultData data) {
        this.data = data;
    }
}
