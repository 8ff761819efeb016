/*
 * Shows a scrolling list of bill history grouped by year. Each group becomes one row with a year
 * label and a vertical container that gets one inflated sub-row per monthly bill. RecyclerView's
 * create and bind callbacks hand off to createHolder and bindHolder. addBillItem builds each
 * monthly sub-row and wires a tap to open BillDetailActivity for that bill. The inflater and
 * context are set once in the constructor and shared by every row.
 */
package com.velnerel.autoparts.mine.credit.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.BillDetailItem;
import com.velnerel.autoparts.api.entity.BillDetailItemGroup;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.mine.credit.BillDetailActivity;

import java.util.List;

public class BillHistoryAdapter extends RecyclerView.Adapter {
    /**
     * One entry per year row; may be null, which getItemCount treats as an empty list.
     */
    List<BillDetailItemGroup> groups;

    LayoutInflater inflater;
    Context context;

    public BillHistoryAdapter(Context context, List<BillDetailItemGroup> groups) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.groups = groups;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_year)
        TextView tvYear;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(inflater.inflate(R.layout.adapter_bill_history, parent, false));
    }

    /**
     * Sets the label to the group's year followed by 年, then appends one sub-row per bill, so a
     * group holding three bills adds three children to llItem.
     */
    public void bindHolder(ViewHolder holder, int position) {

        BillDetailItemGroup item = groups.get(position);
        holder.tvYear.setText(item.getYear() + "年");
        // A recycled holder still holds the rows of the group it showed before.
        holder.llItem.removeAllViews();
        for (BillDetailItem billdetail : item.getDatas()) {
            addBillItem(holder.llItem, billdetail);
        }
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView never calls bindHolder with an index into
        // it.
        if (groups == null) {
            return 0;
        } else {
            return groups.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter hands out comes from createHolder.
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    private void addBillItem(ViewGroup group, final BillDetailItem item) {
        // Inflates with the container as parent but not attached, so its layout params apply; the
        // view is added explicitly at the end.
        View view = inflater.inflate(R.layout.view_bill_history_item, group, false);
        TextView tvTip = (TextView) view.findViewById(R.id.tv_tip);
        TextView tvMoney = (TextView) view.findViewById(R.id.tv_money);
        view.findViewById(R.id.v_line);
        tvTip.setText(item.getMoth() + "月账单");
        tvMoney.setText("账单金额：￥" + PriceFormatter.formatAmount(item.getAmount()));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is used to start the activity, and the bill goes in as an extra
                // under the key "item".
                Intent intent = new Intent(context, BillDetailActivity.class);
                intent.putExtra("item", item);
                context.startActivity(intent);
            }
        });
        group.addView(view);
    }
}
