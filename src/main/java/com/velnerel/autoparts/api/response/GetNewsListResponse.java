/*
 * News list response: one page of articles; the payload may be null when the status is not
 * "200".
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.GetNewsListResponseData;

public class GetNewsListResponse extends BaseResponse {
    private GetNewsListResponseData data;

    public GetNewsListResponseData getData() {
        return data;
    }

    public void setData(GetNewsListResponseData data) {
        this.data = data;
    }
}
