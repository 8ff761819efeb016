/*
 * Provides the shared login logic for login screens: subclasses call login and receive the outcome
 * through showLoginResult. A "510" status opens a tip screen instead of reporting a result, while
 * any other non-null response is copied into AppState, persisted by saveUserSession, followed by a
 * user info fetch and a success report. Destroying the activity clears the area and member type
 * data held by CommonDataCache.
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
import com.velnerel.autoparts.api.CommonDataCache;
import com.velnerel.autoparts.api.request.LoginRequest;
import com.velnerel.autoparts.api.response.LoginResponse;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.autoparts.login.LoginTipDialogActivity;
import com.velnerel.autoparts.user.UserInfoFetcher;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.xhero.util.ApiConfig;
import com.velnerel.xhero.util.GsonUtils;
import com.velnerel.xhero.util.ValidateUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Action1;

public abstract class LoginBaseActivity extends BaseActivity {
    @Inject
    ApiClient apiService;

    UserInfoFetcher sessionManager = new UserInfoFetcher();

    public abstract void showLoginResult(boolean result, String msg);

    /**
     * Copies the login response fields and the app version into a new AutoPartsSp and hands it to
     * a_2.a, then records an analytics event whose user value has the form "login：alias,name" and
     * whose version value is AppState.channel.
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
        map.put("user", "login：" + loginData.getAlias() + "," + loginData.getName());
        map.put("version", AppState.channel);
        MobclickAgent.onEvent(this, AppState.loginSuccess, map);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before login is called, since apiService is set here.
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    public void login(String memberCode, String pwd) {
        // Spaces are removed from the member code before sending, so "138 0000 0000" is sent as
        // "13800000000"; the unstripped value is what saveUserSession stores.
        apiService.login(new LoginRequest(memberCode.replaceAll(" ", ""), pwd))
                .subscribe(new Action1<LoginResponse>() {
                    @Override
                    public void call(LoginResponse loginData) {
                        // A null response is reported as a wrong user name or password.
                        if (loginData != null) {
                            // The status code "510" is compared as a string; the tip uses the
                            // response's error message, or a default maintenance text when that
                            // message is empty.
                            if ("510".equals(loginData.getStatusCode())) {
                                MainApplication.skipStartPage = true;
                                Intent intent = new Intent(MainApplication.getContext(),
                                        LoginTipDialogActivity.class);
                                // The application context is not an activity, so starting an
                                // activity from it needs FLAG_ACTIVITY_NEW_TASK.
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
                                saveUserSession(memberCode, loginData);
                                sessionManager.fetchUserInfo();
                                showLoginResult(true, "登陆成功");
                            }
                        } else
                            showLoginResult(false, "用户名或密码错误");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error defaults to the wrong-credentials message; only an HTTP 403
                        // from the Retrofit RxJava adapter replaces it.
                        String msg = "用户名或密码错误";
                        // HTTP 403 means the account has been disabled
                        if (throwable instanceof retrofit2.adapter.rxjava.HttpException) {
                            retrofit2.adapter.rxjava.HttpException e = (retrofit2.adapter.rxjava.HttpException) throwable;
                            if (e.response().code() == 403) msg = "账户被禁用，请联系客服";
                        }
                        showLoginResult(false, msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the area and member type data in the CommonDataCache singleton, which
        // ForgetBaseActivity and UserTypeSelectDialog read through getAreas and getMemberTypes.
        CommonDataCache.getInstance().clearAreas();
        CommonDataCache.getInstance().clearMemberTypes();
    }
}
