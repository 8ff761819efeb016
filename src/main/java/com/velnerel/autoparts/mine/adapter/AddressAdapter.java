/*
 * Shows saved delivery addresses as cards and reports edit and card taps to the listener passed in
 * at construction. setAddresses swaps in a new list and redraws everything; RecyclerView then
 * calls onCreateViewHolder and onBindViewHolder, which hand off to createHolder and bindHolder.
 * The highlighted card is not stored in this adapter: bindHolder compares each address id with the
 * static OrderConfirmActivity.selectedAddressId. After that field changes, the rows must be
 * redrawn, for example by calling setAddresses again, before the highlight moves.
 */
package com.velnerel.autoparts.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Address;
import com.velnerel.autoparts.trade.OrderConfirmActivity;
import com.velnerel.xhero.util.DensityUtil;

import java.util.List;

/**
 * 管理收货地址
 */
public class AddressAdapter extends RecyclerView.Adapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Null until setAddresses is called; getItemCount then reports 0, so bindHolder never reads a
     * null list.
     */
    List<Address> addresses;

    /**
     * Called from both click handlers without a null check, so it must be non-null whenever rows
     * can be tapped.
     */
    OnAddressActionListener listener;

    public AddressAdapter(Context context, OnAddressActionListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_default)
        ImageView ivDefault;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_name)
        LinearLayout llName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_addr)
        TextView tvAddr;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;
        @BindView(R.id.tv_default)
        TextView tvDefault;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_address, parent, false));
    }

    /**
     * Every view state is set on every bind, in both branches, because recycled holders keep
     * whatever the previous row left in them.
     */
    public void bindHolder(ViewHolder holder, int position) {
        final Address address = addresses.get(position);
        //选中状态切换
        holder.rlRoot.setBackgroundResource(OrderConfirmActivity.selectedAddressId == address.getId() ? R.drawable.bg_solid_pink_5 : R.drawable.bg_white_oval_5);
        // The check icon follows the current selection, while tvDefault on the next line follows
        // the address's stored default flag; the two are independent, so one card can show both.
        holder.ivDefault.setVisibility(OrderConfirmActivity.selectedAddressId == address.getId() ? View.VISIBLE : View.GONE);
        holder.tvDefault.setVisibility(address.getIsdefault() ? View.VISIBLE : View.GONE);
        holder.tvName.setText(address.getName());
        holder.tvPhone.setText(address.getPhone());
        // Province, city, area and details are joined with no separator, and a null part appears
        // as the text "null" through Java string concatenation.
        holder.tvAddr.setText(address.getProvince() + address.getCity() + address.getArea() + address.getDetails());
        // A fresh listener is attached on each bind so a recycled holder always reports the
        // address it currently shows.
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEdit(address);
            }
        });
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(address);
            }
        });
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.rlRoot.getLayoutParams();
        // Only row 0 gets a 10dp top margin; other rows are set back to 0 explicitly so a holder
        // recycled from row 0 doesn't keep the gap.
        params.topMargin = position == 0 ? DensityUtil.dip2px(context, 10) : 0;
        holder.rlRoot.setLayoutParams(params);
    }

    public void setAddresses(List<Address> list) {
        this.addresses = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface OnAddressActionListener {
        void onEdit(Address address);

        void onSelect(Address address);
    }

}
