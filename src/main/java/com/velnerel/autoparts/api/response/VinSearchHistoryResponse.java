/*
 * Response wrapper that adds a single VinSearchHistroyResultData payload to the status code and
 * error message from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.VinSearchHistroyResultData;

public class VinSearchHistoryResponse extends BaseResponse {

    private VinSearchHistroyResultData data;

    public VinSearchHistroyResultData getData() {
        return data;
    }

    public void setData(VinSearchHistroyResultData data) {
        this.data = data;
    }
}
