/*
 * Connects the header holder's annotated fields to the views in its inflated layout, and can later
 * release them. The constructor fills each field by view id from the source view, and unbind
 * clears them again. ButterKnife.bind in BaseViewHolder is what reaches this class, so the lookups
 * run once for each header holder created.
 */
package com.velnerel.autoparts.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class QuotationDetailAdapter$HeaderViewHodler_ViewBinding implements Unbinder {
    private QuotationDetailAdapter.HeaderViewHodler target;

    @UiThread
    public QuotationDetailAdapter$HeaderViewHodler_ViewBinding(QuotationDetailAdapter.HeaderViewHodler target, View source) {
        // Kept so that unbind can later clear the fields of this same holder.
        this.target = target;

        // Each lookup fails when the id is missing from the layout or the view has a different
        // type, and the quoted field name appears in the message.
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
        target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuotationDetailAdapter.HeaderViewHodler target = this.target;
        // Because the target is cleared first, a second unbind call throws instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCompanyName = null;
        target.tvInvoice = null;
        target.llContainer = null;
        target.tvDate = null;
        target.tvTip = null;
    }
}
