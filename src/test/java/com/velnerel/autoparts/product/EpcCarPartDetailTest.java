/*
 * Builds the EPC part-detail screen straight from an intent that carries a part and its catalogue
 * position, for a member who signs in first. It checks the section rows the list shows and where
 * their more rows and brand-part rows lead. One test opens the screen twice under two accounts,
 * with the backend reset in between, to compare a member allowed to open brand-part details with
 * one who is refused.
 */
package com.velnerel.autoparts.product;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.api.entity.BPDetailResponseData;
import com.velnerel.autoparts.api.entity.Part;
import com.velnerel.autoparts.api.entity.PartDetail;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job: the EPC part detail of this version (CarPartDetailActivity, which nothing in this version
 * opens: started from its intent, signed in): manufacturer prices, replacements, brand parts,
 * stock offers and fit models, and the "more" rows that open their lists; a brand part opens its
 * detail, refused (受限) to a member without a brand-part service.
 */
@RunWith(RobolectricTestRunner.class)
public class EpcCarPartDetailTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    /** Signed in as the member, the detail of a part of the Magotan's oil filter sub-group. */
    static CarPartDetailActivity detail(String mobile, String password, String partId, String partCode) {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.signIn(main, mobile, password);
        // Gson fills only id, brandCode and partCode from the JSON, so the part carries nothing
        // else.
        Part part = new Gson().fromJson("{\"id\": \"" + partId + "\", \"brandCode\": \"vw\", \"partCode\": \"" + partCode + "\"}", Part.class);
        // The extras place the part in the vw-magotan-2016 catalogue under main group M10 and
        // sub-group M1015.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarPartDetailActivity.class)
                .putExtra("part", part).putExtra("selectorId", "vw-magotan-2016")
                .putExtra("mainGroupId", "M10").putExtra("subGroupId", "M1015");
        // setup() runs the create, start and resume steps; settle then lets the sections arrive
        // before callers read the list.
        CarPartDetailActivity detail = Robolectric.buildActivity(CarPartDetailActivity.class, intent).setup().get();
        Screens.settle();
        return detail;
    }

    @Test
    public void theDetailShowsItsSectionsAndTheirMoreRowsOpenTheLists() {
        CarPartDetailActivity detail = detail(Screens.MOBILE, Screens.PASSWORD, "111", "06J115403Q");
        RecyclerView rv = detail.findViewById(R.id.rv);
        // The search waits until 适用车型(13) is bound; the checks below read price, replacement,
        // stock and fit-model rows from the same text.
        String rows = VinScreens.rowsOnceShowing(rv, "适用车型(13)");
        assertTrue(rows, rows.contains("德国 | ￥98.00 | ￥78.00 | 欧元€12.50") && rows.contains("06J115403J"));
        assertTrue(rows, rows.contains("库存(2)") && rows.contains("杭州众联汽配（汽配商）"));
        assertTrue(rows, rows.contains("大众 途观 2015款 1.8TSI 自动 四驱豪华版 | 发动机 | 115-20 - 机油滤清器"));

        // Each more row passes the whole PartDetail, and the list sizes match the counts in the
        // titles: 4 prices and 6 replacements.
        EpcCatalogueTest.tapRow(rv, "厂商价(4)", R.id.tv_more);
        assertEquals(4, ((PartDetail) Screens.started(CarPratPriceActivity.class).getSerializableExtra("partDetail")).getPartAttributes().size());
        EpcCatalogueTest.tapRow(rv, "替换件(6)", R.id.tv_more);
        assertEquals(6, ((PartDetail) Screens.started(CarPartReplaceActivity.class).getSerializableExtra("partDetail")).getReplacements().size());
    }

    @Test
    public void aBrandPartOpensItsDetailAndIsRefusedWithoutABrandPartService() {
        CarPartDetailActivity detail = detail(Screens.MOBILE, Screens.PASSWORD, "122", "06A115561B");
        RecyclerView rv = detail.findViewById(R.id.rv);
        // The brand-part section must be bound before its more row or its items can be tapped.
        VinScreens.rowsOnceShowing(rv, "品牌件(12)");
        EpcCatalogueTest.tapRow(rv, "品牌件(12)", R.id.tv_more);
        // The brand-part list gets the total, 12, as an int extra.
        assertEquals(12, Screens.started(BrandPartActivity.class).getIntExtra("totalCount", 0));
        EpcCatalogueTest.tapRow(rv, "0 451 103 318", R.id.ll_root);
        BPDetailResponseData data = (BPDetailResponseData) Screens.started(BrandPartDetailActivity.class).getSerializableExtra("data");
        assertEquals("0 451 103 318", data.getArticleNumber());

        // Resetting the backend before the second sign-in keeps the first member's state out of
        // the refused case.
        server.reset();
        detail = detail(EpcRulesTest.VW_ONLY, "parts123", "122", "06A115561B");
        rv = detail.findViewById(R.id.rv);
        VinScreens.rowsOnceShowing(rv, "品牌件(12)");
        // For this member the same brand part opens a dialog instead, whose tv_des says the
        // brand-part service is not active.
        EpcCatalogueTest.tapRow(rv, "0 451 103 318", R.id.ll_root);
        Dialog refused = VinScreens.dialogWith(R.id.tv_des);
        assertEquals("抱歉！您暂未开通品牌件查询服务，请购买品牌件查询服务包。", ((TextView) refused.findViewById(R.id.tv_des)).getText().toString());
    }
}
