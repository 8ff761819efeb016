/*
 * Connects the part row holder's annotated fields to the views of its inflated layout, and
 * releases them on unbind. The constructor looks up each id in the source view and assigns the
 * result to the matching field. ButterKnife.bind in BaseViewHolder reaches this class, so every
 * part row holder is filled once, when it is created.
 */
package com.velnerel.autoparts.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class QuotationDetailAdapter$ItemViewHodler_ViewBinding implements Unbinder {
    private QuotationDetailAdapter.ItemViewHodler target;

    @UiThread
    public QuotationDetailAdapter$ItemViewHodler_ViewBinding(QuotationDetailAdapter.ItemViewHodler target, View source) {
        // Remembered so that unbind clears the fields of this exact holder.
        this.target = target;

        // A missing id or a view of another type makes the lookup fail, naming the quoted field.
        target.tvOes = Utils.findRequiredViewAsType(source, R.id.tv_oes, "field 'tvOes'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuotationDetailAdapter.ItemViewHodler target = this.target;
        // The target is nulled on the first call, so calling unbind again throws rather than
        // repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOes = null;
        target.tvName = null;
        target.tvCount = null;
        target.llContainer = null;
        target.ivCopy = null;
    }
}
