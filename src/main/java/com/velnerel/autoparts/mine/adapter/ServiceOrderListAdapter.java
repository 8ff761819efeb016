/*
 * Shows a list of service orders followed by one footer row in a RecyclerView. getItemCount adds
 * the footer, getItemViewType marks the last position as the footer, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder then fills the order rows or switches the footer
 * between its loading view and its no-data text. Delete clicks pass the order's sn to the caller's
 * OnDeleteListener, and view clicks open ServiceOrderDetailActivity with the order as an extra.
 * The caller owns the list and calls setNoData to change the footer's state.
 */
package com.velnerel.autoparts.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.ServiceOrder;
import com.velnerel.autoparts.mine.ServiceOrderDetailActivity;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.FooterLoadingView;

import java.util.List;

public class ServiceOrderListAdapter extends RecyclerView.Adapter<ServiceOrderListAdapter.OrderBaseHolder> {

    private Context context;
    private LayoutInflater inflater;
    public static int TYPE_NORMAL = 0;
    public static int TYPE_FOOTER = 1;
    private List<ServiceOrder> orders;
    private OnDeleteListener listener;
    /**
     * When true, the footer shows the no-data text instead of the loading view. Set it through
     * setNoData so the list redraws.
     */
    public boolean noData;

    public ServiceOrderListAdapter(Context context, List<ServiceOrder> list, OnDeleteListener listener) {
        this.context = context;
        this.orders = list;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public OrderBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_NORMAL gets the footer layout.
        if (viewType == TYPE_NORMAL)
            return new NormalViewHodler(inflater.inflate(R.layout.adapter_service_order, parent, false));
        else
            return new FooterViewHodler(inflater.inflate(R.layout.view_list_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderBaseHolder holder, int position) {
        if (holder instanceof ServiceOrderListAdapter.NormalViewHodler) {
            final NormalViewHodler hodler = (NormalViewHodler) holder;
            // Normal rows occur only at positions below orders.size(), so this index is in range.
            final ServiceOrder order = orders.get(position);
            hodler.tvOrderno.setText("订单号：" + order.getSn());
            hodler.tvDes.setText(order.getServiceDescription());
            hodler.tvMoney.setText("支付金额：" + AppUtils.formatDecimal(order.getAmount()));
            // Listeners are reassigned on every bind because holders are recycled, and each
            // closure captures this row's order.
            hodler.tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDelete(order.getSn());
                }
            });
            hodler.tvSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,ServiceOrderDetailActivity.class);
                    // Passing the order as an Intent extra requires ServiceOrder to be
                    // Serializable or Parcelable.
                    intent.putExtra("order",order);
                    context.startActivity(intent);
                }
            });
        } else {
            FooterViewHodler hodler = (FooterViewHodler) holder;
            hodler.flv.setVisibility(noData ? View.GONE : View.VISIBLE);
            hodler.tvNodata.setVisibility(noData ? View.VISIBLE : View.GONE);
        }
    }


    public void setNoData(boolean noData) {
        this.noData = noData;
        // Rebinds every row, including the footer, which is the only row that depends on this
        // flag.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With three orders the count is 4: positions 0 to 2 are orders and position 3 is the
        // footer. A null list still shows the footer.
        return orders == null ? 1 : orders.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return orders == null || position == orders.size() ? TYPE_FOOTER : TYPE_NORMAL;
    }

    static class OrderBaseHolder extends RecyclerView.ViewHolder {
        public OrderBaseHolder(View itemView) {
            super(itemView);
        }
    }

    static class NormalViewHodler extends OrderBaseHolder {

        @BindView(R.id.tv_orderno)
        TextView tvOrderno;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.tv_see)
        TextView tvSee;

        public NormalViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FooterViewHodler extends OrderBaseHolder {
        @BindView(R.id.tv_nodata)
        TextView tvNodata;
        @BindView(R.id.flv)
        FooterLoadingView flv;

        public FooterViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnDeleteListener{
        void onDelete(String sn);
    }
}
