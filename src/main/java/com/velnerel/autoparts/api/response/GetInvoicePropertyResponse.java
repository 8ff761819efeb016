/*
 * Response wrapper whose payload is a list of InvoiceProperty entries, held beside the status code
 * and error message from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.InvoiceProperty;

import java.util.List;

public class GetInvoicePropertyResponse extends BaseResponse {

    private List<InvoiceProperty> data;

    public List<InvoiceProperty> getData() {
        return data;
    }

    public void setData(List<InvoiceProperty> data) {
        this.data = data;
    }
}
