/*
 * Shows one shop order, loaded by the intent's "id" through CartPresenter, whose onOrderLoaded
 * callback stores the order and calls refreshAll to repaint the step indicator, state text and
 * flow history, address, bottom buttons, goods and order info. While the order is awaiting payment
 * (2) or receipt (4), a one-second CountDownHelper calls updateBottomButtons on every tick; when
 * the deadline text turns empty, the order's state is changed locally and everything is repainted.
 * Cancel and confirm-receipt go through the presenter, whose result callbacks post an EventMessage
 * and reload. The order also reloads on every resume and on a matching EnquiryEvent.
 */
package com.velnerel.autoparts.trade;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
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
import com.velnerel.autoparts.api.entity.DeliverieyInfo;
import com.velnerel.autoparts.api.entity.OrderFlow;
import com.velnerel.autoparts.api.entity.ShopOrderItem;
import com.velnerel.autoparts.presenter.CartPresenter;
import com.velnerel.autoparts.event.EventMessage;
import com.velnerel.autoparts.enquiry.event.EnquiryEvent;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.trade.dialog.OrderCancelDialog;
import com.velnerel.autoparts.trade.widget.OrderCompanyView;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.NoticeDialog;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.CountDownHelper;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ToastUtil2;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's load, cancel and confirm callback target, so every server result comes
 * back through the three interface methods below.
 */
public class OrderDetailActivity extends BaseActivity
        implements CartPresenter.OnLoadListener, CartPresenter.OnCancelListener, CartPresenter.OnConfirmListener {

    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_state_tip)
    TextView tvStateTip;
    @BindView(R.id.tv_title0_txt)
    TextView tvTitle0Txt;
    @BindView(R.id.tv_title0)
    TextView tvTitle0;
    @BindView(R.id.ll_title0)
    LinearLayout llTitle0;
    @BindView(R.id.ll_title1)
    LinearLayout llTitle1;
    @BindView(R.id.ll_title2)
    LinearLayout llTitle2;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_title1_txt)
    TextView tvTitle1Txt;
    @BindView(R.id.tv_title2_txt)
    TextView tvTitle2Txt;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.line0)
    View line0;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.rl_dot2)
    RelativeLayout rlDot2;
    @BindView(R.id.v_dot2)
    View vDot2;
    @BindView(R.id.tv_state0)
    TextView tvState0;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.v_dot)
    View vDot;
    @BindView(R.id.v_d_line)
    View vDLine;
    @BindView(R.id.ll_dot)
    RelativeLayout llDot;
    @BindView(R.id.tv_addr_name)
    TextView tvAddrName;
    @BindView(R.id.tv_addr_phone)
    TextView tvAddrPhone;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.iv_detail)
    ImageView ivDetail;
    @BindView(R.id.tv_info0)
    TextView tvInfo0;
    @BindView(R.id.tv_info1)
    TextView tvInfo1;
    @BindView(R.id.tv_info2)
    TextView tvInfo2;
    @BindView(R.id.tv_info3)
    TextView tvInfo3;
    @BindView(R.id.tv_info4)
    TextView tvInfo4;
    @BindView(R.id.tv_info5)
    TextView tvInfo5;
    @BindView(R.id.tv_info6)
    TextView tvInfo6;
    @BindView(R.id.tv_info7)
    TextView tvInfo7;
    @BindView(R.id.tv_info8)
    TextView tvInfo8;
    @BindView(R.id.ll_payinfo)
    LinearLayout llPayinfo;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.loading)
    FullScreenLoadView loading;

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    /**
     * Created in onCreate and detached in onDestroy; all network work for this screen goes through
     * it.
     */
    CartPresenter presenter;

    /**
     * Set only in onOrderLoaded; every fill method and the cancel/ok click handlers read it, so
     * they assume a load has already succeeded.
     */
    ShopOrderItem order;
    /**
     * Ticks in seconds; started in onOrderLoaded only for states 2 and 4, and stopped on pause or
     * when a deadline runs out.
     */
    CountDownHelper countDownTimer;

    /**
     * Layout styling of the last step, kept so it can be restored after a cancelled or completed
     * order is repainted with another state.
     */
    Drawable title2Background;
    ColorStateList title2TextColors;

    /**
     * Taken from the intent extra "id", or -1 when absent; also used to filter EnquiryEvent and as
     * the id in posted EventMessages.
     */
    int orderId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        title2Background = tvTitle2.getBackground();
        title2TextColors = tvTitle2.getTextColors();
        // Registration is paired with the unregister in onDestroy; without it onEvent would never
        // receive EnquiryEvent.
        EventBus.getDefault().register(this);

        xtb.setTitle("订单详情");

        presenter = new CartPresenter();
        // Listeners are attached before the first loadOrder call so that no callback is issued
        // without a receiver.
        presenter.setOnConfirmListener(this);
        presenter.setOnLoadListener(this);
        presenter.setOnCancelListener(this);

        countDownTimer = new CountDownHelper(TimeUnit.SECONDS);
        countDownTimer.setTickListener(new CountDownHelper.TickListener() {
            @Override
            public void onTick(int i) {
                updateBottomButtons();
            }
        });

        // Both this call and onResume call loadOrder, so a fresh start asks for the order twice.
        orderId = getIntent().getIntExtra("id", -1);
        presenter.loadOrder(orderId);

    }

    /**
     * Reloads only for type 3 events that name this order's id; events for other orders are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnquiryEvent event) {
        if (event != null) {
            if (event.type == 3
                    && event.id == orderId) {
                presenter.loadOrder(orderId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops ticking while hidden; the timer starts again only when a later load returns state
        // 2 or 4, which onResume triggers.
        countDownTimer.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up state changes made elsewhere, such as after returning
        // from PayActivity.
        presenter.loadOrder(orderId);
    }

    @OnClick({R.id.iv_detail, R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_detail:
                // Starts false, so the detail block is collapsed until the first tap; the arrow
                // icon follows the same flag.
                detailExpanded = !detailExpanded;
                llDetail.setVisibility(detailExpanded ? View.VISIBLE : View.GONE);
                ivDetail.setImageResource(detailExpanded ? R.mipmap.icon_arrow_up : R.mipmap.icon_arrow_down);
                break;
            case R.id.tv_cancel://取消
                new OrderCancelDialog(this, new OrderCancelDialog.CancelListener() {
                    @Override
                    public void onConfirm(String remark) {
                        loading.setVisibility(View.VISIBLE);
                        // Shows the spinner and sends the remark from the dialog; onCancelResult
                        // hides the spinner whether or not cancelling succeeds.
                        presenter.cancelOrder(order.getId(), remark);
                    }
                }).show();
                break;
            case R.id.tv_ok://状态按钮
                // The ok button is handled only for state 2 (open PayActivity with the order) and
                // state 4 (ask for receipt confirmation); other states do nothing.
                if (order.getState() == 2) {
                    //支付
                    Intent intent = new Intent(this, PayActivity.class);
                    intent.putExtra("data", order);
                    startActivity(intent);
                } else if (order.getState() == 4) {
                    //确认收货
                    NoticeDialog dialog = new NoticeDialog(this,
                            new NoticeDialog.ConfirmListener() {
                                @Override
                                public void onResult(boolean confirmed) {
                                    if (confirmed) {
                                        loading.setVisibility(View.VISIBLE);
                                        // Runs only if the dialog was confirmed; the outcome
                                        // arrives in onConfirmResult.
                                        presenter.confirmReceipt(order.getId());
                                    }
                                }
                            });

                    dialog.setMessage("请确认已经收到货物，并检查无质量问题后确认收货。");
                    dialog.show();
                }

                break;
        }
    }

    @Override
    public void onOrderLoaded(ShopOrderItem order) {
        // The spinner is hidden even for a null result; a null order leaves the previous order and
        // views untouched.
        loading.setVisibility(View.GONE);

        if (order == null) return;
        this.order = order;
        refreshAll();

        // Only these two states have a deadline shown in the bottom bar, so only they need ticks.
        if (order.getState() == 2 || order.getState() == 4) {
            countDownTimer.start();
        }

        // Content stays hidden until the first non-null order has been drawn.
        rlContent.setVisibility(View.VISIBLE);

    }

    /**
     * updateBottomButtons may call refreshAll again after changing the state to -1 or 5, so the
     * nested pass repaints with the new state, and the outer pass then continues with fillGoods
     * and fillOrderInfo for that same new state.
     */
    private void refreshAll() {
        updateStepIndicator();
        fillStateAndFlows();
        fillAddress();

        updateBottomButtons();

        fillGoods();

        fillOrderInfo();
    }

    /**
     * Kept across reloads, so a refresh does not collapse a detail block the user has opened.
     */
    boolean detailExpanded;

    @Override
    public void onCancelResult(boolean success) {
        loading.setVisibility(View.GONE);
        if (success) {
            ToastUtil2.show("取消成功！");

            // The third argument is -1, the cancelled state code used throughout this class;
            // confirmation posts 5 instead.
            EventBus.getDefault().post(new EventMessage(3, orderId, -1));

            // Reloads from the server so the view shows the real new state rather than a locally
            // patched one.
            presenter.loadOrder(orderId);
        }
    }

    @Override
    public void onConfirmResult(boolean isReceived) {
        loading.setVisibility(View.GONE);
        if (isReceived) {
            ToastUtil2.show("确认成功！");

            EventBus.getDefault().post(new EventMessage(3, orderId, 5));

            presenter.loadOrder(orderId);
        }
    }

    /**
     * Gives the tip line under the state label; states without a case here, such as 0, give an
     * empty string.
     */
    private String describeState(ShopOrderItem order) {
        switch (order.getState()) {
            case -1:
                return "订单已取消";
            case 1:
                return "等待商家确认";
            case 2:
                return "商家已确认，请尽快完成付款";
            case 7:
                return "支付处理中";
            case 3:
                return "商家正在打包发货中";
            case 4: {

                // Example with two deliveries whose express info is A and B: the buffer becomes
                // "（A，B，", and the final comma is replaced to give "（A，B）". The non-empty check
                // guarantees there is a trailing comma to replace.
                if (order.getDeliveries() != null && order.getDeliveries().size() > 0) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("（");
                    for (DeliverieyInfo info : order.getDeliveries()) {
                        sb.append(info.getExpressInfo() + "，");
                    }
                    sb.replace(sb.length() - 1, sb.length(), "）");
                    return "商家已发货" + sb.toString();
                }
                return "商家已发货";

            }
            case 5:
                return "交易完成";
        }
        return "";
    }

    private void fillOrderInfo() {
        tvInfo0.setText(Html.fromHtml("<font color='#999999'>订单编号：</font>" + order.getSn()));
        tvInfo1.setText(Html.fromHtml("<font color='#999999'>下单时间：</font>" + order.getCreateTime()));
        tvInfo2.setText(Html.fromHtml("<font color='#999999'>发票要求：</font>" + order.getInvoice()));
        tvInfo3.setText(Html.fromHtml("<font color='#999999'>配送方式：</font>" + order.getExpress()));
        tvInfo4.setText(Html.fromHtml("<font color='#999999'>备注信息：</font>" + order.getMemo()));

        // Payment info is shown only for states 3 to 6; pending confirmation (1), unpaid (2),
        // processing (7) and cancelled (-1) hide it. Pay type 3 and 5 have their own labels and
        // any other value shows the generic one; both amount lines use getPrice.
        if (order.getState() > 2 && order.getState() < 7) {
            llPayinfo.setVisibility(View.VISIBLE);
            tvInfo5.setText(Html.fromHtml("<font color='#999999'>支付方式：</font>" + (order.getPayType() == 3 ? "银联支付" : (order.getPayType() == 5 ? "挂账支付" : "其它"))));
            tvInfo6.setText(Html.fromHtml("<font color='#999999'>支付时间：</font>" + order.getTimePay()));
            tvInfo7.setText(Html.fromHtml("<font color='#999999'>商品金额：</font>￥" + PriceFormatter.format(order.getPrice())));
            tvInfo8.setText(Html.fromHtml("<font color='#999999'>支付金额：</font>￥" + PriceFormatter.format(order.getPrice())));
        } else {
            llPayinfo.setVisibility(View.GONE);
        }
    }


    private void fillAddress() {
        tvAddrName.setText(order.getAddressee().getName());
        tvAddrPhone.setText(order.getAddressee().getPhone());
        tvAddr.setText(order.getAddressee().getAddress());
    }


    private void fillGoods() {
        // Cleared first because refreshAll runs on every reload and on deadline expiry; otherwise
        // company views would pile up.
        llGoods.removeAllViews();
        llGoods.addView(new OrderCompanyView(this, order));
    }

    /**
     * Called once per timer tick as well as from refreshAll, so it must stay cheap while nothing
     * has expired.
     */
    private void updateBottomButtons() {
        if (order.getState() == 1) {
            llBottom.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.GONE);
        } else if (order.getState() == 2) {
            llBottom.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.GONE);
            tvOk.setVisibility(View.VISIBLE);
            // An empty deadline text for index 0 is treated as the end of the payment window: the
            // timer stops and the order is marked cancelled by "System" only on the device, with
            // no server call, until the next load replaces it.
            if (StringUtil.isEmpty(order.getDeadTimeLeft(0))) {
                countDownTimer.stop();
                order.setState(-1);
                order.setCancelBy("System");
                order.setCancelReason("买家付款超时，系统自动取消");
                refreshAll();
            } else {
                // When the remaining time contains the day character, a plain pay label is shown;
                // otherwise the remaining time text is shown inside the button label and refreshed
                // every tick.
                if (order.getDeadTimeLeft(0).contains("天")) {
                    tvOk.setText("立即付款");
                } else {
                    tvOk.setText("付款(" + order.getDeadTimeLeft(0) + ")");
                }
            }
        } else if (order.getState() == 4) {
            llBottom.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            tvTip.setVisibility(View.VISIBLE);
            tvOk.setVisibility(View.VISIBLE);
            // The receipt deadline uses index 1; when it turns empty the order is moved to state 5
            // locally and repainted, which hides the bar.
            if (StringUtil.isEmpty(order.getDeadTimeLeft(1))) {
                countDownTimer.stop();
                order.setState(5);
                refreshAll();
            } else {
                tvTip.setText(order.getDeadTimeLeft(1) + " 后自动确认");
                tvOk.setText("确认收货");
            }

        } else {
            // States other than 1, 2 and 4 hide the whole bar; in state 1 only cancel is offered.
            llBottom.setVisibility(View.GONE);
        }
    }

    /**
     * State 0 exists only here, so the step indicator can label the step before state 1; unknown
     * codes such as 6 give an empty label.
     */
    private String stateLabel(int state) {

        switch (state) {
            case 2:
                return "待付款";
            case 3:
                return "待发货";
            case 4:
                return "待收货";
            case 5:
                return "已完成";
            case 7:
                return "支付中";
            case 0:
                return "提交申请";
            case -1:
                return "已取消";
            case 1:
                return "待确认";
        }
        return "";
    }

    /**
     * Draws three numbered steps around the current state. Example for state 3: steps 3, 4, 5 with
     * labels stateLabel(2), stateLabel(3), stateLabel(4); for state 1: steps 1, 2, 3 starting with
     * the state-0 label.
     */
    private void updateStepIndicator() {
        if (order.getState() == -1) {
            tvTitle0.setText("1");
            tvTitle0Txt.setText("提交订单");
            llTitle0.setAlpha(0.5f);
            line0.setAlpha(0.5f);

            //如果取消的订单没有时间信息那么就是在待确认的时候被取消的
            if (StringUtil.isEmpty(order.getTimeConfirm())) {
                tvTitle1.setText("2");
                tvTitle1Txt.setText("已取消");
                line1.setAlpha(0.0f);
                llTitle2.setAlpha(0.0f);
            } else {
                tvTitle1.setText("2");
                tvTitle1Txt.setText("待确认");
                llTitle1.setAlpha(0.5f);
                line1.setAlpha(0.5f);
                tvTitle2.setText("3");
                tvTitle2Txt.setText("已取消");
                tvTitle2.setBackgroundResource(R.drawable.bg_round_white);
                tvTitle2.setTextColor(0xFFff0000);
            }

        } else if (order.getState() == 5) {
            // For state 5, the numbers are 4, 5 and 6 with the labels of states 3, 4 and 5, so the
            // completed state is always the last step, highlighted in red.
            tvTitle0.setText((order.getState() - 1) + "");
            tvTitle0Txt.setText(stateLabel(order.getState() - 2));
            llTitle0.setAlpha(0.5f);
            line0.setAlpha(0.5f);
            tvTitle1.setText(order.getState() + "");
            tvTitle1Txt.setText(stateLabel(order.getState() - 1));
            llTitle1.setAlpha(0.5f);
            line1.setAlpha(0.5f);
            tvTitle2.setText((order.getState() + 1) + "");
            tvTitle2Txt.setText(stateLabel(order.getState()));
            tvTitle2.setBackgroundResource(R.drawable.bg_round_white);
            tvTitle2.setTextColor(0xFFff0000);

        } else {
            int s = order.getState();
            //改变的都可以映射到待支付中
            if (order.getState() == 7) {
                // Payment processing (7) is drawn as the payment step, giving steps 2, 3, 4.
                s = 2;
            }

            llTitle0.setAlpha(1f);
            line0.setAlpha(1f);
            llTitle1.setAlpha(1f);
            line1.setAlpha(1f);
            llTitle2.setAlpha(1f);
            tvTitle2.setBackgroundDrawable(title2Background);
            tvTitle2.setTextColor(title2TextColors);

            tvTitle0.setText(s + "");
            tvTitle0Txt.setText(stateLabel(s - 1));
            tvTitle1.setText((s + 1) + "");
            tvTitle1Txt.setText(stateLabel(s));
            tvTitle2.setText((s + 2) + "");
            tvTitle2Txt.setText(stateLabel(s + 1));
        }
    }

    /**
     * For a cancelled order the tip is "cancelBy：reason", or empty when there is no reason; all
     * other states use describeState.
     */
    private void fillStateAndFlows() {
        tvState.setText(stateLabel(order.getState()));

        tvStateTip.setText(order.getState() == -1
                ? (StringUtil.isEmpty(order.getCancelReason()) ? "" : order.getCancelBy() + "：" + order.getCancelReason())
                : describeState(order)
        );

        llContainer.removeAllViews();

        // The first flow goes into the fixed tvState0 line; each later flow is inserted at index
        // 0, so flows [a, b, c] show c above b above a, newest first.
        for (int i = 0; i < order.getFlows().size(); i++) {
            OrderFlow orderFlow = order.getFlows().get(i);
            if (i == 0) {
                tvState0.setText(orderFlow.getCreateTime() + " " + orderFlow.getContent());
            } else {
                View v = LayoutInflater.from(this).inflate(R.layout.view_order_state_item, llContainer, false);
                TextView tip = v.findViewById(R.id.tv_tip);
                tip.setText(orderFlow.getCreateTime() + " " + orderFlow.getContent());
                llContainer.addView(v, 0);
            }
        }
    }

}
