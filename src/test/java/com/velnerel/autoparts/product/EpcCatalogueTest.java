/*
 * Opens a car's EPC catalogue through a VIN lookup and the car-information screen, then drives its
 * main-group column, its sub-group list and the VIN filter toggle. The catalogue helpers and
 * tapRow here are shared with the EPC part-detail tests. A second test pins a screen size and
 * checks that bounded diagrams keep the second sub-group on the list's first screen.
 */
package com.velnerel.autoparts.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.order.PartLists;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job: browse a car's EPC catalogue (CarEpcActivity from the car information of a looked-up VIN):
 * its main groups, the sub-groups of the chosen one, and the VIN filter on and off.
 */
@RunWith(RobolectricTestRunner.class)
public class EpcCatalogueTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    /** Launcher, sign-in, VIN lookup, car information, then its EPC button. */
    static CarEpcActivity catalogue(String vin) {
        return catalogue(VinScreens.signedInHome(), vin);
    }

    static CarEpcActivity catalogue(ActivityController<MainActivity> main, String vin) {
        // Resetting the static AppState.isVerified flag before each opening keeps a value set
        // earlier from carrying into this screen.
        AppState.isVerified = false;
        Screens.click(VinScreens.carInfo(main, vin), R.id.tv_epc);
        CarEpcActivity epc = Screens.open(CarEpcActivity.class).get();
        Screens.settle();
        return epc;
    }

    /**
     * Taps the view of the id in the list row (bound as the adapter binds it, on screen or not)
     * that shows the text.
     */
    static void tapRow(RecyclerView list, String text, int id) {
        // VinScreens.bound yields each position's row as the adapter binds it, so off-screen rows
        // are matched too. The first row holding the text is used, and the view of the given id
        // inside it gets the click.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = VinScreens.bound(list, i);
            if (!PartLists.withText(row, text).isEmpty()) {
                Screens.click(row.findViewById(id));
                return;
            }
        }
        // No row holding the text fails the test instead of tapping nothing.
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void theGroupsOfTheCarShowTheirSubGroupsAndTheVinFilterHidesThoseOfOtherCars() {
        CarEpcActivity epc = catalogue(VinScreens.MAGOTAN);
        RecyclerView rv = epc.findViewById(R.id.rv);
        View columns = epc.findViewById(R.id.scv);
        // The column must hold 発动机's label 发动机 exactly once, and its sub-groups show first,
        // including the 2.0T air filter that the VIN filter should hide.
        assertEquals(1, PartLists.withText(columns, "发动机").size());
        String engine = VinScreens.rowsOnceShowing(rv, "115-20_机油滤清器");
        assertTrue(engine, engine.contains("129-20_空气滤清器(2.0T)"));

        // iv_op turns the VIN filter on, so 129-10 stays and 129-20 (2.0T), which belongs to other
        // cars, goes.
        Screens.click(epc, R.id.iv_op);
        Screens.settle();
        String filtered = VinScreens.rowsOnceShowing(rv, "129-10_空气滤清器");
        assertFalse(filtered, filtered.contains("129-20_空气滤清器(2.0T)"));

        // Changing group with the filter on shows only that group's sub-groups, none of the
        // engine's oil ones.
        Screens.click(PartLists.withText(columns, "制动系统").get(0));
        Screens.settle();
        String brakes = VinScreens.rowsOnceShowing(rv, "615-10_前轮制动器");
        assertTrue(brakes, brakes.contains("615-20_后轮制动器") && !brakes.contains("机油"));

        // Turning the filter off and going back to 发动机 must bring the 2.0T sub-group back.
        Screens.click(epc, R.id.iv_op);
        Screens.settle();
        Screens.click(PartLists.withText(columns, "发动机").get(0));
        Screens.settle();
        VinScreens.rowsOnceShowing(rv, "129-20_空气滤清器(2.0T)");
    }

    /** Rule: a sub-group's diagram is bounded, so the second sub-group starts on the list's first screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theSecondSubGroupOfAGroupLiesOnTheFirstScreen() {
        // The qualifiers fix a 360 by 640 dp screen at xhdpi, so the rule is checked at one known
        // list height.
        CarEpcActivity epc = catalogue(VinScreens.LAVIDA);
        final RecyclerView rv = epc.findViewById(R.id.rv);
        VinScreens.rowsOnceShowing(rv, "129-05_空气滤清器");
        Screens.waitFor("the diagrams", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Position 2 is taken as the first sub-group and position 3 as the second. The
                // wait needs the diagram's drawable set and no layout pending, since a loaded
                // image can change row heights.
                View first = rv.getLayoutManager().findViewByPosition(2);
                return first != null && ((ImageView) first.findViewById(R.id.iv_pic)).getDrawable() != null && !rv.isLayoutRequested();
            }
        });
        View second = rv.getLayoutManager().findViewByPosition(3);
        // The second sub-group's bottom within the list height means it lies wholly on the first
        // screen.
        assertTrue("the second sub-group lies below the list of " + rv.getHeight() + " px",
                second != null && second.getBottom() <= rv.getHeight());
    }
}
