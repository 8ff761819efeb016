/*
 * Response of the draft list: one page of the member's enquiry drafts.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.EnquiryDraftResponseData;

public class GetEnquiryDraftsResponse extends BaseResponse {

    private EnquiryDraftResponseData data;

    public EnquiryDraftResponseData getData() {
        return data;
    }

    public void setData(EnquiryDraftResponseData data) {
        this.data = data;
    }
}
