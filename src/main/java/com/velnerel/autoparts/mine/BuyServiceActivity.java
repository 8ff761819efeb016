/*
 * Runs the service purchase screen on top of ServiceOrderActivity2. onCreate registers for EventBus and
 * starts loading a notice and the service types. showServiceTypes builds one pager page per type,
 * and those pages report the chosen service and count back through updatePrice. The pay button
 * opens a chooser whose selection calls createOrder with the stored service and count, and the outcome
 * arrives as a PayMethod event. While the inherited loading flag is set, touches and back presses
 * are swallowed.
 */
package com.velnerel.autoparts.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Service;
import com.velnerel.autoparts.api.entity.ServiceType;
import com.velnerel.autoparts.mine.adapter.BuyServicePagerAdapter;
import com.velnerel.autoparts.mine.center.ServiceOrderActivity2;
import com.velnerel.autoparts.mine.buyservice.BuyServiceBaseFragment;
import com.velnerel.autoparts.mine.buyservice.CombBrandFragment;
import com.velnerel.autoparts.mine.buyservice.CountBuyFragment;
import com.velnerel.autoparts.pay.PayChooseDialog;
import com.velnerel.autoparts.pay.PayMethod;
import com.velnerel.autoparts.pay.PayResult;
import com.velnerel.autoparts.pay.PayResultActivity;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.LoadingDialog;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.util.ValidateUtils;
import com.velnerel.xhero.widget.MarqueeTextView;
import com.velnerel.xhero.widget.ScrollColumnView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyServiceActivity extends ServiceOrderActivity2 {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.scv)
    ScrollColumnView scv;
    @BindView(R.id.mtv)
    MarqueeTextView mtv;
    @BindView(R.id.tv_icon_money)
    TextView tvIconMoney;
    private int payType = 1;
    private Service service;
    private String priceText;
    private int count;
    private BuyServicePagerAdapter pagerAdapter;
    private LoadingDialog loadingDialog;
    private boolean fromExtern;
    /**
     * Pager position of the type-7 page; it is found only when the screen was opened with the
     * extern flag and stays -1 otherwise.
     */
    private int combPageIndex = -1;

    /**
     * Called with the quantity and service picked in a page, and stores both for the later pay
     * call. Example: price 10, discount price 8 and count 3 give 8 * 3 = 24 before formatting.
     */
    public void updatePrice(int count, Service s) {
        this.count = count;
        service = s;
        // the lower of discount price and regular price
        priceText = "" + AppUtils.formatDecimal((s.getDiscountPrice() < s.getPrice() ? s.getDiscountPrice() : s.getPrice()) * count);
        tvMoney.setText(priceText);
        tvPay.setEnabled(true);
    }

    @Override
    public void showPrepayData(String s) {
        if (!ValidateUtils.isEmpty(s)) {
            mtv.setVisibility(View.VISIBLE);
            mtv.setText(s);
            mtv.setSelected(true);
        }
    }

    @Override
    public void showServiceTypes(List<ServiceType> serviceTypes) {
        showLoading(false);
        List<String> titles = new ArrayList<>();
        final List fragments = new ArrayList<>();
        for (ServiceType s : serviceTypes) {
            BuyServiceBaseFragment fragment;
            // type 1 is bought by count, the others by brand combination
            if (s.getTypeId() == 1) {
                fragment = CountBuyFragment.newInstance(s);
            } else {
                if (fromExtern && s.getTypeId() == 7) {
                    // Read before the add below, so it equals the index this fragment is about to
                    // get.
                    combPageIndex = fragments.size();
                }
                fragment = CombBrandFragment.newInstance(s);
            }

            titles.add(s.getServiceTypeName());
            fragments.add(fragment);
        }
        // Keeps every page alive, so switching tabs does not recreate a fragment.
        vp.setOffscreenPageLimit(fragments.size());
        pagerAdapter = new BuyServicePagerAdapter(
            getSupportFragmentManager(),
            fragments
        );
        vp.setAdapter(pagerAdapter);
        scv.setTitles(titles);
        scv.setViewPage(vp);

        if (fromExtern && combPageIndex >= 0) {
            // Posted 100 ms later on the main thread so it runs after the pager has taken the new
            // adapter, rather than inside this call.
            new Handler(getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    vp.setCurrentItem(combPageIndex);
                    ((CombBrandFragment) fragments.get(combPageIndex)).clickItem(0);
                }
            }, 100);
        }
    }

    @Override
    public void showLoading(final boolean loading) {
        // Wrapped in runOnUiThread so callers on any thread can toggle the dialog; the dialog is
        // created on the first show and reused after that.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loading) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(BuyServiceActivity.this);
                        loadingDialog.setTip("处理中...");
                    }
                    loadingDialog.show();
                } else {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void showPayResult(boolean success, PayResult result) {
        Intent intent = new Intent(BuyServiceActivity.this, PayResultActivity.class);
        intent.putExtra("result", result);
        startActivity(intent);
    }

    /**
     * pagerAdapter is set only in showServiceTypes, so this must not run before the service types
     * have arrived.
     */
    public void needsTitleBarOffset() {
        pagerAdapter.refreshAll();
    }

    /**
     * Called from the "more" row at the end of a page; moves the pager on to the next page of
     * service types.
     */
    public void showMoreServices() {
        vp.setCurrentItem(vp.getCurrentItem() + 1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard is hidden on every touch, even one that is swallowed; returning false while
        // loading drops the event, so no view reacts until the result event clears the flag.
        hideCurrentSoftInput();
        if (loading) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        if (loading) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyservice);
        ButterKnife.bind(this);
        // When true, showServiceTypes jumps to the type-7 page and clicks its first item.
        fromExtern = getIntent().getBooleanExtra("extern", false);
        // Registered before any payment can start so the PayMethod result reaches onEvent;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        showLoading(true);

        loadServiceNotice();
        loadServiceTypes();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    // -2: cancelled by the user, 0: paid
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayMethod payMethod) {
        // Every result clears loading, which unblocks touches and back presses. Type 0 resets
        // retryCount before pollOrderStatus so the status checks start from zero. Any type other
        // than -2 or 0 is reported as a failure.
        loading = false;
        if (payMethod.type == -2) {
            ToastUtils.show("用户取消支付");
        } else if (payMethod.type == 0) {
            retryCount = 0;
            pollOrderStatus();
        } else {
            ToastUtils.show("支付失败");
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_pay, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_pay:
                // priceText, service and count are the last values from updatePrice, which is also
                // what enables the pay button.
                new PayChooseDialog(this, priceText, new PayChooseDialog.PayChooseListener() {
                    @Override
                    public void onPaySelected(int payType) {
                        BuyServiceActivity.this.payType = payType;
                        BuyServiceActivity.this.createOrder(BuyServiceActivity.this.payType, BuyServiceActivity.this.service,
                                BuyServiceActivity.this.count);
                    }
                }).show();
                break;
        }
    }
}
