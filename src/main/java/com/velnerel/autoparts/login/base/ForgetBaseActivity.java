package com.velnerel.autoparts.login.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.CommonDataCache;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.request.ForgetRequest;
import com.velnerel.autoparts.api.request.SendValidationCodeRequest;
import com.velnerel.autoparts.api.request.VerifyMoblieExistsRequest;
import com.velnerel.autoparts.api.response.SendValidationCodeResponse;
import com.velnerel.autoparts.api.response.UpdateUserInfoResponse;
import com.velnerel.autoparts.api.response.VerifyMoblieExistsResponse;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.xhero.util.Countdown;
import com.velnerel.xhero.util.ToastUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Shared logic for verifying the phone, sending a code and resetting the password. Subclasses
 * render results and the countdown.
 */
public abstract class ForgetBaseActivity extends BaseActivity {
    @Inject ApiClient apiService;
    /**
     * At most one countdown runs at a time. A new send stops the previous one.
     */
    private Countdown countDownTimer;
    private int sendCount;

    public abstract void onSendResult(boolean result);

    public abstract void onMobileExistsResult(boolean isExists);

    public abstract void onCountDownTick(int time);

    public abstract void onCountDownFinish();

    public abstract void dismissLoading();

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoPartsComponentHolder.getComponent().inject(this);
        // A null callback only warms the cache, so later screens get the data without waiting.
        CommonDataCache.getInstance().getAreas(null);//提前加载省市县区数据
        CommonDataCache.getInstance().getMemberTypes(null);//提前加载用户注册类型列表
    }

    /**
     * Perform any final cleanup before an activity is destroyed.  This can
     * happen either because the activity is finishing (someone called {@link
     * #finish} on it), or because the system is temporarily destroying this
     * instance of the activity to save space.  You can distinguish
     * between these two scenarios with the {@link #isFinishing} method.
     * <p>
     * <p><em>Note: do not count on this method being called as a place for
     * saving data! For example, if an activity is editing data in a content
     * provider, those edits should be committed in either {@link #onPause} or
     * {@link #onSaveInstanceState}, not here.</em> This method is usually implemented to
     * free resources like threads that are associated with an activity, so
     * that a destroyed activity does not leave such things around while the
     * rest of its application is still running.  There are situations where
     * the system will simply kill the activity's hosting process without
     * calling this method (or any others) in it, so it should not be used to
     * do things that are intended to remain around after the process goes
     * away.
     *
     * <p><em>Note: The {@link #onPause} method is usually a more reliable
     * place to do such clean-up in the more general case.</em>
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks do not reach a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
    }

    public void checkMobileExists(String mobile) {
        apiService.verifyMobileExists(new VerifyMoblieExistsRequest(mobile.replaceAll(" ", ""))).subscribe(new ResponseSubscriber<VerifyMoblieExistsResponse>() {

            @Override
            public void onSuccess(VerifyMoblieExistsResponse data) {
                // A success response with no data is shown as a service error, and no result
                // callback fires.
                if (data.getData() == null) {
                    ToastUtils.show("服务异常");
                } else
                    onMobileExistsResult(data.getData().isExists());
            }

            @Override
            public void onFailure(VerifyMoblieExistsResponse data) {
                // data is dereferenced without a null check here.
                ToastUtils.show(data.getErrorMessage());
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                ToastUtils.show("网络异常");
            }
        });
    }

    public void resetPassword(String mobile, String pwd, String code) {
        apiService.forgetPassword(new ForgetRequest(mobile.replaceAll(" ", ""), pwd, code))
                .subscribe(new ResponseSubscriber<UpdateUserInfoResponse>() {
                    @Override
                    public void onSuccess(UpdateUserInfoResponse data) {
                        // When data is null on success, the loading indicator is dismissed and a
                        // service error is shown.
                        if (data.getData() != null) {
                            ToastUtils.show("修改成功");
                            finish();
                        } else {
                            dismissLoading();
                            ToastUtils.show("服务异常");
                        }
                    }

                    @Override
                    public void onFailure(UpdateUserInfoResponse data) {
                        dismissLoading();
                        ToastUtils.show(data.getErrorMessage());
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        dismissLoading();
                        ToastUtils.show("网络异常");
                    }
                });
    }

    /**
     * The countdown starts before the request and still runs if the send fails. isRegister maps to
     * type 1, and any other case such as a reset maps to type 2.
     */
    public void sendValidationCode(String moblie, boolean isRegister) {
        sendCount++;
        if (countDownTimer != null) countDownTimer.stop();
        // A 60-second resend lockout. The subclass receives a tick for each remaining second and
        // then a finish callback.
        countDownTimer = new Countdown(60, TimeUnit.SECONDS) {

            @Override
            public void onFinish() {
                onCountDownFinish();
            }

            @Override
            public void onCountdown(int time) {
                onCountDownTick(time);
            }
        }.start();
        apiService.sendValidationCode(new SendValidationCodeRequest(moblie.replaceAll(" ", ""), isRegister ? 1 : 2))
                .subscribe(new ResponseSubscriber<SendValidationCodeResponse>() {
                    @Override
                    public void onSuccess(SendValidationCodeResponse data) {
                        onSendResult(data.getData() != null && data.getData().isSendSuccess());
                    }

                    @Override
                    public void onFailure(SendValidationCodeResponse data) {
                        onSendResult(false);
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        onSendResult(false);
                    }
                });
    }
}
