package com.velnerel.autoparts.trade.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.dialog.CenterDialog;

/**
 * The checkout's answer when the order has not shown paid after polling: the payment request was
 * taken, and its result is to be looked up in the order later.
 */
public class PayNoResultDialog extends CenterDialog {

    public PayNoResultDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_pay_result);
        ((TextView) findViewById(R.id.tv_title)).setText("暂未获取到支付结果");
        ((TextView) findViewById(R.id.tv_tip)).setText("支付请求已提交，请稍后在订单中查看支付状态");
        findViewById(R.id.tv_home).setVisibility(View.GONE);
        TextView ok = findViewById(R.id.tv_ok);
        ok.setText("我知道了");
        ok.setOnClickListener(v -> dismiss());
    }
}
