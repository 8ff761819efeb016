/*
 * The app's start: the manifest's launcher intent opens StartActivity, which after one second
 * opens MainActivity with Home shown; a tap on each tab of the bar shows that tab, and while
 * logged out the guarded tabs open LoginActivity instead. Runs against the backend stand-in.
 */
package com.velnerel.autoparts;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velnerel.autoparts.home.HomeFragment;
import com.velnerel.autoparts.home.MineFragment;
import com.velnerel.autoparts.home.OrderFragment;
import com.velnerel.autoparts.home.SeeFragment;
import com.velnerel.autoparts.login.LoginActivity;
import com.velnerel.backend.BackendServer;
import com.velnerel.xhero.util.ApiConfig;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static final int SELECTED = 0xffe5454a;

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Sets the app's server address to the stand-in before anything reads it.
        server = BackendServer.shared();
    }

    @After
    public void signOut() {
        ApiConfig.baseUrl = "";
        server.reset();
    }

    @Test
    public void launcherReachesMainAndGuardedTabsOpenLoginWhileLoggedOut() {
        MainActivity main = launch().get();

        assertShown(main, HomeFragment.class, R.id.tv_home);
        int[] guarded = {R.id.tv_see, R.id.tv_qingdan, R.id.tv_me};
        for (int tab : guarded) {
            main.findViewById(tab).performClick();
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("a tap on a guarded tab opens a screen", next);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertShown(main, HomeFragment.class, R.id.tv_home);
        }
        assertNull(main.getSupportFragmentManager().findFragmentByTag(SeeFragment.class.getName()));
    }

    @Test
    public void aTapOnEachTabShowsThatTabWhenSignedIn() throws Exception {
        // The session the sign-in screen would leave: the stand-in's token as the bearer.
        ApiConfig.baseUrl = server.accounts().signIn("13800000001", "abc12345");
        final MainActivity main = launch().get();
        assertShown(main, HomeFragment.class, R.id.tv_home);

        main.findViewById(R.id.tv_see).performClick();
        assertShown(main, SeeFragment.class, R.id.tv_see);
        final SeeFragment see = (SeeFragment) main.getSupportFragmentManager().findFragmentByTag(SeeFragment.class.getName());
        waitFor("the news list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView rv = see.getView().findViewById(R.id.rv);
                return rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3;
            }
        });

        main.findViewById(R.id.tv_qingdan).performClick();
        assertShown(main, OrderFragment.class, R.id.tv_qingdan);

        main.findViewById(R.id.tv_me).performClick();
        assertShown(main, MineFragment.class, R.id.tv_me);

        main.findViewById(R.id.tv_home).performClick();
        assertShown(main, HomeFragment.class, R.id.tv_home);
        assertFalse(see.isVisible());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A recreation (a turn of the phone) keeps the tab that was shown, and an earlier tab then shows alone. */
    @Test
    public void anEarlierTabIsShownAloneAfterTheScreenIsRecreated() throws Exception {
        ApiConfig.baseUrl = server.accounts().signIn("13800000001", "abc12345");
        ActivityController<MainActivity> controller = launch();
        controller.get().findViewById(R.id.tv_see).performClick();
        controller.get().findViewById(R.id.tv_me).performClick();
        controller.get().findViewById(R.id.tv_see).performClick();
        assertShown(controller.get(), SeeFragment.class, R.id.tv_see);

        MainActivity main = controller.recreate().get();
        assertShown(main, SeeFragment.class, R.id.tv_see);
        main.findViewById(R.id.tv_home).performClick();
        assertShown(main, HomeFragment.class, R.id.tv_home);
    }

    /**
     * Sends the manifest's launcher intent to StartActivity and runs the main looper until
     * StartActivity has opened MainActivity; returns MainActivity, set up from that intent.
     */
    private static ActivityController<MainActivity> launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("the manifest declares a launcher activity", launcher);
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        // The one-second delay runs in real time, so a slow first start may already be past it here.
        final StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();

        final Intent[] opened = new Intent[1];
        waitFor("StartActivity to open MainActivity", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null) {
                    ComponentName c = next.getComponent();
                    assertEquals(MainActivity.class.getName(), c.getClassName());
                    opened[0] = next;
                }
                return opened[0] != null;
            }
        });
        assertTrue(start.isFinishing());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, opened[0]).setup();
        idle();
        return main;
    }

    /** The tab's fragment is in fl_content and visible, the other tabs' are hidden, and its label is red. */
    private static void assertShown(MainActivity main, Class<? extends Fragment> type, int tab) {
        idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertNotNull(shown);
        int visible = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                visible++;
                assertEquals(type, f.getClass());
            }
        }
        assertEquals(1, visible);
        assertEquals(SELECTED, ((TextView) main.findViewById(tab)).getCurrentTextColor());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Runs the main looper until the condition holds (answers from the stand-in come from other threads). */
    private static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(10);
                idle();
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
