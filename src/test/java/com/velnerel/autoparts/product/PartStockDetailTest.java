/*
 * Signs in from a launched MainActivity, then builds the part detail straight from an intent
 * carrying brand, part and market codes. The single test waits for the second offer to be listed.
 * It then uses the 06J115403Q row's add and enquiry actions, checking each against the badge, the
 * server's collection list or the intent it starts.
 */
package com.velnerel.autoparts.product;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.enquiry.PublishEnquiryActivity;
import com.velnerel.autoparts.enquiry.model.EnquiryDraft;
import com.velnerel.autoparts.order.PartLists;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job: a part's detail with its stock offers (PartDetailActivity, started from its intent with the
 * brand, part and market codes, as the part-number results open it): the stock rows, adding the
 * part to the parts list with the badge, and an enquiry draft for it.
 */
@RunWith(RobolectricTestRunner.class)
public class PartStockDetailTest {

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
    public void theDetailListsItsOffersAddsThePartAndDraftsAnEnquiry() {
        // Sign-in comes first, so the part-collection list read from the server below belongs to
        // this member.
        ActivityController<MainActivity> main = Screens.launch();
        Screens.signIn(main, Screens.MOBILE, Screens.PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PartDetailActivity.class)
                .putExtra("brandCode", "vw").putExtra("partCode", "06J115403Q").putExtra("marketCode", "CN");
        PartDetailActivity detail = Robolectric.buildActivity(PartDetailActivity.class, intent).setup().get();
        Screens.settle();
        RecyclerView rv = detail.findViewById(R.id.rv);
        // Waiting for the second offer's code means both stock rows have loaded. The text must
        // also hold the part code and the 浙江省杭州市 location.
        String rows = VinScreens.rowsOnceShowing(rv, "06L115562B");
        assertTrue(rows, rows.contains("06J115403Q") && rows.contains("浙江省杭州市"));

        EpcCatalogueTest.tapRow(rv, "06J115403Q", R.id.iv_add);
        Screens.settle();
        Screens.text(detail.findViewById(R.id.tb_tv_rightCount), "1");
        // The add shows both as the badge reading 1 and in the server's part_collection list.
        assertTrue(PartLists.send(server, "GET", "/api/member/part_collection/list", null).contains("06J115403Q"));

        EpcCatalogueTest.tapRow(rv, "06J115403Q", R.id.tv_enquiry);
        // The EnquiryDraft handed to PublishEnquiryActivity carries the detail's brand code and
        // the part as its first entry.
        EnquiryDraft draft = (EnquiryDraft) Screens.started(PublishEnquiryActivity.class).getSerializableExtra("data");
        assertEquals("vw", draft.getBrandCode());
        assertEquals("06J115403Q", draft.getParts().get(0).getPartCode());
    }
}
