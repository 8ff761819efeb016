/*
 * Shows one selectable row per service of a passed ServiceType inside a vertical container. The
 * view is inflated and bound in onCreateView, filled in onViewCreated from the serializable
 * argument under "serviceType", and unbound in onDestroyView. Each row reports a tap back through
 * onItemSelected with its index.
 */
package com.velnerel.autoparts.mine.buyservice;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.ServiceType;
import com.velnerel.autoparts.mine.BuyServiceActivity;
import com.velnerel.autoparts.mine.widget.BuyServiceItemView;

public class SingleBrandFragment extends BuyServiceBaseFragment implements BuyServiceItemView.OnItemSelectedListener {
    Unbinder unbinder;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    private ServiceType serviceType;

    /**
     * Position is used as a child index, which matches because onViewCreated adds the rows in list
     * order with index i. The host activity must be a BuyServiceActivity or the cast fails.
     */
    @Override
    public void onItemSelected(int position) {
        ((BuyServiceActivity) getActivity()).needsTitleBarOffset();
        llContainer.getChildAt(position).setSelected(true);
    }

    @Override
    public void clearSelection() {
        // Every child is cast to BuyServiceItemView, so the container must hold only such rows.
        for (int i = 0; i < llContainer.getChildCount(); i++) {
            ((BuyServiceItemView) llContainer.getChildAt(i)).setSelected(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_singlebrand, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        serviceType = (ServiceType) getArguments().getSerializable("serviceType");
        if (serviceType.getServices() != null) {
            for (int i = 0; i < serviceType.getServices().size(); i++) {
                llContainer.addView(new BuyServiceItemView(getContext(), 0, i, serviceType.getServices().get(i), this));
            }
        }
    }
}
