/*
 * Response wrapper adding one RegisterResultData payload to the status fields inherited from
 * BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.RegisterResultData;

public class RegisterResponse extends BaseResponse {

    private RegisterResultData data;

    public RegisterResultData getData() {
        return data;
    }

    public void setData(RegisterResultData data) {
        this.data = data;
    }
}
