/*
 * Shows one quotation line, made of a quality category, a unit price and a description, with a
 * tick the user can toggle. The selection lives in the QuotationItemItem's selected flag, so a
 * toggle writes to the shared object and then sends a CartChangedEvent. A null quotation leaves
 * all texts blank and ignores taps, and hideSelected both hides the tick and blocks toggling.
 */
package com.velnerel.autoparts.enquiry.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.QuotationItemItem;
import com.velnerel.autoparts.enquiry.event.CartChangedEvent;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.TextSpanUtils;
import org.greenrobot.eventbus.EventBus;

public class ItemQuotationView extends FrameLayout {
    @BindView(R.id.tv_pinzhi) TextView tvPinzhi;
    @BindView(R.id.tv_price) TextView tvPrice;
    @BindView(R.id.tv_des) TextView tvDes;
    @BindView(R.id.iv_select) ImageView ivSelect;

    QuotationItemItem quotation;

    public ItemQuotationView(@NonNull Context context, QuotationItemItem quotation) {
        super(context);
        this.quotation = quotation;
        inflate(context, R.layout.view_qutation_detail_item, this);
        ButterKnife.bind(this);

        if (quotation == null) {
            tvPinzhi.setText("");
            tvPrice.setText("");
            tvDes.setText("");
            return;
        }

        ivSelect.setImageResource(quotation.selected ? R.mipmap.icon_select_selected : R.mipmap.icon_select_normal);
        ivSelect.setVisibility(quotation.hideSelected ? GONE : VISIBLE);
        tvPinzhi.setText(quotation.getCategory());
        // The span greys characters 0 to 3, which is the label "单价：", and leaves the amount in the
        // default color, as in "单价：￥12.50".
        tvPrice.setText(TextSpanUtils.colorSpan("单价：￥" + PriceFormatter.formatPrice(quotation.getPrice()), context.getResources().getColor(R.color.text_gray), 0, 3));

        // The description is the channel, then "(N天)" when days is above 0, then "；", then the
        // assurance prefixed with "质保" unless it contains "无质保", then the memo. For example,
        // channel "A", 3 days, assurance "1年" and no memo give "A(3天)；质保1年；".
        StringBuilder sb = new StringBuilder();
        sb.append(quotation.getChannel());

        if (quotation.getDays() > 0) sb.append("(" + quotation.getDays() + "天)");
        sb.append("；");

        if (!StringUtil.isEmpty(quotation.getAssurance())) {
            sb.append((quotation.getAssurance().indexOf("无质保") != -1 ? "" : "质保") + quotation.getAssurance() + "；");
        }

        if (!StringUtil.isEmpty(quotation.getMemo())) {
            sb.append(quotation.getMemo());
        }

        // One trailing separator is removed, so the example above ends as "A(3天)；质保1年".
        tvDes.setText(sb.toString().endsWith("；") ?
                sb.substring(0, sb.length() - 1) :
                sb.toString()
        );
    }

    @OnClick(R.id.ll_root)
    public void onViewClicked() {
        if (quotation == null || quotation.hideSelected) return;
        quotation.selected = !quotation.selected;
        ivSelect.setImageResource(quotation.selected ? R.mipmap.icon_select_selected : R.mipmap.icon_select_normal);
        // The event is sent only after both the flag and the icon have changed.
        EventBus.getDefault().post(new CartChangedEvent());
    }
}
