/*
 * Response wrapper carrying a single VerifyMoblieExistsData payload next to the status fields
 * inherited from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.VerifyMoblieExistsData;

public class VerifyMoblieExistsResponse extends BaseResponse {

    private VerifyMoblieExistsData data;

    public VerifyMoblieExistsData getData() {
        return data;
    }

    public void setData(VerifyMoblieExistsData data) {
        this.data = data;
    }
}
