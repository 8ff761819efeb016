package com.velnerel.autoparts.trade;

import android.content.Intent;
import android.view.View;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.order.PartLists;
import com.velnerel.autoparts.trade.widget.GoodView;
import com.velnerel.backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertTrue;

/** Steps the trade tests share: goods put in the cart, the cart screen and its good rows. */
final class Trades {

    private Trades() {
    }

    /** Puts goods [partFrom, instanceId, quantity] in the signed-in member's cart. */
    static void addToCart(BackendServer server, int[]... goods) {
        StringBuilder body = new StringBuilder("[");
        for (int[] g : goods) {
            body.append(body.length() > 1 ? "," : "").append("{\"partFrom\":").append(g[0]).append(",\"instanceId\":")
                    .append(g[1]).append(",\"quantity\":").append(g[2]).append("}");
        }
        String answer = PartLists.send(server, "POST", "/api/shop/cart/add", body.append("]").toString());
        assertTrue(answer, answer.contains("\"statusCode\":\"200\""));
    }

    static ShopCarActivity cart() {
        ShopCarActivity cart = Robolectric.buildActivity(ShopCarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopCarActivity.class)).setup().get();
        Screens.settle();
        return cart;
    }

    /** The good row of the cart showing the name. */
    static GoodView good(ShopCarActivity cart, String name) {
        View v = Screens.text(cart.findViewById(R.id.rv), name);
        while (!(v instanceof GoodView)) v = (View) v.getParent();
        return (GoodView) v;
    }

    /** The row of the list at the position, scrolled to. */}
