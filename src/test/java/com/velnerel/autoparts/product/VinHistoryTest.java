/*
 * Tests the VIN history screen opened from Home, using the sample member's history on the shared
 * server. Entries are counted through rowsOnceShowing, which counts the closing brackets of
 * "VIN（brand）" rows. Waiting on these counts keeps each step in order after the asynchronous page
 * loads. The first test pages, filters and reopens a car; the second clears the chosen brand and
 * checks what is left.
 */
package com.velnerel.autoparts.product;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs: browse the VIN history (date groups, 20 a page, the brand filter, a tap reopens the car),
 * and clear the history of the chosen brand.
 */
@RunWith(RobolectricTestRunner.class)
public class VinHistoryTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    private static VinSearchHistoryActivity history() {
        return VinScreens.openFromHome(VinScreens.signedInHome(), R.id.fl_history, VinSearchHistoryActivity.class).get();
    }

    @Test
    public void theHistoryPagesByDateFiltersByBrandAndReopensACar() {
        VinSearchHistoryActivity history = history();
        RecyclerView list = history.findViewById(R.id.xrv);

        // The first page holds 20 entries under date headers: it opens with 06月05日, and 06月04日
        // appears once.
        String firstPage = VinScreens.rowsOnceShowing(list, 20);
        assertTrue(firstPage, firstPage.startsWith("06月05日"));
        assertEquals(1, VinScreens.count(firstPage, "06月04日"));
        assertFalse(firstPage.contains("没有更多数据了"));

        // Scrolling to the last row loads the next page, which brings the total to 22 entries and
        // ends the list with the no-more-data footer.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        String all = VinScreens.rowsOnceShowing(list, 22);
        assertTrue(all.contains("05月28日"));
        assertTrue(all.endsWith("没有更多数据了\n"));

        VinScreens.chooseBrand(history, "丰田");
        // Of the 22 entries, 6 are the Toyota CAMRY, each shown with the same VIN and brand.
        String toyota = VinScreens.rowsOnceShowing(list, 6);
        assertEquals(6, VinScreens.count(toyota, VinScreens.CAMRY + "（丰田）"));

        // A history row starts the car information screen with the decoded car, not only the VIN.
        Screens.tap(list, VinScreens.CAMRY + "（丰田）");
        CarInfo car = (CarInfo) Screens.started(CarInfoActivity.class).getSerializableExtra("carinfo");
        assertEquals("丰田 凯美瑞 2016款 2.0G 自动 豪华版", car.getName());
    }

    @Test
    public void clearingTheChosenBrandLeavesTheOtherBrands() {
        VinSearchHistoryActivity history = history();
        RecyclerView list = history.findViewById(R.id.xrv);
        // The history must show its first page before a brand is chosen, or the filter would race
        // the first load.
        VinScreens.rowsOnceShowing(list, 20);
        VinScreens.chooseBrand(history, "丰田");
        VinScreens.rowsOnceShowing(list, 6);

        // The toolbar's right text clears the history of the chosen brand, after a confirmation
        // dialog.
        Screens.click(history, R.id.tb_tv_right);
        Dialog confirm = Screens.dialog();
        assertEquals("清空所选品牌vin查询历史后将不可恢复，是否继续？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        Screens.click(confirm.findViewById(R.id.tv_ok));

        // 22 entries minus the 6 Toyota entries leaves 16, which is 11 大众 and 5 宝马.
        String rows = VinScreens.rowsOnceShowing(list, 16);
        assertEquals("全部品牌", Screens.textOf(history, R.id.tv_brand));
        assertEquals(0, VinScreens.count(rows, "丰田"));
        assertEquals(11, VinScreens.count(rows, "大众"));
        assertEquals(5, VinScreens.count(rows, "宝马"));
        // Toyota must also disappear from the brand picker, not only from the rows.
        Screens.click(history, R.id.ll_brand);
        VinScreens.waitForText(Screens.dialog().getWindow().getDecorView(), "宝马");
        String brands = VinScreens.rows((RecyclerView) Screens.dialog().findViewById(R.id.rv));
        assertTrue(brands, brands.contains("大众") && brands.contains("宝马") && !brands.contains("丰田"));
    }
}
