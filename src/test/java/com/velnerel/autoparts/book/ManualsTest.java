/*
 * Drives the repair-manual screens under Robolectric against a BackendServer that is started once
 * for the class and reset before each test. openMagotanManuals signs in, opens the brand list,
 * picks a brand and then a car type from the dialog, and returns that type's manual list; both
 * tests start there. One test follows a picture book through paging, the catalogue search dialog
 * and the big-picture screen with save and share. The other checks that web manuals either start
 * SeeWebActivity with a built address or only show a toast. Page state is read from the preview's
 * RecyclerView and presenter, and paging buttons count as enabled only by their text colour.
 */
package com.velnerel.autoparts.book;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.home.SeeWebActivity;
import com.velnerel.autoparts.util.StorageUtil;
import com.velnerel.backend.BackendServer;
import com.velnerel.xhero.util.ApiConfig;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: repair manuals. A brand's car type is picked, a picture book is paged and searched, a
 * picture is opened big, saved and shared; a web manual opens at its address, an empty one says so.
 */
@RunWith(RobolectricTestRunner.class)
public class ManualsTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
    }

    @Before
    public void resetServer() {
        // Each test starts from the server's starting data rather than whatever an earlier test
        // left behind.
        server.reset();
    }

    /** BookActivity (nothing in this version opens it) -> 大众 -> 迈腾: the type's manuals. */
    private BookTypeSelectActivity openMagotanManuals() {
        // Signs in through the launched main screen before any book screen is built.
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);
        BookActivity book = Robolectric.buildActivity(BookActivity.class).setup().get();
        Screens.tap(book.findViewById(R.id.rv), "大众");
        Dialog types = Screens.dialog();
        Screens.tap(types.getWindow().getDecorView(), "途观");
        assertTrue("a car type without manuals keeps the list open", types.isShowing());
        // A type that has manuals, tapped in the same dialog, opens BookTypeSelectActivity, which
        // Screens.open then picks up.
        Screens.tap(types.getWindow().getDecorView(), "迈腾");
        BookTypeSelectActivity manuals = Screens.open(BookTypeSelectActivity.class).get();
        // The title joins the brand and the car type with a hyphen.
        assertEquals("大众-迈腾", ((TextView) manuals.findViewById(R.id.tv_name)).getText().toString());
        return manuals;
    }

    /**
     * Two conditions must both hold: a picture count and a first picture whose origin name starts
     * with the chapter. The count alone could be met by the previous page's list, so the name
     * check makes sure the page really changed.
     */
    private static void waitForPage(final BookPreviewActivity preview, final String name, final int pictures) {
        Screens.text(preview.findViewById(R.id.xtb), name);
        Screens.waitFor(pictures + " pictures of " + name, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView rv = preview.findViewById(R.id.rv);
                return rv.getAdapter().getItemCount() == pictures
                        && preview.presenter.getPics().get(0).getOriginName().startsWith(name);
            }
        });
    }

    /**
     * A page button counts as enabled only when its text colour equals R.color.text_black; any
     * other colour means disabled.
     */
    private static boolean enabled(TextView pageButton) {
        return pageButton.getCurrentTextColor() == pageButton.getResources().getColor(R.color.text_black);
    }

    @Test
    public void aPictureBookIsPagedSearchedAndAPictureOpenedBigSavedAndShared() throws Exception {
        BookTypeSelectActivity manuals = openMagotanManuals();
        Screens.tap(manuals.findViewById(R.id.rv), "迈腾B8 维修手册");
        final BookPreviewActivity preview = Screens.open(BookPreviewActivity.class).get();

        waitForPage(preview, "正时皮带拆装", 2);
        assertFalse(enabled((TextView) preview.findViewById(R.id.tv_pageup)));
        // Moves from 正时皮带拆装, which has 2 pictures, to 正时链条检查, which has 1, so page-up then turns
        // black.
        Screens.click(preview, R.id.fl_pagedown);
        waitForPage(preview, "正时链条检查", 1);
        assertTrue(enabled((TextView) preview.findViewById(R.id.tv_pageup)));

        Screens.click(preview, R.id.fl_mulu);
        View catalogue = Screens.dialog().getWindow().getDecorView();
        ((TextView) catalogue.findViewById(R.id.et)).setText("制动");
        Screens.text(catalogue, "制动系统");
        assertEquals(2, ((RecyclerView) catalogue.findViewById(R.id.rv)).getAdapter().getItemCount());
        Screens.tap(catalogue, "前制动片更换");
        waitForPage(preview, "前制动片更换", 2);
        assertFalse("the last page", enabled((TextView) preview.findViewById(R.id.tv_pagedown)));

        RecyclerView pictures = preview.findViewById(R.id.rv);
        // The first picture opens at index 0, so the title ends in "-1" and the counter reads
        // "1/2" for this 2-picture chapter.
        Screens.click(pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv));
        final BookPicDetailActivity big = Screens.open(BookPicDetailActivity.class).get();
        assertEquals("前制动片更换-1", ((TextView) big.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1/2", ((TextView) big.findViewById(R.id.tv_count)).getText().toString());
        Screens.waitFor("the picture shown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The picture counts as shown only when the pager's first page has its image view
                // visible and its tip view gone.
                View page = ((android.view.ViewGroup) big.findViewById(R.id.xvp)).getChildAt(0);
                return page.findViewById(R.id.ptv).getVisibility() == View.VISIBLE
                        && page.findViewById(R.id.tvtip).getVisibility() == View.GONE;
            }
        });

        // The storage permission is granted before the download tap so that saving can go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.click(big, R.id.iv_download);
        Screens.waitForToast("保存成功");
        // The saved file must match the server's stub picture byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/manual/5201-1.png")),
                Files.readAllBytes(new File(StorageUtil.getSavePath() + "5201-1.png").toPath()));

        Screens.click(big, R.id.iv_share);
        // Sharing through the tv_wx target ends in the 分享失败 toast in this environment.
        Screens.click(Screens.dialog().findViewById(R.id.tv_wx));
        Screens.waitForToast("分享失败");
    }

    @Test
    public void aWebManualOpensAtItsAddressAndOneWithoutAnAddressSaysSo() {
        BookTypeSelectActivity manuals = openMagotanManuals();

        Screens.tap(manuals.findViewById(R.id.rv), "迈腾B7 电路图");
        // A manual without an address only shows a toast; the next assert checks that no activity
        // was started.
        assertEquals("暂无相关数据", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        Screens.tap(manuals.findViewById(R.id.rv), "迈腾B8 电路图");
        Intent web = Screens.started(SeeWebActivity.class);
        // The address is built from the server's file path plus a catalogId, a token query value
        // equal to ApiConfig.baseUrl, and prod=1.
        assertEquals(server.url() + "/files/manual/web/1102.html?catalogId=1102&token=" + ApiConfig.baseUrl + "&prod=1",
                web.getStringExtra("url"));
    }
}
