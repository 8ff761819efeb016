/*
 * Shows one invoice record passed in through the launching Intent under the key "data". It fills a
 * detail screen and hides each optional row, with its divider, when the matching value is empty.
 * The record is read once in onCreate and kept in the invoice field, which the download click
 * handler later reads for the electronic invoice URL. The layout must be set and the views bound
 * before any view field is touched, because ButterKnife.bind fills every one of them. The download
 * link is shown only for an issued invoice that has a URL.
 */
package com.velnerel.autoparts.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.InvoiceHistory;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.ValidateUtils;

public class InvoicesDetailActivity extends BaseActivity {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_dowload)
    TextView tvDowload;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_textcode)
    TextView tvTextcode;
    @BindView(R.id.ll_textcode)
    LinearLayout llTextcode;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.ll_addr)
    LinearLayout llAddr;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.tv_bankNo)
    TextView tvBankNo;
    @BindView(R.id.ll_bankNo)
    LinearLayout llBankNo;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_createdate)
    TextView tvCreatedate;
    @BindView(R.id.tv_invoicecode)
    TextView tvInvoicecode;
    @BindView(R.id.ll_invoicecode)
    LinearLayout llInvoicecode;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_addrPhone)
    TextView tvAddrPhone;
    @BindView(R.id.ll_addrPhone)
    LinearLayout llAddrPhone;
    @BindView(R.id.line_head)
    FrameLayout lineHead;
    @BindView(R.id.line_textcode)
    FrameLayout lineTextcode;
    @BindView(R.id.line_addr)
    FrameLayout lineAddr;
    @BindView(R.id.line_addrPhone)
    FrameLayout lineAddrPhone;
    @BindView(R.id.line_bank)
    FrameLayout lineBank;
    @BindView(R.id.line_bankNo)
    FrameLayout lineBankNo;
    @BindView(R.id.line_amount)
    FrameLayout lineAmount;
    @BindView(R.id.line_createdata)
    FrameLayout lineCreatedata;
    @BindView(R.id.line_invoicecode)
    FrameLayout lineInvoicecode;
    @BindView(R.id.line_email)
    FrameLayout lineEmail;
    @BindView(R.id.line_phone)
    FrameLayout linePhone;
    @BindView(R.id.xtb)
    XToolbar xtb;
    /**
     * The record read from the Intent. It stays null when no "data" extra is present, and then
     * every view keeps its layout defaults.
     */
    InvoiceHistory invoice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoices_detail);
        // This must follow setContentView, because binding looks up each view id in the content
        // view; if the two steps are swapped, the required-view lookups fail.
        ButterKnife.bind(this);
        xtb.setTitle("发票查看");

        // getSerializableExtra returns null when the extra is missing, and the cast throws
        // ClassCastException if an object of another type is stored under "data".
        invoice = (InvoiceHistory) getIntent().getSerializableExtra("data");
        if (invoice != null) {
            // status: 0 = pending, 1 = issued, anything else = failed
            title.setText(invoice.getStatus() == 0 ? "电子发票" : invoice.getStatus() == 1 ? "电子发票开票成功" : "电子发票开票失败");
            // Concatenating with an empty string turns the numeric amount into its decimal text;
            // an int argument passed straight to setText would pick the resource-id overload
            // instead.
            tvAmount.setText("" + invoice.getAmount());
            tvHead.setText(invoice.getHead());
            tvCreatedate.setText(AppUtils.formatDateTime(invoice.getCreatedAt()));
            // Both conditions are needed: status 1 with an empty URL hides the link, and status 2
            // with a URL also hides it.
            if (invoice.getStatus() == 1 && !ValidateUtils.isEmpty(invoice.geteInvoiceUrl())) {
                tvDowload.setVisibility(View.VISIBLE);
            } else {
                tvDowload.setVisibility(View.GONE);
            }
            // Status 0 shows the status label in place of a date. Every other status shows the
            // date, which is the same creation time written into tvCreatedate.
            if (invoice.getStatus() == 0) {
                tvDate.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
            } else {
                tvDate.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                tvDate.setText(AppUtils.formatDateTime(invoice.getCreatedAt()));
            }
            // Each optional field below follows the same pattern. When the value is empty, both
            // the row container and its FrameLayout divider are hidden, so no stray separator is
            // left behind; otherwise the text is set. Rows are only ever hidden here, never shown
            // again, because this runs once per creation. The head, amount and creation-date rows
            // are always left visible.
            if (ValidateUtils.isEmpty(invoice.getTaxCode())) {
                llTextcode.setVisibility(View.GONE);
                lineTextcode.setVisibility(View.GONE);
            } else {
                tvTextcode.setText(invoice.getTaxCode());
            }
            if (ValidateUtils.isEmpty(invoice.getEnterpriseRegisterAddress())) {
                llAddr.setVisibility(View.GONE);
                lineAddr.setVisibility(View.GONE);
            } else {
                tvAddr.setText(invoice.getEnterpriseRegisterAddress());
            }
            if (ValidateUtils.isEmpty(invoice.getEnterpriseRegisterPhone())) {
                llAddrPhone.setVisibility(View.GONE);
                lineAddrPhone.setVisibility(View.GONE);
            } else {
                tvAddrPhone.setText(invoice.getEnterpriseRegisterPhone());
            }
            if (ValidateUtils.isEmpty(invoice.getBank())) {
                llBank.setVisibility(View.GONE);
                lineBank.setVisibility(View.GONE);
            } else {
                tvBank.setText(invoice.getBank());
            }
            if (ValidateUtils.isEmpty(invoice.getBankAccount())) {
                llBankNo.setVisibility(View.GONE);
                lineBankNo.setVisibility(View.GONE);
            } else {
                tvBankNo.setText(invoice.getBankAccount());
            }
            if (ValidateUtils.isEmpty(invoice.getInvoice_order_num())) {
                llInvoicecode.setVisibility(View.GONE);
                lineInvoicecode.setVisibility(View.GONE);
            } else {
                tvInvoicecode.setText(invoice.getInvoice_order_num());
            }
            if (ValidateUtils.isEmpty(invoice.getEmail())) {
                llEmail.setVisibility(View.GONE);
                lineEmail.setVisibility(View.GONE);
            } else {
                tvEmail.setText(invoice.getEmail());
            }
            if (ValidateUtils.isEmpty(invoice.getPhone())) {
                llPhone.setVisibility(View.GONE);
                linePhone.setVisibility(View.GONE);
            } else {
                tvPhone.setText(invoice.getPhone());
            }
        }
    }

    /**
     * Bound to tv_dowload only, so the switch has just that one case. It reads the URL from the
     * invoice field set in onCreate, and the link is visible only when the status is 1 and that
     * URL is non-empty.
     */
    @OnClick(R.id.tv_dowload)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dowload:
                AppUtils.openUrl(this, invoice.geteInvoiceUrl());
                break;
        }
    }
}
