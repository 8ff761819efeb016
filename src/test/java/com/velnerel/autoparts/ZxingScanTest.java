package com.velnerel.autoparts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.velnerel.autoparts.pic.MediaPictures;
import com.velnerel.autoparts.pic.pick.PicSelectActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: QR scan (ZxingScanActivity, started for a result; nothing in this version starts it): a
 * picture picked from the album is decoded and its text returned as "url"; a picture without a
 * code says so and the scan screen stays.
 */
@RunWith(RobolectricTestRunner.class)
public class ZxingScanTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Before
    public void pictures() {
        MediaPictures.install();
    }

    /** Picks the newest picture from the album through the scan screen's 相册 button. */
    private static ZxingScanActivity scanPicked() {
        ZxingScanActivity scan = Robolectric.buildActivity(ZxingScanActivity.class).setup().get();
        Screens.click(scan, R.id.tv_pic);
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        PicSelectActivity picker = Robolectric.buildActivity(PicSelectActivity.class, pick).setup().get();
        MediaPictures.tap(MediaPictures.grid(picker, 1), 0);
        shadowOf(scan).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return scan;
    }

    @Test
    public void aQrPictureFromTheAlbumReturnsItsText() {
        MediaPictures.add("qr.png", "image/png", CodeUtils.createImage("https://shop.example/s/1001", 360, 360, null));

        ZxingScanActivity scan = scanPicked();

        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("https://shop.example/s/1001", shadowOf(scan).getResultIntent().getStringExtra("url"));
    }

    @Test
    public void aPictureWithoutACodeSaysSoAndTheScanStays() {
        MediaPictures.add("plain.png", "image/png", MediaPictures.solid(Color.WHITE));

        ZxingScanActivity scan = scanPicked();

        Screens.waitForToast("解析失败");
        assertFalse(scan.isFinishing());
    }
}
