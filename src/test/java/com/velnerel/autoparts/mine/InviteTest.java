/*
 * One Robolectric test covers the invitation features: the QR dialog on the Me tab, the share
 * screen with its totals, and the list of invited members. The QR bitmap is taken from the dialog,
 * written to a temporary PNG and decoded with CodeUtils.analyzeBitmap, which reads from a file
 * path. The decoded text must equal the member's invitation code. The server is reset before the
 * test and the opened screens are destroyed after it.
 */
package com.velnerel.autoparts.mine;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: invite and share: the totals and the list of members registered with the member's
 * invitation code, a share that reports its failure (no share app here), and the QR dialog of
 * the tab, whose code reads back as the invitation code.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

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
    public void theInvitationsAreListedAndTheCodeReadsBack() throws IOException {
        MineTab tab = MineTab.open();
        // Granted ahead of time so that showing and saving the code is not held up by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Screens.click(tab.view(R.id.ll_code));
        Dialog dialog = Screens.dialog();
        // The cast needs the code image to be set as a BitmapDrawable.
        Bitmap code = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        // analyzeBitmap takes a file path, so the bitmap is written out first; PNG is lossless, so
        // the quality argument has no effect.
        File file = File.createTempFile("code", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A one-element array lets the anonymous callback hand back the text. It stays null if
        // decoding fails, and the assertion that follows expects the callback to have run inside
        // the call.
        final String[] read = new String[1];
        CodeUtils.analyzeBitmap(file.getPath(), new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                read[0] = result;
            }

            @Override
            public void onAnalyzeFailed() {
            }
        });
        assertEquals("CD1001", read[0]);
        dialog.dismiss();

        ShareActivity share = tab.tap(R.id.rl_item2, ShareActivity.class);
        // Two members registered with the code; tv_count is polled because the totals arrive from
        // the server.
        MemberSteps.shows(share, R.id.tv_count, "2");
        assertEquals("100", Screens.textOf(share, R.id.tv_score));
        Screens.click(share, R.id.tv_wx);
        // No share app is installed in the test environment, so sharing to WeChat reports failure.
        Screens.waitForToast("分享失败");

        Screens.click(share, R.id.tv_detail);
        ShareDetailActivity detail = MemberSteps.open(ShareDetailActivity.class).get();
        RecyclerView list = MemberSteps.rows(detail, R.id.xrv, 3); // two and the footer
        // The invited members' mobiles are shown with the middle four digits masked.
        assertEquals("138****0005", ((TextView) MemberSteps.row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("138****0006", ((TextView) MemberSteps.row(list, 1).findViewById(R.id.tv_title)).getText().toString());
    }
}
