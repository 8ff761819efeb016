/*
 * Shows one monthly bill as a list: a header row at position 0 summarises the BillDetailItem, and
 * every later row shows one BillMXItem entry. Positions map to entries with an offset of one, so
 * the row count is always the entry count plus one, even before setItems supplies entries. Tapping
 * an order or after-sale entry opens its detail screen with the trade id.
 */
package com.velnerel.autoparts.mine.credit.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.BillDetailItem;
import com.velnerel.autoparts.api.entity.BillMXItem;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.trade.OrderDetailActivity;
import com.velnerel.autoparts.trade.ShopReturnDetailActivity;

import java.util.List;

public class BillDetailAdapter extends RecyclerView.Adapter<BillDetailAdapter.BaseViewHolder> {

    Context context;
    LayoutInflater inflater;
    BillDetailItem detail;
    /**
     * Null until setItems is called; the header then shows the empty hint.
     */
    List<BillMXItem> items;

    public static int TYPE_HEAD = 1;
    public static int TYPE_NORMAL = 0;

    /**
     * 详情
     *
     * @param context
     */
    public BillDetailAdapter(Context context, BillDetailItem item) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        detail = item;
    }

    /**
     * Replaces the whole list and redraws every row; passing null leaves only the header.
     */
    public void setItems(List<BillMXItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 1;
        }
        // Example: three entries give four rows, the header plus positions 1 to 3.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; getItemCount guarantees that row exists.
        if (position == 0) {
            return TYPE_HEAD;
        }
        return TYPE_NORMAL;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            return new HeadViewHolder(inflater.inflate(R.layout.adapter_bill_detail_head, parent, false));
        } else {
            return new NormalViewHolder(inflater.inflate(R.layout.adapter_credit_detail_normal, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder viewHolder = (HeadViewHolder) holder;
            viewHolder.tvTitle.setText(detail.getYear() + "年" + detail.getMoth() + "月账单");
            // Labels: state 3 is repaid, 4 overdue, 5 awaiting reconciliation, and any other
            // awaiting repayment; only state 3 is drawn black, the rest red.
            viewHolder.tvState.setText(detail.getState() == 3 ? "已还款" :
                (detail.getState() == 4 ? "已逾期" : (detail.getState() == 5 ? "待对账" : "待还款")));
            viewHolder.tvState.setTextColor(context.getResources().getColor(detail.getState() == 3 ?
                R.color.font_black : R.color.red));
            viewHolder.tvMoney.setText("账单金额：" + PriceFormatter.format(detail.getAmount()));
            // The outstanding sum is the amount minus the amount returned, so 1000 billed with 400
            // returned shows 600.
            viewHolder.tvMoneyLeft.setText("待还金额：" + PriceFormatter.format(detail.getAmount() - detail.getReturnAmount()));
            // Despite the view names, tvDate shows the invoiced amount and tvDateEnd the invoice
            // status.
            viewHolder.tvDate.setText("开票金额：" + PriceFormatter.format(detail.getInvoiceAmount()));
            viewHolder.tvDateEnd.setText("开票状态：" + (detail.isInvoiceState() ? "已开票" : "未开票"));

            viewHolder.tvEmpty.setVisibility(items == null || items.size() == 0 ? View.VISIBLE : View.GONE);
            // With no entries the title box is rounded all round; otherwise only its top corners
            // are, and the last entry row supplies the bottom ones.
            viewHolder.llDetailTitle.setBackgroundResource(items == null || items.size() == 0 ?
                R.drawable.bg_white_oval_5 : R.drawable.bg_white_oval_top5);
        } else {
            final NormalViewHolder viewHolder1 = (NormalViewHolder) holder;
            // Row positions start at 1, so one is subtracted to index the entries.
            final BillMXItem item = items.get(position - 1);
            // Orders and after-sale entries show their type with the trade number; other types
            // show the type alone.
            viewHolder1.tvTip.setText("订单".equals(item.getTradeType())  || "售后".equals(item.getTradeType()) ? (item.getTradeType() + "：" + item.getTradeSn()) : item.getTradeType());
            viewHolder1.tvDate.setText(item.getTime());
            // The amount arrives as text, and a value that does not parse as a float throws here.
            float amount = Float.valueOf(item.getAmount());
            // Positive amounts show plainly in dark grey; zero or negative ones are negated and
            // shown with a leading minus in orange, so "-25.5" becomes "-￥" plus the formatted
            // 25.5.
            if (amount > 0) {
                viewHolder1.tvMoney.setText("￥" + PriceFormatter.format(amount));
                viewHolder1.tvMoney.setTextColor(Color.parseColor("#333333"));
            } else {
                viewHolder1.tvMoney.setText("-￥" + PriceFormatter.format(-amount));
                viewHolder1.tvMoney.setTextColor(Color.parseColor("#F19149"));
            }
            // The last row, at position getItemCount() - 1, gets rounded bottom corners to close
            // the rounded block opened by the header.
            viewHolder1.rlRoot.setBackgroundResource(position == getItemCount() - 1 ? R.drawable.bg_white_oval_bottom5 : R.drawable.bg_white);
            viewHolder1.rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;
                    // Any trade type other than order or after-sale ignores the tap.
                    if ("订单".equals(item.getTradeType())) {
                        intent = new Intent(context, OrderDetailActivity.class);
                    } else if ("售后".equals(item.getTradeType())) {
                        intent = new Intent(context, ShopReturnDetailActivity.class);
                    } else {
                        return;
                    }
                    intent.putExtra("id", item.getTradeId());
                    context.startActivity(intent);
                }
            });
        }
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
            // Binding here fills the subclass's annotated views, since ButterKnife binds by the
            // holder's runtime class.
            ButterKnife.bind(this, itemView);
        }
    }

    static class HeadViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_money_left)
        TextView tvMoneyLeft;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_date_end)
        TextView tvDateEnd;
        @BindView(R.id.tv_empty)
        TextView tvEmpty;
        @BindView(R.id.ll_detail_title)
        LinearLayout llDetailTitle;

        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class NormalViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;

        public NormalViewHolder(View itemView) {
            super(itemView);
        }
    }
}
