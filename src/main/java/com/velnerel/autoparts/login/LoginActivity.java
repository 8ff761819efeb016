/*
 * Sign-in screen: account (the mobile number) and password, with links to register and to reset a
 * forgotten password. The account field starts with the mobile kept in AutoPartsSp, which
 * AppState.resetUserState keeps after a sign-out. A successful sign-in closes the screen, so the
 * screen that sent the user here (MainActivity keeps the tab the user asked for) carries on;
 * a disabled account also offers the customer-service call of LoginResultDialog.
 */
package com.velnerel.autoparts.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.AutoPartsSp;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.login.base.LoginBaseActivity;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.util.ValidateUtils;

public class LoginActivity extends LoginBaseActivity {

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * True while the password is shown in clear; the eye toggles it.
     */
    private boolean pwdVisible;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        AutoPartsSp sp = net.nashlegend.anypref.a_2.b(AutoPartsSp.class);
        if (sp != null && !ValidateUtils.isEmpty(sp.mobile)) {
            etAccount.setText(sp.mobile);
            etAccount.setSelection(sp.mobile.length());
        }

        // Touching the empty part of the screen hides the keyboard; the touch goes on as usual.
        llRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideCurrentSoftInput();
                return false;
            }
        });
    }

    @Override
    public void showLoginResult(boolean result, String msg) {
        tvLogin.setEnabled(true);
        ToastUtils.show(msg);
        if (result) {
            finish();
        } else if ("账户被禁用，请联系客服".equals(msg)) {
            new LoginResultDialog(this).show();
        }
    }

    @OnClick({R.id.iv_eye, R.id.tv_forget, R.id.tv_login, R.id.iv_close, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login: {
                String account = etAccount.getText().toString().trim();
                String pwd = etPwd.getText().toString();
                if (ValidateUtils.isEmpty(account)) {
                    ToastUtils.show("请输入账号");
                    return;
                }
                if (ValidateUtils.isEmpty(pwd)) {
                    ToastUtils.show("请输入密码");
                    return;
                }
                hideCurrentSoftInput();
                // Disabled until the answer comes, so a second tap sends no second sign-in.
                tvLogin.setEnabled(false);
                login(account, pwd);
            }
            break;
            case R.id.iv_eye:
                pwdVisible = !pwdVisible;
                etPwd.setTransformationMethod(pwdVisible ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                etPwd.setSelection(etPwd.getText().length());
                ivEye.setImageResource(pwdVisible ? R.mipmap.icon_eye_open : R.mipmap.icon_eye_close);
                break;
            case R.id.tv_forget: {
                Intent intent = new Intent(this, RegisterActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
            break;
            case R.id.tv_register:
                navigateTo(RegisterActivity.class);
                break;
            case R.id.iv_close:
                onBackPressed();
                break;
        }
    }
}
