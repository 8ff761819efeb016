/*
 * Exercises the part-number lookup screen against the shared backend. In the first flow, typed
 * codes are cleaned and sent to the result screen, whose tabs, brand filter and add button are
 * then driven. After the lookup screen resumes, its recent list and daily count reflect those
 * lookups. A second flow seeds 21 history entries through the backend API and drives the history
 * screen's paging, brand filter, reopen and clear actions. A third narrows a result tab by brand.
 * Screens are built from their captured intents with Robolectric, and Screens.settle follows steps
 * whose results come in later.
 */
package com.velnerel.autoparts.product;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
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
 * Job: the part-number lookup (CarPartSearchActivity, started by its host): cleaned codes, a tab
 * per code with its parts and brand filter, add to the list, the recent lookups and today's query
 * count; its history (20 a page, by brand, cleared, an entry reopening its lookup).
 */
@RunWith(RobolectricTestRunner.class)
public class CarPartSearchTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    /** Signed in from the launcher, then the lookup screen from its intent. */
    static ActivityController<CarPartSearchActivity> open() {
        // Signing in through the launcher comes first so the lookup screen runs as the member; the
        // launcher controller is not kept.
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);
        ActivityController<CarPartSearchActivity> screen = Robolectric.buildActivity(CarPartSearchActivity.class).setup();
        Screens.settle();
        return screen;
    }

    @Test
    public void codesOpenATabEachThatAddsToTheListAndTheLookupsShowAsRecent() {
        ActivityController<CarPartSearchActivity> screen = open();
        final CarPartSearchActivity search = screen.get();
        // N91173601 is in the recent list right after the reset, before this test looks anything
        // up, so seeing it means the first load is done.
        VinScreens.waitForText(search.findViewById(R.id.ll_container), "N91173601");

        // The input has a leading space, lower case, a full-width comma, a newline and a repeat of
        // the first code. The checks after the tap show the codes upper-cased and de-duplicated,
        // joined by a comma for the result screen and by a newline in the box.
        Screens.type(search, R.id.et, " 06a115561b，03c115561h\n06A115561B");
        Screens.click(search, R.id.tv_search);
        Intent opened = Screens.started(CarPartSearchResultActivity.class);
        assertEquals("06A115561B,03C115561H", opened.getStringExtra("keywords"));
        assertEquals("06A115561B\n03C115561H", Screens.textOf(search, R.id.et));

        // A started activity is only recorded, so the result screen is built from the captured
        // intent.
        CarPartSearchResultActivity result = Robolectric.buildActivity(CarPartSearchResultActivity.class, opened).setup().get();
        Screens.settle();
        RecyclerView rv = result.findViewById(R.id.rv);
        String rows = VinScreens.rows(rv);
        // Only the first code's tab is open at first, so the rows hold 06A115561B and not the
        // other code.
        assertTrue(rows, rows.contains("06A115561B") && !rows.contains("03C115561H"));
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_othreBrand).getVisibility());
        Screens.click(result, R.id.iv_filter);
        final RecyclerView brands = Screens.dialog().findViewById(R.id.rv);
        // The last brand icon in the dialog having a drawable means the icons have loaded before
        // the dialog is dismissed.
        Screens.waitFor("the filter's brand icon", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return brands.getChildCount() > 0 && ((ImageView) brands.getChildAt(brands.getChildCount() - 1).findViewById(R.id.iv_icon)).getDrawable() != null;
            }
        });
        Screens.dialog().dismiss();

        Screens.click(rv.getChildAt(0).findViewById(R.id.fl_add));
        Screens.settle();
        // The backend's own parts list is read to confirm the add, and the toolbar badge must then
        // read 1.
        assertTrue(PartLists.send(server, "GET", "/api/member/part_collection/list", null).contains("06A115561B"));
        Screens.text(result.findViewById(R.id.tb_tv_rightCount), "1");

        // Tapping the second code in the tab strip swaps the list to that code's parts.
        Screens.tap(result.findViewById(R.id.scv), "03C115561H");
        Screens.settle();
        rows = VinScreens.rows(rv);
        assertTrue(rows, rows.contains("03C115561H") && !rows.contains("06A115561B"));

        // Pausing and resuming the lookup screen makes it show the new lookups, so both codes must
        // appear among the recent entries.
        screen.pause().resume();
        Screens.settle();
        View recent = search.findViewById(R.id.ll_container);
        VinScreens.waitForText(recent, "03C115561H");
        VinScreens.waitForText(recent, "06A115561B");
        Screens.click(search, R.id.tb_iv_right);
        // Both codes were looked up, so the query dialog reports 已使用：2.
        VinScreens.waitForText(VinScreens.dialogWith(R.id.tv_limt).getWindow().getDecorView(), "已使用：2");
        Screens.dialog().dismiss();
        Screens.tap(recent, "03C115561H");
        Intent again = Screens.started(CarPartSearchResultActivity.class);
        // A recent entry reopens only its own code, together with the brand recorded for it, vw.
        assertEquals("03C115561H", again.getStringExtra("keywords"));
        assertEquals("vw", again.getStringExtra("brandCode"));
    }

    @Test
    public void theHistoryPagesFiltersByBrandReopensAndClears() {
        ActivityController<CarPartSearchActivity> screen = open();
        // Creates P1 to P21 in order; every third code (P3, P6 … P21) is toyota and the other 14
        // are vw, so the 丰田 filter later counts 7 rows.
        for (int i = 1; i <= 21; i++) {
            PartLists.send(server, "POST", "/api/member/part/query/history/create?brandCode=" + (i % 3 == 0 ? "toyota" : "vw")
                    + "&partCode=P" + i, null);
        }
        screen.pause().resume();
        Screens.settle();
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.tv_history).getVisibility());
        Screens.click(screen.get(), R.id.tv_history);
        CarPartSearchHistoryActivity history = Screens.open(CarPartSearchHistoryActivity.class).get();
        Screens.settle();
        final RecyclerView list = history.findViewById(R.id.xrv);
        String firstPage = VinScreens.rowsOnceShowing(list, "P2 | 大众");
        // A page holds 20 entries, newest first, so P21 through P2 show and P1 does not.
        assertTrue(firstPage, firstPage.contains("P21 | 丰田") && firstPage.contains("P2 | 大众") && !firstPage.contains("P1 |"));

        // Scrolling to the last row loads the second page, whose only entry is P1.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.waitFor("the second page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return VinScreens.rows(list).contains("P1 | 大众");
            }
        });
        Screens.settle();

        VinScreens.chooseBrand(history, "丰田");
        Screens.settle();
        String toyota = VinScreens.rows(list);
        assertEquals(toyota, 7, VinScreens.count(toyota, "丰田"));
        assertFalse(toyota, toyota.contains("大众"));

        // P21 is a toyota entry, so reopening it carries that brand code.
        Screens.tap(list, "P21");
        Intent reopened = Screens.started(CarPartSearchResultActivity.class);
        assertEquals("P21", reopened.getStringExtra("keywords"));
        assertEquals("toyota", reopened.getStringExtra("brandCode"));

        // Clearing while the 丰田 filter is still on removes that brand's entries, and the wait
        // expects vw entries such as P20 back with no 丰田 row left.
        Screens.click(history, R.id.tb_tv_right);
        Screens.click(Screens.dialog().findViewById(R.id.tv_ok));
        Screens.waitFor("the other brands' history back", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String left = VinScreens.rows(list);
                return left.contains("P20 | 大众") && !left.contains("丰田");
            }
        });
    }

    @Test
    public void aTabsBrandFilterNarrowsItsParts() {
        CarPartSearchActivity search = open().get();
        Screens.type(search, R.id.et, "609");
        Screens.click(search, R.id.tv_search);
        CarPartSearchResultActivity result = Screens.open(CarPartSearchResultActivity.class).get();
        Screens.settle();
        final RecyclerView rv = result.findViewById(R.id.rv);
        // 609 matches parts of more than one brand, Toyota's 04465-06090 and 6RU609617, which the
        // 丰田 filter then drops.
        String rows = VinScreens.rowsOnceShowing(rv, "04465-06090");
        assertTrue(rows, rows.contains("6RU609617"));

        Screens.click(result, R.id.iv_filter);
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "丰田");
        Screens.settle();
        Screens.waitFor("only Toyota's parts", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String shown = VinScreens.rows(rv);
                return shown.contains("04465-06090") && !shown.contains("6RU609617");
            }
        });
    }
}
