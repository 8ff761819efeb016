/*
 * Lets a user pick one of two environment options and stores the choice as the "test" boolean in
 * the "enviroment" shared preferences. onCreate loads the stored flag into testEnabled. Tapping
 * either row changes only that in-memory flag and redraws the markers. Only the confirm button
 * writes the flag back and moves on to StartActivity.
 */
package com.velnerel.autoparts;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.widget.XToolbar;

public class AdminActivity extends BaseActivity {

    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.iv_item0)
    ImageView ivItem0;
    @BindView(R.id.iv_item1)
    ImageView ivItem1;
    SharedPreferences preferences;
    /**
     * Holds the pending choice: false selects the first row (item0), true the second (item1). It
     * is not saved until tv_ok is pressed.
     */
    private boolean testEnabled;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin);
        ButterKnife.bind(this);
        xtb.setTitle("管理员设置");
        preferences = getSharedPreferences("enviroment", Context.MODE_PRIVATE);
        // The default is false, so the first row shows as selected when nothing has been stored
        // yet.
        testEnabled = preferences.getBoolean("test", false);
        updateItemIcons();
    }

    @OnClick({R.id.ll_item0, R.id.ll_item1, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_item0:
                testEnabled = false;
                updateItemIcons();
                break;
            case R.id.ll_item1:
                testEnabled = true;
                updateItemIcons();
                break;
            case R.id.tv_ok:
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("test", testEnabled);
                // commit() writes synchronously, so the value is stored before navigation begins.
                editor.commit();
                PriceFormatter.navigateTo(this, StartActivity.class);
                break;
        }
    }

    /**
     * Exactly one icon shows as selected. When testEnabled is true, ivItem1 gets the selected icon
     * and ivItem0 the normal one; when it is false, the reverse.
     */
    private void updateItemIcons() {
        ivItem0.setImageResource(testEnabled ? R.mipmap.icon_select_normal : R.mipmap.icon_select_selected);
        ivItem1.setImageResource(testEnabled ? R.mipmap.icon_select_selected : R.mipmap.icon_select_normal);
    }
}
