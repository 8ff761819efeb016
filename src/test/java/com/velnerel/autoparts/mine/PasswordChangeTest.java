/*
 * Signs in with `MemberSteps.signedIn` and hosts PwdSelectActivity over MainActivity.
 * PwdChangeActivity is opened from it twice: first through tv_pwd2 for the payment password, then
 * through tv_pwd for the login password. Each change reads the SMS code from `server.lastCode` for
 * the member's mobile only after the send request has loaded. Afterwards MainActivity is resumed
 * so the profile reloads. The settings screen then signs out, so that the new login password can
 * be proven by signing in again.
 */
package com.velnerel.autoparts.mine;

import android.view.View;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job: SMS passwords (host-started PwdSelectActivity): a six-digit payment password and a new login
 * password, each set with the code sent to the member's mobile; the new login password signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    @After
    public void closeScreens() {
        MemberSteps.closeAll();
    }

    @Test
    public void paymentAndLoginPasswordsAreSetWithTheSmsCode() {
        ActivityController<MainActivity> main = MemberSteps.signedIn();
        // The member starts with no payment password. The wait near the end sees this flag turn
        // true only after the Me tab reloads the profile.
        assertFalse(AppState.currentUser.isHasPayPassword());
        ActivityController<PwdSelectActivity> select = MemberSteps.host(main, PwdSelectActivity.class, null);
        assertEquals(View.VISIBLE, select.get().findViewById(R.id.tv_pwd2).getVisibility());

        Screens.click(select.get(), R.id.tv_pwd2);
        PwdChangeActivity pay = MemberSteps.open(PwdChangeActivity.class).get();
        Screens.click(pay, R.id.tv_send);
        // `lastCode` is read only once the send request has loaded, so the code typed is the one
        // issued for this send.
        MemberSteps.loaded(pay);
        String code = server.lastCode(Screens.MOBILE);
        Screens.type(pay, R.id.et_code, code);
        Screens.type(pay, R.id.et_pwd, "12345");
        Screens.type(pay, R.id.et_pwd2, "12345");
        // "12345" has five digits, so saving is refused on the screen with the six-digit toast.
        // The screen stays open for the second try with 246810.
        Screens.click(pay, R.id.tv_save);
        assertEquals("请输入六位数字密码", ShadowToast.getTextOfLatestToast());
        Screens.type(pay, R.id.et_pwd, "246810");
        Screens.type(pay, R.id.et_pwd2, "246810");
        Screens.click(pay, R.id.tv_save);
        // `waitForToast` is used rather than reading the latest toast at once, because success is
        // reported only after the request answers. Only then is the payment screen finishing.
        Screens.waitForToast("修改成功");
        assertTrue(pay.isFinishing());

        // The selection screen is still open under the finished payment screen, so its login row
        // starts the second PwdChangeActivity.
        Screens.click(select.get(), R.id.tv_pwd);
        final PwdChangeActivity login = MemberSteps.open(PwdChangeActivity.class).get();
        // The account line shows the mobile masked, keeping the first three and last four digits.
        assertEquals("当前账号：138****0001", ((android.widget.TextView) login.findViewById(R.id.tv_account)).getText().toString());
        Screens.click(login, R.id.tv_send);
        MemberSteps.loaded(login);
        Screens.type(login, R.id.et_code, server.lastCode(Screens.MOBILE));
        Screens.type(login, R.id.et_pwd, "newpass88");
        Screens.type(login, R.id.et_pwd2, "newpass88");
        Screens.click(login, R.id.tv_save);
        // Finishing is polled because the save completes only after the backend answers. The toast
        // is checked once the screen is finishing.
        Screens.waitFor("the login password saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // the Me tab reloads the profile: a payment password is now set
        main.resume();
        // Polled because the profile reload runs after the resume. `currentUser` reports a payment
        // password only once the reload has replaced it.
        Screens.waitFor("the profile with the payment password", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppState.currentUser.isHasPayPassword();
            }
        });

        // sign out in the settings and back in with the new login password
        Screens.click(main.get(), R.id.iv_setting);
        // MainActivity is paused by hand, as leaving it for the settings screen would do, before
        // `MemberSteps.open` brings up that screen.
        main.pause();
        SettingActivity settings = MemberSteps.open(SettingActivity.class).get();
        Screens.click(settings, R.id.tv_exit);
        // Signing out takes effect at once: `isLoggedIn` is false right after the click, with no
        // wait.
        assertFalse(AppState.isLoggedIn());
        // Signing in again goes through a newly opened MainActivity, settled before the sign-in
        // steps run.
        ActivityController<MainActivity> again = MemberSteps.open(MainActivity.class);
        Screens.settle();
        // "newpass88" can only work if the login change was saved. The old `Screens.PASSWORD` is
        // not tried.
        Screens.signIn(again, Screens.MOBILE, "newpass88");
        assertTrue(AppState.isLoggedIn());
    }
}
