/*
 * Signs in, opens the news tab and checks the three articles listed. It likes the first one and
 * confirms that the count and the disabled like button survive a reload. It then opens the second
 * article and inspects the SeeWebActivity that starts. The static helpers articles and row are
 * shared with NewsLikeRulesTest and WebPageTest: the first waits for the list to fill, the second
 * lays the list out so a row's views exist.
 */
package com.velnerel.autoparts.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.AuthJsBridge;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.backend.BackendServer;
import com.velnerel.xhero.util.ApiConfig;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: the news tab lists the stand-in's articles, a like is counted for the member, and an
 * article opens in SeeWebActivity, whose page can read the sign-in through App.getAuth().
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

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
    public void newsListsLikesAndOpensAnArticle() {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.signIn(main, Screens.MOBILE, Screens.PASSWORD);
        Screens.click(main.get(), R.id.tv_see);
        RecyclerView rv = articles(main.get());
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("如何通过VIN快速确认配件", Screens.textOf(row(rv, 1), R.id.tv_title));
        final RecyclerView list = rv;
        // The first row's picture must arrive before the like is clicked.
        Screens.waitFor("the article's picture", () -> ((ImageView) row(list, 0).findViewById(R.id.iv_img0)).getDrawable() != null);

        Screens.click(row(rv, 0).findViewById(R.id.iv_zan));
        // The new count is read without settling first, so it must show as soon as the click
        // returns; the reload below checks that the server kept it.
        assertEquals("37", Screens.textOf(row(rv, 0), R.id.tv_zanCount));
        Screens.settle();
        main.pause();
        main.resume();
        Screens.settle();
        rv = articles(main.get());
        assertEquals("37", Screens.textOf(row(rv, 0), R.id.tv_zanCount));
        assertFalse(row(rv, 0).findViewById(R.id.iv_zan).isEnabled());
        // Only the first article was liked, so the second one's button stays enabled.
        assertTrue(row(rv, 1).findViewById(R.id.iv_zan).isEnabled());

        Screens.click(row(rv, 1).findViewById(R.id.ll_root));
        Intent article = Screens.started(SeeWebActivity.class);
        // Robolectric does not run a started intent by itself, so the activity is built from that
        // intent here to read its page.
        SeeWebActivity web = Robolectric.buildActivity(SeeWebActivity.class, article).setup().get();
        // The WebView is expected as the second child of the root layout.
        WebView view = (WebView) ((LinearLayout) web.findViewById(R.id.ll_root)).getChildAt(1);
        ShadowWebView shadow = shadowOf(view);
        assertEquals("http://m.newsportal.example/m/news/detail/302", shadow.getLastLoadedUrl());
        // The object registered under the JavaScript name App must give the page the same auth
        // string the app holds, and that string includes ApiConfig.baseUrl.
        String auth = ((AuthJsBridge) shadow.getJavascriptInterface("App")).getAuth();
        assertEquals(AppState.jsAuth, auth);
        assertTrue(auth.contains(ApiConfig.baseUrl));

        // a link on the news site opens here; one to another site goes to the browser, away from App
        shadow.getWebViewClient().shouldOverrideUrlLoading(view, "http://m.newsportal.example/m/news/detail/303");
        assertEquals("http://m.newsportal.example/m/news/detail/303", shadow.getLastLoadedUrl());
        shadow.getWebViewClient().shouldOverrideUrlLoading(view, "http://elsewhere.example/page");
        assertEquals("http://m.newsportal.example/m/news/detail/303", shadow.getLastLoadedUrl());
        // The off-site link was not loaded in place; it was handed to an ACTION_VIEW intent
        // carrying the same address.
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://elsewhere.example/page", browser.getDataString());
    }

    /**
     * Polls until the SeeFragment, found by its class-name tag, has a view whose list holds at
     * least one article. The one-element array lets the callback hand the list out.
     */
    static RecyclerView articles(final MainActivity main) {
        final RecyclerView[] rv = new RecyclerView[1];
        Screens.waitFor("the articles", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Fragment see = main.getSupportFragmentManager().findFragmentByTag(SeeFragment.class.getName());
                rv[0] = see == null || see.getView() == null ? null : (RecyclerView) see.getView().findViewById(R.id.rv);
                return rv[0] != null && rv[0].getAdapter().getItemCount() > 0;
            }
        });
        return rv[0];
    }

    /**
     * Measures and lays out the list at 720 by 4000 pixels so its rows get bound. Without a
     * layout, findViewHolderForAdapterPosition finds no holder and the itemView call throws a
     * NullPointerException. A position lying below 4000 pixels fails the same way.
     */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
