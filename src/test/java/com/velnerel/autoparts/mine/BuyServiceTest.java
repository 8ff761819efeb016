/*
 * Drives BuyServiceActivity under Robolectric against a BackendServer reset before each test,
 * reaching it from MineTab's buy button or from the part search screen. The total in tv_money is
 * checked for fixed packages and for a custom count. Each purchase is then paid through a dialog
 * in which ll_wx switches to WeChat. The unpaid runs check that owned services and counts stay as
 * before. The paid run turns on AlipaySwitch and the server's confirmPayments, then waits for a
 * fourth service on the tab.
 */
package com.velnerel.autoparts.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.AlipaySwitch;
import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.pay.PayResultActivity;
import com.velnerel.autoparts.product.BlurSearchFragment;
import com.velnerel.autoparts.product.PriceSearchActivity;
import com.velnerel.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/**
 * Job: buying a service (我的 -> 购买服务, or the search screen's offer): the notice, a tab per service type, the price of the
 * picked service times the count; paying creates an order, the Alipay stand-in answers unpaid and
 * nothing is granted. Under the tests' switches (Alipay and the server paid) the order is polled
 * to paid, PayResultActivity shows success and the member owns the service.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyServiceTest {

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
    public void unpaidAgain() {
        // Runs after every test so the paid switch set by one test cannot carry into the next.
        AlipaySwitch.paid(false);
        MemberSteps.closeAll();
    }

    @Test
    public void anUnpaidPurchaseCreatesAnOrderAndLeavesTheServicesUnchanged() {
        MineTab tab = MineTab.open();
        // Three owned services at the start, the baseline the unpaid tests check again.
        assertEquals(3, ((LinearLayout) tab.view(R.id.ll_mservice)).getChildCount());
        BuyServiceActivity buy = tab.tap(R.id.tv_buy, BuyServiceActivity.class);
        MemberSteps.shows(buy, R.id.mtv, "新用户首次购买VIN查询次数享八折优惠，品牌件查询包季限时特价");
        View root = buy.getWindow().getDecorView();
        Screens.text(root, "组合包");
        Screens.text(root, "品牌件查询");

        Screens.tap(root, "VIN查询10次");
        assertEquals("25.00", Screens.textOf(buy, R.id.tv_money)); // min(25, 30) x 1
        // The custom row is the label's parent, which also holds the count field et.
        View custom = (View) Screens.text(root, "自定义购买次数").getParent();
        Screens.tap(root, "自定义购买次数");
        ((TextView) custom.findViewById(R.id.et)).setText("4");
        assertEquals("10.00", Screens.textOf(buy, R.id.tv_money)); // min(2.5, 3) x 4

        Screens.click(buy, R.id.tv_pay);
        // The pay dialog repeats the screen's total before anything is paid.
        assertEquals("10.00", ((TextView) Screens.dialog().findViewById(R.id.tv_money)).getText().toString());
        Screens.click(Screens.dialog().findViewById(R.id.tv_pay));
        // The payment fails, yet the order exists, as the order list further down shows.
        Screens.waitForToast("支付失败");

        buy.finish();
        tab.back();
        // The VIN query count stays at 35 and the services at three, so nothing was granted.
        assertEquals(35, AppState.currentUser.getVinQueryCount());
        assertEquals(3, ((LinearLayout) tab.view(R.id.ll_mservice)).getChildCount());
        ServiceOrderActivity orders = tab.tap(R.id.rl_item1, ServiceOrderActivity.class);
        // the new order first, as created and unpaid, above the three of the data file (and the footer)
        Screens.text(MemberSteps.row(MemberSteps.rows(orders, R.id.xrv, 5), 0), "支付金额：10.00");
    }

    @Test
    public void theSearchScreenOpensItWithTheFirstBrandPartServicePicked() {
        ActivityController<MainActivity> main = MemberSteps.signedIn();
        Screens.click(main.get(), R.id.tv_home);
        Screens.click(main.get(), R.id.tv_partsearch);
        main.pause();
        PriceSearchActivity search = MemberSteps.open(PriceSearchActivity.class).get();
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            // Only the BlurSearchFragment among the search screen's fragments has its tv_extern
            // tapped, which starts BuyServiceActivity.
            if (f instanceof BlurSearchFragment) Screens.click(f.getView().findViewById(R.id.tv_extern));
        }
        Intent extern = Screens.started(BuyServiceActivity.class);
        // Built from the very intent the search screen started, so that intent alone decides which
        // service is picked.
        BuyServiceActivity buy = Robolectric.buildActivity(BuyServiceActivity.class, extern).setup().get();
        MemberSteps.shows(buy, R.id.tv_money, "79.00"); // 品牌件查询包月, on the 品牌件查询 tab
        // Index 2 is the third tab, 品牌件查询.
        assertEquals(2, ((ViewPager) buy.findViewById(R.id.vp)).getCurrentItem());
        buy.finish();
    }

    @Test
    public void aCustomCountLeftEmptyIsRefusedByTheServer() {
        MineTab tab = MineTab.open();
        BuyServiceActivity buy = tab.tap(R.id.tv_buy, BuyServiceActivity.class);
        Screens.tap(buy.getWindow().getDecorView(), "自定义购买次数");
        // An empty count totals 0.00. The screen still sends it, and the server's answer is the
        // refusal.
        assertEquals("0.00", Screens.textOf(buy, R.id.tv_money));
        Screens.click(buy, R.id.tv_pay);
        Screens.click(Screens.dialog().findViewById(R.id.tv_pay));
        Screens.waitForToast("请选择购买数量");
    }

    @Test
    public void aWeChatPaymentStopsAtTheMissingWeChatApp() {
        MineTab tab = MineTab.open();
        BuyServiceActivity buy = tab.tap(R.id.tv_buy, BuyServiceActivity.class);
        Screens.tap(buy.getWindow().getDecorView(), "德系品牌包月");
        assertEquals("168.00", Screens.textOf(buy, R.id.tv_money));
        Screens.click(buy, R.id.tv_pay);
        // ll_wx switches the dialog to WeChat, which ends in 未安装微信 because no WeChat app is
        // installed.
        Screens.click(Screens.dialog().findViewById(R.id.ll_wx));
        Screens.click(Screens.dialog().findViewById(R.id.tv_pay));
        Screens.waitForToast("未安装微信");

        buy.finish();
        tab.back();
        assertEquals(3, ((LinearLayout) tab.view(R.id.ll_mservice)).getChildCount());
    }

    @Test
    public void aPaidPurchaseEndsInThePaidResultAndTheServiceIsOwned() {
        AlipaySwitch.paid(true);
        // Both switches are needed: AlipaySwitch reports the payment as made, and confirmPayments
        // lets the server mark the order paid.
        server.services().confirmPayments = true;
        MineTab tab = MineTab.open();
        BuyServiceActivity buy = tab.tap(R.id.tv_buy, BuyServiceActivity.class);
        Screens.tap(buy.getWindow().getDecorView(), "品牌件查询包月");
        assertEquals("79.00", Screens.textOf(buy, R.id.tv_money));
        Screens.click(buy, R.id.tv_pay);
        Screens.click(Screens.dialog().findViewById(R.id.tv_pay));

        PayResultActivity result = MemberSteps.open(PayResultActivity.class).get();
        assertEquals("支付成功", Screens.textOf(result, R.id.tv_tip));
        assertEquals("¥79.00", Screens.textOf(result, R.id.tv_paymoney));

        result.finish();
        buy.finish();
        tab.back();
        final LinearLayout services = (LinearLayout) tab.view(R.id.ll_mservice);
        // The tab reloads its services asynchronously. Four children means the bought service
        // joined the three.
        Screens.waitFor("the services reloaded", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return services.getChildCount() == 4;
            }
        });
        Screens.text(tab.view(R.id.ll_mservice), "品牌件查询包月");
    }
}
