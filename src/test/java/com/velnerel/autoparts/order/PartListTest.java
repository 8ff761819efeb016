/*
 * Tests the parts-list tab with three parts in two groups, all added through the backend as the
 * signed-in member. The test checks that the two parts of one group sit under a single group
 * label. It checks that plus raises the count on screen and on the server. It checks that choosing
 * a group and confirming delete removes that group on screen and from the server list. The static
 * helpers tab and showing are also used by the other tests of this package to find the tab's root
 * view and to wait for a text.
 */
package com.velnerel.autoparts.order;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.home.OrderFragment;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job: the parts list (清单 tab): parts by group, +/- quantity, select a group, delete with confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class PartListTest {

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
    public void theTabGroupsThePartsCountsOneUpAndDeletesTheChosenGroup() {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.signIn(main, Screens.MOBILE, Screens.PASSWORD);
        PartLists.add(server, "vw", "06A115561B", "机油滤清器", "大众-速腾");
        PartLists.add(server, "vw", "1K0698151A", "前刹车片", "大众-速腾");
        PartLists.add(server, "toyota", "04152-YZZA1", "机油滤芯", "丰田-卡罗拉");

        Screens.click(main.get(), R.id.tv_qingdan);
        Screens.settle();
        final View tab = tab(main);
        showing(tab, "丰田-卡罗拉");
        // Both vw parts carry the same group text, so a count of 1 shows they are listed under one
        // group label rather than labelled one by one.
        assertEquals(1, PartLists.withText(tab, "大众-速腾").size());

        // Climbs from the pads' part code to the ancestor that holds a tv_plus, so the plus
        // pressed is the one in the pads' row.
        View pads = PartLists.rowOf(PartLists.withText(tab, "1K0698151A").get(0), R.id.tv_plus);
        Screens.click(pads.findViewById(R.id.tv_plus));
        Screens.settle();
        showing(tab, "2");
        // The regex allows no closing brace between partCode and buyCount, so the count of 2 must
        // sit in the same JSON object as 1K0698151A; a buyCount of 2 on another part would not
        // match.
        assertTrue(PartLists.send(server, "GET", "/api/member/part_collection/list", null)
                .matches(".*\"partCode\":\"1K0698151A\"[^}]*\"buyCount\":2.*"));

        // Clicking the ll_top of the Toyota group chooses that group; it holds one part, so the
        // counter text is expected to show one chosen.
        Screens.click(PartLists.rowOf(PartLists.withText(tab, "丰田-卡罗拉").get(0), R.id.ll_top).findViewById(R.id.ll_top));
        assertEquals("已选1种配件", ((TextView) tab.findViewById(R.id.tv_allCount)).getText().toString());
        Screens.click(tab.findViewById(R.id.tv_del));
        // The delete button only opens a confirm dialog; the deletion is expected after its tv_ok
        // is clicked.
        Screens.click(Screens.dialog().findViewById(R.id.tv_ok));
        Screens.settle();
        Screens.waitFor("the group deleted", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PartLists.withText(tab, "丰田-卡罗拉").isEmpty();
            }
        });
        showing(tab, "06A115561B");
        String list = PartLists.send(server, "GET", "/api/member/part_collection/list", null);
        // The whole server answer is the assertion message, so a failure shows what the list still
        // held.
        assertFalse(list, list.contains("04152-YZZA1"));
    }

    /**
     * Expects OrderFragment to be added under its class name as tag; otherwise findFragmentByTag
     * gives null and the next line throws.
     */
    static View tab(ActivityController<MainActivity> main) {
        Fragment f = main.get().getSupportFragmentManager().findFragmentByTag(OrderFragment.class.getName());
        return f.getView();
    }

    /**
     * Polls until some visible TextView under root has exactly this text; the match is on the
     * whole text, so "2" matches only a view reading just 2.
     */
    static void showing(final View root, final String text) {
        Screens.waitFor("\"" + text + "\" shown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !PartLists.withText(root, text).isEmpty();
            }
        });
    }
}
