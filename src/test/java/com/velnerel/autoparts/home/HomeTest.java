/*
 * Signs in, switches to the Home tab and waits until the banner holds three pages and the first
 * brand grid has tiles. It then checks in turn: the banner's auto-advance, the brand counts, that
 * every tile and the shown banner page get a picture, the notice marquee's flip and its dialog,
 * and that each of five shortcuts starts its own screen. Time is moved on by idling the main
 * looper, so the banner and marquee timers fire when the test asks, not by waiting.
 */
package com.velnerel.autoparts.home;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.product.BrandPartSearchActivity;
import com.velnerel.autoparts.product.MaintainActivity;
import com.velnerel.autoparts.product.PriceSearchActivity;
import com.velnerel.autoparts.product.VinSearchActivity;
import com.velnerel.autoparts.product.VinSearchHistoryActivity;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: the Home tab shows the stand-in's banners, notices and brand grids with their pictures, and
 * its shortcuts open their screens for a signed-in member.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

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
    public void homeShowsBannersNoticesBrandsAndOpensShortcuts() {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.signIn(main, Screens.MOBILE, Screens.PASSWORD);
        Screens.click(main.get(), R.id.tv_home);
        final Activity home = main.get();
        final ViewGroup banner = home.findViewById(R.id.banner);
        Screens.waitFor("the banners", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return banner.getChildCount() == 3 && home.findViewById(R.id.anll_0) != null
                        && ((ViewGroup) home.findViewById(R.id.anll_0)).getChildCount() > 0;
            }
        });
        Screens.settle(); // a late answer would load the banners again and restart their timer
        int shown = shownPage(banner);
        // After 2000 ms of looper time the banner must have moved exactly one page on, and the
        // modulo wraps the last page to the first: shown 2 gives (2 + 1) % 3 = 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals((shown + 1) % 3, shownPage(banner));

        // Each count label shows the size of its grid in full-width parentheses and must match the
        // tiles drawn: four in the first grid, two in the second.
        assertEquals("（4）", Screens.textOf(home, R.id.tv_count_0));
        assertEquals(4, ((ViewGroup) home.findViewById(R.id.anll_0)).getChildCount());
        assertEquals("（2）", Screens.textOf(home, R.id.tv_count_1));
        assertEquals(2, ((ViewGroup) home.findViewById(R.id.anll_1)).getChildCount());
        // the tiles and the banner shown hold the pictures of the picture hosts (the stand-in's files)
        Screens.waitFor("the brand and banner pictures", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int grid : new int[]{R.id.anll_0, R.id.anll_1}) {
                    ViewGroup tiles = home.findViewById(grid);
                    for (int i = 0; i < tiles.getChildCount(); i++) {
                        // A tile without a drawable has not got its picture yet, so the wait keeps
                        // polling.
                        if (((ImageView) tiles.getChildAt(i)).getDrawable() == null) return false;
                    }
                }
                // Only the banner page now visible is required to hold a picture, not the other
                // pages.
                return ((ImageView) banner.getChildAt(shownPage(banner))).getDrawable() != null;
            }
        });

        ViewFlipper marquee = home.findViewById(R.id.smv);
        assertEquals(2, marquee.getChildCount());
        // The host leaves the window's visibility at GONE; show it as the system does.
        marquee.getRootView().dispatchWindowVisibilityChanged(View.VISIBLE);
        int flipped = marquee.getDisplayedChild();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // With two children one flip swaps index 0 and 1, so the shown index after 3000 ms of
        // looper time is 1 - flipped.
        assertEquals(1 - flipped, marquee.getDisplayedChild());
        Screens.click(marquee.getChildAt(1));
        Dialog notice = Screens.dialog();
        assertEquals("系统升级通知", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("本周六凌晨0点至2点系统升级，期间部分功能暂停。",
                ((TextView) notice.findViewById(R.id.tv_content)).getText().toString());
        // The dialog's OK button is clicked to close it before the shortcuts are tried.
        Screens.click(notice.findViewById(R.id.tv_ok));

        // Signed in, each shortcut starts its own screen rather than the sign-in screen
        // HomeGateTest expects.
        Screens.click(home, R.id.fl_history);
        Screens.started(VinSearchHistoryActivity.class);
        Screens.click(home, R.id.tv_search);
        Screens.started(VinSearchActivity.class);
        Screens.click(home, R.id.tv_brandsearch);
        Screens.started(BrandPartSearchActivity.class);
        Screens.click(home, R.id.tv_partsearch);
        Screens.started(PriceSearchActivity.class);
        Screens.click(home, R.id.tv_baoyangsearch);
        Screens.started(MaintainActivity.class);
    }

    /**
     * Returns the index of the first visible banner child, or -1 when none is visible.
     */
    private static int shownPage(ViewGroup banner) {
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getVisibility() == View.VISIBLE) return i;
        }
        return -1;
    }
}
