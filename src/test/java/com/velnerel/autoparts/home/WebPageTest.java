/*
 * Signed out, opens the Me tab, then the sign-in screen, and from it the register screen, and
 * checks that each of the two agreement links starts WebActivity with the expected title and
 * address. After closing both screens it signs in, opens the FAQ screen from the Me tab's fourth
 * item and waits for three questions. It then checks that the second question opens its page with
 * an empty title. assertPage builds each started WebActivity to read what it shows.
 */
package com.velnerel.autoparts.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.WebActivity;
import com.velnerel.autoparts.login.LoginActivity;
import com.velnerel.autoparts.login.RegisterActivity;
import com.velnerel.autoparts.mine.ProblemActivity;
import com.velnerel.backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: the register screen's agreement and privacy links and the FAQ rows of the Me tab open
 * WebActivity with their title and address.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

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
    public void registerLinksAndFaqRowsOpenTheirPages() {
        ActivityController<MainActivity> main = Screens.launch();
        Screens.click(main.get(), R.id.tv_me);
        // Clicking the Me tab while signed out leads to LoginActivity, whose built instance is
        // taken so its register link can be clicked.
        LoginActivity login = Screens.open(LoginActivity.class).get();
        Screens.click(login, R.id.tv_register);
        RegisterActivity register = Screens.open(RegisterActivity.class).get();
        Screens.click(register, R.id.tv_web1);
        assertPage("用户注册协议", "https://company.example/static/about/eula/index.html");
        Screens.click(register, R.id.tv_web2);
        assertPage("隐私政策", "https://company.example/static/about/privacy/index.html");
        // Both screens are finished before signing in again through the main screen.
        register.finish();
        login.finish();

        Screens.signIn(main, Screens.MOBILE, Screens.PASSWORD);
        Screens.click(main.get().findViewById(R.id.rl_item4));
        ProblemActivity faq = Screens.open(ProblemActivity.class).get();
        final RecyclerView rv = faq.findViewById(R.id.rv);
        Screens.waitFor("the questions", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.getAdapter().getItemCount() == 3;
            }
        });
        // The second question is used, so row lays out the list before its views are read.
        View row = NewsTest.row(rv, 1);
        assertEquals("查不到车型怎么办？", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        Screens.click(row.findViewById(R.id.ll_root));
        // The question page is opened with no title, hence the empty string.
        assertPage("", "http://m.example-shop.example/m/qa/detail/502");
    }

    private static void assertPage(String title, String url) {
        Intent intent = Screens.started(WebActivity.class);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) web.findViewById(R.id.tb_tv_title)).getText().toString());
        LinearLayout root = web.findViewById(R.id.ll_root);
        // The WebView is taken as the last child of the root, whatever views come before it.
        WebView view = (WebView) root.getChildAt(root.getChildCount() - 1);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }
}
