/*
 * Both tests open the Mine tab, tap the points row to reach IntegralActivity, then tap its use
 * button to open IntegralConvertActivity. The member starts at 120 points. After the convert and
 * points screens are finished, `MineTab.back` resumes MainActivity, so the tab reloads and its
 * header shows the score and VIN count the backend now holds. The shared server is reset before
 * each test, so the refusal test also starts from 120.
 */
package com.velnerel.autoparts.mine;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * Job: points (我的 -> 积分): the points log; exchanging points in hundreds for VIN queries, which
 * the stand-in takes off the score and adds to the VIN count. Rule: only a multiple of 100, and
 * no more than the score, is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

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
    public void pointsAreExchangedForVinQueries() {
        MineTab tab = MineTab.open();
        IntegralActivity points = tab.tap(R.id.ll_integral, IntegralActivity.class);
        assertEquals("120", Screens.textOf(points, R.id.tv_integral));
        // The log list is expected to hold 4 rows. Its first row's title is checked against the
        // invitation entry.
        assertEquals("邀请好友注册", ((TextView) MemberSteps.row(MemberSteps.rows(points, R.id.xrv, 4), 0)
                .findViewById(R.id.tv_title)).getText().toString());

        Screens.click(points, R.id.tv_use);
        IntegralConvertActivity convert = MemberSteps.open(IntegralConvertActivity.class).get();
        Screens.type(convert, R.id.et, "100");
        // Worked case: 100 points is one whole hundred, so one VIN query is bought. 120 - 100
        // leaves the 20 the screen shows, and the dialog text confirms the single query.
        Screens.click(convert, R.id.tv_convert);
        MemberSteps.shows(Screens.dialog().getWindow().getDecorView(), R.id.tv_des,
                "恭喜您成功兑换1次vin查询服务，稍后可在个人中心查看服务次数");
        assertEquals("20", Screens.textOf(convert, R.id.tv_integral));

        convert.finish();
        points.finish();
        tab.back();
        // Back on the tab the header reads 20, and the VIN-count row has gone from 35次 to 36次: one
        // query for the 100 points.
        assertEquals("积分:20", ((TextView) tab.view(R.id.tv_integral)).getText().toString());
        assertEquals("36次", ((TextView) ((LinearLayout) tab.view(R.id.ll_mservice)).getChildAt(0)
                .findViewById(R.id.tv_title0)).getText().toString());
    }

    @Test
    public void onlyHundredsUpToTheScoreAreSent() {
        MineTab tab = MineTab.open();
        IntegralActivity points = tab.tap(R.id.ll_integral, IntegralActivity.class);
        Screens.click(points, R.id.tv_use);
        IntegralConvertActivity convert = MemberSteps.open(IntegralConvertActivity.class).get();
        // 50 is not a multiple of 100, so the screen refuses it with a toast.
        Screens.type(convert, R.id.et, "50");
        Screens.click(convert, R.id.tv_convert);
        assertEquals("请输入100的整数倍", ShadowToast.getTextOfLatestToast());
        // 200 is a multiple of 100 but more than the 120 held, so it is refused for too few
        // points.
        Screens.type(convert, R.id.et, "200");
        Screens.click(convert, R.id.tv_convert);
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        // Settling lets any pending request finish. The unchanged 120 on `currentUser` then shows
        // that neither refused value took points off.
        Screens.settle();
        assertEquals(120, AppState.currentUser.getScore());

        convert.finish();
        points.finish();
        tab.back();
        // After the reload the header still reads 120.
        assertEquals("积分:120", ((TextView) tab.view(R.id.tv_integral)).getText().toString());
    }
}
