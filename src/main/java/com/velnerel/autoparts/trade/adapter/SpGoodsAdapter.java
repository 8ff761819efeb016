/*
 * Lists special-price goods in a RecyclerView: one row per SPGood, followed by a single loading or
 * no-data footer. getItemCount and getItemViewType reserve the last index for the footer, and
 * createHolder inflates the row or footer layout. bindHolder fills a row with image, prices, name
 * and part number, and a tap opens SpGoodDetailActivity with the good's id. The list is kept by
 * reference, and setNoMoreData switches the footer state with a full rebind.
 */
package com.velnerel.autoparts.trade.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.velnerel.autoparts.api.entity.SPGood;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.trade.SpGoodDetailActivity;
import com.velnerel.autoparts.widget.FooterLoadingView;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.image.ImageLoader;

import java.util.List;

public class SpGoodsAdapter extends RecyclerView.Adapter<SpGoodsAdapter.SpGoodsViewHolder> {

    public static int normalViewType = 0;
    public static int footerViewType = 1;
    private Context context;
    private LayoutInflater inflater;
    private boolean noMoreData;
    private List<SPGood> items;

    public SpGoodsAdapter(Context context, List<SPGood> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public void onBindViewHolder(SpGoodsViewHolder holder, int i) {
        bindHolder(holder, i);
    }

    @Override
    public SpGoodsViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createHolder(parent, i);
    }

    /**
     * Recycled holders carry over paint flags, margins and listeners, so each of them is set again
     * on every bind.
     */
    public void bindHolder(SpGoodsViewHolder holder, final int position) {
        if (holder instanceof NormalViewHodler) {
            NormalViewHodler h = (NormalViewHodler) holder;
            final SPGood item = items.get(position);
            // Strikes through the original price; this is set on every bind because the Paint
            // belongs to the reused TextView.
            h.tvOldPrice.getPaint().setFlags(h.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ImageLoader.getImageLoader().displayImage(item.getPostImage(), h.ivPic, 0, R.mipmap.pic_error);
            // The special price is the headline, and the regular price follows in parentheses: "￥"
            // plus the formatted getSpecialsPrice, then "（￥" plus the formatted getPrice and "）".
            h.tvPrice.setText("￥" + PriceFormatter.formatPrice(item.getSpecialsPrice()));
            h.tvOldPrice.setText("（￥" + PriceFormatter.formatPrice(item.getPrice()) + "）");
            h.tvName.setText(item.getName());
            h.tvNumber.setText("零件编号：" + item.getOemNo());

            // The cast holds only while rlRoot is the row's root view, since only that view gets
            // RecyclerView.LayoutParams.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) h.rlRoot.getLayoutParams();
            // Every row but the first gets a 5 dp top gap. Position 0 is set to 0 explicitly
            // because a recycled holder may still carry a margin.
            params.topMargin=position>0? DensityUtil.dip2px(context,5.0F):0;
            h.rlRoot.setLayoutParams(params);

            h.rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SpGoodDetailActivity.class);
                    intent.putExtra("id", item.getId());
                    context.startActivity(intent);
                }
            });
        } else {
            FooterViewHodler h = (FooterViewHodler) holder;
            h.flv.setVisibility(noMoreData ? View.GONE : View.VISIBLE);
            h.tvNodata.setVisibility(noMoreData ? View.VISIBLE : View.GONE);
        }


    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Footer slot: 2 goods give 3 positions, with the footer at 2. A null list gives only the
        // footer.
        return items == null ? 1 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int viewtype;
        // the last position holds the loading / no-data footer
        if (items == null || position == items.size()) {
            viewtype = footerViewType;
        } else {
            viewtype = normalViewType;
        }
        return viewtype;
    }


    /**
     * The base constructor binds the runtime subclass's fields, which is how NormalViewHodler and
     * FooterViewHodler get their views without binding themselves.
     */
    static class SpGoodsViewHolder extends RecyclerView.ViewHolder {
        public SpGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Any type other than normalViewType falls through to the footer layout.
     */
    public SpGoodsViewHolder createHolder(ViewGroup parent, int viewType) {
        SpGoodsViewHolder vh;
        if (viewType == normalViewType) {
            vh = new NormalViewHodler(inflater.inflate(R.layout.adapter_specialprice_good, parent, false));
        } else {
            vh = new FooterViewHodler(inflater.inflate(R.layout.view_list_footer, parent, false));
        }
        return vh;
    }

    static class NormalViewHodler extends SpGoodsViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_oldPrice)
        TextView tvOldPrice;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;


        public NormalViewHodler(View itemView) {
            super(itemView);
        }
    }

    static class FooterViewHodler extends SpGoodsViewHolder {
        @BindView(R.id.tv_nodata)
        TextView tvNodata;
        @BindView(R.id.flv)
        FooterLoadingView flv;

        public FooterViewHodler(View view) {
            super(view);
        }
    }
}
