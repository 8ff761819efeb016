package com.velnerel.autoparts;

import android.os.Looper;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

/**
 * Before each test sets up its application, lets the earlier test's requests end and stops its
 * Rx timers (Screens.endEarlierWork), then drops what background threads of earlier tests (a
 * network answer, a countdown's tick) posted to the main looper after that test had ended: run
 * now, such a message would draw an earlier test's screen while no application is set up yet.
 */
public class LeftoverMessages implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        Looper main = Looper.getMainLooper();
        if (main == null) return; // the first test: nothing ran before it
        Screens.endEarlierWork();
        ShadowPausedMessageQueue queue = Shadow.extract(main.getQueue());
        queue.reset();
    }
}
