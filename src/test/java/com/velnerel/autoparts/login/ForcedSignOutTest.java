package com.velnerel.autoparts.login;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.AutoPartsSp;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job: forced sign-out; when the same account signs in on another device, this app's next
 * request signs it out and says so, and its button leads back to the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ForcedSignOutTest {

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
    public void signingInElsewhereSignsThisAppOut() throws Exception {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.signIn(main, Screens.MOBILE, Screens.PASSWORD);

        server.accounts().signIn(Screens.MOBILE, Screens.PASSWORD);   // another device
        main.pause();
        main.resume();                                                  // the Me tab reloads the profile

        LoginTipDialogActivity tip = Screens.open(LoginTipDialogActivity.class).get();
        assertFalse(AppState.isLoggedIn());
        AutoPartsSp sp = net.nashlegend.anypref.a_2.b(AutoPartsSp.class);
        assertTrue(com.velnerel.xhero.util.ValidateUtils.isEmpty(sp.token));
        assertEquals(Screens.MOBILE, sp.mobile);
        assertEquals("下线通知", ((android.widget.TextView) tip.findViewById(R.id.tv_title)).getText().toString());
        Screens.click(tip, R.id.tv_ok);
        Screens.started(LoginActivity.class);
    }
}
