/*
 * Each test signs in and hosts ServiceBuyActivity over MainActivity, the third with a wanted type
 * in its intent. The `confirm` helper waits for the service list, taps 购买 on row 1 and opens
 * BuyServiceConfirmActivity. `usePoints` ticks the points box, opens the input, types a count and
 * applies it. The first test follows the price through points and the add-on, pays, then resumes
 * the list to open its service orders. The third drains every started activity and checks that
 * none is the confirmation.
 */
package com.velnerel.autoparts.mine;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: the second purchase flow (ServiceBuyActivity, started from its intent): a service with its
 * recommended add-on, points taken off at 100 = 1 yuan; paying creates the order, the Alipay
 * stand-in answers unpaid and the order stays unpaid in the service orders. Points go in whole
 * hundreds.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceBuyTest {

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
    public void aServiceWithItsAddOnAndPointsIsOrderedAndStaysUnpaid() {
        ActivityController<MainActivity> main = MemberSteps.signedIn();
        ActivityController<ServiceBuyActivity> list = MemberSteps.host(main, ServiceBuyActivity.class, null);
        BuyServiceConfirmActivity confirm = confirm(list);
        assertEquals("VIN查询10次(10次)", Screens.textOf(confirm, R.id.tv_service_name));
        Screens.text(confirm.findViewById(R.id.ll_recommed), "品牌件查询包月（￥79.00）");
        // Worked price: the service plus the ticked ¥79.00 add-on make ¥104.00, so the service
        // alone is ¥25.00.
        assertEquals("应付金额：￥104.00", Screens.textOf(confirm, R.id.tv_payMoney));

        usePoints(confirm, "100");
        assertEquals("已选100积分可抵现1元", Screens.textOf(confirm, R.id.tv_integral_tip));
        // 100 points take ¥1 off: 104.00 becomes 103.00.
        assertEquals("应付金额：￥103.00", Screens.textOf(confirm, R.id.tv_payMoney));
        Screens.click(confirm.findViewById(R.id.ll_recommed).findViewById(R.id.rl_root));
        // Tapping the add-on row unticks it with the points still applied: 103.00 - 79.00 leaves
        // 24.00.
        assertEquals("应付金额：￥24.00", Screens.textOf(confirm, R.id.tv_payMoney));

        Screens.click(confirm, R.id.tv_pay);
        // Paying creates the order; the payment answer is unpaid, which the screen reports with a
        // failure toast.
        Screens.waitForToast("支付失败");

        confirm.finish();
        // The list is resumed so its 服务订单 entry can be tapped, then paused as the orders screen
        // opens over it.
        list.resume();
        Screens.tap(list.get().getWindow().getDecorView(), "服务订单");
        list.pause();
        ServiceOrderActivity orders = MemberSteps.open(ServiceOrderActivity.class).get();
        View first = MemberSteps.row(MemberSteps.rows(orders, R.id.xrv, 5), 0);
        // The new order is first among the rows and carries the 24.00 worked out above.
        Screens.text(first, "支付金额：24.00");
    }

    @Test
    public void pointsThatAreNotWholeHundredsAreNotTaken() {
        ActivityController<MainActivity> main = MemberSteps.signedIn();
        BuyServiceConfirmActivity confirm = confirm(MemberSteps.host(main, ServiceBuyActivity.class, null));
        usePoints(confirm, "50");
        assertEquals("请输入100的整数倍", ShadowToast.getTextOfLatestToast());
        // The refused 50 is not taken. The tip still shows the member's 120 points worth 1 yuan,
        // since only the whole hundred counts: 120 gives one hundred, one yuan.
        assertEquals("已选120积分可抵现1元", Screens.textOf(confirm, R.id.tv_integral_tip));
    }

    @Test
    public void aWantedTypeThatIsNotOnSaleOpensNoConfirmation() {
        ActivityController<MainActivity> main = MemberSteps.signedIn();
        ActivityController<ServiceBuyActivity> list = MemberSteps.host(main, ServiceBuyActivity.class,
                new Intent().putExtra("type", 6));
        // the stand-in sells types 1, 2 and 7 only: the list shows, and no service is picked
        MemberSteps.rows(list.get(), R.id.rv, 10);
        // Every started intent is taken off the queue, so a confirmation started anywhere in it,
        // not only first, fails the test.
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertNotEquals(new ComponentName(RuntimeEnvironment.getApplication(), BuyServiceConfirmActivity.class),
                    started.getComponent());
        }
    }

    /** Taps 购买 on the first service of the list and opens its confirmation. */
    private static BuyServiceConfirmActivity confirm(ActivityController<ServiceBuyActivity> list) {
        // The list must reach 10 rows before a row is tapped, so the tap lands on loaded data.
        MemberSteps.rows(list.get(), R.id.rv, 10);
        Screens.click(MemberSteps.row(list.get().<android.support.v7.widget.RecyclerView>findViewById(R.id.rv), 1)
                .findViewById(R.id.tv_buy));
        // The list is paused as leaving it would do; the confirmation started by the tap is then
        // opened and settled before its prices are read.
        list.pause();
        BuyServiceConfirmActivity confirm = MemberSteps.open(BuyServiceConfirmActivity.class).get();
        Screens.settle();
        return confirm;
    }

    /** Ticks the points box and types how many points to use. */
    private static void usePoints(BuyServiceConfirmActivity confirm, String points) {
        // The box is ticked before the input is opened, and tv_use applies whatever count was
        // typed into et.
        Screens.click(confirm, R.id.iv_integralSelect);
        Screens.click(confirm, R.id.iv_input);
        Screens.type(confirm, R.id.et, points);
        Screens.click(confirm, R.id.tv_use);
    }
}
