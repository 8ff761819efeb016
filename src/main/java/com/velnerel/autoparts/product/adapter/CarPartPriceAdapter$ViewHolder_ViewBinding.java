/*
 * Connects a CarPartPriceAdapter.ViewHolder's view fields to the children of its row view, and
 * later releases them. The constructor looks up nine views by resource id under the given source
 * view and stores each in the matching holder field. unbind clears the same fields and drops the
 * holder reference, so each binding can be released once.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class CarPartPriceAdapter$ViewHolder_ViewBinding implements Unbinder {
	private CarPartPriceAdapter.ViewHolder target;

	@UiThread
	public CarPartPriceAdapter$ViewHolder_ViewBinding(CarPartPriceAdapter.ViewHolder target, View source) {
		this.target = target;

		// Each lookup throws if the id is absent under source or the view is not of the requested
		// class, using the quoted field description in the message.
		target.tvCurMarket = Utils.findRequiredViewAsType(source, R.id.tv_curMarket, "field 'tvCurMarket'", TextView.class);
		target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
		target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
		target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
		target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
		target.tvPriceFC = Utils.findRequiredViewAsType(source, R.id.tv_priceFC, "field 'tvPriceFC'", TextView.class);
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
		target.llProp = Utils.findRequiredViewAsType(source, R.id.ll_prop, "field 'llProp'", LinearLayout.class);
		target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CarPartPriceAdapter.ViewHolder target = this.target;
		// A second unbind on the same binding ends here with an exception instead of clearing
		// fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The reference is cleared before the fields, so the binding counts as released even while
		// its fields are being nulled.
		this.target = null;

		target.tvCurMarket = null;
		target.tvBrand = null;
		target.ivAdd = null;
		target.tvPrice = null;
		target.tvCost = null;
		target.tvPriceFC = null;
		target.tvDate = null;
		target.llProp = null;
		target.llRoot = null;
	}
}
