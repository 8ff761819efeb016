/*
 * Response body for VIN search statistics that adds a list of VinSearchHistory records, held in
 * data, to the BaseResponse fields; data is null until setData runs.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.VinSearchHistory;

import java.util.List;

public class VinSearchStatisticResponse extends BaseResponse {

    private List<VinSearchHistory> data;

    public List<VinSearchHistory> getData() {
        return data;
    }

    public void setData(List<VinSearchHistory> data) {
        this.data = data;
    }

}
