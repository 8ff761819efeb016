/*
 * Connects BookPreviewActivity's fields and click handler to views found under the source view,
 * and undoes that in unbind. The constructor assigns the toolbar, the list and the two page
 * labels. It attaches a DebouncingOnClickListener to each of fl_mulu, fl_pageup and fl_pagedown,
 * and all three call onViewClicked, where the activity's switch tells them apart by id. The three
 * clickable views are kept in fields so unbind can remove their listeners. unbind works once; a
 * second call throws IllegalStateException because target is already null.
 */
package com.velnerel.autoparts.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

public class BookPreviewActivity_ViewBinding implements Unbinder {
  private BookPreviewActivity target;

  private View viewFlMulu;

  private View viewFlPageup;

  private View viewFlPagedown;

  @UiThread
  public BookPreviewActivity_ViewBinding(final BookPreviewActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type. The quoted text
    // names the field in that error message.
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvPageup = Utils.findRequiredViewAsType(source, R.id.tv_pageup, "field 'tvPageup'", TextView.class);
    target.tvPagedown = Utils.findRequiredViewAsType(source, R.id.tv_pagedown, "field 'tvPagedown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_mulu, "method 'onViewClicked'");
    viewFlMulu = view;
    // DebouncingOnClickListener ignores clicks that follow the first one too quickly, so a fast
    // double tap pages only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_pageup, "method 'onViewClicked'");
    viewFlPageup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_pagedown, "method 'onViewClicked'");
    viewFlPagedown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind stops at the check above.
    this.target = null;

    target.xtb = null;
    target.rv = null;
    target.tvPageup = null;
    target.tvPagedown = null;

    viewFlMulu.setOnClickListener(null);
    viewFlMulu = null;
    viewFlPageup.setOnClickListener(null);
    viewFlPageup = null;
    viewFlPagedown.setOnClickListener(null);
    viewFlPagedown = null;
  }
}
