/*
 * Runs the app as its host would, under Robolectric: starts the backend stand-in on this machine
 * (in-process, on a free loopback port), sends the manifest's MAIN/LAUNCHER intent to
 * StartActivity, runs the main looper until StartActivity has opened MainActivity and Home has
 * loaded, then prints the activity on top and the texts it shows, and writes a screenshot of its
 * window to target/app-host.png (native graphics, so the views really draw).
 *
 *   mvn -q test-compile exec:java -Dexec.mainClass=com.velnerel.autoparts.host.AppHost -Dexec.classpathScope=test
 *
 * A screen that nothing in this version opens is started as its host would start it, from its
 * intent, once MainActivity is up: -Dhost.signIn=<mobile>/<password> signs in first (through the
 * Me tab's LoginActivity), -Dhost.open=<activity class> starts the screen, and
 * -Dhost.extras=<name>=<value>;... gives its intent string extras. The texts printed and the
 * screenshot are then that screen's.
 *
 * The class name does not end in Test, so the test run leaves it out.
 */
package com.velnerel.autoparts.host;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.MainApplication;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.StartActivity;
import com.velnerel.backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    private static final File SCREENSHOT = new File("target/app-host.png");

    public static void main(String[] args) {
        // The Android classes come from the plain android-all jar, as in the test run.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = JUnitCore.runClasses(AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private static BackendServer server;

    /** Before the application starts, so the app's server address is the stand-in's. */
    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.shared();
        System.out.println("backend stand-in: " + server.url());
    }

    @Test
    public void host() throws Exception {

        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (launcher == null) {
            throw new IllegalStateException("the manifest declares no MAIN/LAUNCHER activity");
        }
        System.out.println("launcher intent: " + launcher);
        Robolectric.buildActivity(StartActivity.class, launcher).setup();

        Intent main = null;
        long end = System.currentTimeMillis() + 15000;
        while (main == null) {
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ComponentName c = next == null ? null : next.getComponent();
            if (c != null && c.getClassName().equals(MainActivity.class.getName())) {
                main = next;
            } else if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("StartActivity did not open MainActivity");
            } else {
                Thread.sleep(20);
            }
        }
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, main).setup();
        MainActivity activity = mainController.get();

        // Home asks the stand-in for banners, notices and brands; wait for the brands to arrive.
        TextView brandCount = null;
        end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            brandCount = activity.findViewById(R.id.tv_count_0);
            if (brandCount != null && brandCount.getText().length() > 0) {
                break;
            }
            Thread.sleep(20);
        }
        // and for the last brand tile's picture (the picture hosts are the stand-in's files)
        ViewGroup tiles = activity.findViewById(R.id.anll_0);
        end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && (tiles.getChildCount() == 0
                || ((ImageView) tiles.getChildAt(tiles.getChildCount() - 1)).getDrawable() == null)) {
            idle();
            Thread.sleep(20);
        }
        idle();

        String signIn = System.getProperty("host.signIn");
        if (signIn != null) {
            String[] account = signIn.split("/", 2);
            Screens.signIn(mainController, account[0], account[1]);
        }
        String open = System.getProperty("host.open");
        if (open != null) {
            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), open);
            String extras = System.getProperty("host.extras", "");
            for (String pair : extras.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
            System.out.println("host intent: " + intent);
            mainController.pause();
            Robolectric.buildActivity(Class.forName(open).asSubclass(Activity.class), intent).setup();
            Screens.settle();
        }

        Activity top = (Activity) MainApplication.getCurrentContext();
        System.out.println("activity on top: " + top.getClass().getName());
        System.out.println("texts shown:");
        printTexts(top.getWindow().getDecorView());

        View root = top.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        SCREENSHOT.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(SCREENSHOT)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + SCREENSHOT.getAbsolutePath()
                + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /** Every visible TextView with text, in drawing order, indented by depth. */
    private static void printTexts(View view) {
        printTexts(view, 0);
    }

    private static void printTexts(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                StringBuilder line = new StringBuilder("  ");
                for (int i = 0; i < depth; i++) {
                    line.append(' ');
                }
                System.out.println(line.append(text.toString().replace('\n', ' ')));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), depth + 1);
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
}
