/*
 * Reaches MaintainActivity from a signed-in home through maintain(), and enters each VIN through
 * the input dialog in enterVin. The first test follows one car from the lookup to the detail
 * screen. It checks that 明细 only toasts while no group is chosen, then recommends groups by
 * mileage, adds 刹车片 by hand and compares the detail's full row text. The second test feeds three
 * VINs into one screen, each expecting its own failure toast.
 */
package com.velnerel.autoparts.product;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Job: the maintenance plan of a car by VIN, from Home's 保养: the typed VIN gives the car and its
 * groups, a mileage recommends the groups due then, and 明细 shows their items and prices.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintainPlanTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    private static MaintainActivity maintain() {
        // Clicks Home's tv_baoyangsearch after a fresh sign-in and returns the activity that click
        // started.
        return VinScreens.openFromHome(VinScreens.signedInHome(), R.id.tv_baoyangsearch, MaintainActivity.class).get();
    }

    private static void enterVin(MaintainActivity maintain, String vin) {
        // The input dialog appears only after tv_input is clicked. The settle after OK lets the
        // lookup run before the caller waits for its text.
        Screens.click(maintain, R.id.tv_input);
        Dialog input = VinScreens.dialogWith(R.id.tv_ok);
        ((TextView) input.findViewById(R.id.et)).setText(vin);
        Screens.click(input.findViewById(R.id.tv_ok));
        Screens.settle();
    }

    @Test
    public void aTypedVinShowsItsCarAndAMileageRecommendsThePlanItsDetailShows() {
        MaintainActivity maintain = maintain();
        // The screen's start-up load must show （2） before a VIN is entered.
        VinScreens.waitForText(maintain.findViewById(R.id.tv_count), "（2）");
        // The VIN is typed in lower case, yet tv_carVin is expected to show MAGOTAN exactly as the
        // constant holds it.
        enterVin(maintain, VinScreens.MAGOTAN.toLowerCase());
        VinScreens.waitForText(maintain.findViewById(R.id.tv_carName), "大众 迈腾 2016款 1.8TSI 双离合 豪华型");
        assertEquals("vin：" + VinScreens.MAGOTAN, Screens.textOf(maintain, R.id.tv_carVin));
        Screens.click(maintain, R.id.tv_detail);
        // Asking for 明细 before any group is chosen only shows this toast and opens nothing.
        Screens.waitForToast("请选择保养项目");

        // Mileage 40000 followed by tv_tuijian selects the groups due then. The tap on 刹车片 adds
        // that group on top of them.
        Screens.type(maintain, R.id.et_distance, "40000");
        Screens.click(maintain, R.id.tv_tuijian);
        Screens.settle();
        Screens.tap(maintain.findViewById(R.id.ll_container), "刹车片");
        Screens.click(maintain, R.id.tv_detail);
        MaintainDetailActivity detail = Screens.open(MaintainDetailActivity.class).get();
        // The rows are compared as one string: a section header, then each group's price and name,
        // then one line per item with name, code, 用量 and, where present, 规格.
        assertEquals("常规保养\n"
                + "￥403.80 | 更换机油机滤\n机油 | G 052 195 M4 | 用量：4.6L | 规格：5W-40 SN\n机油滤清器 | 06J 115 403 Q | 用量：1个\n"
                + "￥96.00 | 更换空气滤清器\n空气滤清器 | 5Q0 129 620 B | 用量：1个\n"
                + "￥88.00 | 更换空调滤清器\n空调滤清器 | 5Q0 819 653 | 用量：1个 | 规格：活性炭\n"
                + "￥248.00 | 更换火花塞\n火花塞 | 06H 905 601 A | 用量：4个 | 规格：铱金\n"
                + "￥75.00 | 更换制动液\n制动液 | B 000 750 M3 | 用量：1L | 规格：DOT4\n"
                + "易损件\n"
                + "￥780.00 | 刹车片\n前刹车片 | 3Q0 698 151 A | 用量：1套\n后刹车片 | 5Q0 698 451 M | 用量：1套\n"
                + "￥158.00 | 雨刮片\n雨刮片 | 3G1 955 425 | 用量：1对 | 规格：无骨\n", VinScreens.rows((RecyclerView) detail.findViewById(R.id.rv)));

        // ll_info hands the looked-up car's CarInfo to CarInfoActivity, and its VIN is the one
        // typed.
        Screens.click(maintain, R.id.ll_info);
        assertEquals(VinScreens.MAGOTAN, ((CarInfo) Screens.started(CarInfoActivity.class).getSerializableExtra("carinfo")).getVin());
    }

    @Test
    public void anUnknownCarABrandWithoutPlansAndABadVinShowTheirTexts() {
        MaintainActivity maintain = maintain();
        // Three failures on the same screen, each with its own toast: a full-length VIN matching
        // no car, a brand without plans, and a 10-character VIN.
        enterVin(maintain, "LFV3A23C8G3099999");
        Screens.waitForToast("未查询到此车型");
        enterVin(maintain, VinScreens.BMW);
        Screens.waitForToast("暂不支持宝马品牌的保养查询");
        enterVin(maintain, "LFV3A23C8G");
        Screens.waitForToast("vin码规则不对或暂不支持");
    }
}
