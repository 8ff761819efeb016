/*
 * Each test opens LoginActivity through the Me tab of a fresh MainActivity, fills both fields
 * through the signIn helper, and then checks the screen, the toast and AppState. Refusals the form
 * makes itself are read from the latest toast at once. Server answers arrive later and are awaited
 * with waitForToast. DISABLED_MOBILE and DISABLED_PASSWORD name an account the server refuses as
 * disabled.
 */
package com.velnerel.autoparts.login;

import android.widget.TextView;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.AutoPartsSp;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.backend.BackendServer;
import com.velnerel.xhero.util.ValidateUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules sign-in rests on: what LoginActivity refuses itself, what the server refuses and how
 * LoginBaseActivity shows it, and the maintenance answer to a sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInRulesTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    /**
     * The Me tab leads to LoginActivity because no one is signed in on the freshly launched
     * screen.
     */
    private LoginActivity loginScreen() {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.click(main.get(), R.id.tv_me);
        return Screens.open(LoginActivity.class).get();
    }

    private static void signIn(LoginActivity login, String account, String password) {
        Screens.type(login, R.id.et_account, account);
        Screens.type(login, R.id.et_pwd, password);
        Screens.click(login, R.id.tv_login);
    }

    @Test
    public void emptyFieldsAreRefusedWithoutAsking() {
        LoginActivity login = loginScreen();

        // An account of one space is refused just like an empty one, and an empty password gets
        // its own message.
        signIn(login, " ", Screens.PASSWORD);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        signIn(login, Screens.MOBILE, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // Neither local refusal disables the button or closes the screen, since no request was
        // sent.
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        assertFalse(login.isFinishing());
        assertFalse(AppState.isLoggedIn());
    }

    @Test
    public void aWrongPasswordShowsTheRefusalAndKeepsTheScreen() {
        LoginActivity login = loginScreen();

        // The server does not accept this password for MOBILE, so the refusal comes from the
        // server, not the form.
        signIn(login, Screens.MOBILE, "abc12346");

        Screens.waitForToast("用户名或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(AppState.isLoggedIn());
        // The button is usable after the refusal, so the user can retry at once.
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
    }

    @Test
    public void aDisabledAccountShowsItsOwnTextAndTheServiceDialog() {
        LoginActivity login = loginScreen();

        signIn(login, Screens.DISABLED_MOBILE, Screens.DISABLED_PASSWORD);

        Screens.waitForToast("账户被禁用，请联系客服");
        // Besides the toast, this status also shows a LoginResultDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginResultDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(AppState.isLoggedIn());
    }

    @Test
    public void aSignInDuringMaintenanceOpensTheTipAndKeepsNothing() {
        LoginActivity login = loginScreen();
        // The maintenance message is empty, so the tip must show its own default text, checked
        // below.
        server.setMaintenance(true, "");

        signIn(login, Screens.MOBILE, Screens.PASSWORD);

        LoginTipDialogActivity tip = Screens.open(LoginTipDialogActivity.class).get();
        assertEquals("服务器维护中", ((TextView) tip.findViewById(R.id.tv_tip)).getText().toString());
        assertFalse(AppState.isLoggedIn());
        // A sign-in refused for maintenance must leave no token in storage.
        assertTrue(ValidateUtils.isEmpty(net.nashlegend.anypref.a_2.b(AutoPartsSp.class).token));
    }
}
