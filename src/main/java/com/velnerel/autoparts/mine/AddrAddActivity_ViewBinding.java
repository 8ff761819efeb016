/*
 * Fills AddrAddActivity's view fields with views looked up by id in the given source. Clicks on
 * the area row, the default toggle and the save button are routed to onViewClicked, and unbind
 * undoes all of this. Each lookup is required, so a missing id or a view of the wrong type throws,
 * and the quoted description names the field in the message. Clicks pass through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.velnerel.autoparts.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

public class AddrAddActivity_ViewBinding implements Unbinder {
    private AddrAddActivity target;

    /**
     * The clickable views are kept here so unbind can still remove their listeners after the
     * target's fields are cleared.
     */
    private View llAreaView;
    private View ivSelectView;
    private View tvSaveView;

    @UiThread
    public AddrAddActivity_ViewBinding(AddrAddActivity target, View source) {
        this.target = target;

        // A scratch reference for views that need both a field assignment and a click listener.
        View view;
        target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        // Lookup and type cast are separate steps so the same raw view can then receive the
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
        target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
        llAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        target.etAddrDetail = Utils.findRequiredViewAsType(source, R.id.et_addrDetail, "field 'etAddrDetail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
        target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        ivSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddrAddActivity target = this.target;
        // A null target marks bindings already cleared, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields stops the activity from holding its views after unbinding.
        target.xtb = null;
        target.etName = null;
        target.etPhone = null;
        target.tvArea = null;
        target.llArea = null;
        target.etAddrDetail = null;
        target.ivSelect = null;
        target.tvSave = null;

        // The listeners refer to target, so they are removed before the references are dropped.
        llAreaView.setOnClickListener(null);
        llAreaView = null;
        ivSelectView.setOnClickListener(null);
        ivSelectView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
