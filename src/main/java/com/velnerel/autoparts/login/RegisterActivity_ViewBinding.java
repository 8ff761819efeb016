/*
 * Binds the registration form's views into a RegisterActivity and wires its clickable views to two
 * handlers. Next, send-code, close and login go to onViewClicked. The agreement checkbox, its
 * label and the two document links go to onViewClicked2. Each required view is looked up by ID and
 * cast into the activity's field, and every clickable view is also held here so unbind can remove
 * its listener. unbind may be called only once.
 */
package com.velnerel.autoparts.login;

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

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; setting it to null marks the bindings as cleared.
     */
    private RegisterActivity target;

    /**
     * Owners of the listeners; ivCloseView and tvLoginView are bound only for clicks and have no
     * activity field.
     */
    private View tvNextView, tvSendcodeView, ivSelectView, tvWeb1View, tvWeb2View, tvSelectView, ivCloseView, tvLoginView;

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        // Fetched untyped so one lookup serves as both field value and click source; castView then
        // checks that it is a TextView.
        tvNextView = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(tvNextView, R.id.tv_next, "field 'tvNext'", TextView.class);
        // The debouncing listener drops taps that come too close after the previous one.
        tvNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        tvSendcodeView = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tvSendcode' and method 'onViewClicked'");
        target.tvSendcode = Utils.castView(tvSendcodeView, R.id.tv_sendcode, "field 'tvSendcode'", TextView.class);
        tvSendcodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.tvResend = Utils.findRequiredViewAsType(source, R.id.tv_resend, "field 'tvResend'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Kept as a plain View, since the activity only changes its visibility.
        target.vNoLine = Utils.findRequiredView(source, R.id.v_no_line, "field 'vNoLine'");
        // The checkbox icon and its tvSelect label both go to the same toggle in onViewClicked2.
        ivSelectView = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked2'");
        target.ivSelect = Utils.castView(ivSelectView, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        ivSelectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });

        // Each document link has its own case in onViewClicked2 and opens a different page.
        tvWeb1View = Utils.findRequiredView(source, R.id.tv_web1, "field 'tvWeb1' and method 'onViewClicked2'");
        target.tvWeb1 = Utils.castView(tvWeb1View, R.id.tv_web1, "field 'tvWeb1'", TextView.class);
        tvWeb1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });

        tvWeb2View = Utils.findRequiredView(source, R.id.tv_web2, "field 'tvWeb2' and method 'onViewClicked2'");
        target.tvWeb2 = Utils.castView(tvWeb2View, R.id.tv_web2, "field 'tvWeb2'", TextView.class);
        tvWeb2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });

        tvSelectView = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked2'");
        target.tvSelect = Utils.castView(tvSelectView, R.id.tv_select, "field 'tvSelect'", TextView.class);
        tvSelectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });

        // A container whose visibility the activity sets; it is bound without a click handler.
        target.llProc = Utils.findRequiredViewAsType(source, R.id.ll_proc, "field 'llProc'", LinearLayout.class);

        // Close and login are click-only bindings; the activity handles both by going back.
        ivCloseView = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        tvLoginView = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        tvLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // Fails fast on a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later unbind hit the guard.
        this.target = null;
        // After these lines, the activity no longer references any view from the layout.
        target.tvNext = null;
        target.etNo = null;
        target.etPhone = null;
        target.tvSendcode = null;
        target.etCode = null;
        target.etPwd = null;
        target.etPwd2 = null;
        target.llRoot = null;
        target.tvResend = null;
        target.tvTitle = null;
        target.vNoLine = null;
        target.ivSelect = null;
        target.tvWeb1 = null;
        target.tvWeb2 = null;
        target.tvSelect = null;
        target.llProc = null;
        // Each listener captures the activity, so removing it breaks the link from view to
        // activity.
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        tvSendcodeView.setOnClickListener(null);
        tvSendcodeView = null;
        ivSelectView.setOnClickListener(null);
        ivSelectView = null;
        tvWeb1View.setOnClickListener(null);
        tvWeb1View = null;
        tvWeb2View.setOnClickListener(null);
        tvWeb2View = null;
        tvSelectView.setOnClickListener(null);
        tvSelectView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
    }
}
