/*
 * Lists the current bill for the host CreditActivity by building the adapter from the activity's
 * creditInfo and then filling it with bill items that a separate CreditPresenter loads for page 0.
 * It also receives EventMessage posts on the main thread. For type 8 it marks the matching bill
 * item with state 2 and the current time, then redraws the list. The host must be a
 * CreditActivity, since its creditInfo is read through a cast.
 */
package com.velnerel.autoparts.mine.credit;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseFragment;
import com.velnerel.autoparts.api.entity.BillDetailItem;
import com.velnerel.autoparts.api.entity.BillMXItem;
import com.velnerel.autoparts.api.entity.CreditInfo;
import com.velnerel.autoparts.event.EventMessage;
import com.velnerel.autoparts.mine.credit.adapter.CreditDetailAdapter;
import com.velnerel.xhero.util.DateUtil;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 挂账详情界面
 */

public class DetailFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    Unbinder unbinder;

    CreditDetailAdapter adapter;
    CreditPresenter presenter;

    /**
     * The arguments are an empty bundle; the fragment takes its data from the host activity
     * instead.
     */
    public static DetailFragment newInstance() {
        Bundle args = new Bundle();
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_credit_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        // presenter is created in onViewCreated, so this relies on that having run; clearing the
        // callback stops a late result from reaching the adapter of a discarded view.
        presenter.setCallback(null);
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if (message.type == 8) {
            int id = message.value;
            CreditInfo info = ((CreditActivity) getActivity()).creditInfo;
            // With no loaded page or no items there is nothing to update.
            if (info == null || info.getPage() == null || info.getPage().getItems() == null) {
                return;
            }

            // Only the first item whose id equals the message value is changed, and the edit is
            // made in place on the activity's creditInfo, the same object the adapter was given.
            for (BillDetailItem item : info.getPage().getItems()) {
                if (id == item.getId()) {
                    item.setState(2);
                    item.setCheckTime(DateUtil.format(new Date().getTime()));
                    adapter.notifyDataSetChanged();
                    break;
                }
            }

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CreditDetailAdapter(getContext(), ((CreditActivity) getActivity()).creditInfo);
        rv.setAdapter(adapter);

        presenter = new CreditPresenter();
        presenter.setCallback(new CreditPresenter.BillDetailCallback() {
            @Override
            public void onBillItemsLoaded(List<BillMXItem> items) {
                super.onBillItemsLoaded(items);
                adapter.setBills(items);
            }
        });
        // The loaded items replace the adapter's bills in the callback above.
        presenter.loadBillItems(0);
    }
}
