/*
 * Connects a MainGroupAdapter.ViewHolder's icon, name, select image and root layout fields to
 * views found by id in its row view. unbind sets those four fields back to null and forgets the
 * holder, which allows one release per binding.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class MainGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
	private MainGroupAdapter.ViewHolder target;

	@UiThread
	public MainGroupAdapter$ViewHolder_ViewBinding(MainGroupAdapter.ViewHolder target, View source) {
		this.target = target;

		// A missing id or a view of the wrong class makes this throw, naming the field from the
		// quoted text.
		target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
		target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MainGroupAdapter.ViewHolder target = this.target;
		// Calling unbind twice fails here because the first call already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivIcon = null;
		target.tvName = null;
		target.ivSelect = null;
		target.rlRoot = null;
	}
}
