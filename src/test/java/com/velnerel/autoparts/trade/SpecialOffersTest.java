/*
 * Signs in, then builds the special-offers list without an Intent and checks that it pages ten
 * rows at a time. It then opens the first offer's detail, where the quantity stepper is capped,
 * and adds the offer to the cart and buys it. The server is fetched once per class and reset
 * before each test.
 */
package com.velnerel.autoparts.trade;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.api.entity.ShopCompany;
import com.velnerel.autoparts.api.entity.ShopGood;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Job: special offers (host-started SpGoodsActivity): ten a page, the rest at the bottom; a row's
 * detail keeps the stepper within the buying limit, adds the offer to the cart and buys it.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialOffersTest {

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
    public void offersPageAndOneGoesToTheCartAndToTheOrderWithinItsLimit() {
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);
        SpGoodsActivity list = Robolectric.buildActivity(SpGoodsActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.xrv);
        Screens.rowsAndFooter(rv, 10);
        // Scrolling to position 10, the footer after ten rows, and reporting the idle state loads
        // the next page, and 12 rows means that page brought two.
        rv.scrollToPosition(10);
        Screens.idle();
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Screens.rowsAndFooter(rv, 12);
        // Scrolling back to the top gives position 0 a bound view holder, since
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        rv.scrollToPosition(0);
        Screens.idle();
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("机油", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());

        Screens.click(first.findViewById(R.id.rl_root));
        SpGoodDetailActivity detail = Screens.open(SpGoodDetailActivity.class).get();
        Screens.settle();
        // Four taps on plus still leave 3, which shows the stepper stopping at the offer's buying
        // limit.
        for (int i = 0; i < 4; i++) Screens.click(detail, R.id.iv_plus);
        assertEquals("3", ((TextView) detail.findViewById(R.id.tv_dcount)).getText().toString());
        Screens.click(detail, R.id.tv_add);
        Screens.waitForToast("已加入购物车");
        Screens.text(detail.findViewById(R.id.xtb), "3");

        Screens.click(detail, R.id.tv_buy);
        // Buying starts OrderConfirmActivity with the goods as a Serializable list of ShopCompany,
        // hence the unchecked cast, and the good keeps partFrom 4, instanceId 401 and the
        // stepper's quantity of 3.
        @SuppressWarnings("unchecked")
        List<ShopCompany> datas = (List<ShopCompany>) Screens.started(OrderConfirmActivity.class).getSerializableExtra("datas");
        ShopGood good = datas.get(0).getShoppingItems().get(0);
        assertEquals(4, good.getPartFrom());
        assertEquals(401, good.getInstanceId());
        assertEquals(3, good.getQuantity());
    }
}
