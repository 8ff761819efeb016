/*
 * Checks three session rules, each against a freshly reset server. The first writes an AutoPartsSp
 * with another version into storage and reruns the app's start through StaySignedInTest.restart,
 * so the version check runs as it does on a cold start. The other two sign in, then change the
 * server by forgetting its sessions or turning on maintenance. They then pause and resume
 * MainActivity, so the Me tab sends a fresh request whose answer the app must handle.
 */
package com.velnerel.autoparts.login;

import android.content.Intent;
import android.widget.TextView;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.AutoPartsSp;
import com.velnerel.autoparts.ExitActivity;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules a session rests on: the stored session's version check at start, and how
 * ResponseSubscriber answers a token the server does not know and the maintenance status.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionRulesTest {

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
    public void aSessionStoredByAnotherVersionIsDroppedButTheMobileKept() {
        AutoPartsSp old = new AutoPartsSp();
        // This version differs from the running app's, so after the restart the token and id 1001
        // must be gone while the mobile remains.
        old.version = "0.1_1";
        old.mobile = Screens.MOBILE;
        old.token = "a-token-of-the-old-version";
        old.id = 1001;
        net.nashlegend.anypref.a_2.a(old);

        StaySignedInTest.restart();

        assertFalse(AppState.isLoggedIn());
        assertEquals(0, AppState.userId);
        ActivityController<MainActivity> main = Screens.launch();
        Screens.click(main.get(), R.id.tv_me);
        LoginActivity login = Screens.open(LoginActivity.class).get();
        // The kept mobile reappears as the prefilled account on the sign-in screen.
        assertEquals(Screens.MOBILE, ((TextView) login.findViewById(R.id.et_account)).getText().toString());
    }

    @Test
    public void aTokenTheServerDoesNotKnowLeadsToTheSignInScreen() {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.signIn(main, Screens.MOBILE, Screens.PASSWORD);

        // Resetting again drops the server's sessions but keeps its seeded accounts, so only the
        // stored token becomes unknown.
        server.reset();                  // the server forgets its sessions
        main.pause();
        main.resume();                   // the Me tab reloads the profile

        Screens.started(LoginActivity.class);
        assertFalse(AppState.isLoggedIn());
    }

    @Test
    public void maintenanceOpensTheTipWhoseButtonEndsTheApp() {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.signIn(main, Screens.MOBILE, Screens.PASSWORD);

        server.setMaintenance(true, "系统升级中，请稍后再试");
        main.pause();
        main.resume();

        LoginTipDialogActivity tip = Screens.open(LoginTipDialogActivity.class).get();
        assertEquals("系统通知", ((TextView) tip.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("系统升级中，请稍后再试", ((TextView) tip.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals("退出应用", ((TextView) tip.findViewById(R.id.tv_ok)).getText().toString());
        // Maintenance leaves the member signed in; only the tip's button acts.
        assertTrue(AppState.isLoggedIn());
        Screens.click(tip, R.id.tv_ok);
        Intent exit = Screens.started(ExitActivity.class);
        // CLEAR_TASK removes every other activity, and ExitActivity finishes as soon as it is set
        // up, so the app closes.
        assertTrue((exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(Robolectric.buildActivity(ExitActivity.class, exit).setup().get().isFinishing());
    }
}
