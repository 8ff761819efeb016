/*
 * Response wrapper adding one Count payload to the status fields from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.Count;

public class GetPartCollectionCountResponse extends BaseResponse {

    private Count data;

    public Count getData() {
        return data;
    }

    public void setData(Count data) {
        this.data = data;
    }
}
