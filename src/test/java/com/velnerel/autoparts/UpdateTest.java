package com.velnerel.autoparts;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.velnerel.autoparts.api.entity.UpdateEntity;
import com.velnerel.autoparts.util.StorageUtil;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: app update (UpdateDialogActivity with an UpdateEntity; nothing in this version starts it):
 * the package is downloaded from the stand-in and handed to the installer through the app's
 * FileProvider. Rules: force 3 offers no way out, force 1's 以后再说 stores the version not to be
 * asked about again, other levels just close.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /**
     * Shared by both tests. It is reset before each one so that one test's server state does not
     * carry into the next.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    private static UpdateDialogActivity update(int force) {
        UpdateEntity entity = new UpdateEntity();
        entity.setVersion("2.1.0");
        entity.setVersionCode(210);
        // The semicolon separates points; the dialog shows each on its own line, as the check
        // below shows.
        entity.setContent("新增维修手册;修复已知问题");
        entity.setForce(force);
        entity.setDownLoadUrl(server.url() + "/files/app/91autoparts-2.1.0.apk");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateDialogActivity.class).putExtra("data", entity);
        return Robolectric.buildActivity(UpdateDialogActivity.class, intent).setup().get();
    }

    @Test
    public void thePackageIsDownloadedFromTheServerAndHandedToTheInstaller() throws Exception {
        UpdateDialogActivity dialog = update(1);
        assertEquals("v2.1.0", Screens.textOf(dialog, R.id.tv_version));
        assertEquals("新增维修手册\n修复已知问题", Screens.textOf(dialog, R.id.tv_content));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.click(dialog, R.id.tv_ok);
        final Intent[] install = new Intent[1];
        // waitFor idles the main looper, so the download's progress and its end, posted from
        // another thread, reach the dialog before the intent is read.
        Screens.waitFor("the installer", () -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);

        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The file name on disk uses an underscore where the URL has a hyphen, and it is served
        // under the provider's external path.
        assertEquals("content://com.velnerel.autoparts.provider/external/Download/91autoparts_2.1.0.apk", install[0].getData().toString());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/app/91autoparts-2.1.0.apk")),
                Files.readAllBytes(new File(StorageUtil.getDownloadDir() + "91autoparts_2.1.0.apk").toPath()));
        assertEquals("安装", Screens.textOf(dialog, R.id.tv_ok));
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.pb)).getProgress());
    }

    /**
     * Sends a key down and then up, as a real press of the back key would.
     */
    private static void pressBack(UpdateDialogActivity dialog) {
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void forceThreeOffersNoWayOutForceOneRemembersTheDeclinedVersion() {
        android.content.SharedPreferences enviroment = RuntimeEnvironment.getApplication().getSharedPreferences("enviroment", Context.MODE_PRIVATE);

        UpdateDialogActivity forced = update(3);
        assertEquals(View.GONE, forced.findViewById(R.id.tv_cancel).getVisibility());
        pressBack(forced);
        assertFalse(forced.isFinishing());

        UpdateDialogActivity other = update(2);
        pressBack(other);
        // Force 2 also keeps back from closing the dialog, but cancel closes it and stores no
        // version.
        assertFalse("keys are swallowed at every level", other.isFinishing());
        Screens.click(other, R.id.tv_cancel);
        assertTrue(other.isFinishing());
        assertNull(enviroment.getString("noTipVersion", null));

        UpdateDialogActivity optional = update(1);
        Screens.click(optional, R.id.tv_cancel);
        assertTrue(optional.isFinishing());
        // The stored key joins version and code with an underscore: "2.1.0" and 210 give
        // "2.1.0_210". The same value is checked in the preference and in AppConfig.
        assertEquals("2.1.0_210", enviroment.getString("noTipVersion", null));
        assertEquals("2.1.0_210", AppConfig.noTipVersion);
    }
}
