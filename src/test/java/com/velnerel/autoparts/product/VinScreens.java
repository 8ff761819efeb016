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

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velnerel.backend.BackendServer;
import com.velnerel.xhero.util.ApiConfig;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
        ActivityController<MainActivity> main = Screens.launch();
        Screens.signIn(main, Screens.MOBILE, Screens.PASSWORD);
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

    /**
     * The texts of every row of the list, as its adapter binds them (rows past the screen too),
     * one line per row; a row's shown texts are joined with " | ".
     */
    static String rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        StringBuilder all = new StringBuilder();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            StringBuilder row = new StringBuilder();
            texts(holder.itemView, row);
            all.append(row).append('\n');
        }
        return all.toString();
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

    static void chooseBrand(Activity history, String brand) {
        Screens.click(history, R.id.ll_brand);
        VinScreens.tapRow(Screens.dialog().getWindow().getDecorView(), brand);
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

    /** Taps the row under root that shows the text (its first clickable view upwards). */
    static void tapRow(View root, String text) {
        View view = waitForText(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        Screens.click(view);
    }

    /** A GET to the stand-in with the signed-in member's token, as the app would send it; the answer's data. */
    static JsonObject get(BackendServer server, String pathAndQuery) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + pathAndQuery).openConnection();
        c.setRequestProperty("Authorization", "bearer " + ApiConfig.baseUrl);
        try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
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
