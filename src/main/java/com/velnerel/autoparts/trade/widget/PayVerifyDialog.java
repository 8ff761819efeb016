/*
 * Shows one verification dialog for the two kinds of checkout payment, picked by pay type. For the
 * SMS kind, a 60-second countdown starts when the dialog is shown, stops when it is dismissed and
 * restarts on each resend, and it keeps the resend text disabled while it runs. Confirming checks
 * only that the trimmed input is six characters long before it closes the dialog and hands the
 * input to the listener.
 */
package com.velnerel.autoparts.trade.widget;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.dialog.CenterDialog;
import com.velnerel.xhero.util.CountDownHelper;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ToastUtil2;

import java.util.concurrent.TimeUnit;

/**
 * The checkout's verification: pay type 0 asks for the SMS code sent to the card's mobile, with a
 * resend after a 60-second countdown; pay type 1 asks for the 6-digit payment password. The close
 * icon reports onClose; confirming a complete input closes the dialog and reports it.
 */
public class PayVerifyDialog extends CenterDialog {

    /**
     * Both the length of the countdown and the value passed to onResend, so the caller and the
     * dialog agree on when the next resend is possible.
     */
    private static final int RESEND_SECONDS = 60;

    private final VerifyListener listener;
    private final EditText etCode;
    private final TextView tvResend;
    /**
     * Stays null for the password kind, which is why show and dismiss check it before use.
     */
    private CountDownHelper countDown;

    public PayVerifyDialog(Context context, int payType, String mobile, final VerifyListener listener) {
        super(context);
        this.listener = listener;
        setContentView(R.layout.dialog_pay_verify);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvTip = findViewById(R.id.tv_tip);
        etCode = findViewById(R.id.et_code);
        tvResend = findViewById(R.id.tv_resend);
        // Any pay type other than 0 falls into the password branch below.
        if (payType == 0) {
            tvTitle.setText("请输入短信验证码");
            // Only an 11-character number is masked, e.g. "12345678901" shows as "123****8901";
            // any other length is shown unchanged.
            String shown = mobile != null && mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
            tvTip.setText("验证码已发送至 " + shown);
            etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            etCode.setHint("6位短信验证码");
            countDown = new CountDownHelper(RESEND_SECONDS, TimeUnit.SECONDS) {
                @Override
                public void onTick(int tick) {
                    tvResend.setEnabled(false);
                    tvResend.setText(tick + "s后重发");
                }

                @Override
                public void onFinish() {
                    tvResend.setEnabled(true);
                    tvResend.setText("重新发送");
                }
            };
            // Restarts the countdown before reporting the resend, so the text is disabled again at
            // once.
            tvResend.setOnClickListener(v -> {
                countDown.start();
                listener.onResend(RESEND_SECONDS);
            });
        } else {
            tvTitle.setText("请输入支付密码");
            tvTip.setText("挂账支付需验证支付密码");
            // The password variation masks the digits as they are typed.
            etCode.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            etCode.setHint("6位支付密码");
            // No countdown is built here, so show and dismiss leave the countdown alone in this
            // mode.
            tvResend.setVisibility(android.view.View.GONE);
        }
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
            listener.onClose();
        });
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            String code = etCode.getText().toString().trim();
            // Only the length is checked here; digits are enforced by the input type alone. On bad
            // input the dialog stays open.
            if (StringUtil.isEmpty(code) || code.length() != 6) {
                ToastUtil2.show(payType == 0 ? "请输入6位验证码" : "请输入6位支付密码");
                return;
            }
            // Dismissing first stops the countdown before the listener is told.
            dismiss();
            listener.onComplete(code);
        });
        // Back and outside touches do not close it; only the close icon or a valid confirm do.
        setCancelable(false);
    }

    @Override
    public void show() {
        // A dialog shown again while its countdown is still running keeps the time already counted
        // instead of starting over.
        if (countDown != null && !countDown.isRunning()) {
            countDown.start();
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Runs on every dismiss, including the close and confirm paths, so no tick updates a
        // dialog that is gone.
        if (countDown != null) {
            countDown.stop();
        }
        super.dismiss();
    }

    /**
     * Clears only the text; the countdown keeps its state.
     */
    public void resetInput() {
        etCode.setText("");
    }

    public interface VerifyListener {
        void onClose();

        /**
         * A new code is asked for; the next one may be asked for after that many seconds.
         */
        void onResend(int second);

        void onComplete(String input);
    }
}
