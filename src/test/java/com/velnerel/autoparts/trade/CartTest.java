/*
 * Tests the cart against the shared backend, reset before each test. Goods are put in through
 * Trades.addToCart, and Trades.cart opens the cart screen. The checks read the selected-count
 * label, the company rows, the intent sent to OrderConfirmActivity, and toasts.
 */
package com.velnerel.autoparts.trade;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.api.entity.ShopCompany;
import com.velnerel.autoparts.api.entity.ShopGood;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: the cart (ShopCarActivity, opened by the cart icon of a good's detail): goods by company,
 * quantity, selection, delete, and submit to the order confirmation; the rule that a stock good
 * above its stock is not submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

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
    public void goodsByCompanyChangeSelectSubmitAndDelete() {
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);
        // Three entries from two companies give two company rows, and the label reports 4 goods
        // selected.
        Trades.addToCart(server, new int[]{1, 2, 2}, new int[]{1, 3, 1}, new int[]{4, 402, 1});
        final ShopCarActivity cart = Trades.cart();
        final RecyclerView rv = cart.findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        View root = cart.getWindow().getDecorView();
        Screens.text(root, "已选4件商品");

        // Plus on 机油滤芯 raises the total from 4 to 5. Tapping the 空气滤芯 row then deselects it and
        // drops the total to 4, so that row counted 1.
        Screens.click(Trades.good(cart, "机油滤芯").findViewById(R.id.iv_plus));
        Screens.text(root, "已选5件商品");
        Screens.click(Trades.good(cart, "空气滤芯").findViewById(R.id.rl_root));
        Screens.text(root, "已选4件商品");

        // The check defaults from to 1, so a missing extra fails. The datas list must hold both
        // companies, and its quantities must sum to the 4 selected.
        Screens.click(cart, R.id.tv_submit);
        Intent confirm = Screens.started(OrderConfirmActivity.class);
        assertEquals(0, confirm.getIntExtra("from", 1));
        @SuppressWarnings("unchecked")
        List<ShopCompany> datas = (List<ShopCompany>) confirm.getSerializableExtra("datas");
        assertEquals(2, datas.size());
        int quantity = 0;
        for (ShopCompany c : datas) for (ShopGood item : c.getShoppingItems()) quantity += item.getQuantity();
        assertEquals(4, quantity);

        // The right toolbar button deletes the selected goods after the dialog's OK. The
        // deselected 空气滤芯 stays, leaving one company row.
        Screens.click(cart, R.id.tb_tv_right);
        Screens.click(Screens.dialog().findViewById(R.id.tv_ok));
        Screens.waitFor("the selected goods deleted", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.getAdapter().getItemCount() == 1;
            }
        });
        Trades.good(cart, "空气滤芯");
    }

    @Test
    public void aStockGoodAboveItsStockIsNotSubmitted() {
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);
        // twice 2 of a stock good with 3 in stock: the cart adds them up
        Trades.addToCart(server, new int[]{1, 2, 2});
        Trades.addToCart(server, new int[]{1, 2, 2});
        ShopCarActivity cart = Trades.cart();
        Screens.text(cart.getWindow().getDecorView(), "已选4件商品");
        // Drains the queue of started activities, so the check below sees only what the submit
        // starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens started before
        }
        Screens.click(cart, R.id.tv_submit);
        // 4 is above the stock, so submit shows the stock tip and starts no confirmation.
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
