/*
 * Checks the quantity and selection rules of the parts-list tab with one part added to the
 * signed-in member's list through the backend. The minus control of that part's row is expected to
 * be disabled at quantity 1 and enabled at 2. After one plus and one minus the quantity is back at
 * 1 and minus is disabled again. With nothing chosen, delete and share each answer with a toast.
 */
package com.velnerel.autoparts.order;

import android.view.View;
import android.widget.TextView;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Rules of the parts list: the quantity does not go below 1, and delete and share need a choice.
 */
@RunWith(RobolectricTestRunner.class)
public class PartListRulesTest {

    /**
     * Set once for the class and reset before each test, so parts added by one test are not in the
     * next test's list.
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
    public void theQuantityStopsAtOneAndDeleteAndShareNeedAChoice() {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.signIn(main, Screens.MOBILE, Screens.PASSWORD);
        PartLists.add(server, "vw", "06A115561B", "机油滤清器", "大众-速腾");
        Screens.click(main.get(), R.id.tv_qingdan);
        Screens.settle();
        View tab = PartListTest.tab(main);
        PartListTest.showing(tab, "06A115561B");
        // rowOf climbs the parents of the part-code text until it reaches an ancestor that holds a
        // tv_minus, which is that part's row.
        View row = PartLists.rowOf(PartLists.withText(tab, "06A115561B").get(0), R.id.tv_minus);
        assertFalse(row.findViewById(R.id.tv_minus).isEnabled());

        Screens.click(row.findViewById(R.id.tv_plus));
        Screens.settle();
        // The row is looked up again after each change rather than kept from before, so the
        // assertions read the row as it is shown now.
        row = PartLists.rowOf(PartLists.withText(tab, "06A115561B").get(0), R.id.tv_minus);
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_count)).getText().toString());
        assertTrue(row.findViewById(R.id.tv_minus).isEnabled());
        Screens.click(row.findViewById(R.id.tv_minus));
        Screens.settle();
        row = PartLists.rowOf(PartLists.withText(tab, "06A115561B").get(0), R.id.tv_minus);
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_count)).getText().toString());
        assertFalse(row.findViewById(R.id.tv_minus).isEnabled());

        // No part or group has been chosen in this test, so delete and share are each expected to
        // refuse with a toast.
        Screens.click(tab.findViewById(R.id.tv_del));
        Screens.waitForToast("请选择要删除的配件");
        Screens.click(tab.findViewById(R.id.iv_share));
        Screens.waitForToast("请选择分享配件");
    }
}
