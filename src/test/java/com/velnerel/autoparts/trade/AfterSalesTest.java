/*
 * Tests after-sales requests against the shared backend, reset before each test so that tab counts
 * such as 待处理(3) start from known data. The first test goes from the order list through the order
 * detail to the apply screen, then builds the request list directly and walks its tabs, paging,
 * cancel and detail. The second checks that a raw touch on a list row, not a click call, opens the
 * matching detail.
 */
package com.velnerel.autoparts.trade;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job: after-sales: applied for from a paid order's good (ApplayReturnsActivity), where a reason
 * is required; the requests by state with paging (host-started ShopReturnsActivity), cancel of a
 * pending one, and a request's detail (ShopReturnDetailActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesTest {

    /**
     * Set once in startServer and reset before each test.
     */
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
    public void applyWithAReasonListPageCancelAndDetail() {
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);
        // The 待发货 tab holds a single order, and its row opens the detail that offers 申请售后.
        ShopOrderActvity orders = OrdersTest.orders();
        RecyclerView list = orders.findViewById(R.id.xrv);
        Screens.tap(orders.findViewById(R.id.scv), "待发货(1)");
        Screens.rowsAndFooter(list, 1);
        Screens.click(Screens.row(list, 0).findViewById(R.id.ll_root));
        OrderDetailActivity detail = Screens.open(OrderDetailActivity.class).get();
        Screens.settle();
        Screens.tap(detail.getWindow().getDecorView(), "申请售后");
        ApplayReturnsActivity apply = Screens.open(ApplayReturnsActivity.class).get();
        // Submitting with an empty reason is refused with a tip. The same screen then succeeds
        // once a reason is typed, and finishes.
        Screens.click(apply, R.id.tv_submit);
        Screens.waitForToast("请输入申请原因");
        ((TextView) apply.findViewById(R.id.et_txt)).setText("尺寸不符");
        Screens.click(apply, R.id.tv_submit);
        Screens.waitForToast("申请成功！");
        assertTrue(apply.isFinishing());

        // Built directly with a plain intent rather than reached through another screen.
        Activity returns = Robolectric.buildActivity(ShopReturnsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopReturnsActivity.class)).setup().get();
        View tabs = returns.findViewById(R.id.scv);
        RecyclerView rv = returns.findViewById(R.id.xrv);
        // The all-states first page is 10 rows plus the footer. Fetching row 10 and reporting an
        // idle scroll loads page two, 12 rows in all.
        Screens.rowsAndFooter(rv, 10);
        Screens.row(rv, 10);
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Screens.rowsAndFooter(rv, 12);

        // Cancelling the first of the 3 pending requests after the dialog's OK leaves 2 pending
        // rows, and the cancelled tab now reads 5.
        Screens.tap(tabs, "待处理(3)");
        Screens.rowsAndFooter(rv, 3);
        Screens.text(Screens.row(rv, 0), "机油滤芯");
        Screens.click(Screens.row(rv, 0).findViewById(R.id.tv_cancel));
        Screens.click(Screens.dialog().findViewById(R.id.tv_ok));
        Screens.text(tabs, "已取消(5)");
        Screens.rowsAndFooter(rv, 2);

        Screens.tap(tabs, "处理中(2)");
        Screens.text(rv, "处理中");
        // The first in-process request opens its detail, which shows its own description.
        Screens.click(Screens.row(rv, 0).findViewById(R.id.ll_root));
        ShopReturnDetailActivity item = Screens.open(ShopReturnDetailActivity.class).get();
        Screens.settle();
        Screens.text(item.getWindow().getDecorView(), "申请说明：发错货");
    }

    @Test
    public void aTouchOnAnAfterSalesRowOpensItsDetail() {
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);
        Activity returns = Robolectric.buildActivity(ShopReturnsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopReturnsActivity.class)).setup().get();
        RecyclerView rv = returns.findViewById(R.id.xrv);
        Screens.rowsAndFooter(rv, 10);
        View row = Screens.row(rv, 0);
        String name = Screens.textOf(row, R.id.tv_name), oe = Screens.textOf(row, R.id.tv_oe);
        // getLocationOnScreen fills x then y. The touch goes to the row's horizontal centre and 20
        // pixels below its top, within its upper part.
        int[] at = new int[2];
        row.getLocationOnScreen(at);
        float x = at[0] + row.getWidth() / 2f, y = at[1] + 20;
        // Dispatched from the decor view so that it travels the normal touch path down to the row.
        Screens.touch(returns.getWindow().getDecorView(), x, y);
        ShopReturnDetailActivity detail = Screens.open(ShopReturnDetailActivity.class).get();
        Screens.settle();
        // The detail must show the touched row's name and OE text, which proves the touch picked
        // that row.
        assertEquals(name, Screens.textOf(detail, R.id.tv_name));
        assertEquals(oe, Screens.textOf(detail, R.id.tv_oe));
    }
}
