/*
 * Shows a list of OrderEntity items as rows, with each holder's views bound by ButterKnife when
 * the holder is created. bindViewHolder sets only a click handler on the row root, and that
 * handler opens QuickPartsSearchResultActivity with an intent that carries no data from the row.
 * The item count is zero while the list is null.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.order2.OrderEntity;
import com.velnerel.autoparts.product.QuickPartsSearchResultActivity;

import java.util.List;

public class QuickPartsSearchListAdapter extends RecyclerView.Adapter {

    private Context context;

    private LayoutInflater inflater;

    /**
     * Rows to show; null gives zero items.
     */
    private List<OrderEntity> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemViewHolder.
        this.bindViewHolder((ViewHodler) holder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public ViewHodler createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHodler(inflater.inflate(R.layout.adapter_product_search, parent, false));
    }

    public void bindViewHolder(final ViewHodler holder, final int position) {
        final OrderEntity item = items.get(position);

        // A new listener replaces the previous one on every bind, and every row opens the same
        // screen with no extras.
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, QuickPartsSearchResultActivity.class));
            }
        });
    }

    static class ViewHodler extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        public ViewHodler(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
