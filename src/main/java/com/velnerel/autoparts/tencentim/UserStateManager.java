/*
 * Asks the server for the IM online state of the users a screen subscribes to and reports the
 * states to the callback set last; a failed request reports nothing. A null callback drops the
 * reports.
 */
package com.velnerel.autoparts.tencentim;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.UserState;
import com.velnerel.autoparts.api.request.GetUserStateRequest;
import com.velnerel.autoparts.api.response.GetUserStateResponse;

import java.util.List;

public class UserStateManager {

    /**
     * Told the states of the subscribed users.
     */
    public static class UserStateCallback {
        public void onUserStates(List<UserState> userStates) {
        }
    }

    private final ApiClient api = new ApiClient();
    private UserStateCallback callback;

    public void setCallback(UserStateCallback callback) {
        this.callback = callback;
    }

    public void subscribe(List<String> userIds) {
        api.getUserStates(new GetUserStateRequest(userIds))
                .subscribe(new ResponseSubscriber<GetUserStateResponse>() {
                    @Override
                    public void onSuccess(final GetUserStateResponse response) {
                        if (callback != null) {
                            callback.onUserStates(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(final GetUserStateResponse response) {
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                    }
                });
    }
}
