/*
 * Lists the user's bank cards and sends delete taps to the listener supplied at construction.
 * setCards replaces the list and redraws all rows. onCreateViewHolder and onBindViewHolder pass
 * straight through to createHolder and bindHolder, which inflate the row and fill in name, number
 * and logo.
 */
package com.velnerel.autoparts.mine.adapter;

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
import com.velnerel.autoparts.api.entity.BankCard;
import com.velnerel.xhero.util.ApiConfig;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.image.ImageLoader;

import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Null until setCards runs; getItemCount returns 0 in that case, so nothing is bound.
     */
    List<BankCard> cards;

    OnCardActionListener listener;

    public BankCardAdapter(Context context, OnCardActionListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_bankcard, parent, false));
    }

    public void bindHolder(ViewHolder holder, int position) {
        final BankCard card = cards.get(position);
        holder.tvName.setText(card.getBankName());
        holder.tvNo.setText(card.getCardNo());
        // The logo URL is the fixed image path, then the card's short English bank code, then
        // ".png"; a null code puts the text "null" in the path.
        ImageLoader.getInstance().displayImage(ApiConfig.bankLogoUrl + card.getBankShortEng() + ".png", holder.ivLogo, 0);
        // Rebound on every bind so a recycled holder deletes the card it currently shows; listener
        // must be non-null.
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(card);
            }
        });
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.rlRoot.getLayoutParams();
        // The 10dp top margin applies only to position 0; other rows reset it to 0 because holders
        // are reused across positions.
        params.topMargin = position == 0 ? DensityUtil.dip2px(context, 10) : 0;
        holder.rlRoot.setLayoutParams(params);
    }

    public void setCards(List<BankCard> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe only because createHolder is the only source of holders for this adapter.
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface OnCardActionListener {
        void onDelete(BankCard card);
    }

}
