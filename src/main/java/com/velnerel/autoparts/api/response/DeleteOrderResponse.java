/*
 * Response wrapper whose payload is a list of Count entries rather than one object, beside
 * BaseResponse's status fields.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.Count;

import java.util.List;

public class DeleteOrderResponse extends BaseResponse {

    private List<Count> data;

    public List<Count> getData() {
        return data;
    }

    public void setData(List<Count> data) {
        this.data = data;
    }
}
