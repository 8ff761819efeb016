/*
 * Registers an account from values passed by the launching intent. onCreate reads the mobile,
 * code, password and invitation code, and register sends them with the user type, names and
 * region, reporting through the two-argument showRegisterResult. autoLogin then logs in with the
 * same mobile and password and reports through the one-argument form, using the same "510" tip,
 * AppState and session steps as LoginBaseActivity.
 */
package com.velnerel.autoparts.login.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;
import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.AutoPartsSp;
import com.velnerel.autoparts.MainApplication;
import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.request.LoginRequest;
import com.velnerel.autoparts.api.request.RegisterRequest;
import com.velnerel.autoparts.api.response.LoginResponse;
import com.velnerel.autoparts.api.response.RegisterResponse;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.autoparts.login.LoginTipDialogActivity;
import com.velnerel.autoparts.user.UserInfoFetcher;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.xhero.util.ApiConfig;
import com.velnerel.xhero.util.GsonUtils;
import com.velnerel.xhero.util.Logger;
import com.velnerel.xhero.util.ValidateUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Action1;

public abstract class RegisterBaseActivity extends BaseActivity {
    @Inject ApiClient apiService;
    /**
     * Set only in onCreate from the intent extras "mobile", "code", "pwd" and "invitationCode";
     * null when an extra is missing.
     */
    private String mobile;
    private String validationCode;
    private String password;
    private String invitationCode;

    public abstract void showRegisterResult(boolean result, String msg);

    public abstract void showRegisterResult(boolean result);

    /**
     * fetchUserInfo runs on it after each successful auto login.
     */
    UserInfoFetcher sessionManager = new UserInfoFetcher();

    /**
     * Same session save as LoginBaseActivity, except the analytics user value starts with
     * "regist：", for example "regist：alias,name".
     */
    private void saveUserSession(String memberCode, LoginResponse loginData) {
        net.nashlegend.anypref.a_2.a(AutoPartsSp.class);
        AutoPartsSp sp = new AutoPartsSp();
        sp.mobile = memberCode;
        sp.id = loginData.getId();
        sp.token = loginData.getAccess_token();
        sp.rongId = loginData.getRongId();
        sp.rongCloudToken = loginData.getRongCloudToken();
        sp.jsAuth = GsonUtils.toJson2(loginData);
        sp.version = AppUtils.getVersionNameCode(this);
        net.nashlegend.anypref.a_2.a(sp);
        Map<String, String> map = new HashMap<>();
        map.put("user", "regist：" + loginData.getAlias() + "," + loginData.getName());
        map.put("version", AppState.channel);
        MobclickAgent.onEvent(this, AppState.loginSuccess, map);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoPartsComponentHolder.getComponent().inject(this);
        // register calls replaceAll on mobile, so the "mobile" extra must be present.
        mobile = getIntent().getStringExtra("mobile");
        validationCode = getIntent().getStringExtra("code");
        password = getIntent().getStringExtra("pwd");
        invitationCode = getIntent().getStringExtra("invitationCode");
        // Only the mobile is logged; the code and password are written as asterisks.
        Logger.i2(AppState.loginKey, mobile + ",***,***");
    }

    /**
     * region must hold at least three parts joined by "-": "P-C-A" sets province P, city C and
     * area A, while "P-C" throws ArrayIndexOutOfBoundsException at the area index.
     */
    public void register(int type, String displayName, String companyName, String region) {
        RegisterRequest request = new RegisterRequest();
        request.setMobile(mobile.replaceAll(" ", ""));
        request.setPassword(password);
        request.setValidationCode(validationCode);
        request.setType(type);
        request.setInvitationCode(invitationCode);
        // displayName and companyName are sent unchecked; only the region string is parsed.
        request.setDisplayName(displayName);
        request.setCompanyName(companyName);
        request.setProvince(region.split("-")[0]);
        request.setCity(region.split("-")[1]);
        request.setArea(region.split("-")[2]);
        Logger.i2(AppState.loginKey, request.toString());
        // Success requires a non-null data payload; otherwise the result is false with a data
        // error message.
        apiService.register(request).subscribe(new ResponseSubscriber<RegisterResponse>() {
            @Override
            public void onSuccess(RegisterResponse data) {
                if (data.getData() != null) {
                    // The new id is only logged; the registration outcome itself is reported as
                    // "ok".
                    Logger.i2(AppState.loginKey, data.getData().getId() + "");
                    showRegisterResult(true, "ok");
                } else {
                    showRegisterResult(false, "数据异常");
                }
            }

            @Override
            public void onFailure(RegisterResponse data) {
                // A failure response without a body falls back to the network error text.
                showRegisterResult(false, data != null ? data.getErrorMessage() : "网络异常");
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                showRegisterResult(false, "网络异常");
            }
        });
    }

    /**
     * Signs in with the intent's mobile and password as given, without removing spaces.
     */
    public void autoLogin() {
        apiService.login(new LoginRequest(mobile, password))
                .subscribe(new Action1<LoginResponse>() {
                    @Override
                    public void call(LoginResponse loginData) {
                        if (loginData != null) {
                            // As in LoginBaseActivity, status "510" opens LoginTipDialogActivity
                            // in a new task and calls neither showRegisterResult form.
                            if ("510".equals(loginData.getStatusCode())) {
                                MainApplication.skipStartPage = true;
                                Intent intent = new Intent(MainApplication.getContext(),
                                        LoginTipDialogActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("tip",
                                        ValidateUtils.isEmpty(loginData.getErrorMessage()) ?
                                                "服务器维护中" : loginData.getErrorMessage());
                                MainApplication.getContext().startActivity(intent);
                            } else {
                                ApiConfig.baseUrl = loginData.getAccess_token();

                                AppState.userId = loginData.getId();
                                AppState.rongId = loginData.getRongId();
                                AppState.rongCloudToken = loginData.getRongCloudToken();
                                AppState.jsAuth = GsonUtils.toJson2(loginData);
                                // Stores the intent mobile, not a stripped copy, as the session
                                // mobile.
                                saveUserSession(mobile, loginData);
                                sessionManager.fetchUserInfo();
                                showRegisterResult(true);
                            }
                        } else {
                            // A null response and any thrown error both report false without a
                            // message.
                            showRegisterResult(false);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showRegisterResult(false);
                    }
                });
    }
}
