/*
 * Response wrapper carrying a single CreateInvoicesResultData payload next to the status fields
 * inherited from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.CreateInvoicesResultData;

public class CreateInvoicesResponse extends BaseResponse {

    private CreateInvoicesResultData data;

    public CreateInvoicesResultData getData() {
        return data;
    }

    public void setData(CreateInvoicesResultData data) {
        this.data = data;
    }
}
