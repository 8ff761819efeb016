/*
 * Robolectric tests of the help entries on the Me tab: the FAQ, feedback, about and contact. Each
 * test opens the tab with MineTab.open and reaches a screen through tab.tap, which hands back the
 * started activity. The server is reset before each test and the opened screens are destroyed
 * after it. The feedback test reads back what the server stored, including the uploaded picture
 * addresses.
 */
package com.velnerel.autoparts.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.pic.MediaPictures;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.WebActivity;
import com.velnerel.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: help (我的): the FAQ opening an answer's page; feedback with a type, text and two pictures,
 * uploaded and stored by the stand-in; about (the version, the privacy page); contact (the dial
 * screen, and QQ not installed).
 */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /**
     * Shared by the tests of the class; set once and reset before each test.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = Screens.server();
    }

    @Before
    public void resetServer() {
        // Without this reset, feedback stored by an earlier run would make the size check below
        // fail.
        server.reset();
    }

    @After
    public void closeScreens() {
        MemberSteps.closeAll();
    }

    @Test
    public void theFaqOpensAnAnswersPage() {
        MineTab tab = MineTab.open();
        ProblemActivity faq = tab.tap(R.id.rl_item4, ProblemActivity.class);
        // The FAQ list is expected to hold three items.
        RecyclerView list = MemberSteps.rows(faq, R.id.rv, 3);
        assertEquals("查不到车型怎么办？", ((TextView) MemberSteps.row(list, 1).findViewById(R.id.tv_title)).getText().toString());
        Screens.click(MemberSteps.row(list, 1).findViewById(R.id.ll_root));
        // Tapping row 1 opens its answer as a web page; 502 is that question's id in the server
        // data.
        assertTrue(Screens.started(WebActivity.class).getStringExtra("url").endsWith("/m/qa/detail/502"));
    }

    @Test
    public void feedbackIsSentWithItsPictures() {
        MineTab tab = MineTab.open();
        final SuggestionActivity suggestion = tab.tap(R.id.iv_suggestion, SuggestionActivity.class);
        final ViewGroup types = suggestion.findViewById(R.id.aull);
        // The type buttons are added only when the types arrive, four in all.
        Screens.waitFor("the feedback types", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return types.getChildCount() == 4;
            }
        });
        // The chosen type is sent as its number; 数据纠错 reaches the server as 2.
        Screens.tap(types, "数据纠错");
        Screens.type(suggestion, R.id.et, "宝马5系的前刹车片查不到");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MediaPictures.put("brake.png", Color.DKGRAY, 80, 60);
        MediaPictures.put("label.png", Color.YELLOW, 60, 80);
        ViewGroup pictures = suggestion.findViewById(R.id.ial);
        // The last child of the picture group is the add slot; clicking it opens the source
        // dialog.
        Screens.click(pictures.getChildAt(pictures.getChildCount() - 1));
        Screens.click(Screens.dialog().findViewById(R.id.tv_album));
        MemberSteps.pickPictures(suggestion, 2);
        // The two picked pictures come before the add slot, which stays last.
        assertEquals(3, pictures.getChildCount()); // the two pictures and the add slot

        Screens.click(suggestion, R.id.tv_ok);
        // The toast is checked right after the click, while storage on the server is waited for
        // below.
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        Screens.waitFor("the feedback stored", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.feedback(Screens.MOBILE).size() == 1;
            }
        });
        // The wait above made sure this is the only entry for the sample mobile.
        JsonObject sent = server.feedback(Screens.MOBILE).get(0).getAsJsonObject();
        assertEquals(2, sent.get("type").getAsInt());
        assertEquals("宝马5系的前刹车片查不到", sent.get("content").getAsString());
        // The images go out as one comma-joined string. Each address must be under the server's
        // /upload/ path, so both pictures were uploaded before the feedback was sent.
        String[] images = sent.get("images").getAsString().split(",");
        assertEquals(2, images.length);
        for (String image : images) assertTrue(image, image.startsWith(server.url() + "/upload/"));
    }

    @Test
    public void aboutShowsTheVersionAndContactDialsOrAsksForQq() {
        MineTab tab = MineTab.open();
        AboutActivity about = tab.tap(R.id.rl_item6, AboutActivity.class);
        // The version line shows the value of AppState.channel.
        assertEquals(AppState.channel, Screens.textOf(about, R.id.tv_version));
        Screens.click(about, R.id.fl_des);
        assertEquals("隐私政策", Screens.started(WebActivity.class).getStringExtra("title"));
        // The about screen is finished and the tab brought back, so the contact entries are on the
        // tab again.
        about.finish();
        tab.back();

        Screens.click(tab.view(R.id.rl_phone));
        // Cancelling the call dialog must start nothing.
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "取消");
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Screens.click(tab.view(R.id.rl_phone));
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "立即拨打");
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-00000000", dial.getDataString());

        // No QQ app is installed in the test environment, so the entry answers with a toast.
        Screens.click(tab.view(R.id.rl_qq));
        assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast());
    }
}
