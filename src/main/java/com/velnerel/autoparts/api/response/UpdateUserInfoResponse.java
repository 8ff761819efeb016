/*
 * Response wrapper carrying a single UpdateUserInfoResultData payload next to the status fields
 * inherited from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.UpdateUserInfoResultData;

public class UpdateUserInfoResponse extends BaseResponse {

    private UpdateUserInfoResultData data;

    public UpdateUserInfoResultData getData() {
        return data;
    }

    public void setData(UpdateUserInfoResultData data) {
        this.data = data;
    }
}
