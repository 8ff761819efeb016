/*
 * Shows a title and a description in a simple dialog. Callers create it, set both texts through
 * the two setters, and then call show.
 */
package com.velnerel.autoparts.mine.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.dialog.BaseDialog;

public class TipDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;

    public TipDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_integral_tip);
        // Binding has to happen in the constructor because both setters write straight into the
        // bound text views.
        ButterKnife.bind(this);
    }

    public void setTitleText(String titleText) {
        tvTitle.setText(titleText);
    }

    public void setDescText(String descText) {
        tvDes.setText(descText);
    }
}
