/*
 * Drives the delivery-address screens under Robolectric against a BackendServer that is created
 * once for the class and reset before each test. Each flow taps a control on AddrManagerActivity,
 * pauses it while AddrAddActivity is driven, then resumes it so the list reloads and its rows can
 * be checked. The add and edit helpers keep that order and leave the manager paused for the caller
 * to resume.
 */
package com.velnerel.autoparts.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.login.AreaSelectDialog;
import com.velnerel.autoparts.trade.OrderConfirmActivity;
import com.velnerel.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job: delivery addresses (AddrManagerActivity, started from its intent as the order and enquiry
 * screens start it): two added, one edited, one deleted; in select mode a tap hands the address
 * to the order confirmation. An address without its area is not saved.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Shared by both tests and reset before each one, so every test starts from the same two
     * listed addresses.
     */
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
    public void addressesAreAddedEditedDeletedAndSelected() {
        ActivityController<MainActivity> main = MemberSteps.signedIn();
        ActivityController<AddrManagerActivity> manager = MemberSteps.host(main, AddrManagerActivity.class, null);
        MemberSteps.rows(manager.get(), R.id.rv, 2);

        // 张三 gets district index 1, which the edit screen later shows as 滨江区. It is not made the
        // default.
        add(manager, "张三", "13700000001", 1, "江南大道5号", false);
        Screens.waitForToast("添加成功");
        // Clears the toasts seen so far, so the next wait for the same 添加成功 text can only be met
        // by the second add.
        ShadowToast.reset();
        // 李四 gets district index 2 and is ticked as default, which puts it at row 0 once the list
        // reloads.
        add(manager, "李四", "13700000002", 2, "学院路9号", true);
        Screens.waitForToast("添加成功");
        // add leaves the manager paused, and resuming it reloads the list, now 2 + 2 = 4 rows.
        manager.resume();
        RecyclerView rv = MemberSteps.rows(manager.get(), R.id.rv, 4);
        assertEquals("李四", Screens.textOf(MemberSteps.row(rv, 0), R.id.tv_name));
        assertEquals("浙江省杭州市余杭区学院路9号", Screens.textOf(MemberSteps.row(rv, 0), R.id.tv_addr));

        // Row 3 is 张三's address. The edit screen joins province, city and district with dashes,
        // while the list row runs them together with the details.
        AddrAddActivity edit = edit(manager, rv, 3);
        assertEquals("浙江省-杭州市-滨江区", ((TextView) edit.findViewById(R.id.tv_area)).getText().toString());
        Screens.type(edit, R.id.et_addrDetail, "江南大道6号");
        Screens.click(edit, R.id.tv_save);
        Screens.waitForToast("修改成功");
        manager.resume();
        rv = MemberSteps.rows(manager.get(), R.id.rv, 4);
        Screens.text(rv, "浙江省杭州市滨江区江南大道6号");

        // The toolbar's right action on the edit screen deletes row 2, leaving 3 rows with 张三
        // moved up to row 2.
        edit = edit(manager, rv, 2);
        Screens.click(edit, R.id.tb_tv_right);
        Screens.waitForToast("删除成功");
        manager.resume();
        rv = MemberSteps.rows(manager.get(), R.id.rv, 3);
        assertEquals("张三", Screens.textOf(MemberSteps.row(rv, 2), R.id.tv_name));

        manager.pause();
        ActivityController<AddrManagerActivity> select = MemberSteps.host(main, AddrManagerActivity.class,
                new Intent().putExtra("select", true));
        rv = MemberSteps.rows(select.get(), R.id.rv, 3);
        // In select mode a tap on a row finishes the screen and leaves a positive id in
        // OrderConfirmActivity.selectedAddressId.
        Screens.click(MemberSteps.row(rv, 2).findViewById(R.id.rl_root));
        assertTrue(select.get().isFinishing());
        assertTrue(OrderConfirmActivity.selectedAddressId > 0);
        select = MemberSteps.host(main, AddrManagerActivity.class, new Intent().putExtra("select", true));
        rv = MemberSteps.rows(select.get(), R.id.rv, 3);
        // A fresh select screen must show iv_default on row 2, the address just picked, and hide
        // it on rows 0 and 1.
        for (int i = 0; i < 3; i++) {
            assertEquals(i == 2, MemberSteps.row(rv, i).findViewById(R.id.iv_default).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void anAddressWithoutItsAreaIsNotSaved() {
        ActivityController<MainActivity> main = MemberSteps.signedIn();
        ActivityController<AddrManagerActivity> manager = MemberSteps.host(main, AddrManagerActivity.class, null);
        MemberSteps.rows(manager.get(), R.id.rv, 2);
        // Same start as the add helper, but the area picker is never opened.
        Screens.click(manager.get(), R.id.ll_add);
        manager.pause();
        AddrAddActivity add = MemberSteps.open(AddrAddActivity.class).get();
        Screens.type(add, R.id.et_name, "张三");
        Screens.type(add, R.id.et_phone, "13700000001");
        Screens.type(add, R.id.et_addrDetail, "江南大道5号");
        Screens.click(add, R.id.tv_save);
        // The toast is read at once, without waiting. The screen stays open, and the reloaded list
        // still has its two rows, so nothing was saved.
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        manager.resume();
        Screens.settle();
        MemberSteps.rows(manager.get(), R.id.rv, 2);
    }

    /** Adds an address in Zhejiang / Hangzhou with the district at that index of the picker. */
    private static void add(ActivityController<AddrManagerActivity> manager, String name, String phone,
                            int district, String details, boolean asDefault) {
        // An earlier add leaves the manager paused, so it is resumed before ll_add is tapped.
        manager.resume();
        Screens.click(manager.get(), R.id.ll_add);
        manager.pause();
        AddrAddActivity add = MemberSteps.open(AddrAddActivity.class).get();
        Screens.type(add, R.id.et_name, name);
        Screens.type(add, R.id.et_phone, phone);
        Screens.click(add, R.id.ll_area);
        AreaSelectDialog area = (AreaSelectDialog) Screens.dialog();
        Screens.settle();
        // The district is chosen by calling onItemSelected on the dialog with the wheel view and
        // the index. tv_ok then writes the area back to the add screen.
        area.onItemSelected(area.findViewById(R.id.wp_area), district, null);
        Screens.click(area.findViewById(R.id.tv_ok));
        Screens.type(add, R.id.et_addrDetail, details);
        if (asDefault) Screens.click(add, R.id.iv_select);
        Screens.click(add, R.id.tv_save);
    }

    /**
     * Taps the row's iv_edit and pauses the manager. The caller resumes it after saving or
     * deleting so the list reloads.
     */
    private static AddrAddActivity edit(ActivityController<AddrManagerActivity> manager, RecyclerView rv, int row) {
        Screens.click(MemberSteps.row(rv, row).findViewById(R.id.iv_edit));
        manager.pause();
        return MemberSteps.open(AddrAddActivity.class).get();
    }
}
