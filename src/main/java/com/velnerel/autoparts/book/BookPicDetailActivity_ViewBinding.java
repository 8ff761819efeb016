/*
 * Binds BookPicDetailActivity's view fields by id and routes taps on the download and share icons
 * to onViewClicked, which tells them apart by view id. The two clickable views are also kept in
 * fields so that unbind can remove their listeners. unbind nulls every bound field and throws
 * IllegalStateException if it is called a second time.
 */
package com.velnerel.autoparts.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XViewPage;

public class BookPicDetailActivity_ViewBinding implements Unbinder {
  private BookPicDetailActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; shareView is kept for the same
   * reason.
   */
  private View downloadView;

  private View shareView;

  @UiThread
  public BookPicDetailActivity_ViewBinding(final BookPicDetailActivity target, View source) {
    this.target = target;

    View view;
    target.xvp = Utils.findRequiredViewAsType(source, R.id.xvp, "field 'xvp'", XViewPage.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The clickable views are found with findRequiredView and cast separately, because the same
    // view object also needs a listener attached.
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    downloadView = view;
    // Both listeners call the same onViewClicked with the tapped view, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'tvCount2'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookPicDetailActivity target = this.target;
    // The check comes before anything is cleared, so a second unbind throws without touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xvp = null;
    target.tvCount = null;
    target.tvTitle = null;
    target.ivDownload = null;
    target.ivShare = null;
    target.llTitle = null;
    target.tvCount2 = null;
    target.llRoot = null;

    // Removing the listeners drops the views' references to the activity, which the listeners hold
    // through the captured target.
    downloadView.setOnClickListener(null);
    downloadView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
