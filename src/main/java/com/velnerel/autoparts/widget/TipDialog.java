/*
 * Shows a dialog with a title and two text buttons and reports the user's choice as a boolean. The
 * constructor sets the layout before binding so the bound TextViews exist, so setTitleText and
 * setButtonTexts work from then on. Either button dismisses the dialog, then calls
 * ResultListener.onResult with true for OK and false for cancel.
 */
package com.velnerel.autoparts.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.dialog.CenterDialog;

public class TipDialog extends CenterDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private ResultListener resultListener;

    public TipDialog(@NonNull Context context, ResultListener resultListener) {
        super(context);
        this.resultListener = resultListener;
        setContentView(R.layout.dialog_tip);
        ButterKnife.bind(this);
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setButtonTexts(String okText, String cancelText) {
        tvOk.setText(okText);
        tvCancel.setText(cancelText);
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Dismissal comes first, so the dialog closes even when no listener is set, and the
        // callback runs with the dialog already dismissed.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_ok:
                if (resultListener == null) {
                    return;
                }
                resultListener.onResult(true);
                break;
            case R.id.tv_cancel:
                if (resultListener == null) {
                    return;
                }
                resultListener.onResult(false);
                break;
        }
    }

    public interface ResultListener {
        void onResult(boolean confirm);
    }
}
