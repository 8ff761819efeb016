/*
 * Response of the standard part tree: categories, their types and the part names under them.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.StandardPartEntity;

import java.util.List;

public class GetStandardPartsResponse extends BaseResponse {

    private List<StandardPartEntity> data;

    public List<StandardPartEntity> getData() {
        return data;
    }

    public void setData(List<StandardPartEntity> data) {
        this.data = data;
    }
}
