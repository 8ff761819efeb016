/*
 * Opens the Mine tab, taps the service orders row and reads a list of three orders plus a footer.
 * Row 1's see button opens ServiceOrderDetailActivity, which is checked and finished. Row 0's
 * delete then goes to the backend, and the shared server is reset before each test so the three
 * orders are there again.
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

import static org.junit.Assert.assertEquals;

/**
 * Job: service orders (我的 -> 服务订单): the list, an order's detail, and a delete that leaves
 * the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrdersTest {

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
    public void anOrderIsSeenInDetailAndDeleted() {
        MineTab tab = MineTab.open();
        ServiceOrderActivity orders = tab.tap(R.id.rl_item1, ServiceOrderActivity.class);
        RecyclerView list = MemberSteps.rows(orders, R.id.xrv, 4); // three and the footer
        // Row 0 is order …0002. After it is deleted the list has 3 rows, two orders and the
        // footer, with order …0001 first.
        assertEquals("订单号：201903020920000002", Screens.textOf(MemberSteps.row(list, 0), R.id.tv_orderno));

        // Row 1 is the annual VIN package, paid by Alipay at 2999.00, as the detail shows.
        Screens.click(MemberSteps.row(list, 1).findViewById(R.id.tv_see));
        ServiceOrderDetailActivity detail = MemberSteps.open(ServiceOrderDetailActivity.class).get();
        assertEquals("VIN查询包年", Screens.textOf(detail, R.id.tv_name));
        assertEquals("支付宝", Screens.textOf(detail, R.id.tv_ordertype));
        assertEquals("2999.00", Screens.textOf(detail, R.id.tv_ordermoney));
        // The detail is finished so the orders list is on top again for the delete.
        detail.finish();

        Screens.click(MemberSteps.row(list, 0).findViewById(R.id.tv_del));
        // The toast is awaited before counting rows again, since the list reloads only after the
        // delete answers.
        Screens.waitForToast("删除成功");
        list = MemberSteps.rows(orders, R.id.xrv, 3);
        assertEquals("订单号：201903020915000001", Screens.textOf(MemberSteps.row(list, 0), R.id.tv_orderno));
    }
}
