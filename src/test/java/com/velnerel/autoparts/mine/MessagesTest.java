package com.velnerel.autoparts.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Jobs: the profile header (name, points, unread badge, the VIN-count row first among the
 * service rows) and the messages: opening them marks all read, the next page loads at the list's
 * bottom, and the badge is gone after.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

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
    public void theHeaderShowsTheMemberAndItsServices() {
        MineTab tab = MineTab.open();
        assertEquals("城东汽修", ((TextView) tab.view(R.id.tv_name)).getText().toString());
        assertEquals("积分:120", ((TextView) tab.view(R.id.tv_integral)).getText().toString());
        LinearLayout rows = (LinearLayout) tab.view(R.id.ll_mservice);
        assertEquals(3, rows.getChildCount());
        assertEquals("35次", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title0)).getText().toString());
        // the VIN count once; the VIN query package is an owned service, with its name and end date
        assertEquals("VIN查询包年", Screens.textOf(rows.getChildAt(1), R.id.tv_title0));
        assertEquals("2030-03-01", Screens.textOf(rows.getChildAt(1), R.id.tv_title1));
        assertEquals("品牌件查询", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_title0)).getText().toString());
        assertEquals("2030-03-01", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_title1)).getText().toString());
    }

    @Test
    public void openingTheMessagesReadsThemAllAndPagesAtTheBottom() {
        MineTab tab = MineTab.open();
        TextView badge = (TextView) tab.view(R.id.tv_msgCount);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());

        MessageActivity messages = tab.tap(R.id.iv_message, MessageActivity.class);
        MemberSteps.scrollToBottom(messages, R.id.xrv, 11); // a page of 10 and the footer
        RecyclerView list = MemberSteps.rows(messages, R.id.xrv, 13);
        assertEquals("新功能上线", Screens.textOf(MemberSteps.row(list, 0), R.id.tv_title));
        assertEquals("询价已报价", Screens.textOf(MemberSteps.row(list, 11), R.id.tv_title));

        messages.finish();
        tab.back();
        assertEquals(View.GONE, badge.getVisibility());
    }
}
