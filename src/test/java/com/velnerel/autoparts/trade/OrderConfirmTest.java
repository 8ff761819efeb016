/*
 * Covers order confirmation, order creation and the hand-off to checkout against the shared
 * backend, which is reset before each test together with AppConfig.mall. Each test fills the cart
 * with Trades.addToCart, submits it and drives the confirmation that opens. Side screens such as
 * the address list are reached with Screens.open, and the confirmation is paused and resumed
 * around them so that it reloads. A seller's confirmation goes through BackendServer.confirmOrder,
 * after which the order detail is paused and resumed to refresh. Results are checked on the order
 * list, the detail, the pay screen, or directly through the API.
 */
package com.velnerel.autoparts.trade;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.login.AreaSelectDialog;
import com.velnerel.autoparts.mine.AddrAddActivity;
import com.velnerel.autoparts.mine.AddrManagerActivity;
import com.velnerel.autoparts.order.PartLists;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job: order confirmation (OrderConfirmActivity from the cart): the default address or one picked
 * from the address list, invoice, delivery and memo per company with the total recomputed, pay
 * type; submitting makes the orders, which the order list shows. Once the seller confirms one (the
 * stand-in's confirm command), it is to pay: its detail opens the checkout, and it stays unpaid.
 * Any member can: one without an address adds it from the confirmation, and checkout offers its ways.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest {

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
        // as at a fresh start: sign-in alone must bring the member's current mall, which checkout reads
        AppConfig.mall = null;
    }

    /** The company block of the confirmation showing the company's name. */
    private static View company(OrderConfirmActivity confirm, String name) {
        ViewGroup container = confirm.findViewById(R.id.ll_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            View v = container.getChildAt(i);
            if (name.equals(((TextView) v.findViewById(R.id.tv_companyName)).getText().toString())) return v;
        }
        throw new AssertionError("no company " + name);
    }

    @Test
    public void addressTermsPerCompanyAndSubmitMakeTheOrders() {
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);
        // Two goods from two companies, 3 in all, totalling 167.00 before any invoice choice.
        Trades.addToCart(server, new int[]{1, 1, 2}, new int[]{4, 402, 1});
        ShopCarActivity cart = Trades.cart();
        Screens.text(cart.getWindow().getDecorView(), "已选3件商品");
        Screens.click(cart, R.id.tv_submit);
        ActivityController<OrderConfirmActivity> controller = Screens.open(OrderConfirmActivity.class);
        OrderConfirmActivity confirm = controller.get();
        View root = confirm.getWindow().getDecorView();
        Screens.settle();
        // With no pick yet, the confirmation shows the member's default address.
        assertEquals("王工", ((TextView) confirm.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("共3件商品，总计：￥167.00", ((TextView) confirm.findViewById(R.id.tv_tip)).getText().toString());

        Screens.click(confirm, R.id.rl_addr);
        AddrManagerActivity addresses = Screens.open(AddrManagerActivity.class).get();
        RecyclerView rv = addresses.findViewById(R.id.rv);
        // Picking 刘师傅 finishes the list. Pausing and resuming the confirmation then plays the
        // return to it, so it shows the picked address.
        Screens.tap(rv, "刘师傅");
        assertTrue(addresses.isFinishing());
        controller.pause().resume();
        Screens.text(root, "刘师傅");

        // the untaxed offer with an invoice: its price with tax, 91 x 1.07
        View offer = company(confirm, "宁波顺达汽配");
        Screens.click(offer.findViewById(R.id.tv_invoice1));
        // The invoice adds 91 x 0.07 = 6.37, so 167.00 + 6.37 = 173.37.
        Screens.text(root, "共3件商品，总计：￥173.37");
        View stock = company(confirm, "杭州众联汽配");
        Screens.click(stock.findViewById(R.id.tv_invoice0));
        Screens.click(stock.findViewById(R.id.tv_wuliu2));
        ((TextView) stock.findViewById(R.id.et_beizhu)).setText("下午送");
        Screens.click(confirm, R.id.tv_paytype0);
        // Online pay is refused with a tip.
        Screens.waitForToast("暂不支持在线支付");

        Screens.click(confirm, R.id.tv_ok);
        // The first submit fails because only the stock company has a delivery chosen. Choosing
        // one for the offer lets the second submit through.
        Screens.waitForToast("请选择配送方式");
        Screens.click(offer.findViewById(R.id.tv_wuliu1));
        Screens.click(confirm, R.id.tv_ok);
        // The two new orders appear newest first, with the stock company's on top. The tab reads 3
        // because the member already had one order waiting.
        ShopOrderActvity orders = Screens.open(ShopOrderActvity.class).get();
        Screens.settle();
        RecyclerView list = orders.findViewById(R.id.xrv);
        View newest = Screens.row(list, 0);
        assertEquals("杭州众联汽配", ((TextView) newest.findViewById(R.id.tv_companyName)).getText().toString());
        assertEquals("待确认", ((TextView) newest.findViewById(R.id.tv_state)).getText().toString());
        View next = Screens.row(list, 1);
        assertEquals("宁波顺达汽配", ((TextView) next.findViewById(R.id.tv_companyName)).getText().toString());
        Screens.text(orders.findViewById(R.id.scv), "待确认(3)");

        Screens.click(newest.findViewById(R.id.ll_root));
        ActivityController<OrderDetailActivity> detail = Screens.open(OrderDetailActivity.class);
        Screens.settle();
        assertEquals("待确认", Screens.textOf(detail.get(), R.id.tv_state));
        // An order waiting for confirmation offers no after-sales button.
        assertFalse(detail.get().findViewById(R.id.tv_sqsh).isShown());
        String sn = Screens.textOf(detail.get(), R.id.tv_info0).replace("订单编号：", "");
        // confirmOrder returns true when the backend found that order for that member, and the
        // detail reloads on resume.
        assertTrue(server.confirmOrder(Screens.MOBILE, sn));
        detail.pause().resume();
        Screens.text(detail.get().getWindow().getDecorView(), "商家已确认，请尽快完成付款");
        Screens.click(detail.get().tvOk);
        PayActivity pay = Screens.open(PayActivity.class).get();
        assertEquals("订单编号：" + sn, Screens.textOf(pay, R.id.tv_orderNo));
        // Leaving the pay screen without paying and reloading the detail shows the order still to
        // pay.
        pay.finish();
        detail.pause().resume();
        Screens.settle();
        assertEquals("待付款", Screens.textOf(detail.get(), R.id.tv_state));
    }

    @Test
    public void anotherMemberOrdersAndCheckoutOffersItsWays() {
        // A second account that has no address, which the confirmation then shows as the
        // empty-address block.
        Screens.signIn(Screens.launch(), "13800000005", "pass3003");
        Trades.addToCart(server, new int[]{1, 1, 2});
        ShopCarActivity cart = Trades.cart();
        Screens.click(cart, R.id.tv_submit);
        ActivityController<OrderConfirmActivity> controller = Screens.open(OrderConfirmActivity.class);
        Screens.settle();
        Screens.click(controller.get(), R.id.ll_addr_empty);
        // The confirmation is paused while the address is added and resumed afterwards, so it
        // reloads with the new address.
        controller.pause();
        AddrAddActivity add = Screens.open(AddrAddActivity.class).get();
        Screens.type(add, R.id.et_name, "赵师傅");
        Screens.type(add, R.id.et_phone, "13800000005");
        Screens.click(add, R.id.ll_area);
        AreaSelectDialog area = (AreaSelectDialog) Screens.dialog();
        // Lets the area dialog load its data before its OK is pressed.
        Screens.settle();
        Screens.click(area.findViewById(R.id.tv_ok));
        Screens.type(add, R.id.et_addrDetail, "天目山路20号");
        Screens.click(add, R.id.tv_save);
        Screens.waitForToast("添加成功");
        controller.resume();
        Screens.settle();
        View stock = company(controller.get(), "杭州众联汽配");
        Screens.click(stock.findViewById(R.id.tv_invoice0));
        Screens.click(stock.findViewById(R.id.tv_wuliu1));
        Screens.click(controller.get(), R.id.tv_ok);

        ShopOrderActvity orders = Screens.open(ShopOrderActvity.class).get();
        Screens.settle();
        Screens.click(Screens.row((RecyclerView) orders.findViewById(R.id.xrv), 0).findViewById(R.id.ll_root));
        ActivityController<OrderDetailActivity> detail = Screens.open(OrderDetailActivity.class);
        Screens.settle();
        String sn = Screens.textOf(detail.get(), R.id.tv_info0).replace("订单编号：", "");
        assertTrue(server.confirmOrder("13800000005", sn));
        detail.pause().resume();
        Screens.settle();
        Screens.click(detail.get().tvOk);
        PayActivity pay = Screens.open(PayActivity.class).get();
        Screens.settle();
        // This member's checkout shows both the UnionPay and the add-card options.
        assertTrue(pay.findViewById(R.id.tv_yinlian).isShown() && pay.findViewById(R.id.tv_addcard).isShown());
        Screens.click(pay, R.id.tv_guazhang);
        Screens.settle();
        // no credit account yet: it offers the application
        assertTrue(pay.findViewById(R.id.tv_apply).isShown());
    }

    @Test
    public void addressesDeletedMeanwhileLeaveNoAddressToOrderTo() {
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);
        Trades.addToCart(server, new int[]{1, 1, 2});
        Screens.click(Trades.cart(), R.id.tv_submit);
        ActivityController<OrderConfirmActivity> controller = Screens.open(OrderConfirmActivity.class);
        OrderConfirmActivity confirm = controller.get();
        Screens.settle();
        assertEquals("王工", Screens.textOf(confirm, R.id.tv_name));

        // the address list, opened from the confirmation, deletes both of the member's addresses
        Screens.click(confirm, R.id.rl_addr);
        controller.pause();
        ActivityController<AddrManagerActivity> manager = Screens.open(AddrManagerActivity.class);
        // Each pass deletes the first address through its edit screen. The manager is paused so
        // that its resume reloads the list, which must then hold one fewer, and the toast is reset
        // so that the wait sees the new 删除成功.
        for (int left = 2; left > 0; left--) {
            Screens.settle();
            RecyclerView rv = manager.get().findViewById(R.id.rv);
            assertEquals(left, rv.getAdapter().getItemCount());
            Screens.click(Screens.row(rv, 0).findViewById(R.id.iv_edit));
            manager.pause();
            ShadowToast.reset();
            Screens.click(Screens.open(AddrAddActivity.class).get(), R.id.tb_tv_right);
            Screens.waitForToast("删除成功");
            manager.resume();
        }
        manager.get().finish();
        controller.resume();
        Screens.settle();
        // With both addresses gone, the resumed confirmation shows the empty-address block, and
        // submit is refused.
        assertTrue(confirm.findViewById(R.id.ll_addr_empty).isShown());

        Screens.click(confirm, R.id.tv_ok);
        Screens.waitForToast("请完善收货人信息");
        Screens.settle();
        // no order made: the member's one order waiting for confirmation is still the only one
        String orders = PartLists.send(server, "GET", "/api/shop/order/list?state=1", null);
        assertTrue(orders, orders.contains("{\"state\":1,\"count\":1}"));
    }
}
