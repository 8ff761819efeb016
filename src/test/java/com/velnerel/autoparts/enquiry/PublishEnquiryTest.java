/*
 * Tests publishing an enquiry under Robolectric against the backend. Each test signs in and builds
 * PublishEnquiryActivity through open(), which keeps the controller so a test can pause and resume
 * the screen. vin, pickParts, stockShown and save are package-private steps: enter or search a VIN
 * and wait for the loading view to hide, pick parts in PartsSearchActivity and hand back its
 * result, wait for a part row to be matched to the VIN with stock, and tap save and wait for a
 * given toast. The tests cover the full publish to the member's address, an enquiry that starts
 * from part detail, an unmatched part, VIN lengths, refusals of missing data, a quick enquiry by
 * model with a memo and photo, and the 50-part limit.
 */
package com.velnerel.autoparts.enquiry;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.pic.MediaPictures;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.mine.AddrManagerActivity;
import com.velnerel.autoparts.pic.pick.PicSelectActivity;
import com.velnerel.autoparts.product.PartDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: publish an enquiry (PublishEnquiryActivity, opened by part detail's and the shop's 询价): a VIN, parts picked in PartsSearchActivity and matched to the
 * car's catalogue with their stock, the member's address, an invoice and a quality label. Rules:
 * VIN lengths, the 50-part limit, the quality labels, a missing vehicle or part, no EPC or stock
 * button on a part the VIN does not match.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishEnquiryTest {

    /**
     * A full 17-character VIN that the backend decodes as a 大众 迈腾; package tests outside this
     * class use it too.
     */
    static final String VIN = "LFV3A23C8G3012345";

    /**
     * Overwritten by every open() call; publishesTheVinsPickedPartsToTheMembersAddress uses it to
     * pause and resume the screen.
     */
    static ActivityController<PublishEnquiryActivity> controller;

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Before
    public void resetServer() {
        // Called again before each test, as in the @BeforeClass method.
        Screens.server();
    }

    static PublishEnquiryActivity open() {
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);
        // setup() takes the screen through create, start and resume; the settle after it lets the
        // first loads finish, including the member's default address.
        controller = Robolectric.buildActivity(PublishEnquiryActivity.class).setup();
        Screens.settle();
        return controller.get();
    }

    /** Enters the VIN (typed, or searched with the button) and waits for its answer. */
    static void vin(final PublishEnquiryActivity screen, String vin, boolean search) {
        // With search false, the typed text alone starts the lookup; with true, the search button
        // is tapped as well.
        Screens.type(screen, R.id.et_vin, vin);
        if (search) Screens.click(screen, R.id.tv_vinsearch);
        Screens.waitFor("the VIN's answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The VIN's answer counts as arrived once the loading view is no longer visible,
                // whether the VIN was decoded or refused.
                return screen.findViewById(R.id.loadview).getVisibility() != View.VISIBLE;
            }
        });
    }

    /** Picks the typed parts in the parts picker and hands the picker's answer back. */
    static void pickParts(PublishEnquiryActivity screen, String... keywords) {
        Screens.click(screen, R.id.ll_addParts);
        PartsSearchActivity picker = Screens.open(PartsSearchActivity.class).get();
        for (String keyword : keywords) {
            // Each keyword is typed and then the list row with that exact text is tapped, so a
            // keyword must appear verbatim among the picker's suggestions.
            Screens.type(picker, R.id.et, keyword);
            Screens.tap(picker.findViewById(R.id.rv), keyword);
        }
        Screens.click(picker, R.id.tv_ok);
        // The picker's result is delivered back to the publish screen, and settle lets each picked
        // part's VIN matching start.
        Screens.result(screen, picker);
        Screens.settle();
    }

    /** The part row at the position, once it is matched to the VIN and shows its stock button. */
    static View stockShown(PublishEnquiryActivity screen, int position) {
        // The row is taken once and polled, so its stock button appears only after the part has
        // been matched to the VIN.
        final View row = ((LinearLayout) screen.findViewById(R.id.ll_parts_c)).getChildAt(position);
        Screens.waitFor("the part matched with stock", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row.findViewById(R.id.btn_stock).isShown();
            }
        });
        return row;
    }

    static void save(Activity screen, String toast) {
        // Clearing old toasts first means an earlier identical toast cannot satisfy the wait.
        ShadowToast.reset();
        Screens.click(screen, R.id.tv_save);
        Screens.waitForToast(toast);
    }

    @Test
    public void publishesTheVinsPickedPartsToTheMembersAddress() {
        final PublishEnquiryActivity screen = open();
        vin(screen, VIN, false);
        assertEquals("大众 迈腾 2016款 1.8TSI 双离合 豪华型", ((TextView) screen.findViewById(R.id.tv_vintip)).getText().toString());
        pickParts(screen, "06J115403Q");
        View row = stockShown(screen, 0);
        // A matched part shows its 4S reference price.
        assertEquals("4S参考价：¥45.00", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("王工", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        Screens.click(screen, R.id.rl_addr);
        AddrManagerActivity addresses = Screens.open(AddrManagerActivity.class).get();
        Screens.tap(addresses.findViewById(R.id.rv), "刘师傅");
        // Tapping an address finishes the address screen; the publish screen shows the new name
        // only after the controller pauses and resumes it.
        assertTrue(addresses.isFinishing());
        controller.pause().resume();
        Screens.settle();
        assertEquals("刘师傅", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());

        Screens.click(screen, R.id.ll_invoices);
        // Confirming the invoice dialog and ticking a quality label are both needed before saving
        // succeeds.
        Screens.click(Screens.dialog().findViewById(R.id.tv_ok));
        Screens.click(screen, R.id.tv_label1);
        save(screen, "发布成功");
        // A successful publish starts MainActivity with "publish" set to true.
        assertEquals(true, Screens.started(MainActivity.class).getBooleanExtra("publish", false));
    }

    @Test
    public void aPartDetailsEnquiryComesWithItsVinAndPart() {
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);
        Intent part = new Intent(RuntimeEnvironment.getApplication(), PartDetailActivity.class)
                .putExtra("vin", VIN).putExtra("brandCode", "vw").putExtra("partId", "111").putExtra("partCode", "06J115403Q");
        PartDetailActivity detail = Robolectric.buildActivity(PartDetailActivity.class, part).setup().get();
        Screens.settle();
        Screens.click(Screens.row((RecyclerView) detail.findViewById(R.id.rv), 0).findViewById(R.id.tv_enquiry));
        PublishEnquiryActivity screen = Screens.open(PublishEnquiryActivity.class).get();
        final View row = ((LinearLayout) screen.findViewById(R.id.ll_parts_c)).getChildAt(0);
        Screens.waitFor("the part matched to the VIN", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // ll_epc becoming visible marks the part as matched to the VIN.
                return row.findViewById(R.id.ll_epc).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(VIN, ((TextView) screen.findViewById(R.id.et_vin)).getText().toString());
        assertEquals("06J115403Q", ((TextView) row.findViewById(R.id.tv_key)).getText().toString());
    }

    @Test
    public void aPartTheVinDoesNotMatchShowsNoEpcOrStockButton() {
        PublishEnquiryActivity screen = open();
        vin(screen, VIN, false);
        pickParts(screen, "雨刮片", "06J115403Q");
        // Waiting for the matched second row first makes sure matching has finished before the
        // unmatched first row is checked.
        stockShown(screen, 1);
        View unmatched = ((LinearLayout) screen.findViewById(R.id.ll_parts_c)).getChildAt(0);
        assertFalse(unmatched.findViewById(R.id.btn_epc).isShown());
        assertFalse(unmatched.findViewById(R.id.btn_stock).isShown());
    }

    @Test
    public void aShortVinIsDecodedByItsBrandsSuffixLengthAndOtherLengthsAreRefused() {
        PublishEnquiryActivity screen = open();
        TextView tip = screen.findViewById(R.id.tv_vintip);
        vin(screen, "3012345", true);     // bmw decodes the last 7: no car of it ends so
        assertEquals("抱歉！系统暂时无法解析此VIN码！", tip.getText().toString());
        vin(screen, "G3012345", true);    // vw decodes the last 8
        assertEquals("大众 迈腾 2016款 1.8TSI 双离合 豪华型", tip.getText().toString());
        ShadowToast.reset();
        // A 10-character VIN is refused with a toast, and the same text is also shown as the tip.
        vin(screen, "C8G3012345", true);
        Screens.waitForToast("请输入正确的车架号");
        assertEquals("请输入正确的车架号", tip.getText().toString());
    }

    @Test
    public void noVehicleNoPartAndNoLabelAreRefused() {
        PublishEnquiryActivity screen = open();
        // Without a VIN both saving and adding parts are refused.
        save(screen, "请输入正确的车架号");
        ShadowToast.reset();
        Screens.click(screen, R.id.ll_addParts);
        Screens.waitForToast("请输入正确的车架号");
        vin(screen, VIN, false);
        save(screen, "请添加配件");
        pickParts(screen, "机油滤清器");
        Screens.click(screen, R.id.ll_invoices);
        Screens.click(Screens.dialog().findViewById(R.id.tv_ok));
        // Parts and an invoice are present, but no quality label is ticked, so saving is still
        // refused.
        save(screen, "请选择品质要求");

        // the last label ticked stays ticked
        Screens.click(screen, R.id.tv_label0);
        Screens.click(screen, R.id.tv_label0);
        save(screen, "发布成功");
    }

    @Test
    public void aQuickEnquiryForABrandsModelIsPublishedWithAMemoAndPhoto() {
        PublishEnquiryActivity screen = open();
        // tv_type switches to the quick enquiry by brand, which is refused until a brand is
        // chosen.
        Screens.click(screen, R.id.tv_type);
        save(screen, "请选择品牌");
        Screens.click(screen, R.id.tv_brand);
        CarModelSelectActivity models = Screens.open(CarModelSelectActivity.class).get();
        // The brand, series and year are tapped in turn, and the model screen returns them as
        // "丰田-凯美瑞-2016款".
        Screens.tap(models.findViewById(R.id.rv), "丰田");
        Screens.tap(models.findViewById(R.id.rv2), "凯美瑞");
        Screens.tap(models.findViewById(R.id.rv2), "2016款");
        Screens.result(screen, models);
        assertEquals("丰田-凯美瑞-2016款", ((TextView) screen.findViewById(R.id.tv_brand)).getText().toString());

        Screens.click(screen, R.id.tv_parttype);
        save(screen, "请添加配件需求");
        Screens.type(screen, R.id.et_memo, "左后视镜总成，带加热");
        Screens.click(screen, R.id.ll_invoices);
        Screens.click(Screens.dialog().findViewById(R.id.tv_ok));
        save(screen, "请选择品质要求");     // a memo alone is a quick enquiry's need
        // Camera and storage permissions are granted before the photo tile is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaPictures.put("mirror.png", Color.GRAY, 120, 80);
        final ViewGroup photos = screen.findViewById(R.id.pal);
        // Child 0 of the photo row is the add tile; after the upload the photo sits before it, so
        // the row holds 2 children.
        Screens.click(photos.getChildAt(0).findViewById(R.id.iv_add));
        Screens.click(Screens.dialog().findViewById(R.id.tv_album));
        PicSelectActivity picker = Screens.open(PicSelectActivity.class).get();
        Screens.row((RecyclerView) picker.findViewById(R.id.rv), 0);
        Screens.click(((RecyclerView) picker.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_content));
        // The picker may finish on its own after a tap; if it does not, the toolbar's right button
        // confirms the choice.
        if (!picker.isFinishing()) Screens.click(picker, R.id.tb_tv_right);
        Screens.result(screen, picker);
        Screens.waitFor("the uploaded photo before the add tile", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return photos.getChildCount() == 2;
            }
        });
        Screens.click(screen, R.id.tv_label2);
        save(screen, "发布成功");
    }

    @Test
    public void atMost50PartsAreAsked() {
        PublishEnquiryActivity screen = open();
        vin(screen, VIN, false);
        String[] keywords = new String[50];
        // Builds 50 distinct keywords, P100 to P149, so every one picks a separate row.
        for (int i = 0; i < 50; i++) keywords[i] = "P" + (100 + i);
        pickParts(screen, keywords);
        assertEquals(50, ((LinearLayout) screen.findViewById(R.id.ll_parts_c)).getChildCount());
        ShadowToast.reset();
        Screens.click(screen, R.id.ll_addParts);
        // With 50 rows already present, asking for another part is refused.
        Screens.waitForToast("最多可添加50个配件");
    }
}
