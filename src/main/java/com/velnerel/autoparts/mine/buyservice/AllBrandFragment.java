/*
 * Shows the services of a ServiceType, read from the fragment arguments under "serviceType", as a
 * column of BuyServiceItemView rows in llContainer. Each row is built with the constant 1, its
 * index and this fragment as listener. A row reports its index to onItemSelected, which calls the
 * BuyServiceActivity's needsTitleBarOffset and marks that row selected. clearSelection unmarks
 * every row, and the fragment keeps no record of the chosen one. The views are bound in
 * onCreateView and released in onDestroyView.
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

public class AllBrandFragment extends BuyServiceBaseFragment implements BuyServiceItemView.OnItemSelectedListener{

    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    Unbinder unbinder;

    private ServiceType serviceType;

    public AllBrandFragment() {
    }

    @Override
    public void onItemSelected(int position) {
        ((BuyServiceActivity)getActivity()).needsTitleBarOffset();
        // position is the row's index in llContainer, which equals its service index because
        // onViewCreated adds rows in list order.
        llContainer.getChildAt(position).setSelected(true);
    }

    @Override
    public void clearSelection() {
        for(int i=0; i<llContainer.getChildCount(); i++) {
            ((BuyServiceItemView)llContainer.getChildAt(i)).setSelected(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_allbrand, container, false);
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
        super.onViewCreated(view, savedInstanceState);
        // Arguments holding a ServiceType under "serviceType" must be set before the view is
        // created.
        serviceType = (ServiceType) getArguments().getSerializable("serviceType");
        if(serviceType.getServices() != null) {
            for(int i=0; i<serviceType.getServices().size(); i++) {
                llContainer.addView(new BuyServiceItemView(getContext(),
                        1, i, serviceType.getServices().get(i), this));
            }
        }
    }
}
