/*
 * Signs in through Screens.signIn from a fresh MainActivity and checks the result in three places:
 * the toast, the server's sessions and the stored AutoPartsSp. The session token is read from
 * ApiConfig.baseUrl, and both the server's session for it and the stored token must match it. The
 * Me tab must then become visible showing the profile name the server holds for MOBILE, and
 * AppState.currentUser must carry the same name.
 */
package com.velnerel.autoparts.login;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.AutoPartsSp;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.home.MineFragment;
import com.velnerel.backend.BackendServer;
import com.velnerel.xhero.util.ApiConfig;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job: sign in from a guarded tab of the main screen; the tab asked for opens with the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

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
    public void signingInFromTheMeTabKeepsTheTokenAndOpensTheTab() throws Exception {
        final ActivityController<MainActivity> main = Screens.launch();

        Screens.signIn(main, Screens.MOBILE, Screens.PASSWORD);

        assertEquals("登陆成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        String token = ApiConfig.baseUrl;
        assertEquals(Screens.MOBILE, server.accounts().session(token).mobile());
        AutoPartsSp sp = net.nashlegend.anypref.a_2.b(AutoPartsSp.class);
        assertEquals(token, sp.token);
        assertEquals(Screens.MOBILE, sp.mobile);
        // MineFragment is found by its class name used as tag, and it is polled because the
        // profile loads after the tab opens.
        Screens.waitFor("the Me tab with the profile", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Fragment me = main.get().getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
                return me != null && me.isVisible()
                        && "城东汽修".equals(((TextView) me.getView().findViewById(R.id.tv_name)).getText().toString());
            }
        });
        assertTrue(AppState.isLoggedIn());
        assertEquals("城东汽修", AppState.currentUser.getDisplayName());
    }
}
