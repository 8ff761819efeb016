/*
 * Response wrapper adding one UploadIconResultData payload to the status fields inherited from
 * BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.UploadIconResultData;

public class UploadIconResponse extends BaseResponse {

    private UploadIconResultData data;

    public UploadIconResultData getData() {
        return data;
    }

    public void setData(UploadIconResultData data) {
        this.data = data;
    }
}
