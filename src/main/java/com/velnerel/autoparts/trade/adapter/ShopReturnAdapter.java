/*
 * Feeds a RecyclerView with after-sale return requests: one row per ShopReturnItem, followed by a
 * single footer row. getItemCount and getItemViewType put the footer at index items.size().
 * createHolder inflates the matching layout, and bindHolder fills a row from the item and its
 * ordered good, or updates the footer from the no-more-data flag. The list is held by reference, so
 * the caller changes it and then notifies the adapter, while setNoMoreData changes the flag and
 * rebinds everything. Row clicks open a store contact dialog, hand the item to the OnCancelListener,
 * or start ShopReturnDetailActivity.
 */
package com.velnerel.autoparts.trade.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.ShopGood;
import com.velnerel.autoparts.api.entity.ShopReturnItem;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.product.dialog.StoreContactDialog;
import com.velnerel.autoparts.trade.ShopReturnDetailActivity;
import com.velnerel.autoparts.widget.FooterLoadingView;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.image.ImageLoader;

import java.util.List;

public class ShopReturnAdapter extends RecyclerView.Adapter<ShopReturnAdapter.ShopReturnViewHolder> {
    public static int normalViewType = 0;
    public static int footerViewType = 1;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Read only by the footer branch of bindHolder and changed through setNoMoreData.
     */
    private boolean noMoreData;
    /**
     * The same list object the caller passed in. It may be null, and then only the footer row
     * exists.
     */
    private List<ShopReturnItem> items;

    /**
     * Receives the item when a row's cancel text is tapped; the adapter itself never removes or
     * changes the item.
     */
    private OnCancelListener cancelListener;


    public interface OnCancelListener {
        void onCancel(ShopReturnItem shopReturnItem);
    }


    public ShopReturnAdapter(Context context, List<ShopReturnItem> items, OnCancelListener cancelListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.cancelListener=cancelListener;
    }

    /**
     * Maps a state code to the short status label in the row header. Codes 1 and 2 each have their
     * own label, 3 and 4 share one, and every other code, including -1, falls to the default.
     */
    private String getStateLabel(int state) {
        String label;
        switch (state) {
            case 1:
                label = "待处理";
                break;
            case 2:
                label = "处理中";
                break;
            case 3:
            case 4:
                label = "已完成";
                break;
            default:
                label = "已取消";
        }
        return label;
    }

    /**
     * Builds the longer progress line under the goods. Unlike getStateLabel, it gives -1 its own
     * text, and for states 3 and 4 it appends the refunded amount formatted by
     * PriceFormatter.formatAmount.
     */
    private String getStateDescription(ShopReturnItem item) {
        String description;

        switch (item.getState()) {
            case -1:
                description = "已主动取消售后";
                break;
            case 1:
                description = "等待商家处理";
                break;
            case 2:
                description = "商家正在处理中";
                break;
            case 3:
            case 4:
                description = "商家处理完成（退款：￥" + PriceFormatter.formatAmount(item.getAmountReturn()) + "）";
                break;
            default:
                description = "已取消";
        }
        return description;
    }

    @Override
    public void onBindViewHolder(ShopReturnViewHolder holder, int i) {
        bindHolder(holder, i);
    }

    @Override
    public ShopReturnViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createHolder(parent, i);
    }


    /**
     * Holders are recycled, so every text, visibility, colour and listener is set on each call,
     * whichever way the data goes; otherwise a row would keep what an earlier item left on it.
     */
    public void bindHolder(ShopReturnViewHolder holder, int position) {
        if (holder instanceof NormalViewHodler) {
            NormalViewHodler viewHolder = (NormalViewHodler) holder;
            // Final so the click listeners below capture the item bound this time. The position is
            // always below items.size() here, because the footer takes that index.
            final ShopReturnItem item = items.get(position);
            viewHolder.tvNo.setText("售后单号：" + item.getSn());
            viewHolder.tvState.setText(getStateLabel(item.getState()));
            // States 1 and 2 are the open ones: they get the orange colour here and the visible
            // cancel text further down, and all other states are grey.
            viewHolder.tvState.setTextColor(Color.parseColor((item.getState() == 1 || item.getState() == 2) ? "#F19149" : "#666666"));
            if (item.getSeller() != null) {
                viewHolder.tvCompanyName.setVisibility(View.VISIBLE);
                viewHolder.tvCompanyName.setText(item.getSeller().getName());
            } else {
                // INVISIBLE keeps the name's space in the header, so the layout does not shift
                // when there is no seller.
                viewHolder.tvCompanyName.setVisibility(View.INVISIBLE);
            }


            viewHolder.tvCount.setText("申请数量：" + item.getQuantity());
            // getOrderItem must be non-null for normal rows, because every field read below comes
            // from it.
            ShopGood product = item.getOrderItem();
            ImageLoader.getImageLoader().displayImage(product.getFirstImage(), viewHolder.ivPic, R.mipmap.pic_error, R.mipmap.pic_error);
            // An empty part number shows as two dashes instead of a blank.
            viewHolder.tvOe.setText(StringUtil.isEmpty(product.getSn()) ? "--" : product.getSn());
            viewHolder.tvName.setText(product.getName());
            viewHolder.tvPinzhi.setText(product.getQuality());
            viewHolder.tvBrandName.setText(product.getBrandName());
            viewHolder.tvBrandName.setVisibility(StringUtil.isEmpty(product.getBrandName()) ? View.GONE : View.VISIBLE);

            // Each present attribute is appended as a segment ending in the full-width semicolon;
            // e.g. partFrom 1, province A, city B and channel X with 3 days give "货源地：AB；X：3天；".
            StringBuffer stringBuffer = new StringBuffer();
            if (item.getPartFrom() == 1) {
                stringBuffer.append("货源地：" + product.getProvince() + product.getCity() + "；");
            }
            if (!StringUtil.isEmpty(product.getChannel())) {
                // The day count is added only when it is positive, so a channel with 0 days ends
                // with just the separator.
                stringBuffer.append(product.getChannel()).append(product.getDays() > 0 ? "：" + product.getDays() + "天；" : "；");
            }
            if (!StringUtil.isEmpty(product.getAssurance())) {
                stringBuffer.append("质保：" + product.getAssurance() + "；");
            }
            if (!StringUtil.isEmpty(product.getCarModel())) {
                stringBuffer.append("适用车型：" + product.getCarModel() + "；");
            }
            if (!StringUtil.isEmpty(product.getOrigin())) {
                stringBuffer.append("产地：" + product.getOrigin() + "；");
            }
            if (!StringUtil.isEmpty(product.getMemo())) {
                stringBuffer.append(product.getMemo() + "；");
            }
            // Drops the final separator, so the example above becomes "货源地：AB；X：3天". With no
            // segments, the empty string is shown unchanged.
            viewHolder.tvDes.setText(stringBuffer.toString().endsWith("；") ? stringBuffer.substring(0, stringBuffer.length() - 1) : stringBuffer.toString());

            viewHolder.tvProcess.setText(getStateDescription(item));
            viewHolder.tvDate.setText(item.getCreateTime());

            viewHolder.tvCompanyName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getSeller() != null) {
                        // The seller is read again at click time, and the null check matches the
                        // case where the name was hidden.
                        new StoreContactDialog(context, item.getSeller().getId(), item.getSeller().getName()).show();
                    }
                }
            });

            viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Only passes the item on; refreshing the list after a cancel is left to the
                   // listener.
                   cancelListener.onCancel(item);
                }
            });
            // Cancel is offered only for states 1 and 2, the same test that picks the label
            // colour.
            viewHolder.tvCancel.setVisibility((item.getState() == 1 || item.getState() == 2) ? View.VISIBLE : View.INVISIBLE);

            viewHolder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ShopReturnDetailActivity.class);
                    // Only the return's id travels in the intent, under the key "id".
                    intent.putExtra("id", item.getId());
                    context.startActivity(intent);
                }
            });


        } else {
            final FooterViewHodler viewHolder = (FooterViewHodler) holder;
            viewHolder.flv.setVisibility(noMoreData ? View.GONE : View.VISIBLE);
            viewHolder.tvNodata.setVisibility(noMoreData ? View.VISIBLE : View.GONE);
        }
    }


    static class ShopReturnViewHolder extends RecyclerView.ViewHolder {
        public ShopReturnViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Any viewType other than normalViewType inflates the footer layout. Views are inflated with
     * attachToRoot false because RecyclerView attaches them itself.
     */
    public ShopReturnViewHolder createHolder(ViewGroup parent, int viewType) {
        ShopReturnViewHolder vh;
        if (viewType == normalViewType) {
            vh = new NormalViewHodler(inflater.inflate(R.layout.adapter_shop_return, parent, false));
        } else {
            vh = new FooterViewHodler(inflater.inflate(R.layout.view_list_footer, parent, false));
        }
        return vh;
    }


    /**
     * notifyDataSetChanged rebinds every row, not just the footer, so each change of the flag
     * costs a full rebind.
     */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer: 3 items give 4 positions, with 0 to 2 normal and 3 the
        // footer. A null list still gives the footer alone.
        return items == null ? 1 : items.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        int viewtype;
        // the last position holds the loading / no-data footer
        if (items == null || position==items.size()){
            viewtype = footerViewType;
        }else {
            viewtype = normalViewType;
        }
        return viewtype;
    }

    static class FooterViewHodler extends ShopReturnViewHolder {
        @BindView(R.id.tv_nodata)
        TextView tvNodata;
        @BindView(R.id.flv)
        FooterLoadingView flv;

        public FooterViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class NormalViewHodler extends ShopReturnViewHolder {
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_companyName)
        TextView tvCompanyName;

        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_oe)
        TextView tvOe;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_name)
        LinearLayout llName;
        @BindView(R.id.tv_brandName)
        TextView tvBrandName;
        @BindView(R.id.tv_pinzhi)
        TextView tvPinzhi;
        @BindView(R.id.ll_label)
        LinearLayout llLabel;
        @BindView(R.id.tv_des)
        TextView tvDes;

        @BindView(R.id.tv_process)
        TextView tvProcess;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        /**
         * Relies on the base constructor's bind call and binds nothing itself.
         */
        public NormalViewHodler(View itemView) {
            super(itemView);
        }
    }

}
