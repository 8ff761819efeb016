package com.velnerel.autoparts.enquiry;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.home.EnquiryFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job: the member's enquiry list (EnquiryFragment, which this version gives no tab; placed here in
 * MainActivity as its host would): newest first, the next page at the bottom, a row opens the
 * enquiry's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class EnquiryListTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void enquiriesPageAtTheBottomAndARowOpensItsDetail() {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.signIn(main, Screens.MOBILE, Screens.PASSWORD);
        EnquiryFragment fragment = EnquiryFragment.newInstance();
        main.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.xrv);

        Screens.rowsAndFooter(list, 10);
        final View first = Screens.row(list, 0);
        assertEquals("编号：XJ20200605101", ((TextView) first.findViewById(R.id.tv_no)).getText().toString());
        Screens.waitFor("the brand logo", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ImageView) first.findViewById(R.id.iv_brand)).getDrawable() != null;
            }
        });
        Screens.settle();
        // The loaded brand logo is bounded, so the enquiry's number under it stays on the screen.
        assertTrue("the number shows", first.findViewById(R.id.tv_no).getGlobalVisibleRect(new Rect()));
        Screens.row(list, 10);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Screens.rowsAndFooter(list, 12);

        Screens.click(Screens.row(list, 0).findViewById(R.id.ll_root));
        assertEquals(101, Screens.started(EnquiryDetailActivity.class).getIntExtra("id", 0));
    }
}
