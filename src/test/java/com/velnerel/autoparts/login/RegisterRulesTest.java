/*
 * Exercises RegisterActivity and EditInfoActivity directly, building them from intents instead of
 * reaching them from MainActivity, so each rule is checked on its own against the shared backend.
 * The type extra chooses the form: 0 is refused for a registered mobile and 1 for an unregistered
 * one, as the first test shows. The countdown test swaps RxJava's computation scheduler for a
 * TestScheduler so sixty seconds pass on demand. resetRx removes that hook after every test, so
 * later tests get the real scheduler back.
 */
package com.velnerel.autoparts.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.MainApplication;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules registering and resetting rest on: which mobiles may get a code, the submit button's
 * conditions, the resend countdown, and the server's check of the code.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterRulesTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
    }

    @Before
    public void resetServer() {
        server.reset();
        // skipStartPage is shared static state, so it is set back to false before each test.
        MainApplication.skipStartPage = false;
    }

    @After
    public void resetRx() {
        // Without this reset the TestScheduler from the countdown test would stay installed, and
        // later computation timers would only fire when that clock is advanced by hand.
        RxJavaHooks.reset();
    }

    /**
     * Builds and fully sets up a RegisterActivity in the mode given by type; nothing sits behind
     * it in the back stack.
     */
    private static RegisterActivity form(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class);
        intent.putExtra("type", type);
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    private static boolean visible(RegisterActivity form, int id) {
        return form.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void onlyAnUnregisteredMobileGetsARegisterCodeAndOnlyARegisteredOneAResetCode() {
        RegisterActivity register = form(0);
        Screens.type(register, R.id.et_phone, Screens.MOBILE);
        Screens.click(register, R.id.tv_sendcode);
        Screens.waitForToast("手机号已注册");
        // The send link staying visible means no countdown started for the refused mobile.
        assertTrue(visible(register, R.id.tv_sendcode));

        RegisterActivity reset = form(1);
        Screens.type(reset, R.id.et_phone, "13700000000");
        Screens.click(reset, R.id.tv_sendcode);
        Screens.waitForToast("手机号未注册");
        assertTrue(visible(reset, R.id.tv_sendcode));

        // A null lastCode shows the server refused before creating any code, not only that the
        // form kept its link.
        assertNull(server.lastCode(Screens.MOBILE));
        assertNull(server.lastCode("13700000000"));
    }

    @Test
    public void nextNeedsTheAgreementAndTwoEqualPasswords() {
        RegisterActivity register = form(0);
        Screens.type(register, R.id.et_phone, "13912345678");
        Screens.type(register, R.id.et_code, "123456");
        Screens.type(register, R.id.et_pwd, "secret99");
        Screens.type(register, R.id.et_pwd2, "secret98");
        // All four fields are filled, but without the agreement tick the button stays disabled;
        // the password mismatch is not judged yet.
        assertFalse(register.findViewById(R.id.tv_next).isEnabled());

        Screens.click(register, R.id.iv_select);
        assertTrue(register.findViewById(R.id.tv_next).isEnabled());
        // The mismatch is caught on the device only after the click: the toast names it and no
        // next screen is started.
        Screens.click(register, R.id.tv_next);

        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theSendLinkComesBackWhenTheSixtySecondsAreOver() {
        final TestScheduler clock = new TestScheduler();
        // Every request for the computation scheduler now returns this one TestScheduler, so the
        // countdown's one-second ticks fire only when the clock is moved.
        RxJavaHooks.setOnComputationScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return clock;
            }
        });
        final RegisterActivity register = form(0);
        Screens.type(register, R.id.et_phone, "13912345678");
        Screens.click(register, R.id.tv_sendcode);
        Screens.waitFor("the countdown to start", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // triggerActions runs the work due at the current virtual time, letting the
                // countdown show its first value, 60, before any time passes.
                clock.triggerActions();
                return "重新获取(60)".equals(((TextView) register.findViewById(R.id.tv_resend)).getText().toString());
            }
        });
        assertFalse(visible(register, R.id.tv_sendcode));

        // Fifty-nine one-second steps take the label from 60 down to 1; idle lets the main thread
        // apply each tick before the next one.
        for (int second = 1; second < 60; second++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            Screens.idle();
        }
        assertEquals("重新获取(1)", ((TextView) register.findViewById(R.id.tv_resend)).getText().toString());
        assertFalse(visible(register, R.id.tv_sendcode));
        // The sixtieth second ends the countdown, which brings the send link back and hides the
        // resend label.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        Screens.idle();

        assertTrue(visible(register, R.id.tv_sendcode));
        assertFalse(visible(register, R.id.tv_resend));
    }

    @Test
    public void aWrongCodeIsRefusedByTheServerAndShown() {
        final RegisterActivity register = form(0);
        Screens.type(register, R.id.et_phone, "13912345678");
        Screens.click(register, R.id.tv_sendcode);
        Screens.waitForToast("验证码发送成功");
        String code = server.lastCode("13912345678");
        // Picks a code that cannot match the real one: if the server sent 000000 the wrong code is
        // 000001, otherwise 000000.
        String wrong = code.equals("000000") ? "000001" : "000000";
        // EditInfoActivity receives the mobile, code, password and invitation extras, so the wrong
        // code reaches the server only at the final submit.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditInfoActivity.class);
        intent.putExtra("mobile", "13912345678");
        intent.putExtra("code", wrong);
        intent.putExtra("pwd", "secret99");
        intent.putExtra("invitationCode", "");
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class, intent).setup().get();
        Screens.type(edit, R.id.et_name, "南门车行");
        Screens.type(edit, R.id.et_company, "南门汽车服务有限公司");
        RegisterTest.pick(edit, R.id.tv_type, R.id.wp);
        RegisterTest.pick(edit, R.id.tv_area, R.id.wp_area);

        Screens.click(edit, R.id.tv_submit);

        Screens.waitForToast("验证码错误");
        // The refusal keeps the form open and creates neither a session nor an account.
        assertFalse(edit.isFinishing());
        assertFalse(AppState.isLoggedIn());
        assertFalse(server.accounts().exists("13912345678"));
    }
}
