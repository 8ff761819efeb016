/*
 * Shows a horizontal strip of service packages in which at most one row is selected. A tap on a
 * row, or selectPosition, first asks the hosting BuyServiceActivity to clear selections, then
 * records the new position, redraws all rows and passes the chosen Service to the listener.
 * clearSelection sets the strip back to no selection without calling the listener. The context
 * must be a BuyServiceActivity, or the casts in those paths throw ClassCastException.
 */
package com.velnerel.autoparts.mine.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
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
import com.velnerel.autoparts.api.entity.Service;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.mine.BuyServiceActivity;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.util.TextSpanUtils;

import java.util.List;

/**
 * 商品列表
 */
public class BuyServiceHItemListAdapter extends RecyclerView.Adapter {
    private Context context;

    private List<Service> services;
    /**
     * -1 means no row is selected; it never equals a valid position, so no row gets the selected
     * background.
     */
    private int selectedPosition = -1;
    private LayoutInflater inflater;
    private OnServiceSelectListener listener;

    public BuyServiceHItemListAdapter(Context context, List<Service> services, OnServiceSelectListener listener) {
        this.context = context;
        this.services = services;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    static class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        FrameLayout llRoot;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        @BindView(R.id.iv_recommend)
        ImageView ivRecommend;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_money_old)
        TextView tvMoneyOld;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.tv_des)
        TextView tvDes;


        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ViewHodler createHolder(ViewGroup parent, int viewType) {
        return new ViewHodler(inflater.inflate(R.layout.view_mine_buyservice_item_h, parent, false));
    }

    /**
     * Only redraws the rows; the listener is not told, so a caller that needs the change must
     * handle it itself.
     */
    public void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Unlike a tap, this does not skip a position that is already selected, so the listener fires
     * every time. The position must be in range, or services.get throws.
     */
    public void selectPosition(final int position) {
        ((BuyServiceActivity) context).needsTitleBarOffset();
        selectedPosition = position;
        notifyDataSetChanged();
        listener.onServiceSelected(services.get(selectedPosition));
    }

    public void bindHolder(ViewHodler holder, final int position) {
        final Service service = services.get(position);
        holder.tvMoney.getPaint().setFakeBoldText(true);
        // The current price gets a ¥ prefix, and a 14sp size span over range 0–1 covers just that
        // leading ¥ character.
        holder.tvMoney.setText(TextSpanUtils.getSizeSpan("¥" + PriceFormatter.formatPrice(service.getPayPrice()), DensityUtil.sp2px(context, 14), 0, 1));
        // The old price shows, struck through, only for a positive discount below list price. For
        // example, price 100 with discount 80 shows "¥100" struck; a discount of 0 or of 100 hides
        // it.
        if (service.getDiscountPrice() > 0 && service.getDiscountPrice() < service.getPrice()) {
            holder.tvMoneyOld.setVisibility(View.VISIBLE);
            holder.tvMoneyOld.setText("¥" + PriceFormatter.formatPrice(service.getPrice()));
            holder.tvMoneyOld.getPaint().setFlags(holder.tvMoneyOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tvMoneyOld.setVisibility(View.GONE);
        }
        holder.tvUnit.getPaint().setFakeBoldText(true);
        // Special items read "新人专享". When unit is 1 the label is the count plus "次", so count 5
        // gives "5次". Any other unit gives "包" followed by the unit string.
        holder.tvUnit.setText(service.isSpecial() ? "新人专享" : 1 == service.getUnit() ? service.getCount() + "次" : "包" + service.getUnitStr());
        holder.tvDes.setText(service.getDescription());
        holder.ivRecommend.setVisibility(service.isRecommend() ? View.VISIBLE : View.GONE);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.llRoot.getLayoutParams();
        // A 15dp left margin is applied to the first item only; others are set to 0 because
        // recycled holders may carry it.
        params.leftMargin = position == 0 ? DensityUtil.dip2px(context, 15) : 0;
        holder.llRoot.setLayoutParams(params);

        holder.llItem.setBackgroundResource(position == selectedPosition ? R.drawable.bg_buyservice_item_selected : R.drawable.bg_buyservice_item_normal);
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeat tap on the selected row returns early, so the listener is not fired
                // twice for the same choice.
                if (selectedPosition == position) return;
                ((BuyServiceActivity) context).needsTitleBarOffset();
                selectedPosition = position;
                // All rows are redrawn, not just this one, so the previously selected row loses
                // its highlight.
                notifyDataSetChanged();
                listener.onServiceSelected(service);
            }
        });
    }

    @Override
    public int getItemCount() {
        return services == null ? 0 : services.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only creates ViewHodler instances.
        bindHolder((ViewHodler) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface OnServiceSelectListener {
        void onServiceSelected(Service service);
    }
}
