/*
 * Shows the about screen: it binds its views, sets the toolbar title and puts AppState.channel
 * into the version text view. Tapping that text view asks Bugly Beta to check for an upgrade.
 * Tapping the fl_des frame opens WebActivity, passing a title and a page address as the "title"
 * and "url" extras.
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

import com.tencent.bugly.beta.Beta;
import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.WebActivity;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.widget.XToolbar;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.xtb)
    XToolbar xtb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must run after setContentView so the bound views exist; xtb and tvVersion stay null
        // until this call.
        ButterKnife.bind(this);
        xtb.setTitle("关于我们");

        tvVersion.setText(AppState.channel);
    }

    @OnClick(R.id.tv_version)
    public void onViewClicked() {
        Beta.checkUpgrade();
    }

    @OnClick(R.id.fl_des)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_des:
                Intent intent = new Intent(AboutActivity.this, WebActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "https://vendor.example/static/about/privacy/index.html");
                startActivity(intent);
                break;
        }
    }
}
