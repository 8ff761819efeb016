/*
 * Lists car brands as one header row followed by one row per entry of the full brand list. The
 * header holds the hot brands, inflated as fixed-width views into a wrapping container. In the
 * full list, an entry of type 1 is drawn as a section label and any other entry is drawn as a
 * tappable brand. setBrands supplies both lists and refreshes, and taps on hot or listed brands go
 * to the same BrandClickListener.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.xhero.image.ImageLoader2;
import com.velnerel.xhero.util.DisplayUtils;
import com.velnerel.xhero.widget.AutoNewLineLayout;

import java.util.List;

public class CarBrandListAdapter extends RecyclerView.Adapter {
    /**
     * May be null or empty, in which case the header shows neither title nor brands.
     */
    private List<Brand> hotBrands;
    /**
     * Position p in the adapter maps to index p - 1 here, because position 0 is the header.
     */
    private List<Brand> allBrands;
    private LayoutInflater inflater;
    private Context context;
    private BrandClickListener listener;
    /**
     * Width in pixels of each hot-brand view, computed once from the screen width when the adapter
     * is built.
     */
    private int itemWidth;

    public CarBrandListAdapter(final Context context, final BrandClickListener listener) {
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // For example, on a screen 1080 pixels wide where 10dp comes to 30px, the width is (1080 -
        // 30 * 6) / 5 = 180px; integer division drops any remainder.
        wm.getDefaultDisplay().getMetrics(metrics);
        // five hot brands per row, with six 10dp gaps
        this.itemWidth = (metrics.widthPixels - DisplayUtils.dpToPx(context, 10.0F) * (1 + 5)) / 5;
    }

    static class BrandViewHolder extends RecyclerView.ViewHolder {

        public BrandViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HeaderViewHodler extends BrandViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.anll)
        AutoNewLineLayout anll;

        public HeaderViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ItemViewHodler extends BrandViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.v_line)
        View vLine;

        public ItemViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void addHotBrandView(ViewGroup parent, final Brand brand) {
        // Each hot-brand view is itemWidth wide, with a 10dp left margin and a 15dp bottom margin.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = DisplayUtils.dpToPx(context, 15.0F);
        params.leftMargin = DisplayUtils.dpToPx(context, 10.0F);
        // The view is inflated into parent's layout params but not attached, so addView below can
        // apply the margin params.
        LinearLayout llRoot = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_cartype_hot, parent, false);
        ImageView ivIcon = (ImageView) llRoot.findViewById(R.id.iv_icon);
        TextView tvName = (TextView) llRoot.findViewById(R.id.tv_name);
        tvName.setText(brand.getBrandName());
        ImageLoader2.getInstance().displayImage(brand.getIconUrl(), ivIcon);
        // brand is captured, so each hot view reports its own Brand.
        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBrandClick(brand);
            }
        });
        parent.addView(llRoot, params);
    }

    public BrandViewHolder createHolder(ViewGroup parent, int viewType) {
        // Adapter view type 1 is the header at position 0; this is separate from a Brand's own
        // type field.
        if (viewType == 1) {
            return new HeaderViewHodler(inflater.inflate(R.layout.adapter_cartype_header, parent, false));
        } else {
            return new ItemViewHodler(inflater.inflate(R.layout.adapter_cartype_item, parent, false));
        }
    }

    public void bindHolder(BrandViewHolder holderView, int position) {
        if (holderView instanceof HeaderViewHodler) {
            HeaderViewHodler holder = (HeaderViewHodler) holderView;
            // The title hides when the hot list is null or empty.
            if (hotBrands == null || hotBrands.size() == 0) {
                holder.tvTitle.setVisibility(View.GONE);
            } else {
                holder.tvTitle.setVisibility(View.VISIBLE);
            }
            // Old hot views are removed first so that rebinding the header does not add the brands
            // a second time.
            holder.anll.removeAllViews();
            if (hotBrands != null) {
                for (int i = 0; i < hotBrands.size(); i++) {
                    addHotBrandView(holder.anll, hotBrands.get(i));
                }
            }
        } else if (holderView instanceof ItemViewHodler) {
            // Offset by one for the header; an item row only exists when allBrands is non-null, so
            // the lookup stays in range.
            final Brand brand = allBrands.get(position - 1);
            ItemViewHodler holder = (ItemViewHodler) holderView;
            // type 1 is a pinyin initial section label
            if (brand.getType() == 1) {
                holder.tvType.setVisibility(View.VISIBLE);
                holder.rlItem.setVisibility(View.GONE);
                holder.tvType.setText(brand.getPinYinCapital());
                // Label rows clear the click listener, so a recycled holder does not keep a brand
                // listener from an earlier row.
                holder.llRoot.setOnClickListener(null);
            } else {
                holder.tvType.setVisibility(View.GONE);
                holder.rlItem.setVisibility(View.VISIBLE);
                holder.tvName.setText(brand.getBrandName());
                ImageLoader2.getInstance().displayImage(brand.getIconUrl(), holder.ivIcon);
                // The divider hides below a brand flagged isLast.
                holder.vLine.setVisibility(brand.isLast ? View.GONE : View.VISIBLE);
                holder.llRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onBrandClick(brand);
                    }
                });
            }
        }
    }

    /**
     * Either list may be null: a null allBrands leaves only the header, and a null hotBrands
     * leaves it empty.
     */
    public void setBrands(List<Brand> hotBrands, List<Brand> allBrands) {
        this.hotBrands = hotBrands;
        this.allBrands = allBrands;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The header row is always counted, so the count is never below 1.
        return allBrands == null ? 1 : 1 + allBrands.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BrandViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    public interface BrandClickListener {
        void onBrandClick(Brand brand);
    }
}
