/*
 * Drives one test through MineTab: `open` signs in through the launcher and the Me tab, and `tap`
 * clicks 查看详情, pauses MainActivity and returns the MyServiceActivity it started. Rows are then
 * read by index. The BackendServer is fetched once for the class and reset before each test, so
 * the counts and services asserted here start the same every run. `MemberSteps.closeAll` runs
 * after each test.
 */
package com.velnerel.autoparts.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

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
 * Job: my services (我的 -> 查看详情): the VIN-count row first, then the owned services with
 * their brands and dates; the VIN-count row opens the log of VIN counts, a page at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class MyServicesTest {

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
    public void theServicesAndThePagedVinCountLog() {
        MineTab tab = MineTab.open();
        MyServiceActivity services = tab.tap(R.id.tv_detail, MyServiceActivity.class);
        RecyclerView list = MemberSteps.rows(services, R.id.rv, 3);
        assertEquals("35次", Screens.textOf(MemberSteps.row(list, 0), R.id.tv_title));
        View vinPackage = MemberSteps.row(list, 1);
        assertEquals("VIN查询包年", Screens.textOf(vinPackage, R.id.tv_title));
        assertEquals("2030-03-01 23:59:59", Screens.textOf(vinPackage, R.id.tv_date_end));
        View brandParts = MemberSteps.row(list, 2);
        assertEquals("品牌件查询", Screens.textOf(brandParts, R.id.tv_title));
        assertEquals("全部品牌", Screens.textOf(brandParts, R.id.tv_content1));

        // Row 0 is the VIN-count row. Its title is tapped while the services screen is still open,
        // and only then is that screen finished, so the next screen opened is the count log this
        // tap started.
        Screens.click(MemberSteps.row(list, 0).findViewById(R.id.tv_title));
        services.finish();
        ServiceCountActivity log = MemberSteps.open(ServiceCountActivity.class).get();
        // Worked count: before scrolling the log has 11 rows, a page of 10 entries plus the
        // footer. After the bottom is reached it has 14 rows, so the second page added 3 entries,
        // giving 13 entries and the footer.
        MemberSteps.scrollToBottom(log, R.id.xrv, 11); // a page of 10 and the footer
        RecyclerView rows = MemberSteps.rows(log, R.id.xrv, 14);
        // The first entry shows a change of -1. Row 12 is the 13th and last entry before the
        // footer, and it comes from a purchase.
        assertEquals("-1", Screens.textOf(MemberSteps.row(rows, 0), R.id.tv_count));
        assertEquals("购买服务", Screens.textOf(MemberSteps.row(rows, 12), R.id.tv_title));
    }
}
