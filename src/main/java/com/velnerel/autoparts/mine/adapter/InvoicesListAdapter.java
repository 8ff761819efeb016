/*
 * Shows InvoiceHistory records in a RecyclerView with one footer row after the last record, and
 * tapping a record's detail area opens InvoicesDetailActivity for it. getItemCount adds one to the
 * list size and getItemViewType marks index items.size() as the footer; the framework callbacks
 * pass straight to createHolder and bindHolder, which branch on that type. The caller's list
 * reference is kept, so changes show only after the adapter is notified, and setNoMoreData
 * switches the footer from its loading view to the no-data text.
 */
package com.velnerel.autoparts.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.InvoiceHistory;
import com.velnerel.autoparts.mine.InvoicesDetailActivity;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.FooterLoadingView;

import java.util.List;

public class InvoicesListAdapter extends RecyclerView.Adapter{
    /**
     * View type codes: 0 for an invoice row, 1 for the footer; createHolder treats any value other
     * than 0 as a footer.
     */
    public static int itemTypeNormal = 0;
    public static int itemTypeFooter = 1;
    /**
     * Used both to build the inflater and to start the detail screen from click listeners.
     */
    private Context context;
    private List<InvoiceHistory> items;
    private LayoutInflater inflater;
    private boolean noMoreData;

    public InvoicesListAdapter(Context context, List<InvoiceHistory> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 创建holder
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the inflated row to its parent itself.
        if (viewType == itemTypeNormal) return new NormalViewHodler(this.inflater.inflate(R.layout.adapter_mine_invoices, parent, false));
        return new FooterViewHodler(this.inflater.inflate(R.layout.view_list_footer, parent, false));
    }

    /**
     * 绑定holder
     */
    public void bindHolder(BaseViewHolder holder, int position) {
        if (holder instanceof NormalViewHodler) {
            NormalViewHodler hodler = (NormalViewHodler)holder;
            // Declared final so the click listener created below captures this row's invoice.
            final InvoiceHistory invoice = this.items.get(position);
            // Set anew on every bind, replacing the listener left from whatever row this holder
            // showed before, so a recycled row opens the invoice it now displays.
            hodler.llDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, InvoicesDetailActivity.class);
                    // The whole invoice object travels in the Intent under the key "data".
                    intent.putExtra("data", invoice);
                    context.startActivity(intent);
                }
            });
            hodler.tvDate.setText(AppUtils.formatDateTime(invoice.getCreatedAt()));
            // Types 0 and 1 get their own labels; every other value, e.g. 2 or -1, falls through
            // to 个人发票.
            hodler.tvType.setText(invoice.getType() == 0 ? "普通发票" : invoice.getType() == 1 ? "专用发票" : "个人发票");
            // Statuses 0 and 1 get their own labels; every other value shows 开票失败.
            hodler.tvStatus.setText(invoice.getStatus() == 0 ? "开票中" : invoice.getStatus() == 1 ? "开票成功" : "开票失败");
            // The amount is formatted by AppUtils.formatDecimal and then prefixed with ¥.
            hodler.tvMoney.setText("¥" + AppUtils.formatDecimal(invoice.getAmount()));
        } else {
            FooterViewHodler hodler = (FooterViewHodler) holder;
            // Exactly one footer view is visible: the loading view while more pages may come, the
            // no-data text once noMoreData is true.
            hodler.flv.setVisibility(this.noMoreData ? View.GONE : View.VISIBLE);
            hodler.tvNodata.setVisibility(this.noMoreData ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置没有更多数据
     */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        // Rebinds all rows, since the footer only picks up the flag when it is bound again.
        this.notifyDataSetChanged();
    }

    /**
     * 获取item数量
     */
    @Override
    public int getItemCount() {
        // A null list still yields one row, the footer.
        if (this.items == null) return 1;
        return this.items.size() + 1;
    }

    /**
     * 获取item类型
     */
    @Override
    public int getItemViewType(int position) {
        // Position items.size() is one past the last record, e.g. 4 records put the footer at 4;
        // with a null list the single row at 0 is the footer.
        if (this.items == null || position == this.items.size()) return itemTypeFooter;
        return itemTypeNormal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only returns BaseViewHolder subclasses.
        this.bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    /**
     * Shared supertype so both row kinds pass through createHolder and bindHolder.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View root) {
            super(root);
        }
    }

    static class NormalViewHodler extends BaseViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_right)
        ImageView ivRight;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.ll_detail)
        LinearLayout llDetail;

        public NormalViewHodler(View root) {
            super(root);
            // Fills the @BindView fields from root through ButterKnife.
            ButterKnife.bind(this, root);
        }
    }

    static class FooterViewHodler extends BaseViewHolder {
        @BindView(R.id.tv_nodata)
        TextView tvNodata;
        @BindView(R.id.flv)
        FooterLoadingView flv;
        public FooterViewHodler(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
