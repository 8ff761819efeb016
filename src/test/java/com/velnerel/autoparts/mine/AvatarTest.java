/*
 * Drives the avatar flows of the settings screen opened from MineTab under Robolectric, against a
 * BackendServer created once for the class and reset before each test. The first test follows a
 * media-store picture through PicSelectActivity and ClipImageActivity, handing each result back to
 * SettingActivity. It then waits for the upload to set the current user's icon URL and for the tab
 * to show the picture. The second test takes the camera route and rebuilds the settings screen
 * from saved state between the capture request and its result.
 */
package com.velnerel.autoparts.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.pic.MediaPictures;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.pic.clip.ClipImageActivity;
import com.velnerel.autoparts.pic.pick.PicSelectActivity;
import com.velnerel.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: the avatar. Settings -> 选择图片 -> a picture of the media store -> clipped -> uploaded; the
 * profile keeps the uploaded address, which the stand-in serves back.
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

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
    public void aPickedPictureIsClippedUploadedAndKeptAsTheAvatar() {
        MineTab tab = MineTab.open();
        final SettingActivity setting = tab.tap(R.id.iv_setting, SettingActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaPictures.put("old.png", Color.RED, 40, 40);
        MediaPictures.put("me.png", Color.BLUE, 300, 200);

        Screens.click(setting, R.id.rl_photo);
        Screens.click(Screens.dialog().findViewById(R.id.tv_album));
        final PicSelectActivity pick = Robolectric.buildActivity(PicSelectActivity.class,
                Screens.started(PicSelectActivity.class)).setup().get();
        final RecyclerView grid = pick.findViewById(R.id.rv);
        // Position 1 having a view holder means both pictures are in the grid. Only then is
        // position 0 tapped.
        Screens.waitFor("the media store's pictures", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.findViewHolderForAdapterPosition(1) != null;
            }
        });
        // Position 0 must be me.png, since the final check expects the width of a square cut from
        // its 300 x 200 size.
        Screens.click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_content));
        assertTrue(pick.isFinishing());
        // Hands the picker's result to the settings screen, after which ClipImageActivity has been
        // started.
        Screens.result(setting, pick);

        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class,
                Screens.started(ClipImageActivity.class)).setup().get();
        // The toolbar's right action confirms the clip, and its result goes back to settings for
        // the upload.
        Screens.click(clip, R.id.tb_tv_right);
        Screens.result(setting, clip);

        // The icon URL is set only once the upload answers, so it is polled.
        Screens.waitFor("the new avatar", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppState.currentUser.getIconUrl() != null;
            }
        });
        String icon = AppState.currentUser.getIconUrl();
        // The message argument puts the actual URL into any failure. The URL must lie under the
        // server's /upload/ path.
        assertTrue(icon, icon.startsWith(server.url() + "/upload/"));

        setting.finish();
        tab.back(); // the tab reloads the profile from the stand-in
        // The profile reloaded from the server must hold the same URL the upload produced.
        assertEquals(icon, AppState.currentUser.getIconUrl());
        final ImageView avatar = (ImageView) tab.view(R.id.riv_photo);
        Screens.waitFor("the uploaded picture on the tab", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the 200 x 200 square clipped from the 300 x 200 picture, fetched from the stand-in
                return avatar.getDrawable() != null && avatar.getDrawable().getIntrinsicWidth() == 200;
            }
        });
    }

    @Test
    public void aPhotoTakenWhileSettingsWasRecreatedGoesOnToTheClipping() throws Exception {
        // FileProvider keeps the directories it first resolved for the whole run, while each test
        // gets directories of its own, so an earlier test's would not hold this test's photo
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it is opened by reflection and read with a null
        // target.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        MineTab tab = MineTab.open();
        Screens.click(tab.view(R.id.iv_setting));
        ActivityController<SettingActivity> setting = Screens.open(SettingActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Screens.click(setting.get(), R.id.rl_photo);
        Screens.click(Screens.dialog().findViewById(R.id.tv_camera));
        // The camera intent is the next activity started for a result. Its EXTRA_OUTPUT names the
        // file the photo goes to.
        Intent camera = shadowOf(setting.get()).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the system drops the settings screen while the camera is up, and builds it anew from
        // its saved state for the camera's result
        Bundle state = new Bundle();
        // The state is saved before destroy, in the same order as when the system drops a stopped
        // screen.
        setting.pause().stop().saveInstanceState(state).destroy();
        // A new instance with the same intent, set up from the saved bundle, receives the camera
        // result in place of the destroyed one.
        ActivityController<SettingActivity> again = Robolectric.buildActivity(SettingActivity.class,
                setting.getIntent()).setup(state);
        shadowOf(again.get()).receiveResult(camera, Activity.RESULT_OK, null);

        // the clipping opens on the file the camera was told to write
        String photo = Screens.started(ClipImageActivity.class).getStringExtra("path");
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Only file names are compared: the last segment of the output URI against the path handed
        // to the clipping.
        assertEquals(output.getLastPathSegment(), new File(photo).getName());
        again.pause().stop().destroy();
    }
}
