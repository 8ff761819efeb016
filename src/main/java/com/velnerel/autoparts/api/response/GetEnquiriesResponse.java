/*
 * Response of the enquiry list: one page of the member's enquiries.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.EnquiryHistoryResponseData;

public class GetEnquiriesResponse extends BaseResponse {

    private EnquiryHistoryResponseData data;

    public EnquiryHistoryResponseData getData() {
        return data;
    }

    public void setData(EnquiryHistoryResponseData data) {
        this.data = data;
    }
}
