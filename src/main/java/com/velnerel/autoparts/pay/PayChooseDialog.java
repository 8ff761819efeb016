/*
 * Bottom dialog that shows an amount and lets the user pick one of two payment types before
 * paying. The constructor inflates the layout, binds the views and stores the callback.
 * onViewClicked then handles every tap, keeping selectedPayType and the two check icons in step.
 * The pay button closes the dialog and reports the chosen type to the listener.
 */
package com.velnerel.autoparts.pay;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.dialog.BottomDialog;

public class PayChooseDialog extends BottomDialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Holds 1 or 2, the same codes PayResult uses, and starts at 1 whatever icon the layout shows
     * first.
     */
    private int selectedPayType = 1; // 默认选择支付宝
    private PayChooseListener listener;

    public PayChooseDialog(@NonNull Context context, String payMoney, PayChooseListener listener) {
        super(context);
        setContentView(R.layout.dialog_pay_choose);
        // Binding must follow setContentView, because the views are looked up in the dialog's
        // window and would not exist before it.
        ButterKnife.bind(this);

        this.listener = listener;
        // The amount string is shown exactly as passed, with no formatting.
        tvMoney.setText(payMoney);
    }

    @OnClick({R.id.iv_close, R.id.iv_wx, R.id.ll_wx, R.id.iv_zfb, R.id.ll_zfb, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;

            case R.id.iv_wx:
            // The icon and its row both select this option, and the other icon is reset so only
            // one looks selected.
            case R.id.ll_wx:
                selectedPayType = 2;

                ivZfb.setImageBitmap(
                        BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_select_normal));
                ivWx.setImageBitmap(
                        BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_select_selected));
                break;

            case R.id.iv_zfb:
            case R.id.ll_zfb:
                selectedPayType = 1;

                ivZfb.setImageBitmap(
                        BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_select_selected));
                ivWx.setImageBitmap(
                        BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_select_normal));
                break;

            case R.id.tv_pay:
                // The dialog is closed before the callback runs, so tapping the wx row and then
                // pay delivers 2 with the dialog already gone.
                dismiss();
                // 回调
                listener.onPaySelected(selectedPayType);
                break;
        }
    }

    public interface PayChooseListener {
        public void onPaySelected(int payType);
    }
}
