/*
 * Stand-in for Umeng push's UmengNotifyClickActivity, the target of a tapped vendor-channel
 * notification: hands the intent it was started with to onMessage.
 */
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
    }

    /**
     * The notification's intent; its "body" extra holds the message JSON.
     */
    public void onMessage(Intent intent) {
    }
}
