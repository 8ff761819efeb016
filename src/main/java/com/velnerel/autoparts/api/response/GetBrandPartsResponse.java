/*
 * Response wrapper that adds one GetBrandPartsResponseData payload to the status code and error
 * message kept by BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.GetBrandPartsResponseData;

public class GetBrandPartsResponse extends BaseResponse {

    private GetBrandPartsResponseData data;

    public GetBrandPartsResponseData getData() {
        return data;
    }

    public void setData(GetBrandPartsResponseData data) {
        this.data = data;
    }
}
