/*
 * Response wrapper adding one CarInfo payload to the status fields inherited from BaseResponse.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.CarInfo;

public class VinSearchResponse extends BaseResponse {

    private CarInfo data;

    public CarInfo getData() {
        return data;
    }

    public void setData(CarInfo data) {
        this.data = data;
    }
}
