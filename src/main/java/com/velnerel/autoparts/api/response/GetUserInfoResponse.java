/*
 * Current user details response; the payload may be null when the status is not "200".
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.UserInfo;

public class GetUserInfoResponse extends BaseResponse {
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }
}
