/*
 * One Robolectric test builds InvoiceManagerActivity from its own intent over the signed-in main
 * screen. It checks the stored title, edits two fields in the form that tv_right opens, saves, and
 * checks the shown values after the save. The tv_item views show the stored values, and the
 * et_item views are the matching editable fields.
 */
package com.velnerel.autoparts.mine;


import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/**
 * Job: invoice title (host-started InvoiceManagerActivity): the stored title and receiving
 * details load, an edited copy is saved and shown again from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTitleTest {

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

    @Test
    public void theEditedTitleIsSavedAndLoadedAgain() {
        ActivityController<MainActivity> main = MemberSteps.signedIn();
        InvoiceManagerActivity invoice = MemberSteps.host(main, InvoiceManagerActivity.class, null).get();
        // Polled because the title arrives from the server after the screen is built.
        MemberSteps.shows(invoice, R.id.tv_item0, "城东汽车维修有限公司");
        assertEquals("浙江省杭州市西湖区文三路1号", Screens.textOf(invoice, R.id.tv_item8));

        // tv_right opens the edit form with the stored values already filled in.
        Screens.click(invoice, R.id.tv_right);
        assertEquals("城东汽车维修有限公司", Screens.textOf(invoice, R.id.et_item0));
        Screens.type(invoice, R.id.et_item0, "城东汽修连锁有限公司");
        Screens.type(invoice, R.id.et_item6, "李会计");
        Screens.click(invoice, R.id.tv_save);
        Screens.waitForToast("保存成功");
        // After saving, the view fields show the edited title and contact.
        MemberSteps.shows(invoice, R.id.tv_item0, "城东汽修连锁有限公司");
        assertEquals("李会计", Screens.textOf(invoice, R.id.tv_item6));
        // The tax number was not edited and must keep its stored value through the save.
        assertEquals("91330106MA27XK1234", Screens.textOf(invoice, R.id.tv_item1));
    }
}
