package com.velnerel.autoparts;

import android.content.Context;
import android.widget.ImageView;

import com.velnerel.xhero.util.ApiConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: the admin environment switch (AdminActivity; nothing in this version opens it) stores the
 * choice and restarts at StartActivity, which takes it up. Exit (ExitActivity, as the maintenance tip starts
 * it) is login/SessionRulesTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class AdminTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    private static boolean selected(AdminActivity admin, int id) {
        return shadowOf(((ImageView) admin.findViewById(id)).getDrawable()).getCreatedFromResId() == R.mipmap.icon_select_selected;
    }

    /** Picks an environment, confirms, and runs the restart it starts. */
    private static void switchTo(int item) {
        AdminActivity admin = Robolectric.buildActivity(AdminActivity.class).setup().get();
        Screens.click(admin, item);
        Screens.click(admin, R.id.tv_ok);
        Robolectric.buildActivity(StartActivity.class, Screens.started(StartActivity.class)).setup();
    }

    @Test
    public void theChosenEnvironmentIsStoredAndTakenUpByTheRestart() {
        Screens.launch();
        assertFalse(ApiConfig.test);

        switchTo(R.id.ll_item1);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("enviroment", Context.MODE_PRIVATE).getBoolean("test", false));
        assertTrue(ApiConfig.test);
        AdminActivity again = Robolectric.buildActivity(AdminActivity.class).setup().get();
        assertTrue(selected(again, R.id.iv_item1));
        assertFalse(selected(again, R.id.iv_item0));

        switchTo(R.id.ll_item0);
        assertFalse(ApiConfig.test);
    }
}
