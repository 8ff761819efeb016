/*
 * Start screen that shows its layout and, one second later, opens MainActivity and finishes. A
 * launcher start while the activity is not the task root finishes at once without scheduling
 * anything. It takes the environment (production or test) from the stored admin setting.
 */
package com.velnerel.autoparts;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.velnerel.xhero.util.ApiConfig;
import com.velnerel.xhero.util.RxUtils;

import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class StartActivity extends FragmentActivity {

    /**
     * Handle returned by RxUtils.runOnMainDelayed; it stays null when onCreate returns early.
     */
    private Subscription timerSubscription;

    private void scheduleNavigation() {
        timerSubscription = RxUtils.runOnMainDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips navigation if the activity is already closing, for example after back was
                // pressed during the delay.
                if (!isFinishing()) {
                    navigateToMain();
                }
            }
        }, 1, TimeUnit.SECONDS);
    }


    private void navigateToMain() {
        Intent intent = new Intent(StartActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // Only a launcher MAIN intent on an activity that is not task root is dropped; other
        // intents still show the start screen.
        if (!isTaskRoot()) {
            if (intent != null) {
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.getAction() != null && intent.getAction().equals(Intent.ACTION_MAIN)) {
                    finish();
                    return;
                }
            }
        }

        setContentView(R.layout.activity_start);

        // The environment AdminActivity stores before it restarts here.
        ApiConfig.test = getSharedPreferences("enviroment", MODE_PRIVATE).getBoolean("test", false);

        scheduleNavigation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate returned before scheduling; otherwise unsubscribe is called on the handle.
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
    }
}
