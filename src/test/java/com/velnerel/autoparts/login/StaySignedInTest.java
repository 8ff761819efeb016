/*
 * Signs in, simulates a process restart, and checks that the stored session comes back without a
 * new sign-in. restart is the shared helper for this, and SessionRulesTest uses it too. It wipes
 * the in-memory statics that ending a process would lose, leaves stored preferences alone, and
 * reruns the application's onCreate, which must restore the session from storage.
 */
package com.velnerel.autoparts.login;

import android.support.v4.app.Fragment;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.api.entity.UserInfo;
import com.velnerel.autoparts.home.MineFragment;
import com.velnerel.backend.BackendServer;
import com.velnerel.xhero.util.ApiConfig;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: stay signed in; an app started again restores the session kept in AutoPartsSp.
 */
@RunWith(RobolectricTestRunner.class)
public class StaySignedInTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    @Test
    public void aRestartedAppIsStillSignedIn() throws Exception {
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);
        String token = ApiConfig.baseUrl;

        restart();

        // The restored session must put the same token back into ApiConfig.baseUrl.
        assertEquals(token, ApiConfig.baseUrl);
        final ActivityController<MainActivity> main = Screens.launch();
        Screens.click(main.get(), R.id.tv_me);
        Screens.waitFor("the Me tab", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Fragment me = main.get().getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
                return me != null && me.isVisible();
            }
        });
        // The profile arriving proves the server accepted the token the restart brought back.
        Screens.waitFor("the profile fetched with the restored token", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "城东汽修".equals(AppState.currentUser.getDisplayName());
            }
        });
        // No activity, such as the sign-in screen, was started along the way, so the Me tab opened
        // directly.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * The process ends (its memory is lost, the stored preferences stay) and the app starts again.
     */
    public static void restart() {
        // Pending work finishes first, so nothing queued before the restart runs after it.
        Screens.settle();
        ApiConfig.baseUrl = "";
        AppState.userId = 0;
        AppState.rongId = null;
        AppState.rongCloudToken = null;
        AppState.jsAuth = null;
        AppState.currentUser = new UserInfo();
        // Drains the recorded started intents, so a later getNextStartedActivity sees only what
        // the new start launches.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // activities of the ended process
        }
        // Calling onCreate again runs the start-up code on the fields cleared above, so whatever
        // it restores can only come from storage.
        RuntimeEnvironment.getApplication().onCreate();
    }
}
