/*
 * Checks the refusals around BankCardManagerActivity and AddBanCardActivity under Robolectric,
 * with a BackendServer reset before each test so every test starts from two listed cards.
 * addScreen reaches the add screen with the manager paused. assertListedCards resumes it and
 * checks the reloaded count. Both use the manager field, which each test sets before the check.
 */
package com.velnerel.autoparts.mine;

import android.support.v7.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Rules of binding and deleting bank cards: the agreement box, a wrong SMS code, and a delete
 * that only goes through for the card the user confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardRulesTest {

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

    /**
     * Written by addScreen or by the delete test and read by assertListedCards. It is null until
     * one of them runs.
     */
    private ActivityController<BankCardManagerActivity> manager;

    private AddBanCardActivity addScreen() {
        ActivityController<MainActivity> main = MemberSteps.signedIn();
        manager = MemberSteps.host(main, BankCardManagerActivity.class, null);
        MemberSteps.rows(manager.get(), R.id.rv, 2);
        Screens.click(manager.get(), R.id.ll_add);
        // Paused while the add screen is in front, so the later resume in assertListedCards
        // reloads the list.
        manager.pause();
        AddBanCardActivity add = MemberSteps.open(AddBanCardActivity.class).get();
        Screens.settle();
        return add;
    }

    @Test
    public void withoutTheAgreementTickedNothingIsBound() {
        AddBanCardActivity add = addScreen();
        Screens.type(add, R.id.et_no, "6222021234567890");
        Screens.type(add, R.id.et_phone, "13912345678");
        Screens.click(add, R.id.tv_send);
        Screens.waitForToast("验证码发送成功");
        // The real code is typed, so the refusal can only come from the agreement box, which is
        // never ticked here with tv_tip.
        Screens.type(add, R.id.et_code, server.lastCode("13912345678"));
        Screens.click(add, R.id.tv_ok);
        Screens.settle();

        assertEquals("请选择阅读并同意签署《示例支付协议》", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertListedCards(2);
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndTheScreenStays() {
        AddBanCardActivity add = addScreen();
        Screens.type(add, R.id.et_no, "6222021234567890");
        Screens.type(add, R.id.et_phone, "13912345678");
        Screens.click(add, R.id.tv_send);
        Screens.waitForToast("验证码发送成功");
        String code = server.lastCode("13912345678");
        // Always a code other than the one sent: 000000, or 111111 when 000000 was the sent code.
        Screens.type(add, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        // The agreement is ticked here, so the code is the only reason left for the refusal.
        Screens.click(add, R.id.tv_tip);
        Screens.click(add, R.id.tv_ok);
        Screens.waitForToast("验证码错误");
        assertFalse(add.isFinishing());
        assertListedCards(2);
    }

    @Test
    public void onlyTheCardWhoseDeleteWasConfirmedGoes() {
        ActivityController<MainActivity> main = MemberSteps.signedIn();
        manager = MemberSteps.host(main, BankCardManagerActivity.class, null);
        RecyclerView rv = MemberSteps.rows(manager.get(), R.id.rv, 2);

        Screens.click(MemberSteps.row(rv, 0).findViewById(R.id.tv_del));
        // Cancelling the dialog for row 0 must keep both cards after the reload.
        Screens.click(Screens.dialog().findViewById(R.id.tv_cancel));
        Screens.settle();
        manager.pause();
        assertListedCards(2);
        // Looked up again because the list reloaded on resume.
        rv = manager.get().findViewById(R.id.rv);

        Screens.click(MemberSteps.row(rv, 1).findViewById(R.id.tv_del));
        Screens.click(Screens.dialog().findViewById(R.id.tv_ok));
        rv = MemberSteps.rows(manager.get(), R.id.rv, 1);
        // The card left is the row 0 card whose delete was cancelled.
        assertEquals("中国工商银行", ((TextView) MemberSteps.row(rv, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    /** Back on the card list, which loads again, as many cards as given. */
    private void assertListedCards(int count) {
        manager.resume();
        Screens.settle();
        MemberSteps.rows(manager.get(), R.id.rv, count);
    }
}
