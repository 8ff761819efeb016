/*
 * Response wrapper whose data field carries a CarPartHistoryData payload on top of the
 * BaseResponse fields.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.CarPartHistoryData;

public class CarPartHistoryResponse extends BaseResponse {
    private CarPartHistoryData data;

    public CarPartHistoryData getData() {
        return data;
    }

    public void setData(CarPartHistoryData data) {
        this.data = data;
    }
}
