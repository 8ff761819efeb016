/*
 * Shows a list of brand-part search results followed by one footer row, and handles taps on result
 * rows. Every position before the last binds one BPItem into a NormalViewHolder, and the last
 * position is always a FooterViewHodler that shows either a loading view or a no-data text. The
 * owner passes in the list, calls setNoData when results run out, and may supply an
 * OnItemClickListener that replaces the default action of opening the detail screen.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.velnerel.autoparts.api.entity.BPItem;
import com.velnerel.autoparts.product.BrandPartDetailActivity;
import com.velnerel.autoparts.widget.FooterLoadingView;
import com.velnerel.xhero.image.ImageLoader2;

import java.util.List;

public class BrandpartSearchResultAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept by reference, so after changing it the caller must call a notify
     * method before the rows update.
     */
    private List<BPItem> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Public and writable directly, but only setNoData also refreshes the list.
     */
    public boolean noData;

    /**
     * When set, a tapped row goes to this listener instead of opening BrandPartDetailActivity.
     */
    private OnItemClickListener listener;

    public BrandpartSearchResultAdapter(Context context, List<BPItem> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public BrandpartSearchResultAdapter(Context context, List<BPItem> items, OnItemClickListener listener) {
        this(context, items);
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BPItem item);
    }

    static class BrandpartViewHolder extends RecyclerView.ViewHolder {

        public BrandpartViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class NormalViewHolder extends BrandpartViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_spName)
        TextView tvSpName;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class FooterViewHodler extends BrandpartViewHolder {
        @BindView(R.id.tv_nodata)
        TextView tvNodata;
        @BindView(R.id.flv)
        FooterLoadingView flv;

        public FooterViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * View type 0 is the footer as chosen by getItemViewType, and every other type gets a result
     * row.
     */
    public BrandpartViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new FooterViewHodler(inflater.inflate(R.layout.view_list_footer, parent, false));
        } else {
            return new NormalViewHolder(inflater.inflate(R.layout.adapter_brandpart_searchresult, parent, false));
        }
    }

    public void bindHolder(BrandpartViewHolder holderView, int position) {
        // Any holder that is not a result row is cast to the footer type, which holds because
        // createHolder builds only these two kinds.
        if (holderView instanceof NormalViewHolder) {
            final NormalViewHolder holder = (NormalViewHolder) holderView;
            // The footer sits after the last item, so position is always a valid index here; with
            // a null list the only row is the footer and this line never runs.
            final BPItem item = items.get(position);
            holder.tvName.setText(item.getProductName());
            holder.tvCode.setText(item.getDataSupplierArticleNumber());
            // The supplier name is shown after a fixed label.
            holder.tvSpName.setText("品牌：" + item.getSupplierName());
            ImageLoader2.getInstance().displayLogo(item.getSupplierLogoUrl(), holder.ivPic);
            // A new listener is set on every bind, so a recycled row never opens the item it
            // showed earlier.
            holder.rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item);
                        return;
                    }
                    Intent intent = new Intent(context, BrandPartDetailActivity.class);
                    // The detail screen gets the item under the key data, so that screen must read
                    // the same key.
                    intent.putExtra("data", item);
                    context.startActivity(intent);
                }
            });
        } else {
            FooterViewHodler hodler = (FooterViewHodler) holderView;
            // The loading view is hidden when the footer is the only row (no items) or noData is
            // set. For example, with 3 items the count is 4 and the loading view shows; with 0
            // items the count is 1 and it is hidden.
            hodler.flv.setVisibility(getItemCount() == 1 || noData ? View.GONE : View.VISIBLE);
            // The no-data text follows noData alone, so with noData set it shows even when results
            // are listed above it.
            hodler.tvNodata.setVisibility(noData ? View.VISIBLE : View.GONE);
        }
    }

    public void setNoData(boolean noData) {
        this.noData = noData;
        // Rebinding every row is what makes the footer pick up the new flag.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One is added for the footer, which stays even when items is null.
        return items == null ? 1 : items.size() + 1;
    }

    // the position after the last item is the footer (type 0)
    @Override
    public int getItemViewType(int position) {
        // The last position as counted by getItemCount is the footer, which also covers a null
        // list.
        return position == getItemCount() - 1 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BrandpartViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
