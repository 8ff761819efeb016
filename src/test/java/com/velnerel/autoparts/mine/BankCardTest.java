/*
 * Binds a new bank card and deletes a listed one under Robolectric, against a BackendServer reset
 * before each test so the list starts with two cards. The bind helper holds the add-screen steps
 * and reads the sent SMS code back from the server. It uses the static server field, so
 * startServer must have run first.
 */
package com.velnerel.autoparts.mine;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job: bank cards (host-started BankCardManagerActivity): the holder on file pre-fills the add
 * screen, a card is bound with the SMS code and listed; a card is deleted once confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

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
    public void aCardIsBoundWithTheSmsCodeAndADeletedOneLeavesTheList() {
        ActivityController<MainActivity> main = MemberSteps.signedIn();
        ActivityController<BankCardManagerActivity> manager = MemberSteps.host(main, BankCardManagerActivity.class, null);
        MemberSteps.rows(manager.get(), R.id.rv, 2);

        Screens.click(manager.get(), R.id.ll_add);
        manager.pause();
        AddBanCardActivity add = MemberSteps.open(AddBanCardActivity.class).get();
        MemberSteps.shows(add, R.id.et_name, "王建国");
        EditText name = add.findViewById(R.id.et_name);
        // The holder's name and ID number come from the member on file, and the name field cannot
        // be edited.
        assertFalse(name.isEnabled());
        assertEquals("330106198001011234", ((EditText) add.findViewById(R.id.et_sn)).getText().toString());

        bind(add, "6217001234567890", "13912345678");
        Screens.waitForToast("绑定成功");
        assertTrue(add.isFinishing());

        manager.resume();
        // The new card is appended as row 2, after the two starting cards.
        RecyclerView rv = MemberSteps.rows(manager.get(), R.id.rv, 3);
        assertEquals("中国建设银行", ((TextView) MemberSteps.row(rv, 2).findViewById(R.id.tv_name)).getText().toString());
        // Only the first and last four digits stay: 6217001234567890 shows as 6217 **** **** 7890.
        assertEquals("6217 **** **** 7890", ((TextView) MemberSteps.row(rv, 2).findViewById(R.id.tv_no)).getText().toString());

        Screens.click(MemberSteps.row(rv, 0).findViewById(R.id.tv_del));
        Screens.click(Screens.dialog().findViewById(R.id.tv_ok));
        rv = MemberSteps.rows(manager.get(), R.id.rv, 2);
        // Deleting row 0 moves the second starting card, 招商银行, up to row 0.
        assertEquals("招商银行", ((TextView) MemberSteps.row(rv, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    /** Fills the card and phone, asks for the code, and confirms with the code the bank sent. */
    static void bind(AddBanCardActivity add, String cardNo, String phone) {
        Screens.type(add, R.id.et_no, cardNo);
        Screens.type(add, R.id.et_phone, phone);
        Screens.click(add, R.id.tv_send);
        Screens.waitForToast("验证码发送成功");
        // The code is the one the server recorded for this phone, so it matches.
        Screens.type(add, R.id.et_code, server.lastCode(phone));
        // tv_tip ticks the agreement. Without it the bind is refused.
        Screens.click(add, R.id.tv_tip);
        Screens.click(add, R.id.tv_ok);
    }
}
