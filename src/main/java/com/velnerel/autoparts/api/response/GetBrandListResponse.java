/*
 * Brand list response; the list may be null or empty, so check before iterating.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.Brand;

import java.util.List;

public class GetBrandListResponse extends BaseResponse {
    private List<Brand> data;

    public List<Brand> getData() {
        return data;
    }

    public void setData(List<Brand> data) {
        this.data = data;
    }
}
