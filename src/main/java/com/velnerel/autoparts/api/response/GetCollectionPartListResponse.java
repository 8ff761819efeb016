/*
 * Response wrapper whose payload is a list of CollectionPart entries, held beside the status
 * fields inherited from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.CollectionPart;

import java.util.List;

public class GetCollectionPartListResponse extends BaseResponse {

    private List<CollectionPart> data;

    public List<CollectionPart> getData() {
        return data;
    }

    public void setData(List<CollectionPart> data) {
        this.data = data;
    }
}
