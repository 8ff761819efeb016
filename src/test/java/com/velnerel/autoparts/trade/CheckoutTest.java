package com.velnerel.autoparts.trade;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.mine.PwdChangeActivity;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Job: checkout (PayActivity from an order to pay): a bound card, the SMS code checked, then the
 * status polled; as no payment is confirmed, polling ends in the no-result dialog and the order
 * stays to pay. The credit path asks a main account without a payment password to set one, and
 * once it is set there, for it.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
    }

    @Before
    public void resetServer() {
        server.reset();
        // as at a fresh start: sign-in alone must bring the member's current mall, which checkout reads
        AppConfig.mall = null;
    }

    /** The checkout of the newest order to pay, from the order list's pay button. */
    private static ActivityController<PayActivity> checkout(ShopOrderActvity orders) {
        RecyclerView list = orders.findViewById(R.id.xrv);
        Screens.tap(orders.findViewById(R.id.scv), "待付款(2)");
        Screens.waitFor("the orders to pay", () -> list.getAdapter().getItemCount() == 3);
        Screens.click(Screens.row(list, 0).findViewById(R.id.tv_ok));
        ActivityController<PayActivity> pay = Screens.open(PayActivity.class);
        Screens.settle();
        return pay;
    }

    @Test
    public void aCardPaymentIsCheckedButStaysUnpaid() throws InterruptedException {
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);
        ShopOrderActvity orders = OrdersTest.orders();
        PayActivity pay = checkout(orders).get();
        final android.view.ViewGroup cards = pay.findViewById(R.id.ll_cards);
        Screens.waitFor("the bound cards", () -> cards.getChildCount() == 2);

        Screens.click(pay, R.id.tv_pay);
        Screens.waitForToast("发送成功");
        Dialog verify = Screens.dialog();
        ((TextView) verify.findViewById(R.id.et_code)).setText(server.lastCode(Screens.MOBILE));
        Screens.click(verify.findViewById(R.id.tv_ok));
        // six status loads a second apart, on the clock (longer than Screens.waitFor waits)
        long end = System.currentTimeMillis() + 30000;
        while (!"暂未获取到支付结果".equals(title()) && System.currentTimeMillis() < end) {
            Screens.idle();
            Thread.sleep(20);
        }
        assertEquals("暂未获取到支付结果", title());

        Screens.click(Screens.dialog().findViewById(R.id.tv_ok));
        orders = OrdersTest.orders();
        Screens.text(orders.findViewById(R.id.scv), "待付款(2)");
    }

    @Test
    public void creditAsksAMainAccountWithoutPaymentPasswordToSetOneThenForIt() {
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);
        ActivityController<PayActivity> checkout = checkout(OrdersTest.orders());
        PayActivity pay = checkout.get();
        Screens.click(pay, R.id.tv_guazhang);
        Screens.settle();
        Screens.text(pay.getWindow().getDecorView(), "可用额度：￥15889.50");
        // under 挂账支付 the bank cards are not offered
        assertFalse(pay.findViewById(R.id.tv_addcard).isShown());
        Screens.click(pay, R.id.tv_pay);
        Dialog tip = Screens.dialog();
        assertEquals("您暂未设置支付密码，请设置后再使用挂账支付功能", ((TextView) tip.findViewById(R.id.tv_title)).getText().toString());
        Screens.click(tip.findViewById(R.id.tv_ok));
        checkout.pause();
        ActivityController<PwdChangeActivity> set = Screens.open(PwdChangeActivity.class);
        assertEquals(2, set.getIntent().getIntExtra("type", 0));
        Screens.click(set.get(), R.id.tv_send);
        Screens.settle();
        Screens.type(set.get(), R.id.et_code, server.lastCode(Screens.MOBILE));
        Screens.type(set.get(), R.id.et_pwd, "246810");
        Screens.type(set.get(), R.id.et_pwd2, "246810");
        Screens.click(set.get(), R.id.tv_save);
        Screens.waitForToast("修改成功");

        // back on the pay screen, 立即支付 under 挂账 asks for the password just set
        checkout.resume();
        Screens.settle();
        Screens.click(pay, R.id.tv_pay);
        assertEquals("请输入支付密码", ((TextView) Screens.dialog().findViewById(R.id.tv_title)).getText().toString());
    }

    private static String title() {
        Dialog d = ShadowDialog.getLatestDialog();
        View t = d == null || !d.isShowing() ? null : d.findViewById(R.id.tv_title);
        return t instanceof TextView ? ((TextView) t).getText().toString() : null;
    }
}
