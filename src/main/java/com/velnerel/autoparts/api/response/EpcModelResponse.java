/*
 * Response wrapper adding one EpcModel payload to the status fields inherited from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.EpcModel;

public class EpcModelResponse extends BaseResponse {

    private EpcModel data;

    public EpcModel getData() {
        return data;
    }

    public void setData(EpcModel data) {
        this.data = data;
    }
}
