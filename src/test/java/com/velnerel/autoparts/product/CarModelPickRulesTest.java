/*
 * Drives the model-level screen opened at 迈腾 through a year pick, a filter entry and a crumb tap,
 * and checks the filter box, the crumb row and the list after each step. It reuses the navigation
 * and row helpers of CarModelPickTest, and a shared backend that is reset before each test.
 */
package com.velnerel.autoparts.product;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.velnerel.autoparts.product.CarModelPickTest.click;
import static com.velnerel.autoparts.product.CarModelPickTest.names;
import static com.velnerel.autoparts.product.CarModelPickTest.rows;
import static com.velnerel.autoparts.product.CarModelPickTest.waitForLevel;
import static org.junit.Assert.assertEquals;

/**
 * Rules of the model levels: the filter box shows only past 10 items and narrows the list to the
 * names holding its text; a crumb of the pick row reloads its level with its pick marked and drops
 * the crumbs after it.
 */
@RunWith(RobolectricTestRunner.class)
public class CarModelPickRulesTest {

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
    public void filterShowsPastTenItemsAndCrumbReloadsItsLevel() {
        CarBrandTypeSelectActivity levels = CarModelPickTest.openMagotan();
        EditText filter = levels.findViewById(R.id.et_filter);
        RecyclerView rv = levels.findViewById(R.id.rv);
        LinearLayout crumbs = levels.findViewById(R.id.hsv);
        // The year level lists only two rows, well under the threshold, so the box starts hidden.
        assertEquals(View.GONE, filter.getVisibility());

        click(rv, "2016款");
        waitForLevel(levels, "车型");
        // The 2016款 model level holds 11 rows, as CarModelPickTest checks, which is one past ten,
        // so the box appears.
        assertEquals(View.VISIBLE, filter.getVisibility());
        // The text narrows those 11 rows to the two whose names contain it.
        filter.setText("2.0TSI 四驱");
        assertEquals(names("2.0TSI 四驱 尊贵型", "2.0TSI 四驱 旗舰型"), names(rv));
        // crumb "2016款", then the arrow to this level
        assertEquals(2, crumbs.getChildCount());

        // Child 0 is the 2016款 crumb, so tapping it goes back to the year level, clears the box
        // and leaves one crumb.
        Screens.click(crumbs.getChildAt(0));
        waitForLevel(levels, "年款");
        assertEquals(View.GONE, filter.getVisibility());
        assertEquals("", filter.getText().toString());
        assertEquals(1, crumbs.getChildCount());
        assertEquals(names("2016款", "2017款"), names(rv));
        // Row 0 is 2016款, the pick this level last made, so its title carries the marked red.
        TextView picked = rows(rv).get(0).findViewById(R.id.tv_title);
        assertEquals(Color.parseColor("#ce3c38"), picked.getCurrentTextColor());

        // Picking the other year replaces the crumb with 2017款, and its level has only two models,
        // so the filter stays hidden.
        click(rv, "2017款");
        waitForLevel(levels, "车型");
        assertEquals(names("1.8TSI 双离合 豪华型", "2.0TSI 双离合 尊贵型"), names(rv));
        assertEquals("2017款", ((TextView) crumbs.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, filter.getVisibility());
    }
}
