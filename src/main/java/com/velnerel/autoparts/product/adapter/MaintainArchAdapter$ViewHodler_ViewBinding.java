/*
 * Fills a MaintainArchAdapter.ViewHodler's line, name and root fields from views found by id in
 * its row view, and clears them again on unbind. One release is allowed per binding, after which
 * unbind throws.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class MaintainArchAdapter$ViewHodler_ViewBinding implements Unbinder {
	private MaintainArchAdapter.ViewHodler target;

	@UiThread
	public MaintainArchAdapter$ViewHodler_ViewBinding(MaintainArchAdapter.ViewHodler target, View source) {
		this.target = target;

		// The line field is declared as a plain View, so it is fetched without a type check,
		// unlike the two fields below.
		target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MaintainArchAdapter.ViewHodler target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first makes any later unbind fail at the check above.
		this.target = null;

		target.tvLine = null;
		target.tvName = null;
		target.llRoot = null;
	}
}
