/*
 * Screen that reports the outcome of a payment from a PayResult passed in the intent. onCreate
 * binds the views, sets the title and reads the "result" extra. needsTitleBarOffset then fills in
 * the order number, type, amount and date, switches the layout between its success and failure
 * forms, and logs an event on success. onViewClicked leads on to the home screen or the order
 * list.
 */
package com.velnerel.autoparts.pay;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.mine.ServiceOrderActivity;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.XToolbar;

import java.util.HashMap;
import java.util.Map;

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.tv_repay)
    TextView tvRepay;
    @BindView(R.id.tv_orderno)
    TextView tvOrderno;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_paymoney)
    TextView tvPaymoney;
    @BindView(R.id.tv_paydate)
    TextView tvPaydate;
    @BindView(R.id.tv_paytoname)
    TextView tvPaytoname;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_op)
    LinearLayout llOp;

    /**
     * Set once in onCreate, and it stays null when the extra is absent.
     */
    private PayResult result;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);

        xtb.setTitle("订单支付");

        result = (PayResult) getIntent().getSerializableExtra("result");
        // Without a result nothing is filled in, so the screen keeps only the layout defaults and
        // the title.
        if (result == null) {
            return;
        }

        needsTitleBarOffset();
    }

    private void needsTitleBarOffset() {
        tvOrderno.setText(result.getOrderNo());
        // Any type other than 1, not only 2, gets the second label.
        String payType =
                result.getPayType() == 1 ? "支付宝支付" : "微信支付";
        tvPaytype.setText(payType);
        // The stored money string is prefixed as it is, so "12.50" appears as "¥12.50".
        tvPaymoney.setText("¥" + result.getPayMoney());
        tvPaydate.setText(result.getPayDate());

        if (result.getSuccess()) {
            tvRepay.setVisibility(View.GONE);

            Map<String, String> params = new HashMap<>();
            // The content joins the label and amount with a space, so type 1 with "12.50" gives
            // "支付宝支付 12.50".
            params.put("content", payType + " " + result.getPayMoney());
            AppUtils.trackEvent(this, AppState.payServiceSuccess, params);

        } else {
            // Failure hides the detail and action sections and swaps the icon and text, while the
            // repay view that success hides stays visible.
            llInfo.setVisibility(View.GONE);
            llOp.setVisibility(View.GONE);

            ivTip.setImageBitmap(
                    BitmapFactory.decodeResource(getResources(), R.mipmap.icon_pay_fail));
            tvTip.setText("支付失败");
        }
    }

    @OnClick({R.id.tv_home, R.id.tv_order, R.id.tv_repay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                navigateTo(MainActivity.class);
                break;

            case R.id.tv_order:
                // 查看订单
                navigateTo(ServiceOrderActivity.class);
                // Finishing here removes the result screen, so going back from the order list
                // skips it, unlike the home case above.
                finish();
                break;
        }
    }
}
