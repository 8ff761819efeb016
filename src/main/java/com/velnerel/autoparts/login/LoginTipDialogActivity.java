/*
 * Presents a modal notice in an activity that the user can leave only through its single button.
 * With no "tip" extra, it keeps the layout's default text and the button reopens LoginActivity.
 * With a non-empty tip, it shows a system-notice title, the tip and an exit-app label, and the
 * button starts ExitActivity instead.
 */
package com.velnerel.autoparts.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.ExitActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.xhero.util.ValidateUtils;

public class LoginTipDialogActivity extends Activity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.tv_ok)
    TextView tvOk;
    private String tipText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_tip);
        ButterKnife.bind(this);

        // Together with onKeyDown, this blocks every way out except the button.
        setFinishOnTouchOutside(false);

        // Kept in a field because the click listener reads it again to take the same branch as the
        // labels.
        tipText = getIntent().getStringExtra("tip");
        if (!ValidateUtils.isEmpty(tipText)) {
            tvTitle.setText("系统通知");
            tvTip.setText(tipText);
            tvOk.setText("退出应用");
        }

        this.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ValidateUtils.isEmpty(tipText)) {
                    Intent intent = new Intent(LoginTipDialogActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // Unlike the other branch, this activity is not finished here.
                    AppUtils.startActivity(LoginTipDialogActivity.this, ExitActivity.class, null);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming every key, Back included, stops the user from leaving without pressing the
        // button.
        return true;
    }
}
