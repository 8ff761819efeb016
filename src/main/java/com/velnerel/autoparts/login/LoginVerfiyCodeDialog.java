/*
 * A dialog that shows a phone number, lets the user request a validation code and hands the typed
 * code to a CodeListener. Tapping the send label starts a 60-second CountDownHelper that rewrites
 * the label on each tick, then sends the request with the stored token. Every failure path cancels
 * the countdown and restores the resend label at once. The label text also serves as state, since
 * a new send is allowed only while it shows the resend text. Closing passes null to the listener,
 * logging in passes the EditText contents, and both dismiss first.
 */
package com.velnerel.autoparts.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.ApiService;
import com.velnerel.autoparts.api.ErrorCallback;
import com.velnerel.autoparts.api.ResponseCallback;
import com.velnerel.autoparts.api.request.SendValidationCodeRequest;
import com.velnerel.autoparts.api.response.SendValidationCodeResponse;
import com.velnerel.xhero.dialog.BaseDialog;
import com.velnerel.xhero.util.CountDownHelper;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ToastUtil2;

import java.util.concurrent.TimeUnit;

public class LoginVerfiyCodeDialog extends BaseDialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_code0)
    TextView tvCode0;
    @BindView(R.id.tv_code1)
    TextView tvCode1;
    @BindView(R.id.tv_code2)
    TextView tvCode2;
    @BindView(R.id.tv_code3)
    TextView tvCode3;
    @BindView(R.id.tv_code4)
    TextView tvCode4;
    @BindView(R.id.tv_code5)
    TextView tvCode5;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    ApiService apiService;
    private CountDownHelper countDownTimer;
    private Context context;
    private String token;
    /**
     * Holds the last value given to the listener: null after close, the typed text after login.
     */
    private String code;
    private CodeListener listener;

    protected LoginVerfiyCodeDialog() {
        super(null);
    }

    /**
     * Any running countdown is cancelled first, so only one timer ever writes to the label.
     */
    private void sendCode(String phoneNo) {

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // The countdown starts before the request goes out, so the label locks further sends at
        // once. onFinish restores the resend text that onViewClicked checks.
        countDownTimer = new CountDownHelper(60, TimeUnit.SECONDS) {
            @Override
            public void onTick(int count) {
                tvSend.setText(count + "S后可重发");
            }

            @Override
            public void onFinish() {
                tvSend.setText("重新发送");
            }
        }.start();

        // A response with no data or with isSendSuccess false, a failure response and an error
        // callback are all undone the same way: the countdown is cancelled and the label is reset
        // so the user can retry.
        apiService.sendValidationCode(token, new SendValidationCodeRequest(phoneNo, 3)).execute(new ResponseCallback<SendValidationCodeResponse>() {
            @Override
            public void onSuccess(SendValidationCodeResponse response) {
                if (response.getData() != null && response.getData().isSendSuccess()) {
                    ToastUtil2.show("发送成功");
                } else {
                    // Shows the server's error message when present, otherwise a generic failure
                    // text.
                    ToastUtil2.show(StringUtil.isEmpty(response.getErrorMessage()) ? "发送失败" : response.getErrorMessage());
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    tvSend.setText("重新发送");
                }
            }

            @Override
            public void onFailure(SendValidationCodeResponse response) {
                ToastUtil2.show(StringUtil.isEmpty(response.getErrorMessage()) ? "发送失败" : response.getErrorMessage());
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                tvSend.setText("重新发送");
            }
        }, new ErrorCallback() {
            @Override
            public void onError(String errorMessage) {

                ToastUtil2.show(errorMessage);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                tvSend.setText("重新发送");

            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideSoftInput(etCode);
        }
        return super.dispatchTouchEvent(ev);
    }

    // back key is ignored while the dialog is shown
    @Override
    public void onBackPressed() {

    }

    @OnClick({R.id.iv_close, R.id.tv_login, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Dismisses before notifying, so the listener runs with the dialog closed, and
                // null tells it no code was entered.
                dismiss();
                code = null;
                if (listener != null) {
                    listener.onCodeEntered(code);
                }
                break;
            case R.id.tv_login:
                dismiss();
                // The raw text goes on with no length or emptiness check, so an empty string can
                // reach the listener.
                code = etCode.getText().toString();
                if (listener != null) {
                    listener.onCodeEntered(code);
                }
                break;
            case R.id.tv_send:
                // While counting down, the label shows the remaining seconds, so taps are ignored
                // until onFinish or a failure path sets the resend text again.
                if ("重新发送".equals(tvSend.getText().toString())) {
                    sendCode(tvPhone.getText().toString());
                }
                break;
        }
    }

    /**
     * Gets the result once per close or login tap, with null meaning the close icon was used.
     */
    public interface CodeListener {

        public void onCodeEntered(String code);
    }
}
