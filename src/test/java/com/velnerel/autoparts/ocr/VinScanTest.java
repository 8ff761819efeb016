/*
 * `scanFromMain` launches and signs in, grants camera and storage permissions and opens
 * ScanActivity from Main's scan button. `previewAFrame` then brings up the surface, waits for the
 * camera to preview and feeds it one frame. The camera tests stop there. The photo test goes
 * through PicSelectActivity and ClipVinActivity with the recognition service bound by hand, and
 * the last test starts ScanResultActivity directly with a VIN and a picture. Which screen a tap
 * opens is read from the activities started on the application's shadow.
 */
package com.velnerel.autoparts.ocr;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.kernal.smartvisionocr.RecogService;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.pic.MediaPictures;
import com.velnerel.autoparts.pic.pick.PicSelectActivity;
import com.velnerel.autoparts.product.CarInfoActivity;
import com.velnerel.autoparts.product.VinSearchActivity;
import com.velnerel.autoparts.widget.VinEditView;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: read a VIN with the camera (Main's scan button) or from a photo (the scan screen's album).
 * The OCR licence always refuses, so the screens take their own way for that: the camera's frames
 * go unread and the typed entry is offered, a photo's recognition reports the engine's refusal.
 * ScanResultActivity, as the scanners open it with a read VIN, looks that VIN up.
 */
@RunWith(RobolectricTestRunner.class)
public class VinScanTest {

    /**
     * A 17-character VIN, given to ScanResultActivity and expected back unchanged in its
     * VinEditView and in the CarInfo passed on.
     */
    private static final String MAGOTAN = "LFV3A23C8G3012345";
    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
    }

    @Before
    public void resetServer() {
        server.reset();
        // MediaPictures is installed after the reset and before any test adds a picture.
        MediaPictures.install();
    }

    private static ScanActivity scanFromMain() {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.signIn(main, Screens.MOBILE, Screens.PASSWORD);
        // Camera and storage permissions are granted before the scan button is tapped, so the scan
        // screen opens with both in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.click(main.get(), R.id.ll_scan);
        return Screens.open(ScanActivity.class).get();
    }

    private static Camera camera(ScanActivity scan) {
        // The activity's private camera field is read by reflection. It can be null before the
        // preview starts, which is why `previewAFrame` polls for it.
        return ReflectionHelpers.getField(scan, "camera");
    }

    /** The host's surface comes up and the camera delivers a frame, as a device's would. */
    private static void previewAFrame(final ScanActivity scan) {
        SurfaceView surface = scan.findViewById(R.id.surfaceview_camera);
        // Every callback registered on the surface holder gets `surfaceCreated`, as when the
        // system brings up a surface.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // Polls until the field is set and the shadow camera reports previewing, so the frame
        // below goes to a live preview.
        Screens.waitFor("the camera's preview", () -> camera(scan) != null && shadowOf(camera(scan)).isPreviewing());
        // Frame size: 1280 × 720 × 3 / 2 = 1,382,400 bytes, the size of a 1280×720 YUV 4:2:0
        // frame.
        shadowOf(camera(scan)).invokePreviewCallback(new byte[1280 * 720 * 3 / 2]);
        // Idling runs the main looper, so whatever the preview callback posted has run before the
        // checks.
        Screens.idle();
    }

    @Test
    public void theCameraReadsNoVinWithTheLicenceRefusedAndOffersTypingIt() throws Exception {
        ScanActivity scan = scanFromMain();
        previewAFrame(scan);
        // No started activity means the frame led to no result screen.
        assertNull("no VIN read", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(Screens.text(scan.findViewById(R.id.re), "请将车架号对准扫描框，保持手机稳定").isShown());

        Screens.click(scan, R.id.tv_input);
        // tv_input starts the typed VIN search, flagged with fromScan.
        assertTrue(Screens.started(VinSearchActivity.class).getBooleanExtra("fromScan", false));
    }

    @Test
    public void backLeavesTheCameraWithTheLicenceRefused() {
        ScanActivity scan = scanFromMain();
        previewAFrame(scan);

        // A down then an up event, as a real key press sends, with the camera still open.
        scan.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        scan.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue("back closes the scan screen", scan.isFinishing());
    }

    @Test
    public void aPhotosVinReportsTheRefusedEngine() {
        ScanActivity scan = scanFromMain();
        // A solid gray PNG is added to the media pictures. Its returned path is expected back in
        // the clip intent.
        String photo = MediaPictures.add("vin-plate.png", "image/png", MediaPictures.solid(Color.GRAY));

        Screens.click(scan, R.id.tv_pic);
        Intent pick = Screens.started(PicSelectActivity.class);
        assertEquals("vin", pick.getStringExtra("type"));
        // The picker is built from the very intent the scan started, so it carries the vin type.
        PicSelectActivity picker = Robolectric.buildActivity(PicSelectActivity.class, pick).setup().get();
        // Taps cell 0 of a one-picture grid.
        MediaPictures.tap(MediaPictures.grid(picker, 1), 0);

        Intent clip = Screens.started(ClipVinActivity.class);
        assertEquals(photo, clip.getStringExtra("path"));
        // The host binds the recognition service as the system would.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), RecogService.class),
                Robolectric.setupService(RecogService.class).onBind(null));
        // The binding above is set before ClipVinActivity is built, so its bind reaches that
        // RecogService instance.
        ClipVinActivity clipVin = Robolectric.buildActivity(ClipVinActivity.class, clip).setup().get();
        Screens.click(clipVin, R.id.tv_input);
        // The engine's init failure is reported as a toast with its error code, and no result
        // screen is started.
        Screens.waitForToast("核心初始化失败，错误码");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aReadVinIsShownWithItsPictureAndLookedUp() {
        // Only a sign-in: the scanner screens are skipped, and ScanResultActivity is started with
        // the pic and num extras they would pass.
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);
        String line = MediaPictures.add("vin-line.png", "image/png", MediaPictures.solid(Color.DKGRAY));
        Intent read = new Intent(RuntimeEnvironment.getApplication(), ScanResultActivity.class)
                .putExtra("pic", line).putExtra("num", MAGOTAN);
        ScanResultActivity result = Robolectric.buildActivity(ScanResultActivity.class, read).setup().get();
        assertEquals(MAGOTAN, ((VinEditView) result.findViewById(R.id.vin_edit)).getVin());
        // The picture at the given path is loaded into iv_pic.
        assertTrue(((android.widget.ImageView) result.findViewById(R.id.iv_pic)).getDrawable() != null);

        Screens.click(result, R.id.tv_search);
        // Searching starts CarInfoActivity with a CarInfo carrying the same VIN.
        assertEquals(MAGOTAN, ((CarInfo) Screens.started(CarInfoActivity.class).getSerializableExtra("carinfo")).getVin());
    }
}
