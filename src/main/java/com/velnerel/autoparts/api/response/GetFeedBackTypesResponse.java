/*
 * Response wrapper whose payload is a list of FeedBackType entries, held beside the status fields
 * from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.FeedBackType;

import java.util.List;

public class GetFeedBackTypesResponse extends BaseResponse {

    private List<FeedBackType> data;

    public List<FeedBackType> getData() {
        return data;
    }

    public void setData(List<FeedBackType> data) {
        this.data = data;
    }
}
