/*
 * Fills every view field of a SeeAdapter.ViewHolder from one item view by id, checking each view's
 * type, and clears all eleven fields again on unbind. ButterKnife.bind in the holder's constructor
 * is what builds this binding for each inflated row.
 */
package com.velnerel.autoparts.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class SeeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SeeAdapter.ViewHolder target;

    @UiThread
    public SeeAdapter$ViewHolder_ViewBinding(SeeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not the named class,
        // so the adapter_see layout must provide all eleven ids.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivImg0 = Utils.findRequiredViewAsType(source, R.id.iv_img0, "field 'ivImg0'", ImageView.class);
        target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
        target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
        target.ivImg3 = Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'ivImg3'", ImageView.class);
        // llImg is the image row whose height SeeAdapter resizes per article. ivImg0 is used for
        // zero or one picture, and ivImg1 to ivImg3 for two or more.
        target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvSeCount = Utils.findRequiredViewAsType(source, R.id.tv_seCount, "field 'tvSeCount'", TextView.class);
        target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
        target.tvZanCount = Utils.findRequiredViewAsType(source, R.id.tv_zanCount, "field 'tvZanCount'", TextView.class);
        // llRoot takes the tap that opens the article page.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeeAdapter.ViewHolder target = this.target;
        // Once cleared, the holder's fields are null, and a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivImg0 = null;
        target.ivImg1 = null;
        target.ivImg2 = null;
        target.ivImg3 = null;
        target.llImg = null;
        target.tvDate = null;
        target.tvSeCount = null;
        target.ivZan = null;
        target.tvZanCount = null;
        target.llRoot = null;
    }
}
