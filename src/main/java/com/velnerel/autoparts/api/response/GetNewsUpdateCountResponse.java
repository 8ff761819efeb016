/*
 * Response wrapper carrying a single Count payload in its data field, beside the BaseResponse
 * fields.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.Count;

public class GetNewsUpdateCountResponse extends BaseResponse {
    private Count data;

    public Count getData() {
        return data;
    }

    public void setData(Count data) {
        this.data = data;
    }

}
