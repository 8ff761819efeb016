/*
 * Connects the activity's annotated fields to the views in its layout and routes button clicks to
 * onViewClicked and onTypeViewClicked. ButterKnife.bind creates it inside onCreate, so the
 * constructor fills every field before initListeners uses them. It keeps its own references to the
 * clickable views so unbind can detach their listeners and then null every field it set.
 */
package com.velnerel.autoparts.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class InvoicesApplyActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which marks this binding as cleared.
     */
    private InvoicesApplyActivity target;

    /**
     * Kept only so unbind can remove the click listeners it attached.
     */
    private View tvOkView;
    private View tvType0View;
    private View tvType1View;
    private View tvType2View;
    private View ivBackView;
    private View tvBackView;

    /**
     * Looks up each view by id inside source, assigns it to the matching field and attaches click
     * forwarders. A required view missing from the layout makes the lookup fail with the quoted
     * description.
     */
    @UiThread
    public InvoicesApplyActivity_ViewBinding(final InvoicesApplyActivity target, View source) {
        this.target = target;

        // Finds the view and casts it to the given class in one call; the quoted text names the
        // field in the error if either step fails.
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
        target.etIntegral = Utils.findRequiredViewAsType(source, R.id.et_integral, "field 'etIntegral'", EditText.class);
        target.tip2 = Utils.findRequiredViewAsType(source, R.id.tip2, "field 'tip2'", TextView.class);
        target.etItem0 = Utils.findRequiredViewAsType(source, R.id.et_item0, "field 'etItem0'", EditText.class);
        target.etItem1 = Utils.findRequiredViewAsType(source, R.id.et_item1, "field 'etItem1'", EditText.class);
        target.etItem2 = Utils.findRequiredViewAsType(source, R.id.et_item2, "field 'etItem2'", EditText.class);
        target.etItem3 = Utils.findRequiredViewAsType(source, R.id.et_item3, "field 'etItem3'", EditText.class);
        target.etItem4 = Utils.findRequiredViewAsType(source, R.id.et_item4, "field 'etItem4'", EditText.class);
        target.etItem5 = Utils.findRequiredViewAsType(source, R.id.et_item5, "field 'etItem5'", EditText.class);
        target.etItem6 = Utils.findRequiredViewAsType(source, R.id.et_item6, "field 'etItem6'", EditText.class);
        target.etItem7 = Utils.findRequiredViewAsType(source, R.id.et_item7, "field 'etItem7'", EditText.class);

        // Views that are both a field and a click target are looked up once, cast for the field,
        // and kept raw for listener removal.
        View tvOk = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(tvOk, R.id.tv_ok, "field 'tvOk'", TextView.class);
        tvOkView = tvOk;
        // DebouncingOnClickListener drops rapid repeated clicks, so double taps cannot start two
        // validation and confirm flows at once.
        tvOk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View tvType0 = Utils.findRequiredView(source, R.id.tv_type0, "field 'tvType0' and method 'onTypeViewClicked'");
        target.tvType0 = Utils.castView(tvType0, R.id.tv_type0, "field 'tvType0'", TextView.class);
        tvType0View = tvType0;
        tvType0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTypeViewClicked(v);
            }
        });

        View tvType1 = Utils.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onTypeViewClicked'");
        target.tvType1 = Utils.castView(tvType1, R.id.tv_type1, "field 'tvType1'", TextView.class);
        tvType1View = tvType1;
        tvType1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTypeViewClicked(v);
            }
        });

        View tvType2 = Utils.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onTypeViewClicked'");
        target.tvType2 = Utils.castView(tvType2, R.id.tv_type2, "field 'tvType2'", TextView.class);
        tvType2View = tvType2;
        tvType2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTypeViewClicked(v);
            }
        });

        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
        target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
        target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll5'", LinearLayout.class);

        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);

        // Divider lines are plain View fields, so they need no cast.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.vLine1 = Utils.findRequiredView(source, R.id.v_line1, "field 'vLine1'");
        target.vLine2 = Utils.findRequiredView(source, R.id.v_line2, "field 'vLine2'");
        target.vLine3 = Utils.findRequiredView(source, R.id.v_line3, "field 'vLine3'");
        target.vLine4 = Utils.findRequiredView(source, R.id.v_line4, "field 'vLine4'");

        target.vLine0 = Utils.findRequiredView(source, R.id.v_line0, "field 'vLine0'");

        // The back controls have no field on the activity; they are looked up only to attach
        // listeners that forward to onViewClicked, where both call onBackPressed.
        View ivBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = ivBack;
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View tvBack = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        tvBackView = tvBack;
        tvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears every field set by the constructor so the activity stops holding the views, then
     * detaches the click forwarders.
     */
    @Override
    @CallSuper
    public void unbind() {
        InvoicesApplyActivity target = this.target;
        // A second call throws, since target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tip = null;
        target.etIntegral = null;
        target.tip2 = null;
        target.etItem0 = null;
        target.etItem1 = null;
        target.etItem2 = null;
        target.etItem3 = null;
        target.etItem4 = null;
        target.etItem5 = null;
        target.etItem6 = null;
        target.etItem7 = null;
        target.tvOk = null;
        target.tvType0 = null;
        target.tvType1 = null;
        target.tvType2 = null;
        target.ll1 = null;
        target.ll2 = null;
        target.ll3 = null;
        target.ll4 = null;
        target.ll5 = null;
        target.llRoot = null;
        target.vLine = null;
        target.vLine1 = null;
        target.vLine2 = null;
        target.vLine3 = null;
        target.vLine4 = null;
        target.vLine0 = null;

        // Listeners are removed before the stored views are dropped, so the views no longer
        // reference the target through their forwarders.
        tvOkView.setOnClickListener(null);
        tvOkView = null;
        tvType0View.setOnClickListener(null);
        tvType0View = null;
        tvType1View.setOnClickListener(null);
        tvType1View = null;
        tvType2View.setOnClickListener(null);
        tvType2View = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
