/*
 * Signs in, then twice builds MallSelectActivity directly from a plain intent and checks which row
 * carries the select mark. Between the two screens AppConfig.mall is set to null, so the second
 * screen's mark can only come from what the server kept for the member, not from memory. The malls
 * helper waits until all three rows are bound before any row is read.
 */
package com.velnerel.autoparts.mall;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/**
 * Job: choose a mall (host-started MallSelectActivity): the member's malls with the current one
 * marked; a choice is kept by the server and the app goes on to MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MallSelectTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    @Test
    public void theChosenMallIsKeptAndMarkedNextTime() {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.signIn(main, Screens.MOBILE, Screens.PASSWORD);
        main.pause();

        RecyclerView rv = malls();
        // At first row 0 is marked as the current mall and row 2 is not; row 2 is the one the test
        // chooses.
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_select).getVisibility());
        View third = rv.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("城东配件市场", ((TextView) third.findViewById(R.id.tv_name)).getText().toString());

        Screens.click(third.findViewById(R.id.rl_root));
        Screens.started(MainActivity.class);
        // The tap also makes the chosen mall, code cdqp, the app's current mall.
        assertEquals("cdqp", AppConfig.mall.getCode());

        // Clearing it forces the next screen to learn the current mall from the server.
        AppConfig.mall = null;
        rv = malls();
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_select).getVisibility());
    }

    /** The mall screen started from its intent, once its three malls are shown. */
    private static RecyclerView malls() {
        MallSelectActivity screen = Robolectric.buildActivity(MallSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MallSelectActivity.class)).setup().get();
        final RecyclerView rv = screen.findViewById(R.id.rv);
        Screens.waitFor("the malls", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Row 2 also needs a view holder, because the rows are laid out after the adapter
                // fills; both conditions must hold before rows are read.
                return rv.getAdapter().getItemCount() == 3 && rv.findViewHolderForAdapterPosition(2) != null;
            }
        });
        return rv;
    }
}
