/*
 * Robolectric tests of invoice management: the balance, the list, a detail, and invoice
 * applications of the three types. The balance starts at 724.00 and each accepted application
 * lowers it by its amount. The apply screen's tip shows the new available amount after each one:
 * 724 − 200 = 524, 524 − 200 = 324, 324 − 300 = 24. applyScreen opens the form, submit sends an
 * amount that must pass, refused expects a given toast, and resumed makes the manager reload after
 * the form closes.
 */
package com.velnerel.autoparts.mine;

import android.support.v7.widget.RecyclerView;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * Job: invoices (我的 -> 开票管理): the balance (paid service orders less the invoices not
 * failed), the list and a detail; an invoice applied for with each of the three types lowers the
 * balance and joins the list. Rules: the amount (given, at least 200, at most the balance) and
 * the fields each type requires.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {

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
    public void invoicesOfEachTypeAreAppliedForAndLowerTheBalance() {
        MineTab tab = MineTab.open();
        InvoicesManagerActivity manager = tab.tap(R.id.rl_item3, InvoicesManagerActivity.class);
        // 4023 − (2999 + 300) = 724.
        MemberSteps.shows(manager, R.id.tv_totalMoney, "724.00"); // 4023 paid, 2999 + 300 invoiced
        // Four invoices before any application; seven afterwards.
        RecyclerView list = MemberSteps.rows(manager, R.id.xrv, 4);
        // Row 0 is the newest invoice, which is still being issued.
        assertEquals("开票中", Screens.textOf(MemberSteps.row(list, 0), R.id.tv_status));
        Screens.click(MemberSteps.row(list, 2).findViewById(R.id.ll_detail));
        InvoicesDetailActivity detail = MemberSteps.open(InvoicesDetailActivity.class).get();
        // Row 2 is an issued electronic invoice whose detail shows its invoice code.
        assertEquals("电子发票开票成功", Screens.textOf(detail, R.id.title));
        assertEquals("33001900000012345", Screens.textOf(detail, R.id.tv_invoicecode));
        detail.finish();

        InvoicesApplyActivity apply = applyScreen(manager);
        // the special VAT invoice's fields come filled from the details last used
        MemberSteps.shows(apply, R.id.et_item4, "招商银行杭州分行");
        // Sent with the type the form opens on; the tip then shows 724 − 200 = 524 available.
        submit(apply, "200");
        MemberSteps.shows(apply, R.id.tip2, "开票金额不得少于200元，当前可用524.00元");
        // tv_type1 switches to the ordinary invoice; after it 524 − 200 = 324 is available.
        Screens.click(apply, R.id.tv_type1);
        submit(apply, "200");
        MemberSteps.shows(apply, R.id.tip2, "开票金额不得少于200元，当前可用324.00元");
        // tv_type2 needs a title, so the personal invoice gets one before 300 is sent, leaving 24.
        Screens.click(apply, R.id.tv_type2);
        Screens.type(apply, R.id.et_item0, "王建国");
        submit(apply, "300");
        MemberSteps.shows(apply, R.id.tip2, "开票金额不得少于200元，当前可用24.00元");
        apply.finish();

        // The manager does not follow changes made on the apply screen until it is resumed.
        resumed(manager);
        MemberSteps.shows(manager, R.id.tv_totalMoney, "24.00");
        list = MemberSteps.rows(manager, R.id.xrv, 7);
        // The list is newest first, so the last applied type, the personal invoice, comes first.
        assertEquals("个人发票", Screens.textOf(MemberSteps.row(list, 0), R.id.tv_type));
        assertEquals("普通发票", Screens.textOf(MemberSteps.row(list, 1), R.id.tv_type));
        assertEquals("专用发票", Screens.textOf(MemberSteps.row(list, 2), R.id.tv_type));
        assertEquals("¥300.00", Screens.textOf(MemberSteps.row(list, 0), R.id.tv_money));
    }

    @Test
    public void theAmountAndEachTypesFieldsAreChecked() {
        MineTab tab = MineTab.open();
        InvoicesManagerActivity manager = tab.tap(R.id.rl_item3, InvoicesManagerActivity.class);
        InvoicesApplyActivity apply = applyScreen(manager);
        MemberSteps.shows(apply, R.id.et_item4, "招商银行杭州分行");
        // The amount is checked first: empty, below 200, then above the 724.00 available.
        refused(apply, "", "请输入开票金额");
        refused(apply, "150", "开票金额小于200");
        refused(apply, "800", "开票金额大于可开票金额");
        // With a valid amount, clearing the bank field makes the type's own check fail.
        Screens.type(apply, R.id.et_item4, "");
        refused(apply, "200", "请填写开户行");

        Screens.click(apply, R.id.tv_type1);
        // The ordinary invoice needs a tax number.
        Screens.type(apply, R.id.et_item1, "");
        refused(apply, "200", "请填写税号");

        Screens.click(apply, R.id.tv_type2);
        Screens.type(apply, R.id.et_item6, "");
        Screens.type(apply, R.id.et_item7, "");
        // The personal invoice needs at least one of email and mobile; both are cleared here.
        refused(apply, "200", "邮箱手机号至少填写一个");
        Screens.type(apply, R.id.et_item0, "");
        refused(apply, "200", "请填写发票抬头");
        apply.finish();

        resumed(manager);
        // None of the refused applications changed the balance or the list.
        MemberSteps.shows(manager, R.id.tv_totalMoney, "724.00");
        MemberSteps.rows(manager, R.id.xrv, 4);
    }

    private static InvoicesApplyActivity applyScreen(InvoicesManagerActivity manager) {
        // tb_tv_right in the manager's toolbar opens the apply screen, whose tip is checked before
        // it is returned.
        Screens.click(manager, R.id.tb_tv_right);
        InvoicesApplyActivity apply = MemberSteps.open(InvoicesApplyActivity.class).get();
        MemberSteps.shows(apply, R.id.tip2, "开票金额不得少于200元，当前可用724.00元");
        return apply;
    }

    /** The amount confirmed in the dialog; waits for the answer. */
    private static void submit(InvoicesApplyActivity apply, String amount) {
        // Clearing earlier toasts makes the null check below mean that this click raised no check
        // message.
        ShadowToast.reset();
        Screens.type(apply, R.id.et_integral, amount);
        Screens.click(apply, R.id.tv_ok);
        // No toast means the amount passed the checks, and the confirm dialog opens instead.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        Screens.click(Screens.dialog().findViewById(R.id.tv_ok));
        Screens.waitForToast("开票成功");
    }

    private static void refused(InvoicesApplyActivity apply, String amount, String toast) {
        Screens.type(apply, R.id.et_integral, amount);
        Screens.click(apply, R.id.tv_ok);
        // The message is read right after the click without waiting, so it must appear on the
        // click itself.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** The manager again after the screen above it finished: it reloads on resume. */
    private static void resumed(InvoicesManagerActivity manager) {
        // Called directly because only the activity is held and not its controller; settle lets
        // the reload finish.
        manager.onResume();
        Screens.settle();
    }
}
