/*
 * Base for the "mine" fragment, fetching user info, the unread message count and the service list
 * through ApiClient, each reported through an abstract callback. loadUserInfo also writes the
 * global AppState.currentUser and AppConfig.authenticated, which other code can read. apiService
 * must be set before any load call; onCreate runs the component's inject. Failure and error paths
 * do nothing.
 */
package com.velnerel.autoparts.home.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.MineService;
import com.velnerel.autoparts.api.response.GetMineServiceResponse;
import com.velnerel.autoparts.api.response.GetUnReadMsgResponse;
import com.velnerel.autoparts.api.response.GetUserInfoResponse;
import com.velnerel.autoparts.base.BaseFragment;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.xhero.util.Logger;

import java.util.List;

abstract public class MineBaseActivity extends BaseFragment {

  ApiClient apiService;

  /**
   * Null until loadServices succeeds, and then replaced by the response list, which may itself be
   * null.
   */
  public List<MineService> services;

  abstract public void onUnreadCountLoaded(int count);

  abstract public void onUserInfoLoaded();

  abstract public void onServicesLoaded();

  public void loadUserInfo() {

    apiService.getUserInfo()
        .subscribe(
            new ResponseSubscriber<GetUserInfoResponse>() {

              @Override public void onSuccess(GetUserInfoResponse response) {
                if (response.getData() != null) {

                  AppState.currentUser = response.getData();
                  // authenticated is set again on each successful load: true only when approval
                  // equals 1, false for any other value.
                  AppConfig.authenticated = AppState.currentUser.getApproval() == 1;
                  // Logs the loaded user under the AppState.userInfoKey tag.
                  Logger.i2(AppState.userInfoKey, AppState.currentUser.toString());

                  onUserInfoLoaded();
                  // onServicesLoaded also runs here, so the services section redraws after the
                  // user changes, using services as last loaded, which may still be null.
                  onServicesLoaded();
                }
              }

              @Override public void onFailure(GetUserInfoResponse response) {

              }
            },
            new ErrorSubscriber() {

              @Override public void onError() {

              }
            });
  }

  public void loadUnreadMsg() {

    apiService.getUnReadMsg()
        .subscribe(
            new ResponseSubscriber<GetUnReadMsgResponse>() {

              @Override public void onSuccess(GetUnReadMsgResponse response) {
                if (response.getData() != null) {
                  // A null payload skips the callback; otherwise the raw getUnread value is passed
                  // on.
                  onUnreadCountLoaded(response.getData().getUnread());
                }
              }

              @Override public void onFailure(GetUnReadMsgResponse response) {
              }
            },
            new ErrorSubscriber() {

              @Override public void onError() {

              }
            });
  }

  public void loadServices() {
    apiService.getMineService()
        .subscribe(
            new ResponseSubscriber<GetMineServiceResponse>() {

              @Override public void onSuccess(GetMineServiceResponse response) {
                // services is set even when getData returns null, and onServicesLoaded is still
                // called.
                services = response.getData();
                onServicesLoaded();
              }

              @Override public void onFailure(GetMineServiceResponse response) {

              }
            },
            new ErrorSubscriber() {

              @Override public void onError() {

              }
            });
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AutoPartsComponentHolder.getComponent().inject(this);
  }
}
