/*
 * Response wrapper carrying a single ScoreExChangeResultData payload next to the status fields
 * inherited from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.ScoreExChangeResultData;

public class ScoreExChangeResponse extends BaseResponse {

    private ScoreExChangeResultData data;

    public ScoreExChangeResultData getData() {
        return data;
    }

    public void setData(ScoreExChangeResultData data) {
        this.data = data;
    }
}
