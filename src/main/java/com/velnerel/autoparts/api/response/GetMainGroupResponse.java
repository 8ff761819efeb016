/*
 * Response wrapper whose payload is a list of MainGroup entries beside BaseResponse's status
 * fields.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.MainGroup;

import java.util.List;

public class GetMainGroupResponse extends BaseResponse {

    private List<MainGroup> data;

    public List<MainGroup> getData() {
        return data;
    }

    public void setData(List<MainGroup> data) {
        this.data = data;
    }
}
