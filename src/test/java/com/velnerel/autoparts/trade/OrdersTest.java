/*
 * Drives the orders list and order detail screens under Robolectric against one in-process
 * BackendServer, which is fetched once per class and reset before each test. Each test signs in,
 * then builds the orders screen through orders(). It then works the state tabs, whose labels carry
 * a count in parentheses, and checks those counts, the rows and footer of the list, and the detail
 * screen opened from a row.
 */
package com.velnerel.autoparts.trade;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job: my orders and an order's detail (ShopOrderActvity, OrderDetailActivity): tabs by state with
 * their counts, paging, cancel with a reason, confirm receipt of a shipped order, the detail's
 * steps and goods; the rule that only an order to confirm or to pay can be cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Both tests share this server, and the first one cancels one order and confirms another,
     * which is why resetServer runs before each test.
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

    static ShopOrderActvity orders() {
        // The screen is built with an explicit Intent and run through setup, then settled before
        // it is returned, so callers read the list and tab counts only after Screens.settle.
        ShopOrderActvity orders = Robolectric.buildActivity(ShopOrderActvity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopOrderActvity.class)).setup().get();
        Screens.settle();
        return orders;
    }

    @Test
    public void tabsPageCancelConfirmReceiptAndDetail() {
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);
        ShopOrderActvity orders = orders();
        View tabs = orders.findViewById(R.id.scv);
        RecyclerView list = orders.findViewById(R.id.xrv);
        // The first page shows ten rows and a footer, and fetching position 10, the footer, brings
        // it into view before the scroll states are played.
        Screens.rowsAndFooter(list, 10);
        Screens.row(list, 10);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_SETTLING); // a swipe to the end reaches
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE); // the bottom at each state
        Screens.settle();
        Screens.rowsAndFooter(list, 11); // the last page once

        Screens.tap(tabs, "待确认(1)");
        Screens.rowsAndFooter(list, 1);
        Screens.click(Screens.row(list, 0).findViewById(R.id.tv_cancel));
        // Confirming with the reason field empty only shows the toast asking for a reason and
        // leaves the dialog up, which is why the dialog is fetched again below.
        Screens.click(Screens.dialog().findViewById(R.id.tv_ok));
        Screens.waitForToast("请输入取消原因");
        ((TextView) Screens.dialog().findViewById(R.id.et_txt)).setText("买错了");
        Screens.click(Screens.dialog().findViewById(R.id.tv_ok));
        // Once the cancel with reason 买错了 goes through, the cancelled tab (已取消) counts 2 and the
        // to-confirm list keeps only its footer.
        Screens.text(tabs, "已取消(2)");
        Screens.rowsAndFooter(list, 0);

        Screens.tap(tabs, "待收货(2)");
        Screens.rowsAndFooter(list, 2);
        View shipped = Screens.row(list, 0);
        // A shipped order's row offers confirm receipt (确认收货) on tv_ok, and confirming it through
        // the dialog raises completed (已完成) to 5 and leaves one row under to-receive.
        assertEquals("确认收货", Screens.textOf(shipped, R.id.tv_ok));
        Screens.click(shipped.findViewById(R.id.tv_ok));
        Screens.click(Screens.dialog().findViewById(R.id.tv_ok));
        Screens.text(tabs, "已完成(5)");
        Screens.rowsAndFooter(list, 1);

        // The remaining to-receive row opens OrderDetailActivity, which shows its good 机油格, the
        // state 待收货 and the confirm-receipt button.
        Screens.click(Screens.row(list, 0).findViewById(R.id.ll_root));
        OrderDetailActivity detail = Screens.open(OrderDetailActivity.class).get();
        Screens.settle();
        View root = detail.getWindow().getDecorView();
        Screens.text(root, "机油格");
        Screens.text(root, "待收货");
        assertEquals("确认收货", detail.tvOk.getText().toString());
        assertFalse(detail.tvState0.isShown()); // the flows open under the arrow
        Screens.click(detail.ivDetail);
        assertTrue(detail.tvState0.isShown());
    }

    @Test
    public void onlyAnOrderToConfirmOrToPayOffersCancel() {
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);
        ShopOrderActvity orders = orders();
        View tabs = orders.findViewById(R.id.scv);
        RecyclerView list = orders.findViewById(R.id.xrv);
        // The row's cancel button is VISIBLE under to-pay (待付款) and INVISIBLE under to-ship (待发货),
        // so the rule is checked from both sides.
        Screens.tap(tabs, "待付款(2)");
        Screens.rowsAndFooter(list, 2);
        assertEquals(View.VISIBLE, Screens.row(list, 0).findViewById(R.id.tv_cancel).getVisibility());
        Screens.tap(tabs, "待发货(1)");
        Screens.rowsAndFooter(list, 1);
        assertEquals(View.INVISIBLE, Screens.row(list, 0).findViewById(R.id.tv_cancel).getVisibility());

        // The to-ship order's detail must not show its cancel either, and isShown is false when
        // the view or any of its ancestors is not visible.
        Screens.click(Screens.row(list, 0).findViewById(R.id.ll_root));
        OrderDetailActivity detail = Screens.open(OrderDetailActivity.class).get();
        Screens.settle();
        assertFalse(detail.tvCancel.isShown());
    }
}
