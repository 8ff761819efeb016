/*
 * Runs the "mine" screen: binds its views, routes clicks either to other activities or to inline
 * actions, and refreshes user data whenever it resumes. Clicks are reduced to a target activity
 * class, with dialogs and external links handled directly. onResume starts loads of user info,
 * unread count and services through inherited methods, and the overridden callbacks write the
 * results into the bound views. After binding, onViewCreated resizes the header for the status bar
 * and connects a gesture detector on the scroll view. That detector slides the suggestion button
 * away while scrolling one way and brings it back the other way.
 */
package com.velnerel.autoparts.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.MineService;
import com.velnerel.autoparts.home.base.MineBaseActivity;
import com.velnerel.autoparts.mine.AboutActivity;
import com.velnerel.autoparts.mine.BuyServiceActivity;
import com.velnerel.autoparts.mine.IntegralActivity;
import com.velnerel.autoparts.mine.InvoicesManagerActivity;
import com.velnerel.autoparts.mine.MessageActivity;
import com.velnerel.autoparts.mine.MyServiceActivity;
import com.velnerel.autoparts.mine.ProblemActivity;
import com.velnerel.autoparts.mine.ServiceOrderActivity;
import com.velnerel.autoparts.mine.SettingActivity;
import com.velnerel.autoparts.mine.ShareActivity;
import com.velnerel.autoparts.mine.SuggestionActivity;
import com.velnerel.autoparts.mine.widget.MineServiceItemView;
import com.velnerel.autoparts.permission.PermissionCallback;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.ShareCodeDialog;
import com.velnerel.autoparts.widget.TipDialog;
import com.velnerel.autoparts.widget.XScrollView;
import com.velnerel.xhero.util.DisplayUtils;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.widget.RoundImageView;

public class MineFragment extends MineBaseActivity {

  /**
   * Passes an empty Bundle, so the fragment takes nothing from its arguments.
   */
  public static MineFragment newInstance() {
    Bundle args = new Bundle();
    MineFragment fragment = new MineFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Set in onCreateView and used in onDestroyView to clear the bound views. It is only non-null
   * between those two calls.
   */
  Unbinder unbinder;

  /**
   * The fields filled by ButterKnife.bind are valid only from onCreateView until onDestroyView, so
   * the methods below that use them must run inside that window.
   */
  @BindView(R.id.rl_top) RelativeLayout rlTop;
  @BindView(R.id.iv_setting) ImageView ivSetting;
  @BindView(R.id.iv_message) ImageView ivMessage;
  @BindView(R.id.tv_msgCount) TextView tvMsgCount;
  @BindView(R.id.riv_photo) RoundImageView rivPhoto;
  @BindView(R.id.tv_name) TextView tvName;
  @BindView(R.id.tv_detail) TextView tvDetail;
  @BindView(R.id.ll_mservice) LinearLayout llMservice;
  @BindView(R.id.iv_right) ImageView ivRight;
  @BindView(R.id.tv_integral) TextView tvIntegral;
  @BindView(R.id.tv_buy) TextView tvBuy;
  @BindView(R.id.ll_code) LinearLayout llCode;
  @BindView(R.id.iv_code) ImageView ivCode;
  @BindView(R.id.sv) HorizontalScrollView sv;
  @BindView(R.id.rl_item1) RelativeLayout rlItem1;
  @BindView(R.id.rl_item2) RelativeLayout rlItem2;
  @BindView(R.id.rl_item3) RelativeLayout rlItem3;
  @BindView(R.id.rl_item4) RelativeLayout rlItem4;
  @BindView(R.id.iv_right_item1) ImageView ivRightItem1;
  @BindView(R.id.rl_item6) RelativeLayout rlItem6;
  @BindView(R.id.tip) TextView tip;
  @BindView(R.id.iv_suggestion) ImageView ivSuggestion;
  @BindView(R.id.xsv) XScrollView xsv;
  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_mine, container, false);
    // Binding happens before the view is returned, so onViewCreated and the callbacks after it can
    // already use the fields.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Clears the bindings after the parent's teardown, so code that runs later in this lifecycle
    // must not touch the bound fields.
    unbinder.unbind();
  }

  /**
   * Binding works by id, so rl_phone, rl_qq and ll_integral can be clickable without declared
   * fields. Every id listed here must exist in fragment_mine.
   */
  @OnClick({
      R.id.iv_message, R.id.iv_setting, R.id.ll_code, R.id.tv_buy, R.id.rl_item1, R.id.rl_item2,
      R.id.rl_item3, R.id.rl_item4, R.id.rl_item6, R.id.rl_phone, R.id.rl_qq, R.id.iv_right,
      R.id.ll_integral, R.id.tv_msgCount, R.id.tv_detail, R.id.iv_suggestion
  })
  public void onViewClicked(View view) {
    // Stays null for the cases handled inline (code, chat link, phone), and a null value means no
    // navigation below.
    Class<?> clazz = null;
    switch (view.getId()) {
      case R.id.iv_message:
      case R.id.tv_msgCount:
        clazz = MessageActivity.class;
        break;
      case R.id.iv_setting:
        clazz = SettingActivity.class;
        break;
      case R.id.tv_detail:
      case R.id.iv_right:
        clazz = MyServiceActivity.class;
        break;

      case R.id.tv_buy:
        clazz = BuyServiceActivity.class;
        break;
      // The cast requires MainActivity as the host. The dialog appears only if the permission
      // callback reports it granted, which may happen after this method has returned.
      case R.id.ll_code:
        ((MainActivity) getActivity()).requestStoragePermission(new PermissionCallback() {
          @Override public void onResult(boolean granted) {
            if (granted) {
              new ShareCodeDialog(getContext()).show();
            }
          }
        });
        break;
      case R.id.ll_integral:
        clazz = IntegralActivity.class;
        break;
      case R.id.rl_item1:
        clazz = ServiceOrderActivity.class;
        break;
      case R.id.rl_item2:
        clazz = ShareActivity.class;
        break;
      case R.id.rl_item3:
        clazz = InvoicesManagerActivity.class;
        break;
      case R.id.rl_item4:
        clazz = ProblemActivity.class;
        break;
      case R.id.rl_item6:
        clazz = AboutActivity.class;
        break;
      case R.id.rl_qq:
        // Opens the chat link with ACTION_VIEW only when AppUtils.isQqInstalled returns true.
        // Otherwise it shows a toast and starts nothing.
        if (AppUtils.isQqInstalled(getContext())) {
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
              "mqqwpa://im/chat?chat_type=wpa&uin=" + 1234567890L + "&version=1")));
        } else {
          ToastUtils.show("请安装QQ客户端");
        }
        break;
      case R.id.rl_phone:
        // The dialog is built once and kept in tipDialog. Later taps reuse it, and only the title
        // is set again before each show.
        if (tipDialog == null) {
          tipDialog = new TipDialog(getContext(), new TipDialog.ResultListener() {

            @Override public void onResult(boolean positive) {
              if (!positive) {
                AppUtils.dialPhone(getContext(), "000-00000000");
              }
            }
          });
          tipDialog.setButtonTexts("取消", "立即拨打");
        }
        tipDialog.setTitleText("000-00000000");
        tipDialog.show();
        break;

      case R.id.iv_suggestion:
        clazz = SuggestionActivity.class;
        break;
    }
    // navigateTo comes from the base class and is reached only for cases that picked a class
    // above.
    if (clazz != null) {
      navigateTo(clazz);
    }
  }

  /**
   * Created in setupListeners and fed every touch event from xsv.
   */
  private GestureDetectorCompat gestureDetector;

  /**
   * Starts true to match the button's initial translation of 0. It keeps each animation from being
   * restarted on every scroll event in the same direction.
   */
  private boolean suggestionShown = true;

  private TipDialog tipDialog;

  /**
   * Must run after binding, because it uses llMservice, ivCode, xsv and ivSuggestion. It also adds
   * the leading service item that onServicesLoaded later rebuilds.
   */
  private void setupListeners() {
    llMservice.addView(new MineServiceItemView(getContext(), new MineService(1)));
    // A long press on the code image saves R.mipmap.code_gzh into the album, but only after the
    // host activity grants storage permission.
    ivCode.setOnLongClickListener(new View.OnLongClickListener() {

      @Override public boolean onLongClick(View v) {
        ((MainActivity) getActivity()).requestStoragePermission(new PermissionCallback() {

          @Override public void onResult(boolean granted) {
            if (granted) {
              Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.code_gzh);
              AppUtils.saveImageToAlbum(getContext(), bitmap, "gongzhonghao.jpg");
            }
          }
        });
        return false;
      }
    });

    // In onScroll, a positive distanceY means the finger moved up, so the content scrolls toward
    // its end.
    gestureDetector =
        new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {

          @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
              float distanceY) {

            // Slide the suggestion button out while scrolling down, back in while scrolling up
            if (distanceY > 0 && suggestionShown) {
              // Moves the button down by its own height. For example, a button 150 px tall ends
              // 150 px lower, which takes it out of its original space.
              ivSuggestion.animate().translationY(ivSuggestion.getHeight());
              suggestionShown = false;
            }

            if (distanceY < 0 && !suggestionShown) {
              ivSuggestion.animate().translationY(0);
              suggestionShown = true;
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
          }
        });

    // Returning false lets the scroll view still handle every touch normally. The detector only
    // watches the events.
    xsv.setOnTouchListener(new View.OnTouchListener() {

      @Override public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return false;
      }
    });
  }

  /**
   * Before KITKAT nothing changes. From KITKAT on, the header and its icons are pushed down by the
   * status bar height. The layout params casts require rlTop's parent to be a LinearLayout and the
   * three icons' parents to be RelativeLayouts.
   */
  private void adjustTopMargins() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlTop.getLayoutParams();
      // Example: with a status bar of 48 px and a density of 2, the header becomes 48 + 240 = 288
      // px tall.
      params.height = AppUtils.getStatusBarHeight(getContext()) + DisplayUtils.dpToPx(getContext(),
          120);
      rlTop.setLayoutParams(params);

      RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) ivSetting
          .getLayoutParams();
      params2.topMargin =
          AppUtils.getStatusBarHeight(getContext()) + DisplayUtils.dpToPx(getContext(), 10);
      ivSetting.setLayoutParams(params2);

      params2 = (RelativeLayout.LayoutParams) ivMessage.getLayoutParams();
      params2.topMargin =
          AppUtils.getStatusBarHeight(getContext()) + DisplayUtils.dpToPx(getContext(), 10);
      ivMessage.setLayoutParams(params2);

      params2 = (RelativeLayout.LayoutParams) tvMsgCount.getLayoutParams();
      // Uses 12 dp here instead of the icons' 10 dp, so the badge sits 2 dp lower than the message
      // icon.
      params2.topMargin =
          AppUtils.getStatusBarHeight(getContext()) + DisplayUtils.dpToPx(getContext(), 12);
      tvMsgCount.setLayoutParams(params2);
    }
  }

  /**
   * A count of zero hides the badge. Any other value, including a negative one, shows it with that
   * number.
   */
  @Override public void onUnreadCountLoaded(int count) {
    if (count == 0) {
      tvMsgCount.setVisibility(View.GONE);
    } else {
      tvMsgCount.setVisibility(View.VISIBLE);
      // Appending "" turns the int into text. setText(int) would treat the number as a string
      // resource id instead.
      tvMsgCount.setText(count + "");
    }
  }

  /**
   * Reads AppState.currentUser directly, so it must already be set when this runs. The default
   * image serves as both placeholder and error image.
   */
  @Override public void onUserInfoLoaded() {
    tvName.setText(AppState.currentUser.getDisplayName());
    tvIntegral.setText("积分:" + AppState.currentUser.getScore());
    rivPhoto.loadImage(AppState.currentUser.getIconUrl(), R.mipmap.default_user,
        R.mipmap.default_user);
  }

  /**
   * Reloads all three data sets on every resume, so the screen refreshes after returning from any
   * activity opened by the click handler.
   */
  @Override public void onResume() {
    super.onResume();
    loadUserInfo();
    loadUnreadMsg();
    loadServices();
  }

  @Override public void onServicesLoaded() {
    // Clears the list first, so repeated loads rebuild it and never stack duplicate rows. The
    // leading MineService(1) item always comes first, followed by the entries of services in
    // order; a null list leaves only the leading item.
    llMservice.removeAllViews();
    llMservice.addView(new MineServiceItemView(getContext(), new MineService(1)));
    if (services != null) {
      for (int i = 0; i < services.size(); i++) {
        llMservice.addView(new MineServiceItemView(getContext(), services.get(i)));
      }
    }
  }

  /**
   * By the time this runs, onCreateView has already bound the views, so both helpers can safely
   * use the fields.
   */
  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    adjustTopMargins();
    setupListeners();
  }
}
