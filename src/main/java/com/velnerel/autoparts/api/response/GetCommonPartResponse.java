/*
 * Response wrapper whose payload is a list of Commonpart entries, held beside the status fields
 * from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.Commonpart;

import java.util.List;

public class GetCommonPartResponse extends BaseResponse {

    private List<Commonpart> data;

    public List<Commonpart> getData() {
        return data;
    }

    public void setData(List<Commonpart> data) {
        this.data = data;
    }
}
