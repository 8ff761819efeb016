/*
 * Holds a picture slot with delete and add buttons and passes those taps to a Listener. The delete
 * tap hands over the stored PicAdd, and the add tap carries no data.
 */
package com.velnerel.autoparts.mine.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.PicAdd;

public class PicAddView3 extends FrameLayout {
  @BindView(R.id.iv_pic)
  ImageView ivPic;
  @BindView(R.id.fl_pic)
  FrameLayout flPic;
  @BindView(R.id.iv_del)
  ImageView ivDel;
  @BindView(R.id.iv_add)
  ImageView ivAdd;

  PicAdd pic;
  Listener listener;

  protected PicAddView3() {
    super(null);
  }

  public interface Listener {
    void onDeleteClicked(PicAdd pic);

    void onAddClicked();
  }

  @OnClick({R.id.iv_del, R.id.iv_add})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_del:
        // Both pic and listener must be set before the buttons are tapped, because neither is
        // checked for null.
        listener.onDeleteClicked(pic);
        break;
      case R.id.iv_add:
        listener.onAddClicked();
        break;
    }
  }

}
