/*
 * Region tree response: the top-level entries are provinces; the list may be null when the
 * status is not "200".
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.Area;

import java.util.List;

public class AreaResponse extends BaseResponse {
    private List<Area> data;

    public List<Area> getData() {
        return data;
    }

    public void setData(List<Area> data) {
        this.data = data;
    }
}
