/*
 * Centered notice whose message embeds the converted count; its only button closes it.
 */
package com.velnerel.autoparts.mine.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.dialog.CenterDialog;

public class IntegralConvertTipDialog extends CenterDialog {
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    public IntegralConvertTipDialog(@NonNull Context context, int count) {
        super(context);
        setContentView(R.layout.dialog_integral_convert_tip);
        ButterKnife.bind(this);
        // The count is inserted into a fixed message, so a count of 3 appears as the number 3
        // within that text.
        tvDes.setText("恭喜您成功兑换" + count + "次vin查询服务，稍后可在个人中心查看服务次数");
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        dismiss();
    }
}
