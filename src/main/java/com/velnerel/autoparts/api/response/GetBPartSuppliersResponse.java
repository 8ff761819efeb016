/*
 * Response wrapper whose payload is GetBPartSuppliersResponseData, a type from this same package,
 * hence no import.
 */
package com.velnerel.autoparts.api.response;

public class GetBPartSuppliersResponse extends BaseResponse {

    private GetBPartSuppliersResponseData data;

    public GetBPartSuppliersResponseData getData() {
        return data;
    }

    public void setData(GetBPartSuppliersResponseData data) {
        this.data = data;
    }
}
