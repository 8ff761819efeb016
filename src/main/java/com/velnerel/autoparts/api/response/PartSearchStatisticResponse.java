/*
 * Response wrapper that adds a single PartSearchStatisticResponseData payload to the status code
 * and error message kept by BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.PartSearchStatisticResponseData;

public class PartSearchStatisticResponse extends BaseResponse {

    private PartSearchStatisticResponseData data;

    public PartSearchStatisticResponseData getData() {
        return data;
    }

    public void setData(PartSearchStatisticResponseData data) {
        this.data = data;
    }
}
