/*
 * Drives the stock-offer screen against the shared backend server. A signed-in part detail loads
 * its offers, and the test hands that same list to StockActivity by intent. It then checks the
 * three row actions in turn. Each action is checked on the screen (badge, started intent, dialog
 * text) and, for the cart, on the server as well.
 */
package com.velnerel.autoparts.product;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.api.entity.ShopCompany;
import com.velnerel.autoparts.order.PartLists;
import com.velnerel.autoparts.trade.OrderConfirmActivity;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job: a part's stock offers (StockActivity with the offers the part detail loaded, as its 库存
 * "more" row hands them on): 加入 puts an offer in the cart, 购买 opens the order confirmation with
 * it, and the company opens StoreContactDialog with its contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class EpcStockTest {

    /**
     * Started once for the class and shared by every test. resetServer clears it before each test,
     * so the cart holds only this test's single offer.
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
    public void anOfferGoesToTheCartOrToTheOrderAndItsCompanyShowsItsContacts() {
        // The detail is reached signed in, so its stock offers and the cart call below belong to
        // the same member.
        CarPartDetailActivity detail = EpcCarPartDetailTest.detail(Screens.MOBILE, Screens.PASSWORD, "111", "06J115403Q");
        VinScreens.rowsOnceShowing((RecyclerView) detail.findViewById(R.id.rv), "库存(2)");
        // Waiting for 库存(2) first makes sure both offers have loaded before the detail's stocks
        // field is passed as the extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockActivity.class).putExtra("stocks", (Serializable) detail.stocks);
        StockActivity stock = Robolectric.buildActivity(StockActivity.class, intent).setup().get();
        Screens.settle();
        RecyclerView rv = stock.findViewById(R.id.xrv);
        String rows = VinScreens.rows(rv);
        assertTrue(rows, rows.contains("06J115403Q") && rows.contains("06L115562B"));

        EpcCatalogueTest.tapRow(rv, "06L115562B", R.id.tv_add);
        Screens.settle();
        // The toolbar badge must read 1 after one 加入, and the cart list on the server must hold
        // the offer's company.
        Screens.text(stock.findViewById(R.id.tb_tv_rightCount), "1");
        String cart = PartLists.send(server, "GET", "/api/shop/cart/list", null);
        assertTrue(cart, cart.contains("\"companyName\":\"上海广源汽配\""));

        EpcCatalogueTest.tapRow(rv, "06J115403Q", R.id.tv_buy);
        List<?> order = (List<?>) Screens.started(OrderConfirmActivity.class).getSerializableExtra("datas");
        assertEquals("杭州众联汽配", ((ShopCompany) order.get(0)).getCompanyName());

        // Tapping the company name rather than the row opens the contacts dialog. Its first view
        // shows the service contact, and tv_right moves it on to the manager's name and number.
        EpcCatalogueTest.tapRow(rv, "06J115403Q", R.id.companyName);
        Dialog contacts = VinScreens.dialogWith(R.id.tv_right);
        Screens.text(contacts.getWindow().getDecorView(), "众联客服小王");
        Screens.click(contacts.findViewById(R.id.tv_right));
        Screens.text(contacts.getWindow().getDecorView(), "王经理");
        Screens.text(contacts.getWindow().getDecorView(), "13900002001");
    }
}
