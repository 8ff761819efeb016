/*
 * Response of the after-sales list: one page of returns with its pagination and the count per state.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.GetReturnsResponseData;

public class GetReturnsResponse extends BaseResponse {

    private GetReturnsResponseData data;

    public GetReturnsResponseData getData() {
        return data;
    }

    public void setData(GetReturnsResponseData data) {
        this.data = data;
    }
}
