package com.velnerel.autoparts.mine;

import android.Manifest;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.pic.MediaPictures;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.login.AreaSelectDialog;
import com.velnerel.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: company certification (CompanyInfoActivity, started from its intent as the credit
 * application's certification tip starts it): the certified record, its licence picture loaded,
 * is changed with a company found by search, another area and a new storefront picture, and goes
 * back to review; the tax code must have 18 characters.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyInfoTest {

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
    public void closeScreens() {
        MemberSteps.closeAll();
    }

    /** The certification screen of the sample member, switched to editing its certified record. */
    private static CompanyInfoActivity editing() {
        ActivityController<MainActivity> main = MemberSteps.signedIn();
        CompanyInfoActivity info = MemberSteps.host(main, CompanyInfoActivity.class, null).get();
        MemberSteps.shows(info, R.id.tv_info_companyName, "城东汽车维修有限公司");
        assertEquals("编辑", Screens.textOf(info, R.id.tv_right));
        Screens.click(info, R.id.tv_right);
        return info;
    }

    @Test
    public void aChangedCertificationGoesBackToReview() {
        CompanyInfoActivity info = editing();
        // the certified licence, loaded from the stand-in: its 240 x 320 placeholder, not the square error picture
        final ImageView license = info.findViewById(R.id.iv_license);
        Screens.waitFor("the licence picture", () -> license.getDrawable().getIntrinsicHeight() > license.getDrawable().getIntrinsicWidth());
        // the two storefront pictures and the add slot after them are on screen, in the first row
        assertTrue(info.findViewById(R.id.fl0).isShown() && info.findViewById(R.id.fl2).isShown());

        Screens.click(info, R.id.tv_companyName);
        SearchCompanyActivity search = MemberSteps.open(SearchCompanyActivity.class).get();
        Screens.type(search, R.id.et, "城东汽配");
        RecyclerView found = MemberSteps.rows(search, R.id.rv, 2);
        Screens.click(MemberSteps.row(found, 1).findViewById(R.id.ll_root));
        Screens.result(info, search);
        assertEquals("杭州城东汽配连锁有限公司", Screens.textOf(info, R.id.tv_companyName));
        assertEquals("91330104MA2H8Q5678", Screens.textOf(info, R.id.et_companyCode));

        Screens.click(info, R.id.tv_companyAddr);
        AreaSelectDialog area = (AreaSelectDialog) Screens.dialog();
        Screens.settle();
        area.onItemSelected(area.findViewById(R.id.wp_area), 1, null);
        Screens.click(area.findViewById(R.id.tv_ok));
        assertEquals("浙江省-杭州市-滨江区", Screens.textOf(info, R.id.tv_companyAddr));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaPictures.put("door.png", Color.GRAY, 120, 80);
        Screens.click(info, R.id.fl2);
        Screens.click(Screens.dialog().findViewById(R.id.tv_album));
        MemberSteps.pickPictures(info, 1);
        final View third = info.findViewById(R.id.fl3);
        Screens.waitFor("the uploaded picture and the add slot after it", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return third.getVisibility() == View.VISIBLE;
            }
        });

        Screens.click(info, R.id.tv_save);
        Screens.waitForToast("保存成功");
        pending(info);
        assertEquals("", Screens.textOf(info, R.id.tv_right));
        assertEquals("杭州城东汽配连锁有限公司", Screens.textOf(info, R.id.tv_info_companyName));
        assertEquals("浙江省杭州市滨江区文三路1号", Screens.textOf(info, R.id.tv_info_companyAddr));
    }

    @Test
    public void aTaxCodeOtherThanEighteenCharactersIsNotSubmitted() {
        CompanyInfoActivity info = editing();
        for (String code : new String[]{"91330106MA27XK123", "91330106MA27XK12345"}) {
            Screens.type(info, R.id.et_companyCode, code);
            Screens.click(info, R.id.tv_save);
            assertEquals("请输入正确的公司税号", ShadowToast.getTextOfLatestToast());
            Screens.settle();
        }
        Screens.type(info, R.id.et_companyCode, "91330106MA27XK1234");
        Screens.click(info, R.id.tv_save);
        Screens.waitForToast("保存成功");
        pending(info);
    }

    /** Waits for the record reloaded after saving: under review. */
    private static void pending(CompanyInfoActivity info) {
        MemberSteps.shows(info, R.id.tv_state, "待审核");
    }
}
