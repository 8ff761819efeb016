/*
 * Response wrapper carrying a single SendValidationCodeData payload next to the status fields
 * inherited from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.SendValidationCodeData;

public class SendValidationCodeResponse extends BaseResponse {

    private SendValidationCodeData data;

    public SendValidationCodeData getData() {
        return data;
    }

    public void setData(SendValidationCodeData data) {
        this.data = data;
    }
}
