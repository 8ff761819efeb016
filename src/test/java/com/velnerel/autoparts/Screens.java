/*
 * Test support for the app's tests: drives the app from its launcher intent through the real
 * screens against the backend stand-in (one shared server per test sandbox, see
 * BackendServer.shared), and waits for answers that come back on the main looper.
 */
package com.velnerel.autoparts;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velnerel.autoparts.login.LoginActivity;
import com.velnerel.backend.BackendServer;
import com.velnerel.xhero.cache.ServiceFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public final class Screens {

    public static final String MOBILE = "13800000001";
    public static final String PASSWORD = "abc12345";
    public static final String DISABLED_MOBILE = "13800000002";
    public static final String DISABLED_PASSWORD = "pass6789";

    private Screens() {
    }

    /**
     * The shared stand-in, back at the data file's state. Call before the app starts (from
     * a @BeforeClass), so the app's server address points at it.
     */
    public static BackendServer server() {
        watchIo();
        try {
            BackendServer server = BackendServer.shared();
            server.reset();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The application (one a test) whose start last renewed Glide. */
    private static Object glideTest;

    /** Launcher intent -> StartActivity -> MainActivity; returns MainActivity's controller. */
    public static ActivityController<MainActivity> launch() {
        // Statics outlive the application between tests; the app clears this one in MainActivity.
        MainApplication.skipStartPage = false;
        // Glide's too: a load that an earlier test left unfinished would hold this test's loads of the same picture;
        // once a test, as the screens a test opened before its second start still load on that test's Glide
        if (glideTest != RuntimeEnvironment.getApplication()) {
            Glide.tearDown();
            glideTest = RuntimeEnvironment.getApplication();
        }
        watchIo();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (launcher == null) {
            launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(RuntimeEnvironment.getApplication(), StartActivity.class.getName());
        }
        Robolectric.buildActivity(StartActivity.class, launcher).setup();
        ActivityController<MainActivity> main = open(MainActivity.class);
        settle();
        return main;
    }

    /** What the app handed to the io scheduler (its requests run there) and that has not ended yet. */
    private static final Set<Subscription> ioWork = ConcurrentHashMap.newKeySet();

    /** Has the io scheduler note each piece of work handed to it (again after a test resets the hooks). */
    private static void watchIo() {
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(final Scheduler io) {
                return new Scheduler() {
                    @Override
                    public Worker createWorker() {
                        final Worker worker = io.createWorker();
                        return new Worker() {
                            @Override
                            public Subscription schedule(Action0 action) {
                                return schedule(action, 0, TimeUnit.MILLISECONDS);
                            }

                            @Override
                            public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                                Subscription work = worker.schedule(action, delay, unit);
                                ioWork.add(work);
                                return work;
                            }

                            @Override
                            public void unsubscribe() {
                                worker.unsubscribe();
                            }

                            @Override
                            public boolean isUnsubscribed() {
                                return worker.isUnsubscribed();
                            }
                        };
                    }
                };
            }
        });
    }

    /** Whether work handed to the io scheduler is still to run or running (ended or cancelled work is dropped). */
    private static boolean ioBusy() {
        for (Subscription work : ioWork) {
            if (work.isUnsubscribed()) ioWork.remove(work);
        }
        return !ioWork.isEmpty();
    }

    /**
     * Before the next test: lets the requests the earlier test left on the io scheduler end (for
     * at most 5 s), then stops its timers and threads by starting the Rx schedulers afresh.
     */
    static void endEarlierWork() {
        long end = System.currentTimeMillis() + 5000;
        try {
            while (ioBusy() && System.currentTimeMillis() < end) Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ioWork.clear();
        Schedulers.shutdown();
        Schedulers.start();
    }

    /**
     * Waits until the app has no request running or queued and no work on the io scheduler
     * (for a few polls in a row) and its answers have reached the main looper.
     */
    public static void settle() {
        watchIo();
        final Dispatcher dispatcher = dispatcher();
        final int[] quietPolls = {0};
        waitFor("the app's requests to finish", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                boolean quiet = !ioBusy() && dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0;
                quietPolls[0] = quiet ? quietPolls[0] + 1 : 0;
                return quietPolls[0] >= 5;
            }
        });
    }

    /** The dispatcher of the client ServiceFactory sends the app's requests with. */
    private static Dispatcher dispatcher() {
        try {
            Field field = ServiceFactory.class.getDeclaredField("retrofit");
            field.setAccessible(true);
            Retrofit retrofit = (Retrofit) field.get(ServiceFactory.getInstance());
            return ((OkHttpClient) retrofit.callFactory()).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the app to start the activity and creates it from that intent. */
    public static <T extends Activity> ActivityController<T> open(Class<T> type) {
        Intent intent = started(type);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Waits for the app to start the activity; returns its intent (other started intents are skipped). */
    public static Intent started(final Class<? extends Activity> type) {
        final Intent[] found = new Intent[1];
        waitFor("start of " + type.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next;
                while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    ComponentName c = next.getComponent();
                    if (c != null && c.getClassName().equals(type.getName())) {
                        found[0] = next;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    /** Runs what is due on the main looper, letting its clock move on a little. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        }
    }

    public static void waitForToast(final String text) {
        waitFor("toast \"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        watchIo();
        idle();
        view.performClick();
        idle();
    }

    /** A finger's touch at the point of the view: down, then up 50 ms later. */
    public static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Hands the result of the finished screen to the screen that started it. */
    public static void result(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    /** The list's row at the position, once scrolling there has laid it out. */
    public static View row(final RecyclerView list, final int position) {
        waitFor("row " + position, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                list.scrollToPosition(position);
                return list.findViewHolderForAdapterPosition(position) != null;
            }
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the list holds the rows and, after them, its footer. */
    public static void rowsAndFooter(final RecyclerView list, final int rows) {
        waitFor(rows + " rows and the footer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == rows + 1;
            }
        });
    }

    /** The text of the TextView with the id under root. */
    public static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String textOf(Activity activity, int id) {
        return textOf(activity.getWindow().getDecorView(), id);
    }

    /** The TextView under root that shows exactly the text (a list row, a tab), once it does. */
    public static TextView text(final View root, final String text) {
        final TextView[] found = new TextView[1];
        waitFor("\"" + text + "\" on screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = findText(root, text);
                return found[0] != null;
            }
        });
        return found[0];
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps what shows the text: the view itself or its nearest ancestor that takes clicks. */
    public static void tap(View root, String text) {
        View view = text(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The dialog shown last, once it is showing. */
    public static Dialog dialog() {
        waitFor("a dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Signs in on a LoginActivity reached from the Me tab, and waits for it to close. */
    public static void signIn(ActivityController<MainActivity> main, String mobile, String password) {
        click(main.get(), R.id.tv_me);
        main.pause();
        final LoginActivity login = open(LoginActivity.class).get();
        type(login, R.id.et_account, mobile);
        type(login, R.id.et_pwd, password);
        click(login, R.id.tv_login);
        waitFor("sign-in", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        main.resume();
        settle();
    }
}
