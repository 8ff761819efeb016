/*
 * Shows one service type as a vertical stack of service cards under a title row, and each card
 * handles its own selection. Clearing and selecting by id reach the cards by their position in
 * llRoot, where card i sits at child index i + 1.
 */
package com.velnerel.autoparts.mine.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Service;
import com.velnerel.autoparts.api.entity.ServiceType;
import com.velnerel.autoparts.mine.dialog.TipDialog;

public class BuyServiceVGroupView extends BuyServiceGroupView {
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_info)
    ImageView ivInfo;

    private ServiceType serviceType;

    public BuyServiceVGroupView(Context context, ServiceType serviceType) {
        super(context);
        this.serviceType = serviceType;
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_mine_buyservice_groupitem_v, this);
        ButterKnife.bind(this);

        // Unlike the horizontal group, this view reads the type without a null check, so the type
        // must not be null.
        tvTitle.setText(serviceType.getServiceTypeName());

        if (serviceType.getServices() != null) {
            for (int i = 0; i < serviceType.getServices().size(); i++) {
                Service service = serviceType.getServices().get(i);
                BuyServiceVItemView view = new BuyServiceVItemView(getContext(), service);

                llRoot.addView(view);
            }
            // Here the icon appears as soon as there is at least one tip.
            if (serviceType.getTips() != null && serviceType.getTips().size() > 0) {
                ivInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void clearSelection() {
        // item views follow the first child of llRoot
        if (llRoot.getChildCount() > 1) {
            for (int i = 1; i < llRoot.getChildCount(); i++) {
                ((BuyServiceVItemView) llRoot.getChildAt(i)).updateSelected(false);
            }
        }
    }

    @Override
    public void selectServiceById(int serviceId) {
        // Runs only when there are two or more services. An unknown or non-positive id falls back
        // to the first card, for example index 0 becomes child 1, and that card's click path does
        // the actual selecting.
        if (serviceType.getServices() != null && serviceType.getServices().size() > 1) {
            int position = 0;
            if (serviceId > 0) {
                for (int i = 0; i < serviceType.getServices().size(); i++) {
                    if (serviceType.getServices().get(i).getId() == serviceId) {
                        position = i;
                        break;
                    }
                }
            }
            ((BuyServiceVItemView) llRoot.getChildAt(position + 1)).performClick();
        }
    }

    /**
     * Reads the tip list without a null check, relying on the icon being shown only when tips
     * exist.
     */
    @OnClick(R.id.iv_info)
    public void onViewClicked() {
        TipDialog dialog = new TipDialog(getContext());
        dialog.setTitleText(serviceType.getServiceTypeName() + "购买须知");
        // Joins the tips with newlines between them, so three tips give two line breaks.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < serviceType.getTips().size(); i++) {
            sb.append(serviceType.getTips().get(i));
            if (i < serviceType.getTips().size() - 1) {
                sb.append("\n");
            }
        }
        dialog.setDescText(sb.toString());
        dialog.show();
    }
}
