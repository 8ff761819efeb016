/*
 * Shows one service type as a horizontal list of services, with an info icon that opens its
 * purchase tips. When the adapter reports a chosen service, the view rebuilds its row of add-on
 * views from that service's attachments and passes selectedService to the hosting
 * BuyServiceActivity. Toggling any add-on reports the same service again. The context is cast to
 * BuyServiceActivity, so the view must live inside that activity.
 */
package com.velnerel.autoparts.mine.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Recommed;
import com.velnerel.autoparts.api.entity.Service;
import com.velnerel.autoparts.api.entity.ServiceType;
import com.velnerel.autoparts.mine.BuyServiceActivity;
import com.velnerel.autoparts.mine.adapter.BuyServiceHItemListAdapter;
import com.velnerel.autoparts.mine.dialog.TipDialog;

public class BuyServiceHGroupView extends BuyServiceGroupView implements BuyServiceHItemListAdapter.OnServiceSelectListener, BuyServiceRItemView.SelectionListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_info)
    ImageView ivInfo;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_recommed)
    LinearLayout llRecommed;

    private ServiceType serviceType;
    private BuyServiceHItemListAdapter adapter;

    private Service selectedService;

    public BuyServiceHGroupView(Context context, ServiceType serviceType) {
        super(context);
        this.serviceType = serviceType;
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_mine_buyservice_groupitem_h, this);
        ButterKnife.bind(this);
        // When the type is null, the title, list and adapter are all left unset.
        if (serviceType != null) {
            tvTitle.setText(serviceType.getServiceTypeName());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            rv.setLayoutManager(layoutManager);

            adapter = new BuyServiceHItemListAdapter(getContext(), serviceType.getServices(), this);
            rv.setAdapter(adapter);

            // The icon appears as soon as there is at least one tip, because the click handler
            // reads the tip list without a null check.
            if (serviceType.getTips() != null && serviceType.getTips().size() > 0) {
                ivInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    private void notifyActivity() {
        BuyServiceActivity activity = (BuyServiceActivity) getContext();
        activity.updatePrice(1, selectedService);
    }

    @Override
    public void clearSelection() {
        // Add-ons are deselected before their views are removed. This resets the selected flags on
        // the Recommed objects as well as dropping the views.
        for (int i = 0; i < llRecommed.getChildCount(); i++) {
            BuyServiceRItemView view = (BuyServiceRItemView) llRecommed.getChildAt(i);
            view.updateSelected(false);
        }
        llRecommed.removeAllViews();
        adapter.clearSelection();
    }

    @Override
    public void selectServiceById(int serviceId){
        // Falls back to position 0 when the id is not positive or is not found. For example, id 7
        // among services with ids 3 and 5 selects the first service.
        if (serviceType != null && serviceType.getServices() != null && serviceType.getServices().size() > 0) {
            int position = 0;
            if (serviceId > 0) {
                for (int i = 0; i < serviceType.getServices().size(); i++) {
                    if (serviceType.getServices().get(i).getId() == serviceId) {
                        position = i;
                        break;
                    }
                }
            }
            // Scrolling after selecting brings the chosen card into view in the horizontal list.
            adapter.selectPosition(position);
            rv.scrollToPosition(position);
        }
    }

    @Override
    public void onServiceSelected(Service service) {
        selectedService = service;

        // Old add-on views are cleared first, so the row shows only the attachments of the service
        // just chosen.
        llRecommed.removeAllViews();
        if (service.getAttachment() != null && service.getAttachment().size() > 0) {
            for (int i = 0; i < service.getAttachment().size(); i++) {
                Recommed recommed = service.getAttachment().get(i);
                BuyServiceRItemView view = new BuyServiceRItemView(getContext(), recommed, this);
                llRecommed.addView(view);
            }
        }

        notifyActivity();
    }

    @OnClick(R.id.iv_info)
    public void onViewClicked() {
        TipDialog dialog = new TipDialog(getContext());
        dialog.setTitleText(serviceType.getServiceTypeName() + "购买须知");
        // Tips are joined with a newline between entries and none after the last. For example,
        // tips "A" and "B" become "A\nB".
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

    @Override
    public void onSelectionChanged() {
        notifyActivity();
    }
}
