/*
 * FAQ list response; the list may be null or empty, so check before iterating.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.Problem;

import java.util.List;

public class GetProblemListResponse extends BaseResponse {
    private List<Problem> data;

    public List<Problem> getData() {
        return data;
    }

    public void setData(List<Problem> data) {
        this.data = data;
    }
}
