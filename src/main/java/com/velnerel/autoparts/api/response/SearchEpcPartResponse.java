/*
 * Response wrapper carrying a single SearchEpcPartResultData payload next to the status fields
 * inherited from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.SearchEpcPartResultData;

public class SearchEpcPartResponse extends BaseResponse {

    private SearchEpcPartResultData data;

    public SearchEpcPartResultData getData() {
        return data;
    }

    public void setData(SearchEpcPartResultData data) {
        this.data = data;
    }
}
