/*
 * Shows the order confirmation screen for the shop groups passed in the launching intent, lets the
 * user pick a delivery address and payment type, and submits one order request. onCreate reads the
 * intent extras, adds one CompanyView per valid, checked group and writes the item count and
 * total, and a repeating timer refreshes those views on each tick between onResume and onPause.
 * Address data arrives through onAddressesLoaded after each onResume refresh, and the chosen id is
 * kept in the static selectedAddressId so it survives reloads. Tapping submit checks the address,
 * turns the groups into OrderItems with buildOrderItems, and onOrderSubmitted closes the screen on
 * success.
 */
package com.velnerel.autoparts.trade;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.Address;
import com.velnerel.autoparts.api.entity.AddressInfo;
import com.velnerel.autoparts.api.entity.OrderGood;
import com.velnerel.autoparts.api.entity.OrderItem;
import com.velnerel.autoparts.api.entity.OrderRequest;
import com.velnerel.autoparts.api.entity.ShopCompany;
import com.velnerel.autoparts.api.entity.ShopGood;
import com.velnerel.autoparts.presenter.CartPresenter;
import com.velnerel.autoparts.event.EventMessage;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.mine.AddrAddActivity;
import com.velnerel.autoparts.mine.AddrManagerActivity;
import com.velnerel.autoparts.mine.presenter.AddressPresenter;
import com.velnerel.autoparts.trade.widget.CompanyView;
import com.velnerel.autoparts.widget.LoadingDialog;
import com.velnerel.xhero.util.CountDownHelper;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ToastUtil2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderConfirmActivity extends BaseActivity implements CartPresenter.OrderPresenterCallback, AddressPresenter
        .AddressListCallback {
    @BindView(R.id.ll_addr_empty)
    LinearLayout llAddrEmpty;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.rl_addr)
    RelativeLayout rlAddr;
    @BindView(R.id.ll_container_title)
    LinearLayout llContainerTitle;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tb_rl_tool)
    RelativeLayout tbRlTool;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_paytype0)
    TextView tvPaytype0;
    @BindView(R.id.tv_paytype1)
    TextView tvPaytype1;
    /**
     * Id of the address currently shown, or -1 when none; public and static, so code outside this
     * instance can set it, and reset to -1 in both onCreate and onDestroy so an earlier screen's
     * choice is not carried into a new one.
     */
    public static int selectedAddressId = -1;
    AddressPresenter addressPresenter = new AddressPresenter();
    CartPresenter orderPresenter = new CartPresenter();
    LoadingDialog loadingDialog;
    Address address;
    /**
     * Shop groups read from the "datas" extra; may be null if the extra is absent, which every
     * reader of this field checks.
     */
    List<ShopCompany> companies;
    CountDownHelper timer;
    /**
     * Payment type sent with the request; starts at 3, and only a tv_paytype1 click changes it, to
     * 5.
     */
    int payType = 3;
    /**
     * Origin code from the "from" intent extra, defaulting to 1; passed to each CompanyView and
     * into the OrderRequest.
     */
    private int from = 1;

    /**
     * Turns the checked shop groups into order items, or shows a toast and returns null at the
     * first group that is invalid, has no invoice choice or has no delivery method, in which case
     * the caller must stop. Returns an empty list when companies is null or nothing is checked.
     */
    private List<OrderItem> buildOrderItems(List<ShopCompany> companies) {
        List<OrderItem> orderItems = new ArrayList<>();
        if (companies != null) {
            for (ShopCompany company : companies) {
                if (!company.hasChecked()) continue;
                // 店铺装态无效 or 商品信息无效 --> 无效订单，不可提交
                if (!company.isValidate()) {
                    ToastUtil2.show("包含无效商品，请重新下单");
                    return null;
                }

                // 未选择发票类型时不能提交订单
                if (StringUtil.isEmpty(company.getInquirySn()) && StringUtil.isEmpty(company.invoice)) {
                    ToastUtil2.show("请选择发票类型");
                    return null;
                }

                if (StringUtil.isEmpty(company.wuliu)) {
                    ToastUtil2.show("请选择配送方式");
                    return null;
                }

                OrderItem orderItem = new OrderItem();
                // Part origin comes from the group's first shopping item, so every checked group
                // needs at least one item or get(0) throws.
                orderItem.setPartFrom(company.getShoppingItems().get(0).getPartFrom());
                orderItem.setInvoice(!StringUtil.isEmpty(company.getInquirySn()) ? company.getInvoice() :
                        company.invoice);
                orderItem.setExpress(company.wuliu);
                orderItem.setMemo(company.beizhu);

                List<OrderGood> orderGoods = new ArrayList();
                orderItem.setItems(orderGoods);
                for (ShopGood good : company.getShoppingItems()) {
                    if (!good.isChecked()) continue;
                    if (!good.isValidate() && !company.isValidate()) {
                        ToastUtil2.show("包含无效商品，请重新下单");
                        return null;
                    } else {
                        orderGoods.add(new OrderGood(good.getInstanceId(), good.getQuantity()));
                    }
                }
                // A group whose goods are all unchecked adds no order item, even though it passed
                // the checks above.
                if (orderGoods.size() > 0) orderItems.add(orderItem);
            }
        }
        return orderItems;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs hideCurrentSoftInput for every touch event before the normal dispatch.
        hideCurrentSoftInput();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent receives messages only while
        // this activity exists.
        EventBus.getDefault().register(this);
        selectedAddressId = -1;
        addressPresenter.attachView(this);
        orderPresenter.attach(this);

        from = getIntent().getIntExtra("from", 1);
        companies = (List<ShopCompany>) getIntent().getSerializableExtra("datas");

        loadingDialog = new LoadingDialog(this);
        timer = new CountDownHelper(TimeUnit.SECONDS);
        // Each tick calls refreshView on every child of llContainer; the cast holds because
        // refreshTotal is the only code here that adds children, and it adds only CompanyViews.
        timer.setTickListener(new CountDownHelper.TickListener() {
            @Override
            public void onTick(int curTick) {
                int count = llContainer.getChildCount();
                if (llContainer.getChildCount() > 0)
                    for (int i = 0; i < count; i++) {
                        CompanyView v = (CompanyView) llContainer.getChildAt(i);
                        v.refreshView();
                    }
            }
        });
        // Must run after companies is read and the views are bound, since it both builds the
        // CompanyViews and writes tvTip; it runs once, because a second call would append another
        // set of views.
        refreshTotal();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        addressPresenter.detachView();
        orderPresenter.detach();
        selectedAddressId = -1;
        loadingDialog.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        // Only type 6 is handled: it recomputes count and total with the same filter as
        // refreshTotal but leaves the existing CompanyViews in place.
        switch (msg.type) {
            case 6:
                //刷新总计
                int goodCount = 0;
                float money = 0f;
                if (companies != null && companies.size() > 0) {
                    for (ShopCompany company : companies) {
                        if (company.isValidate() && company.hasChecked()) {
                            goodCount += company.getGooodsCount();
                            money += company.getGooodsMoney();
                        }
                    }
                }
                String tip = "共" + goodCount + "件商品，总计：￥" + PriceFormatter.format(money);
                SpannableStringBuilder style = new SpannableStringBuilder(tip);
                // The size span starts one character after the currency sign while the colour span
                // starts at it, so the sign is red at normal size and everything after it is red
                // at 22dp.
                style.setSpan(new AbsoluteSizeSpan(22, true), tip.indexOf("￥") + 1, tip.length(), Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), tip.indexOf("￥"), tip
                        .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTip.setText(style);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and starting in onResume only when not running keeps a single tick sequence
        // across pause and resume.
        timer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads addresses on every resume, so returning from AddrAddActivity or
        // AddrManagerActivity shows the current list through onAddressesLoaded.
        addressPresenter.loadAddresses();
        if (!timer.isRunning())
            timer.start();
    }

    private void refreshTotal() {
        int goodCount = 0;
        float money = 0f;
        if (companies != null && companies.size() > 0) {
            for (ShopCompany company : companies) {
                //只统计并显示有效且已勾选的店铺
                if (company.isValidate() && company.hasChecked()) {
                    goodCount += company.getGooodsCount();
                    money += company.getGooodsMoney();
                    CompanyView v = new CompanyView(this, from, company);
                    llContainer.addView(v);
                }
            }
        }
        String tip = "共" + goodCount + "件商品，总计：￥" + PriceFormatter.format(money);
        SpannableStringBuilder style = new SpannableStringBuilder(tip);
        style.setSpan(new AbsoluteSizeSpan(22, true), tip.indexOf("￥") + 1, tip.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), tip.indexOf("￥"), tip
                .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(style);
    }

    /**
     * A null address clears the field and shows the empty prompt; otherwise it fills the card and
     * records the id in selectedAddressId, which the submit check and the next reload both rely
     * on.
     */
    private void showAddress(Address addr) {
        if (addr == null) {
            address = null;
            llAddrEmpty.setVisibility(View.VISIBLE);
            rlAddr.setVisibility(View.GONE);
        } else {
            llAddrEmpty.setVisibility(View.GONE);
            rlAddr.setVisibility(View.VISIBLE);
            this.address = addr;
            selectedAddressId = addr.getId();
            tvName.setText(addr.getName());
            tvPhone.setText(addr.getPhone());
            // The address line is the plain concatenation of province, city, area and details with
            // no separators, the same string the submit path sends in AddressInfo.
            tvAddr.setText(addr.getProvince() + addr.getCity() + addr.getArea() + addr.getDetails());
            tvDefault.setVisibility(addr.getIsdefault() ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R.id.ll_addr_empty, R.id.tv_paytype0, R.id.tv_paytype1, R.id.tv_ok, R.id.iv_back, R.id.tv_back, R.id
            .rl_addr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_addr_empty://暂无收货地址，请先添加地址
                openActivity(AddrAddActivity.class);
                break;
            case R.id.tv_paytype0://支付方式
                ToastUtil2.show("暂不支持在线支付");
                break;
            case R.id.tv_paytype1:
                payType = 5;
                tvPaytype1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap
                        .icon_select_selected), null, null, null);
                tvPaytype0.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap
                        .icon_select_normal), null, null, null);
                break;
            case R.id.tv_back:
            case R.id.iv_back://返回
                onBackPressed();
                break;
            // Opens the address list with "select" set; no result is read back here, so the next
            // onResume reload picks the address from selectedAddressId.
            case R.id.rl_addr: {//地址列表
                Intent intent = new Intent(this, AddrManagerActivity.class);
                intent.putExtra("select", true);
                startActivity(intent);
                break;
            }
            case R.id.tv_ok://提交
                // Checks run in order: groups present, then an address shown, then
                // buildOrderItems; the first failure shows a toast and sends nothing.
                if (companies == null || companies.size() == 0) {
                    ToastUtil2.show("无效订单");
                } else if (address == null || selectedAddressId == -1) {
                    ToastUtil2.show("请完善收货人信息");
                } else {
                    OrderRequest request = new OrderRequest();
                    request.setFrom(from);
                    request.setPayType(payType);
                    request.setAddresseeInfo(new AddressInfo(address.getPhone(), address.getName(), address
                            .getProvince() + address.getCity() + address.getArea() + address.getDetails()));
                    List<OrderItem> orderList = new ArrayList<>();
                    List<OrderItem> items = buildOrderItems(companies);
                    // A null result means buildOrderItems already showed the reason, so no request
                    // is sent.
                    if (items == null) return;
                    orderList.addAll(items);
                    if (orderList.size() == 0) {
                        ToastUtil2.show("无效订单，请重新下单");
                        return;
                    }
                    request.setOrderList(orderList);
                    // The dialog stays up until onOrderSubmitted dismisses it.
                    loadingDialog.show();
                    orderPresenter.submitOrder(request);
                }
                break;
        }
    }

    @Override
    public void onAddressesLoaded(List<Address> addressList) {
        List<Address> newAddress = new ArrayList<>();
        if (addressList != null) {
            for (Address item : addressList) {
                if (item.isUseful()) newAddress.add(item);
            }
        }
        if (newAddress == null || newAddress.size() == 0) {
            address = null;
            selectedAddressId = -1;
            llAddrEmpty.setVisibility(View.VISIBLE);
            rlAddr.setVisibility(View.GONE);
        } else {
            Address selected = newAddress.get(0);
            for (Address temp : newAddress) {
                if (selectedAddressId != -1) {
                    if (temp.getId() == selectedAddressId) {
                        selected = temp;
                        break;
                    }
                } else if (temp.getIsdefault()) {
                    selected = temp;
                    break;
                }
            }
            showAddress(selected);
        }
    }

    @Override
    public void onOrderSubmitted(boolean success) {
        loadingDialog.dismiss();
        if (success) {
            openActivity(ShopOrderActvity.class);
            finish();
        }
    }
}
