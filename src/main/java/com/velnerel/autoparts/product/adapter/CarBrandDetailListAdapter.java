/*
 * Lists car models as rows in a single layout, where an item with a title becomes a group header
 * and any other item becomes a tappable model row. Both kinds reuse one holder, so each bind sets
 * visibility, text and the click listener for its own kind and leaves nothing from an earlier row.
 * A tap on a model row passes that EpcModelItem to the CarTypeSelectListener given at
 * construction.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.EpcModelItem;
import com.velnerel.autoparts.product.CarBrandSearchActivity;
import com.velnerel.xhero.util.ValidateUtils;

import java.util.List;

public class CarBrandDetailListAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, and positions index straight into it.
     */
    private List<EpcModelItem> models;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Clicks call this without a null check, so it must be non-null whenever model rows can be
     * tapped.
     */
    private CarBrandSearchActivity.CarTypeSelectListener listener;

    public CarBrandDetailListAdapter(Context context, List<EpcModelItem> models, CarBrandSearchActivity.CarTypeSelectListener listener) {
        this.context = context;
        this.models = models;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    static class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_group)
        TextView tvGroup;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.v_line)
        View vLine;

        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ViewHodler createHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, so viewType is ignored.
        return new ViewHodler(inflater.inflate(R.layout.adapter_cartype_detail, parent, false));
    }

    public void bindHolder(ViewHodler holder, int position) {
        final EpcModelItem item = models.get(position);
        // items with a title are group headers
        if (!ValidateUtils.isEmpty(item.title)) {
            holder.tvGroup.setVisibility(View.VISIBLE);
            holder.tvName.setVisibility(View.GONE);
            holder.vLine.setVisibility(View.GONE);
            holder.tvGroup.setText(item.title);
            holder.llRoot.setOnClickListener(null);
        } else {
            holder.tvGroup.setVisibility(View.GONE);
            holder.tvName.setVisibility(View.VISIBLE);
            // The divider is hidden under the last model of a group, as flagged by isLast.
            holder.vLine.setVisibility(item.isLast ? View.GONE : View.VISIBLE);
            holder.tvName.setText(item.relName);
            // Header rows clear the click listener, so a recycled holder keeps no listener
            // from an earlier row.
            holder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item captured at bind time is passed, so the tap reports the row as it
                    // was last bound.
                    listener.onCarTypeSelected(item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows at all.
        return models == null ? 0 : models.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHodler) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
