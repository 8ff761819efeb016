/*
 * EPC parts response; the list may be null or empty, so check before iterating.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.Part;

import java.util.List;

public class GetPartsResponse extends BaseResponse {
    private List<Part> data;

    public List<Part> getData() {
        return data;
    }

    public void setData(List<Part> data) {
        this.data = data;
    }
}
