/*
 * Shows a user's invoice details and the delivery details that go with them, either read-only or
 * in an editable form. onCreate attaches the activity to an InvoicePresenter and requests the
 * stored info. The presenter answers through onInvoiceLoaded, which stores the info in invoiceInfo
 * and redraws through refreshViews. The editMode flag, flipped by the right toolbar button,
 * decides which pair of containers is visible. Saving copies the edit fields into a
 * SaveInvoiceRequest and shows the loading view. On success, onSaveResult leaves edit mode and
 * reloads, so the screen is rebuilt from freshly loaded data rather than from what was typed.
 */
package com.velnerel.autoparts.mine;

import android.graphics.Color;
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

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.InvoiceInfo;
import com.velnerel.autoparts.api.entity.SaveInvoiceInfo;
import com.velnerel.autoparts.api.entity.SaveInvoiceRequest;
import com.velnerel.autoparts.api.entity.SaveReceiveInfo;
import com.velnerel.autoparts.login.AreaSelectDialog;
import com.velnerel.autoparts.mine.presenter.InvoicePresenter;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ToastUtil2;

/**
 * 发票管理
 */
public class InvoiceManagerActivity extends BaseActivity implements InvoicePresenter.InvoiceView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tb_rl_tool)
    RelativeLayout tbRlTool;
    @BindView(R.id.tv_item0)
    TextView tvItem0;
    @BindView(R.id.tv_item1)
    TextView tvItem1;
    @BindView(R.id.tv_item2)
    TextView tvItem2;
    @BindView(R.id.tv_item3)
    TextView tvItem3;
    @BindView(R.id.tv_item4)
    TextView tvItem4;
    @BindView(R.id.tv_item5)
    TextView tvItem5;
    @BindView(R.id.tv_item6)
    TextView tvItem6;
    @BindView(R.id.tv_item7)
    TextView tvItem7;
    @BindView(R.id.tv_item8)
    TextView tvItem8;
    @BindView(R.id.et_item0)
    EditText etItem0;
    @BindView(R.id.et_item1)
    EditText etItem1;
    @BindView(R.id.et_item5)
    EditText etItem5;
    @BindView(R.id.et_item2)
    EditText etItem2;
    @BindView(R.id.et_item3)
    EditText etItem3;
    @BindView(R.id.et_item4)
    EditText etItem4;
    @BindView(R.id.et_item6)
    EditText etItem6;
    @BindView(R.id.et_item7)
    EditText etItem7;
    @BindView(R.id.et_item8)
    EditText etItem8;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.loading)
    FullScreenLoadView loading;
    @BindView(R.id.ll_info0)
    LinearLayout llInfo0;
    @BindView(R.id.ll_info1)
    LinearLayout llInfo1;
    @BindView(R.id.ll_edit0)
    LinearLayout llEdit0;
    @BindView(R.id.ll_edit1)
    LinearLayout llEdit1;
    @BindView(R.id.tv_area)
    TextView tvArea;
    /**
     * Created on the first area tap and then reused, so it keeps its state between taps.
     */
    AreaSelectDialog areaSelectDialog;

    /**
     * Attached in onCreate and detached in onDestroy. Both the load and the save requests go
     * through it.
     */
    InvoicePresenter presenter = new InvoicePresenter();
    /**
     * The last value passed to onInvoiceLoaded, whatever the outcome. refreshViews treats null as
     * empty and clears every field.
     */
    InvoiceInfo invoiceInfo;
    /**
     * Starts as false, so the first render is read-only unless a successful load returns no info.
     */
    boolean editMode;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_manager);
        ButterKnife.bind(this);

        presenter.attachView(this);

        presenter.loadInvoiceInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the attachView call made in onCreate.
        presenter.detachView();
    }

    /**
     * Every touch, including one on an EditText, first hides the soft keyboard. The event is then
     * dispatched as normal.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        hideCurrentSoftInput();
        return super.dispatchTouchEvent(ev);
    }

    @OnClick(R.id.tv_area)
    public void onViewClicked() {
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_save, R.id.tv_back ,R.id.tv_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_area:
                if (areaSelectDialog == null) {
                    // Writes the chosen area text into tvArea and switches it to the normal text
                    // colour, which removes the placeholder look.
                    areaSelectDialog = new AreaSelectDialog(this, new AreaSelectDialog.AreaSelectListener() {
                        @Override
                        public void onAreaSelected(int ok, int position, int position1, String chooseAreaText) {
                            tvArea.setText(chooseAreaText);
                            tvArea.setTextColor(getResources().getColor(R.color.text_black));
                        }
                    });
                }
                // For example, the text "X-Y" splits into two parts, giving p = X and c = Y while
                // d keeps its default. Empty text opens the dialog at index 0, 0, 0 instead.
                String area = tvArea.getText().toString();
                if(StringUtil.isEmpty(area)) {
                    areaSelectDialog.setSelected(0, 0, 0);
                } else {
                    // Parts missing from the "a-b-c" text fall back to fixed defaults
                    String[] split = area.split("-");
                    String p = "1";
                    if(split.length > 0) {
                        p = split[0];
                    }
                    String c = "2";
                    if(split.length > 1) {
                        c = split[1];
                    }
                    String d = "3";
                    if(split.length > 2) {
                        d = split[2];
                    }
                    areaSelectDialog.setSelected(p, c,d);
                }



                break;
            case R.id.tv_right:
                // refreshViews refills the edit fields from invoiceInfo on every switch into edit
                // mode. Cancelling and then editing again therefore discards whatever was typed.
                editMode = !editMode;
                refreshViews();
                break;
            case R.id.tv_save:
                // The invoice part is filled from etItem0 to etItem5 and the receive part from
                // etItem6 to etItem8 plus tvArea. Note that etItem4 holds the invoice address and
                // etItem5 the invoice phone.
                SaveInvoiceRequest saveInvoiceRequest = new SaveInvoiceRequest();
                SaveInvoiceInfo saveInvoiceInfo = new SaveInvoiceInfo();
                SaveReceiveInfo saveReceiveInfo = new SaveReceiveInfo();

                saveInvoiceRequest.setInvoiceInfo(saveInvoiceInfo);
                saveInvoiceRequest.setReceiveInfo(saveReceiveInfo);


                saveInvoiceInfo.setHead(etItem0.getText().toString().trim());
                saveInvoiceInfo.setTaxCode(etItem1.getText().toString().trim());
                saveInvoiceInfo.setBank(etItem2.getText().toString().trim());
                saveInvoiceInfo.setBankAccount(etItem3.getText().toString().trim());
                saveInvoiceInfo.setInvoiceAddress(etItem4.getText().toString().trim());
                saveInvoiceInfo.setInvoicePhone(etItem5.getText().toString().trim());

                saveReceiveInfo.setAddressee(etItem6.getText().toString().trim());
                saveReceiveInfo.setAddresseePhone(etItem7.getText().toString().trim());
                // The area text is not trimmed. The placeholder text set by refreshViews is mapped
                // back to an empty address, so an unchosen area is saved as blank.
                saveReceiveInfo.setAddress("请选择区域".equals(tvArea.getText().toString()) ? "" : tvArea.getText().toString());
                saveReceiveInfo.setAddressDetail(etItem8.getText().toString().trim());


                // No field is checked before sending, so empty inputs go out as empty strings. The
                // loading view stays up until onSaveResult hides it.
                loading.setVisibility(View.VISIBLE);
                presenter.saveInvoice(saveInvoiceRequest);

                break;
        }
    }

    /**
     * Shows either the edit containers plus the save button, or the read-only containers,
     * depending on editMode. It fills them from invoiceInfo, or clears them when invoiceInfo is
     * null. In edit mode the raw address goes into tvArea. In read mode tvItem8 shows
     * getAddressStr followed directly by the address detail, with no separator.
     */
    private void refreshViews() {
        if (editMode) {
            tvRight.setText("取消");

            llInfo0.setVisibility(View.GONE);
            llInfo1.setVisibility(View.GONE);

            llEdit0.setVisibility(View.VISIBLE);
            llEdit1.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.VISIBLE);

            if (invoiceInfo != null) {
                etItem0.setText(invoiceInfo.getHead());
                etItem1.setText(invoiceInfo.getTaxCode());
                etItem2.setText(invoiceInfo.getBank());
                etItem3.setText(invoiceInfo.getBankAccount());
                etItem4.setText(invoiceInfo.getInvoiceAddress());
                etItem5.setText(invoiceInfo.getInvoicePhone());

                etItem6.setText(invoiceInfo.getAddressee());
                etItem7.setText(invoiceInfo.getAddresseePhone());
                if(StringUtil.isEmpty(invoiceInfo.getAddress())) {
                    // This placeholder text, in the grey colour, is the same text the save branch
                    // turns back into an empty address.
                    tvArea.setText("请选择区域");
                    tvArea.setTextColor(Color.parseColor("#BFBFBF"));
                } else {
                    tvArea.setText(invoiceInfo.getAddress());
                    tvArea.setTextColor(Color.parseColor("#555555"));
                }
                etItem8.setText(invoiceInfo.getAddressDetail());
            }else {
                etItem0.setText("");
                etItem1.setText("");
                etItem2.setText("");
                etItem3.setText("");
                etItem4.setText("");
                etItem5.setText("");

                etItem6.setText("");
                etItem7.setText("");
                tvArea.setText("请选择区域");
                tvArea.setTextColor(Color.parseColor("#BFBFBF"));

                etItem8.setText("");
            }


        } else {
            tvRight.setText("编辑");

            llInfo0.setVisibility(View.VISIBLE);
            llInfo1.setVisibility(View.VISIBLE);

            llEdit0.setVisibility(View.GONE);
            llEdit1.setVisibility(View.GONE);
            tvSave.setVisibility(View.GONE);

            if (invoiceInfo != null) {
                tvItem0.setText(invoiceInfo.getHead());
                tvItem1.setText(invoiceInfo.getTaxCode());
                tvItem2.setText(invoiceInfo.getBank());
                tvItem3.setText(invoiceInfo.getBankAccount());
                tvItem4.setText(invoiceInfo.getInvoiceAddress());
                tvItem5.setText(invoiceInfo.getInvoicePhone());

                tvItem6.setText(invoiceInfo.getAddressee());
                tvItem7.setText(invoiceInfo.getAddresseePhone());
                tvItem8.setText(invoiceInfo.getAddressStr()+invoiceInfo.getAddressDetail());
            }else {
                tvItem0.setText("");
                tvItem1.setText("");
                tvItem2.setText("");
                tvItem3.setText("");
                tvItem4.setText("");
                tvItem5.setText("");

                tvItem6.setText("");
                tvItem7.setText("");
                tvItem8.setText("");
            }
        }
    }

    @Override
    public void onSaveResult(boolean ok) {
        // The loading view is hidden whatever the outcome. On failure, nothing else happens: the
        // activity stays in edit mode with the typed values kept.
        loading.setVisibility(View.GONE);
        if (ok) {
            ToastUtil2.show("保存成功");
            // The views are not redrawn here. They change only when the reload reaches
            // onInvoiceLoaded, which calls refreshViews.
            editMode = false;
            presenter.loadInvoiceInfo();
        }
    }

    @Override
    public void onInvoiceLoaded(boolean ok, InvoiceInfo invoiceInfo) {
        loading.setVisibility(View.GONE);
        // Stored even when ok is false. A failed load that passes null therefore renders empty
        // fields in read-only mode.
        this.invoiceInfo = invoiceInfo;
        // A successful load that returns no info opens straight into edit mode with empty fields.
        // A failed load does not.
        if (ok && invoiceInfo == null) {
            editMode = true;
        }
        refreshViews();

    }
}
