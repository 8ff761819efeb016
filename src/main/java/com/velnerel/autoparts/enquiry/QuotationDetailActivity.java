/*
 * Shows one supplier's quotation for an enquiry and lets the user tick quoted offers, then either
 * add them to the cart or go straight to order confirmation. The quotation and the enquiry arrive
 * as serializable intent extras in onCreate, and every later handler reads them, so both must be
 * present. A CartPresenter drives the toolbar cart badge through the two listener callbacks. A
 * once-per-second countdown redraws the list and hides the action bar when the deadline text runs
 * out. The footer totals are recomputed on the main thread whenever a CartChangedEvent arrives.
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

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.EnquiryQuotation;
import com.velnerel.autoparts.api.entity.Good;
import com.velnerel.autoparts.api.entity.QuotationItem;
import com.velnerel.autoparts.api.entity.QuotationItemItem;
import com.velnerel.autoparts.api.entity.ShopCompany;
import com.velnerel.autoparts.api.entity.ShopGood;
import com.velnerel.autoparts.api.request.EnquiryRequset;
import com.velnerel.autoparts.presenter.CartPresenter;
import com.velnerel.autoparts.enquiry.event.CartChangedEvent;
import com.velnerel.autoparts.enquiry.adapter.QuotationDetailAdapter;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.trade.OrderConfirmActivity;
import com.velnerel.autoparts.trade.ShopCarActivity;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.CountDownHelper;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ToastUtil2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuotationDetailActivity extends BaseActivity implements CartPresenter.CartCountListener, CartPresenter.CartBadgeListener {
    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_totalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tv_totalCount)
    TextView tvTotalCount;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.ll_op)
    LinearLayout llOp;
    /**
     * Set once from the intent. The selected flags on its nested offers are the selection state
     * that both the click handler and the event handler read.
     */
    EnquiryQuotation quotation;
    CartPresenter presenter = new CartPresenter();
    /**
     * Created in onCreate. It is started in onResume only while deadline text remains and is
     * stopped in onPause, so it never ticks while the activity is paused.
     */
    CountDownHelper timer;

    EnquiryRequset enquiry;

    @Override
    public void updateCartBadge(boolean init, int totalQuantity) {
        // Only the initial update sets the badge; a later call with init false leaves the icon
        // unchanged.
        if (init) {
            xtb.setRightIconAndCount(R.mipmap.icon_businesscar, totalQuantity);
        }
    }

    @Override
    public void onCartRefreshed(boolean limit) {
        // A true flag makes the presenter load the cart count again; false does nothing.
        if (limit) {
            presenter.loadCartCount();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotation_detail);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; without the unregister, the bus would
        // keep delivering events to a destroyed activity.
        EventBus.getDefault().register(this);

        quotation = (EnquiryQuotation) getIntent().getSerializableExtra("data");
        enquiry = (EnquiryRequset) getIntent().getSerializableExtra("enquiry");
        presenter.setCartBadgeListener(this);
        presenter.setCartCountListener(this);

        xtb.setTitle("报价清单");
        // Starts the badge at zero because no cart count has been loaded yet.
        xtb.setRightIconAndCount(R.mipmap.icon_businesscar, 0);
        xtb.setRightClickListener(new XToolbar.OnRightClickListener() {

            @Override
            public void onRightClick() {
                QuotationDetailActivity.this.openActivity(ShopCarActivity.class);
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(QuotationDetailActivity.this));
        rv.setAdapter(new QuotationDetailAdapter(this, quotation));

        // An empty remaining-time text hides both the divider and the add/buy bar from the start;
        // otherwise both are shown.
        int visibility = StringUtil.isEmpty(quotation.getDeadTimeLeft()) ? View.GONE : View.VISIBLE;
        vLine.setVisibility(visibility);
        llOp.setVisibility(visibility);

        timer = new CountDownHelper(TimeUnit.SECONDS);
        timer.setTickListener(new CountDownHelper.TickListener() {
            @Override
            public void onTick(int leftSeconds) {
                // Redraws every row on each tick, so the adapter re-reads the shared quotation's
                // values.
                if (rv.getAdapter() != null) {
                    rv.getAdapter().notifyDataSetChanged();
                }
                // When the remaining-time text becomes empty, the bar is hidden; nothing here
                // shows it again, and the timer is not stopped.
                if (StringUtil.isEmpty(quotation.getDeadTimeLeft())) {
                    vLine.setVisibility(View.GONE);
                    llOp.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Detaches the presenter, whose two listeners were set to this activity in onCreate.
        presenter.detach();
    }

    @OnClick({R.id.tv_add, R.id.tv_buy})
    public void onViewClicked(View view) {
        // Collects one Good per ticked offer, each carrying its parent part's quantity; for
        // example, two ticked offers under a part with quantity 3 give two Goods, each with
        // quantity 3.
        List<Good> parts = new ArrayList<>();
        for (QuotationItem oeNo : quotation.getQuotations()) {
            if (oeNo.getQuotations() != null) {
                for (QuotationItemItem sub : oeNo.getQuotations()) {
                    if (sub.selected) {
                        parts.add(new Good(2, sub.getId(), oeNo.getQuantity()));
                    }
                }
            }
        }
        // If nothing is ticked, neither button proceeds; a toast is shown and the method returns
        // before the button id is checked.
        if (parts.size() == 0) {
            ToastUtil2.show("请选择商品");
            return;
        }

        switch (view.getId()) {
            case R.id.tv_buy:
                // Buy builds a single ShopCompany for this quoter, taking the inquiry id and sn
                // from the enquiry and the remaining fields from the quotation; it holds only the
                // ticked items.
                List<ShopCompany> companys = new ArrayList<>();
                ShopCompany company;
                company = new ShopCompany();
                company.setInquiryId(enquiry.getInquiry().getId());
                company.setInquirySn(enquiry.getInquiry().getSn());
                company.setProvince(quotation.getQuoterProvince());
                company.setCity(quotation.getQuoterCity());
                company.setCompanyId(quotation.getQuoterId());
                company.setCompanyName(quotation.getQuoterCompanyName());
                company.setExpiryTime(quotation.getExpiryTime());
                company.setInvoiceRequirement(quotation.getInvoice());

                List<ShopGood> goods = new ArrayList<>();
                company.setShoppingItems(goods);

                companys.add(company);
                for (QuotationItem oeNo : quotation.getQuotations()) {
                    // Parts with no ticked offer are skipped before their offer list is iterated.
                    if (!oeNo.hasSelect()) {
                        continue;
                    }
                    for (QuotationItemItem sub : oeNo.getQuotations()) {
                        if (!sub.selected) {
                            continue;
                        }
                        ShopGood good = new ShopGood();
                        good.setValidate(true);
                        good.setSn(oeNo.getOeNoQuotation());
                        good.setName(oeNo.getName());
                        good.setQuality(sub.getCategory());
                        good.setMemo(sub.getMemo());
                        good.setPrice(sub.getPrice());
                        good.setInstanceId(sub.getId());
                        good.setPartFrom(2);
                        good.setStock(10000);
                        // The quantity comes from the part, not the offer, which matches the Goods
                        // built for the cart above.
                        good.setQuantity(oeNo.getQuantity());
                        good.setChecked(true);
                        good.setChannel(sub.getChannel());
                        good.setAssurance(sub.getAssurance());

                        good.setDays(sub.getDays());
                        goods.add(good);
                    }
                }
                if (companys.size() == 0) {
                    ToastUtil2.show("请选择商品");
                    return;
                }
                Intent intent = new Intent(QuotationDetailActivity.this, OrderConfirmActivity.class);
                // The one-company list is cast to Serializable and passed under the key datas.
                intent.putExtra("datas", (Serializable) companys);
                startActivity(intent);
                break;
            case R.id.tv_add:
                // Add-to-cart hands the presenter only the Goods list built above, not the
                // detailed ShopGood items.
                presenter.addToCart(parts);
                break;
        }
    }


    /**
     * Recomputes the footer from the current ticks. Money adds each ticked offer's price times
     * the parent part's quantity, while count adds the parent part's quantity. For example, offers
     * priced 50 and 30 under a part with quantity 2 show 160 and 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartChangedEvent event) {
        float money = 0f;
        int count = 0;
        for (QuotationItem oeNo : quotation.getQuotations()) {
            if (oeNo.getQuotations() != null) {
                for (QuotationItemItem sub : oeNo.getQuotations()) {
                    if (sub.selected) {
                        money += sub.getPrice() * oeNo.getQuantity();
                        count += oeNo.getQuantity();
                    }
                }
            }
        }

        tvTotalMoney.setText("￥" + PriceFormatter.format(money));
        tvTotalCount.setText("已选：" + count);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This stop pairs with the conditional start in onResume.
        timer.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!StringUtil.isEmpty(quotation.getDeadTimeLeft())) {
            timer.start();
        }
        // The cart count is reloaded on every resume, so the badge picks up changes made while the
        // activity was paused.
        presenter.loadCartCount();
    }
}
