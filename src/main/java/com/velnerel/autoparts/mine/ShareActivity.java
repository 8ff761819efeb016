/*
 * Shows the user's invitation totals and lets them share an invitation link through four share
 * buttons. onCreate binds the views and sets up the toolbar, whose right action opens the rules
 * page in WebActivity, then calls loadShareSummary. Results come back through onPaginationLoaded.
 * A share tap builds one media object carrying the user's invitation code and passes it, with the
 * target chosen by the tapped view, to share.
 */
package com.velnerel.autoparts.mine;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bilibili.socialize.share.core.d.c_2;
import com.bilibili.socialize.share.core.d.h;
import com.bilibili.socialize.share.core.e;
import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.WebActivity;
import com.velnerel.autoparts.mine.center.SharePresenter;
import com.velnerel.autoparts.widget.XToolbar;

public class ShareActivity extends SharePresenter {
  @BindView(R.id.xtb) XToolbar xtb;
  @BindView(R.id.tv_score) TextView tvScore;
  @BindView(R.id.tv_count) TextView tvCount;
  @BindView(R.id.tv_detail) TextView tvDetail;

  @Override
  public void onPaginationLoaded(int total, int totalScore) {
    // The numbers are turned into strings first because TextView.setText(int) treats an int as a
    // string resource id; setText(12) would look up resource 12 instead of showing "12".
    tvScore.setText(totalScore + "");
    tvCount.setText(total + "");
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_share);
    ButterKnife.bind(this);
    xtb.setTitle("邀请有礼");
    xtb.setRight("邀请规则");
    xtb.setRightClickListener(new XToolbar.RightClickListener() {
      @Override
      public void onClick() {
        Intent intent = new Intent(ShareActivity.this, WebActivity.class);
        intent.putExtra("title", "邀请规则");
        intent.putExtra("url", "http://m.sharehost.example/m/bonusrule/");
        startActivity(intent);
      }
    });
    // Called after setContentView and binding, so the views exist when the totals arrive.
    loadShareSummary();
  }

  @OnClick({R.id.tv_wx, R.id.tv_pengyou, R.id.tv_qq, R.id.tv_qqzone})
  public void onShareViewClicked(View view) {
    String text = "以数据驱动汽配供应链协同";
    // The link ends with the current user's invitation code, so AppState.currentUser must be set
    // before any share button is tapped.
    String url = "http://m.sharehost.example/m/register?code=" + AppState.currentUser.getInvitationCode();
    h shareMedia = new h("示例应用", text, url);
    shareMedia.a(new c_2(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_share)));
    shareMedia.a(text);
    e type;
    // Maps each of the four button ids to a share target. The default branch returns before share,
    // because type would otherwise be unassigned, and Java rejects reading an unassigned local.
    switch (view.getId()) {
      case R.id.tv_pengyou:
        type = e.WEIXIN_MONMENT;
        break;
      case R.id.tv_qq:
        type = e.QQ;
        break;
      case R.id.tv_qqzone:
        type = e.QZONE;
        break;
      case R.id.tv_wx:
        type = e.WEIXIN;
        break;
      default:
        return;
    }
    share(type, shareMedia);
  }

  @OnClick(R.id.tv_detail)
  public void onViewClicked(View view) {
    // Only the detail text is bound to this handler, so the switch has a single case.
    switch (view.getId()) {
      case R.id.tv_detail:
        navigateTo(ShareDetailActivity.class);
        break;
    }
  }
}
