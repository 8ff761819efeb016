/*
 * Shows VinCountHistory entries in a RecyclerView followed by one footer row that shows either a
 * loading view or a no-more-data text. getItemCount reports one row more than the list holds, and
 * getItemViewType marks index items.size() as the footer; onCreateViewHolder and onBindViewHolder
 * pass straight to createHolder and bindHolder, which branch on that type. The caller's list is
 * kept by reference, so changes to it appear only after the adapter is notified, and setNoMoreData
 * flips the footer state and redraws all rows.
 */
package com.velnerel.autoparts.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.VinCountHistory;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.FooterLoadingView;

import java.util.List;

/**
 * 积分列表的adapter
 */
public class IntegralListAdapter extends RecyclerView.Adapter {
    /**
     * View type codes: 0 for an entry row, 1 for the footer row.
     */
    public static int itemTypeNormal = 0;
    public static int itemTypeFooter = 1;
    private Context context;
    private List<VinCountHistory> items;
    private LayoutInflater inflater;
    /**
     * False until setNoMoreData(true) is called; decides which of the footer's two views is
     * visible.
     */
    private boolean noMoreData;

    public IntegralListAdapter(Context context, List<VinCountHistory> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 创建holder
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Any type other than itemTypeNormal gets a footer holder. Both layouts are inflated with
        // attachToRoot false because RecyclerView attaches the row itself.
        if (viewType == itemTypeNormal) return new NormalViewHodler(this.inflater.inflate(R.layout.adapter_mine_integral, parent, false));
        return new FooterViewHodler(this.inflater.inflate(R.layout.view_list_footer, parent, false));
    }

    /**
     * 绑定holder
     */
    public void bindHolder(BaseViewHolder holder, int position) {
        if (holder instanceof NormalViewHodler) {
            NormalViewHodler hodler = (NormalViewHodler) holder;
            // Only entry positions below items.size() reach here; the footer position gets a
            // FooterViewHodler and takes the else branch.
            VinCountHistory history = this.items.get(position);
            hodler.tvTitle.setText(history.getDescription());
            hodler.tvDate.setText(AppUtils.formatDateTime(history.getCreatedAt()));
            // Only positive values get a plus sign; negatives keep their own minus and zero shows
            // bare, e.g. 5 gives +5, -3 gives -3, 0 gives 0.
            hodler.tvCount.setText((history.getValue() > 0 ? "+" : "") + history.getValue());
            // getItemCount() - 2 is the last entry's position, since the count includes the
            // footer; with 3 entries the count is 4, so only position 2 hides its divider.
            hodler.vLine.setVisibility(position == this.getItemCount() - 2 ? View.GONE : View.VISIBLE);
        } else {
            FooterViewHodler hodler = (FooterViewHodler) holder;
            // Exactly one footer view is visible: the loading view while more data may come, the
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
        // Rebinds every row, since the footer only reads the flag when it is bound.
        this.notifyDataSetChanged();
    }

    /**
     * 获取item数量
     */
    @Override
    public int getItemCount() {
        // A null list still yields one row, the footer, so the loading view can show before data
        // arrives.
        if (this.items == null) return 1;
        return this.items.size() + 1;
    }

    /**
     * 获取item类型
     */
    @Override
    public int getItemViewType(int position) {
        // With a null list position 0 is the footer; otherwise it is the index one past the last
        // entry, e.g. 3 entries put the footer at 3.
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
     * Common supertype that lets createHolder and bindHolder handle both row kinds through one
     * signature.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View root) {
            super(root);
        }
    }

    static class NormalViewHodler extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.v_line)
        View vLine;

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
