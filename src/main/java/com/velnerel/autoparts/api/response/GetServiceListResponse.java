/*
 * Purchasable services grouped by type; the list may be null or empty, so check before
 * iterating.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.ServiceType;

import java.util.List;

public class GetServiceListResponse extends BaseResponse {
    private List<ServiceType> data;

    public List<ServiceType> getData() {
        return data;
    }

    public void setData(List<ServiceType> data) {
        this.data = data;
    }
}
