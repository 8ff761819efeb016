/*
 * Counts today's lookups per brand. Three VINs are looked up from Home, and then the statistics
 * screen is built without an intent extra. Each lookup must start the car screen before the next
 * VIN is typed, so all three lookups are recorded.
 */
package com.velnerel.autoparts.product;

import android.view.View;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job: today's VIN statistics (VinStatisticsActivity, started from its intent as the host does:
 * nothing in this version opens it) count the lookups made today, per brand.
 */
@RunWith(RobolectricTestRunner.class)
public class VinStatisticsTest {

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
    public void todaysLookupsAreCountedPerBrand() {
        ActivityController<MainActivity> main = VinScreens.signedInHome();
        VinSearchActivity search = VinScreens.openFromHome(main, R.id.tv_search, VinSearchActivity.class).get();
        // MAGOTAN and LAVIDA are both 大众 and CAMRY is 丰田, so 3 lookups are split 2 and 1.
        for (String vin : new String[]{VinScreens.MAGOTAN, VinScreens.CAMRY, VinScreens.LAVIDA}) {
            Screens.type(search, R.id.et, vin);
            Screens.click(search, R.id.btn_search);
            // Taking the started car screen off the queue also makes the test wait until this
            // lookup has finished.
            Screens.started(CarInfoActivity.class);
        }

        VinStatisticsActivity statistics = Robolectric.buildActivity(VinStatisticsActivity.class).setup().get();
        // The total line shows all three lookups.
        VinScreens.waitForText(statistics.findViewById(R.id.tv_count), "已查询：3次");
        View rows = statistics.findViewById(R.id.ll_container);
        // Each brand's count in the brand's own row.
        Screens.text((View) Screens.text(rows, "大众").getParent(), "2次");
        Screens.text((View) Screens.text(rows, "丰田").getParent(), "1次");
    }
}
