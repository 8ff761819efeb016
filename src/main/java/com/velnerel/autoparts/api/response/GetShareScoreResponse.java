/*
 * Response wrapper carrying a single GetShareScoreResultData payload next to the status fields
 * inherited from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.GetShareScoreResultData;

public class GetShareScoreResponse extends BaseResponse {

    private GetShareScoreResultData data;

    public GetShareScoreResultData getData() {
        return data;
    }

    public void setData(GetShareScoreResultData data) {
        this.data = data;
    }
}
