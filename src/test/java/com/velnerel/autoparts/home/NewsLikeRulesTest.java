/*
 * Signs in, opens the news tab and reads the second article's like count. It then sends a like for
 * article 302 straight over HTTP, outside the app, before clicking that article's like button in
 * the app. The app must show the refusal toast, and after a pause and resume the reloaded count is
 * 22, one more than the 21 first shown, with the like button disabled.
 */
package com.velnerel.autoparts.home;

import android.support.v7.widget.RecyclerView;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.backend.BackendServer;
import com.velnerel.xhero.util.ApiConfig;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Rule: an article is liked once per member. A like sent for an article the member already liked
 * (here from another device, after the list was loaded) is refused, and the count stays counted
 * once when the list reloads.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsLikeRulesTest {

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
    public void aSecondLikeOfTheSameMemberIsRefusedAndNotCounted() throws Exception {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.signIn(main, Screens.MOBILE, Screens.PASSWORD);
        Screens.click(main.get(), R.id.tv_see);
        RecyclerView rv = NewsTest.articles(main.get());
        assertEquals("21", Screens.textOf(NewsTest.row(rv, 1), R.id.tv_zanCount));

        // A raw POST to the like endpoint made outside the app, so the list already on screen
        // still shows the old count of 21.
        HttpURLConnection other = (HttpURLConnection) new URL(server.url() + "/api/app/news/like?id=302").openConnection();
        other.setRequestMethod("POST");
        other.setRequestProperty("Authorization", "bearer " + ApiConfig.baseUrl);
        other.setDoOutput(true);
        // Closing the empty output stream sends the body-less POST; getResponseCode then waits for
        // the answer.
        other.getOutputStream().close();
        assertEquals(200, other.getResponseCode());

        Screens.click(NewsTest.row(rv, 1).findViewById(R.id.iv_zan));
        Screens.waitForToast("您已经赞过了");

        // Pausing and resuming the main screen reloads the list, and settle lets that load finish
        // before the rows are read again.
        main.pause();
        main.resume();
        Screens.settle();
        rv = NewsTest.articles(main.get());
        assertEquals("22", Screens.textOf(NewsTest.row(rv, 1), R.id.tv_zanCount));
        // The member's like now counts for this article, so its button is disabled after the
        // reload.
        assertFalse(NewsTest.row(rv, 1).findViewById(R.id.iv_zan).isEnabled());
    }
}
