/*
 * System notice list response; the list may be null or empty, so check before iterating.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.Notice;

import java.util.List;

public class GetNoticeListResponse extends BaseResponse {
    private List<Notice> data;

    public List<Notice> getData() {
        return data;
    }

    public void setData(List<Notice> data) {
        this.data = data;
    }
}
