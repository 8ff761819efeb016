/*
 * Shown when the part query allowance is used up ("限制" from PartSearchPresenter). The user may
 * open the query package purchase screen (needsPurchase = true) or just close the tip
 * (needsPurchase = false); the caller hears the choice once through TipResultListener.
 */
package com.velnerel.autoparts.product.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.mine.BuyServiceActivity;
import com.velnerel.xhero.dialog.CenterDialog;

public class PriceSearchTipDialog extends CenterDialog {
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private TipResultListener listener;

    public PriceSearchTipDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_price_search_tip);
        ButterKnife.bind(this);
        setCancelable(false);
    }

    public void setListener(TipResultListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    public void onViewClicked(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.tv_ok:
                // Same entry the quota bar of the search screen uses.
                Intent intent = new Intent(getContext(), BuyServiceActivity.class);
                intent.putExtra("extern", true);
                getContext().startActivity(intent);
                if (listener != null) {
                    listener.onTipResult(true);
                }
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onTipResult(false);
                }
                break;
        }
    }

    public interface TipResultListener {
        void onTipResult(boolean needsPurchase);
    }
}
