/*
 * Covers two search screens that share the member's daily query allowance kept by the server. The
 * exact price search is driven through PriceSearchTest's helpers and judged by the codes extra it
 * starts its result screen with. The part-number lookup result is built straight from an intent by
 * lookUp. useUpTheDailyQuota spends the allowance by calling the query API directly, so only each
 * screen's reaction at the limit is tested.
 */
package com.velnerel.autoparts.product;

import android.content.Intent;
import android.view.View;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Rules of the price search and the part-number lookup: the codes typed are cleaned (case, spaces,
 * "，" and new lines, duplicates, at most 10), codes without a hit, and the daily query allowance
 * at its limit.
 */
@RunWith(RobolectricTestRunner.class)
public class PartSearchRulesTest {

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
    public void typedCodesAreCleanedDeduplicatedAndCutAtTen() {
        ActivityController<PriceSearchActivity> screen = PriceSearchTest.open();
        PriceSearchTest.search(PriceSearchTest.tab(screen.get(), ExactSearchFragment.class),
                " 06a115561b ，03c 115561h\n06A115561B,,A1,A2,A3,A4,A5,A6,A7,A8,A9");
        // A worked example of the cleaning: upper-casing and removing spaces turns the first two
        // items into 06A115561B and 03C115561H. The second 06A115561B and the empty item between
        // ",," are dropped. That leaves 11 codes, and keeping the first 10 cuts A9.
        assertEquals("06A115561B,03C115561H,A1,A2,A3,A4,A5,A6,A7,A8",
                Screens.started(PriceSearchResultActivity.class).getStringExtra("codes"));
    }

    @Test
    public void codesWithoutAHitOpenNoResult() {
        ActivityController<PriceSearchActivity> screen = PriceSearchTest.open();
        PriceSearchTest.search(PriceSearchTest.tab(screen.get(), ExactSearchFragment.class), "NOHIT1,NOHIT2");
        // No result screen is expected when no code hits, only this toast.
        Screens.waitForToast("未查询到相关配件");
    }

    @Test
    public void atTheDailyLimitTheBarIsFullAndAQueryShowsTheTip() {
        ActivityController<PriceSearchActivity> screen = PriceSearchTest.open();
        // The allowance is spent after the screen opened. pause and resume let the bar show the
        // new count before it is checked.
        useUpTheDailyQuota();
        screen.pause().resume();
        Screens.settle();
        View exact = PriceSearchTest.tab(screen.get(), ExactSearchFragment.class);
        VinScreens.waitForText(exact, "已使用：10");
        // 10 used out of the 10 a fresh member has gives 已使用：10 and a full 100% bar.
        VinScreens.waitForText(exact, "100%");

        // At the limit the search still opens the result screen, which shows the tip dialog.
        // Cancelling it finishes the result, and the server's count stays at 10, so the refused
        // query was not counted.
        PriceSearchTest.search(exact, "N0138157");
        PriceSearchResultActivity result = Screens.open(PriceSearchResultActivity.class).get();
        View tip = VinScreens.dialogWith(R.id.tv_des).getWindow().getDecorView();
        VinScreens.waitForText(tip, "查询次数不足");
        Screens.click(tip.findViewById(R.id.tv_cancel));
        assertTrue(result.isFinishing());
        assertTrue(PartLists.send(server, "GET", "/api/app/partquery/today", null).contains("\"used\":10"));
    }

    /** Ten queries of the signed-in member, all today allows. */
    private static void useUpTheDailyQuota() {
        // Ten calls match the 10 queries a fresh member starts with. Each call queries the same
        // code under brand vw.
        for (int i = 0; i < 10; i++) {
            PartLists.send(server, "GET", "/api/part/query?brandCode=vw&codes=N0138157", null);
        }
    }

    /** The lookup result of the codes, opened the way the lookup screen opens it. */
    private static CarPartSearchResultActivity lookUp(String codes) {
        // brandCode is left empty, and the codes go in keywords.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarPartSearchResultActivity.class)
                .putExtra("brandCode", "").putExtra("keywords", codes);
        CarPartSearchResultActivity result = Robolectric.buildActivity(CarPartSearchResultActivity.class, intent).setup().get();
        Screens.settle();
        return result;
    }

    @Test
    public void aLookedUpCodeWithoutAHitSaysSo() {
        CarPartSearchTest.open();
        CarPartSearchResultActivity result = lookUp("NOHIT1");
        VinScreens.waitForText(result.findViewById(R.id.ll_noData), "未查询到相关零件信息");
    }

    @Test
    public void atTheDailyLimitALookupIsRefused() {
        CarPartSearchTest.open();
        useUpTheDailyQuota();
        // Unlike the price search, a lookup at the limit is refused with a toast, not a dialog.
        lookUp("N0138157");
        Screens.waitForToast("查询次数不足，请联系商城客服");
    }
}
