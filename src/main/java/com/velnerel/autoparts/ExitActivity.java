/*
 * Activity that closes itself as soon as it is created, showing no layout and doing no other work.
 */
package com.velnerel.autoparts;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class ExitActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
