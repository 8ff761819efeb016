/*
 * Attaches the edit screen's inputs, clear icons, item containers, divider and toolbar to a
 * SettingChangeActivity. Clicks on the three edit texts and the three clear icons go to its
 * onViewClicked. The constructor finds each view by id in source, sets the activity's field and
 * keeps each clickable view privately. unbind, called once, nulls those fields, removes the six
 * listeners and drops the activity.
 */
package com.velnerel.autoparts.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

public class SettingChangeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the guard against unbinding twice.
   */
  private SettingChangeActivity target;

  /**
   * Private references to the six clickable views. They are needed because unbind nulls the
   * activity's own fields before it removes the listeners.
   */
  private View et0View;
  private View ivClear0View;
  private View et1View;
  private View ivClear1View;
  private View et2View;
  private View ivClear2View;

  @UiThread
  public SettingChangeActivity_ViewBinding(final SettingChangeActivity target, View source) {
    this.target = target;

    View view;
    // The edit texts get click listeners too, so a tap on a field also reaches onViewClicked. The
    // lookup throws an IllegalStateException naming the field and method if the id is missing or
    // the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.et0, "field 'et0' and method 'onViewClicked'");
    target.et0 = Utils.castView(view, R.id.et0, "field 'et0'", EditText.class);
    et0View = view;
    // Debounced, so a rapid repeat tap is dropped. The listener captures target, which is why
    // unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear0, "field 'ivClear0' and method 'onViewClicked'");
    target.ivClear0 = Utils.castView(view, R.id.iv_clear0, "field 'ivClear0'", ImageView.class);
    ivClear0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et1, "field 'et1' and method 'onViewClicked'");
    target.et1 = Utils.castView(view, R.id.et1, "field 'et1'", EditText.class);
    et1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear1, "field 'ivClear1' and method 'onViewClicked'");
    target.ivClear1 = Utils.castView(view, R.id.iv_clear1, "field 'ivClear1'", ImageView.class);
    ivClear1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et2, "field 'et2' and method 'onViewClicked'");
    target.et2 = Utils.castView(view, R.id.et2, "field 'et2'", EditText.class);
    et2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear2, "field 'ivClear2' and method 'onViewClicked'");
    target.ivClear2 = Utils.castView(view, R.id.iv_clear2, "field 'ivClear2'", ImageView.class);
    ivClear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flItem0 = Utils.findRequiredViewAsType(source, R.id.fl_item0, "field 'flItem0'", FrameLayout.class);
    target.flItem1 = Utils.findRequiredViewAsType(source, R.id.fl_item1, "field 'flItem1'", FrameLayout.class);
    target.flItem2 = Utils.findRequiredViewAsType(source, R.id.fl_item2, "field 'flItem2'", FrameLayout.class);
    // vLine is stored as a plain View without a cast, so a view of any type with this id is
    // accepted.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingChangeActivity target = this.target;
    // Throws on a second call rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields read as null, so code in the activity must not touch
    // them after unbind.
    target.et0 = null;
    target.ivClear0 = null;
    target.et1 = null;
    target.ivClear1 = null;
    target.et2 = null;
    target.ivClear2 = null;
    target.flItem0 = null;
    target.flItem1 = null;
    target.flItem2 = null;
    target.vLine = null;
    target.xtb = null;

    // Removing each listener breaks the view-to-activity reference that the captured target would
    // otherwise keep.
    et0View.setOnClickListener(null);
    et0View = null;
    ivClear0View.setOnClickListener(null);
    ivClear0View = null;
    et1View.setOnClickListener(null);
    et1View = null;
    ivClear1View.setOnClickListener(null);
    ivClear1View = null;
    et2View.setOnClickListener(null);
    et2View = null;
    ivClear2View.setOnClickListener(null);
    ivClear2View = null;
  }
}
