/*
 * Lists the invoice history with paging, shows a balance total, and offers a toolbar action that
 * opens InvoicesApplyActivity. List state and loading come from InvoiceHistoryActivity (histories,
 * loadInvoiceHistory, isAllLoaded); this class overrides showBalance and showLoading to write
 * results into its own views. Every resume reloads with true, and reaching the bottom of the list
 * requests more with false until isAllLoaded reports done.
 */
package com.velnerel.autoparts.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.mine.center.InvoiceHistoryActivity;
import com.velnerel.autoparts.mine.adapter.InvoicesListAdapter;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;

public class InvoicesManagerActivity extends InvoiceHistoryActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_totalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.xrv)
    XRecycleView xrv;
    @BindView(R.id.xtb)
    XToolbar xtb;

    /**
     * Built over the inherited histories list, so it shows whatever the loads put into that list.
     */
    private InvoicesListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoices_manager);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAccountBalance();
        // Called with true here and with false from the bottom-of-list callback.
        loadInvoiceHistory(true);
    }

    private void initViews() {
        xrv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvoicesListAdapter(this, histories);
        xrv.setAdapter(adapter);
        xrv.setOnReachBottomListener(new XRecycleView.ReachBottomListener() {
            @Override
            public void onReachBottom() {
                // Skipped once isAllLoaded is true, so repeated bottom events do not request past
                // the end.
                if (!isAllLoaded()) {
                    loadInvoiceHistory(false);
                }
            }
        });
        xtb.setTitle("开票管理");
        xtb.setRight("申请开票");
        xtb.setRightClickListener(new XToolbar.RightClickListener() {
            @Override
            public void onClick() {
                navigateTo(InvoicesApplyActivity.class);
            }
        });
    }

    @Override
    public void showBalance(float balance) {
        // The float is formatted through AppUtils.formatDecimal rather than shown raw.
        tvTotalMoney.setText(AppUtils.formatDecimal(balance));
    }

    @Override
    public void showLoading(boolean isRefreshing) {
        // Refreshes the adapter's no-more-data flag on every call, and jumps back to the first row
        // only when isRefreshing is true.
        adapter.setNoMoreData(isAllLoaded());
        if (isRefreshing) {
            xrv.scrollToPosition(0);
        }
    }
}
