package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.UserState;

import java.util.List;

/**
 * The IM online states of the accounts a GetUserStateRequest named.
 */
public class GetUserStateResponse extends BaseResponse {

    private List<UserState> data;

    public List<UserState> getData() {
        return data;
    }
}
