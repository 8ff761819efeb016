/*
 * Builds the supplier contacts screen straight from an intent that carries a Gson-parsed list of
 * two suppliers. It then checks the list's rows and the contact dialog of one supplier. No backend
 * is needed, because every shown value comes from the intent.
 */
package com.velnerel.autoparts.product;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.api.entity.Contact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: the supplier contacts (CarPartContantActivity, which nothing in this version opens: started
 * from its intent with two suppliers): each supplier followed by its brand parts, and a supplier's
 * contact ways in ContactDetailDialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplierContactsTest {

    @Test
    public void eachSupplierShowsItsBrandPartsAndItsContactWays() {
        // The first supplier has two brand parts and the second has one, which gives 2 supplier
        // rows + 3 part rows = 5 adapter items.
        List<Contact> suppliers = new Gson().fromJson("[{\"Name\": \"马勒滤清系统\", \"BrandName\": \"MAHLE\", \"Contact\": \"钱经理\","
                + " \"MobilePhone\": \"13900003001\", \"QQ\": \"300130011\", \"DetailAddress\": \"上海市嘉定区\","
                + " \"BrandParts\": [{\"prodDesc\": \"机油滤清器\", \"articleNumber\": \"OC 264\"}, {\"prodDesc\": \"空气滤清器\", \"articleNumber\": \"LX 1566\"}]},"
                + " {\"Name\": \"曼胡默尔\", \"BrandName\": \"MANN-FILTER\", \"Contact\": \"孙经理\", \"MobilePhone\": \"13900003002\","
                + " \"BrandParts\": [{\"prodDesc\": \"机油滤清器\", \"articleNumber\": \"HU 7019 z\"}]}]", new TypeToken<List<Contact>>() { }.getType());
        // The list is cast to Serializable so that the putExtra overload storing it as one extra
        // is chosen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarPartContantActivity.class).putExtra("contants", (Serializable) suppliers);
        CarPartContantActivity screen = Robolectric.buildActivity(CarPartContantActivity.class, intent).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        String rows = VinScreens.rows(rv);
        assertEquals(5, rv.getAdapter().getItemCount());
        // Both parts of 马勒 come between its own header and the next supplier's header, so each
        // supplier's parts follow it.
        assertTrue(rows, rows.indexOf("公司名称：马勒滤清系统") < rows.indexOf("LX 1566") && rows.indexOf("LX 1566") < rows.indexOf("公司名称：曼胡默尔"));

        // Taps the contact-way view inside the row of the second supplier, the one without a QQ or
        // an address.
        EpcCatalogueTest.tapRow(rv, "公司名称：曼胡默尔", R.id.tv_contactWay);
        Dialog ways = Screens.dialog();
        assertEquals("孙经理", ((TextView) ways.findViewById(R.id.tv_name)).getText().toString());
        Screens.tap(ways.getWindow().getDecorView(), "13900003002");
        // Tapping the mobile number starts a dial intent whose data is the number as a tel: URI.
        assertEquals("tel:13900003002", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
