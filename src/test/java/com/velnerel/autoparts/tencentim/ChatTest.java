/*
 * Drives the chat, chats-list and customer-service screens under Robolectric against the shared
 * test backend that Screens.server starts once for the class. Each test launches the app through
 * Screens, signs in where it needs a member, builds the activity with Robolectric, and then waits
 * on toasts, started intents or view state, because the screens load asynchronously. Only the
 * chats test resets the backend, since it reads an unread count that an earlier run of the message
 * tab would clear.
 */
package com.velnerel.autoparts.tencentim;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.enquiry.EnquiryDetailActivity;
import com.velnerel.autoparts.rong.KeFuActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job: chat (ChatActivity, as a supplier's StoreContactDialog and the conversation list open it; ChatsActivity,
 * which nothing in this version opens). The IM SDK stays signed out, so the chat takes its own
 * failure path; the chats screen's message tab pages the member's messages from the stand-in.
 * Customer service (KeFuActivity, which nothing in this version opens) opens under its title.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Runs once before any test, so the backend and its data are shared by the whole class unless
     * a test resets it.
     */
    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    /**
     * Passes the ChatInfo as the serializable chatInfo extra and runs the activity through create,
     * start and resume with setup(). Whether anyone is signed in is left to the caller.
     */
    private static ChatActivity openChat() {
        ChatInfo info = new ChatInfo();
        info.setId("member1002");
        info.setChatName("李经理");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("chatInfo", info);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    @Test
    public void chatFromASuppliersContactsSignsTheMemberOutWithTheImSdkSignedOut() {
        // Signs in first, because the enquiry detail and its quotation list need a member.
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);
        Intent enquiry = new Intent(RuntimeEnvironment.getApplication(), EnquiryDetailActivity.class).putExtra("id", 101);
        RecyclerView quotations = Robolectric.buildActivity(EnquiryDetailActivity.class, enquiry).setup().get().findViewById(R.id.rv);
        // Row 1 is the second quotation. Tapping its company name opens the contact dialog.
        Screens.click(Screens.row(quotations, 1).findViewById(R.id.tv_companyName));
        // The matched text's parent is taken as the contact's row, so the contact button below is
        // that contact's own and not the dialog's first.
        View row = (View) Screens.text(Screens.dialog().getWindow().getDecorView(), "众联客服小王").getParent();
        Screens.click(row.findViewById(R.id.tv_contact));

        Intent chat = Screens.started(ChatActivity.class);
        // The started chat must carry the contact's IM id, not the member1002 that openChat uses.
        assertEquals("2001001", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
        // Setting up the chat with the IM SDK signed out sends the member to MainActivity and
        // clears the login, which the next two lines check in that order.
        Robolectric.buildActivity(ChatActivity.class, chat).setup();
        Screens.started(MainActivity.class);
        assertFalse(AppConfig.isLoggedIn());
    }

    @Test
    public void chatWithoutSignInClosesWithItsTip() {
        Screens.launch();
        // Nobody is signed in here, so the chat shows its tip and finishes itself.
        ChatActivity chat = openChat();
        Screens.waitForToast("暂未登录，请稍后重试");
        assertTrue(chat.isFinishing());
    }

    @Test
    public void chatsShowTheUnreadCountAndPageTheMessages() {
        // Resets before signing in so that the unread badge starts at the backend's 3, whatever an
        // earlier test opened.
        Screens.server().reset();
        Screens.signIn(Screens.launch(), Screens.MOBILE, Screens.PASSWORD);
        ChatsActivity chats = Robolectric.buildActivity(ChatsActivity.class).setup().get();
        // The conversation load fails with the IM SDK signed out, and its toast is awaited before
        // the badge is read.
        Screens.waitForToast("加载消息失败");
        final TextView badge = chats.findViewById(R.id.tv_msgCount);
        // Polls because the count arrives after setup: the badge must be both visible and read 3.
        Screens.waitFor("the unread badge", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return badge.getVisibility() == View.VISIBLE && "3".equals(badge.getText().toString());
            }
        });

        Screens.click(chats, R.id.fl_right);
        // Opening the message tab hides the badge at once, with no wait.
        assertEquals(View.GONE, badge.getVisibility());
        RecyclerView list = chats.findViewById(R.id.xrv);
        // The first page is 10 rows plus the footer. Scrolling to position 10 and reporting an
        // idle scroll asks for page two, which brings 12 rows.
        Screens.rowsAndFooter(list, 10);
        Screens.text(list, "新功能上线");
        list.scrollToPosition(10);
        Screens.idle();
        // Robolectric does not deliver scroll-state changes by itself, so the idle state is
        // reported by hand to trigger the load-more check.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Screens.rowsAndFooter(list, 12);
        list.scrollToPosition(11);
        Screens.text(list, "询价已报价");
        Screens.settle();

        // A fresh screen shows no badge, so opening the tab marked the messages read on the
        // server, not only in the old screen.
        ChatsActivity again = Robolectric.buildActivity(ChatsActivity.class).setup().get();
        Screens.settle();
        assertEquals(View.GONE, again.findViewById(R.id.tv_msgCount).getVisibility());
    }

    @Test
    public void customerServiceOpensUnderItsTitleWithTheStatusBarStrip() {
        Screens.launch();
        KeFuActivity kefu = Robolectric.buildActivity(KeFuActivity.class).setup().get();
        Screens.text(kefu.findViewById(R.id.xtb), "客服");
        ViewGroup decor = (ViewGroup) kefu.getWindow().getDecorView();
        // The decor's last child is taken as the status-bar strip the activity adds, and its color
        // must equal title_bg.
        View strip = decor.getChildAt(decor.getChildCount() - 1);
        assertEquals(kefu.getResources().getColor(R.color.title_bg), ((ColorDrawable) strip.getBackground()).getColor());
        // The toolbar back button finishes the screen.
        Screens.click(kefu, R.id.tb_iv_back);
        assertTrue(kefu.isFinishing());
    }
}
