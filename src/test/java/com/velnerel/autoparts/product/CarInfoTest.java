package com.velnerel.autoparts.product;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Job: the car information of a looked-up VIN: copy the VIN, and open the EPC catalogue and the
 * part search with that car.
 */
@RunWith(RobolectricTestRunner.class)
public class CarInfoTest {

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
    public void theVinCopiesAndTheButtonsOpenTheCatalogueAndThePartSearchWithTheCar() {
        CarInfoActivity car = VinScreens.carInfo(VinScreens.signedInHome(), VinScreens.CAMRY);
        // The header row's copy button (the bar's own shows once the list scrolls past it).
        Screens.click(((RecyclerView) car.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(VinScreens.CAMRY, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Screens.click(car, R.id.tv_epc);
        assertEquals(VinScreens.CAMRY, ((CarInfo) Screens.started(CarEpcActivity.class).getSerializableExtra("carinfo")).getVin());
        Screens.click(car, R.id.tv_search);
        CarInfo searched = (CarInfo) Screens.started(QuickPartsSearchActivity.class).getSerializableExtra("carinfo");
        assertEquals("toyota", searched.getBrandCode());
        assertEquals("toyota-camry-2016", searched.getSelectorId());
    }

    @Test
    public void theCarInfoSectionShowsOnTheListsFirstScreen() {
        CarInfoActivity car = VinScreens.carInfo(VinScreens.signedInHome(), VinScreens.CAMRY);
        RecyclerView list = (RecyclerView) car.findViewById(R.id.rv);
        // Rows as tall as the list would leave the section title a screen further down, unlaid.
        View title = VinScreens.text(list, "车辆信息");
        assertNotNull("车辆信息 laid out in the list's first screen", title);
        int[] at = new int[2];
        int[] listAt = new int[2];
        title.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        assertTrue(at[1] > listAt[1] && at[1] < listAt[1] + list.getHeight());
    }
}
