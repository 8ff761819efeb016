/*
 * Shows the user's addresses in a list and reloads them from AddressPresenter on every onResume,
 * so changes made in AddrAddActivity appear on return. Edit opens AddrAddActivity with the address
 * as the "addr" extra, and the add row opens it with no extra. With the "select" extra true,
 * choosing an address stores its id in OrderConfirmActivity.selectedAddressId (and in
 * PublishEnquiryActivity.lastAddressId, which the enquiry screen reloads with) and closes the
 * screen. Otherwise, choosing an address does nothing.
 */
package com.velnerel.autoparts.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.enquiry.PublishEnquiryActivity;
import com.velnerel.autoparts.api.entity.Address;
import com.velnerel.autoparts.mine.adapter.AddressAdapter;
import com.velnerel.autoparts.mine.presenter.AddressPresenter;
import com.velnerel.autoparts.trade.OrderConfirmActivity;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XToolbar;

import java.util.List;

public class AddrManagerActivity extends BaseActivity implements AddressPresenter.AddressListCallback {

    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.loading)
    FullScreenLoadView loading;

    boolean isSelectMode;
    AddressAdapter adapter;
    AddressPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addr_manager);
        ButterKnife.bind(this);

        // Defaults to false, so a plain launch is manage mode.
        isSelectMode = getIntent().getBooleanExtra("select", false);

        xtb.setTitle("收货地址");

        presenter = new AddressPresenter();
        presenter.attachView(this);

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter(this, new AddressAdapter.OnAddressActionListener() {
            @Override
            public void onEdit(Address address) {
                Intent it = new Intent(AddrManagerActivity.this, AddrAddActivity.class);
                it.putExtra("addr", address);
                startActivity(it);
            }

            @Override
            public void onSelect(Address address) {
                if (!isSelectMode) return;
                // The static field is how the choice reaches the order screen. It is written
                // before finish so the value is in place when this screen closes.
                OrderConfirmActivity.selectedAddressId = address.getId();
                PublishEnquiryActivity.lastAddressId = address.getId();
                finish();
            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list after returning from the add or
        // edit screen.
        presenter.loadAddresses();
    }

    @Override
    public void onAddressesLoaded(List<Address> addresses) {
        // The overlay is only ever hidden here, so later reloads update the list without showing
        // it again.
        loading.setVisibility(View.GONE);
        adapter.setAddresses(addresses);
    }

    @OnClick(R.id.ll_add)
    public void onViewClicked() {
        // No "addr" extra is passed, so AddrAddActivity opens in add mode.
        navigateTo(AddrAddActivity.class);
    }
}
