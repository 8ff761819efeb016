package com.velnerel.autoparts.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;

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

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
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
        AppState.isVerified = false;
        VinSearchActivity search = VinScreens.openFromHome(main, R.id.tv_search, VinSearchActivity.class).get();
        Screens.type(search, R.id.et, vin);
        Screens.click(search, R.id.btn_search);
        CarInfoActivity car = Screens.open(CarInfoActivity.class).get();
        Screens.settle();
        Screens.click(car, R.id.tv_epc);
        CarEpcActivity epc = Screens.open(CarEpcActivity.class).get();
        Screens.settle();
        return epc;
    }

    /** The sub-group rows the catalogue list shows once it shows the row. */
    static String subGroups(CarEpcActivity epc, final String row) {
        final RecyclerView rv = epc.findViewById(R.id.rv);
        Screens.waitFor(row, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return VinScreens.rows(rv).contains(row);
            }
        });
        return VinScreens.rows(rv);
    }

    /**
     * Taps the view of the id in the list row (bound as the adapter binds it, on screen or not)
     * that shows the text.
     */
    static void tapRow(RecyclerView list, String text, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (!PartLists.withText(holder.itemView, text).isEmpty()) {
                Screens.click(holder.itemView.findViewById(id));
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void theGroupsOfTheCarShowTheirSubGroupsAndTheVinFilterHidesThoseOfOtherCars() {
        CarEpcActivity epc = catalogue(VinScreens.MAGOTAN);
        View columns = epc.findViewById(R.id.scv);
        assertEquals(1, PartLists.withText(columns, "发动机").size());
        String engine = subGroups(epc, "115-20_机油滤清器");
        assertTrue(engine, engine.contains("129-20_空气滤清器(2.0T)"));

        Screens.click(epc, R.id.iv_op);
        Screens.settle();
        String filtered = subGroups(epc, "129-10_空气滤清器");
        assertTrue(filtered, !filtered.contains("129-20_空气滤清器(2.0T)"));

        Screens.click(PartLists.withText(columns, "制动系统").get(0));
        Screens.settle();
        String brakes = subGroups(epc, "615-10_前轮制动器");
        assertTrue(brakes, brakes.contains("615-20_后轮制动器") && !brakes.contains("机油"));

        Screens.click(epc, R.id.iv_op);
        Screens.settle();
        Screens.click(PartLists.withText(columns, "发动机").get(0));
        Screens.settle();
        subGroups(epc, "129-20_空气滤清器(2.0T)");
    }
}
