/*
 * Response wrapper carrying a single SearchPartsResultData payload next to the status fields
 * inherited from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.SearchPartsResultData;

public class SearchPartsResponse extends BaseResponse {

    private SearchPartsResultData data;

    public SearchPartsResultData getData() {
        return data;
    }

    public void setData(SearchPartsResultData data) {
        this.data = data;
    }
}
