package com.velnerel.autoparts.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.api.entity.PartDetail;
import com.velnerel.autoparts.order.PartLists;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs: a catalogue part's detail (CarPartsElementActivity, from a part row of a sub-group) with
 * its other markets' prices, replacements and fit models, whose "more" rows open the replacement
 * and fit-model lists (a touch on 更多 reaches it); and adding parts to the parts list from the
 * detail and the replacement list, which the toolbar badge counts and the 清单 tab shows.
 */
@RunWith(RobolectricTestRunner.class)
public class EpcPartDetailTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    /** The detail of the part of the code, from the Magotan's oil filter sub-group. */
    static CarPartsElementActivity detail(ActivityController<MainActivity> main, String partCode) {
        CarPartsDetailActivity parts = EpcSubGroupPartsTest.subGroup(main, VinScreens.MAGOTAN, "115-20_机油滤清器");
        EpcCatalogueTest.tapRow((RecyclerView) parts.findViewById(R.id.rv), partCode, R.id.ll_root);
        CarPartsElementActivity detail = Screens.open(CarPartsElementActivity.class).get();
        Screens.settle();
        return detail;
    }

    @Test
    public void theDetailShowsPricesReplacementsAndFitModelsAndItsMoreRowsOpenTheLists() {
        CarPartsElementActivity detail = detail(VinScreens.signedInHome(), "06J115403Q");
        RecyclerView rv = detail.findViewById(R.id.rv);
        String rows = VinScreens.rowsOnceShowing(rv, "适用车型（13）");
        assertTrue(rows, rows.contains("外币价：欧元€12.50") && rows.contains("材质 | ：纸质滤芯"));
        assertTrue(rows, rows.contains("06J115403H") && !rows.contains("06L115562B"));
        assertTrue(rows, rows.contains("大众 帕萨特 2016款 1.8TSI 双离合 尊荣版 | 主组：发动机 | 分组：机油滤清器"));

        touchMore(detail, rv, "替换件（6）");
        assertEquals(6, ((PartDetail) Screens.started(ReplaceMentActivity.class).getSerializableExtra("partDetail")).getReplacements().size());
        EpcCatalogueTest.tapRow(rv, "适用车型（13）", R.id.tv_more);
        assertEquals(13, Screens.started(FitModelActivity.class).getIntExtra("totalCount", 0));
    }

    /** A touch dispatched to the screen at the middle of the 更多 of the section row of the title. */
    private static void touchMore(CarPartsElementActivity detail, RecyclerView rv, String title) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (PartLists.withText(VinScreens.bound(rv, i), title).isEmpty()) continue;
            rv.scrollToPosition(i);
            Screens.settle();
            View more = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_more);
            int[] at = new int[2];
            more.getLocationOnScreen(at);
            Screens.touch(detail.getWindow().getDecorView(), at[0] + more.getWidth() / 2f, at[1] + more.getHeight() / 2f);
            return;
        }
        throw new AssertionError("no row shows " + title);
    }

    @Test
    public void partsAddedFromTheDetailAndTheReplacementsAreCountedAndListed() {
        ActivityController<MainActivity> main = VinScreens.signedInHome();
        CarPartsElementActivity detail = detail(main, "06J115403Q");
        RecyclerView rv = detail.findViewById(R.id.rv);
        VinScreens.rowsOnceShowing(rv, "替换件（6）");
        EpcCatalogueTest.tapRow(rv, "06J115403Q", R.id.fl_add);
        Screens.settle();
        Screens.text(detail.findViewById(R.id.tb_tv_rightCount), "1");

        EpcCatalogueTest.tapRow(rv, "替换件（6）", R.id.tv_more);
        ReplaceMentActivity replacements = Screens.open(ReplaceMentActivity.class).get();
        Screens.settle();
        RecyclerView list = replacements.findViewById(R.id.rv);
        VinScreens.rowsOnceShowing(list, "06L115562B");
        // A replacement row as tall as the list would leave the second row off its first screen.
        assertTrue("two replacements on the first screen", list.getChildCount() > 1 && list.getChildAt(1).getTop() < list.getHeight());
        EpcCatalogueTest.tapRow(list, "06L115562B", R.id.fl_add);
        Screens.settle();
        Screens.text(replacements.findViewById(R.id.tb_tv_rightCount), "2");

        main.resume();
        Screens.click(main.get(), R.id.tv_qingdan);
        Screens.settle();
        Screens.text(main.get().getWindow().getDecorView(), "06L115562B");
        Screens.text(main.get().getWindow().getDecorView(), "06J115403Q");
    }
}
