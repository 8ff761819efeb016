/*
 * Simulates tapping push notifications by building the tap screen with a JSON body, as the push
 * channel would. tap asserts that the screen finishes at once whatever the body. The body is
 * written with type and id as strings. One test opens detail screens while the app runs, one
 * reopens the app after it was closed, and one checks bodies that must start nothing.
 */
package com.velnerel.autoparts.push;

import android.content.Intent;
import android.widget.TextView;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.StartActivity;
import com.velnerel.autoparts.enquiry.EnquiryDetailActivity;
import com.velnerel.autoparts.trade.OrderDetailActivity;
import com.velnerel.autoparts.trade.ShopReturnDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: a tapped push notification (OffNotifyClickActivity, started with the notification's body
 * as the push channel starts it). With the app running, types 1, 3 and 4 open the enquiry, order
 * and after-sales detail of the id; with the app not running, the app is started. Rules: another
 * type, or a body that cannot be read, opens nothing; the tap screen always closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTapTest {

    @BeforeClass
    public static void startServer() {
        // The server reference is not kept; it only has to be running for the detail screens to
        // load.
        Screens.server();
    }

    private static void tap(String body) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OffNotifyClickActivity.class).putExtra("body", body);
        assertTrue(Robolectric.buildActivity(OffNotifyClickActivity.class, intent).setup().get().isFinishing());
    }

    private static void tap(int type, int id) {
        tap("{\"title\":\"通知\",\"extra\":{\"type\":\"" + type + "\",\"id\":\"" + id + "\"}}");
    }

    @Test
    public void withTheAppRunningTheTypeOpensItsDetail() {
        // Signing in leaves the main screen alive, which is what counts here as the app running.
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);

        tap(1, 101);
        final EnquiryDetailActivity enquiry = Screens.open(EnquiryDetailActivity.class).get();
        // The enquiry detail loads asynchronously, so the test waits until the number of enquiry
        // 101 is shown.
        Screens.waitFor("enquiry 101", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView sn = enquiry.findViewById(R.id.tv_sn);
                return sn != null && "编号：XJ20200605101".equals(sn.getText().toString());
            }
        });

        tap(3, 3);
        // The string id in the body reaches the detail screen as an int extra.
        assertEquals(3, Screens.started(OrderDetailActivity.class).getIntExtra("id", 0));
        tap(4, 2);
        assertEquals(2, Screens.started(ShopReturnDetailActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void withTheAppNotRunningTheAppIsStarted() {
        // The main screen is taken through destroy, so no app screen is left.
        Screens.launch().pause().stop().destroy();

        tap(3, 3);
        Intent start = Screens.started(StartActivity.class);
        // StartActivity receives the type and id as ints, presumably to open the detail after
        // start-up.
        assertEquals(3, start.getIntExtra("type", 0));
        assertEquals(3, start.getIntExtra("id", 0));
    }

    @Test
    public void anotherTypeOrAnUnreadableBodyOpensNothing() {
        Screens.launch();
        Screens.idle();
        // Earlier starts from the launch are drained from the queue, so the final assertNull sees
        // only what the taps start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            Screens.idle();
        }

        tap(2, 101);
        // A type that is not a number is treated like an unknown type.
        tap("{\"extra\":{\"type\":\"订单\",\"id\":\"3\"}}");
        tap("not json");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
