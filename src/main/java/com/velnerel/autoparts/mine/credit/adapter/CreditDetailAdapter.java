/*
 * Drives a two-kind RecyclerView list: row 0 is a header summarising one CreditInfo, and every
 * later row is one BillMXItem from the list given to setBills. getItemViewType picks the row kind
 * by position, and createHolder inflates the matching layout. bindHolder then fills the header
 * with the amounts, the state, up to two pending bills and an image viewer, or fills a normal row
 * with one transaction. The header's empty-state view and the last row's rounded background both
 * read the same bills field, so setBills must go through notifyDataSetChanged for the two to stay
 * in step.
 */
package com.velnerel.autoparts.mine.credit.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.BillDetailItem;
import com.velnerel.autoparts.api.entity.BillMXItem;
import com.velnerel.autoparts.api.entity.CreditInfo;
import com.velnerel.autoparts.mine.credit.BillDetailActivity;
import com.velnerel.autoparts.mine.credit.CreditActivity;
import com.velnerel.autoparts.pic.browser.BrowserLoaderConfig;
import com.velnerel.autoparts.pic.browser.BrowserSaveOption;
import com.velnerel.autoparts.pic.browser.BrowserShareOption;
import com.velnerel.autoparts.pic.browser.ImagePreviewer;
import com.velnerel.autoparts.trade.OrderDetailActivity;
import com.velnerel.autoparts.trade.PayActivity;
import com.velnerel.autoparts.trade.ShopReturnDetailActivity;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.widget.PieChartView;
import com.velnerel.xhero.util.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

public class CreditDetailAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes returned by getItemViewType and compared in createHolder; only the head
     * value is tested, so any other code gets a normal row.
     */
    public static int TYPE_HEAD = 1;
    public static int TYPE_NORMAL = 0;
    /**
     * Null until setBills is called; every reader treats null the same as an empty list.
     */
    List<BillMXItem> bills;
    Context context;
    LayoutInflater inflater;
    CreditInfo creditInfo;
    /**
     * Built once in the constructor and reused by every click on the header's tvSee view.
     */
    ImagePreviewer imageSelector;


    /**
     * The context must be a CreditActivity, because the cast for ImagePreviewer.with throws
     * ClassCastException for any other Context.
     */
    public CreditDetailAdapter(Context context, CreditInfo creditInfo) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.creditInfo = creditInfo;
        imageSelector = ImagePreviewer.with((CreditActivity) this.context, new BrowserLoaderConfig())
                .setSaveOption(new BrowserSaveOption())
                .setShareOption(new BrowserShareOption());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return createHolder(viewGroup, type);
    }

    /**
     * Any type other than TYPE_HEAD falls through to the normal layout, so unknown codes never
     * return null.
     */
    public BaseViewHolder createHolder(ViewGroup viewGroup, int type) {
        if (type == TYPE_HEAD)
            return new HeadViewHolder(inflater.inflate(R.layout.adapter_credit_detail_head, viewGroup, false));
        else
            return new NormalViewHolder(inflater.inflate(R.layout.adapter_credit_detail_normal, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((BaseViewHolder) viewHolder, position);
    }

    public void bindHolder(BaseViewHolder holder0, int position) {
        // Dispatches on the holder's class rather than on position; normal holders are only ever
        // created for positions after 0, which keeps the two in step.
        if (holder0 instanceof HeadViewHolder) {
            HeadViewHolder holder = (HeadViewHolder) holder0;
            holder.tvMoneyLeft.setText("￥" + PriceFormatter.format(creditInfo.getCredit().getCreditAmount()));
            holder.tvMoneyTotal.setText("￥" + PriceFormatter.format(creditInfo.getCredit().getCreditAmountLimit()));
            // Used credit is derived as limit minus remaining, e.g. a limit of 1000 with 300 left
            // shows 700.
            holder.tvMoneyUsed.setText("￥" + PriceFormatter.format(creditInfo.getCredit().getCreditAmountLimit() - creditInfo.getCredit().getCreditAmount()));
            // The arc covers the used share of the limit: with 300 left of 1000 it is 360 − 0.3 ×
            // 360 = 252 degrees. Multiplying by 1f first keeps the quotient fractional even when
            // the amounts are integers.
            holder.pcv.setSweepAngle(360 - creditInfo.getCredit().getCreditAmount() * 1f / creditInfo.getCredit().getCreditAmountLimit() * 360);
            // Only state 2 counts as normal; every other state value shows the frozen text and
            // icon, and the line after applies the same test to the icon.
            holder.tvState.setText(creditInfo.getCredit().getState() == 2 ? "正常" : "冻结");
            holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources()
                    .getDrawable(creditInfo.getCredit().getState() == 2 ? R.mipmap.icon_guazhang_normal : R.mipmap.icon_guazhang_frozen), null, null);
            holder.tvTotal.setText("消费总额：￥" + PriceFormatter.format(creditInfo.getCurBillTotalMoney()));
            // Both pending-bill blocks are hidden first and only re-shown below when enough bills
            // exist, so re-binding after a refresh with fewer bills leaves no stale block visible.
            holder.llWait.setVisibility(View.GONE);
            holder.llDaihuan2.setVisibility(View.GONE);
            // The list must be non-null. Only its first two entries are ever shown, and any
            // further ones are ignored.
            List<BillDetailItem> waitBillList = creditInfo.getWaitBillList();
            if (waitBillList.size() > 0) {
                holder.llWait.setVisibility(View.VISIBLE);
                final BillDetailItem bill = waitBillList.get(0);
                holder.tvDaihuanTitle.setText(bill.getYear() + "年" + bill.getMoth() + "月账单");
                holder.tvDaihuanDate.setText("还款日：" + bill.getHKDate());
                // Remaining repayment is the bill amount minus what has already been returned
                // against it.
                holder.tvDaihuanMoney.setText("剩余还款：￥" + PriceFormatter.format(bill.getAmount() - bill.getReturnAmount()));
                // The tvDaihuanYunqi label shows only for bill state 4.
                holder.tvDaihuanYunqi.setVisibility(bill.getState() == 4 ? View.VISIBLE : View.GONE);
                holder.tvDaihuanDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, BillDetailActivity.class);
                        intent.putExtra("item", bill);
                        context.startActivity(intent);
                    }
                });
                // needCheck() decides both the button label and, at click time, whether the button
                // opens the bill detail screen or the payment flow.
                holder.tvDaihuanOk.setText(bill.needCheck() ? "立即对账" : "立即还款");
                holder.tvDaihuanOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bill.needCheck()) {
                            Intent intent = new Intent(context, BillDetailActivity.class);
                            intent.putExtra("item", bill);
                            context.startActivity(intent);
                        } else {
                            // this mall settles repayments offline
                            if ("peiduo".equals(AppConfig.mall.getCode())) {
                                // The toast replaces the payment screen entirely; the return keeps
                                // PayActivity from opening.
                                ToastUtil2.show("请联系商城客服，线下完成还款");
                                return;
                            }
                            Intent intentbb = new Intent(context, PayActivity.class);
                            intentbb.putExtra("item", bill);
                            context.startActivity(intentbb);
                        }
                    }
                });
            }
            // The second pending bill mirrors the first, except that its title is overwritten by
            // the year/month text and its date comes from getRepayDeadline.
            if (waitBillList.size() > 1) {
                holder.llDaihuan2.setVisibility(View.VISIBLE);
                final BillDetailItem bill = waitBillList.get(1);
                holder.tvDaihuan2Title.setText(bill.getBillspan());
                holder.tvDaihuan2Title.setText(bill.getYear() + "年" + bill.getMoth() + "月账单");
                // Keeps the text before the first space and drops its first five characters. A
                // deadline without a space keeps the whole string, and one shorter than five
                // characters throws StringIndexOutOfBoundsException.
                holder.tvDaihuan2Date.setText("还款日：" + bill.getRepayDeadline().split(" ")[0].substring(5));
                holder.tvDaihuan2Money.setText("剩余还款：￥" + PriceFormatter.format(bill.getAmount() - bill.getReturnAmount()));
                holder.tvDaihuan2Yunqi.setVisibility(bill.getState() == 4 ? View.VISIBLE : View.GONE);
                holder.tvDaihuan2Detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, BillDetailActivity.class);
                        intent.putExtra("item", bill);
                        context.startActivity(intent);
                    }
                });
                holder.tvDaihuan2Ok.setText(bill.needCheck() ? "立即对账" : "立即还款");
                holder.tvDaihuan2Ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bill.needCheck()) {
                            Intent intent = new Intent(context, BillDetailActivity.class);
                            intent.putExtra("item", bill);
                            context.startActivity(intent);
                        } else {
                            if ("peiduo".equals(AppConfig.mall.getCode())) {
                                ToastUtil2.show("请联系商城客服，线下完成还款");
                                return;
                            }
                            Intent intentbb = new Intent(context, PayActivity.class);
                            intentbb.putExtra("item", bill);
                            context.startActivity(intentbb);
                        }
                    }
                });
            }
            holder.tvSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image list must be non-null. An empty list makes the click do nothing,
                    // and any failure while parsing the URLs or opening the viewer is printed and
                    // swallowed.
                    List<String> images = creditInfo.getCredit().getImages();
                    if (images.size() == 0)
                        return;
                    try {
                        List<Uri> list = new ArrayList<>();
                        for (String url : images) {
                            list.add(Uri.parse(url));
                        }
                        // The viewer opens on the first image.
                        imageSelector.show(list, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
            // The header carries the empty-state text for the detail list, so it depends on bills
            // even though it never shows a bill itself.
            holder.tvEmpty.setVisibility(bills == null || bills.size() == 0 ? View.VISIBLE : View.GONE);
            // With no rows the title block is rounded on every corner; with rows it is rounded
            // only on top, and the last normal row supplies the rounded bottom.
            holder.llDetailTitle.setBackgroundResource(bills == null || bills.size() == 0 ? R.drawable.bg_white_oval_5 : R.drawable.bg_white_oval_top5);
        } else {
            NormalViewHolder holder = (NormalViewHolder) holder0;
            // Offset by one because position 0 is the header, so the first bill sits at adapter
            // position 1.
            final BillMXItem item = bills.get(position - 1);
            // Only the two trade types also handled by the click listener below get the trade
            // number appended after the type.
            if ("订单".equals(item.getTradeType()) || "售后".equals(item.getTradeType()))
                holder.tvTip.setText(item.getTradeType() + "：" + item.getTradeSn());
            else
                holder.tvTip.setText(item.getTradeType());
            holder.tvDate.setText(item.getTime());
            // The amount arrives as text. A non-numeric value throws NumberFormatException during
            // binding.
            float amount = Float.valueOf(item.getAmount());
            // Positive amounts are shown plainly in dark grey. Zero or negative amounts get a
            // leading minus and orange text, with the sign stripped before formatting, e.g.
            // "-12.5" is shown as "-￥" followed by the formatted 12.5.
            if (amount > 0) {
                holder.tvMoney.setText("￥" + PriceFormatter.format(amount));
                holder.tvMoney.setTextColor(Color.parseColor("#333333"));
            } else {
                holder.tvMoney.setText("-￥" + PriceFormatter.format(-amount));
                holder.tvMoney.setTextColor(Color.parseColor("#F19149"));
            }
            // Only the final row gets rounded bottom corners. With three bills, getItemCount() is
            // 4, so the row at position 3 is rounded.
            holder.rlRoot.setBackgroundResource(position == getItemCount() - 1 ? R.drawable.bg_white_oval_bottom5 : R.drawable.bg_white);
            holder.rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows of any other trade type keep the listener but do nothing when tapped.
                    if ("订单".equals(item.getTradeType())) {
                        Intent intent = new Intent(context, OrderDetailActivity.class);
                        intent.putExtra("id", item.getTradeId());
                        context.startActivity(intent);
                    } else if ("售后".equals(item.getTradeType())) {
                        Intent intent = new Intent(context, ShopReturnDetailActivity.class);
                        intent.putExtra("id", item.getTradeId());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }


    /**
     * Stores the caller's list reference. notifyDataSetChanged rebinds the header as well, which
     * refreshes its empty-state text and title background.
     */
    public void setBills(List<BillMXItem> bills) {
        this.bills = bills;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // There is always one row for the header, so a null or empty bill list still yields a
        // count of 1.
        return bills == null ? 1 : bills.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return TYPE_HEAD;
        else
            return TYPE_NORMAL;
    }

    /**
     * Binding the views in the shared constructor fills every annotated field of the subclasses
     * before any bind call reads them, so subclasses only need to pass the view up.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Every field must exist in adapter_credit_detail_head, because binding fails when a required
     * id is absent.
     */
    static class HeadViewHolder extends BaseViewHolder {
        @BindView(R.id.pcv)
        PieChartView pcv;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.fl_pcv)
        FrameLayout flPcv;
        @BindView(R.id.tv_see)
        TextView tvSee;
        @BindView(R.id.tip)
        TextView tip;
        @BindView(R.id.tv_money_left)
        TextView tvMoneyLeft;
        @BindView(R.id.tv_money_total)
        TextView tvMoneyTotal;
        @BindView(R.id.tv_money_used)
        TextView tvMoneyUsed;
        @BindView(R.id.tv_daihuan_title)
        TextView tvDaihuanTitle;
        @BindView(R.id.tv_daihuan_yunqi)
        TextView tvDaihuanYunqi;
        @BindView(R.id.tv_daihuan_detail)
        TextView tvDaihuanDetail;
        @BindView(R.id.tv_daihuan_date)
        TextView tvDaihuanDate;
        @BindView(R.id.tv_daihuan_money)
        TextView tvDaihuanMoney;
        @BindView(R.id.tv_daihuan_ok)
        TextView tvDaihuanOk;
        @BindView(R.id.ll_daihuan)
        LinearLayout llDaihuan;
        @BindView(R.id.tv_daihuan2_title)
        TextView tvDaihuan2Title;
        @BindView(R.id.tv_daihuan2_yunqi)
        TextView tvDaihuan2Yunqi;
        @BindView(R.id.tv_daihuan2_detail)
        TextView tvDaihuan2Detail;
        @BindView(R.id.tv_daihuan2_date)
        TextView tvDaihuan2Date;
        @BindView(R.id.tv_daihuan2_money)
        TextView tvDaihuan2Money;
        @BindView(R.id.tv_daihuan2_ok)
        TextView tvDaihuan2Ok;
        @BindView(R.id.ll_daihuan2)
        LinearLayout llDaihuan2;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.tv_empty)
        TextView tvEmpty;
        @BindView(R.id.ll_detail_title)
        LinearLayout llDetailTitle;
        @BindView(R.id.ll_wait)
        LinearLayout llWait;

        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Its four views must all exist in adapter_credit_detail_normal.
     */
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
