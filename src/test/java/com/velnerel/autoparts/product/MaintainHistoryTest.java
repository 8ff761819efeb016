/*
 * Walks both history screens in one test, each step relying on the state left by the one before.
 * After signing in, it pages the VIN history from 20 rows to the end footer, filters it to 丰田 and
 * clears that brand. It then opens a maintenance plan from a remaining 大众 row. The plain history
 * is checked last, for its dates with the newest first.
 */
package com.velnerel.autoparts.product;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job: the maintenance histories, started from their intents as the host does (nothing in this
 * version opens them): the VIN history pages, filters by brand, clears the chosen brand, and a
 * tap looks the car's maintenance plan up; the plain history lists the lookups by date.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintainHistoryTest {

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
    public void theVinHistoryPagesFiltersClearsAndLooksAPlanUpAndThePlainHistoryListsTheDates() {
        // Signing in gives the history screens a member. The returned controller is not needed.
        VinScreens.signedInHome();
        MaintainVinSearchHistoryActivity history = Robolectric.buildActivity(MaintainVinSearchHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.xrv);
        // The first page shows 20 rows, and scrolling to the last row asks for the next page. The
        // list is done once 22 rows show and the text ends with the no-more-data footer.
        VinScreens.rowsOnceShowing(list, 20);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(VinScreens.rowsOnceShowing(list, 22).endsWith("没有更多数据了\n"));

        VinScreens.chooseBrand(history, "丰田");
        // With 丰田 chosen, six rows are listed, all for the Camry's VIN tagged （丰田）.
        assertEquals(6, VinScreens.count(VinScreens.rowsOnceShowing(list, 6), VinScreens.CAMRY + "（丰田）"));
        // tb_tv_right asks before clearing only the chosen brand. After confirming, 16 rows remain
        // with no 丰田 in them, and the brand label falls back to 全部品牌.
        Screens.click(history, R.id.tb_tv_right);
        Dialog confirm = Screens.dialog();
        assertEquals("清空所选品牌保养查询历史后将不可恢复，是否继续？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        Screens.click(confirm.findViewById(R.id.tv_ok));
        assertEquals(0, VinScreens.count(VinScreens.rowsOnceShowing(list, 16), "丰田"));
        assertEquals("全部品牌", Screens.textOf(history, R.id.tv_brand));

        // Tapping the row starts MaintainActivity with that row's VIN. Building the activity from
        // the captured intent checks the car name it loads for that VIN.
        Screens.tap(list, VinScreens.LAVIDA + "（大众）");
        Intent opened = Screens.started(MaintainActivity.class);
        assertEquals(VinScreens.LAVIDA, opened.getStringExtra("vin"));
        MaintainActivity maintain = Robolectric.buildActivity(MaintainActivity.class, opened).setup().get();
        VinScreens.waitForText(maintain.findViewById(R.id.tv_carName), "大众 朗逸 2014款 1.6L 自动 舒适版");

        // Built with no extras, the plain history loads by itself. Waiting for the older date
        // means the list has arrived before its order is checked.
        MaintainHistoryActivity plain = Robolectric.buildActivity(MaintainHistoryActivity.class).setup().get();
        final RecyclerView dates = plain.findViewById(R.id.rv);
        Screens.waitFor("the dates", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return VinScreens.rows(dates).contains("05月28日 | 2020");
            }
        });
        assertTrue(VinScreens.rows(dates).startsWith("06月05日 | 2020\n"));
        // The second child row's rl_root opens the detail of that lookup.
        Screens.click(dates.getChildAt(1).findViewById(R.id.rl_root));
        Screens.started(MaintainDetailActivity.class);
    }
}
