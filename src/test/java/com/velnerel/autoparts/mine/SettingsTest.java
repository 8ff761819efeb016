/*
 * Every test opens the Mine tab and taps the settings icon. `change` opens SettingChangeActivity
 * for one row, types into et0, saves with the title bar button, waits for the screen to finish and
 * then calls `settings.onResume` so the row values are reread. The password helpers come in two
 * forms: one opens the change screen from rl_pwd, the other refills a screen already open, so a
 * refused try can be retried on the same screen. After a restart or sign-out, the checks go
 * through a newly launched MainActivity.
 */
package com.velnerel.autoparts.mine;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.login.StaySignedInTest;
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
 * Job: settings (我的 -> 设置): company, name, QQ and WeChat changed and still there after a
 * restart; the password changed (the old one checked by the stand-in), 退出 signs out and the new
 * password signs in. Rules: the lengths, the confirmation and "must differ".
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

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
    public void theProfileIsChangedAndKeptOverARestart() {
        MineTab tab = MineTab.open();
        SettingActivity settings = tab.tap(R.id.iv_setting, SettingActivity.class);
        // The mobile is shown masked, and the QQ number starts as 10001 before it is changed.
        assertEquals("138****0001", Screens.textOf(settings, R.id.tv_number));
        assertEquals("10001", Screens.textOf(settings, R.id.tv_userQQ));
        change(settings, R.id.rl_companyName, "城东汽修连锁有限公司");
        change(settings, R.id.rl_Name, "城东汽修连锁");
        change(settings, R.id.rl_qq, "20002");
        change(settings, R.id.rl_weixin, "chengdong_wx");
        settings.finish();

        // After the restart a new MainActivity is launched. `MineTab.reopen` throws unless the
        // member is still signed in, so the sign-in must survive the restart before the settings
        // are read.
        StaySignedInTest.restart();
        MineTab again = MineTab.reopen(Screens.launch());
        SettingActivity reloaded = again.tap(R.id.iv_setting, SettingActivity.class);
        // All four values come from the member loaded after the restart, not from the earlier
        // settings screen.
        assertEquals("城东汽修连锁有限公司", Screens.textOf(reloaded, R.id.tv_companyName));
        assertEquals("城东汽修连锁", Screens.textOf(reloaded, R.id.tv_userName));
        assertEquals("20002", Screens.textOf(reloaded, R.id.tv_userQQ));
        assertEquals("chengdong_wx", Screens.textOf(reloaded, R.id.tv_userWeixin));
    }

    @Test
    public void aNewPasswordSignsInAfterSigningOut() {
        MineTab tab = MineTab.open();
        SettingActivity settings = tab.tap(R.id.iv_setting, SettingActivity.class);
        // "wrong999" has eight characters, so it passes the length check on the screen and is
        // refused by the backend as the wrong old password.
        SettingChangeActivity change = password(settings, "wrong999", "newpass77", "newpass77");
        Screens.waitForToast("原密码错误");
        // The refused screen stays open, so the retry refills that screen rather than opening
        // another.
        change = password(change, Screens.PASSWORD, "newpass77", "newpass77");
        Screens.waitForToast("密码更新成功");
        // Only the accepted change finishes the screen.
        assertTrue(change.isFinishing());

        // The settings screen is still open under the finished change screen, so 退出 is tapped
        // there.
        Screens.click(settings, R.id.tv_exit);
        assertFalse(AppState.isLoggedIn());
        ActivityController<MainActivity> main = MemberSteps.open(MainActivity.class);
        Screens.settle();
        Screens.signIn(main, Screens.MOBILE, "newpass77");
        assertTrue(AppState.isLoggedIn());
    }

    @Test
    public void passwordsNeedSixCharactersTheSameTwiceAndANewOne() {
        MineTab tab = MineTab.open();
        SettingActivity settings = tab.tap(R.id.iv_setting, SettingActivity.class);
        // Each case breaks one rule while the others hold. Here the old password "abc12" has only
        // five characters.
        SettingChangeActivity change = password(settings, "abc12", "newpass77", "newpass77");
        assertEquals("原密码至少六位", ShadowToast.getTextOfLatestToast());
        // The new password "new77" has five characters.
        password(change, Screens.PASSWORD, "new77", "new77");
        assertEquals("新密码至少六位", ShadowToast.getTextOfLatestToast());
        // The two new values differ only in their last character.
        password(change, Screens.PASSWORD, "newpass77", "newpass78");
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        // Old and new are the same valid password, so only the must-differ rule trips.
        password(change, Screens.PASSWORD, Screens.PASSWORD, Screens.PASSWORD);
        assertEquals("新旧密码相同", ShadowToast.getTextOfLatestToast());
        // Settling lets any pending work run; the screen still being open shows that none of the
        // four tries was saved.
        Screens.settle();
        assertFalse(change.isFinishing());
    }

    /** Opens the row's change screen, types the value and saves; the screen closes once saved. */
    private static void change(SettingActivity settings, int row, final String value) {
        Screens.click(settings, row);
        // The change screen started by the row click is opened; it is final so the wait below can
        // poll it.
        final SettingChangeActivity change = MemberSteps.open(SettingChangeActivity.class).get();
        Screens.type(change, R.id.et0, value);
        // tb_tv_right is the title bar's save button.
        Screens.click(change, R.id.tb_tv_right);
        Screens.waitFor("the change saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return change.isFinishing();
            }
        });
        // `settings` is held as an activity, not a controller, so `onResume` is called directly to
        // reload its values after each save.
        settings.onResume();
    }

    /** The password screen opened from the settings, filled and saved. */
    private static SettingChangeActivity password(SettingActivity settings, String old, String pass, String again) {
        // Each call opens a fresh change screen from the password row.
        Screens.click(settings, R.id.rl_pwd);
        return password(MemberSteps.open(SettingChangeActivity.class).get(), old, pass, again);
    }

    /**
     * All three fields are retyped every time, so values from a refused try are replaced, and the
     * screen is returned for the next try.
     */
    private static SettingChangeActivity password(SettingChangeActivity change, String old, String pass, String again) {
        Screens.type(change, R.id.et0, old);
        Screens.type(change, R.id.et1, pass);
        Screens.type(change, R.id.et2, again);
        Screens.click(change, R.id.tb_tv_right);
        return change;
    }
}
