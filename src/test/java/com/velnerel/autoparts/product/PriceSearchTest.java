/*
 * Holds its two tests plus helpers that PartSearchRulesTest reuses: open reaches the search from a
 * signed-in home, tab finds a tab's view by fragment class, and search fills that tab's field and
 * taps search. The exact test runs from the starting quota through the result rows, an add and a
 * row tap. It then returns to the search screen to see the used count rise by one. The fuzzy test
 * moves the pager to its second tab and picks one brand in the dialog the result shows.
 */
package com.velnerel.autoparts.product;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.mine.BuyServiceActivity;
import com.velnerel.autoparts.order.PartLists;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job: the price search (Home 配件): exact by codes, rows in the codes' order with a placeholder
 * for a code without a hit, add to the parts list, a row opening the part, the quota bar counting
 * the query; fuzzy by name with several brands picked in the result dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PriceSearchTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    static ActivityController<PriceSearchActivity> open() {
        return VinScreens.openFromHome(VinScreens.signedInHome(), R.id.tv_partsearch, PriceSearchActivity.class);
    }

    /** The view of the search screen's tab fragment of the type. */
    static View tab(PriceSearchActivity screen, Class<? extends Fragment> type) {
        // Scans the fragments the activity's manager holds and returns the view of the first one
        // of the given type. It throws when none matches, so a test fails here rather than on a
        // null view.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Types into the tab's field and taps its search button. */
    static void search(View tab, String text) {
        ((TextView) tab.findViewById(R.id.et)).setText(text);
        // The field's text is set directly, before the button click reads it.
        Screens.click(tab.findViewById(R.id.tv_search));
    }

    @Test
    public void exactCodesListInTheirOrderAddToTheListOpenAPartAndCountTheQuery() {
        ActivityController<PriceSearchActivity> screen = open();
        View exact = tab(screen.get(), ExactSearchFragment.class);
        // A fresh member starts with 10 available and 0 used.
        VinScreens.waitForText(exact, "可用次数：10");
        VinScreens.waitForText(exact, "已使用：0");

        search(exact, "06A115561B,NOHIT1,03C115561H");
        Intent opened = Screens.started(PriceSearchResultActivity.class);
        // The codes extra keeps the typed order, including the code without a hit.
        assertEquals("06A115561B,NOHIT1,03C115561H", opened.getStringExtra("codes"));
        PriceSearchResultActivity result = Robolectric.buildActivity(PriceSearchResultActivity.class, opened).setup().get();
        Screens.settle();
        final RecyclerView rv = result.findViewById(R.id.rv);
        String rows = VinScreens.rows(rv);
        // The order check needs each indexOf to be larger than the one before, e.g. 0 for
        // 06A115561B, a later index for the NOHIT1 placeholder, then a later one for 03C115561H. A
        // missing piece gives -1 and fails.
        int first = rows.indexOf("06A115561B"), none = rows.indexOf("NOHIT1 | 复制 | 未查询到该编号的配件"), last = rows.indexOf("03C115561H");
        assertTrue(rows, first >= 0 && none > first && last > none);
        assertTrue(rows, rows.contains("¥58"));

        // The first child is the 06A115561B row. Its fl_add puts the part on the member's list and
        // sets the badge to 1.
        Screens.click(rv.getChildAt(0).findViewById(R.id.fl_add));
        Screens.settle();
        assertTrue(PartLists.send(server, "GET", "/api/member/part_collection/list", null).contains("06A115561B"));
        Screens.text(result.findViewById(R.id.tb_tv_rightCount), "1");

        // Tapping the row itself opens CarPartsElementActivity with that row's part code.
        Screens.click(rv.getChildAt(0));
        assertEquals("06A115561B", Screens.started(CarPartsElementActivity.class).getStringExtra("partCode"));

        // Back on the search screen, pause and resume let the bar show the query just made as
        // 已使用：1.
        screen.pause().resume();
        Screens.settle();
        VinScreens.waitForText(exact, "已使用：1");
        // tv_extern starts BuyServiceActivity with its extern extra set to true.
        Screens.click(exact.findViewById(R.id.tv_extern));
        assertTrue(Screens.started(BuyServiceActivity.class).getBooleanExtra("extern", false));
    }

    @Test
    public void aNameMatchingSeveralBrandsIsNarrowedInTheBrandDialog() {
        ActivityController<PriceSearchActivity> screen = open();
        ((ViewPager) screen.get().findViewById(R.id.vp)).setCurrentItem(1);
        Screens.settle();
        search(tab(screen.get(), BlurSearchFragment.class), "前刹车片");
        PriceSearchResultActivity result = Screens.open(PriceSearchResultActivity.class).get();
        // A name found under two brands opens this dialog. Picking 丰田 leaves only that brand's
        // part in the rows.
        View dialog = VinScreens.dialogWith(R.id.tv_allCount).getWindow().getDecorView();
        VinScreens.waitForText(dialog, "查询到2个品牌，请选择");
        Screens.tap(dialog, "丰田");
        Screens.settle();
        String rows = VinScreens.rows((RecyclerView) result.findViewById(R.id.rv));
        assertTrue(rows, rows.contains("04465-06090") && !rows.contains("1K0698151B"));
    }
}
