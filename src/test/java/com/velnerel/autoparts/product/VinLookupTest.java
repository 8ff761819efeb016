/*
 * Walks one VIN from typing to the car screen and back through the recent-VIN list. The search
 * screen is kept as a controller, so the test can pause and resume it after the car opens, and the
 * recent list then picks up the VIN. The car screen is checked row by row as the adapter binds it.
 */
package com.velnerel.autoparts.product;

import android.support.v7.widget.RecyclerView;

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

/**
 * Job: look up a car by VIN from Home's search; the car opens in CarInfoActivity, and the VIN
 * then shows among the recent VINs, where a tap looks it up again.
 */
@RunWith(RobolectricTestRunner.class)
public class VinLookupTest {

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
    public void aTypedVinOpensItsCarAndARecentVinOpensItAgain() throws Exception {
        ActivityController<MainActivity> main = VinScreens.signedInHome();
        ActivityController<VinSearchActivity> search = VinScreens.openFromHome(main, R.id.tv_search, VinSearchActivity.class);

        // The VIN is typed in lower case, but the car and the recent entry show it in upper case.
        Screens.type(search.get(), R.id.et, VinScreens.MAGOTAN.toLowerCase());
        Screens.click(search.get(), R.id.btn_search);

        CarInfoActivity car = Screens.open(CarInfoActivity.class).get();
        Screens.settle();
        assertEquals("大众 迈腾 2016款 1.8TSI 双离合 豪华型 | vin:" + VinScreens.MAGOTAN + " | 复制VIN\n"
                + "车辆信息\n品牌 | 大众\n车系 | 迈腾\n年款 | 2016\n生产日期 | 2016-03\n发动机型号 | CUF 1.8T\n变速箱 | 7速双离合 DQ200\n"
                + "配置信息\n驱动方式 | 前驱\n车身颜色 | 珍珠白\n天窗 | 全景天窗\n大灯 | LED大灯\n", VinScreens.rows((RecyclerView) car.findViewById(R.id.rv)));

        // Pausing and resuming the search screen runs its resume path, where the recent VINs are
        // expected to be reloaded.
        search.pause().resume();
        Screens.settle();
        // A recent entry reads "VIN（brand）", and tapping it looks the VIN up again.
        Screens.click(VinScreens.waitForText(search.get().findViewById(R.id.ll_container), VinScreens.MAGOTAN + "（大众）"));
        assertEquals(VinScreens.MAGOTAN, ((com.velnerel.autoparts.api.entity.CarInfo) Screens.started(CarInfoActivity.class)
                .getSerializableExtra("carinfo")).getVin());
    }
}
