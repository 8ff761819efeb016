/*
 * Walks from the launcher through sign-in, Home's first brand icon, the brand's series list and
 * the year and model levels to the car-information screen, then checks the car that screen
 * receives. The static helpers here are shared with CarModelPickRulesTest. openMagotan reaches the
 * year level, and waitForLevel waits for a level's title. rows forces the list to bind every
 * adapter row, and names and click read and tap those rows. The helpers wait at each step because
 * the lists fill in only after their screens open.
 */
package com.velnerel.autoparts.product;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Job: pick a car by brand and model levels from a brand icon on Home, down to the car's page.
 */
@RunWith(RobolectricTestRunner.class)
public class CarModelPickTest {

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
    public void aBrandIconLeadsThroughTheLevelsToTheCar() {
        CarBrandTypeSelectActivity levels = openMagotan();
        assertEquals("大众-迈腾", Screens.textOf(levels, R.id.tv_name));
        assertEquals("年款", Screens.textOf(levels, R.id.tv_tip));
        RecyclerView rv = levels.findViewById(R.id.rv);
        assertEquals(names("2016款", "2017款"), names(rv));

        click(rv, "2016款");
        waitForLevel(levels, "车型");
        // The 2016款 level lists 11 models, the count that makes the filter box appear in
        // CarModelPickRulesTest.
        assertEquals(11, rv.getAdapter().getItemCount());
        click(rv, "1.8TSI 双离合 豪华型");

        // A pick at the last level opens the car page rather than another level.
        CarInfoActivity info = Screens.open(CarInfoActivity.class).get();
        CarInfo car = (CarInfo) info.getIntent().getSerializableExtra("carinfo");
        assertNotNull(car);
        assertEquals("大众 迈腾 2016款 1.8TSI 双离合 豪华型",
                Screens.textOf(info, R.id.tv_name));
        // The car came from model picks, not a VIN lookup, so the VIN row stays hidden.
        assertEquals(View.GONE, info.findViewById(R.id.tv_vin).getVisibility());
        // the decoded car the model names: its catalogue selector and its details
        assertEquals("vw-magotan-2016", car.getSelectorId());
        assertEquals("CUF 1.8T", car.getProps().get(4).getValue());
    }

    /** Launcher, sign-in, Home's 大众 icon, then 迈腾 in the brand's model list. */
    static CarBrandTypeSelectActivity openMagotan() {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.signIn(main, Screens.MOBILE, Screens.PASSWORD);
        Screens.click(main.get(), R.id.tv_home);
        // Home's brand icons are added as children of this group once loaded, so the child count
        // is polled before the first icon, which leads to 大众 here, is tapped.
        final ViewGroup vinBrands = main.get().findViewById(R.id.anll_0);
        Screens.waitFor("the brand icons", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return vinBrands.getChildCount() > 0;
            }
        });
        Screens.click(vinBrands.getChildAt(0));
        final CarBrandDetailActivity brand = Screens.open(CarBrandDetailActivity.class).get();
        // The series list is judged by its adapter's item count rather than by laid-out children.
        final RecyclerView series = brand.findViewById(R.id.rv_detail);
        Screens.waitFor("the series", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return series.getAdapter().getItemCount() > 0;
            }
        });
        click(series, "迈腾");
        CarBrandTypeSelectActivity levels = Screens.open(CarBrandTypeSelectActivity.class).get();
        // Waiting for the 年款 title makes sure the first level has loaded before callers read the
        // list.
        waitForLevel(levels, "年款");
        return levels;
    }

    /**
     * Every level is shown on the same screen, so a level change shows only as the tv_tip title
     * switching; callers wait on it after each tap before reading the list.
     */
    static void waitForLevel(final Activity levels, final String title) {
        Screens.waitFor("the level " + title, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return title.equals(Screens.textOf(levels, R.id.tv_tip));
            }
        });
    }

    /** The texts of the rows the list shows (each row's name). */
    static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (View row : rows(rv)) {
            names.add(Screens.textOf(row, R.id.tv_title));
        }
        return names;
    }

    /**
     * Builds a plain list that compares element by element with what names(rv) returns.
     */
    static List<String> names(String... names) {
        List<String> list = new ArrayList<>();
        for (String name : names) list.add(name);
        return list;
    }

    static List<View> rows(RecyclerView rv) {
        // Measuring and laying out at 720 by 6000 px gives every adapter position a view holder as
        // long as the rows fit that height; a position left unlaid makes
        // findViewHolderForAdapterPosition return null and fails below.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 6000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rows.add(rv.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    /** Taps the row showing the name. */
    static void click(RecyclerView rv, String name) {
        for (View row : rows(rv)) {
            TextView text = row.findViewById(R.id.tv_name);
            // Some lists show the name in tv_name and others in tv_title, so tv_title is the
            // fallback when tv_name is absent or differs; the tap goes to the row's ll_root.
            if (text == null || !name.equals(text.getText().toString())) text = row.findViewById(R.id.tv_title);
            if (text != null && name.equals(text.getText().toString())) {
                Screens.click(row.findViewById(R.id.ll_root));
                return;
            }
        }
        // A name that no row shows fails the test instead of silently tapping nothing.
        throw new AssertionError("no row " + name + " in " + rv);
    }
}
