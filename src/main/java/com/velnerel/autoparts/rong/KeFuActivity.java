/*
 * A screen that shows the activity_kefu layout and puts a fixed title on its toolbar.
 */
package com.velnerel.autoparts.rong;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.widget.XToolbar;

/**
 * 客服
 */
public class KeFuActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById that follows, which looks up the
        // toolbar inside it.
        setContentView(R.layout.activity_kefu);
        ((XToolbar) findViewById(R.id.xtb)).setTitle("客服");
    }
}
