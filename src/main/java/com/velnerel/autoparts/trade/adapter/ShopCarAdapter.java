/*
 * Shows a shopping cart as one card per seller company, each holding a row view for every cart
 * item of that company. The cart list comes in through the constructor or `updateCompanies`, and
 * `bindViewHolder` fills a recycled card from it. A card shows the company's select-all state and,
 * for inquiry-based entries, an inquiry block with the expiry time. Item rows, the title's
 * select-all toggle and the delete icon all report through the single `GoodActionListener`, so the
 * owner decides how the cart changes and then hands back a new list.
 */
package com.velnerel.autoparts.trade.adapter;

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
import com.velnerel.autoparts.api.entity.SelectItem;
import com.velnerel.autoparts.api.entity.ShopCompany;
import com.velnerel.autoparts.api.entity.ShopGood;
import com.velnerel.autoparts.product.dialog.StoreContactDialog;
import com.velnerel.autoparts.trade.widget.GoodView;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered without a holder type parameter, so the overrides below take the base holder type and
 * cast it to `ViewHolder`.
 */
public class ShopCarAdapter extends RecyclerView.Adapter{

    private List<ShopCompany> companies;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Receives quantity, selection and delete events from every card and every item row in the
     * list.
     */
    private GoodView.GoodActionListener listener;


    public ShopCarAdapter(Context context, List<ShopCompany> companies, GoodView.GoodActionListener listener) {
        this.context=context;
        inflater=LayoutInflater.from(context);
        this.companies=companies;
        this.listener=listener;
    }

    /**
     * Replaces the list reference and redraws every card. The list object is kept as given, not
     * copied, so later edits the caller makes to it show up on the next bind.
     */
    public void updateCompanies(List<ShopCompany> companies){
        this.companies=companies;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty cart instead of throwing.
        if(companies==null) return 0;
        return companies.size();
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType){
        return new ViewHolder(inflater.inflate(R.layout.adapter_shopcar,parent,false));
    }
    
    /**
     * Ignores items whose `isValidate()` is false. For example, one valid checked item plus one
     * invalid unchecked item gives true. A null or empty item list also gives true.
     */
    private boolean isAllSelected(final ShopCompany company){
        if(company.getShoppingItems()!=null) {
            for (ShopGood shopGood : company.getShoppingItems()) {
                if(!shopGood.isValidate()) continue; // 失效的商品忽略
                if (!shopGood.isChecked()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Runs every time a recycled card is reused, so each view state set here must be set on both
     * branches. Otherwise a card would keep its visibility or text from the company it showed
     * before.
     */
    public void bindViewHolder(ViewHolder holder, int position) {
        final ShopCompany company=companies.get(position);

        // Writes into the model, not just the view. Once an inquiry entry has no time left, it
        // stays invalid on every later bind and in whatever else reads this company.
        if(!StringUtil.isEmpty(company.getInquirySn())&&StringUtil.isEmpty(company.getDeadTimeLeft())){
            company.validate=false; // 询价类型的过期处理
        }

        holder.tvCompanyName.setText(company.getCompanyName());

        // The tick icon follows the valid items only, as `isAllSelected` decides. For an invalid
        // company it is hidden just below anyway.
        holder.ivSelect.setImageResource(isAllSelected(company)? R.mipmap.icon_select_selected: R.mipmap.icon_select_normal);

        if(company.isValidate()){
            holder.ivSelect.setVisibility(View.VISIBLE);
        }else{
            holder.ivSelect.setVisibility(View.GONE);
        }

        holder.tvState.setVisibility(company.isValidate()? View.GONE: View.VISIBLE);
        holder.llRoot.setBackgroundResource(company.isValidate()? R.drawable.bg_white_oval_5 : R.drawable.bg_gray_oval_5);

        // A non-empty inquiry number switches on the inquiry header, the remaining-time text and
        // the bottom bar with province and invoice requirement.
        if(!StringUtil.isEmpty(company.getInquirySn())) {
            // 是询价类型
            holder.tvEnquiryNo.setVisibility(View.VISIBLE);
            holder.tvEnquiryNo.setText("询价编号："+company.getInquirySn());
            holder.tvDeaddate.setText(company.getDeadTimeLeft()+"后失效");
            holder.tvDeaddate.setVisibility(company.isValidate()? View.VISIBLE:View.GONE);
            holder.rlBottom.setVisibility(View.VISIBLE);
            holder.tvAddr.setText(company.getProvince());
            holder.tvInvoiceType.setText(company.getInvoiceRequirement());
        }else{
            holder.tvDeaddate.setVisibility(View.GONE);
            holder.tvEnquiryNo.setVisibility(View.GONE);
            holder.rlBottom.setVisibility(View.GONE);
        }

        // The delete icon appears only on invalid cards. Tapping it asks the listener to remove
        // every item id of the company, including any that were still valid. Nothing is sent when
        // the item list is null.
        holder.ivDel.setVisibility(company.isValidate()? View.GONE:View.VISIBLE);
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(company.getShoppingItems()!=null){
                    List<Integer> ids=new ArrayList<>();
                    for(ShopGood shopGood:company.getShoppingItems()){
                        ids.add(shopGood.getId());
                    }
                    listener.onDeleteRequested(ids);
                }
            }
        });

        // Clears the rows left over from the card's previous company before adding this company's
        // rows. Without it, rows would pile up on each rebind.
        holder.llContainer.removeAllViews();
        GoodView good;
        if(company.getShoppingItems()!=null){
            for(ShopGood shopGood:company.getShoppingItems()){
                // Each row learns whether its company is valid and forwards its quantity,
                // selection and delete events unchanged to the adapter's listener.
                good=new GoodView(context, company.isValidate(), shopGood, new GoodView.GoodActionListener() {
                    @Override
                    public void onQuantityChanged(int position, int quantity) {
                        listener.onQuantityChanged(position,quantity);
                    }

                    @Override
                    public void onSelectionChanged(List<SelectItem> items) {
                        listener.onSelectionChanged(items);
                    }

                    @Override
                    public void onDeleteRequested(List<Integer> ids) {
                        listener.onDeleteRequested(ids);
                    }
                });
                holder.llContainer.addView(good);
            }
        }
        // Tapping the title toggles the whole company. If every valid item is checked, all items,
        // invalid ones included, are sent as unchecked; otherwise all are sent as checked. The
        // adapter changes no state itself and relies on the listener to apply it.
        holder.llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!company.isValidate()) return; // 失效状态不可操作
                List<SelectItem> items=new ArrayList<>();
                boolean selectedAll=isAllSelected(company);
                if(company.getShoppingItems()!=null){
                    for(ShopGood shopGood:company.getShoppingItems()){
                        items.add(new SelectItem(shopGood.getId(),!selectedAll));
                    }
                }
                listener.onSelectionChanged(items);
            }
        });
        holder.tvCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the seller's contact dialog for this company. This works for invalid cards
                // too.
                new StoreContactDialog(context, company.getCompanyId(), company.getCompanyName()).show();
            }
        });
        RecyclerView.LayoutParams params=(RecyclerView.LayoutParams)holder.llRoot.getLayoutParams();
        // The 10dp top gap (converted to pixels) goes only on position 0. The margin is reset to 0
        // for every other position because recycled cards keep their old layout params.
        params.topMargin=position==0? DensityUtil.dip2px(context,10.0F):0; // 只第一个有顶部间距
        holder.llRoot.setLayoutParams(params);
    }

    /**
     * Holds the views of one company card. Its fields are looked up from the inflated layout when
     * it is constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_companyName)
        TextView tvCompanyName;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_enquiryNo)
        TextView tvEnquiryNo;
        @BindView(R.id.iv_del)
        ImageView ivDel;
        @BindView(R.id.tv_deaddate)
        TextView tvDeaddate;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.v_dash)
        View vDash;
        @BindView(R.id.tv_invoiceType)
        TextView tvInvoiceType;
        @BindView(R.id.tv_addr)
        TextView tvAddr;
        @BindView(R.id.rl_bottom)
        RelativeLayout rlBottom;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;


        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindViewHolder((ViewHolder)holder,i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup,i);
    }
}
