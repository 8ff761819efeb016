/*
 * Shows a two-tab screen: a list of recent instant-messaging conversations and a paged message
 * list, switched by the left and right tab frames in the toolbar. Opening the conversation tab
 * loads conversations and passes them, with company contacts from AppConfig.companyInfo, to the
 * conversation adapter. It then subscribes to the users of those conversations through a
 * UserStateManager. When states arrive through the callback set in onCreate, conversations are
 * loaded again and each contact gets an online flag. Tapping a conversation opens ChatActivity
 * with a ChatInfo carrying its id and title.
 */
package com.velnerel.autoparts.tencentim;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.CompanyImInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.CompanyIm;
import com.velnerel.autoparts.api.entity.UserState;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.mine.center.MessageListActivity;
import com.velnerel.autoparts.mine.adapter.MessageListAdapter;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.xhero.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatsActivity extends MessageListActivity {
  @BindView(R.id.xrv) XRecycleView xrv;
  @BindView(R.id.v_status) View vStatus;
  @BindView(R.id.tb_rl_tool) RelativeLayout tbRlTool;
  @BindView(R.id.iv_back) ImageView ivBack;
  @BindView(R.id.tv_back) TextView tvBack;
  @BindView(R.id.fl_left) FrameLayout flLeft;
  @BindView(R.id.fl_right) FrameLayout flRight;
  @BindView(R.id.tv_left) TextView tvLeft;
  @BindView(R.id.tv_right) TextView tvRight;
  @BindView(R.id.tv_msgCount) TextView tvMsgCount;
  private MessageListAdapter messageListAdapter;
  ConversationListAdapter conversationListAdapter;
  /**
   * Created in onCreate, and its callback is cleared in onDestroy; it carries user-state reports
   * back to this screen.
   */
  UserStateManager userStateManager;

  /**
   * 0 means the conversation tab is shown and 1 the message tab; onViewClicked uses it to ignore
   * taps on the tab already selected.
   */
  int selectedTab = 0;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_chats);
    ButterKnife.bind(this);

    adjustStatusBar();
    userStateManager = new UserStateManager();
    userStateManager.setCallback(new UserStateManager.UserStateCallback() {
      @Override public void onUserStates(List<UserState> userStates) {
        super.onUserStates(userStates);
        // A null or empty report skips the reload, so the list keeps what it last showed.
        if (userStates == null || userStates.size() == 0) return;

        /**
         * 加载最近会话
         */
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
          @Override public void onSuccess(Object data) {
            ConversationProvider provider = (ConversationProvider) data;
            //更新用户状态
            List<CompanyImInfo> companyImInfos = null;
            // Without company info or its contact list, null is passed to the adapter as the
            // contact list.
            if (AppConfig.companyInfo != null && AppConfig.companyInfo.getIms() != null) {
              companyImInfos = new ArrayList<>();
              for (CompanyIm companyIm : AppConfig.companyInfo.getIms()) {
                CompanyImInfo companyImInfo = new CompanyImInfo();
                companyImInfo.usr = companyIm.getUsr();
                companyImInfo.name = companyIm.getName();
                companyImInfo.headUrl = companyIm.getHeadIcon();
                companyImInfo.companyName = companyIm.getCompanyName();
                companyImInfos.add(companyImInfo);
              }

              // Each contact takes the state of the first report whose account equals its usr, and
              // the break stops the search there. A contact with no matching report keeps its
              // default onLine value.
              for (CompanyImInfo info : companyImInfos) {
                for (UserState userState : userStates) {
                  if (info.usr.equals(userState.getTo_Account())) {
                    // Only the exact text "Online" gives true; "Offline" or any other value gives
                    // false. Comparing from the literal side means a null state yields false
                    // instead of throwing.
                    info.onLine = "Online".equals(userState.getState());
                    break;
                  }
                }
              }
            }
            conversationListAdapter.setDataProvider(provider, companyImInfos);
          }

          @Override public void onError(String module, int errCode, String errMsg) {
            ToastUtil.toastShortMessage("加载消息失败");
          }
        });
      }
    });
    // The adapters must exist before showConversationTab runs, because it installs
    // conversationListAdapter on xrv and the load callbacks write into it.
    xrv.setLayoutManager(new LinearLayoutManager(this));
    messageListAdapter = new MessageListAdapter(this, messages);
    conversationListAdapter = new ConversationListAdapter();
    conversationListAdapter.setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
      @Override public void onItemClick(View view, int position, ConversationInfo messageInfo) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(messageInfo.getId());
        chatInfo.setChatName(messageInfo.getTitle());
        Intent intent = new Intent(ChatsActivity.this, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        startActivity(intent);
      }
    });

    showConversationTab();
    initTabs();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Cleared so that state reports arriving after destruction no longer reload conversations into
    // this activity's adapter.
    userStateManager.setCallback(null);
  }

  @Override public void onResume() {
    super.onResume();
  }

  private void adjustStatusBar() {
    // 沉浸式状态栏 浸入状态栏
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vStatus.getLayoutParams();
      // Sizes the placeholder view to the status bar height so the toolbar sits below the bar;
      // below KitKat the layout height is kept.
      layoutParams.height = PriceFormatter.getStatusBarHeight(this);
      vStatus.setLayoutParams(layoutParams);
    }
  }

  @OnClick({ R.id.iv_back, R.id.tv_back, R.id.fl_left, R.id.fl_right })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.fl_left:
        // Repeated taps on the selected tab return early, so its data is not loaded again.
        if (selectedTab == 0) return;
        selectedTab = 0;
        showConversationTab();
        break;

      case R.id.fl_right:
        if (selectedTab == 1) return;
        selectedTab = 1;
        showMessageTab();
        break;

      case R.id.iv_back:
      case R.id.tv_back:
        onBackPressed();
        break;
    }
  }

  /**
   * Gives the left tab the selected look, shows the conversation adapter, and removes any bottom
   * paging listener the message tab installed.
   */
  private void showConversationTab() {
    tvLeft.setTextColor(getResources().getColor(R.color.red));
    tvRight.setTextColor(getResources().getColor(R.color.white));
    flLeft.setBackground(getResources().getDrawable(R.drawable.bg_cyj_tab_selected_l));
    flRight.setBackground(getResources().getDrawable(R.drawable.bg_cyj_tab_r));

    xrv.setAdapter(conversationListAdapter);
    xrv.setOnReachBottomListener(null);
    // With no IM account nothing is loaded, and the conversation adapter keeps its current data.
    if (StringUtil.isEmpty(AppConfig.rongId)) return;

    /**
     * 加载最近会话
     */
    ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {

      @Override public void onSuccess(Object data) {
        ConversationProvider provider = (ConversationProvider) data;
        List<CompanyImInfo> companyImInfos = null;
        if (AppConfig.companyInfo != null && AppConfig.companyInfo.getIms() != null) {
          companyImInfos = new ArrayList<>();
          for (CompanyIm companyIm : AppConfig.companyInfo.getIms()) {
            CompanyImInfo companyImInfo = new CompanyImInfo();
            companyImInfo.usr = companyIm.getUsr();
            companyImInfo.name = companyIm.getName();
            companyImInfo.headUrl = companyIm.getHeadIcon();
            companyImInfo.companyName = companyIm.getCompanyName();
            companyImInfos.add(companyImInfo);
          }
        }
        // Contacts here carry no online flag yet; the flags come from the reload in the user-state
        // callback.
        conversationListAdapter.setDataProvider(provider, companyImInfos);
        // 订阅会话用户的在线状态
        List<String> users = new ArrayList<>();
        for (ConversationInfo info : provider.getDataSource()) {
          users.add(info.getId());
        }
        userStateManager.subscribe(users);
      }

      @Override public void onError(String module, int errCode, String errMsg) {

        ToastUtil.toastLongMessage("加载消息失败");
      }
    });
  }

  private void showMessageTab() {
    // Opening the message tab hides the unread badge, then resets the tab state before the first
    // load.
    tvMsgCount.setVisibility(View.GONE);
    markAllRead();
    loadMessages();
    tvLeft.setTextColor(getResources().getColor(R.color.white));
    tvRight.setTextColor(getResources().getColor(R.color.red));
    flLeft.setBackground(getResources().getDrawable(R.drawable.bg_cyj_tab_l));
    flRight.setBackground(getResources().getDrawable(R.drawable.bg_cyj_tab_selected_r));

    xrv.setAdapter(messageListAdapter);
    xrv.setOnReachBottomListener(new XRecycleView.OnReachBottomListener() {
      @Override public void onReachBottom() {
        // Further pages are requested only while the server holds more than the list shows.
        if (!isAllLoaded()) loadMessages();
      }
    });
  }

  /**
   * Tells the adapter whether to show its no-more-data footer after the message list changes.
   */
  @Override public void needsTitleBarOffset() {
    messageListAdapter.setNoMoreData(isAllLoaded());
  }

  @Override public void setMsgCount(int count) {
    // Zero hides the badge; any other value shows it as text, so a count of 7 shows "7".
    if (count == 0) {
      tvMsgCount.setVisibility(View.GONE);
    } else {
      tvMsgCount.setVisibility(View.VISIBLE);
      tvMsgCount.setText((count + ""));
    }
  }
}
