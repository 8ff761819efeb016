/*
 * Lets the signed-in user change either the login password or, when started with type 2, a
 * six-digit numeric payment password, after verifying an SMS code. Clicking send disables the
 * button and asks AccountApi for a code. The callback set in onCreate then either starts a
 * 60-second countdown that re-enables the button or re-enables it at once. Clicking save checks
 * the code and both password fields locally and only then calls changePassword, whose callback
 * closes the screen on success. The loading overlay is shown before each request and hidden by the
 * matching callback.
 */
package com.velnerel.autoparts.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.login.AccountApi;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.Constants;
import com.velnerel.xhero.util.CountDownHelper;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ToastUtil2;

import java.util.concurrent.TimeUnit;

/**
 * 密码修改
 */
public class PwdChangeActivity extends BaseActivity{


    @BindView(R.id.xtb) XToolbar xtb;
    @BindView(R.id.tv_account) TextView tvAccount;
    @BindView(R.id.et_code) EditText etCode;
    @BindView(R.id.tv_send) TextView tvSend;
    @BindView(R.id.et_pwd) EditText etPwd;
    @BindView(R.id.et_pwd2) EditText etPwd2;
    @BindView(R.id.tv_save) TextView tvSave;
    @BindView(R.id.loading) FullScreenLoadView loading;

    /**
     * Read from the "type" extra, default 1. Only the value 2 switches to payment-password rules,
     * and the raw value is passed to changePassword.
     */
    int pwdType = 1;

    AccountApi accountApi;

    CountDownHelper countdownTimer;

    /**
     * Hides the soft keyboard on every touch anywhere in the window before normal dispatch, so
     * tapping outside a field dismisses it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        hideCurrentSoftInput();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_change);
        ButterKnife.bind(this);

        pwdType = getIntent().getIntExtra("type", 1);
        xtb.setTitle(pwdType == 2 ? "支付密码" : "登录密码");

        // The API and its callback are created before the empty-mobile check. Even when that check
        // finishes the activity, onDestroy can then clear the callback without hitting a null
        // accountApi.
        accountApi = new AccountApi();
        accountApi.setCallback(new AccountApi.Callback(){
            @Override
            public void onPasswordChanged(boolean success) {
                super.onPasswordChanged(success);
                loading.setVisibility(View.GONE);
                if(success) {
                    finish();
                }
            }
            @Override
            public void onCodeSent(boolean success) {
                super.onCodeSent(success);
                loading.setVisibility(View.GONE);
                if(success) {
                    // Any previous countdown is cancelled first so two timers never write to
                    // tvSend at once.
                    if(countdownTimer != null) {
                        countdownTimer.cancel();
                    }
                    countdownTimer = new CountDownHelper(60, java.util.concurrent.TimeUnit.SECONDS) {
                        @Override
                        public void onTick(int secondsLeft) {
                            tvSend.setText("重新获取(" + secondsLeft + ")");
                        }
                        @Override
                        public void onFinish() {
                            tvSend.setText("获取验证码");
                            tvSend.setEnabled(true);
                        }
                    }.start();
                } else {
                    // On failure the button is re-enabled immediately, since the send click
                    // disabled it and no countdown will restore it.
                    tvSend.setEnabled(true);
                }
            }
        });

        // Without a mobile number neither code sending nor the change request can proceed, so the
        // screen closes at once.
        if(StringUtil.isEmpty(AppConfig.currentUser.getMobile())) {
            finish();
            return;
        }

        tvAccount.setText("当前账号：" + AppConfig.currentUser.getBlurMobile());

        if(pwdType == 2) {
            etPwd.setHint("密码（六位数字）");
            // For the payment password both fields are capped at six characters and use a numeric
            // password keyboard, matching the exact-length check in onViewClicked.
            etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6) {
            }});
            etPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            etPwd2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6) {
            }});
            etPwd2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the callback stops a late response from touching views or finishing an activity
        // that is already destroyed. Cancelling the timer stops further tvSend updates.
        accountApi.setCallback(null);
        if(countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @OnClick({R.id.tv_send, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                String code = etCode.getText().toString();
                // Newlines are stripped from both passwords before any check, so a pasted
                // "123456\n" counts as six characters.
                String pwd = etPwd.getText().toString().replaceAll("\n", "");
                String pwd2 = etPwd2.getText().toString().replaceAll("\n", "");
                String msg = null;
                // Checks run in order and the first failure wins. The code must be exactly six
                // characters. For type 2 the password must then be exactly six characters and
                // equal to the confirmation; for example, "12345" fails on length before the match
                // is checked. For other types it must be at least six characters and equal to the
                // confirmation.
                if(StringUtil.isEmpty(code) || code.length() != 6) {
                    msg = "请输入六位有效验证码";
                } else if (pwdType == 2) {
                    if(StringUtil.isEmpty(pwd) || pwd.length() != 6) {
                        msg = "请输入六位数字密码";
                    } else if(!pwd.equals(pwd2)) {
                        msg = "密码不一致";
                    }
                } else if(StringUtil.isEmpty(pwd) || pwd.length() < 6) {
                    msg = "请输入有效密码";
                } else if(!pwd.equals(pwd2)) {
                    msg = "密码不一致";
                }
                if(msg != null) {
                    ToastUtil2.show(msg);
                    return;
                }
                loading.setVisibility(View.VISIBLE);
                accountApi.changePassword(pwdType, AppConfig.currentUser.getMobile(), pwd, code);
                break;
            case R.id.tv_send:
                // The button stays disabled until onCodeSent re-enables it, either immediately on
                // failure or when the countdown ends.
                tvSend.setEnabled(false);
                loading.setVisibility(View.VISIBLE);
                accountApi.sendCode(Constants.SMS_CODE_TYPE, AppConfig.currentUser.getMobile(),false);
                break;
        }
    }
}
