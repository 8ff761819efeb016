/*
 * Request body that adds parts to an existing inquiry, identified by inquiryId. It is set only
 * through the constructor.
 */
package com.velnerel.autoparts.api.request;

import com.velnerel.autoparts.api.entity.EnquiryRequestPart;

import java.util.List;

public class EnquiryAddRequest{

    private int inquiryId;

    private List<EnquiryRequestPart> parts;

    public EnquiryAddRequest(int inquiryId, List<EnquiryRequestPart> parts) {
        this.inquiryId = inquiryId;
        this.parts = parts;
    }
}
