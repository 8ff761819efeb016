/*
 * Steps the member-account tests share: the signed-in app, a screen nothing in this version opens
 * started from its intent over it (as AppHost's -Dhost.open does), and list rows.
 */
package com.velnerel.autoparts.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.pic.pick.PicSelectActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


final class MemberSteps {

    /** Screens opened by these steps, destroyed by closeAll() so their timers stop with the test. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private MemberSteps() {
    }

    /** Waits for the app to start the screen and creates it (Screens.open), to be closed after the test. */
    static <T extends Activity> ActivityController<T> open(Class<T> type) {
        ActivityController<T> screen = Screens.open(type);
        opened.add(screen);
        return screen;
    }

    /** Destroys the screens these steps opened (run @After: a screen's countdown stops in onDestroy). */
    static void closeAll() {
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        opened.clear();
        Screens.idle();
    }

    /** Launcher -> MainActivity, signed in as the sample member through the Me tab. */
    static ActivityController<MainActivity> signedIn() {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.signIn(main, Screens.MOBILE, Screens.PASSWORD);
        return main;
    }

    /** Starts the screen from its intent over the signed-in main screen, and lets it load. */
    static <T extends Activity> ActivityController<T> host(ActivityController<MainActivity> main, Class<T> type,
                                                           Intent intent) {
        main.pause();
        ActivityController<T> screen = Robolectric.buildActivity(type, (intent == null ? new Intent() : intent)
                .setClassName(RuntimeEnvironment.getApplication(), type.getName())).setup();
        opened.add(screen);
        Screens.settle();
        return screen;
    }

    /**
     * In the picture picker the caller started, picks the newest pictures of the device (put there
     * with MediaPictures.put) and confirms; the picker's result goes back to the caller.
     */
    static void pickPictures(Activity caller, int count) {
        PicSelectActivity pick = open(PicSelectActivity.class).get();
        RecyclerView grid = pick.findViewById(R.id.rv);
        for (int i = 0; i < count; i++) {
            Screens.click(Screens.row(grid, i).findViewById(R.id.fl_content));
        }
        if (!pick.isFinishing()) Screens.click(pick, R.id.tb_tv_right);
        Screens.result(caller, pick);
        Screens.settle();
    }

    /** Waits until the view (a TextView) shows the text. */
    static void shows(final View root, final int id, final String text) {
        Screens.waitFor("\"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(((TextView) root.findViewById(id)).getText().toString());
            }
        });
    }

    static void shows(Activity activity, int id, String text) {
        shows(activity.getWindow().getDecorView(), id, text);
    }

    /** Waits until the loading overlay of the screen is hidden again. */
    static void loaded(final Activity activity) {
        Screens.waitFor("the answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.loading).getVisibility() == View.GONE;
            }
        });
    }

    /** Waits until the list shows that many rows; returns the list. */
    static RecyclerView rows(final Activity activity, final int id, final int count) {
        final RecyclerView rv = activity.findViewById(id);
        Screens.waitFor(count + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.getAdapter() != null && rv.getAdapter().getItemCount() == count;
            }
        });
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
        return rv;
    }

    /** Once the list shows that many rows (as the screen lays it out), scrolls to its bottom, which loads the next page. */
    static void scrollToBottom(Activity activity, int id, final int count) {
        final RecyclerView rv = activity.findViewById(id);
        Screens.waitFor(count + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.getAdapter() != null && rv.getAdapter().getItemCount() == count;
            }
        });
        rv.smoothScrollToPosition(count - 1);
    }

    /** The view of the row at that position, laid out. */
    static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
