/*
 * Shows a confirmation screen for buying one service: user profile, service name, price and
 * description, selected add-ons, a payment method choice and an optional points deduction at 100
 * points per currency unit. The service arrives as the serializable intent extra "service". The
 * presenter is attached in onCreate, refreshed on every resume and detached in onDestroy. Price
 * state lives in useIntegral, integralAmount and payMethod; the points clicks and add-on selection
 * changes end in refreshPriceViews, which recomputes the total and the deduction. The pay click
 * joins the service and add-on ids and passes them to pay with the payment method and deduction.
 */
package com.velnerel.autoparts.mine;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Recommed;
import com.velnerel.autoparts.api.entity.Service;
import com.velnerel.autoparts.mine.base.MineBaseActivity;
import com.velnerel.autoparts.mine.dialog.TipDialog;
import com.velnerel.autoparts.mine.widget.RecommedView;
import com.velnerel.autoparts.presenter.BuyServicePresenter;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.widget.LoadingDialog;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.util.GlobalConfig;
import com.velnerel.xhero.util.TextSpanUtils;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.widget.RoundImageView;

public class BuyServiceConfirmActivity extends MineBaseActivity implements BuyServicePresenter.BuyServiceView
{
    @BindView(R.id.tv_pay)
    TextView         tvPay;
    @BindView(R.id.tv_phone)
    TextView         tvPhone;
    @BindView(R.id.riv_photo)
    RoundImageView   rivPhoto;
    @BindView(R.id.tv_name)
    TextView         tvName;
    @BindView(R.id.tv_service_name)
    TextView         tvServiceName;
    @BindView(R.id.tv_service_price)
    TextView         tvServicePrice;
    @BindView(R.id.ll_recommed)
    LinearLayout     llRecommed;
    @BindView(R.id.tv_service_des)
    TextView         tvServiceDes;
    @BindView(R.id.iv_wx)
    ImageView        ivWx;
    @BindView(R.id.iv_zfb)
    ImageView        ivZfb;
    @BindView(R.id.tv_payMoney)
    TextView         tvPayMoney;
    @BindView(R.id.rl_title)
    RelativeLayout   rlTitle;
    @BindView(R.id.iv_integralSelect)
    ImageView        ivIntegralSelect;
    @BindView(R.id.ll_integral)
    LinearLayout     llIntegral;
    @BindView(R.id.tv_integral_tip)
    TextView         tvIntegralTip;
    @BindView(R.id.iv_input)
    ImageView        ivInput;
    @BindView(R.id.et)
    EditText         et;

    /**
     * useIntegral mirrors the points checkbox; integralAmount is the amount accepted from the
     * input box, and 0 means deduct as much as the caps allow.
     */
    boolean          useIntegral;
    // 1: Alipay, 2: WeChat Pay
    int              payMethod = 1;
    Service          service;
    int              integralAmount;
    @BindView(R.id.ll_input)
    LinearLayout     llInput;
    LoadingDialog    loadingDialog;
    BuyServicePresenter presenter;

    /**
     * Rounds a non-negative price up to a whole unit: 12.3 becomes 12 then 13, and 12.0 stays 12.
     */
    private int roundUp(float price)
    {
        float ceilPrice = price;
        int iPrice = (int) ceilPrice;

        if (ceilPrice > iPrice)
        {
            ceilPrice = iPrice + 1;
        }

        return (int) ceilPrice;
    }

    /**
     * Accepts only positive multiples of 100 and shows a toast otherwise: 0 and 50 fail the first
     * test, 250 fails the second and 300 passes.
     */
    private boolean isIntegerTimes100(int v)
    {
        if (v < 100)
        {
            ToastUtils.show("请输入100的整数倍");
            return false;
        }
        if (v % 100 == 0)
        {
            return true;
        }
        else
        {
            ToastUtils.show("请输入100的整数倍");
            return false;
        }
    }

    /**
     * The user profile is filled in before the null check, so it shows even without a service; the
     * pay button is enabled only once a service has been shown.
     */
    private void initServiceInfo()
    {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setTip("处理中...");

        tvName.setText(AppConfig.currentUser.getDisplayName());
        tvPhone.setText(AppConfig.currentUser.getBlurMobile());
        rivPhoto.loadImage(AppConfig.currentUser.getIconUrl(), R.mipmap.default_user, R.mipmap.default_user);

        if (service == null)
        {
            return;
        }

        String servicePrice = "";

        // Non-special services get a suffix: with unit 1 and count 3 it reads "(3次)", otherwise
        // "(包" followed by the unit string and ")".
        if (!service.isSpecial())
        {

            String strCount = "";
            if (service.getUnit() == 1)
            {
                strCount += service.getCount() + "次";
            }
            else
            {
                strCount = "包" + service.getUnitStr();
            }

            servicePrice = "(" + strCount + ")";
        }

        tvServiceName.setText(service.getName() + servicePrice);
        tvServicePrice.setText(TextSpanUtils.sizeSpan("￥" + PriceFormatter.formatPrice(service.getPayPrice()), DensityUtil.dp2px(14.0F), 0, 1));
        tvServiceDes.setText(service.getDescription());

        refreshPriceViews();

        // 推荐项目
        if (service.getAttachment() != null)
        {
            // Only add-ons already marked selected get a row; a selection change in a row calls
            // refreshPriceViews.
            for (Recommed recommed : service.getAttachment())
            {
                if (recommed.selected)
                {
                    RecommedView recommedView = new RecommedView(this, recommed, new RecommedView.Listener() {
                        @Override
                        public void onSelectChanged() {
                            refreshPriceViews();
                        }
                    });
                    llRecommed.addView(recommedView);
                }
            }
        }

        tvPay.setEnabled(true);
    }

    private void adjustTitleBar()
    {
        // From API 19 the title bar's top margin grows by the status bar height; each call adds
        // the height again, so it runs once from onCreate.
        if (Build.VERSION.SDK_INT >= 19)
        {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
            params.topMargin = params.topMargin + PriceFormatter.getStatusBarHeight(this);
            rlTitle.setLayoutParams(params);
        }
    }

    /**
     * Returns the points to deduct, capped at the rounded-up total times 100 and at the user's
     * score. With a total of 12.3 the cap is 1300; a score of 2000 and no typed amount give 1300,
     * while a typed 500 gives 500.
     */
    private int getMaxIntegralDeduction()
    {
        if (useIntegral)
        {
            // 判断所需的积分是否小于所拥有积分
            int targetNeedIntegral = roundUp(getTotalPrice()) * 100;
            int totalIntegral = AppConfig.currentUser.getScore();

            if (integralAmount > 0)
            {
                if (integralAmount > totalIntegral)
                {
                    // This also writes the clamped value back into integralAmount, so later calls
                    // see the reduced amount.
                    integralAmount = totalIntegral;
                }
                if (integralAmount > targetNeedIntegral)
                {
                    return targetNeedIntegral;
                }
                else
                {
                    return integralAmount;
                }
            }
            else
            {
                if (totalIntegral > targetNeedIntegral)
                {
                    return targetNeedIntegral;
                }
                else
                {
                    return totalIntegral;
                }
            }
        }
        else
        {
            return 0;
        }
    }

    /**
     * Sums the service pay price and the price of each selected add-on, for example 100 + 20 +
     * 30.5 = 150.5.
     */
    private float getTotalPrice()
    {
        float target = service.getPayPrice();
        if (service != null && service.getAttachment() != null)
        {
            for (Recommed recommed : service.getAttachment())
            {
                if (recommed.selected)
                {
                    target += recommed.getPrice();
                }
            }
        }
        return target;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyservice_confirm);
        ButterKnife.bind(this);
        adjustTitleBar();

        // A missing extra leaves service null, and initServiceInfo then returns right after
        // filling in the profile.
        service = (Service) getIntent().getSerializableExtra("service");
        presenter = new BuyServicePresenter();
        presenter.attachView(this);

        initServiceInfo();
    }

    @Override
    protected void onDestroy()
    {
        // Detaching the presenter keeps its callbacks from reaching this destroyed activity.
        presenter.attachView(null);
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Every touch hides the soft keyboard before normal dispatch, which closes the points
        // input keyboard when the user taps elsewhere.
        hideCurrentSoftInput();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, including the first one after onCreate.
        presenter.refresh();
    }

    public void refreshPriceViews()
    {
        // 判断积分是否需要显示
        if (AppConfig.currentUser.getScore() < 100 || service.getTypeId() == 7 || service.getTypeId() == 6)
        {
            llIntegral.setVisibility(View.GONE);
        }
        else
        {
            llIntegral.setVisibility(View.VISIBLE);
        }
        if (GlobalConfig.debug)
        {
            llIntegral.setVisibility(View.VISIBLE);
        }

        float money = getTotalPrice();
        if (useIntegral)
        {
            int deduction = getMaxIntegralDeduction();
            // Integer division drops leftover points: with a score of 1350 and a total of 20, the
            // deduction is 1350 but only 13 is taken off.
            money -= deduction / 100;
            // The cap rounds the total up, so a total of 12.3 with 1300 points gives -0.7, which
            // is clamped to 0.
            if (money < 0)
            {
                money = 0;
            }
            tvIntegralTip.setText("已选" + deduction + "积分可抵现" + (deduction / 100) + "元");
        }
        else
        {
            tvIntegralTip.setText("当前" + AppConfig.currentUser.getScore() + "积分可抵现" + AppConfig.currentUser.getScore() / 100 + "元");
        }

        String text = "应付金额：￥" + PriceFormatter.formatPrice(money);
        // The offsets count characters of the fixed prefix: index 5 is the ￥ sign and the amount
        // starts at 6, so the colour covers the sign and the amount while the larger size covers
        // only the amount.
        CharSequence cs = TextSpanUtils.sizeSpan(TextSpanUtils.colorSpan(text, Color.parseColor("#C07B46"), 5, text.length()), DensityUtil.dp2px(24.0F), 6, text.length());
        tvPayMoney.setText(cs);
    }

    /**
     * Clicking the checkbox programmatically runs the same path as a tap, so turning points off
     * also resets the input and refreshes prices.
     */
    @Override
    public void cancelIntegral()
    {
        if (useIntegral)
        {
            ivIntegralSelect.performClick();
        }
    }

    @Override
    public void showLoading(boolean isLoading)
    {
        if (isLoading)
        {
            loadingDialog.show();
        }
        else
        {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onComplete()
    {
    }

    /**
     * Back, payment method, info, pay and panel toggle clicks return early; only an accepted
     * points entry and the checkbox toggle break out to refreshPriceViews.
     */
    @OnClick({ R.id.tv_back, R.id.tv_pay, R.id.ll_wx, R.id.iv_info, R.id.iv_integralSelect, R.id.iv_input, R.id.tv_use, R.id.iv_back, R.id.ll_zfb })
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:
            case R.id.tv_back:
                onBackPressed();
                return;
            case R.id.ll_wx:
                // Switches only when the other method is selected, so tapping the current method
                // again does nothing.
                if (payMethod == 1)
                {
                    payMethod = 2;
                    ivZfb.setImageResource(R.mipmap.icon_select_normal);
                    ivWx.setImageResource(R.mipmap.icon_buyservice_item_r_selected);
                }
                return;
            case R.id.ll_zfb:
                if (payMethod == 2)
                {
                    payMethod = 1;
                    ivZfb.setImageResource(R.mipmap.icon_buyservice_item_r_selected);
                    ivWx.setImageResource(R.mipmap.icon_select_normal);
                }
                return;
            case R.id.tv_pay:
            {
                // Builds a comma-separated id list: the service id first, then each selected
                // add-on's service id, for example "12,34,56".
                StringBuffer sb = new StringBuffer();
                sb.append(service.getId());
                if (service.getAttachment() != null)
                {
                    for (Recommed recommed : service.getAttachment())
                    {
                        if (recommed.selected)
                        {
                            sb.append("," + recommed.getServiceId());
                        }
                    }
                }

                String serviceStr = sb.toString();
                // The deduction is 0 when points are off, because getMaxIntegralDeduction checks
                // useIntegral.
                pay(payMethod, serviceStr, getMaxIntegralDeduction(), true);
                return;
            }
            case R.id.iv_info:
            {
                new TipDialog(this).show();
                return;
            }
            case R.id.tv_use:
            {
                hideCurrentSoftInput();

                // Empty input is rejected before parsing with its own message.
                if (et.getText().toString().length() == 0)
                {
                    ToastUtils.show("请输入兑换积分数量");
                    return;
                }

                // The field can still hold text that Integer.valueOf cannot parse; such text is
                // rejected with a message.
                int i;
                try
                {
                    i = Integer.valueOf(et.getText().toString());
                }
                catch (NumberFormatException e)
                {
                    ToastUtils.show("请输入100的整数倍");
                    return;
                }
                // Example: 2500 typed, a score of 1800 and a total of 12.3; 2500 passes, is
                // clamped to 1800, v is 18 and max is 13, so 1300 is stored and written back into
                // the box.
                if (isIntegerTimes100(i))
                {
                    if (i > AppConfig.currentUser.getScore())
                    {
                        // Clamping to the score can leave a value that is not a multiple of 100,
                        // such as 1850.
                        i = AppConfig.currentUser.getScore();
                    }
                    int v = i / 100;
                    int max = roundUp(getTotalPrice());

                    if (max < v)
                    {
                        i = max * 100;
                    }
                    integralAmount = i;

                    // An accepted amount collapses the input panel and resets its arrow icon.
                    llInput.setVisibility(View.GONE);
                    ivInput.setImageResource(R.mipmap.icon_book_down);
                    et.setText("" + i);
                }
                else
                {
                    return;
                }
                break;
            }
            case R.id.iv_input:
            {
                // The panel opens only while points are enabled.
                if (!useIntegral)
                {
                    return;
                }
                else
                {
                    // The icon is chosen before the visibility flips, so both lines read the same
                    // current isShown state.
                    ivInput.setImageResource(llInput.isShown() ? R.mipmap.icon_book_down : R.mipmap.icon_book_up);
                    llInput.setVisibility(llInput.isShown() ? View.GONE : View.VISIBLE);
                }
                return;
            }
            case R.id.iv_integralSelect:
                // Toggling resets the typed amount to 0 and clears the box, so the full capped
                // deduction applies until a new amount is entered.
                useIntegral = !useIntegral;

                ivIntegralSelect.setImageResource(useIntegral ? R.mipmap.icon_checkbox_on : R.mipmap.icon_checkbox_off);

                llInput.setVisibility(View.GONE);
                ivInput.setImageResource(R.mipmap.icon_book_down);
                ivInput.setVisibility(useIntegral ? View.VISIBLE : View.INVISIBLE);

                integralAmount = 0;
                et.setText("");
                break;
        }
        // Reached only by the cases that break out of the switch.
        refreshPriceViews();
    }
}
