/*
 * Member-type list response; the list may be null or empty, so check before iterating.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.MemberType;

import java.util.List;

public class GetMemberTypesResponse extends BaseResponse {
    private List<MemberType> data;

    public List<MemberType> getData() {
        return data;
    }

    public void setData(List<MemberType> data) {
        this.data = data;
    }
}
