/*
 * Runs an invoice application form whose three tabs share one set of input fields. Picking a tab
 * saves the current field text into that tab's InvoiceProperty, shows only the rows the new tab
 * needs, and refills the fields from the new tab's saved property. The OK button runs
 * validateInput, then buildRequest, then a ConfirmDialog; only a positive choice calls
 * submitInvoice. Balance loading, property loading and submission come from the parent
 * InvoiceApplyActivity, which also owns accountBalance and the propertyType0/1/2 objects this
 * class reads and writes. The parent reports back through showBalance and showSubmitResult.
 */
package com.velnerel.autoparts.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.InvoiceProperty;
import com.velnerel.autoparts.api.request.CreateInvoiceRequest;
import com.velnerel.autoparts.mine.center.InvoiceApplyActivity;
import com.velnerel.autoparts.mine.dialog.ConfirmDialog;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.util.ValidateUtils;
import com.velnerel.xhero.widget.DecimalTextWatcher;

/**
 * Extends the parent with the tab switching, per-tab field memory and input checks; the parent
 * supplies the network calls and the shared state they fill.
 */
public class InvoicesApplyActivity extends InvoiceApplyActivity {

    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.et_integral)
    EditText etIntegral;
    @BindView(R.id.tip2)
    TextView tip2;
    @BindView(R.id.et_item0)
    EditText etItem0;
    @BindView(R.id.et_item1)
    EditText etItem1;
    @BindView(R.id.et_item2)
    EditText etItem2;
    @BindView(R.id.et_item3)
    EditText etItem3;
    @BindView(R.id.et_item4)
    EditText etItem4;
    @BindView(R.id.et_item5)
    EditText etItem5;
    @BindView(R.id.et_item6)
    EditText etItem6;
    @BindView(R.id.et_item7)
    EditText etItem7;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_type0)
    TextView tvType0;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;

    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.v_line1)
    View vLine1;
    @BindView(R.id.v_line2)
    View vLine2;
    @BindView(R.id.v_line3)
    View vLine3;
    @BindView(R.id.v_line4)
    View vLine4;

    @BindView(R.id.v_line0)
    View vLine0;

    /**
     * Index of the selected tab, 0 to 2. It decides which rows are visible, which fields
     * validateInput requires, which propertyType slot holds the saved text and which request type
     * buildRequest sends.
     */
    private int tabType = 0;

    /**
     * Switches tabs in a fixed order: save under the old index, change tabType, restyle the
     * buttons, set row visibility, then restore under the new index.
     */
    private void selectType(int type) {
        // Because tabType starts at 0, the selectType(0) call from initListeners returns here
        // without changing colors or visibility, so the first tab's look comes from the layout
        // itself.
        if (tabType == type) {
            return;
        }

        // Must run before tabType changes so the text is stored in the slot of the tab being left
        // rather than the one being entered.
        saveInvoiceProperty();
        this.tabType = type;

        // Array position equals the type index, so the loop highlights exactly the clicked button
        // and resets the other two.
        TextView[] views = new TextView[]{tvType0, tvType1, tvType2};
        for (int i = 0; i < views.length; i++) {
            if (i == type) {
                views[i].setTextColor(Color.parseColor("#ce3c38"));
                views[i].setBackgroundResource(R.drawable.bg_item_weak_solid_red);
            } else {
                views[i].setTextColor(Color.parseColor("#222222"));
                views[i].setBackgroundResource(R.drawable.bg_item_gray_oval);
            }
        }

        // Tab 0 shows ll1 through ll5 with their divider lines; tab 1 shows only ll1; tab 2 shows
        // none of them and also hides vLine0.
        vLine0.setVisibility(type == 2 ? View.GONE : View.VISIBLE);

        ll1.setVisibility((type == 0 || type == 1) ? View.VISIBLE : View.GONE);

        vLine1.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        ll2.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        vLine2.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        ll3.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        vLine3.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        ll4.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        vLine4.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        ll5.setVisibility(type == 0 ? View.VISIBLE : View.GONE);

        // When the new tab has no saved property yet, restore returns early and the fields keep
        // the text left by the previous tab.
        restoreInvoiceProperty();
        etIntegral.requestFocus();
    }

    private void initListeners() {

        // Returning false leaves the touch unconsumed, so child views still receive it after the
        // keyboard is hidden.
        llRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideCurrentSoftInput();
                return false;
            }
        });

        // Gives every field a Done key whose action goes to editorActionListener, which hides the
        // keyboard.
        etIntegral.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etItem0.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etItem1.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etItem2.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etItem3.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etItem4.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etItem5.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etItem6.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etItem7.setImeOptions(EditorInfo.IME_ACTION_DONE);

        etIntegral.setOnEditorActionListener(editorActionListener);
        etItem0.setOnEditorActionListener(editorActionListener);
        etItem1.setOnEditorActionListener(editorActionListener);
        etItem2.setOnEditorActionListener(editorActionListener);
        etItem3.setOnEditorActionListener(editorActionListener);
        etItem4.setOnEditorActionListener(editorActionListener);
        etItem5.setOnEditorActionListener(editorActionListener);
        etItem6.setOnEditorActionListener(editorActionListener);
        etItem7.setOnEditorActionListener(editorActionListener);

        selectType(0);
        // Amount text is filtered through DecimalTextWatcher; validateInput later parses this text
        // with Double.valueOf.
        etIntegral.addTextChangedListener(new DecimalTextWatcher(etIntegral));
    }

    /**
     * Initialized when the activity object is built, so it is already non-null when onCreate calls
     * initListeners. Returning true marks the action handled after hiding the keyboard.
     */
    private TextView.OnEditorActionListener editorActionListener =
            new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    hideCurrentSoftInput();
                    return true;
                }
            };

    /**
     * Checks fields top to bottom and stops at the first failure, showing its tip and focusing
     * that field; returns true only when every check passes.
     */
    private boolean validateInput() {
        final String amount = etIntegral.getText().toString();
        EditText invalidInput = null;
        String tip = null;
        // The three amount checks come first. For example, with accountBalance 300, an amount of
        // 350 fails the balance check, 150 fails the minimum, and exactly 200 passes because the
        // test is strictly less than 200.
        if (amount.length() == 0) {
            tip = "请输入开票金额";
            invalidInput = etIntegral;
        } else if (Double.valueOf(amount) > this.accountBalance) {
            tip = "开票金额大于可开票金额";
            invalidInput = etIntegral;
        } else if (Double.valueOf(amount) < 200) {
            tip = "开票金额小于200";
            invalidInput = etIntegral;
        } else if (ValidateUtils.isEmpty(etItem0.getText().toString())) {
            tip = "请填写发票抬头";
            invalidInput = etItem0;
        } else if ((tabType == 0 || tabType == 1) && ValidateUtils.isEmpty(etItem1.getText().toString())) {
            tip = "请填写税号";
            invalidInput = etItem1;
        } else if (tabType == 0 && ValidateUtils.isEmpty(etItem2.getText().toString())) {
            tip = "请填写注册地";
            invalidInput = etItem2;
        } else if (tabType == 0 && ValidateUtils.isEmpty(etItem3.getText().toString())) {
            tip = "请填写注册电话";
            invalidInput = etItem3;
        } else if (tabType == 0 && ValidateUtils.isEmpty(etItem4.getText().toString())) {
            tip = "请填写开户行";
            invalidInput = etItem4;
        } else if (tabType == 0 && ValidateUtils.isEmpty(etItem5.getText().toString())) {
            tip = "请填写银行账号";
            invalidInput = etItem5;
        } else {
            // At least one of email and phone is needed, and any one that is filled must pass its
            // format check. For example, an empty email with phone filled skips the email format
            // test and checks only the phone.
            String email = etItem6.getText().toString();
            String phone = etItem7.getText().toString();
            if (ValidateUtils.isEmpty(email) && ValidateUtils.isEmpty(phone)) {
                tip = "邮箱手机号至少填写一个";
                invalidInput = etItem6;
            } else if (!ValidateUtils.isEmpty(email) && !ValidateUtils.isEmail(email)) {
                tip = "请填写正确的邮箱";
                invalidInput = etItem6;
            } else if (!ValidateUtils.isEmpty(phone) && !ValidateUtils.isPhone(phone)) {
                tip = "请填写正确的手机号";
                invalidInput = etItem7;
            } else {
                return true;
            }
        }

        // Every failing branch sets both tip and invalidInput, so neither is null here.
        ToastUtils.show(tip);
        invalidInput.requestFocus();

        return false;
    }

    /**
     * Assumes validateInput has passed, since the amount is parsed without a check. Fields the
     * current tab does not use are left unset on the request.
     */
    private CreateInvoiceRequest buildRequest() {
        CreateInvoiceRequest request = new CreateInvoiceRequest();
        // Tab index and request type differ for the first two tabs: tabType 0 sends type 1,
        // tabType 1 sends type 0, and tabType 2 sends type 2. The propertyType slots in save and
        // restore follow the same swap.
        request.setType(tabType == 0 ? 1 : (tabType == 1 ? 0 : 2));
        // The amount is parsed as a Float here but was compared as a Double during validation.
        request.setAmount(Float.valueOf(etIntegral.getText().toString()));
        request.setHead(etItem0.getText().toString());

        if (tabType == 0 || tabType == 1) {
            request.setTaxCode(etItem1.getText().toString());
        }

        if (tabType == 0) {
            request.setEnterpriseRegisterAddress(etItem2.getText().toString());
            request.setEnterpriseRegisterPhone(etItem3.getText().toString());
            request.setBank(etItem4.getText().toString());
            request.setBankAccount(etItem5.getText().toString());
        }

        // Email and phone are always set, so an unfilled one is sent as an empty string.
        request.setEmail(etItem6.getText().toString());
        request.setPhone(etItem7.getText().toString());

        return request;
    }

    /**
     * Refills the visible fields from the saved property of the current tab.
     */
    @Override
    public void needsTitleBarOffset() {
        restoreInvoiceProperty();
    }

    @Override
    public void showBalance(float balance) {
        // Shows the minimum amount of 200 together with the available balance, formatted by
        // AppUtils.formatDecimal.
        this.tip2.setText("开票金额不得少于200元，当前可用" + AppUtils.formatDecimal(balance) + "元");
    }

    @Override
    public void showSubmitResult(boolean success, String errorTip) {
        // On success only the amount is cleared; header and contact fields keep their text for the
        // next request. Reloading the balance refreshes the limit that validateInput compares
        // against.
        if (success) {
            this.etIntegral.setText("");
            ToastUtils.show("开票成功");
            this.loadAccountBalance();
        } else {
            ToastUtils.show(errorTip);
        }
    }

    /**
     * setContentView must come before ButterKnife.bind, and binding before initListeners, because
     * the listeners use the bound fields.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoices_apply);
        ButterKnife.bind(this);
        initListeners();
        loadAccountBalance();
        loadInvoiceProperties();
    }

    /**
     * Copies the visible fields into the slot of the current tab, creating the object on first
     * use. Each tab stores only the fields it shows, matching restoreInvoiceProperty.
     */
    private void saveInvoiceProperty() {
        switch (this.tabType) {
            case 0:
                if (this.propertyType1 == null) {
                    this.propertyType1 = new InvoiceProperty();
                }
                this.propertyType1.setHead(this.etItem0.getText().toString());
                this.propertyType1.setTaxCode(this.etItem1.getText().toString());
                this.propertyType1.setEnterpriseRegisterAddress(this.etItem2.getText().toString());
                this.propertyType1.setEnterpriseRegisterPhone(this.etItem3.getText().toString());
                this.propertyType1.setBank(this.etItem4.getText().toString());
                this.propertyType1.setBankAccount(this.etItem5.getText().toString());
                this.propertyType1.setEmail(this.etItem6.getText().toString());
                this.propertyType1.setPhone(this.etItem7.getText().toString());
                break;
            // Tab 1 stores only head, tax code, email and phone; its other properties are never
            // written here.
            case 1:
                if (this.propertyType0 == null) {
                    this.propertyType0 = new InvoiceProperty();
                }
                this.propertyType0.setHead(this.etItem0.getText().toString());
                this.propertyType0.setTaxCode(this.etItem1.getText().toString());
                this.propertyType0.setEmail(this.etItem6.getText().toString());
                this.propertyType0.setPhone(this.etItem7.getText().toString());
                break;
            case 2:
                if (this.propertyType2 == null) {
                    this.propertyType2 = new InvoiceProperty();
                }
                this.propertyType2.setHead(this.etItem0.getText().toString());
                this.propertyType2.setEmail(this.etItem6.getText().toString());
                this.propertyType2.setPhone(this.etItem7.getText().toString());
                break;
        }
    }

    /**
     * Mirror of saveInvoiceProperty: same tab-to-slot mapping, same field subsets.
     */
    private void restoreInvoiceProperty() {
        switch (this.tabType) {
            case 0:
                // No saved object means no restore; the fields are left as they are.
                if (this.propertyType1 == null) return;
                this.etItem0.setText(this.propertyType1.getHead());
                this.etItem1.setText(this.propertyType1.getTaxCode());
                this.etItem2.setText(this.propertyType1.getEnterpriseRegisterAddress());
                this.etItem3.setText(this.propertyType1.getEnterpriseRegisterPhone());
                this.etItem4.setText(this.propertyType1.getBank());
                this.etItem5.setText(this.propertyType1.getBankAccount());
                this.etItem6.setText(this.propertyType1.getEmail());
                this.etItem7.setText(this.propertyType1.getPhone());
                break;
            case 1:
                if (this.propertyType0 == null) return;
                this.etItem0.setText(this.propertyType0.getHead());
                this.etItem1.setText(this.propertyType0.getTaxCode());
                this.etItem6.setText(this.propertyType0.getEmail());
                this.etItem7.setText(this.propertyType0.getPhone());
                break;
            case 2:
                if (this.propertyType2 == null) return;
                this.etItem0.setText(this.propertyType2.getHead());
                this.etItem6.setText(this.propertyType2.getEmail());
                this.etItem7.setText(this.propertyType2.getPhone());
                break;
        }
    }

    /**
     * Maps each type button's id to its tab index and hands it to selectType; clicking the
     * selected tab again does nothing there.
     */
    @OnClick({R.id.tv_type0, R.id.tv_type1, R.id.tv_type2})
    public void onTypeViewClicked(View view) {
        int type;
        switch (view.getId()) {
            // Placed first so ids other than the three buttons return before type is used.
            default:
                return;
            case R.id.tv_type0:
                type = 0;
                break;
            case R.id.tv_type1:
                type = 1;
                break;
            case R.id.tv_type2:
                type = 2;
                break;
        }

        selectType(type);
    }

    @OnClick({R.id.iv_back, R.id.tv_ok, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_ok:
                // The request is built only from input that passed validation.
                if (validateInput()) {
                    final CreateInvoiceRequest request = buildRequest();
                    // The request is captured when the dialog opens, so field edits made while it
                    // is visible do not change what submitInvoice sends. A negative choice leaves
                    // the form untouched.
                    new ConfirmDialog(this, request, new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirmChoice(boolean choice) {
                            if (choice) {
                                submitInvoice(request);
                            }
                        }
                    }).show();
                }
                break;
        }
    }
}
