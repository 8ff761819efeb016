/*
 * Offers a choice between changing the login password and the payment password, opening
 * PwdChangeActivity with a "type" extra of 1 or 2 respectively.
 */
package com.velnerel.autoparts.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.widget.XToolbar;

public class PwdSelectActivity extends BaseActivity{


    @BindView(R.id.xtb) XToolbar xtb;
    @BindView(R.id.tv_pwd) TextView tvPwd;
    @BindView(R.id.tv_pwd2) TextView tvPwd2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_select);
        ButterKnife.bind(this);

        xtb.setTitle("修改密码");
        // The payment-password entry is shown only when the current user's isSuper() is true;
        // otherwise it is gone and cannot be clicked.
        tvPwd2.setVisibility(AppConfig.currentUser.isSuper() ? View.VISIBLE : View.GONE);
    }

    /**
     * Both cases start a new PwdChangeActivity without finishing this one, so leaving that screen
     * returns here.
     */
    @OnClick({R.id.tv_pwd, R.id.tv_pwd2})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_pwd:
                intent = new Intent(this, PwdChangeActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_pwd2:
                intent = new Intent(this, PwdChangeActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }

}
