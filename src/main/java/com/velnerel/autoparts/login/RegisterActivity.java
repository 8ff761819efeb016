/*
 * Runs a two-mode phone account form: in mode 0 a new user registers, and in mode 1 (the "type"
 * intent extra) an existing user resets a password. Typing into the phone, code or password fields
 * re-evaluates whether the submit button is enabled. Requesting a code first checks whether the
 * number exists. onMobileExistsResult then sends the code only when that answer fits the mode, and
 * swaps the send link for a resend countdown. Submitting checks that the two passwords match, then
 * either resets the password behind a loading dialog or hands the data to EditInfoActivity.
 */
package com.velnerel.autoparts.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.WebActivity;
import com.velnerel.autoparts.login.base.ForgetBaseActivity;
import com.velnerel.autoparts.widget.LoadingDialog;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.util.ValidateUtils;
import com.velnerel.xhero.widget.PhoneNumberTextWatcher;

public class RegisterActivity extends ForgetBaseActivity {

        @BindView(R.id.tv_next)
        TextView tvNext;
        @BindView(R.id.et_no)
        EditText etNo;
        @BindView(R.id.et_phone)
        EditText etPhone;
        @BindView(R.id.tv_sendcode)
        TextView tvSendcode;
        @BindView(R.id.et_code)
        EditText etCode;
        @BindView(R.id.et_pwd)
        EditText etPwd;
        @BindView(R.id.et_pwd2)
        EditText etPwd2;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.tv_resend)
        TextView tvResend;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.v_no_line)
        View vNoLine;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_web1)
        TextView tvWeb1;
        @BindView(R.id.tv_web2)
        TextView tvWeb2;
        @BindView(R.id.ll_proc)
        LinearLayout llProc;
        @BindView(R.id.tv_select)
        TextView tvSelect;

        /**
         * Read from the intent in onCreate before setupViews, which depends on it.
         */
        private int type = 0; // 0: 注册 1: 修改密码
        /**
         * Submit stays disabled until this is true; reset mode sets it up front because the
         * agreement row is hidden there.
         */
        private boolean agreed;
        private LoadingDialog loadingDialog;

        /**
         * Must run after binding, and after type and loadingDialog are set in onCreate.
         */
        private void setupViews() {
                if (type == 1) {
                        etNo.setVisibility(View.GONE);
                        vNoLine.setVisibility(View.GONE);
                        llProc.setVisibility(View.GONE);
                        tvTitle.setText("忘记密码");
                        tvNext.setText("保存");
                        // Without this, the hidden agreement checkbox could never be ticked, so
                        // submit would never be enabled.
                        agreed = true;
                } else {
                        tvTitle.setText("账号注册");
                }

                tvSendcode.getPaint().setFlags(tvSendcode.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

                tvWeb1.getPaint().setFlags(tvWeb1.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                tvWeb2.getPaint().setFlags(tvWeb2.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

                // Returning false leaves the touch to normal handling; the listener only hides the
                // keyboard.
                llRoot.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                                hideCurrentSoftInput();
                                return false;
                        }
                });

                // The phone field gets both the formatter and inputWatcher, so the submit state
                // updates after each edit.
                etPhone.addTextChangedListener(new PhoneNumberTextWatcher(etPhone));
                etCode.addTextChangedListener(inputWatcher);
                etPwd.addTextChangedListener(inputWatcher);
                etPwd2.addTextChangedListener(inputWatcher);
                etPhone.addTextChangedListener(inputWatcher);
        }

        /**
         * A field initializer, so it already exists when setupViews registers it from onCreate.
         */
        private TextWatcher inputWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                        updateSubmitState();
                }
        };


        /**
         * Enables submit only when the phone without spaces passes isPhone, the code has exactly 6
         * characters, both passwords have at least 6 characters and equal length, and agreed is
         * set. For example, "abc123" and "abc124" pass here; their contents are compared only at
         * submit.
         */
        private void updateSubmitState() {
                String mobile = etPhone.getText().toString();
                String code = etCode.getText().toString();
                String pwd1 = etPwd.getText().toString();
                String pwd2 = etPwd2.getText().toString();
                tvNext.setEnabled(ValidateUtils.isPhone(mobile.replaceAll(" ", ""))
                        && code.length() == 6 && pwd1.length() >= 6 && pwd2.length() >= 6 && pwd1.length() == pwd2.length()
                        && agreed
                );
        }


        /**
         * Shows a toast when the passwords differ; the caller just stops.
         */
        private boolean checkPasswordMatch() {
                String pwd1 = etPwd.getText().toString();
                String pwd2 = etPwd2.getText().toString();
                if (pwd1.equals(pwd2)) {
                        return true;
                }

                ToastUtils.show("密码不一致");
                return false;
        }


        /**
         * Validates the number locally before checkMobileExists; the code itself is sent only from
         * onMobileExistsResult.
         */
        private void requestSmsCode() {
                // 获取验证码
                String mobile = etPhone.getText().toString();
                if (!ValidateUtils.isPhone(mobile.replaceAll(" ", ""))) {
                        ToastUtils.show("请输入有效手机号");
                        return;
                }

                checkMobileExists(mobile);
        }

        @Override
        public void onCountDownTick(final int seconds) {
                // Shows the remaining seconds on the resend label; for example, 42 gives
                // "重新获取(42)".
                tvResend.setText("重新获取(" + seconds + ")");
        }

        @Override
        public void onMobileExistsResult(boolean exists) {
                // Reset requires a number that is already registered, and registration a new one;
                // the second sendValidationCode argument is true only for registration.
                if (type == 1) { // 需要注册过, 才可以修改密码
                        if (exists) {
                                // Hides the send link while the resend label is showing.
                                tvSendcode.setVisibility(View.GONE);
                                tvResend.setVisibility(View.VISIBLE);
                                sendValidationCode(etPhone.getText().toString(), false);
                        } else {
                                ToastUtils.show("手机号未注册");
                        }
                } else { // 未注册过, 才可以注册
                        if (!exists) {
                                tvSendcode.setVisibility(View.GONE);
                                tvResend.setVisibility(View.VISIBLE);
                                sendValidationCode(etPhone.getText().toString(), true);
                        } else {
                                ToastUtils.show("手机号已注册");
                        }
                }
        }

        @Override
        public void onCountDownFinish() {
                // Reverses the swap made in onMobileExistsResult, bringing back the send link.
                tvSendcode.setVisibility(View.VISIBLE);
                tvResend.setVisibility(View.GONE);
        }

        @Override
        public void onSendResult(boolean success) {
                ToastUtils.show(success ? "验证码发送成功" : "验证码发送失败");
        }

        @Override
        public void dismissLoading() {
                // Pairs with the show call made before resetPassword.
                loadingDialog.dismiss();
        }


        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_register);
                ButterKnife.bind(this);
                type = getIntent().getIntExtra("type", 0);
                loadingDialog = new LoadingDialog(this);
                setupViews();
        }

        @Override
        protected void onDestroy() {
                super.onDestroy();
                // Dismissed here so the dialog does not outlive the activity.
                if (loadingDialog != null) loadingDialog.dismiss();
        }


        @OnClick({R.id.iv_close, R.id.tv_login, R.id.tv_next, R.id.tv_sendcode})
        public void onViewClicked(View view) {
                switch (view.getId()) {
                        case R.id.tv_next:
                                if (checkPasswordMatch()) {
                                        // Spaces are stripped so the number submitted is the same
                                        // form that isPhone accepted.
                                        String username = etPhone.getText().toString().replaceAll(" ", "");
                                        String code = etCode.getText().toString();
                                        String pwd = etPwd.getText().toString();
                                        // Read in both modes but forwarded only for registration,
                                        // the mode in which etNo is visible.
                                        String invitationCode = etNo.getText().toString();
                                        if (type == 1) {
                                                loadingDialog.show();
                                                resetPassword(username, pwd, code);
                                        } else {
                                                // Registration makes no server call here;
                                                // EditInfoActivity receives the values as extras.
                                                Intent intent = new Intent(this, EditInfoActivity.class);
                                                intent.putExtra("mobile", username);
                                                intent.putExtra("code", code);
                                                intent.putExtra("pwd", pwd);
                                                intent.putExtra("invitationCode", invitationCode);
                                                startActivity(intent);
                                        }
                                }
                                break;
                        case R.id.tv_sendcode:
                                requestSmsCode();
                                break;
                        case R.id.iv_close:
                        case R.id.tv_login:
                                // Both close and the login link simply go back.
                                onBackPressed();
                                break;
                }
        }

        @OnClick({R.id.iv_select, R.id.tv_web1, R.id.tv_web2, R.id.tv_select})
        public void onViewClicked2(View view) {
                switch (view.getId()) {
                        case R.id.iv_select:
                        case R.id.tv_select:
                                // The toggle must refresh the submit state by hand, because
                                // inputWatcher reacts only to text edits.
                                agreed = !agreed;
                                ivSelect.setImageResource(agreed ? R.mipmap.icon_select_selected : R.mipmap.icon_select_normal);
                                updateSubmitState();
                                break;
                        case R.id.tv_web1: {
                                // Opens the user agreement in WebActivity, passing a title and a
                                // URL extra.
                                Intent intent = new Intent(this, WebActivity.class);
                                intent.putExtra("title", "用户注册协议");
                                intent.putExtra("url", "https://company.example/static/about/eula/index.html");
                                startActivity(intent);
                        }
                        break;
                        case R.id.tv_web2: {
                                // Same pattern as tv_web1, for the privacy policy.
                                Intent intent = new Intent(this, WebActivity.class);
                                intent.putExtra("title", "隐私政策");
                                intent.putExtra("url", "https://company.example/static/about/privacy/index.html");
                                startActivity(intent);
                        }
                        break;
                        default:
                                break;
                }
        }
}
