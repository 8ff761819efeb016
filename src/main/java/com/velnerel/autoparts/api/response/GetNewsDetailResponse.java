/*
 * Response wrapper adding one GetNewsResponseData payload to the status fields inherited from
 * BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.GetNewsResponseData;

public class GetNewsDetailResponse extends BaseResponse {

    private GetNewsResponseData data;

    public GetNewsResponseData getData() {
        return data;
    }

    public void setData(GetNewsResponseData data) {
        this.data = data;
    }
}
