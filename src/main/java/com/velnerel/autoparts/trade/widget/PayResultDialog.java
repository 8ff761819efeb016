package com.velnerel.autoparts.trade.widget;

import android.content.Context;
import android.widget.TextView;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.dialog.CenterDialog;

/**
 * The checkout's answer when the order shows paid ("ok"): back to the home page or on to the
 * orders; either choice is reported once.
 */
public class PayResultDialog extends CenterDialog {

    public PayResultDialog(Context context, String result, final ResultListener listener) {
        super(context);
        setContentView(R.layout.dialog_pay_result);
        ((TextView) findViewById(R.id.tv_title)).setText("ok".equals(result) ? "支付成功" : result);
        ((TextView) findViewById(R.id.tv_tip)).setText("商家将尽快为您发货");
        findViewById(R.id.tv_home).setOnClickListener(v -> {
            dismiss();
            listener.onResult(true);
        });
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dismiss();
            listener.onResult(false);
        });
        setCancelable(false);
    }

    public interface ResultListener {
        void onResult(boolean isHome);
    }
}
