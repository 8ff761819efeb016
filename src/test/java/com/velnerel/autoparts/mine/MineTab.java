/*
 * Test support of the Mine tab's tests: the tab reached from the launcher, signed in, and the
 * screens it starts for a result answered back to their caller.
 */
package com.velnerel.autoparts.mine;

import android.app.Activity;
import android.view.View;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.home.MineFragment;

import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;


final class MineTab {

    final ActivityController<MainActivity> main;

    private MineTab(ActivityController<MainActivity> main) {
        this.main = main;
    }

    /** Launcher -> MainActivity, signed in as the sample member through the Me tab, the tab showing its profile. */
    static MineTab open() {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.signIn(main, Screens.MOBILE, Screens.PASSWORD);
        return reopen(main);
    }

    /** The tab of the app started already signed in, once it shows. */
    static MineTab reopen(ActivityController<MainActivity> main) {
        if (!AppState.isLoggedIn()) throw new IllegalStateException("not signed in");
        Screens.click(main.get(), R.id.tv_me);
        final MineTab tab = new MineTab(main);
        Screens.waitFor("the Mine tab", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                MineFragment f = tab.fragment();
                return f != null && f.isVisible() && f.getView() != null;
            }
        });
        Screens.settle();
        return tab;
    }

    MineFragment fragment() {
        return (MineFragment) main.get().getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
    }

    View view(int id) {
        return fragment().getView().findViewById(id);
    }

    /** Taps a row of the tab and opens the screen it starts. */
    <T extends Activity> T tap(int id, Class<T> screen) {
        Screens.click(view(id));
        main.pause();
        T opened = MemberSteps.open(screen).get();
        Screens.settle();
        return opened;
    }

    /** Back on the tab (the screens above it finished): the tab resumes and reloads. */
    void back() {
        main.resume();
        Screens.settle();
    }
}
