/*
 * Tests brand-part search as it is reached from the Home tab, then the live brand-part search
 * screen. The first test chooses supplier MAHLE in the supplier dialog and searches an OE number
 * typed with spaces. It then checks that results come in pages of 10, narrows them with the
 * manufacturer and supplier filters, and opens a detail whose second fit model sits inside the
 * scroll view. The second test types two part numbers into BrandPartActivity with no search button
 * pressed and waits for the result count to follow each. It then opens one result's detail.
 * PartLists.withText and rowOf are used to find rows by their text.
 */
package com.velnerel.autoparts.product;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.brandpart.BrandPartActivity;
import com.velnerel.autoparts.order.PartLists;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs: brand-part search (Home 品牌件: suppliers A–Z, results with the filters and paging, the
 * detail), and the live brand-part search (brandpart/BrandPartActivity, host-started).
 */
@RunWith(RobolectricTestRunner.class)
public class BrandPartSearchTest {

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
    public void searchingAnOeNumberPagesFiltersAndOpensTheDetail() {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.signIn(main, Screens.MOBILE, Screens.PASSWORD);
        Screens.click(main.get(), R.id.tv_home);
        Screens.click(main.get(), R.id.tv_brandsearch);
        BrandPartSearchActivity search = Screens.open(BrandPartSearchActivity.class).get();

        Screens.click(search, R.id.ll_brand);
        Screens.settle();
        // The supplier dialog is expected to report 14 brands and to start its index bar with "#".
        final Dialog suppliers = Screens.dialog();
        Screens.text(suppliers.getWindow().getDecorView(), "共14个品牌");
        assertEquals("#", ((TextView) ((android.view.ViewGroup) suppliers.findViewById(R.id.ll_arch)).getChildAt(0)).getText().toString());
        // Clicks the row of the MAHLE entry, after which the search screen's brand field shows
        // MAHLE.
        Screens.click(PartLists.rowOf(PartLists.withText(suppliers.getWindow().getDecorView(), "MAHLE").get(0), R.id.rl_item));
        assertEquals("MAHLE", Screens.textOf(search, R.id.tv_brand));

        // The number is typed with spaces before, inside and after it; the result title 06A115561B
        // shows the spaces are dropped before searching.
        Screens.type(search, R.id.et, " 06A 115561B ");
        Screens.click(search, R.id.tv_search);
        BrandPartSearchResultActivity result = Screens.open(BrandPartSearchResultActivity.class).get();
        Screens.settle();
        final RecyclerView xrv = result.findViewById(R.id.xrv);
        assertEquals("06A115561B", Screens.textOf(result, R.id.tb_tv_title));
        // The first page gives 10 rows and the list adds one footer item, which makes 11.
        assertEquals(11, xrv.getAdapter().getItemCount());   // 10 and the footer
        // Position 10 is the footer; scrolling there brings the second page, and a count of 13
        // means it added two items.
        xrv.smoothScrollToPosition(10);
        Screens.waitFor("the second page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return xrv.getAdapter().getItemCount() == 13;
            }
        });

        // The manufacturer filter is opened first and is expected to offer 奥迪; choosing MAHLE in
        // the supplier filter then narrows the list to two adapter items, with OC 264 among them.
        Screens.click(result, R.id.tv_manufacturer);
        View filter = result.findViewById(R.id.dfv);
        Screens.text(filter, "奥迪");
        Screens.click(result, R.id.tv_supplier);
        Screens.click(PartLists.withText(filter, "MAHLE").get(0));
        Screens.settle();
        assertEquals("MAHLE", Screens.textOf(result, R.id.tv_supplier));
        assertEquals(2, xrv.getAdapter().getItemCount());
        View root = result.getWindow().getDecorView();
        Screens.text(root, "OC 264");

        // Climbs from the OC 264 text to the ancestor holding rl_root, then clicks that rl_root to
        // open the detail.
        Screens.click(PartLists.rowOf(PartLists.withText(root, "OC 264").get(0), R.id.rl_root).findViewById(R.id.rl_root));
        BrandPartDetailActivity detail = Screens.open(BrandPartDetailActivity.class).get();
        Screens.settle();
        View page = detail.getWindow().getDecorView();
        Screens.text(page, "品牌名称：MAHLE");
        Screens.text(page, "高度：91mm");
        Screens.text(page, "品牌：奥迪");
        // The second fit model has a width and lies in the scroll view.
        View second = Screens.text(page, "奥迪 A3 1.4T");
        // Walks up the parents until the xsv view or the top; a null parent means the model lies
        // outside the scroll view, and a width of 0 would mean it was never laid out.
        ViewParent parent = second.getParent();
        while (parent != null && parent != detail.findViewById(R.id.xsv)) parent = parent.getParent();
        assertTrue("the second fit model in the scroll view", second.getWidth() > 0 && parent != null);
    }

    @Test
    public void theLiveSearchFollowsTheTypingAndOpensTheDetail() {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.signIn(main, Screens.MOBILE, Screens.PASSWORD);
        // Built directly after sign-in rather than reached through another screen.
        BrandPartActivity live = Robolectric.buildActivity(BrandPartActivity.class).setup().get();
        final RecyclerView xrv = live.findViewById(R.id.xrv);
        // Only typing happens, with no search click; the wait for 4 items shows the list follows
        // the text.
        Screens.type(live, R.id.et, "1K0698151A");
        Screens.waitFor("the brake pads", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return xrv.getAdapter().getItemCount() == 4;
            }
        });
        // The second number is expected to replace the results, with the item count moving from 4
        // to 3.
        Screens.type(live, R.id.et, "04152-YZZA1");
        Screens.waitFor("the Toyota filters", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return xrv.getAdapter().getItemCount() == 3;
            }
        });
        Screens.settle();
        View root = live.getWindow().getDecorView();
        Screens.text(root, "HU 7019 z");
        // Besides the brand part number, the Toyota part name is expected among the results.
        assertFalse(PartLists.withText(root, "机油滤芯").isEmpty());

        // Climbs from HU 7019 z to its rl_root row and clicks it; the detail is expected to show
        // MANN-FILTER and a Toyota fit model.
        Screens.click(PartLists.rowOf(PartLists.withText(root, "HU 7019 z").get(0), R.id.rl_root).findViewById(R.id.rl_root));
        BrandPartDetailActivity detail = Screens.open(BrandPartDetailActivity.class).get();
        View page = detail.getWindow().getDecorView();
        Screens.text(page, "品牌名称：MANN-FILTER");
        Screens.text(page, "丰田 卡罗拉 1.8L");
    }
}
