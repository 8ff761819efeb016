/*
 * Tests the picture picker against an in-memory media store that each test begins with four
 * entries: two PNGs, a GIF and a JPEG, added oldest to newest. The picker is started with the
 * count of pictures allowed and an optional list of paths already chosen, and its result is read
 * back from the result intent under the same list key. The first two tests check the order of the
 * grid, the GIF being left out, the marks, the limit and the order of the returned paths. The
 * third opens the licence picture of the company info screen in the preview dialog and closes it
 * with a tap.
 */
package com.velnerel.autoparts.pic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.mine.CompanyInfoActivity;
import com.velnerel.autoparts.pic.pick.PicSelectActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: pick pictures from the device's pictures (PicSelectActivity as its openers start it):
 * newest first, no GIF, a preselected list kept, up to the count asked for. View a picture big
 * (ImagePreviewer, as the company certification screen opens it for its licence): a tap closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    /**
     * Paths returned by MediaPictures.add, compared against the paths the picker returns.
     */
    private String older;
    private String newer;
    private String newest;

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Before
    public void pictures() {
        MediaPictures.install();
        older = MediaPictures.add("older.png", "image/png", MediaPictures.solid(Color.RED));
        // The GIF is listed in the store, yet every grid below is expected to hold 3 cells, so the
        // picker leaves it out.
        MediaPictures.add("moving.gif", "image/gif", MediaPictures.solid(Color.GREEN));
        newer = MediaPictures.add("newer.png", "image/png", MediaPictures.solid(Color.BLUE));
        newest = MediaPictures.add("newest.jpg", "image/jpeg", MediaPictures.solid(Color.BLACK));
    }

    /**
     * Puts the limit under "count" and any paths already chosen under "list", then runs the
     * activity through setup before returning it.
     */
    private static PicSelectActivity picker(int count, List<String> preselected) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicSelectActivity.class).putExtra("count", count);
        if (preselected != null) intent.putExtra("list", (Serializable) preselected);
        return Robolectric.buildActivity(PicSelectActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static List<String> result(Activity picker) {
        // A result is only read once the picker is finishing with RESULT_OK; otherwise the
        // assertion fails first.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return (List<String>) shadowOf(picker).getResultIntent().getSerializableExtra("list");
    }

    @Test
    public void picturesArePickedNewestFirstWithoutGifsKeepingThePreselectedOne() {
        // With the GIF left out, the grid from position 0 is newest, newer, older, so the
        // preselected older picture is expected at position 2.
        PicSelectActivity picker = picker(4, new ArrayList<>(Arrays.asList(older)));
        RecyclerView grid = MediaPictures.grid(picker, 3);
        assertTrue("the preselected picture is marked", MediaPictures.marked(grid, 2));
        assertFalse(MediaPictures.marked(grid, 0));

        MediaPictures.tap(grid, 0);
        MediaPictures.tap(grid, 1);
        // One preselected picture and two taps make 3 of the 4 allowed.
        assertEquals("(3/4)完成", ((TextView) picker.findViewById(R.id.tb_tv_right)).getText().toString());
        Screens.click(picker, R.id.tb_tv_right);

        // The preselected path comes first, then the taps in their order: newest at position 0,
        // then newer at position 1.
        assertEquals(Arrays.asList(older, newest, newer), result(picker));
    }

    @Test
    public void theCountLimitsThePicksAndOneAllowedEndsAtTheFirstTap() {
        // Three preselected paths, two of them not in the media store, already count toward the
        // limit of 4. Tapping newest fills it to 4/4, so the tap on newer is refused. Tapping
        // older at position 2 unmarks it and frees a slot, and newer is then taken, giving a.png,
        // b.png, newest, newer.
        PicSelectActivity four = picker(4, new ArrayList<>(Arrays.asList(older, "/sdcard/DCIM/a.png", "/sdcard/DCIM/b.png")));
        RecyclerView grid = MediaPictures.grid(four, 3);
        MediaPictures.tap(grid, 0);
        MediaPictures.tap(grid, 1);
        assertFalse("a fifth pick is refused", MediaPictures.marked(grid, 1));
        assertEquals("(4/4)完成", ((TextView) four.findViewById(R.id.tb_tv_right)).getText().toString());
        MediaPictures.tap(grid, 2);
        MediaPictures.tap(grid, 1);
        Screens.click(four, R.id.tb_tv_right);
        assertEquals(Arrays.asList("/sdcard/DCIM/a.png", "/sdcard/DCIM/b.png", newest, newer), result(four));

        // With one picture allowed, the first tap, here newer at position 1, ends the picker with
        // that single path and no tap on the done button.
        PicSelectActivity one = picker(1, null);
        MediaPictures.tap(MediaPictures.grid(one, 3), 1);
        assertEquals(Arrays.asList(newer), result(one));
    }

    @Test
    public void aScreensPictureOpensBigAndATapClosesIt() {
        // Signs in first so the company info screen has the member's data to show.
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);
        CompanyInfoActivity info = Robolectric.buildActivity(CompanyInfoActivity.class).setup().get();
        Screens.text(info.findViewById(R.id.tv_info_companyName), "城东汽车维修有限公司");
        Screens.click(info, R.id.iv_license);

        Dialog browser = Screens.dialog();
        // The preview dialog holds a single picture, so its index reads 1/1.
        assertEquals("1/1", ((TextView) browser.findViewById(R.id.tv_index)).getText().toString());
        // Tapping the page shown in the pager is expected to dismiss the dialog.
        Screens.click(((ViewPager) browser.findViewById(R.id.vp_preview)).getChildAt(0));
        assertFalse(browser.isShowing());
    }
}
