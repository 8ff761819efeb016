/*
 * Shows the quotations received for one enquiry and lets the user add selected items to the cart
 * or go straight to order confirmation. The enquiry id comes from the launching intent.
 * EnquiryPresenter loads it and calls back onEnquiryLoaded, which stores the data and builds the
 * list adapter, whose callbacks can close the enquiry or open it for requoting. While the screen
 * is resumed, a seconds-based timer redraws the list on each tick, CartPresenter keeps the
 * toolbar's cart badge current, and EventBus events trigger a reload of this enquiry or a recount
 * of the selected totals. A user who is not logged in is sent to login before any of this is set
 * up.
 */
package com.velnerel.autoparts.enquiry;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.MainApplication;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.EnquiryQuotation;
import com.velnerel.autoparts.api.entity.EnquiryQuotationData;
import com.velnerel.autoparts.api.entity.Good;
import com.velnerel.autoparts.api.entity.QuotationItem;
import com.velnerel.autoparts.api.entity.QuotationItemItem;
import com.velnerel.autoparts.api.entity.ShopCompany;
import com.velnerel.autoparts.api.entity.ShopGood;
import com.velnerel.autoparts.api.request.EnquiryRequset;
import com.velnerel.autoparts.presenter.CartPresenter;
import com.velnerel.autoparts.enquiry.event.CartChangedEvent;
import com.velnerel.autoparts.enquiry.event.EnquiryEvent;
import com.velnerel.autoparts.enquiry.adapter.DetailAdapter;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.login.LoginActivity;
import com.velnerel.autoparts.trade.OrderConfirmActivity;
import com.velnerel.autoparts.trade.ShopCarActivity;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.CountDownHelper;
import com.velnerel.xhero.util.ToastUtil2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnquiryDetailActivity extends BaseActivity implements CartPresenter.CartCountListener, CartPresenter.CartBadgeListener, EnquiryPresenter.EnquiryView {

    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_op)
    LinearLayout llOp;
    @BindView(R.id.loading)
    FullScreenLoadView loading;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_totalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tv_totalCount)
    TextView tvTotalCount;
    @BindView(R.id.v_line)
    View vLine;

    /**
     * Created only after the login check passes, so it can still be null in onDestroy.
     */
    EnquiryPresenter loader;

    /**
     * Null until the first load; the buttons and the totals bar read the selection state from this
     * object.
     */
    EnquiryQuotationData quotationData;

    /**
     * Started in onResume and stopped in onPause, so redraws happen only while the screen is in
     * front.
     */
    CountDownHelper refreshTimer;

    CartPresenter presenter;

    /**
     * 0 when the intent carries no "id" extra, in which case loadEnquiry does nothing.
     */
    int enquiryId;

    private void loadEnquiry() {
        if (enquiryId > 0) {
            loader.loadDetail(enquiryId);
        }
    }

    @Override
    public void onCartRefreshed(boolean success) {
        if (success) {
            presenter.loadCartCount();
        }
    }

    @Override
    public void onEnquiryLoaded(EnquiryQuotationData enquiryQuotationData) {
        quotationData = enquiryQuotationData;
        loading.setVisibility(View.GONE);
        // Cancels the notification posted under this enquiry's id, now that its detail is on
        // screen.
        MainApplication.instance.notificationManager.cancel(enquiryId);
        // A new adapter is built on every load, including reloads after a close, an event or a new
        // intent.
        rv.setAdapter(new DetailAdapter(this, enquiryQuotationData, new DetailAdapter.InquiryActionListener() {
            @Override
            public void onCloseInquiry(int inquiryId) {
                // The overlay stays until the close listener set in onCreate hides it; on success
                // that listener also reloads the enquiry.
                loading.setVisibility(View.VISIBLE);
                loader.closeEnquiry(inquiryId);
            }

            @Override
            public void onRequoteInquiry(int inquiryId) {
                Intent intent = new Intent(EnquiryDetailActivity.this, PublishEnquiryActivity.class);
                intent.putExtra("id", inquiryId);
                startActivity(intent);
            }
        }));
    }

    @Override
    public void onFailure(String code, String message) {

    }

    public void onRemoveFromCart(boolean success) {

    }

    @Override
    public void updateCartBadge(boolean success, int count) {
        if (success) {
            // Shows the count on the cart icon; a failed count leaves the previous badge in place.
            xtb.setRightIconAndCount(R.mipmap.icon_businesscar,count);
        }
    }

    public void onLoadFinish() {

    }

    public void onLoadStart() {

    }

    public void onQuantityChanged(int quantity, boolean flag) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_detail);
        ButterKnife.bind(this);

        // Checked before EventBus registration and presenter setup, so an early finish leaves
        // loader null and nothing registered, which onDestroy allows for.
        if (!AppConfig.isLoggedIn()) {
            openActivity(LoginActivity.class);
            finish();
            return;
        }

        EventBus.getDefault().register(this);

        enquiryId = getIntent().getIntExtra("id",0);
        loader = new EnquiryPresenter();
        loader.setView(this);
        loader.setCloseListener(new EnquiryPresenter.OnCloseListener() {
            @Override
            public void onClosed(boolean flag) {
                loading.setVisibility(View.GONE);
                if (flag) {
                    ToastUtil2.show("关闭成功");
                    loadEnquiry();
                }
            }
        });

        presenter = new CartPresenter();
        presenter.setCartCountListener(this);
        presenter.setCartBadgeListener(this);

        xtb.setTitle("询价详情");
        // The badge starts at 0 until loadCartCount in onResume reports a count.
        xtb.setRightIconAndCount(R.mipmap.icon_businesscar,0);
        xtb.setRightClickListener(new XToolbar.OnRightClickListener() {
            @Override
            public void onRightClick() {
                openActivity(ShopCarActivity.class);
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(this));

        refreshTimer = new CountDownHelper(TimeUnit.SECONDS);
        // Ticks are used only to redraw the list; the tick value itself is ignored.
        refreshTimer.setTickListener(new CountDownHelper.TickListener() {
            @Override
            public void onTick(int totalSecond) {
                // The adapter is absent until the first load finishes.
                if (rv.getAdapter()!=null) {
                    rv.getAdapter().notifyDataSetChanged();
                }
            }
        });

        loadEnquiry();
    }

    @Override
    protected void onDestroy() {
        if (loader!=null) {
            // Detaches this activity from the presenter so a load that completes later is not
            // delivered to it.
            loader.setView(null);
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnquiryEvent event) {
        // Only type 1 events for the enquiry shown here reload it; all others are ignored.
        if (event != null && event.type == 1) {
            if(event.id == enquiryId){
                loadEnquiry();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartChangedEvent event){
        // With no data loaded yet, the bar shows a price of 0 and a count of 0.
        int count = 0;
        float totalAmount = 0;
        if (quotationData != null) {
            count = quotationData.getSelectedCount();
            totalAmount = quotationData.getSelectedMoney();
        }
        tvTotalMoney.setText("￥" + PriceFormatter.format(totalAmount));
        tvTotalCount.setText("共" + count + "件商品");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras, so this same activity then
        // loads the new enquiry.
        setIntent(intent);
        enquiryId = getIntent().getIntExtra("id",0);
        loadEnquiry();
    }

    @Override
    public void onPause() {
        super.onPause();
        refreshTimer.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!refreshTimer.isRunning()) {
            refreshTimer.start();
        }
        // Runs on every resume, so the badge is re-read each time the screen returns to the front.
        presenter.loadCartCount();
    }

    @OnClick({R.id.tv_add, R.id.tv_buy})
    public void onViewClicked(View view) {
        // Both buttons need a loaded enquiry with quotations and at least one selected good;
        // otherwise they return, with a prompt only when nothing is selected.
        if (quotationData == null || quotationData.getInquiry() == null) {
            return;
        }
        if (quotationData.getQuotations() == null) {
            return;
        }
        List<Good> goods = new ArrayList<>();
        if(quotationData!=null){
            goods.addAll(quotationData.getSelectedGoods());
        }
        if(goods.size() == 0) {
            ToastUtil2.show("请选择商品");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_add:
                // The result comes back through onCartRefreshed.
                presenter.addToCart(goods);
                break;
            case R.id.tv_buy:
                EnquiryRequset requset = quotationData.getInquiry();

                // Builds one ShopCompany per quoting company, copying the enquiry's id and sn and
                // the company's details, then fills its item list from the selected quotation
                // entries.
                List<ShopCompany> shopCompanies = new ArrayList<>();
                if (quotationData.getQuotations() != null) {
                    for (EnquiryQuotation company : quotationData.getQuotations()) {
                        ShopCompany shopCompany = new ShopCompany();
                        shopCompany.setInquiryId(requset.getInquiry().getId());
                        shopCompany.setInquirySn(requset.getInquiry().getSn());
                        shopCompany.setProvince(company.getQuoterProvince());
                        shopCompany.setCity(company.getQuoterCity());
                        shopCompany.setCompanyId(company.getQuoterId());
                        shopCompany.setCompanyName(company.getQuoterCompanyName());
                        shopCompany.setExpiryTime(company.getExpiryTime());
                        shopCompany.setInvoiceRequirement(company.getInvoice());
                        List<ShopGood> shopGoods = new ArrayList<>();
                        shopCompany.setShoppingItems(shopGoods);

                        for (QuotationItem item : company.getQuotations()) {
                            // hasSelect skips quotation items with nothing chosen; within the
                            // rest, only entries whose selected flag is set become ShopGoods.
                            if (item.hasSelect()) {
                                for (QuotationItemItem itemItem : item.getQuotations()) {
                                    if (itemItem.selected) {
                                        ShopGood shopGood = new ShopGood();
                                        shopGood.setValidate(true);
                                        shopGood.setSn(itemItem.getOeNoQuotation());
                                        shopGood.setName(itemItem.getName());
                                        shopGood.setQuality(itemItem.getCategory());
                                        shopGood.setMemo(itemItem.getMemo());
                                        shopGood.setPrice(itemItem.getPrice());
                                        shopGood.setInstanceId(itemItem.getId());
                                        shopGood.setPartFrom(2);
                                        shopGood.setStock(10000);
                                        shopGood.setQuantity(itemItem.getQuantity());
                                        shopGood.setChecked(true);
                                        shopGood.setChannel(itemItem.getChannel());
                                        shopGood.setAssurance(itemItem.getAssurance());
                                        shopGood.setDays(itemItem.getDays());
                                        shopGoods.add(shopGood);
                                    }
                                }
                            }
                        }
                        // Only a company with at least one selected item is added to the list.
                        if (!shopGoods.isEmpty()) {
                            shopCompanies.add(shopCompany);
                        }
                    }
                }
                if (shopCompanies.size() == 0) {
                    ToastUtil2.show("请选择商品");
                    return;
                }
                Intent intent = new Intent(this, OrderConfirmActivity.class);
                // The whole list goes to OrderConfirmActivity as one Serializable extra under
                // "datas".
                intent.putExtra("datas", (Serializable)shopCompanies);
                startActivity(intent);
                break;
        }
    }
}
