/*
 * Response wrapper carrying a single CreateShareResultData payload next to the status fields
 * inherited from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.CreateShareResultData;

public class CreateShareResponse extends BaseResponse {

    private CreateShareResultData data;

    public CreateShareResultData getData() {
        return data;
    }

    public void setData(CreateShareResultData data) {
        this.data = data;
    }
}
