/*
 * Walks the full registration path from the Me tab: LoginActivity, then RegisterActivity for the
 * SMS code and passwords, then EditInfoActivity for the member details. At the end it checks both
 * the app's state and the server's records. The intent that starts EditInfoActivity is captured
 * and used to build that activity by hand, because under Robolectric a started activity is only
 * recorded, not created. pick is shared with RegisterRulesTest, which fills the same two pickers.
 */
package com.velnerel.autoparts.login;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.backend.BackendServer;
import com.velnerel.xhero.util.ApiConfig;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job: register a new account (code by SMS, passwords, agreement, then name, company, member type
 * and region) and land signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * The reset server has no account for this mobile, so a register code request for it is
     * accepted and the new account can be created.
     */
    static final String NEW_MOBILE = "13912345678";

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
    public void registeringSignsTheNewMemberIn() throws Exception {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.click(main.get(), R.id.tv_me);
        LoginActivity login = Screens.open(LoginActivity.class).get();
        Screens.click(login, R.id.tv_register);
        final RegisterActivity register = Screens.open(RegisterActivity.class).get();

        Screens.type(register, R.id.et_phone, NEW_MOBILE);
        Screens.click(register, R.id.tv_sendcode);
        Screens.waitForToast("验证码发送成功");
        // Waits for the resend label, so the form is past its send step before the code is typed.
        Screens.waitFor("the countdown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) register.findViewById(R.id.tv_resend)).getText().toString().startsWith("重新获取(");
            }
        });
        Screens.type(register, R.id.et_code, server.lastCode(NEW_MOBILE));
        Screens.type(register, R.id.et_pwd, "secret99");
        Screens.type(register, R.id.et_pwd2, "secret99");
        Screens.click(register, R.id.iv_select);
        Screens.click(register, R.id.tv_next);

        Intent next = Screens.started(EditInfoActivity.class);
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class, next).setup().get();
        Screens.type(edit, R.id.et_name, "南门车行");
        Screens.type(edit, R.id.et_company, "南门汽车服务有限公司");
        // pick confirms the first wheel entry, so these assertions pin the first member type and
        // the first province-city-district entry the pickers offer.
        pick(edit, R.id.tv_type, R.id.wp);
        assertEquals("汽修厂", ((TextView) edit.findViewById(R.id.tv_type)).getText().toString());
        pick(edit, R.id.tv_area, R.id.wp_area);
        assertEquals("浙江省-杭州市-西湖区", ((TextView) edit.findViewById(R.id.tv_area)).getText().toString());
        Screens.click(edit, R.id.tv_submit);

        Intent home = Screens.started(MainActivity.class);
        // CLEAR_TOP removes the login and register screens that sit above the existing
        // MainActivity.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(AppState.isLoggedIn());
        // The server's session for the token held in ApiConfig.baseUrl must belong to the new
        // mobile, which shows that this session is the one in use.
        assertEquals(NEW_MOBILE, server.accounts().session(ApiConfig.baseUrl).mobile());
        assertEquals("南门车行", server.accounts().member(NEW_MOBILE).displayName());
    }

    /** Opens a picker dialog from the field, waits for its wheel to fill, and confirms the first item. */
    static void pick(EditInfoActivity edit, int field, final int wheel) {
        Screens.click(edit, field);
        // The dialog opened by the field click is searched for the wheel, whose id differs per
        // picker: wp for the type and wp_area for the area.
        final Dialog dialog = Screens.dialog();
        Screens.waitFor("the wheel to fill", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                com.velnerel.xhero.widget.PickerView.WheelView w =
                        (com.velnerel.xhero.widget.PickerView.WheelView) dialog.findViewById(wheel);
                // The wheel counts as filled once it has an adapter with at least one item; it
                // fills after the dialog opens, so confirming earlier could select nothing.
                return w.getAdapter() != null && w.getAdapter().getItemsCount() > 0;
            }
        });
        Screens.click(dialog.findViewById(R.id.tv_ok));
    }
}
