/*
 * Response wrapper whose payload is a list of SubGroup entries beside BaseResponse's status
 * fields.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.SubGroup;

import java.util.List;

public class GetSubGroupResponse extends BaseResponse {

    private List<SubGroup> data;

    public List<SubGroup> getData() {
        return data;
    }

    public void setData(List<SubGroup> data) {
        this.data = data;
    }
}
