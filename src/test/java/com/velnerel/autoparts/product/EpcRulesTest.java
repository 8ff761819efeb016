package com.velnerel.autoparts.product;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.AlipaySwitch;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.mine.BuyServiceActivity;
import com.velnerel.autoparts.pay.PayResultActivity;
import com.velnerel.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Rules of the catalogue: the VIN filter on a sub-group's parts, the parts refused (680) to a
 * member whose services do not cover the brand until a 组合包 of it is bought, and the brand-part
 * and fit-model paging that ends at the last page, or at the brand-part limit (607) of a member
 * without a brand-part service.
 */
@RunWith(RobolectricTestRunner.class)
public class EpcRulesTest {

    /** A member whose VIN service covers 大众 only, and who has no brand-part service. */
    static final String VW_ONLY = "13800000009";

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    @After
    public void unpaidAgain() {
        AlipaySwitch.paid(false);
    }

    @Test
    public void withTheVinFilterOnASubGroupShowsOnlyTheVinsOwnParts() {
        CarEpcActivity epc = EpcCatalogueTest.catalogue(VinScreens.MAGOTAN);
        RecyclerView groups = epc.findViewById(R.id.rv);
        VinScreens.rowsOnceShowing(groups, "115-20_机油滤清器");
        EpcCatalogueTest.tapRow(groups, "115-20_机油滤清器", R.id.ll_root);
        String all = VinScreens.rowsOnceShowing((RecyclerView) Screens.open(CarPartsDetailActivity.class).get().findViewById(R.id.rv), "06J115403Q");
        assertTrue(all, all.contains("06A115561B"));

        Screens.click(epc, R.id.iv_op);
        Screens.settle();
        EpcCatalogueTest.tapRow(groups, "115-20_机油滤清器", R.id.ll_root);
        String own = VinScreens.rowsOnceShowing((RecyclerView) Screens.open(CarPartsDetailActivity.class).get().findViewById(R.id.rv), "06J115403Q");
        assertFalse(own, own.contains("06A115561B"));
    }

    @Test
    public void aBrandOutsideTheMembersServicesGetsTheRefusalUntilAComboPackageCoversIt() {
        CarPartsDetailActivity parts = EpcSubGroupPartsTest.subGroup(VinScreens.signedInHome(VW_ONLY, "parts123"), VinScreens.CAMRY, "1501_机油滤清器");
        Dialog refused = VinScreens.dialogWith(R.id.tv_des);
        assertEquals("抱歉！您暂未开通该品牌的配件查询服务，请购买查询服务。", ((TextView) refused.findViewById(R.id.tv_des)).getText().toString());
        assertEquals(0, ((RecyclerView) parts.findViewById(R.id.rv)).getAdapter().getItemCount());
        Screens.click(refused.findViewById(R.id.tv_ok));

        // 日系品牌包年 bought, paid under the tests' switches (Alipay and the server)
        AlipaySwitch.paid(true);
        server.services().confirmPayments = true;
        BuyServiceActivity buy = Robolectric.buildActivity(BuyServiceActivity.class).setup().get();
        Screens.settle();
        Screens.tap(buy.getWindow().getDecorView(), "日系品牌包年");
        Screens.click(buy, R.id.tv_pay);
        Screens.click(Screens.dialog().findViewById(R.id.tv_pay));
        assertEquals("支付成功", Screens.textOf(Screens.open(PayResultActivity.class).get(), R.id.tv_tip));
        CarPartsDetailActivity again = Robolectric.buildActivity(CarPartsDetailActivity.class, parts.getIntent()).setup().get();
        VinScreens.rowsOnceShowing((RecyclerView) again.findViewById(R.id.rv), "90915-YZZD4");
    }

    @Test
    public void brandPartsPageToTheLastOneAndStopAtTheLimitWithoutABrandPartService() {
        assertEquals(12, brandPartsListed(VinScreens.signedInHome()));
        server.reset();
        assertEquals(10, brandPartsListed(VinScreens.signedInHome(VW_ONLY, "parts123")));
    }

    /** The brand parts of the Magotan's oil filter listed once its list has paged to its end. */
    private static int brandPartsListed(ActivityController<MainActivity> main) {
        CarPartsElementActivity detail = EpcPartDetailTest.detail(main, "06A115561B");
        VinScreens.rowsOnceShowing((RecyclerView) detail.findViewById(R.id.rv), "品牌件（12）");
        EpcCatalogueTest.tapRow((RecyclerView) detail.findViewById(R.id.rv), "品牌件（12）", R.id.tv_more);
        BrandPartActivity brandParts = Screens.open(BrandPartActivity.class).get();
        return pagedToTheEnd((RecyclerView) brandParts.findViewById(R.id.xrv));
    }

    @Test
    public void fitModelsPageToTheLastOne() {
        CarPartsElementActivity detail = EpcPartDetailTest.detail(VinScreens.signedInHome(), "06J115403Q");
        VinScreens.rowsOnceShowing((RecyclerView) detail.findViewById(R.id.rv), "适用车型（13）");
        EpcCatalogueTest.tapRow((RecyclerView) detail.findViewById(R.id.rv), "适用车型（13）", R.id.tv_more);
        FitModelActivity fitModels = Screens.open(FitModelActivity.class).get();
        assertEquals(13, pagedToTheEnd((RecyclerView) fitModels.findViewById(R.id.xrv)));
    }

    /** Scrolls the list to its footer until the footer says there is no more; the rows above it. */
    private static int pagedToTheEnd(final RecyclerView list) {
        Screens.waitFor("the last page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                int footer = list.getAdapter().getItemCount() - 1;
                list.smoothScrollToPosition(footer);
                View end = VinScreens.bound(list, footer).findViewById(R.id.tv_nodata);
                return end != null && end.getVisibility() == View.VISIBLE;
            }
        });
        Screens.settle();
        return list.getAdapter().getItemCount() - 1;
    }
}
