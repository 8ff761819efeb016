/*
 * Shows one row for each SubGroup in a search result. The title is the name of the row's main
 * group, looked up through getMainGroupNameById; the description is the subgroup name, and the
 * icon is handed to ImageLoader2 from the subgroup's small image URL. Tapping a row reports only
 * its position to the IndexSelectListener, so the listener has to resolve that index against the
 * same subgroup list. The result is fixed at construction, as no method here replaces it.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.SearchEpcPartResultData;
import com.velnerel.autoparts.api.entity.SubGroup;
import com.velnerel.autoparts.product.listener.IndexSelectListener;
import com.velnerel.xhero.image.ImageLoader2;

public class QuickPartsSearchResultListAdapter extends RecyclerView.Adapter {

    private Context context;

    private LayoutInflater inflater;

    private SearchEpcPartResultData searchResult;

    private IndexSelectListener listener;

    public QuickPartsSearchResultListAdapter(Context context, SearchEpcPartResultData searchResult, IndexSelectListener listener) {
        this.context = context;
        this.searchResult = searchResult;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindViewHolder((ViewHodler) holder, position);
    }

    @Override
    public int getItemCount() {
        // Zero rows when either the result or its subgroup list is null, so bindViewHolder is
        // never reached with a missing list.
        return searchResult == null || searchResult.getSubGroups() == null ? 0 : searchResult.getSubGroups().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public QuickPartsSearchResultListAdapter.ViewHodler createItemViewHolder(ViewGroup parent, int viewType) {
        return new QuickPartsSearchResultListAdapter.ViewHodler(inflater.inflate(R.layout.adapter_product_search_result, parent, false));
    }

    public void bindViewHolder(final QuickPartsSearchResultListAdapter.ViewHodler holder, final int position) {
        // The adapter position indexes the subgroup list directly, in the same order as
        // getItemCount counts it.
        final SubGroup subGroup = searchResult.getSubGroups().get(position);
        // The title shows the parent main group's name, found by the subgroup's main group id,
        // rather than a field of the subgroup.
        holder.tvName.setText(searchResult.getMainGroupNameById(subGroup.getMainGroupId()));
        holder.tvDes.setText(subGroup.getName());

        ImageLoader2.getInstance().display(subGroup.getSmallImageUrl(), holder.ivIcon);

        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured when this row was bound is reported, not the SubGroup; for
                // example, tapping the third row reports 2.
                listener.onIndexSelected(position);
            }
        });
    }

    static class ViewHodler extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.iv_right)
        ImageView ivRight;
        @BindView(R.id.ll_root)
        RelativeLayout llRoot;

        public ViewHodler(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
