/*
 * Response wrapper adding one GetHotsResultData payload to the status fields inherited from
 * BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.GetHotsResultData;

public class GetHotsResponse extends BaseResponse {

    private GetHotsResultData data;

    public GetHotsResultData getData() {
        return data;
    }

    public void setData(GetHotsResultData data) {
        this.data = data;
    }
}
