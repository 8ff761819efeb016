/*
 * Lists a buyer's orders with a footer that always follows them. The footer shows either a loading
 * indicator or a no-data message, depending on `setNoData`. Each order card shows the seller, a
 * status label with its color, a one-line summary of the visible parts, and the total quantity and
 * amount. State-dependent cancel and primary buttons report to an `OrderActionListener`.
 * Pending-payment orders whose time has run out are switched to cancelled locally while they are
 * bound.
 */
package com.velnerel.autoparts.trade.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.MainApplication;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.ShopGood;
import com.velnerel.autoparts.api.entity.ShopOrderItem;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.product.dialog.StoreContactDialog;
import com.velnerel.autoparts.trade.OrderDetailActivity;
import com.velnerel.autoparts.widget.FooterLoadingView;
import com.velnerel.xhero.util.StringUtil;

import java.util.List;

public class ShopOrderAdapter extends RecyclerView.Adapter{

    private List<ShopOrderItem> items;
    private LayoutInflater inflater;
    private Context context;

    /**
     * View type values shared by `getItemViewType` and `createHolder`. Any value other than
     * `normalType` is built as a footer.
     */
    public static int normalType=0;
    public static int footerType=1;
    private OrderActionListener listener;
    /**
     * Chooses what the footer shows: true means the no-data text, false means the loading view.
     */
    private boolean noData;

    public ShopOrderAdapter(Context context, List<ShopOrderItem> items,OrderActionListener listener) {
        this.context=context;
        inflater= LayoutInflater.from(context);
        this.items=items;
        this.listener=listener;
    }

    public void setNoData(boolean noData){
        this.noData=noData;
        notifyDataSetChanged();
    }
    
    @Override
    public int getItemCount() {
        if(items==null) return 1;
        // One extra slot is always added for the footer, so even a null order list gives a count
        // of 1.
        return items.size()+1; // 带底
    }

    @Override
    public int getItemViewType(int position) {
        // The position just past the last order is the footer. Every other position is an order
        // card.
        if(items==null||position==items.size()) return footerType;
        return normalType;
    }

    /**
     * Maps order states to label text. State 6 and any other value not listed give an empty label.
     */
    private String stateText(int state){
        switch(state){
            case 1:
                return "待确认";
            case 2:
                return "待付款";
            case 3:
                return "待发货";
            case 4:
                return "待收货";
            case 5:
                return "已完成";
            case 7:
                return "支付中";
            case -1:
                return "已取消";
            default:
                return "";
        }
    }

    /**
     * Color string parsed with `Color.parseColor` for the state label. States without their own
     * case share the default color.
     */
    private String stateColor(int state){
        switch(state){
            case 1:
                return "#F19149";
            case 2:
                return "#E7464B";
            case 3:
                return "#F19149";
            case 4:
                return "#F19149";
            case 5:
                return "#666666";
            case -1:
                return "#999999";
            default:
                return "#999999";
        }
    }

    /**
     * Binds the annotated fields of the subclass actually being built, because `this` is the
     * concrete holder. That is why `NormalViewHodler` needs no bind call of its own.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder{

        public BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    static class FooterViewHodler extends BaseViewHolder {
        @BindView(R.id.tv_nodata)
        TextView tvNodata;
        @BindView(R.id.flv)
        FooterLoadingView flv;

        public FooterViewHodler(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    static class NormalViewHodler extends BaseViewHolder {
        @BindView(R.id.tv_companyName)
        TextView tvCompanyName;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_parts)
        TextView tvParts;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_ok)
        TextView tvOk;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        
        public NormalViewHodler(View view) {
            super(view);
            
        }
    }
    
    public BaseViewHolder createHolder(ViewGroup parent, int viewType){
        if(viewType==normalType) return new NormalViewHodler(inflater.inflate(R.layout.adapter_shop_order,parent,false));
        else return new FooterViewHodler(inflater.inflate(R.layout.view_list_footer,parent,false));
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        if(holder instanceof NormalViewHodler){
            NormalViewHodler hodler=(NormalViewHodler)holder;
            final ShopOrderItem order=items.get(position);

            hodler.tvCompanyName.setText(order.getSeller()!=null?order.getSeller().getName():"");
            hodler.tvDate.setText(order.getCreateTime());
            hodler.tvState.setText(stateText(order.getState()));
            hodler.tvState.setTextColor(Color.parseColor(stateColor(order.getState())));
            // Cancel is offered only in states 1 and 2. `INVISIBLE` instead of `GONE` keeps its
            // space in the row layout.
            hodler.tvCancel.setVisibility((order.getState()==1||order.getState()==2)?View.VISIBLE:View.INVISIBLE);

            // In state 2 with an empty remaining time, the order is marked cancelled (-1) in the
            // model. A full refresh is then posted to the main handler instead of being run now,
            // so the adapter is not changed while it is in the middle of binding. The rebind then
            // shows the cancelled label.
            if(order.getState()==2){ // 等待付款
                if(StringUtil.isEmpty(order.getDeadTimeLeft(0))){
                    order.setState(-1);
                    MainApplication.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
                }else if(order.getDeadTimeLeft(0).contains("天")){
                    hodler.tvOk.setText("立即付款");
                }else{
                    hodler.tvOk.setText("付款("+order.getDeadTimeLeft(0)+")");
                }
            }else if(order.getState()==4){
                hodler.tvOk.setText("确认收货");
            }
            // Evaluated after the possible switch to -1, so an expired order already has its
            // primary button hidden in this bind.
            hodler.tvOk.setVisibility((order.getState()==2||order.getState()==4)?View.VISIBLE:View.GONE);


            StringBuffer buffer=new StringBuffer();
            int allQuantity=0;
            float totalPrice=0;
            if(order.getItems()!=null){
                for(int i=0;i<order.getItems().size();i++){
                    ShopGood shopGood=order.getItems().get(i);
                    // Hidden items are left out of the text, the quantity and the amount alike.
                    if(shopGood.getHidden()==1) continue; // 隐藏不显示

                    allQuantity+=shopGood.getQuantity();
                    // For example, items priced 10.5×2 and 3×1 give 5 parts and 24.0. The sum is
                    // kept in a float.
                    totalPrice+=(shopGood.getPrice()*shopGood.getQuantity());
                    // Uses the item's `orgName` when present, otherwise its `sn`. The quantity is
                    // wrapped in a font tag so that `Html.fromHtml` draws it in a separate color.
                    if(buffer.length()>0){
                        buffer.append("、");
                    }
                    buffer.append((StringUtil.isEmpty(shopGood.getOrgName())?shopGood.getSn():shopGood.getOrgName())+
                            "<font color='#999999'>"+
                            " x"+shopGood.getQuantity()+
                            "</font>");
                }
            }

            hodler.tvParts.setText(Html.fromHtml(buffer.toString()));


            String toatlStr="共"+allQuantity+"个配件，合计金额\uffe5"+PriceFormatter.formatPrice(totalPrice);
            SpannableStringBuilder stringBuilder=new SpannableStringBuilder(toatlStr);
            AbsoluteSizeSpan sizeSpan=new AbsoluteSizeSpan(16,true);
            // The span starts right after the currency sign, so only the formatted amount is
            // enlarged to 16dip. The prefix text keeps the view's own size.
            int start=toatlStr.indexOf("\uffe5")+1;
            stringBuilder.setSpan(sizeSpan,start, toatlStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            hodler.tvTotal.setText(stringBuilder);


            hodler.tvCompanyName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skips the contact dialog when there is no seller.
                    if(order.getSeller()!=null) {
                        new StoreContactDialog(context, order.getSeller().getId(), order.getSeller().getName()).show();
                    }
                }
            });
            hodler.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCancel(order);
                }
            });
            hodler.tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onPrimaryAction(order);
                }
            });
            // Tapping anywhere on the card opens the order detail screen, passing the order id
            // under the "id" extra.
            hodler.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context,OrderDetailActivity.class);
                    intent.putExtra("id",order.getId());
                    context.startActivity(intent);
                }
            });
        }else{
            // The footer switches between loading and no-data purely from the `noData` flag. It is
            // rebound whenever `setNoData` refreshes the list.
            FooterViewHodler hodler=(FooterViewHodler)holder;
            hodler.flv.setVisibility(noData? View.GONE: View.VISIBLE);
            hodler.tvNodata.setVisibility(noData? View.VISIBLE: View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        BaseViewHolder baseViewHolder=(BaseViewHolder)holder;
        bindViewHolder(baseViewHolder,pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseViewHolder baseViewHolder=createHolder(viewGroup,i);
        return baseViewHolder;
    }

    /**
     * Implemented by the screen that owns the list. The primary action means pay in state 2 and
     * confirm receipt in state 4, the only states where that button is shown.
     */
    public interface OrderActionListener{
        void onPrimaryAction(ShopOrderItem order);
        void onCancel(ShopOrderItem order);
    }
}
