/*
 * Builds a card for one ShopCompany that shows its name, either inquiry details or invoice
 * choices, and one DisplayGoodView per item that is both valid and checked. The card writes user
 * choices straight back into the shared company object: beizhu on every edit of etBeizhu, and
 * invoice and wuliu when those options are tapped, so whoever holds the object reads them later.
 * Invoice taps also redraw every listed item's price with or without tax and post an EventMessage
 * through EventBus. refreshView reads the bound views, so it must run after binding, and it can be
 * called again after the company changes.
 */
package com.velnerel.autoparts.trade.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.ShopCompany;
import com.velnerel.autoparts.api.entity.ShopGood;
import com.velnerel.autoparts.event.EventMessage;
import com.velnerel.autoparts.product.dialog.StoreContactDialog;
import com.velnerel.xhero.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class CompanyView extends LinearLayout {
    @BindView(R.id.tv_deaddate)
    TextView tvDeaddate;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.v_dash)
    View vDash;
    @BindView(R.id.tv_invoiceType)
    TextView tvInvoiceType;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_invoice0)
    TextView tvInvoice0;
    @BindView(R.id.tv_invoice1)
    TextView tvInvoice1;
    @BindView(R.id.tv_invoice2)
    TextView tvInvoice2;
    @BindView(R.id.tv_wuliu0)
    TextView tvWuliu0;
    @BindView(R.id.tv_wuliu1)
    TextView tvWuliu1;
    @BindView(R.id.tv_wuliu2)
    TextView tvWuliu2;
    @BindView(R.id.et_wuliu)
    EditText etWuliu;
    @BindView(R.id.ll_wuliu)
    LinearLayout llWuliu;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.ll_extraInfo)
    LinearLayout llExtraInfo;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_enquiryNo)
    TextView tvEnquiryNo;
    /**
     * Shared with the caller and changed by this view, which writes validate, beizhu, invoice and
     * wuliu.
     */
    ShopCompany company;
    /**
     * company must be non-null, because it is read without a check. type is passed unchanged to
     * each DisplayGoodView.
     */
    public CompanyView(Context context,int type, ShopCompany company) {
        super(context);
        inflate(context, R.layout.view_company, this);
        ButterKnife.bind(this);
        this.company=company;
        refreshView();
        // Items that are invalid or unchecked get no row, and a null item list leaves the
        // container empty.
        llContainer.removeAllViews();
        if (company.getShoppingItems()!=null){
            for (ShopGood good : company.getShoppingItems()) {
                if (good.isValidate() && good.isChecked()){
                    DisplayGoodView displayGoodView=new DisplayGoodView(getContext(),type,good);
                    llContainer.addView(displayGoodView);
                }
            }
        }
        // afterTextChanged stores the trimmed text in company.beizhu on every edit, so the model
        // is current without a separate save step. Clearing the field stores an empty string.
        etBeizhu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                CompanyView.this.company.beizhu=s.toString().trim();
            }
        });

    }

    /**
     * Casts every child to DisplayGoodView. The cast holds because the constructor adds nothing
     * else to llContainer.
     */
    private void setAllChecked(boolean allChecked) {
        for(int i=0;i<llContainer.getChildCount();i++){
            DisplayGoodView displayGoodView= (DisplayGoodView) llContainer.getChildAt(i);
            displayGoodView.applyTaxPrice(allChecked);
        }
    }

    /**
     * The layout depends on inquirySn. With one, tvEnquiryNo, tvDeaddate and rlBottom show and
     * llInvoice is hidden; without one, the reverse.
     */
    public void refreshView() {

        if (!StringUtil.isEmpty(company.getInquirySn())){
            tvEnquiryNo.setVisibility(VISIBLE);
            tvDeaddate.setVisibility(VISIBLE);
            rlBottom.setVisibility(VISIBLE);
            // A company with an inquiry but an empty time-left is marked invalid here, before the
            // isValidate checks below, so it renders with the gray background and tvState shown.
            // For example, inquirySn "A1" with an empty deadTimeLeft sets validate to false, which
            // hides tvDeaddate and llExtraInfo. Nothing in this method sets validate back to true.
            if (StringUtil.isEmpty(company.getDeadTimeLeft())){
                company.validate=false;
            }
            tvEnquiryNo.setText("询价编号："+company.getInquirySn());
            tvDeaddate.setText("（"+company.getDeadTimeLeft()+"）后失效");
            tvAddr.setText(company.getProvince());
            tvInvoiceType.setText(company.getInvoiceRequirement());
            // Overrides the VISIBLE set above, so tvDeaddate shows only for a valid company.
            tvDeaddate.setVisibility(company.isValidate()?VISIBLE:GONE);
            llInvoice.setVisibility(GONE);
        }else {
            tvDeaddate.setVisibility(GONE);
            tvEnquiryNo.setVisibility(GONE);
            rlBottom.setVisibility(GONE);
            llInvoice.setVisibility(VISIBLE);
        }

        // These apply in both branches. tvState shows only for an invalid company, and llExtraInfo
        // only for a valid one.
        tvState.setVisibility(company.isValidate()?GONE:VISIBLE);
        llExtraInfo.setVisibility(company.isValidate()?VISIBLE:GONE);
        llRoot.setBackgroundResource(company.isValidate() ? R.drawable.bg_white_oval_5 : R.drawable.bg_gray_oval_5);
        tvCompanyName.setText(company.getCompanyName());
    }
    @OnClick({R.id.tv_companyName, R.id.tv_invoice0, R.id.tv_invoice1, R.id.tv_invoice2, R.id.tv_wuliu0, R.id.tv_wuliu1, R.id.tv_wuliu2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_companyName:
                if (company!=null){
                    // Opens a StoreContactDialog for this company's id and name.
                    new StoreContactDialog(getContext(), company.getCompanyId(), company.getCompanyName()).show();
                }
                break;
            // Each invoice option stores its label in company.invoice and shows the selected icon
            // on itself and the normal icon on the other two, so exactly one looks chosen after a
            // tap. The first option shows every listed item's pre-tax price, while the other two
            // show taxed prices. Each option then passes an EventMessage built with 6 to
            // EventBus.getDefault().post.
            case R.id.tv_invoice0://0无需发票
                company.invoice="无需发票";
                tvInvoice0.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_select_selected),null,null,null);
                tvInvoice1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_select_normal),null,null,null);
                tvInvoice2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_select_normal),null,null,null);
                setAllChecked(false);
                EventBus.getDefault().post(new EventMessage(6));
                break;
            case R.id.tv_invoice1:
                company.invoice="普通发票";
                tvInvoice1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_select_selected),null,null,null);
                tvInvoice0.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_select_normal),null,null,null);
                tvInvoice2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_select_normal),null,null,null);
                setAllChecked(true);
                EventBus.getDefault().post(new EventMessage(6));
                break;
            case R.id.tv_invoice2:
                company.invoice="专用发票";
                tvInvoice2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_select_selected),null,null,null);
                tvInvoice1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_select_normal),null,null,null);
                tvInvoice0.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_select_normal),null,null,null);
                setAllChecked(true);
                EventBus.getDefault().post(new EventMessage(6));
                break;
            // The tv_wuliu options follow the same icon pattern but only set company.wuliu. They
            // change no item and post nothing.
            case R.id.tv_wuliu0:
                company.wuliu="物流快递";
                tvWuliu0.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_select_selected),null,null,null);
                tvWuliu1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_select_normal),null,null,null);
                tvWuliu2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_select_normal),null,null,null);
                break;
            case R.id.tv_wuliu1:
                company.wuliu="到店自提";
                tvWuliu2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_select_normal),null,null,null);
                tvWuliu1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_select_selected),null,null,null);
                tvWuliu0.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_select_normal),null,null,null);
                break;
            case R.id.tv_wuliu2:
                company.wuliu="送货上门";
                tvWuliu2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_select_selected),null,null,null);
                tvWuliu1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_select_normal),null,null,null);
                tvWuliu0.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_select_normal),null,null,null);
                break;
        }
    }


}
