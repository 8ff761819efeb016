/*
 * Response wrapper adding one FitModleResultData payload to the status fields inherited from
 * BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.FitModleResultData;

public class GetFitModleResponse extends BaseResponse {

    private FitModleResultData data;

    public FitModleResultData getData() {
        return data;
    }

    public void setData(FitModleResultData data) {
        this.data = data;
    }
}
