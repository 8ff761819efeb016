/*
 * Response wrapper that adds a single GetInvoiceHistoryResultData payload to the status code and
 * error message from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.GetInvoiceHistoryResultData;

public class GetInvoiceHistoryResponse extends BaseResponse {

    private GetInvoiceHistoryResultData data;

    public GetInvoiceHistoryResultData getData() {
        return data;
    }

    public void setData(GetInvoiceHistoryResultData data) {
        this.data = data;
    }
}
