/*
 * Response wrapper whose payload is a list of MineService entries, held beside the status fields
 * from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.MineService;

import java.util.List;

public class GetMineServiceResponse extends BaseResponse {

    private List<MineService> data;

    public List<MineService> getData() {
        return data;
    }

    public void setData(List<MineService> data) {
        this.data = data;
    }
}
