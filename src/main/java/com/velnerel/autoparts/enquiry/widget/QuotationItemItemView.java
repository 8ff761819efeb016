/*
 * Renders one quotation line and lets the user toggle whether it is selected. The constructor
 * compares the channel with the literal 缺货 to choose between a placeholder and the full row. The
 * full row shows the selection icon, title, price, quantity, and a description joined from several
 * fields. A tap flips the selected flag on the item object itself, so anyone holding that item
 * sees the change, and then a CartChangedEvent is built.
 */
package com.velnerel.autoparts.enquiry.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.QuotationItemItem;
import com.velnerel.autoparts.enquiry.event.CartChangedEvent;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.xhero.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class QuotationItemItemView extends RelativeLayout {
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_pinzhi)
    TextView tvPinzhi;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_noData)
    TextView tvNoData;

    /**
     * The same object the parent holds, and the selected flag is written here.
     */
    QuotationItemItem item;

    public QuotationItemItemView(@NonNull Context context, QuotationItemItem item) {
        super(context);
        inflate(context, R.layout.view_quotatiaon_item_item, this);
        ButterKnife.bind(this);
        this.item = item;
        // Rows for the 缺货 channel show only tvNoData, and none of the row fields are filled.
        if ("缺货".equals(item.getChannel())){
            llRoot.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }else{
            llRoot.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            ivSelect.setImageResource(item.selected ? R.mipmap.icon_select_selected : R.mipmap.icon_select_normal);
            ivSelect.setVisibility(item.hideSelected ? View.GONE : View.VISIBLE);

            tvPinzhi.setText(item.getOeNoQuotation() + " | "+item.getName());
            tvPrice.setText("￥" + PriceFormatter.format(item.getPrice()));
            tvCount.setText("x" + item.getQuantity());

            // Fields are joined with full-width semicolons. For example, category A, channel B, 3
            // days, assurance 1年 and no memo build A；B(3天)；质保1年；, and the trailing separator is
            // cut below, leaving A；B(3天)；质保1年.
            StringBuilder sb = new StringBuilder();
            sb.append(item.getCategory()+"；");
            sb.append(item.getChannel());
            if (item.getDays() > 0){
                sb.append("("+item.getDays()+"天)");
            }
            sb.append("；");
            if (!StringUtil.isEmpty(item.getAssurance())){
                // The 质保 prefix is added only when the assurance text does not contain 无质保. Either
                // way, the assurance text itself follows.
                sb.append(item.getAssurance().indexOf("无质保") != -1 ? "" : "质保");
                sb.append(item.getAssurance() + "；");
            }
            if (!StringUtil.isEmpty(item.getMemo())){
                sb.append(item.getMemo());
            }
            // Only one trailing separator is removed, so a memo that ends in ； loses that
            // character too.
            if (sb.toString().endsWith("；")){
                tvDes.setText(sb.substring(0, sb.length()-1));
            }else{
                tvDes.setText(sb.toString());
            }
        }

    }

    @OnClick(R.id.ll_root)
    public void onViewClicked() {
        // Rows marked hideSelected never toggle or build an event.
        if (item.hideSelected)
            return;
        item.selected = !item.selected;
        ivSelect.setImageResource(item.selected ? R.mipmap.icon_select_selected : R.mipmap.icon_select_normal);

        // A CartChangedEvent, built with no arguments, is handed to EventBus.getDefault().post only after the
        // flag and icon have changed.
        EventBus.getDefault().post(new CartChangedEvent());
    }
}
