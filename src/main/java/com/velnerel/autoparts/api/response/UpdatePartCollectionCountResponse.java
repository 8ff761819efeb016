/*
 * Response wrapper whose payload reuses UpdatePartCollectionCountRequest from the request package
 * as its data type, on top of BaseResponse's status fields.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.request.UpdatePartCollectionCountRequest;

public class UpdatePartCollectionCountResponse extends BaseResponse {

    private UpdatePartCollectionCountRequest data;

    public UpdatePartCollectionCountRequest getData() {
        return data;
    }

    public void setData(UpdatePartCollectionCountRequest data) {
        this.data = data;
    }
}
