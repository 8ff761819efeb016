/*
 * Looks up the activity's grid and toolbar views by id and assigns them to its fields, failing if
 * either is absent. unbind clears those fields and the stored target.
 */
package com.velnerel.autoparts.pic.pick;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

public class PicSelectActivity_ViewBinding implements Unbinder {
    private PicSelectActivity target;

    @UiThread
    public PicSelectActivity_ViewBinding(PicSelectActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PicSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before clearing the fields makes any later unbind call fail the check
        // above instead of running twice.
        this.target = null;

        target.rv = null;
        target.xtb = null;
    }
}
