/*
 * Requests the current user's profile through the injected ApiClient and stores it in AppState. A
 * response with data replaces AppState.currentUser, sets AppConfig.authenticated from the approval
 * value and logs the user under AppState.userInfoKey. After that, malls are loaded through a new
 * MallPresenter.
 */
package com.velnerel.autoparts.user;

import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.response.GetUserInfoResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.autoparts.mall.MallPresenter;
import com.velnerel.xhero.util.Logger;

import javax.inject.Inject;

public class UserInfoFetcher {

    @Inject
    ApiClient apiClient;

    public UserInfoFetcher() {
        // Injection fills apiClient in the constructor, so AutoPartsComponentHolder has to hold a
        // component before any instance is created.
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    /**
     * Fire-and-forget: failures and errors are silently ignored, so callers cannot tell whether
     * AppState.currentUser was refreshed. A signed-in member's answer also loads the member's
     * current mall into AppConfig.mall, which checkout reads.
     */
    public void fetchUserInfo() {
        apiClient.getUserInfo().subscribe(new ResponseSubscriber<GetUserInfoResponse>() {
            @Override
            public void onSuccess(GetUserInfoResponse response) {
                if (response.getData() != null) {
                    AppState.currentUser = response.getData();
                    // Only an approval of 1 marks the user as authenticated; any other value, for
                    // example 0, clears the flag.
                    AppConfig.authenticated = AppState.currentUser.getApproval() == 1;
                    Logger.i2(AppState.userInfoKey, AppState.currentUser.toString());
                }
                // Malls are loaded after every successful response, even one that carried no user
                // data.
                new MallPresenter().loadMalls();
            }

            @Override
            public void onFailure(GetUserInfoResponse response) {
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
            }
        });
    }
}
