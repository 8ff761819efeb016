/*
 * Drives the quick part search for the LAVIDA car through the real screens against the shared
 * backend. searchForLavida signs in, opens the car's information from a VIN lookup, taps its
 * search link and returns the search screen once it has settled. The first test follows a keyword
 * chip to the sub-group list and then into a sub-group's parts, and afterwards types a keyword on
 * the same search screen. The second test types a keyword that has no parts.
 */
package com.velnerel.autoparts.product;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job: the quick part search for one car (CarInfoActivity 搜索): the brand's keyword chips, a chip
 * or a typed keyword giving the car's sub-groups that hold matching parts, a row opening the
 * sub-group's parts; a keyword without a match.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickPartsSearchTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
    }

    @Before
    public void resetServer() {
        // Runs before every test; the server that startServer creates once is shared by all tests
        // of the class.
        server.reset();
    }

    private static QuickPartsSearchActivity searchForLavida() {
        // The LAVIDA VIN has to be looked up first, because the search is opened from that car's
        // information screen.
        Screens.click(VinScreens.carInfo(VinScreens.signedInHome(), VinScreens.LAVIDA), R.id.tv_search);
        QuickPartsSearchActivity quick = Screens.open(QuickPartsSearchActivity.class).get();
        Screens.settle();
        return quick;
    }

    @Test
    public void aChipOrAKeywordListsTheCarsSubGroupsAndARowOpensItsParts() {
        QuickPartsSearchActivity quick = searchForLavida();
        View chips = quick.findViewById(R.id.aull);
        // The chips load asynchronously, so the test waits for one known chip before it taps
        // another.
        VinScreens.waitForText(chips, "火花塞");
        Screens.tap(chips, "刹车片");
        QuickPartsSearchResultActivity result = Screens.open(QuickPartsSearchResultActivity.class).get();
        View root = result.getWindow().getDecorView();
        // The chip 刹车片 is expected to give exactly one sub-group, under the group 制动系统.
        VinScreens.waitForText(root, "查到1个分组信息");
        VinScreens.waitForText(root, "制动系统");
        Screens.tap(root, "前轮制动器");
        Intent parts = Screens.started(CarPartsDetailActivity.class);
        // The tapped row passes its sub-group id inside the serialized car info, and its name
        // separately as the title.
        assertEquals("L4761", ((CarInfo) parts.getSerializableExtra("carinfo")).subGroupId);
        assertEquals("前轮制动器", parts.getStringExtra("title"));
        // The parts screen is built from the captured intent because the started intent is only
        // recorded, not run.
        CarPartsDetailActivity subGroup = Robolectric.buildActivity(CarPartsDetailActivity.class, parts).setup().get();
        Screens.settle();
        String rows = VinScreens.rows((RecyclerView) subGroup.findViewById(R.id.rv));
        assertTrue(rows, rows.contains("1K0698151B") && rows.contains("1K0615301AA"));

        Screens.type(quick, R.id.et, "滤清器");
        // Once text is typed, the cancel view reads 搜索 and submits the keyword.
        assertEquals("搜索", Screens.textOf(quick, R.id.tv_cancel));
        Screens.click(quick, R.id.tv_cancel);
        Intent typed = Screens.started(QuickPartsSearchResultActivity.class);
        assertEquals("滤清器", typed.getStringExtra("keyword"));
        rows = VinScreens.rows((RecyclerView) Robolectric.buildActivity(QuickPartsSearchResultActivity.class, typed)
                .setup().get().findViewById(R.id.rv));
        // A typed keyword gives rows for both filter sub-groups.
        assertTrue(rows, rows.contains("机油滤清器及支架") && rows.contains("空气滤清器"));
    }

    @Test
    public void aKeywordWithoutAMatchSaysSo() {
        QuickPartsSearchActivity quick = searchForLavida();
        // No sub-group holds 雨刮, so the search shows a toast instead of opening a result screen.
        Screens.type(quick, R.id.et, "雨刮");
        Screens.click(quick, R.id.tv_cancel);
        Screens.waitForToast("未查到相关数据");
    }
}
