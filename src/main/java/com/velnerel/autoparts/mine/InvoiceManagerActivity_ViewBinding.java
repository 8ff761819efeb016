/*
 * Connects an InvoiceManagerActivity to its laid-out views. The constructor looks up each required
 * view under the given source view, stores it in the activity's fields, and attaches click
 * listeners to five of them; unbind undoes all of this. The constructor must run once the layout
 * is in place, since every lookup is required and a missing view fails immediately. The private
 * view fields exist so unbind can still remove the listeners after the activity's own fields have
 * been cleared.
 */
package com.velnerel.autoparts.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FullScreenLoadView;

public class InvoiceManagerActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if the id is absent or the view has the wrong type, and the quoted
     * description names the field and handler in that error message. Renaming an id in the layout
     * without updating this class therefore breaks construction, not a later click.
     */
    @UiThread
    public InvoiceManagerActivity_ViewBinding(InvoiceManagerActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is looked up once, cast into the activity's field,
        // kept in a private field, then given its listener.
        View view;
        target.tvItem0 = Utils.findRequiredViewAsType(source, R.id.tv_item0, "field 'tvItem0'", TextView.class);
        target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tvItem1'", TextView.class);
        target.tvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tvItem2'", TextView.class);
        target.tvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'tvItem3'", TextView.class);
        target.tvItem4 = Utils.findRequiredViewAsType(source, R.id.tv_item4, "field 'tvItem4'", TextView.class);
        target.tvItem5 = Utils.findRequiredViewAsType(source, R.id.tv_item5, "field 'tvItem5'", TextView.class);
        target.llInfo0 = Utils.findRequiredViewAsType(source, R.id.ll_info0, "field 'llInfo0'", LinearLayout.class);
        target.etItem0 = Utils.findRequiredViewAsType(source, R.id.et_item0, "field 'etItem0'", EditText.class);
        target.etItem1 = Utils.findRequiredViewAsType(source, R.id.et_item1, "field 'etItem1'", EditText.class);
        target.etItem2 = Utils.findRequiredViewAsType(source, R.id.et_item2, "field 'etItem2'", EditText.class);
        target.etItem3 = Utils.findRequiredViewAsType(source, R.id.et_item3, "field 'etItem3'", EditText.class);
        target.etItem4 = Utils.findRequiredViewAsType(source, R.id.et_item4, "field 'etItem4'", EditText.class);
        target.etItem5 = Utils.findRequiredViewAsType(source, R.id.et_item5, "field 'etItem5'", EditText.class);
        target.llEdit0 = Utils.findRequiredViewAsType(source, R.id.ll_edit0, "field 'llEdit0'", LinearLayout.class);
        target.tvItem6 = Utils.findRequiredViewAsType(source, R.id.tv_item6, "field 'tvItem6'", TextView.class);
        target.tvItem7 = Utils.findRequiredViewAsType(source, R.id.tv_item7, "field 'tvItem7'", TextView.class);
        target.tvItem8 = Utils.findRequiredViewAsType(source, R.id.tv_item8, "field 'tvItem8'", TextView.class);
        target.llInfo1 = Utils.findRequiredViewAsType(source, R.id.ll_info1, "field 'llInfo1'", LinearLayout.class);
        target.etItem6 = Utils.findRequiredViewAsType(source, R.id.et_item6, "field 'etItem6'", EditText.class);
        target.etItem7 = Utils.findRequiredViewAsType(source, R.id.et_item7, "field 'etItem7'", EditText.class);
        // The description lists the handler twice because this view drives both the no-argument
        // and the View-taking onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_area,
                "field 'tvArea', method 'onViewClicked', and method 'onViewClicked'");
        target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
        viewTvArea = view;
        // A debouncing listener drops repeat clicks that land while an earlier click is still
        // being handled, so a double tap triggers one pass. For this view both overloads run on
        // every accepted click, the no-argument one first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
                target.onViewClicked(v);
            }
        });
        target.etItem8 = Utils.findRequiredViewAsType(source, R.id.et_item8, "field 'etItem8'", EditText.class);
        target.llEdit1 = Utils.findRequiredViewAsType(source, R.id.ll_edit1, "field 'llEdit1'", LinearLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FullScreenLoadView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Back icon, back text, toolbar right text and save all route into the same
        // onViewClicked(View), which must tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        viewTvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tbRlTool = Utils.findRequiredViewAsType(source, R.id.tb_rl_tool, "field 'tbRlTool'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        viewTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Reading target into a local and nulling the field before anything else makes a second call
     * fail fast with IllegalStateException instead of clearing again. Activity fields are cleared
     * first, then listeners are removed through the kept view references, which is why those
     * references are held separately.
     */
    @CallSuper
    @Override
    public void unbind() {
        InvoiceManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItem0 = null;
        target.tvItem1 = null;
        target.tvItem2 = null;
        target.tvItem3 = null;
        target.tvItem4 = null;
        target.tvItem5 = null;
        target.llInfo0 = null;
        target.etItem0 = null;
        target.etItem1 = null;
        target.etItem2 = null;
        target.etItem3 = null;
        target.etItem4 = null;
        target.etItem5 = null;
        target.llEdit0 = null;
        target.tvItem6 = null;
        target.tvItem7 = null;
        target.tvItem8 = null;
        target.llInfo1 = null;
        target.etItem6 = null;
        target.etItem7 = null;
        target.tvArea = null;
        target.etItem8 = null;
        target.llEdit1 = null;
        target.loading = null;
        target.ivBack = null;
        target.tvBack = null;
        target.tvRight = null;
        target.tbRlTool = null;
        target.tvSave = null;

        // Removing the listeners drops their captured reference to the activity, so the views no
        // longer reach it through a click handler.
        viewTvArea.setOnClickListener(null);
        viewTvArea = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
    }

    /**
     * Null after unbind; non-null means the bindings are live.
     */
    private InvoiceManagerActivity target;

    /**
     * Kept only so unbind can remove the listener; the other four view fields below serve the same
     * role.
     */
    private View viewTvArea;

    private View viewIvBack;

    private View viewTvBack;

    private View viewTvRight;

    private View viewTvSave;
}
