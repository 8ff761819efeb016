/*
 * Renders a flat list of ServiceBuyItem rows in a RecyclerView, where each row is either a title
 * for a service type or one purchasable service under it. Both kinds share one inflated layout,
 * and onBindViewHolder shows one section and hides the other depending on isTitle. Content rows
 * compute a unit label from the type id and show the pay price, an optional struck-through
 * original price and a badge. Tapping buy stores the tapped position, redraws every row and then
 * hands the row's Service to the OnBuyListener given at construction.
 */
package com.velnerel.autoparts.mine.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.velnerel.autoparts.api.entity.Service;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.mine.model.ServiceBuyItem;
import com.velnerel.xhero.util.DensityUtil;

import java.util.List;

/**
 * Des:所有服务购买适配器
 */

public class ServiceBuyAdapter extends RecyclerView.Adapter<ServiceBuyAdapter.ViewHodler>{
    private Context context;
    /**
     * Stored as passed in, so getItemCount and onBindViewHolder always read the list's current
     * contents.
     */
    private List<ServiceBuyItem> items;
    private OnBuyListener listener;
    private LayoutInflater inflater;

    private int selectedPosition=-1;

    public ServiceBuyAdapter(Context context, List<ServiceBuyItem> items,OnBuyListener listener) {
        this.context = context;
        this.items = items;
        this.listener=listener;
        inflater= LayoutInflater.from(context);
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHodler(inflater.inflate(R.layout.adapter_servicebuy_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, final int position) {
        final ServiceBuyItem item=items.get(position);
        // Both sections are set on every bind because a recycled holder may last have shown the
        // other kind of row.
        holder.llTitle.setVisibility(item.isTitle?View.VISIBLE:View.GONE);
        holder.rlContent.setVisibility(item.isTitle?View.GONE:View.VISIBLE);
        if (item.isTitle){
            holder.tvTitle.setText(item.serviceType.getServiceTypeName());
            // Tips are joined with no separator, so ["a","b"] shows as "ab".
            StringBuffer sb=new StringBuffer();
            for (String tip:item.serviceType.getTips()){
                sb.append(tip);
            }
            holder.tvTip.setText(sb.toString());
        }else{
            //处理推荐
            if (item.service.isSpecial()){
                // Special wins over recommend, and every branch sets visibility so a recycled
                // badge never lingers.
                holder.tvState.setVisibility(View.VISIBLE);
                holder.tvState.setText("新人专享");
            }else if (item.service.isRecommend()){
                holder.tvState.setVisibility(View.VISIBLE);
                holder.tvState.setText("推荐");
            }else {
                holder.tvState.setVisibility(View.GONE);
            }

            //处理单位
            String unit= item.service.getUnitStr();
            // The unit from getUnitStr is replaced per type id: type 1 with count 5 gives "5次",
            // type 2 drops "Vin解析" from the name, and types 3 and 13 drop "品牌：" from the
            // description.
            if (item.serviceType.getTypeId()==1){
                unit=item.service.getCount()+"次";
            }else if (item.serviceType.getTypeId()==2){
                unit=item.service.getName().replace("Vin解析","");
            }else if (item.serviceType.getTypeId()==3||item.serviceType.getTypeId()==13){
                unit=item.service.getDescription().replace("品牌：","");
            }
            //设置数据
            holder.tvMoney.setText(PriceFormatter.formatPrice(item.service.getPayPrice()));
            holder.tvUnit.setText(" / "+unit);

            // The original price appears only when the discount is positive and below the list
            // price: discount 80 with price 100 shows it, while discount 0 or 120 hides it.
            if (item.service.getDiscountPrice()>0&&item.service.getDiscountPrice()<item.service.getPrice()){
                // setFlags adds strike-through to the paint's existing flag set.
                holder.tvOrgPrice.getPaint().setFlags(holder.tvOrgPrice.getPaint().getFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tvOrgPrice.setVisibility(View.VISIBLE);
                holder.tvOrgPrice.setText("(原价:￥"+PriceFormatter.formatPrice(item.service.getPrice())+")");
            }else{
                holder.tvOrgPrice.setVisibility(View.GONE);
            }

            if (item.serviceType.getTypeId()==2){
                holder.tvDes.setVisibility(View.VISIBLE);
                holder.tvDes.setText(item.service.getDescription());
            }else{
                holder.tvDes.setVisibility(View.GONE);
            }

            // The divider is hidden under the row marked isLast.
            holder.vLine.setVisibility(item.isLast?View.GONE:View.VISIBLE);

            // A new listener is set on each bind, capturing this bind's position and item.
            holder.tvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition=position;
                    notifyDataSetChanged();
                    // Runs after notifyDataSetChanged, and the listener must be non-null because
                    // the constructor does not check it.
                    listener.onBuy(item.service);
                }
            });
        }

        // Applies to title and content rows alike: only the final adapter position gets a 10dp
        // bottom margin, and every other row is reset to 0 because holders are reused.
        RecyclerView.LayoutParams params= (RecyclerView.LayoutParams) holder.llRoot.getLayoutParams();
        params.bottomMargin=position==getItemCount()-1? DensityUtil.dpToPx(context,10):0;
        holder.llRoot.setLayoutParams(params);

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items==null?0:items.size();
    }

    /**
     * One holder carries both the title and the content views, and its fields are filled by
     * ButterKnife.bind.
     */
    static class ViewHodler extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.tv_buy)
        TextView tvBuy;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.tv_orgPrice)
        TextView tvOrgPrice;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the Service of the row whose buy button was tapped.
     */
    public interface OnBuyListener{
        void onBuy(Service service);
    }
}
