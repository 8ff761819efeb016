/*
 * A screen that lists purchasable services grouped by type, after the presenter loads them in
 * onCreate. The loaded types are flattened into header and service rows for ServiceBuyAdapter, and
 * a buy tap opens BuyServiceConfirmActivity with the quickbuy flag. The optional "type" and
 * "serviceId" extras make the screen scroll to a type's header and may open the confirm screen for
 * a service automatically. A CloseEvent on EventBus finishes the screen, and the static
 * openOrderOnResume flag makes the next onResume open ServiceOrderActivity. The order and payment
 * callbacks of the view interface do nothing here.
 */
package com.velnerel.autoparts.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.OrderInfo;
import com.velnerel.autoparts.api.entity.Service;
import com.velnerel.autoparts.api.entity.ServiceType;
import com.velnerel.autoparts.api.request.WxPayParam;
import com.velnerel.autoparts.mine.adapter.ServiceBuyAdapter;
import com.velnerel.autoparts.mine.presenter.ServiceBuyPresenter;
import com.velnerel.autoparts.mine.event.CloseEvent;
import com.velnerel.autoparts.mine.model.ServiceBuyItem;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.autoparts.widget.LoadingDialog;
import com.velnerel.xhero.util.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class ServiceBuyActivity extends BaseActivity implements ServiceBuyPresenter.ServiceBuyView {

    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    private ServiceBuyPresenter presenter;
    /**
     * A value of -1 means no particular service is requested. It is read from the "serviceId"
     * extra.
     */
    public int serviceId = -1;
    private int type;
    private LoadingDialog loadingDialog;
    /**
     * Static, so it is shared by all instances. onResume reads it and clears it, so it triggers at
     * most once per setting.
     */
    public static boolean openOrderOnResume;
    private boolean quickBuy;

    /**
     * Used both for adapter taps and for the automatic jump in onServicesLoaded, so both paths
     * open the same confirm screen.
     */
    private ServiceBuyAdapter.OnBuyListener serviceClickListener = new ServiceBuyAdapter.OnBuyListener() {
        @Override
        public void onBuy(Service service) {
            Intent intent = new Intent(ServiceBuyActivity.this, BuyServiceConfirmActivity.class);
            intent.putExtra("service", service);
            intent.putExtra("quickbuy", quickBuy);
            startActivity(intent);
        }
    };

    @Override
    public void onServicesLoaded(boolean success, String errorMsg) {
        // The dialog shown in onCreate is dismissed on both success and failure.
        loadingDialog.dismiss();
        if (success) {
            //整理数据结构
            List<ServiceBuyItem> serviceTypeItems = new ArrayList<>();
            // Flattening example: type A with services A1 and A2, and type B with B1, gives [A
            // header, A1, A2 (isLast), B header, B1 (isLast)]. isLast marks the final service of
            // each group.
            for (int i = 0; i < presenter.getServiceTypes().size(); i++) {
                ServiceType serviceType = presenter.getServiceTypes().get(i);

                //添加服务分类头
                serviceTypeItems.add(new ServiceBuyItem(true, serviceType, null));

                //添加具体服务Item
                for (int k = 0; k < serviceType.getServices().size(); k++) {
                    ServiceBuyItem item = new ServiceBuyItem(false, serviceType, serviceType.getServices().get(k));
                    if (k == serviceType.getServices().size() - 1) {
                        item.isLast = true;
                    }
                    serviceTypeItems.add(item);
                }
            }

            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.setAdapter(new ServiceBuyAdapter(this, serviceTypeItems, serviceClickListener));

            //指定跳到某一项服务
            if (type > 0) {
                // bnum is the header position of the wanted type and xt is the position of the
                // wanted service row; -1 means not found.
                int bnum = -1;
                int xt = -1;
                try {
                    for (int i = 0; i < serviceTypeItems.size(); i++) {
                        ServiceBuyItem item = serviceTypeItems.get(i);
                        if (item.isTitle && item.serviceType.getTypeId() == type) {
                            // Without a serviceId the scan stops at the first matching header.
                            // Otherwise it records the header and keeps scanning for the service
                            // row. For the list above, with B's id and B1's id, this gives bnum 3
                            // and xt 4.
                            if (serviceId <0) {
                                bnum = i;
                                break;
                            } else {
                                bnum = i;
                            }
                        }

                        if (!item.isTitle && item.serviceType.getTypeId() == type && serviceId == item.service.getId()) {
                            xt = i;
                            break;
                        }
                    }

                    LinearLayoutManager llm = (LinearLayoutManager) rv.getLayoutManager();
                    llm.scrollToPositionWithOffset(bnum, 0);

                    // For types 6 and 7, if no service row matched, the row right after the header
                    // is used, which is that type's first service.
                    if (xt<0 && bnum >= 0 && (type ==7 || type ==6)  ) {
                        xt = bnum + 1;
                    }

                    if (xt >= 0) {
                        serviceClickListener.onBuy(serviceTypeItems.get(xt).service);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            ToastUtil2.show(errorMsg);
        }
    }

    @Override
    public void onOrderCreated(OrderInfo orderInfo, String errorMsg) {

    }

    @Override
    public void onPayParamReceived(WxPayParam wxPayParam, String errorMsg) {

    }

    @Override
    public void onPayFailed(String orderSN, String errorMsg) {

    }

    @Override
    public void onPayResult(String orderSN, boolean success, String message) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_buy);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so CloseEvent reaches this screen only
        // while it exists.
        EventBus.getDefault().register(this);

        type = getIntent().getIntExtra("type", 0);
        serviceId = getIntent().getIntExtra("serviceId", -1);
        quickBuy = getIntent().getBooleanExtra("quickbuy", false);
        xtb.setTitle("服务购买");
        xtb.setRight("服务订单");
        xtb.setRightClickListener(new XToolbar.RightClickListener() {
            @Override
            public void onClick() {
                navigateTo(ServiceOrderActivity.class);
            }
        });


        loadingDialog = new LoadingDialog(this);


        presenter = new ServiceBuyPresenter();
        presenter.setView(this);
        // The dialog is shown before loading starts and is closed in onServicesLoaded.
        loadingDialog.show();
        presenter.loadServices();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.setView(null);
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent event) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (openOrderOnResume) {
            //触发订单点击
            openOrderOnResume = false;

            Intent intent = new Intent(this, ServiceOrderActivity.class);
            intent.putExtra("quickbuy", quickBuy);
            startActivity(intent);
        }
    }
}
