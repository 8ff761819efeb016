/*
 * Shows a RecyclerView list of replacement parts, one row per ReplacePart, with name and brand
 * badge, part code, cost, price, price date, a copy button, an add button and key/value
 * properties. The two constructors decide how the add button reports taps. The first builds an
 * AddPartCollectionRequest from the part, the PartDetail fallbacks and the CarInfo, then hands it
 * to a PartActionListener. The second passes the raw ReplacePart to an OnReplaceClickListener.
 * RecyclerView calls onCreateViewHolder and onBindViewHolder, which forward to
 * createItemViewHolder and bindItemViewHolder, and setData swaps in a new list and redraws every
 * row.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.api.entity.PartDetail;
import com.velnerel.autoparts.api.entity.ReplacePart;
import com.velnerel.autoparts.api.request.AddPartCollectionRequest;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.xhero.util.DisplayUtils;
import com.velnerel.xhero.util.ValidateUtils;
import com.velnerel.xhero.widget.CachedImageSpan;

import java.util.List;

public class ReplaceMentAdapter extends RecyclerView.Adapter {

    /**
     * Null counts as empty, because getItemCount reports 0 for it.
     */
    private List<ReplacePart> replacements;
    private LayoutInflater inflater;

    private Context context;

    private CarPartsElementListAdapter.PartActionListener listener;
    private CarInfo carInfo;
    /**
     * Never null after construction. It supplies the brand name and brand code when a replacement
     * has none of its own.
     */
    private PartDetail partDetail;

    public ReplaceMentAdapter(Context context, CarInfo carInfo, PartDetail partDetail, CarPartsElementListAdapter.PartActionListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // A null partDetail leaves the list null, so no rows are shown. The empty PartDetail below
        // still gives bind an object to query.
        this.replacements = partDetail == null ? null : partDetail.getReplacements();
        this.carInfo = carInfo;
        this.partDetail = partDetail == null ? new PartDetail() : partDetail;
        this.listener = listener;
    }

    /**
     * For CarPartReplaceActivity, which builds the collection request itself from the tapped
     * replacement; the replacements must carry their brand codes.
     */
    private OnReplaceClickListener replaceListener;

    /**
     * Leaves carInfo and listener unset and keeps an empty PartDetail, so there is no brand
     * fallback, and add taps are routed to replaceListener.
     */
    public ReplaceMentAdapter(Context context, List<ReplacePart> replacements, OnReplaceClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.replacements = replacements;
        this.partDetail = new PartDetail();
        this.replaceListener = listener;
    }

    /**
     * Keeps the given list by reference and rebinds every row.
     */
    public void setData(List<ReplacePart> replacements) {
        this.replacements = replacements;
        notifyDataSetChanged();
    }

    /**
     * Receives the add-icon view and the tapped replacement unchanged.
     */
    public interface OnReplaceClickListener {
        void onAddClick(View iv, ReplacePart data);
    }

    /**
     * ButterKnife.bind fills these fields from the ids on each annotation, and the matching
     * ViewBinding class does the lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_code)
        TextView tvCode;

        @BindView(R.id.tv_copy)
        TextView tvCopy;

        @BindView(R.id.idinfo)
        LinearLayout idinfo;

        @BindView(R.id.iv_add)
        ImageView ivAdd;

        @BindView(R.id.fl_add)
        FrameLayout flAdd;

        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.tv_cost)
        TextView tvCost;

        @BindView(R.id.ll_price)
        LinearLayout llPrice;

        @BindView(R.id.tv_date)
        TextView tvDate;

        @BindView(R.id.ll_props)
        LinearLayout llProps;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // Renders the view into a bitmap so it can be shown inline as a span.
    private Bitmap snapshotView(View v) {
        if (v == null) {
            return null;
        }

        // A freshly built view has no layout params, so it is given wrap-content ones before
        // measuring.
        if ((LinearLayout.LayoutParams) v.getLayoutParams() == null) {
            v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // UNSPECIFIED specs with size 0 let the view take its natural size, here the brand text
        // plus its background.
        int widthMS = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMS = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthMS, heightMS);
        // The view needs a layout at its measured size before draw, or it has no bounds to paint
        // into.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        Bitmap bitmap = null;
        // Bitmap.createBitmap throws on a zero width or height, so a view with either yields null.
        if (v.getMeasuredWidth() > 0 && v.getMeasuredHeight() > 0) {
            bitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            v.draw(c);
        }
        return bitmap;
    }

    public ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        // Ignores the view type, since every row uses one layout. The row is inflated without
        // attaching so RecyclerView can add it.
        return new ViewHolder(inflater.inflate(R.layout.adapter_carparts_element_item_1, viewGroup, false));
    }

    public void bindItemViewHolder(final ViewHolder holder, int i) {
        final ReplacePart part = replacements.get(i);
        String name = part.getPartName();
        // Each "$$" in the name becomes a space, e.g. "Oil$$Filter" becomes "Oil Filter".
        if (!ValidateUtils.isEmpty(name)) {
            name = name.replaceAll("\\$\\$", " ");
        }
        // The replacement's own brand wins, and the PartDetail brand is the fallback.
        String brandName = ValidateUtils.isEmpty(part.getBrandName()) ? partDetail.getBrandName() : part.getBrandName();
        if (!ValidateUtils.isEmpty(brandName)) {
            // The badge is a throwaway TextView drawn to a bitmap, because it is shown inside the
            // name text as an image span rather than as a separate view.
            TextView tvBrandName = new TextView(context);
            tvBrandName.setText(brandName);
            tvBrandName.setBackgroundResource(R.drawable.bg_brand);
            tvBrandName.setTextColor(Color.parseColor("#0f99f2"));
            Bitmap brandBm = snapshotView(tvBrandName);

            // The trailing "#" is a placeholder covered by the image span. For the name "Filter"
            // the string is "Filter #", of length 8, and the span runs from 7 to 8, replacing only
            // the "#".
            final String str = name + " #";
            SpannableStringBuilder style = new SpannableStringBuilder(str);
            style.setSpan(new CachedImageSpan(context, brandBm, 1), str.length() - 1, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvName.setText(style);
        } else {
            holder.tvName.setText(name);
        }
        holder.tvCode.setText(part.getPartCode());
        // A zero cost shows the placeholder text at size 14, and any other value is formatted
        // after a ¥ sign at size 16. Price below follows the same rule.
        if (part.getCost() == 0) {
            holder.tvCost.setTextSize(14);
            holder.tvCost.setText("暂无");
        } else {
            holder.tvCost.setTextSize(16);
            holder.tvCost.setText("¥" + AppUtils.formatDecimal(part.getCost()));
        }
        if (part.getPrice() == 0) {
            holder.tvPrice.setTextSize(14);
            holder.tvPrice.setText("暂无");
        } else {
            holder.tvPrice.setTextSize(16);
            holder.tvPrice.setText("¥" + AppUtils.formatDecimal(part.getPrice()));
        }
        holder.tvDate.setText("价格更新日期：" + AppUtils.formatDate(part.getPriceUpdatedAt()));
        // The listener captures this row's part, so it is set again on every bind and a recycled
        // row copies its current code.
        holder.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.copyToClipboard(context, part.getPartCode());
            }
        });

        // The add button is offered only when a brand code exists on the part or on the
        // PartDetail. Otherwise it is made INVISIBLE, which still keeps its space.
        if (!ValidateUtils.isEmpty(part.getBrandCode())
                || !ValidateUtils.isEmpty(partDetail.getBrandCode())) {
            holder.flAdd.setVisibility(View.VISIBLE);
            holder.flAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When the second constructor's callback is set, it receives the raw part and
                    // no request is built.
                    if (replaceListener != null) {
                        replaceListener.onAddClick(holder.ivAdd, part);
                        return;
                    }
                    String brandCode = ValidateUtils.isEmpty(part.getBrandCode()) ? partDetail.getBrandCode() : part.getBrandCode();
                    // Null market and part fields become empty strings, so the request holds no
                    // null for them.
                    String marketCode = part.getMarketCode() == null ? "" : part.getMarketCode();
                    String marketName = part.getMarketName() == null ? "" : part.getMarketName();
                    // With a CarInfo the vehicle name is brand-VIN-name, e.g. "B-V123-N", or "B-N"
                    // when the VIN is empty. Without one it falls back to the part's brand name.
                    String vehicleName = carInfo == null ? part.getBrandName() : carInfo.getBrandName() + "-" + (ValidateUtils.isEmpty(carInfo.getVin()) ? "" : (carInfo.getVin() + "-")) + carInfo.getName();
                    String partCode = part.getPartCode() == null ? "" : part.getPartCode();
                    String partName = part.getPartName() == null ? "" : part.getPartName();
                    AddPartCollectionRequest request = new AddPartCollectionRequest(1, brandCode, marketCode, marketName, vehicleName, partCode, partName);
                    listener.onAddClick(holder.ivAdd, request);
                }
            });
        } else {
            holder.flAdd.setVisibility(View.INVISIBLE);
        }

        // A recycled holder still holds the previous row's property views, so they are cleared
        // before this part's are added.
        holder.llProps.removeAllViews();
        if (part.getProps() != null && part.getProps().size() > 0) {
            for (int j = 0; j < part.getProps().size(); j++) {
                TextView textView = new TextView(context);
                // Each property becomes one gray line, "key：value", with a 5 dp top margin.
                textView.setText(part.getProps().get(j).getKey() + "：" + part.getProps().get(j).getValue());
                textView.setTextColor(context.getResources().getColor(R.color.text_gray));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.topMargin = DisplayUtils.dpToPx(context, 5);
                holder.llProps.addView(textView, lp);
            }
        }
    }

    @Override
    public int getItemCount() {
        return replacements == null ? 0 : replacements.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ViewHolder instances.
        bindItemViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
