/*
 * Tells the user why a VIN lookup gave no car and offers the next step. Mode 1 means the VIN
 * could not be decoded: the only offer is to pick the model by brand. Mode 0 means the VIN query
 * allowance is used up: the user may pick the model by brand (success = true) or buy a query
 * package (success = false). Closing the dialog reports nothing.
 */
package com.velnerel.autoparts.product.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.dialog.CenterDialog;

public class VinSearchResultDialog extends CenterDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private int mode;
    private SearchResultListener listener;

    public VinSearchResultDialog(@NonNull Context context, int mode, SearchResultListener listener) {
        super(context);
        this.mode = mode;
        this.listener = listener;
        setContentView(R.layout.dialog_vin_search_result);
        ButterKnife.bind(this);

        if (mode == 1) {
            // 无法解析:只能按车型查询
            tvTitle.setText("VIN码无法解析");
            tvDes.setText("抱歉！系统暂时无法解析此VIN码！您可以通过品牌车型查询配件。");
            tvOk.setText("车型查询");
            tvCancel.setText("取消");
        } else {
            // 查询次数已用完
            tvTitle.setText("查询次数不足");
            tvDes.setText("您今日的VIN码查询次数已用完，可购买VIN查询服务包，或通过品牌车型查询配件。");
            tvOk.setText("车型查询");
            tvCancel.setText("购买服务");
        }
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel, R.id.iv_close})
    public void onViewClicked(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.tv_ok:
                if (listener != null) {
                    listener.onSearchResult(true);
                }
                break;
            case R.id.tv_cancel:
                // In mode 1 the second button only closes the dialog.
                if (mode == 0 && listener != null) {
                    listener.onSearchResult(false);
                }
                break;
        }
    }

    public interface SearchResultListener {
        void onSearchResult(boolean success);
    }
}
