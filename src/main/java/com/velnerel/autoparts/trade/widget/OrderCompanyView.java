/*
 * Builds the card for one seller's order from a ShopOrderItem: a header with the seller name, an
 * optional inquiry number and bottom bar, one OrderGoodView per good, and a coloured total. All
 * content is set once in the constructor. Goods are split between a visible container and a hidden
 * one that holds goods flagged hidden. After that only clicks change anything: one opens a contact
 * dialog for the seller, the other flips delVisible to show or hide the hidden-goods container.
 */
package com.velnerel.autoparts.trade.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.ShopGood;
import com.velnerel.autoparts.api.entity.ShopOrderItem;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.product.dialog.StoreContactDialog;

public class OrderCompanyView extends LinearLayout {


    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;

    @BindView(R.id.tv_state)
    TextView tvState;

    @BindView(R.id.tv_enquiryNo)
    TextView tvEnquiryNo;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;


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
    @BindView(R.id.tv_showDel)
    TextView tvShowDel;


    @BindView(R.id.ll_container_del)
    LinearLayout llContainerDel;
    @BindView(R.id.tv_total)
    TextView tvTotal;


    /**
     * Kept so the click handler can reach the seller after construction.
     */
    ShopOrderItem item;
    /**
     * False until the first tap on tv_showDel. Each tap flips it, and both the label and the
     * container's visibility are derived from the new value.
     */
    boolean delVisible;

    public OrderCompanyView(Context context, ShopOrderItem item) {
        super(context);
        inflate(context, R.layout.view_order_company, this);
        // Binding has to follow inflate, because it looks up children of this view. Any field
        // access before it would meet null fields.
        ButterKnife.bind(this);
        this.item = item;
        this.tvCompanyName.setText(item.getSeller() != null ? item.getSeller().getName() : "");
        // A partFrom of 2 shows the inquiry number and the bottom bar, filled with the seller's
        // province joined to the city and the invoice text. Any other value hides both.
        if (item.getPartFrom() == 2) {

            this.tvEnquiryNo.setVisibility(View.VISIBLE);
            this.rlBottom.setVisibility(View.VISIBLE);

            this.tvEnquiryNo.setText("询价编号：" + item.getInquirySn());
            this.tvAddr.setText(item.getSeller() != null ? item.getSeller().getProvince() + item.getSeller().getCity() : "");
            this.tvInvoiceType.setText(item.getInvoice());
        } else {
            this.tvEnquiryNo.setVisibility(View.GONE);
            this.rlBottom.setVisibility(View.GONE);

        }


        // Emptied first so that the container holds only this item's goods.
        llContainer.removeAllViews();
        if (item.getItems() != null) {
            for (ShopGood good : item.getItems()) {
                // Goods with hidden == 1 go into the hidden container and reveal the toggle label;
                // the toggle stays in its inflated state when there are none. Every other good
                // goes into the main container and alone gets orderNo set from the order's sn.
                if (good.getHidden() == 1) {//隐藏
                    tvShowDel.setVisibility(View.VISIBLE);
                    llContainerDel.addView(new OrderGoodView(getContext(), item, good));
                } else {
                    good.orderNo = item.getSn();
                    llContainer.addView(new OrderGoodView(getContext(), item, good));
                }

            }
        }

        // Worked example: a formatted price of "12.50" gives a 9-character string with ￥ at index
        // 3. The size span (22, in dp because of the true flag) covers 4..9, only the digits. The
        // red span covers 3..9, the symbol and the digits. The leading label keeps the TextView's
        // own style.
        String useWebAvePrice = "合计：￥" + PriceFormatter.format(item.getPrice());
        SpannableStringBuilder builder = new SpannableStringBuilder(useWebAvePrice);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(22, true);
        builder.setSpan(absoluteSizeSpan, useWebAvePrice.indexOf("￥") + 1, useWebAvePrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.red));
        builder.setSpan(span, useWebAvePrice.indexOf("￥"), useWebAvePrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.tvTotal.setText(builder);
    }


    @OnClick({R.id.tv_companyName, R.id.tv_showDel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_companyName:
                // The seller is null-checked here, so a tap with no seller does nothing instead of
                // opening the dialog.
                if (item.getSeller() != null) {
                    new StoreContactDialog(getContext(), item.getSeller().getId(), item.getSeller().getName()).show();
                }
                break;
            case R.id.tv_showDel:
                // The label text and the container visibility always follow the flipped flag, so
                // repeated taps alternate between the two states.
                delVisible = !delVisible;
                tvShowDel.setText(delVisible ? "隐藏已删除配件" : "显示已删除配件");
                llContainerDel.setVisibility(delVisible ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
