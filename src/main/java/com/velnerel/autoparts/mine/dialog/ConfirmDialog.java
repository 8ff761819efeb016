/*
 * Centered dialog that shows the fields of an invoice request for checking before it is created,
 * and reports OK or cancel to a listener. The amount and title rows are always shown, while each
 * of the seven optional fields hides its whole row when empty, so the dialog lists only what was
 * filled in. Clicks close the dialog first and then notify the listener.
 */
package com.velnerel.autoparts.mine.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.request.CreateInvoiceRequest;
import com.velnerel.xhero.dialog.CenterDialog;
import com.velnerel.xhero.util.ValidateUtils;

public class ConfirmDialog extends CenterDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_textCode)
    TextView tvTextCode;
    @BindView(R.id.ll_textCode)
    LinearLayout llTextCode;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.ll_addr)
    LinearLayout llAddr;
    @BindView(R.id.tv_addrPhone)
    TextView tvAddrPhone;
    @BindView(R.id.ll_addrPhone)
    LinearLayout llAddrPhone;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.tv_bankNo)
    TextView tvBankNo;
    @BindView(R.id.ll_bankNo)
    LinearLayout llBankNo;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    /**
     * May be null; clicks then only dismiss the dialog.
     */
    private ConfirmListener listener;

    public ConfirmDialog(@NonNull Context context, CreateInvoiceRequest request, ConfirmListener listener) {
        super(context);
        this.listener = listener;
        // The content view and the binding must come before any field access below, or the bound
        // views would still be null.
        setContentView(R.layout.dialog_invoices_confirm);
        ButterKnife.bind(this);
        // Concatenating with an empty string converts the amount to its text form.
        tvAmount.setText(request.getAmount() + "");
        // The title is set without an emptiness check, so its row stays visible even when the
        // value is blank.
        tvHead.setText(request.getHead());
        // Each optional field follows the same rule: a value that ValidateUtils.isEmpty reports as
        // empty hides the whole row container, otherwise the value goes into the row's text view.
        // For example, a request with no tax code and no bank loses those two rows while the
        // others remain.
        if (ValidateUtils.isEmpty(request.getTaxCode())) {
            llTextCode.setVisibility(View.GONE);
        } else {
            tvTextCode.setText(request.getTaxCode());
        }
        if (ValidateUtils.isEmpty(request.getEnterpriseRegisterAddress())) {
            llAddr.setVisibility(View.GONE);
        } else {
            tvAddr.setText(request.getEnterpriseRegisterAddress());
        }
        if (ValidateUtils.isEmpty(request.getEnterpriseRegisterPhone())) {
            llAddrPhone.setVisibility(View.GONE);
        } else {
            tvAddrPhone.setText(request.getEnterpriseRegisterPhone());
        }
        if (ValidateUtils.isEmpty(request.getBank())) {
            llBank.setVisibility(View.GONE);
        } else {
            tvBank.setText(request.getBank());
        }
        if (ValidateUtils.isEmpty(request.getBankAccount())) {
            llBankNo.setVisibility(View.GONE);
        } else {
            tvBankNo.setText(request.getBankAccount());
        }
        if (ValidateUtils.isEmpty(request.getEmail())) {
            llEmail.setVisibility(View.GONE);
        } else {
            tvEmail.setText(request.getEmail());
        }
        if (ValidateUtils.isEmpty(request.getPhone())) {
            llPhone.setVisibility(View.GONE);
        } else {
            tvPhone.setText(request.getPhone());
        }
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Dismissing before the switch means the dialog closes even when the listener is null and
        // the method returns early.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_ok:
                if (listener == null) return;
                // True is sent for the OK view and false for cancel.
                listener.onConfirmChoice(true);
                break;
            case R.id.tv_cancel:
                if (listener == null) return;
                listener.onConfirmChoice(false);
                break;
        }
    }

    public interface ConfirmListener {
        public void onConfirmChoice(boolean confirm);
    }
}
