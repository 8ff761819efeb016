/*
 * Response wrapper carrying an ExResponseData payload in its data field, beside the BaseResponse
 * fields.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.ExResponseData;

public class GetPartsExResponse extends BaseResponse {
    private ExResponseData data;

    public ExResponseData getData() {
        return data;
    }

    public void setData(ExResponseData data) {
        this.data = data;
    }
}
