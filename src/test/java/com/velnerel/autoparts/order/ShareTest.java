/*
 * Tests sharing parts from the parts-list tab and the share history. The first test chooses both
 * listed parts and shares them through the tv_wx choice of the dialog. It then expects the
 * server's share list to hold code PL000001 with the Toyota part, and the history screen to show
 * that code and two parts. The second test creates eleven shares straight through the API so the
 * history has more than one page of 10. It then opens the newest share read-only, deletes it, and
 * clears the rest. Both tests read the list tab through PartListTest.tab and wait for texts with
 * PartListTest.showing.
 */
package com.velnerel.autoparts.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs: share the chosen parts of the list (a share code, the platform dialog), and the share
 * history (pages of 10, 查看, delete one, clear all).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    @Test
    public void sharingTheChosenPartsGetsACodeThatTheHistoryShows() {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.signIn(main, Screens.MOBILE, Screens.PASSWORD);
        PartLists.add(server, "vw", "06A115561B", "机油滤清器", "大众-速腾");
        PartLists.add(server, "toyota", "04152-YZZA1", "机油滤芯", "丰田-卡罗拉");
        Screens.click(main.get(), R.id.tv_qingdan);
        Screens.settle();
        View tab = PartListTest.tab(main);
        PartListTest.showing(tab, "04152-YZZA1");

        // The history later shows two parts for this share, so clicking the bottom bar has chosen
        // both listed parts before share is pressed.
        Screens.click(tab.findViewById(R.id.rl_bottom));
        Screens.click(tab.findViewById(R.id.iv_share));
        OrderShareActivity share = Screens.open(OrderShareActivity.class).get();
        PartListTest.showing(share.getWindow().getDecorView(), "丰田-卡罗拉");
        Screens.click(share, R.id.iv_share);
        Screens.settle();
        Screens.click(Screens.dialog().findViewById(R.id.tv_wx));

        // The regex needs the share code and, somewhere after it in the same body, the Toyota part
        // code, so the share is expected to carry the chosen parts.
        assertTrue(PartLists.send(server, "GET", "/api/member/share/list?pageIndex=1&pageSize=10", null)
                .matches(".*\"shareCode\":\"PL000001\".*04152-YZZA1.*"));
        Screens.click(tab.findViewById(R.id.tv_history));
        OrderShareHistoryActivity history = Screens.open(OrderShareHistoryActivity.class).get();
        Screens.settle();
        PartListTest.showing(history.getWindow().getDecorView(), "编号：PL000001");
        PartListTest.showing(history.getWindow().getDecorView(), "共2种配件");
    }

    @Test
    public void theHistoryPagesOpensDeletesOneAndClearsAll() {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.signIn(main, Screens.MOBILE, Screens.PASSWORD);
        PartLists.add(server, "vw", "06A115561B", "机油滤清器", "大众-速腾");
        // Eleven shares are one more than a page of 10, so the history has a second page holding
        // one entry; each request sends ids "1".
        for (int i = 0; i < 11; i++) {
            PartLists.send(server, "POST", "/api/common/collection/share/create", "{\"ids\":\"1\"}");
        }
        Screens.click(main.get(), R.id.tv_qingdan);
        Screens.settle();
        Screens.click(PartListTest.tab(main).findViewById(R.id.tv_history));
        OrderShareHistoryActivity history = Screens.open(OrderShareHistoryActivity.class).get();
        Screens.settle();
        final View root = history.getWindow().getDecorView();
        final RecyclerView xrv = history.findViewById(R.id.xrv);
        PartListTest.showing(root, "编号：PL000011");
        // The first page gives 10 rows and the list adds one footer item, which makes 11.
        assertEquals(11, xrv.getAdapter().getItemCount());   // 10 and the footer

        // Position 10 is the footer, so scrolling there reaches the end of the first page; the
        // second page adds its single share, giving 10 + 1 + footer = 12.
        xrv.smoothScrollToPosition(10);
        Screens.waitFor("the second page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return xrv.getAdapter().getItemCount() == 12;
            }
        });
        Screens.settle();

        // Scrolls back to the top so the newest entry's row is laid out again before it is
        // searched for by text.
        xrv.scrollToPosition(0);
        Screens.idle();
        View newest = PartLists.rowOf(PartLists.withText(root, "编号：PL000011").get(0), R.id.tv_see);
        Screens.click(newest.findViewById(R.id.tv_see));
        OrderShareActivity seen = Screens.open(OrderShareActivity.class).get();
        // Opened from the history, the share screen hides its share button, so the share is only
        // viewed.
        assertEquals(View.GONE, seen.findViewById(R.id.iv_share).getVisibility());
        PartListTest.showing(seen.getWindow().getDecorView(), "06A115561B");

        // newest is the row view found before the share screen opened; its tv_del deletes that
        // single entry, after which PL000010 is expected to show.
        Screens.click(newest.findViewById(R.id.tv_del));
        Screens.settle();
        Screens.waitFor("PL000011 deleted", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PartLists.withText(root, "编号：PL000011").isEmpty();
            }
        });
        PartListTest.showing(root, "编号：PL000010");

        // The toolbar's right button clears the whole history after its confirm; an item count of
        // 1 then leaves only the footer.
        Screens.click(history, R.id.tb_tv_right);
        Screens.click(Screens.dialog().findViewById(R.id.tv_ok));
        Screens.settle();
        Screens.waitFor("the history cleared", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return xrv.getAdapter().getItemCount() == 1;
            }
        });
    }
}
