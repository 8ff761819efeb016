/*
 * Tests the sub-group parts screen and exposes subGroup, so other tests can reach that screen from
 * a signed-in home in one call. The hot-spot test waits until the diagram has a drawable and a
 * width. It draws the diagram once into an off-screen bitmap before reading its hot points. It
 * then touches the centre of the point whose SN is 2 and waits until the part rows show the
 * selection mark.
 */
package com.velnerel.autoparts.product;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.api.entity.HotPoint;
import com.velnerel.autoparts.pic.preview.CarPhotoView;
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
 * Job: a sub-group's parts with its diagram (CarPartsDetailActivity, from a sub-group row of the
 * catalogue): the parts list, and a tap on a hot spot of the diagram selects the parts of its SN.
 */
@RunWith(RobolectricTestRunner.class)
public class EpcSubGroupPartsTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    /** The catalogue of the VIN's car, then the sub-group row showing the label. */
    static CarPartsDetailActivity subGroup(ActivityController<MainActivity> main, String vin, String label) {
        // The catalogue rows arrive after loading, so the label must be listed before tapRow can
        // tap that row's ll_root.
        CarEpcActivity epc = EpcCatalogueTest.catalogue(main, vin);
        RecyclerView rv = epc.findViewById(R.id.rv);
        VinScreens.rowsOnceShowing(rv, label);
        EpcCatalogueTest.tapRow(rv, label, R.id.ll_root);
        // Screens.open picks up the activity the tap started, and settle lets its first load
        // finish before callers read the rows.
        CarPartsDetailActivity parts = Screens.open(CarPartsDetailActivity.class).get();
        Screens.settle();
        return parts;
    }

    @Test
    public void theDiagramsHotSpotSelectsThePartsOfItsSn() {
        CarPartsDetailActivity detail = subGroup(VinScreens.signedInHome(), VinScreens.MAGOTAN, "115-20_机油滤清器");
        final RecyclerView rv = detail.findViewById(R.id.rv);
        String rows = VinScreens.rows(rv);
        assertTrue(rows, rows.contains("06J115403Q") && rows.contains("06L115562") && rows.contains("N91108701"));

        // The diagram is the ViewPager's first child. Both the drawable and a non-zero width are
        // awaited, because the bitmap below is sized from the view and a zero width or height
        // makes Bitmap.createBitmap throw.
        final CarPhotoView diagram = (CarPhotoView) ((ViewPager) detail.findViewById(R.id.vp)).getChildAt(0);
        Screens.waitFor("the diagram", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return diagram.getDrawable() != null && diagram.getWidth() > 0;
            }
        });
        diagram.draw(new Canvas(Bitmap.createBitmap(diagram.getWidth(), diagram.getHeight(), Bitmap.Config.ARGB_8888)));
        HotPoint spot = null;
        // The loop visits every point and keeps the last one whose SN is "2".
        for (HotPoint p : diagram.getPoints()) {
            if ("2".equals(p.getSn())) spot = p;
        }
        // This takes the centre of the hot spot's rectangle. For example, left 100 and right 140
        // give x = 120, and top 40 and bottom 60 give y = 50, so the touch lands inside the spot
        // whatever its size.
        float x = (spot.rectF.left + spot.rectF.right) / 2, y = (spot.rectF.top + spot.rectF.bottom) / 2;
        Screens.touch(diagram, x, y);
        Screens.waitFor("the SN's parts selected", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exactly two rows must be marked. Only then is the row at index 1 checked for its
                // part code.
                return selected(rv) == 2;
            }
        });
        assertEquals("06L115562", code(rv, 1));
    }

    /** How many part rows show the selection mark. */
    private static int selected(RecyclerView rv) {
        // Counts over every adapter position, each read through VinScreens.bound, not only over
        // the attached child views.
        int marked = 0;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (VinScreens.bound(rv, i).findViewById(R.id.v_select).getVisibility() == View.VISIBLE) marked++;
        }
        return marked;
    }

    /**
     * Returns the tv_no text of the row at adapter position i.
     */
    private static String code(RecyclerView rv, int i) {
        return Screens.textOf(VinScreens.bound(rv, i), R.id.tv_no);
    }
}
