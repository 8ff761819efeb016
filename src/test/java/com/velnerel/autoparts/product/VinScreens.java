/*
 * Test support of the VIN and maintenance screens: signs in from the launcher, opens a Home
 * shortcut, and finds a shown text in a view tree.
 */
package com.velnerel.autoparts.product;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.home.HomeFragment;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

final class VinScreens {

    static final String MAGOTAN = "LFV3A23C8G3012345";
    static final String LAVIDA = "LSVAM4187E2123456";
    static final String CAMRY = "LVGBE40K7GG281936";
    static final String BMW = "LBVKY9103KSR41752";
    static final String GEELY = "L6T7844S5JN123789";

    private VinScreens() {
    }

    /** Launcher -> MainActivity, signed in as the sample member, Home tab shown. */
    static ActivityController<MainActivity> signedInHome() {
        return signedInHome(Screens.MOBILE, Screens.PASSWORD);
    }

    /** Launcher -> MainActivity, signed in as the member, Home tab shown. */
    static ActivityController<MainActivity> signedInHome(String mobile, String password) {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.signIn(main, mobile, password);
        Screens.click(main.get(), R.id.tv_home);
        Screens.settle();
        return main;
    }

    /** Taps a shortcut of the Home tab and returns the screen it opens. */
    static <T extends Activity> ActivityController<T> openFromHome(ActivityController<MainActivity> main, int shortcut, Class<T> screen) {
        Fragment home = main.get().getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        Screens.click(home.getView().findViewById(shortcut));
        ActivityController<T> opened = Screens.open(screen);
        Screens.settle();
        return opened;
    }

    /** Home's VIN search, the VIN looked up, and the car information it opens. */
    static CarInfoActivity carInfo(ActivityController<MainActivity> main, String vin) {
        VinSearchActivity search = openFromHome(main, R.id.tv_search, VinSearchActivity.class).get();
        Screens.type(search, R.id.et, vin);
        Screens.click(search, R.id.btn_search);
        CarInfoActivity car = Screens.open(CarInfoActivity.class).get();
        Screens.settle();
        return car;
    }

    /**
     * The texts of every row of the list, as its adapter binds them (rows past the screen too),
     * one line per row; a row's shown texts are joined with " | ".
     */
    static String rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        StringBuilder all = new StringBuilder();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(bound(list, i), row);
            all.append(row).append('\n');
        }
        return all.toString();
    }

    /** The view of the list's row i, bound as the adapter binds it (on screen or not). */
    static View bound(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() == 0 ? "" : " | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** How many rows of the list show the text. */
    static int count(String rows, String text) {
        return rows.split(text, -1).length - 1;
    }

    /** The rows of the list once it shows that many history entries. */
    static String rowsOnceShowing(final RecyclerView list, final int entries) {
        Screens.waitFor(entries + " entries", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(VinScreens.rows(list), "）") == entries;
            }
        });
        return VinScreens.rows(list);
    }

    /** The rows of the list once one of them shows the text. */
    static String rowsOnceShowing(final RecyclerView list, final String text) {
        Screens.waitFor(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list).contains(text);
            }
        });
        return rows(list);
    }

    static void chooseBrand(Activity history, String brand) {
        Screens.click(history, R.id.ll_brand);
        Screens.tap(Screens.dialog().getWindow().getDecorView(), brand);
    }

    /** The dialog shown last, once it is one holding a view of the id (the loading dialog is skipped). */
    static Dialog dialogWith(final int id) {
        Screens.waitFor("a dialog holding " + id, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(id) != null;
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The first text view under root showing exactly the text, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until a view under root shows the text, and returns it. */
    static TextView waitForText(final View root, final String text) {
        Screens.waitFor("\"" + text + "\" shown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(root, text) != null;
            }
        });
        return text(root, text);
    }
}
