/*
 * Connects ImageAddShowView's fields and taps to its inflated layout, and later undoes that. The
 * constructor finds each slot's picture, delete badge and frame by id, stores them in the view's
 * fields, and sends clicks on the ten frames and badges to the view's single onViewClicked, which
 * tells them apart by id. unbind reverses all of this exactly once.
 */
package com.velnerel.autoparts.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class ImageAddShowView_ViewBinding implements Unbinder {
  private ImageAddShowView target;

  /**
   * Kept so unbind can remove the click listeners after the target's own fields have been cleared.
   */
  private View del0View;
  private View fl0View;
  private View del1View;
  private View fl1View;
  private View del2View;
  private View fl2View;
  private View del3View;
  private View fl3View;
  private View del4View;
  private View fl4View;

  /**
   * Must run on the main thread after the layout is inflated into source, because every lookup is
   * required and fails if its id is missing.
   */
  @UiThread
  public ImageAddShowView_ViewBinding(final ImageAddShowView target, View source) {
    this.target = target;

    View view;
    // The picture views get no click listener here; a tap on a picture reaches the code through
    // its enclosing frame.
    target.iv0 = Utils.findRequiredViewAsType(source, R.id.iv0, "field 'iv0'", ImageView.class);
    // The message names both the field and the method, so a failed lookup reports which binding
    // needs this id.
    view = Utils.findRequiredView(source, R.id.del0, "field 'del0' and method 'onViewClicked'");
    target.del0 = Utils.castView(view, R.id.del0, "field 'del0'", ImageView.class);
    // The delete badge needs a listener as well as the field, so the looked-up view is kept in the
    // holder before the listener is attached.
    del0View = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled. A
    // quick double tap on a badge therefore cannot delete two pictures.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl0, "field 'fl0' and method 'onViewClicked'");
    target.fl0 = Utils.castView(view, R.id.fl0, "field 'fl0'", FrameLayout.class);
    fl0View = view;
    // The frame passes itself as v, and onViewClicked uses v's id to choose the slot.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.del1, "field 'del1' and method 'onViewClicked'");
    target.del1 = Utils.castView(view, R.id.del1, "field 'del1'", ImageView.class);
    del1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl1, "field 'fl1' and method 'onViewClicked'");
    target.fl1 = Utils.castView(view, R.id.fl1, "field 'fl1'", FrameLayout.class);
    fl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.del2, "field 'del2' and method 'onViewClicked'");
    target.del2 = Utils.castView(view, R.id.del2, "field 'del2'", ImageView.class);
    del2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl2, "field 'fl2' and method 'onViewClicked'");
    target.fl2 = Utils.castView(view, R.id.fl2, "field 'fl2'", FrameLayout.class);
    fl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.del3, "field 'del3' and method 'onViewClicked'");
    target.del3 = Utils.castView(view, R.id.del3, "field 'del3'", ImageView.class);
    del3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl3, "field 'fl3' and method 'onViewClicked'");
    target.fl3 = Utils.castView(view, R.id.fl3, "field 'fl3'", FrameLayout.class);
    fl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.del4, "field 'del4' and method 'onViewClicked'");
    target.del4 = Utils.castView(view, R.id.del4, "field 'del4'", ImageView.class);
    del4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl4, "field 'fl4' and method 'onViewClicked'");
    target.fl4 = Utils.castView(view, R.id.fl4, "field 'fl4'", FrameLayout.class);
    fl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The second-row container is only shown or hidden by setPics, so it is bound as a field
    // without a listener.
    target.llPic2 = Utils.findRequiredViewAsType(source, R.id.ll_pic2, "field 'llPic2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAddShowView target = this.target;
    // A second call throws instead of running again on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that the throw above catches any later call.
    this.target = null;

    // Nulling the view fields stops the target holding these views after unbinding; any setPics or
    // tap afterwards would meet nulls.
    target.iv0 = null;
    target.del0 = null;
    target.fl0 = null;
    target.iv1 = null;
    target.del1 = null;
    target.fl1 = null;
    target.iv2 = null;
    target.del2 = null;
    target.fl2 = null;
    target.iv3 = null;
    target.del3 = null;
    target.fl3 = null;
    target.iv4 = null;
    target.del4 = null;
    target.fl4 = null;
    target.llPic2 = null;

    // Each listener is removed so the views no longer refer back to the target through the
    // anonymous click listeners.
    del0View.setOnClickListener(null);
    del0View = null;
    fl0View.setOnClickListener(null);
    fl0View = null;
    del1View.setOnClickListener(null);
    del1View = null;
    fl1View.setOnClickListener(null);
    fl1View = null;
    del2View.setOnClickListener(null);
    del2View = null;
    fl2View.setOnClickListener(null);
    fl2View = null;
    del3View.setOnClickListener(null);
    del3View = null;
    fl3View.setOnClickListener(null);
    fl3View = null;
    del4View.setOnClickListener(null);
    del4View = null;
    fl4View.setOnClickListener(null);
    fl4View = null;
  }
}
