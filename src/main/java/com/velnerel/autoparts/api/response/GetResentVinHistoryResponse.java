/*
 * Response wrapper carrying a list of VinSearchHistory entries in its data field, beside the
 * fields inherited from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.VinSearchHistory;

import java.util.List;

public class GetResentVinHistoryResponse extends BaseResponse {
    private List<VinSearchHistory> data;

    public List<VinSearchHistory> getData() {
        return data;
    }

    public void setData(List<VinSearchHistory> data) {
        this.data = data;
    }
}
