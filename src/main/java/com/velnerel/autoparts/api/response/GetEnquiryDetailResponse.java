/*
 * Response of an enquiry's detail, and of publishing one: the enquiry with the quotations it has.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.EnquiryQuotationData;

public class GetEnquiryDetailResponse extends BaseResponse {

    private EnquiryQuotationData data;

    public EnquiryQuotationData getData() {
        return data;
    }

    public void setData(EnquiryQuotationData data) {
        this.data = data;
    }
}
