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

import java.util.concurrent.Callable;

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

    /** How many rows of the list show the text. */
    private static int count(String rows, String text) {
        return rows.split(text, -1).length - 1;
    }

    /** The rows of the list once it shows that many history entries. */
    private static String rowsOnceShowing(final RecyclerView list, final int entries) {
        Screens.waitFor(entries + " entries", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(VinScreens.rows(list), "）") == entries;
            }
        });
        return VinScreens.rows(list);
    }

    private static void chooseBrand(VinSearchHistoryActivity history, String brand) {
        Screens.click(history, R.id.ll_brand);
        VinScreens.tapRow(Screens.dialog().getWindow().getDecorView(), brand);
    }

    @Test
    public void theHistoryPagesByDateFiltersByBrandAndReopensACar() {
        VinSearchHistoryActivity history = history();
        RecyclerView list = history.findViewById(R.id.xrv);

        String firstPage = rowsOnceShowing(list, 20);
        assertTrue(firstPage, firstPage.startsWith("06月05日"));
        assertEquals(1, count(firstPage, "06月04日"));
        assertFalse(firstPage.contains("没有更多数据了"));

        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        String all = rowsOnceShowing(list, 22);
        assertTrue(all.contains("05月28日"));
        assertTrue(all.endsWith("没有更多数据了\n"));

        chooseBrand(history, "丰田");
        String toyota = rowsOnceShowing(list, 6);
        assertEquals(6, count(toyota, VinScreens.CAMRY + "（丰田）"));

        VinScreens.tapRow(list, VinScreens.CAMRY + "（丰田）");
        CarInfo car = (CarInfo) Screens.started(CarInfoActivity.class).getSerializableExtra("carinfo");
        assertEquals("丰田 凯美瑞 2016款 2.0G 自动 豪华版", car.getName());
    }

    @Test
    public void clearingTheChosenBrandLeavesTheOtherBrands() {
        VinSearchHistoryActivity history = history();
        RecyclerView list = history.findViewById(R.id.xrv);
        rowsOnceShowing(list, 20);
        chooseBrand(history, "丰田");
        rowsOnceShowing(list, 6);

        Screens.click(history, R.id.tb_tv_right);
        Dialog confirm = Screens.dialog();
        assertEquals("清空所选品牌vin查询历史后将不可恢复，是否继续？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        Screens.click(confirm.findViewById(R.id.tv_ok));

        String rows = rowsOnceShowing(list, 16);
        assertEquals("全部品牌", ((TextView) history.findViewById(R.id.tv_brand)).getText().toString());
        assertEquals(0, count(rows, "丰田"));
        assertEquals(11, count(rows, "大众"));
        assertEquals(5, count(rows, "宝马"));
        Screens.click(history, R.id.ll_brand);
        VinScreens.waitForText(Screens.dialog().getWindow().getDecorView(), "宝马");
        String brands = VinScreens.rows((RecyclerView) Screens.dialog().findViewById(R.id.rv));
        assertTrue(brands, brands.contains("大众") && brands.contains("宝马") && !brands.contains("丰田"));
    }
}
