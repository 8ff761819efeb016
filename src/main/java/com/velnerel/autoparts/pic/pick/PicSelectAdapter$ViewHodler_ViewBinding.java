/*
 * Looks up a grid cell's container, selection mark and image view by id and stores them on the
 * holder, failing if any of the three is missing. unbind nulls those fields and drops the stored
 * target.
 */
package com.velnerel.autoparts.pic.pick;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class PicSelectAdapter$ViewHodler_ViewBinding implements Unbinder {
    private PicSelectAdapter.ViewHodler target;

    @UiThread
    public PicSelectAdapter$ViewHodler_ViewBinding(PicSelectAdapter.ViewHodler target, View source) {
        this.target = target;

        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PicSelectAdapter.ViewHodler target = this.target;
        // A second unbind finds the target already null and throws here, before touching any
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flContent = null;
        target.ivSelect = null;
        target.iv = null;
    }
}
