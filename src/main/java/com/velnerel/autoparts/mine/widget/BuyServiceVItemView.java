/*
 * Shows one service card with its payable price, an optional crossed-out list price, a quantity or
 * period, and a recommended badge. Tapping an unselected card asks BuyServiceActivity to clear all
 * selections, then selects this card and reports its service. Selecting a card builds and shows
 * its add-on rows, and toggling an add-on reports the same service again.
 */
package com.velnerel.autoparts.mine.widget;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Recommed;
import com.velnerel.autoparts.api.entity.Service;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.mine.BuyServiceActivity;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.util.TextSpanUtils;

public class BuyServiceVItemView extends LinearLayout implements BuyServiceRItemView.SelectionListener {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.ll_recommed)
    LinearLayout llRecommed;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.ll_root)
    RelativeLayout llRoot;
    @BindView(R.id.tv_money_old)
    TextView tvMoneyOld;
    @BindView(R.id.iv_recommend)
    ImageView ivRecommend;

    private Service service;
    /**
     * Starts false, and only updateSelected changes it.
     */
    private boolean selected;

    public BuyServiceVItemView(Context context, Service service) {
        super(context);
        this.service = service;
        init(context);
    }

    private void notifyActivity() {
        BuyServiceActivity activity = (BuyServiceActivity) getContext();
        activity.updatePrice(1, service);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_mine_buyservice_item_v, this);
        ButterKnife.bind(this);

        tvMoney.getPaint().setFakeBoldText(true);
        // The size span covers index 0 to 1, which is only the "￥" sign, at 14sp converted to
        // pixels.
        tvMoney.setText(TextSpanUtils.sizeSpan("￥" + PriceFormatter.formatPrice(service.getPayPrice()), DensityUtil.spToPx(getContext(), 14.0F), 0, 1));
        // The old price is shown struck through only when a discount exists and is below the list
        // price. For example, discount 80 with price 100 shows "￥100" crossed out.
        if (service.getDiscountPrice() > 0 && service.getDiscountPrice() < service.getPrice()) {
            tvMoneyOld.setVisibility(View.VISIBLE);
            tvMoneyOld.setText("￥" + PriceFormatter.formatPrice(service.getPrice()));
            tvMoneyOld.getPaint().setFlags(tvMoneyOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        tvUnit.getPaint().setFakeBoldText(true);
        // Unit 1 counts uses, so count 5 shows "5次". Any other unit shows "包" followed by the unit
        // text.
        tvUnit.setText(1 == service.getUnit() ? service.getCount() + "次" : "包" + service.getUnitStr());
        tvDes.setText(service.getDescription());
        ivRecommend.setVisibility(service.isRecommend() ? View.VISIBLE : View.GONE);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a card that is already selected does nothing. Clearing runs before
                // selecting so the previous card is reset first.
                if (!selected) {
                    ((BuyServiceActivity)getContext()).needsTitleBarOffset();
                    updateSelected(!selected);
                    notifyActivity();
                }
            }
        });
    }

    public void updateSelected(boolean selected) {
        // Returning early on an unchanged state stops repeated calls from rebuilding or
        // re-clearing the add-on rows.
        if (this.selected == selected) {
            return;
        }

        this.selected = selected;

        if (this.selected) {
            // Add-on rows are built only on the first selection and then reused, so their Recommed
            // flags carry over.
            if (llRecommed.getChildCount() == 0) {
                if (service.getAttachment() != null) {
                    for (int i = 0; i < service.getAttachment().size(); i++) {
                        Recommed recommed = service.getAttachment().get(i);
                        BuyServiceRItemView view = new BuyServiceRItemView(getContext(), recommed, this);
                        llRecommed.addView(view);
                    }
                }
            }
        } else {
            // Deselecting the card also deselects every add-on. The rows stay attached and are
            // only hidden.
            for (int i = 0; i < llRecommed.getChildCount(); i++) {
                BuyServiceRItemView view = (BuyServiceRItemView) llRecommed.getChildAt(i);
                view.updateSelected(false);
            }
        }

        llItem.setBackgroundResource(this.selected ? R.drawable.bg_buyservice_item_selected : R.drawable.bg_buyservice_item_normal);
        llRecommed.setVisibility(this.selected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSelectionChanged() {
        notifyActivity();
    }
}
