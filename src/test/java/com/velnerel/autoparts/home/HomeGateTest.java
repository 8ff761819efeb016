/*
 * Launches the main screen without signing in and waits until the first brand grid holds four
 * tiles. It then clicks each of five Home shortcuts and two of those tiles, and checks which
 * clicks start the sign-in screen. The server is obtained once for the class and reset before each
 * test, so no state from another test reaches this one.
 */
package com.velnerel.autoparts.home;

import android.app.Activity;
import android.view.ViewGroup;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.login.LoginActivity;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rules of the Home tab: signed out, every shortcut and brand icon opens the sign-in screen,
 * except the icon of a brand without model selection, which opens nothing at all.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeGateTest {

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
    public void signedOutShortcutsAndBrandIconsAskForSignIn() {
        Activity home = Screens.launch().get();
        ViewGroup vinBrands = brands(home);

        // Each click is checked before the next one, so every shortcut has to start the sign-in
        // screen on its own.
        for (int id : new int[]{R.id.fl_history, R.id.tv_search, R.id.tv_brandsearch, R.id.tv_partsearch,
                R.id.tv_baoyangsearch}) {
            Screens.click(home, id);
            Screens.started(LoginActivity.class);
        }
        // 大众: model selection enabled
        Screens.click(vinBrands.getChildAt(0));
        Screens.started(LoginActivity.class);
        // 本田: no model selection
        Screens.click(vinBrands.getChildAt(2));
        // The click on the tile at index 2 must start nothing, so there is no started activity
        // left to take.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static ViewGroup brands(Activity home) {
        final ViewGroup grid = home.findViewById(R.id.anll_0);
        Screens.waitFor("the VIN brands", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Four tiles means the brand list has arrived; the indices 0 and 2 used above rely
                // on that order.
                return grid.getChildCount() == 4;
            }
        });
        return grid;
    }
}
