/*
 * Shows how much of a query allowance has been used: the limit, the used count, and a percentage
 * drawn on a progress bar. Callers push the numbers in through showStatistic, and both buttons
 * just dismiss.
 */
package com.velnerel.autoparts.product.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.PartSearchStatisticResponseData;
import com.velnerel.xhero.dialog.CommonDialog;

public class PartSearchStatisticDialog extends CommonDialog {
    @BindView(R.id.tv_limt)
    TextView tvLimt;
    @BindView(R.id.tv_used)
    TextView tvUsed;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_process)
    TextView tvProcess;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_extern)
    TextView tvExtern;

    public PartSearchStatisticDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_part_search_statistic);
        ButterKnife.bind(this);
    }

    /**
     * 展示统计信息
     */
    public void showStatistic(PartSearchStatisticResponseData data) {
        // Null data leaves the previous values on screen.
        if (data == null) {
            return;
        }

        tvLimt.setText("可用次数：" + data.getLimit());
        tvUsed.setText("已使用：" + data.getUsed());
        // Multiplying by 100f forces float division before truncation: 3 used of a limit of 8
        // gives 37.5, shown as 37%. A limit of 0 with a positive used count gives infinity, which
        // the cast turns into Integer.MAX_VALUE and the clamp below turns into 100.
        int p = (int) (data.getUsed() * 100f / data.getLimit());
        if (p > 100) {
            p = 100;
        }
        progressBar.setProgress(p);
        tvProcess.setText(p + "%");
    }

    @OnClick({R.id.iv_close, R.id.tv_extern})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_extern:
                dismiss();
                break;
        }
    }

}
