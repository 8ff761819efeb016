/*
 * Checkout screen that pays either a shop order or a bill, depending on whether the launching
 * Intent carries a "data" or an "item" extra; with neither it closes at once. payType picks bank
 * card (0) or credit account (1). refreshPayType runs on every resume and reloads cards or credit,
 * and the presenter callbacks set in onCreate render the result and re-enable the pay button.
 * Paying opens a PayVerifyDialog. After a passed check, pollOrder or pollCredit reload the status
 * once a second until it shows paid or the retry limit is reached.
 */
package com.velnerel.autoparts.trade;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.BankCard;
import com.velnerel.autoparts.api.entity.BillDetailItem;
import com.velnerel.autoparts.api.entity.CreditInfo;
import com.velnerel.autoparts.api.entity.PaySmsData;
import com.velnerel.autoparts.api.entity.ShopOrderItem;
import com.velnerel.autoparts.api.request.PayRequest;
import com.velnerel.autoparts.api.request.PaySmsRequest;
import com.velnerel.autoparts.api.request.RePaySmsRequest;
import com.velnerel.autoparts.presenter.BankCardPresenter;
import com.velnerel.autoparts.presenter.CartPresenter;
import com.velnerel.autoparts.event.EventMessage;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.mine.AddBanCardActivity;
import com.velnerel.autoparts.mine.PwdChangeActivity;
import com.velnerel.autoparts.mine.credit.CreditActivity;
import com.velnerel.autoparts.mine.credit.CreditPresenter;
import com.velnerel.autoparts.trade.widget.PayNoResultDialog;
import com.velnerel.autoparts.trade.widget.PayResultDialog;
import com.velnerel.autoparts.trade.widget.PayVerifyDialog;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.TipDialog;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.ApiConfig;
import com.velnerel.xhero.util.CountDownHelper;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ThreadUtil;
import com.velnerel.xhero.util.ToastUtil2;
import com.velnerel.xhero.image.ImageLoader;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description:收银台
 */
public class PayActivity extends BaseActivity {
    /**
     * The views below are assigned by ButterKnife.bind in onCreate through
     * PayActivity_ViewBinding, so they are null before that call and again after unbind.
     */
    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_deadtime)
    TextView tvDeadtime;
    @BindView(R.id.tv_yinlian)
    TextView tvYinlian;
    @BindView(R.id.tv_guazhang)
    TextView tvGuazhang;
    @BindView(R.id.ll_cards)
    LinearLayout llCards;
    @BindView(R.id.tv_addcard)
    TextView tvAddcard;
    @BindView(R.id.ll_yinlian)
    LinearLayout llYinlian;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.ll_apply)
    LinearLayout llApply;
    @BindView(R.id.ll_guazhang)
    LinearLayout llGuazhang;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.loadview)
    FullScreenLoadView loadview;
    /**
     * 0 pays by bank card and 1 by credit account; refreshPayType and the pay click branch on it,
     * and onCreate forces 1 for one platform code.
     */
    int payType = 0;
    BankCardPresenter payPresenter;
    CreditPresenter creditPresenter;
    /**
     * Reloads the shop order while polling; its load listener decides whether the order counts
     * as paid.
     */
    CartPresenter orderPresenter;
    //传进来的订单数据
    ShopOrderItem shopOrder;
    /**
     * Used when a bill is being repaid; the code treats a non-null shopOrder as order mode and
     * uses billItem otherwise.
     */
    BillDetailItem billItem;
    /**
     * Created only in order mode and null in bill mode, hence the null checks in onPause and
     * onResume.
     */
    CountDownHelper countdown;
    /**
     * Holds only the cards whose isVaildate() is true, in server order; selectedCardIndex indexes
     * this filtered list.
     */
    List<BankCard> bankCards = new ArrayList<>();
    /**
     * True when the server returned any card, even if none passed the filter; it is handed to the
     * add-card screen.
     */
    boolean hasAddedCard;
    /**
     * Last credit data loaded in order mode; the pay click reads its state and amount.
     */
    CreditInfo creditInfo;
    PayVerifyDialog verifyDialog;
    /**
     * Set by the SMS request and sent back with the typed code in PayRequest, so a card payment
     * needs a successful SMS send first.
     */
    PaySmsData smsData;
    /**
     * Counts the delayed status reloads; reset to 0 when a payment check passes.
     */
    int pollCount;
    int selectedCardIndex = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        xtb.setTitle("收银台");
        creditPresenter = new CreditPresenter();
        creditPresenter.setCallback(new CreditPresenter.BillDetailCallback() {
            @Override
            public void onCreditInfoLoaded(CreditInfo data) {
                super.onCreditInfoLoaded(data);
                // In order mode this callback renders the credit section. In bill mode it is the
                // polling step that searches the loaded page for the bill.
                if (shopOrder != null) {
                    loadview.setVisibility(View.GONE);
                    creditInfo = data;
                    // State 2 shows the available amount and enables paying. State 3 shows the
                    // frozen notice and leaves the button disabled, as refreshPayType left it. Any
                    // other state, or missing data, shows the apply section instead.
                    if (data != null && data.getCredit() != null && (data.getCredit().getState() == 2 || data.getCredit().getState() == 3)) {
                        if (data.getCredit().getState() == 2) {
                            tvTotal.setText("可用额度：￥" + PriceFormatter.formatAmount(data.getCredit().getCreditAmount()));
                            tvPay.setEnabled(true);
                        } else {
                            tvTotal.setText("您的挂账额度已冻结，详情联系商城客服！");
                        }
                        tvTotal.setVisibility(View.VISIBLE);
                        llApply.setVisibility(View.GONE);
                    } else {
                        tvTotal.setVisibility(View.GONE);
                        llApply.setVisibility(View.VISIBLE);
                    }
                    llGuazhang.setVisibility(View.VISIBLE);
                } else {
                    if (data != null && data.getPage() != null && data.getPage().getItems() != null) {
                        for (BillDetailItem item : data.getPage().getItems()) {
                            // The bill counts as repaid only when an item with the same id has
                            // state 3.
                            if (item.getId() == billItem.getId() && item.getState() == 3) {
                                loadview.setVisibility(View.GONE);
                                ToastUtil2.show("还款成功");
                                jumpTo(MainActivity.class);
                                return;
                            }
                        }
                    }
                    // pollCredit raises pollCount before each reload, and onPayChecked resets it
                    // to 0, so this allows six reloads; after the sixth load pollCount is 6 and
                    // the screen gives up with a pending notice.
                    if (pollCount <= 5) {
                        pollCredit();
                    } else {
                        loadview.setVisibility(View.GONE);
                        ToastUtil2.show("支付请求已受理，请留意账单变化");
                        jumpTo(MainActivity.class);
                    }
                }
            }
        });
        payPresenter = new BankCardPresenter();
        payPresenter.setCallback(new BankCardPresenter.BankCardCallback() {
            @Override
            public void onSmsSent(PaySmsData data) {
                super.onSmsSent(data);
                loadview.setVisibility(View.GONE);
                // Stored even when null. A null result means the send failed, so the button is
                // re-enabled and the dialog input is cleared.
                smsData = data;
                if (smsData != null) {
                    ToastUtil2.show("发送成功");
                    // In the card flow the dialog is built but not shown before the SMS request,
                    // so it appears only once the code has been sent.
                    if (verifyDialog != null)
                        verifyDialog.show();
                } else {
                    tvPay.setEnabled(true);
                    if (verifyDialog != null) {
                        verifyDialog.resetInput();
                    }
                }
            }

            @Override
            public void onCardsLoaded(List<BankCard> cards) {
                super.onCardsLoaded(cards);
                loadview.setVisibility(View.GONE);
                // Cleared and the selection reset on every load, because returning from the
                // add-card screen reloads the list through onResume.
                bankCards.clear();
                selectedCardIndex = 0;
                if (cards != null && cards.size() > 0) {
                    hasAddedCard = true;
                    for (BankCard card : cards) {
                        if (card.isVaildate()) {
                            bankCards.add(card);
                        }
                    }
                }
                renderBankCards(bankCards);

            }

            @Override
            public void onPaid(boolean success) {
                super.onPaid(success);
                loadview.setVisibility(View.GONE);
                // The EventBus message is posted only when the user leaves the result dialog, just
                // before switching to the order list.
                if (success) {
                    new PayResultDialog(PayActivity.this, "ok", new PayResultDialog.ResultListener() {
                        @Override
                        public void onResult(boolean isHome) {
                            EventBus.getDefault().post(new EventMessage(3, shopOrder.getId(), 3));
                            jumpTo(ShopOrderActvity.class);
                        }
                    }).show();
                } else {
                    tvPay.setEnabled(true);
                }
            }

            // Same handling as onSmsSent, applied to the bill repayment SMS.
            @Override
            public void onRepaySmsSent(PaySmsData data) {
                super.onRepaySmsSent(data);
                loadview.setVisibility(View.GONE);
                smsData = data;
                if (smsData != null) {
                    ToastUtil2.show("发送成功");
                    if (verifyDialog != null)
                        verifyDialog.show();
                } else {
                    tvPay.setEnabled(true);
                    if (verifyDialog != null) {
                        verifyDialog.resetInput();
                    }
                }
            }

            // Works like the SMS callbacks but gets only a success flag, so smsData is left
            // unchanged.
            @Override
            public void onRepaySent(boolean success) {
                super.onRepaySent(success);
                loadview.setVisibility(View.GONE);
                if (success) {
                    ToastUtil2.show("发送成功");
                    if (verifyDialog != null)
                        verifyDialog.show();
                } else {
                    tvPay.setEnabled(true);
                    if (verifyDialog != null) {
                        verifyDialog.resetInput();
                    }
                }
            }

            @Override
            public void onPayChecked(boolean check) {
                super.onPayChecked(check);
                // A passed check starts the one-second status polling for whichever mode is open;
                // a failed one hides the loader and lets the user retry.
                if (check) {
                    pollCount = 0;
                    if (shopOrder != null) {
                        pollOrder();
                    } else {
                        pollCredit();
                    }
                } else {
                    tvPay.setEnabled(true);
                    loadview.setVisibility(View.GONE);
                }
            }
        });
        orderPresenter = new CartPresenter();
        orderPresenter.setOnLoadListener(new CartPresenter.OnLoadListener() {
            @Override
            public void onOrderLoaded(ShopOrderItem orderItem) {
                // State 3 is taken as paid. Any other result, including null, retries until
                // pollCount passes 5 and then shows the no-result dialog.
                if (orderItem != null && orderItem.getState() == 3) {
                    loadview.setVisibility(View.GONE);
                    new PayResultDialog(PayActivity.this, "ok", new PayResultDialog.ResultListener() {
                        @Override
                        public void onResult(boolean isHome) {
                            EventBus.getDefault().post(new EventMessage(3, shopOrder.getId(), 3));
                            jumpTo(ShopOrderActvity.class);
                        }
                    }).show();
                } else {
                    if (pollCount > 5) {
                        loadview.setVisibility(View.GONE);
                        new PayNoResultDialog(PayActivity.this).show();
                    } else {
                        pollOrder();
                    }
                }
            }
        });
        //获取传进来的订单数据
        shopOrder = (ShopOrderItem) getIntent().getSerializableExtra("data");
        // An order under "data" takes precedence; the bill under "item" is used only when no order
        // is present, and the screen closes if both are missing.
        billItem = (BillDetailItem) getIntent().getSerializableExtra("item");
        if (shopOrder == null && billItem == null) {
            finish();
            return;
        }
        if (shopOrder != null) {
            tvOrderNo.setText("订单编号：" + shopOrder.getSn());
            tvMoney.setText("￥" + PriceFormatter.formatPrice(shopOrder.getTotalPrice()));
            //显示剩余支付时间
            tvDeadtime.setText("支付剩余时间：" + shopOrder.getDeadTimeLeft(0));
            // Ticks once per second and recomputes the text from the order on each tick; the
            // screen closes once StringUtil.isEmpty reports the remaining time as empty.
            countdown = new CountDownHelper(TimeUnit.SECONDS);
            //设置时钟回调
            countdown.setTickListener(new CountDownHelper.TickListener() {
                @Override
                public void onTick(int t) {
                    tvDeadtime.setText("支付剩余时间：" + shopOrder.getDeadTimeLeft(0));
                    if (StringUtil.isEmpty(shopOrder.getDeadTimeLeft(0))) {
                        finish();
                    }
                }
            });
        } else {
            // Bill repayment hides the credit option so cards are the only choice; INVISIBLE keeps
            // its space in the layout.
            tvGuazhang.setVisibility(View.INVISIBLE);
            tvOrderNo.setText(billItem.getYear() + "年" + billItem.getMoth() + "月账单    编号：" + billItem.getSn());
            // The amount due is the bill amount minus the returned amount, e.g. 500 billed with
            // 120 returned gives 380 before formatting.
            tvMoney.setText("￥" + PriceFormatter.formatAmount(billItem.getAmount() - billItem.getReturnAmount()));
            tvDeadtime.setText("为了不影响您的信用和挂账支付功能的正常使用\n请您在账单当月20日前，完成还款".replace("\\n", "\n"));
        }
        //该平台只使用挂账支付
        if ("peiduo".equals(AppConfig.mall.getCode())) {
            // onCreate runs before onResume, so on this platform the first refreshPayType loads
            // credit rather than cards.
            payType = 1;
            tvYinlian.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the callbacks keeps late presenter responses from touching this finished
        // activity; dismissing the dialog avoids leaking its window.
        creditPresenter.setCallback(null);
        orderPresenter.setOnLoadListener(null);
        payPresenter.setCallback(null);
        if(verifyDialog!=null)verifyDialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops ticks while the screen is not in the foreground.
        if (countdown != null)
            countdown.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (countdown != null)
            countdown.resume();
        // Runs on every return to the screen, so a card added or a credit applied for on another
        // screen shows up without a manual refresh.
        refreshPayType();
    }

    /**
     * Shows the loader and disables paying until onCardsLoaded or onCreditInfoLoaded answers. Only
     * the chosen mode's data is requested, and the other section is hidden.
     */
    private void refreshPayType() {
        loadview.setVisibility(View.VISIBLE);
        tvPay.setEnabled(false);
        if (payType == 0) {
            tvYinlian.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_select_selected), null, null, null);
            tvGuazhang.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_select_normal), null, null, null);
            llGuazhang.setVisibility(View.GONE);
            llYinlian.setVisibility(View.VISIBLE);
            payPresenter.loadCards();
        } else {
            tvYinlian.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_select_normal), null, null, null);
            tvGuazhang.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_select_selected), null, null, null);
            llYinlian.setVisibility(View.GONE);
            loadview.setVisibility(View.VISIBLE);
            creditPresenter.loadCreditInfo();
        }
    }

    /**
     * Rebuilds every row from scratch, so a tap only has to change selectedCardIndex and call this
     * again; the tick is visible only on the selected row.
     */
    private void renderBankCards(List<BankCard> bankCards) {
        llCards.removeAllViews();
        View child;
        for (int i = 0; i < bankCards.size(); i++) {
            final BankCard card = bankCards.get(i);
            child = LayoutInflater.from(this).inflate(R.layout.view_pay_bankcard, llCards, false);
            ImageView ivLogo = child.findViewById(R.id.iv_logo);
            TextView tvInfo = child.findViewById(R.id.tv_info);
            ImageView ivSelect = child.findViewById(R.id.iv_select);
            ivSelect.setVisibility((i == selectedCardIndex ? View.VISIBLE : View.GONE));
            // Shows the bank name and the last four characters of the card number, e.g. a number
            // ending in 6789 appears as (6789).
            tvInfo.setText(Html.fromHtml("<font color='#333333'>" + card.getBankName() + "</font>（" + card.getCardNo().substring(card.getCardNo().length() - 4) + "）"));
            // The logo is fetched by appending the bank's short code to a fixed base path.
            ImageLoader.getInstance().load(ApiConfig.bankLogoUrl + card.getBankShortEng() + ".png", ivLogo, 0);
            final int index = i;
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedCardIndex = index;
                    renderBankCards(PayActivity.this.bankCards);
                }
            });
            llCards.addView(child);
        }
        // Paying by card needs at least one rendered card, which also keeps
        // bankCards.get(selectedCardIndex) in range for the pay click.
        tvPay.setEnabled((llCards.getChildCount() > 0 ? true : false));
    }

    /**
     * pollCount is raised before scheduling so the callbacks can compare it with the limit; each
     * reload runs one second later through ThreadUtil.
     */
    private void pollCredit() {
        pollCount++;
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                creditPresenter.loadCreditInfo();
            }
        }, 1000);
    }

    /**
     * Order counterpart of pollCredit; it reloads the same order by id.
     */
    private void pollOrder() {
        pollCount++;
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                orderPresenter.loadOrder(shopOrder.getId());
            }
        }, 1000);
    }

    @OnClick({R.id.tv_yinlian, R.id.tv_guazhang, R.id.tv_addcard, R.id.tv_apply, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yinlian:
                // Tapping the method that is already selected does nothing, which avoids a
                // needless reload.
                if (payType == 0) return;
                payType = 0;
                refreshPayType();
                break;
            case R.id.tv_guazhang:
                if (payType == 1) return;
                payType = 1;
                refreshPayType();
                break;
            case R.id.tv_addcard:
                Intent intent = new Intent(this, AddBanCardActivity.class);
                intent.putExtra("hasAdded", hasAddedCard);
                startActivity(intent);
                break;
            case R.id.tv_apply:
                jumpTo(CreditActivity.class);
                break;
            case R.id.tv_pay:
                if (payType == 1) {
                    // A super user without a payment password is sent to set one first, with type
                    // 2 passed to PwdChangeActivity, before credit payment is allowed.
                    if (AppConfig.currentUser.isSuper() && !AppConfig.currentUser.isHasPayPassword()) {
                        TipDialog tipDialog = new TipDialog(this, new TipDialog.ResultListener() {
                            @Override
                            public void onResult(boolean isClose) {
                                Intent intent = new Intent(PayActivity.this, PwdChangeActivity.class);
                                intent.putExtra("type", 2);
                                startActivity(intent);
                            }
                        });
                        tipDialog.setTitleText("您暂未设置支付密码，请设置后再使用挂账支付功能");
                        tipDialog.setButtonTexts("去设置", "取消");
                        tipDialog.show();
                    } else {
                        // Disabled while the dialog is open; each branch that opens no dialog
                        // re-enables it.
                        tvPay.setEnabled(false);
                        if (creditInfo != null && creditInfo.getCredit() != null && creditInfo.getCredit().getState() == 2) {
                            // Credit must cover the whole order, e.g. 1000 of credit against a
                            // 1200 total re-enables the button without opening the dialog.
                            if (creditInfo.getCredit().getCreditAmount() >= shopOrder.getTotalPrice()) {
                                // In credit mode the dialog collects a payment password that
                                // payOrder sends with the order id, and resends go through
                                // resendCode.
                                verifyDialog = new PayVerifyDialog(this, payType, AppConfig.currentUser.getMobile(), new PayVerifyDialog.VerifyListener() {
                                    @Override
                                    public void onClose() {
                                        tvPay.setEnabled(true);
                                    }

                                    @Override
                                    public void onResend(int second) {
                                        payPresenter.resendCode();
                                    }

                                    @Override
                                    public void onComplete(String payPwd) {
                                        loadview.setVisibility(View.VISIBLE);
                                        payPresenter.payOrder(shopOrder.getId(), payPwd);
                                    }
                                });
                                verifyDialog.show();
                            } else {
                                tvPay.setEnabled(true);
                            }
                        } else {
                            tvPay.setEnabled(true);
                        }
                    }
                } else {
                    tvPay.setEnabled(false);
                    // selectedCardIndex indexes the filtered bankCards list shown on screen.
                    final BankCard bankCard = bankCards.get(selectedCardIndex);
                    verifyDialog = new PayVerifyDialog(this, payType, bankCard.getCardMobile(), new PayVerifyDialog.VerifyListener() {
                        @Override
                        public void onClose() {
                            tvPay.setEnabled(true);
                        }

                        @Override
                        public void onResend(int second) {
                            if (shopOrder != null)
                                payPresenter.sendPaySms(new PaySmsRequest(bankCard.getBindCardId(), shopOrder.getSn()));
                            else {
                                payPresenter.sendRePaySms(new RePaySmsRequest(bankCard.getBindCardId(), billItem.getSn()));
                            }
                        }

                        @Override
                        public void onComplete(String vCode) {
                            loadview.setVisibility(View.VISIBLE);
                            payPresenter.payWithRequest(new PayRequest(smsData, vCode));
                        }
                    });
                    // The SMS is requested before the dialog is shown; onSmsSent or onRepaySmsSent
                    // shows it once smsData arrives, and resends repeat the same request.
                    if (shopOrder != null)
                        payPresenter.sendPaySms(new PaySmsRequest(bankCard.getBindCardId(), shopOrder.getSn()));
                    else {
                        payPresenter.sendRePaySms(new RePaySmsRequest(bankCard.getBindCardId(), billItem.getSn()));
                    }
                }
                break;
        }
    }
}
