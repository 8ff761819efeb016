/*
 * Collects bank card details, asks for an SMS code to bind the card and then submits that code to
 * finish the binding. On start it asks BankCardPresenter for existing account info; when that info
 * arrives, the name and ID fields are filled in and locked, and only the card number and phone are
 * sent with the SMS request. The SMS reply stores order data that the confirm button needs, so
 * sending the code must come before confirming. A 60-second countdown on the send button blocks
 * repeated requests and is cancelled on failure or on destroy.
 */
package com.velnerel.autoparts.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.WebActivity;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.BindCardRequest;
import com.velnerel.autoparts.api.entity.BindSmsData;
import com.velnerel.autoparts.api.entity.HfActInfo;
import com.velnerel.autoparts.api.request.BindSmsRequest;
import com.velnerel.autoparts.presenter.BankCardPresenter;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.AllCapsTransformation;
import com.velnerel.xhero.util.CountDownHelper;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ToastUtil2;

import java.util.concurrent.TimeUnit;

/**
 * 添加银行卡
 */
public class AddBanCardActivity extends BaseActivity
{
    @BindView(R.id.xtb) XToolbar xtb;

    @BindView(R.id.loading) FullScreenLoadView loading;

    @BindView(R.id.et_name) EditText etName;

    @BindView(R.id.line_name) View lineName;

    @BindView(R.id.et_sn) EditText etSn;

    @BindView(R.id.line_sn) View lineSn;

    @BindView(R.id.et_no) EditText etNo;

    @BindView(R.id.et_phone) EditText etPhone;

    @BindView(R.id.et_code) EditText etCode;

    @BindView(R.id.tv_send) TextView tvSend;

    @BindView(R.id.tv_tip) TextView tvTip;

    @BindView(R.id.tv_tip2) TextView tvTip2;

    @BindView(R.id.tv_ok) TextView tvOk;

    @BindView(R.id.ll_name) LinearLayout llName;

    @BindView(R.id.ll_sn) LinearLayout llSn;

    BankCardPresenter bindPresenter;

    /**
     * Set only by a successful SMS reply. tv_ok refuses to bind while it is null, and its order
     * date and id tie the entered code to that SMS.
     */
    BindSmsData smsData;

    /**
     * Null when no account info was loaded. This decides whether name and ID number are required
     * and sent.
     */
    HfActInfo hfActInfo;

    /**
     * Agreement checkbox state, toggled by tv_tip; binding is refused until it is true.
     */
    boolean tipChecked;

    CountDownHelper countDownTimer;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Any touch anywhere on the screen hides the soft keyboard before the event is dispatched
        // as usual.
        hideCurrentSoftInput();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcard_add);
        ButterKnife.bind(this);

        xtb.setTitle("添加银行卡");

        // Only changes how the ID number is displayed; the text read from etSn is still exactly as
        // typed.
        etSn.setTransformationMethod(new AllCapsTransformation());

        bindPresenter = new BankCardPresenter();
        bindPresenter.setCallback(new BankCardPresenter.BankCardCallback()
        {
            @Override
            public void onSmsData(BindSmsData smsData)
            {
                super.onSmsData(smsData);
                // A null reply means the SMS request failed, so the countdown is stopped and the
                // send button is reset at once instead of after the full 60 seconds.
                if (smsData == null)
                {
                    if (countDownTimer != null)
                        countDownTimer.cancel();
                    tvSend.setText("获取验证码");
                    tvSend.setEnabled(true);
                }
                else
                {
                    ToastUtil2.show("验证码发送成功");
                    AddBanCardActivity.this.smsData = smsData;
                }
            }

            @Override
            public void onHfActInfo(HfActInfo hfActInfo)
            {
                super.onHfActInfo(hfActInfo);
                loading.setVisibility(View.GONE);

                // Stored even when null, which keeps the name and ID fields editable and required.
                AddBanCardActivity.this.hfActInfo = hfActInfo;

                if (hfActInfo != null)
                {
                    etName.setText(hfActInfo.getUser_name());
                    etSn.setText(hfActInfo.getCert_id());

                    etName.setEnabled(false);
                    etSn.setEnabled(false);
                }
            }

            @Override
            public void onBindResult(boolean b)
            {
                super.onBindResult(b);
                // On failure only the overlay is hidden; the typed fields and smsData stay as they
                // were.
                if (b)
                {
                    ToastUtil2.show("绑定成功");
                    finish();
                }
                else
                {
                    loading.setVisibility(View.GONE);
                }
            }
        });
        bindPresenter.loadHfActInfo();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @OnClick({R.id.tv_send, R.id.tv_tip, R.id.tv_ok, R.id.tv_tip2})
    public void onViewClicked(View view)
    {
        // A branch may set e to a validation message, and a single toast is shown after the switch
        // when it is set.
        String e = null;
        switch (view.getId())
        {
            case R.id.tv_tip:
                tipChecked = !tipChecked;
                tvTip.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(tipChecked ? R.mipmap.icon_select_selected : R.mipmap.icon_select_normal), null, null, null);
                break;

            case R.id.tv_tip2:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "支付协议");
                intent.putExtra("url", "https://cdn.portal.example/agreement.htm");
                startActivity(intent);
                break;

            case R.id.tv_send:
                // All spaces are removed from the name, including those between words, not only at
                // the ends.
                String bankname = etName.getText().toString().trim().replaceAll(" ", "");
                String sn = etSn.getText().toString();
                String cardNo = etNo.getText().toString();
                String phone = etPhone.getText().toString();
                // name and ID number are typed in and sent only when no account info was loaded
                boolean needSn = hfActInfo == null;
                // Checks run in field order and stop at the first failure. For example, an empty
                // card number together with a 10-digit phone reports only the card number message.
                if (needSn && StringUtil.isEmpty(bankname))
                    e = "请输入真实姓名";
                else if (needSn && StringUtil.isEmpty(sn))
                    e = "请输入身份证号码";
                else if (StringUtil.isEmpty(cardNo))
                    e = "请输入正确的银行卡号";
                else if (StringUtil.isEmpty(phone) || phone.length() != 11)
                    e = "请输入正确的银行预留手机号";
                else
                {
                    // Disabled before the request and enabled again only by onFinish or by a
                    // failed SMS reply.
                    tvSend.setEnabled(false);
                    // Cancelling an earlier countdown keeps two tasks from writing to the button
                    // text.
                    if (countDownTimer != null)
                        countDownTimer.cancel();
                    countDownTimer = new CountDownHelper(60, TimeUnit.SECONDS)
                    {
                        @Override
                        public void onFinish()
                        {
                            tvSend.setText("获取验证码");
                            tvSend.setEnabled(true);
                        }

                        @Override
                        public void onTick(int second)
                        {
                            tvSend.setText("重新获取(" + second + ")");
                        }
                    }.start();

                    // With loaded account info the request carries only card number and phone;
                    // otherwise the typed name and ID number are sent too.
                    BindSmsRequest param = hfActInfo != null ? new BindSmsRequest(cardNo, phone) : new BindSmsRequest(bankname, sn, cardNo, phone);
                    bindPresenter.sendBindSms(param);
                }
                break;

            case R.id.tv_ok:
                cardNo = etNo.getText().toString();
                phone = etPhone.getText().toString();
                String code = etCode.getText().toString();
                // The phone must be exactly 11 characters and the code exactly 6. The agreement
                // and smsData checks come after the field checks, so a code that was never
                // requested is reported last.
                if (StringUtil.isEmpty(cardNo))
                    e = "请输入正确的银行卡号";
                else if (StringUtil.isEmpty(phone) || phone.length() != 11)
                    e = "请输入正确的银行预留手机号";
                else if (StringUtil.isEmpty(code) || code.length() != 6)
                    e = "请输入正确的验证码";
                else if (!tipChecked)
                    e = "请选择阅读并同意签署《示例支付协议》";
                else if (smsData == null)
                    e = "请发送验证码";
                else
                {
                    // The overlay stays up until onBindResult, and on success the activity
                    // finishes.
                    loading.setVisibility(View.VISIBLE);

                    // Card number and phone are checked here but not sent; binding uses only the
                    // SMS order date, the order id and the typed code.
                    bindPresenter.bindCard(new BindCardRequest(smsData.getSms_order_date(), smsData.getSms_order_id(), code));
                }
                break;
        }

        if (e != null)
            ToastUtil2.show(e);
    }
}
