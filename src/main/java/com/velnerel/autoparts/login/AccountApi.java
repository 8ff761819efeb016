/*
 * Wraps the member's SMS-code, password-reset and mall-entry calls behind one object that a screen
 * creates, gives a Callback and then calls. Each call subscribes at once and ends in one of three
 * branches: success, server failure or network error. Each branch reports one boolean to one
 * Callback method after any toast, and a null callback leaves only the toasts. The SMS code and
 * the login-password reset go through the injected ApiClient. The payment-password reset and mall
 * entry use ServiceFactory services with a JSON string body, run on the io scheduler and answer on
 * the main thread. Successful calls may update shared AppConfig state: the current user's
 * payment-password flag or the chosen mall.
 */
package com.velnerel.autoparts.login;

import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ApiService;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.Mall;
import com.velnerel.autoparts.api.request.ForgetRequest;
import com.velnerel.autoparts.api.request.SendValidationCodeRequest;
import com.velnerel.autoparts.api.response.BaseResponse;
import com.velnerel.autoparts.api.response.SendValidationCodeResponse;
import com.velnerel.autoparts.api.response.UpdateUserInfoResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.xhero.cache.ServiceFactory;
import com.velnerel.xhero.util.GsonUtils;
import com.velnerel.xhero.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.PUT;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Account calls of the signed-in member: sending an SMS code to the member's mobile, setting a
 * new login password (type 1) or payment password (type 2) with it, and entering one of the
 * member's malls. The outcome goes to the callback; null drops it.
 */
public class AccountApi {

    private ApiClient api;
    /**
     * Retrofit service for the payment-password endpoint declared at the bottom, taken from
     * ServiceFactory once per AccountApi.
     */
    private PayPasswordService payPasswordService =
            ServiceFactory.getInstance().getService(PayPasswordService.class);
    /**
     * Read when each answer arrives, not when the call starts, so a callback set or replaced while
     * a request is running still gets that request's result.
     */
    private Callback callback;

    public AccountApi() {
        api = new ApiClient();
        // Fills api's injected members in the constructor, before either api call below can use
        // them.
        AutoPartsComponentHolder.getComponent().inject(api);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * scene is the SMS purpose (see Constants.SMS_CODE_TYPE); a registration always uses 1.
     */
    public void sendCode(int scene, String mobile, boolean isRegister) {
        // A registration sends scene 1 whatever scene says: sendCode(3, mobile, true) requests
        // scene 1, while sendCode(3, mobile, false) requests scene 3.
        api.sendValidationCode(new SendValidationCodeRequest(mobile, isRegister ? 1 : scene))
                .subscribe(new ResponseSubscriber<SendValidationCodeResponse>() {
                    @Override
                    public void onSuccess(SendValidationCodeResponse response) {
                        // A success answer still counts as not sent when data is null or
                        // isSendSuccess is false; only then is the failure toast shown, and the
                        // callback gets the same boolean.
                        boolean sent = response.getData() != null && response.getData().isSendSuccess();
                        if (!sent) {
                            ToastUtils.show("验证码发送失败");
                        }
                        if (callback != null) {
                            callback.onCodeSent(sent);
                        }
                    }

                    @Override
                    public void onFailure(SendValidationCodeResponse response) {
                        showError(response);
                        if (callback != null) {
                            callback.onCodeSent(false);
                        }
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        ToastUtils.show("网络异常");
                        if (callback != null) {
                            callback.onCodeSent(false);
                        }
                    }
                });
    }

    /**
     * type 2 sets the payment password; any other type sets the login password, the same reset
     * the forgotten-password screen makes.
     */
    public void changePassword(int type, String mobile, String password, String code) {
        ForgetRequest request = new ForgetRequest(mobile, password, code);
        // Both branches send the same ForgetRequest: type 2 serialises it to JSON for the
        // payment-password service and sets its threads here, while any other type, such as 1,
        // hands the object to api.forgetPassword.
        Observable<UpdateUserInfoResponse> call = type == 2
                ? payPasswordService.resetPayPassword(GsonUtils.toJson2(request))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                : api.forgetPassword(request);
        call.subscribe(new ResponseSubscriber<UpdateUserInfoResponse>() {
            @Override
            public void onSuccess(UpdateUserInfoResponse response) {
                // the stored member has a payment password from now on, as the pay screen reads it
                if (type == 2) AppConfig.currentUser.setHasPayPassword(true);
                ToastUtils.show("修改成功");
                if (callback != null) {
                    callback.onPasswordChanged(true);
                }
            }

            @Override
            public void onFailure(UpdateUserInfoResponse response) {
                showError(response);
                if (callback != null) {
                    callback.onPasswordChanged(false);
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                // A network error reports false just as a server failure does, so the callback
                // alone cannot tell the two apart.
                ToastUtils.show("网络异常");
                if (callback != null) {
                    callback.onPasswordChanged(false);
                }
            }
        });
    }

    /**
     * Enters the mall: once the server keeps the choice it becomes AppConfig.mall.
     */
    public void selectMall(final Mall mall) {
        Map<String, String> body = new HashMap<>();
        // The server gets only the mall's code, as {"mallCode": code}; mall must not be null.
        body.put("mallCode", mall.getCode());
        ServiceFactory.getInstance().getService(ApiService.class).selectMall(GsonUtils.toJson2(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<UpdateUserInfoResponse>() {
                    @Override
                    public void onSuccess(UpdateUserInfoResponse response) {
                        // Only a success replaces AppConfig.mall, before the callback runs; on
                        // failure or network error the mall chosen before stays, and the result is
                        // reported through onLoginResult.
                        AppConfig.mall = mall;
                        if (callback != null) {
                            callback.onLoginResult(true);
                        }
                    }

                    @Override
                    public void onFailure(UpdateUserInfoResponse response) {
                        showError(response);
                        if (callback != null) {
                            callback.onLoginResult(false);
                        }
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        ToastUtils.show("网络异常");
                        if (callback != null) {
                            callback.onLoginResult(false);
                        }
                    }
                });
    }

    /**
     * Toasts the server's message, or the generic service-error text when the response or its
     * message is null, so a failure without a body still shows something.
     */
    private void showError(BaseResponse response) {
        ToastUtils.show(response == null || response.getErrorMessage() == null ? "服务异常"
                : response.getErrorMessage());
    }

    /**
     * Screens override only the results they use; the others do nothing.
     */
    public static class Callback {
        public void onCodeSent(boolean success) {
        }

        public void onPasswordChanged(boolean success) {
        }

        public void onLoginResult(boolean success) {
        }
    }

    /**
     * The payment-password endpoint; the body is a JSON string, as in ApiService.
     */
    interface PayPasswordService {
        /**
         * Resolved against the base URL of the Retrofit instance behind ServiceFactory; it answers
         * with the same UpdateUserInfoResponse type as the login-password reset.
         */
        @PUT("/api/member/paypassword/reset")
        Observable<UpdateUserInfoResponse> resetPayPassword(@Body String body);
    }
}
