/*
 * Drives the whole reset flow through real screens against the shared backend. The Me tab opens
 * LoginActivity, its forget link opens RegisterActivity for the reset, and the code the server
 * issued for MOBILE is read back from the server and typed in. The same LoginActivity object is
 * kept across the reset, so both passwords can then be tried on one screen: first the old one,
 * which must be refused, then the new one. The server is fetched once per class and reset before
 * each test, so accounts and codes start fresh.
 */
package com.velnerel.autoparts.login;

import com.velnerel.autoparts.AppState;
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

import java.util.concurrent.Callable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job: reset a forgotten password from the sign-in screen; the new password signs in, the old
 * one no longer does.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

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
    public void aResetPasswordReplacesTheOldOne() throws Exception {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.click(main.get(), R.id.tv_me);
        final LoginActivity login = Screens.open(LoginActivity.class).get();
        Screens.click(login, R.id.tv_forget);
        final RegisterActivity reset = Screens.open(RegisterActivity.class).get();

        Screens.type(reset, R.id.et_phone, Screens.MOBILE);
        Screens.click(reset, R.id.tv_sendcode);
        Screens.waitForToast("验证码发送成功");
        // The code is read only after the send toast, so it is the one the server issued for this
        // request.
        Screens.type(reset, R.id.et_code, server.lastCode(Screens.MOBILE));
        Screens.type(reset, R.id.et_pwd, "newpass77");
        Screens.type(reset, R.id.et_pwd2, "newpass77");
        Screens.click(reset, R.id.tv_next);
        Screens.waitForToast("修改成功");
        assertTrue(reset.isFinishing());

        // The old password goes first: its refusal shows the reset replaced it rather than adding
        // a second valid password.
        Screens.type(login, R.id.et_account, Screens.MOBILE);
        Screens.type(login, R.id.et_pwd, Screens.PASSWORD);
        Screens.click(login, R.id.tv_login);
        Screens.waitForToast("用户名或密码错误");
        assertFalse(AppState.isLoggedIn());

        Screens.type(login, R.id.et_pwd, "newpass77");
        Screens.click(login, R.id.tv_login);
        // Success shows as the login screen finishing, which happens after the server's reply, so
        // it is polled rather than asserted at once.
        Screens.waitFor("sign-in with the new password", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertTrue(AppState.isLoggedIn());
    }
}
