package com.velnerel.autoparts.enquiry;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Job: enquiry drafts (EnquiryDraftActivity, which nothing in this version opens). The member's
 * drafts page at the bottom of the list, each led by its brand's name; a draft is deleted only
 * after the confirm dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class EnquiryDraftsTest {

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
    public void draftsPageAtTheBottomAndOneIsDeletedAfterConfirming() {
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);
        EnquiryDraftActivity screen = Robolectric.buildActivity(EnquiryDraftActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.xrv);

        Screens.rowsAndFooter(list, 10);
        // the brand's name on the first open after the start, from the brand list Home read
        assertEquals("大众/LFV3A23C8G3012345/大众 迈腾 2016款 1.8TSI 双离合 豪华型",
                ((TextView) Screens.row(list, 0).findViewById(R.id.tv_info)).getText().toString());
        Screens.row(list, 10);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Screens.rowsAndFooter(list, 11);
        assertEquals(View.VISIBLE, Screens.row(list, 11).findViewById(R.id.tv_nodata).getVisibility());

        Screens.click(Screens.row(list, 0).findViewById(R.id.iv_del));
        Screens.click(Screens.dialog().findViewById(R.id.tv_cancel));
        Screens.settle();
        assertEquals(12, list.getAdapter().getItemCount());

        Screens.click(Screens.row(list, 0).findViewById(R.id.iv_del));
        Screens.click(Screens.dialog().findViewById(R.id.tv_ok));
        Screens.rowsAndFooter(list, 10);
        Screens.settle();
        assertFalse("the deleted draft is gone",
                ((TextView) Screens.row(list, 0).findViewById(R.id.tv_info)).getText().toString().contains("LFV3A23C8G3012345"));
    }
}
