/*
 * Drives the screen for composing and publishing a parts enquiry. The user identifies the vehicle
 * either by VIN (queryMode 0) or by a chosen brand and model (queryMode 1), lists parts either
 * precisely or as one quick memo with photos (partMode 0 or 1), then picks a delivery address, an
 * invoice type and quality labels. A VIN search goes through VinPresenter to onVinLoaded, which
 * stores vinModel and asks EnquiryPresenter to match the current part keywords. onPartsLoaded
 * attaches the matched parts and asks HasStockPresenter for stock, and onHasStockLoaded marks
 * stock on them. The parts list and the llPartsC children stay in the same order, sub-screens
 * report back through request codes 99 to 103, and tv_save validates the form before publish,
 * whose outcome arrives in onStatusChanged.
 */
package com.velnerel.autoparts.enquiry;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.Address;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.api.entity.EnquiryQuotationData;
import com.velnerel.autoparts.api.entity.EnquiryRequestPart;
import com.velnerel.autoparts.api.entity.HasStockRequestEntity;
import com.velnerel.autoparts.api.entity.HasStockResponseEntity;
import com.velnerel.autoparts.api.entity.OtherInfo;
import com.velnerel.autoparts.api.entity.Part;
import com.velnerel.autoparts.api.entity.PicAdd;
import com.velnerel.autoparts.api.entity.SearchQuickData;
import com.velnerel.autoparts.api.entity.VinModel;
import com.velnerel.autoparts.api.entity.VinSearchHistory;
import com.velnerel.autoparts.api.entity.VinSearchStatistic;
import com.velnerel.autoparts.api.request.EnquiryRequset;
import com.velnerel.autoparts.presenter.HasStockPresenter;
import com.velnerel.autoparts.permission.PermissionListener;
import com.velnerel.autoparts.permission.PermissionManager;
import com.velnerel.autoparts.permission.PermissionResultListener;
import com.velnerel.autoparts.enquiry.model.AddablePart;
import com.velnerel.autoparts.enquiry.model.EnquiryChangedEvent;
import com.velnerel.autoparts.enquiry.model.EnquiryDraft;
import com.velnerel.autoparts.enquiry.model.EnquiryPart;
import com.velnerel.autoparts.enquiry.widget.ItemPartView;
import com.velnerel.autoparts.enquiry.widget.PicAddLayout;
import com.velnerel.autoparts.enquiry.widget.VinHistoryView;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.util.StorageUtil;
import com.velnerel.autoparts.mine.AddrAddActivity;
import com.velnerel.autoparts.mine.AddrManagerActivity;
import com.velnerel.autoparts.mine.presenter.AddressPresenter;
import com.velnerel.autoparts.mine.dialog.ChosePhotoSelectDialog;
import com.velnerel.autoparts.ocr.ScanActivity;
import com.velnerel.autoparts.pic.pick.PicSelectActivity;
import com.velnerel.autoparts.product.helper.BrandLogoHelper;
import com.velnerel.autoparts.product.presenter.VinPresenter;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.WeelSelectDialog;
import com.velnerel.xhero.util.AllCapsTransformation;
import com.velnerel.xhero.util.ThreadUtil;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ToastUtil2;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view or callback for every presenter it creates in onCreate; several of these
 * interface methods are left empty because this screen does not use them.
 */
public class PublishEnquiryActivity extends BaseActivity implements HasStockPresenter.HasStockView, EnquiryPresenter.EnquiryView, EnquiryPresenter.PartsSearchView, ItemPartView.PartActionListener, PicAddLayout.Listener, AddressPresenter.AddressListCallback, VinPresenter.VinSearchView, VinPresenter.VinHistoryView2 {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tb_rl_tool)
    RelativeLayout tbRlTool;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.ll_vin)
    LinearLayout llVin;
    @BindView(R.id.ll_vininput)
    LinearLayout llVininput;
    @BindView(R.id.vinView)
    VinHistoryView vinView;
    @BindView(R.id.et_vin)
    EditText etVin;
    @BindView(R.id.tv_vinsearch)
    TextView tvVinsearch;
    @BindView(R.id.ll_vinhistory)
    LinearLayout llVinhistory;
    @BindView(R.id.tv_vintip)
    TextView tvVintip;
    @BindView(R.id.ll_parts_c)
    LinearLayout llPartsC;
    @BindView(R.id.ll_addParts)
    LinearLayout llAddParts;
    @BindView(R.id.tv_parttype)
    TextView tvParttype;
    @BindView(R.id.tv_label0)
    TextView tvLabel0;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_label3)
    TextView tvLabel3;
    @BindView(R.id.tv_label4)
    TextView tvLabel4;
    @BindView(R.id.pal)
    PicAddLayout pal;
    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.ll_simple)
    LinearLayout llSimple;
    @BindView(R.id.tv_invoices)
    TextView tvInvoices;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.ll_addr_empty)
    LinearLayout llAddrEmpty;
    @BindView(R.id.rl_addr)
    RelativeLayout rlAddr;
    @BindView(R.id.ll_invoices)
    LinearLayout llInvoices;
    @BindView(R.id.loadview)
    FullScreenLoadView loadview;

    /**
     * Checked state of tvLabel0 to tvLabel4, by index; the same index picks the category string at
     * publish time, and toggleLabel refuses to uncheck the last checked label.
     */
    boolean[] labelChecked = new boolean[]{false, false, false, false, false};

    /**
     * Also decides whether the VIN row or tvBrand is shown, and VIN and part-match callbacks are
     * ignored while it is 1.
     */
    int queryMode = 0;//0:vin   1:brand
    Brand brand;
    /**
     * Result of the last successful VIN parse; any edit of the VIN text clears it, so a non-null
     * value means the VIN now shown was resolved.
     */
    VinModel vinModel;
    int partMode = 0;//0: precise parts list    1: simple

    /**
     * Precise-mode parts, kept in the same order as the ItemPartView children of llPartsC, which
     * the refresh loops cast child by child.
     */
    List<EnquiryPart> parts = new ArrayList<>();

    /**
     * Photos and memo for quick mode; its pics list always ends with the PicAdd(1) add tile placed
     * there in initViews.
     */
    EnquiryPart quickEnquiry = new EnquiryPart();

    EnquiryPresenter enquiryPresenter;

    Address address;

    AddressPresenter addressPresenter;

    WeelSelectDialog invoiceDialog;

    VinPresenter vinPresenter;

    HasStockPresenter hasStockPresenter;

    /**
     * Raised once per path handed to uploadPic and lowered in onUploadFinished; the loading view
     * is hidden when it returns to 0.
     */
    int pendingUploads;//uploading pic count;

    /**
     * Id of the address last shown, so onAddressesLoaded keeps the same selection when the list
     * reloads on every resume; -1 means none, and onCreate and onDestroy reset it.
     */
    public static int lastAddressId = -1;

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onVinStatisticsLoaded(int totalCost, List<VinSearchStatistic> data) {

    }

    @OnClick({R.id.ll_invoices, R.id.tv_label0, R.id.tv_label1, R.id.tv_label2, R.id.tv_label3, R.id.tv_label4, R.id.ll_addParts, R.id.rl_addr, R.id.ll_addr_empty, R.id.iv_scan, R.id.tv_back, R.id.iv_back, R.id.tv_save, R.id.tv_vinsearch, R.id.tv_brand, R.id.tv_parttype, R.id.tv_type})
    public void onViewClicked(View view) {
        // One handler for all bound clicks, chosen by view id; the validation branches return
        // early after a toast instead of breaking.
        switch (view.getId()) {
            case R.id.iv_scan: {
                // Scanning needs camera and storage access; ScanActivity starts only when both are
                // granted, with fromPublish marking who opened it.
                requestPermissionsThen(new PermissionResultListener() {
                    @Override
                    public void onResult(boolean b) {
                        if(b) {
                            Intent intent = new Intent(PublishEnquiryActivity.this, ScanActivity.class);
                            intent.putExtra("fromPublish", true);
                            startActivity(intent);
                        }
                    }
                });
            }break;
            case R.id.ll_invoices: {
                // The dialog is built once and reused; the option ids 0, 1 and 2 line up with the
                // invoiceId values sent at publish time.
                if(invoiceDialog == null) {
                    List<WeelSelectDialog.Option> options = new ArrayList<>();
                    options.add(new WeelSelectDialog.Option(0, "无需发票"));
                    options.add(new WeelSelectDialog.Option(1, "普通发票"));
                    options.add(new WeelSelectDialog.Option(2, "专用发票"));
                    invoiceDialog = new WeelSelectDialog(this, options, new WeelSelectDialog.SelectListener() {
                        @Override
                        public void onOptionChosen(int i, WeelSelectDialog.Option option) {
                            tvInvoices.setText(option.label);
                        }
                    });
                }
                // Preselects the option whose text matches the current label, so reopening shows
                // the last choice.
                invoiceDialog.selectItem(tvInvoices.getText().toString());
            }break;
            case R.id.rl_addr: {
                // Nothing comes back through a result here; the list is reloaded in onResume when
                // this screen returns.
                Intent intent = new Intent(this, AddrManagerActivity.class);
                intent.putExtra("select", true);
                startActivity(intent);
            }break;
            case R.id.ll_addr_empty: {
                openActivity(AddrAddActivity.class);
            }break;
            case R.id.tv_label0:{
                // toggleLabel returns false when the tap would leave no label checked, so the
                // style is redrawn only when the state actually changed.
                if(toggleLabel(0)) setLabelStyle(tvLabel0, labelChecked[0]);
            }break;
            case R.id.tv_label1:{
                if(toggleLabel(1)) setLabelStyle(tvLabel1, labelChecked[1]);
            }break;
            case R.id.tv_label2:{
                if(toggleLabel(2)) setLabelStyle(tvLabel2, labelChecked[2]);
            }break;
            case R.id.tv_label3:{
                if(toggleLabel(3)) setLabelStyle(tvLabel3, labelChecked[3]);
            }break;
            case R.id.tv_label4:{
                if(toggleLabel(4)) setLabelStyle(tvLabel4, labelChecked[4]);
            }break;
            case R.id.iv_back:
            case R.id.tv_back:{
                onBackPressed();
            } break;
            case R.id.tv_brand:{
                openActivityForResult(CarModelSelectActivity.class, 101);
            } break;
            case R.id.tv_type:{
                // Switches between VIN and brand mode and swaps the matching input rows and the
                // toggle text.
                llVinhistory.setVisibility(View.GONE);
                queryMode = queryMode == 0 ? 1 : 0;
                llVin.setVisibility(queryMode == 1 ? View.GONE : View.VISIBLE);
                tvVintip.setVisibility(queryMode == 1 ? View.GONE : View.VISIBLE);
                tvBrand.setVisibility(queryMode == 1 ? View.VISIBLE : View.GONE);

                tvType.setText(queryMode == 1 ? "车架号询价" : "没有车架号？点这里");

                // Brand mode has no VIN to match against, so earlier matches are removed from
                // every part before the rows are redrawn.
                if (queryMode == 1) {
                    for (EnquiryPart part : parts) {
                        part.matchedPart = null;
                    }
                    refreshPartItems();
                } else {
                    // Going back to VIN mode matches the keywords again when a VIN is already
                    // resolved, for example keywords A and B give "A,B" once the trailing comma is
                    // cut.
                    if (vinModel != null && parts.size() > 0) {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (EnquiryPart part : parts) {
                            stringBuffer.append(part.keyword + ",");
                        }
                        enquiryPresenter.searchParts(vinModel.vin, stringBuffer.substring(0, stringBuffer.length() - 1));
                    }
                }
            }break;
            case R.id.tv_vinsearch:{
                llVinhistory.setVisibility(View.GONE);
                // A manual search accepts 7, 8 or 17 characters, while typing only searches by
                // itself at 17; an 8-character entry therefore needs this button.
                String vin = etVin.getText().toString().trim().toUpperCase();
                if (StringUtil.isEmpty(vin) || (vin.length() != 7 && vin.length() != 8 && vin.length() != 17)) {
                    ToastUtil2.show(tvVintip.getText().toString());
                    return;
                }

                // The loading view stays up until onVinLoaded hides it.
                loadview.setVisibility(View.VISIBLE);
                vinPresenter.searchVin(vin);
            } break;
            case R.id.tv_parttype:{
                // Swaps the precise parts list and its add button for the quick memo and photo
                // block, and back again.
                partMode = partMode == 0 ? 1 : 0;
                llAddParts.setVisibility(partMode == 0 ? View.VISIBLE : View.GONE);
                llPartsC.setVisibility(partMode == 0 ? View.VISIBLE : View.GONE);
                llSimple.setVisibility(partMode == 0 ? View.GONE : View.VISIBLE);
                tvParttype.setText(partMode == 0 ? "快捷添加" : "精准添加");
            } break;
            case R.id.ll_addParts: {
                // Adding parts needs a resolved vehicle for the current mode, and the list is
                // capped at 50 entries.
                if(queryMode == 1 && brand == null) {
                    ToastUtil2.show("请选择品牌");
                    return;
                }
                if(queryMode == 0 && vinModel == null) {
                    ToastUtil2.show(tvVintip.getText().toString());
                    return;
                }
                if(parts.size() >= 50) {
                    ToastUtil2.show("最多可添加50个配件");
                    return;
                }
                // Passes the current selection to PartsSearchActivity; what comes back under
                // request code 99 replaces the whole list.
                List<AddablePart> addableParts = new ArrayList<>();
                for(EnquiryPart part : parts) {
                    addableParts.add(part.addablePart);
                }
                Intent intent = new Intent(this, PartsSearchActivity.class);
                // The VIN is passed only in VIN mode; in brand mode the extra is null.
                intent.putExtra("vin", queryMode == 0 && vinModel != null ? vinModel.vin : null);
                intent.putExtra("parts", (Serializable) addableParts);
                startActivityForResult(intent, 99);
            } break;

            case R.id.tv_save: {

                // Checks run in on-screen order and stop at the first failure: vehicle, then parts
                // or quick content, address, invoice choice and quality labels.
                if(queryMode == 1 && brand == null) {
                    ToastUtil2.show("请选择品牌");
                    return;
                }
                if(queryMode == 0 && vinModel == null) {
                    ToastUtil2.show(tvVintip.getText().toString());
                    return;
                }

                if(partMode == 0 && parts.size() == 0) {
                    ToastUtil2.show("请添加配件");
                    return;
                }

                if(partMode == 1 && quickEnquiry.getPicUrls().size() == 0 && StringUtil.isEmpty(etMemo.getText().toString().trim())) {
                    ToastUtil2.show("请添加配件需求");
                    return;
                }

                if(address == null) {
                    ToastUtil2.show("请添加收货信息");
                    return;
                }

                String invoice = tvInvoices.getText().toString();
                // If the label still shows the placeholder text, no invoice option was ever
                // chosen.
                if("请选择".equals(invoice)) {
                    ToastUtil2.show("请选择发票类型");
                    return;
                }

                if(!hasCheckedLabel()) {
                    ToastUtil2.show("请选择品质要求");
                    return;
                }

                EnquiryRequset requset = new EnquiryRequset();
                requset.setPublishType(2);
                OtherInfo info = new OtherInfo();

                // Brand mode sends the model text shown in tvBrand; VIN mode takes the VIN, model
                // name and brand code from vinModel and looks up the brand name from that code.
                if(queryMode == 1) {
                    info.setBrandCode(brand.getBrandCode());
                    info.setBrandName(brand.getBrandName());
                    info.setCarModel(tvBrand.getText().toString());
                } else {
                    info.setVin(vinModel.vin);
                    info.setCarModel(vinModel.getName());
                    info.setBrandCode(vinModel.getBrandCode());
                    info.setBrandName(BrandLogoHelper.getBrandName(vinModel.getBrandCode()));
                }

                List<EnquiryRequestPart> parts0 = new ArrayList<>();
                StringBuilder builder = new StringBuilder();

                // builder only gathers keywords or the memo for the tracking event; the request
                // gets one EnquiryRequestPart per part, or a single one built from the quick
                // entry.
                if(partMode == 0) {
                    for(EnquiryPart part : parts) {
                        builder.append(part.keyword + ", ");
                        parts0.add(new EnquiryRequestPart(part.keyword, part.count, part.getPicUrls(), part.memo));
                    }
                } else {
                    // The memo is read from the text field at this point, just before it goes into
                    // the quick request part.
                    quickEnquiry.memo = etMemo.getText().toString().trim();
                    builder.append("quick memo : " + quickEnquiry.memo);
                    parts0.add(new EnquiryRequestPart(quickEnquiry.getPicUrls(), quickEnquiry.memo));
                }

                requset.setParts(parts0);

                info.setInvoice(invoice);
                // Maps the invoice text back to its id: the second option gives 1, the third gives
                // 2, anything else gives 0.
                info.setInvoiceId("普通发票".equals(invoice) ? 1 : "专用发票".equals(invoice) ? 2 : 0);
                StringBuilder b = new StringBuilder();

                b.append(labelChecked[0] ? "原厂件," : "");
                b.append(labelChecked[1] ? "品牌件," : "");
                b.append(labelChecked[2] ? "拆车件," : "");
                b.append(labelChecked[3] ? "配套件," : "");
                b.append(labelChecked[4] ? "其它," : "");

                // Drops the trailing comma, and hasCheckedLabel above guarantees at least one
                // name; labels 0 and 2, for example, give two names joined by one comma.
                info.setCategories(b.substring(0, b.length() - 1));

                // The city is sent from getOrgCity, while showAddress displays getCity.
                info.setInquiryer(address.getName());
                info.setPhone(address.getPhone());
                info.setProvince(address.getProvince());
                info.setCity(address.getOrgCity());
                info.setArea(address.getArea());
                info.setAddress(address.getDetails());

                requset.setInquiry(info);

                // The loading view stays up until onStatusChanged reports the outcome.
                loadview.setVisibility(View.VISIBLE);
                enquiryPresenter.publish(requset);

                // The tracking event is sent right after the publish call and does not wait for
                // its result.
                PriceFormatter.trackEvent(this, AppConfig.EVENT_PUBLISH_ENQUIRY, requset.getInquiry().getBrandName() + " " + requset.getInquiry().getVin() + " " + builder);

            } break;
        }
    }

    /**
     * Gives a label the red text and pink background when checked, and black text on gray when
     * not.
     */
    private void setLabelStyle(TextView tv, boolean select) {
        tv.setTextColor(getResources().getColor(select ? R.color.red : R.color.text_black));
        tv.setBackgroundResource(select ? R.drawable.bg_label_pink_5 : R.drawable.bg_label_gray_5);
    }

    /**
     * Shows either the address card or the empty placeholder, and records the shown id in
     * lastAddressId so the next reload picks the same entry.
     */
    private void showAddress(Address address) {

        if(address == null) {
            this.address = null;
            llAddrEmpty.setVisibility(View.VISIBLE);
            rlAddr.setVisibility(View.GONE);
        } else {
            llAddrEmpty.setVisibility(View.GONE);
            rlAddr.setVisibility(View.VISIBLE);

            this.address = address;
            lastAddressId = address.getId();

            tvName.setText(address.getName());
            tvPhone.setText(address.getPhone());
            tvAddr.setText(address.getProvince() + address.getCity() + address.getArea() + address.getDetails());
            tvDefault.setVisibility(address.getIsdefault() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Flips one label, then counts the checked ones and undoes the flip if none are left. If only
     * label 2 is checked, tapping it gives a count of 0, so it is restored and false is returned.
     * From the all-false start, the first tap gives a count of 1 and returns true.
     */
    private boolean toggleLabel(int index) {
        labelChecked[index] = !labelChecked[index];
        int select = 0;
        for(int i = 0; i < labelChecked.length; i++) {
            if(labelChecked[i]) select++;
        }
        if(select < 1) {
            labelChecked[index] = !labelChecked[index];
            return false;
        }
        return true;
    }

    @Override
    public void onAddressesLoaded(List<Address> addresses) {
        List<Address> useful = new ArrayList<>();
        if(addresses != null) for(Address address : addresses) if(address.isUseful()) useful.add(address);
        if(useful != null && useful.size() != 0) {
            Address c = useful.get(0);
            for(Address address : useful) {
                if(lastAddressId != -1) {
                    if(address.getId() == lastAddressId) {
                        c = address;
                        break;
                    }
                } else if(address.getIsdefault()) {
                    c = address;
                    break;
                }
            }
            showAddress(c);
            return;
        }

        this.address = null;
        llAddrEmpty.setVisibility(View.VISIBLE);
        rlAddr.setVisibility(View.GONE);
    }

    /**
     * count is how many more images the picker may return; the picked paths come back under
     * request code 103.
     */
    private void openPicSelect(int count) {
        Intent i = new Intent(this, PicSelectActivity.class);
        i.putExtra("count", count);
        startActivityForResult(i, 103);
    }

    /**
     * Starts one upload per path on a background thread and counts each one in pendingUploads;
     * every completion arrives in onUploadFinished.
     */
    private void uploadPics(List<String> choseN) {
        loadview.setVisibility(View.VISIBLE);
        if(choseN != null) pendingUploads += choseN.size();
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                if(choseN != null) {
                    for(String path : choseN) {
                        enquiryPresenter.uploadPic(path);
                    }
                }
            }
        });
    }

    /**
     * Called once from onCreate, after the presenters exist and before any draft is restored,
     * because the restore sets the VIN text and fires the watcher added here.
     */
    private void initViews() {

        loadview.setTip("处理中...");
        // Underlines the mode toggle text so it reads as a link.
        tvType.getPaint().setFlags(tvType.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        etVin.setTransformationMethod(new AllCapsTransformation());
        llVin.setVisibility(queryMode == 1 ? View.GONE : View.VISIBLE);
        tvVintip.setVisibility(queryMode == 1 ? View.GONE : View.VISIBLE);
        tvBrand.setVisibility(queryMode == 1 ? View.VISIBLE : View.GONE);


        // The keyboard's search action runs the same path as the search button; returning false
        // lets the editor continue its default handling.
        etVin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    tvVinsearch.performClick();
                }
                return false;
            }
        });

        etVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Any edit, including setText from a draft, history or scan, drops the resolved
            // vehicle and every part match, and a VIN of exactly 17 characters is then searched at
            // once.
            @Override
            public void afterTextChanged(Editable editable) {

                if (vinModel != null) {
                    vinModel = null;
                    tvVintip.setText("请输入正确的车架号");

                    for (EnquiryPart part : parts) {
                        part.matchedPart = null;
                    }
                    refreshPartItems();
                }

                String vin = etVin.getText().toString().trim().toUpperCase();
                if (StringUtil.isEmpty(vin) || vin.length() != 17) {
                    return;
                }

                hideCurrentSoftInput();
                loadview.setVisibility(View.VISIBLE);
                vinPresenter.searchVin(vin);
            }
        });

        // Touching the VIN field opens the history overlay; returning false still lets the field
        // take focus and the cursor.
        etVin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                llVinhistory.setVisibility(View.VISIBLE);
                return false;
            }
        });

        // Picking a history entry sets the text, which fires the watcher and searches when the VIN
        // has 17 characters.
        vinView.setListener(new VinHistoryView.OnHistorySelectListener() {

            @Override
            public void onHistorySelected(VinSearchHistory item) {
                etVin.setText(item.getVin());
                etVin.setSelection(item.getVin().length());
                llVinhistory.setVisibility(View.GONE);
            }
        });

        // The overlay consumes touches on itself and hides, so a tap outside the list closes it.
        llVinhistory.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                llVinhistory.setVisibility(View.GONE);
                return true;
            }
        });

        // While the history overlay is open, the scroll view consumes its touches so the form does
        // not scroll beneath it.
        sv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return llVinhistory.getVisibility() == View.VISIBLE;
            }
        });

        llRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                llVinhistory.setVisibility(View.GONE);
                return false;
            }
        });

        // Quick mode allows up to 4 photos; the add tile inserted next keeps its place at the end,
        // and onUploadFinished inserts photos in front of it.
        pal.setListener(this);
        pal.setMaxCount(4);

        quickEnquiry.pics.add(new PicAdd(1));
        pal.setData(quickEnquiry.pics);
    }

    @Override
    public void onCarInfoLoaded() {

    }

    @Override
    public void onVinHistoryLoaded(List<VinSearchHistory> list) {
        vinView.setData(list);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onDataChanged() {

    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onLoadFinished() {

    }

    /**
     * Results for VIN searches started by typing, the search button or history; the loading view
     * and overlay are hidden on every outcome except when brand mode is active.
     */
    @Override
    public void onVinLoaded(VinModel vinModel, String name) {

        if(queryMode == 1) return;//from vin input to brand select;

        loadview.setVisibility(View.GONE);
        llVinhistory.setVisibility(View.GONE);
        // A null model carries its error text in name, which is shown both as a toast and in the
        // tip.
        if(vinModel == null) {
            ToastUtil2.show(name);
            tvVintip.setText(name);
        } else if (vinModel.getResCode() == 0) {
            //解析成功
            this.vinModel = vinModel;
            // For "vins", the first VIN in the list is written to the field. The watcher then
            // clears the vinModel just stored and, for a 17-character VIN, searches again, so the
            // real result arrives in a later call.
            if("vins".equals(name)) {
                etVin.setText(vinModel.getVins().get(0).getVin());
                etVin.setSelection(vinModel.getVins().get(0).getVin().length());
            } else {
                tvVintip.setText(vinModel.getName());
                // With a resolved vehicle, the existing part keywords are matched again, joined by
                // commas with the last comma cut.
                if (parts.size() > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (EnquiryPart part : parts) {
                        stringBuffer.append(part.keyword + ",");
                    }
                    enquiryPresenter.searchParts(vinModel.vin, stringBuffer.substring(0, stringBuffer.length() - 1));
                }
            }
        } else if(vinModel.getResCode() == 1) {
            ToastUtil2.show("抱歉！系统暂时无法解析此VIN码！");
            tvVintip.setText("抱歉！系统暂时无法解析此VIN码！");
        } else if(vinModel.getResCode() == 2) {
            ToastUtil2.show("查询次数不足，请联系商城客服");
            tvVintip.setText("查询次数不足，请联系商城客服");
        } else if(vinModel.getResCode() == 3) {
            ToastUtil2.show(vinModel.getResMessage());
            tvVintip.setText(vinModel.getResMessage());
        } else {
            ToastUtil2.show(AppConfig.ERROR_TIP);
            tvVintip.setText(AppConfig.ERROR_TIP);
        }
    }

    /**
     * Opens the parts catalogue view for one row; vinModel is null there in brand mode.
     */
    @Override
    public void onEpcClick(EnquiryPart part) {
        Intent i = new Intent(this, PartEpcActivity.class);
        i.putExtra("part", part);
        i.putExtra("vinModel", vinModel);
        startActivity(i);
    }

    @Override
    public void onStockClick(EnquiryPart part) {
        Intent i = new Intent(this, PartStockActivity.class);
        i.putExtra("part", part);
        i.putExtra("vinModel", vinModel);
        startActivity(i);
    }

    /**
     * Opens the memo and photo editor under request code 100; the edited part comes back and is
     * matched by id.
     */
    @Override
    public void onPicOrMemoClick(EnquiryPart part) {
        Intent i = new Intent(this, AddPartMemoActivity.class);
        i.putExtra("part", part);
        startActivityForResult(i, 100);
    }

    /**
     * True if at least one quality label is checked; tv_save relies on this before cutting the
     * category string.
     */
    private boolean hasCheckedLabel() {
        for(int i = 0; i < labelChecked.length; i++) if(labelChecked[i]) return true;
        return false;
    }

    /**
     * Presenters are created and given this activity as their view before initViews and the draft
     * restore, because both can trigger a VIN search.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_enquiry);
        ButterKnife.bind(this);

        // Clears any address id left by an earlier instance, since the field is static.
        lastAddressId = -1;

        enquiryPresenter = new EnquiryPresenter();
        enquiryPresenter.setEnquiryView(this);
        enquiryPresenter.setPartsSearchView(this);

        addressPresenter = new AddressPresenter();
        addressPresenter.attachView(this);

        vinPresenter = new VinPresenter();
        vinPresenter.setHistoryView((VinPresenter.VinHistoryView2) this);
        vinPresenter.setSearchView(this);

        hasStockPresenter = new HasStockPresenter();
        hasStockPresenter.setView(this);

        initViews();

        // A draft prefills the vehicle and the parts; an empty VIN in it selects brand mode.
        EnquiryDraft draft = (EnquiryDraft) getIntent().getSerializableExtra("data"); //检查是否有草稿数据
        if(draft != null) {

            queryMode = StringUtil.isEmpty(draft.getVin()) ? 1 : 0;

            llVin.setVisibility(queryMode == 1 ? View.GONE : View.VISIBLE);
            tvVintip.setVisibility(queryMode == 1 ? View.GONE : View.VISIBLE);
            tvBrand.setVisibility(queryMode == 1 ? View.VISIBLE : View.GONE);

            tvType.setText(queryMode == 1 ? "车架号询价" : "没有车架号？点这里");

            // Draft parts get their rows added directly, keeping parts and llPartsC in the same
            // order.
            for(SearchQuickData data : draft.getParts()) {
                EnquiryPart part = new EnquiryPart(data.getPartCode(), data.count);
                parts.add(part);
                llPartsC.addView(new ItemPartView(this, part, this));
            }

            if(queryMode == 1) {
                if(!StringUtil.isEmpty(draft.getBrandCode())) {
                    brand = new Brand(draft.getBrandCode(), draft.getBrandName());
                    tvBrand.setText(brand.getBrandName());
                    tvBrand.setTextColor(getResources().getColor(R.color.text_black));
                }
            } else {
                // Setting the VIN fires the watcher, which searches when it has 17 characters, and
                // the parts are matched once the VIN resolves.
                etVin.setText(draft.getVin());
                etVin.setSelection(draft.getVin().length());
            }
        }
    }

    /**
     * Clears the view references handed to the presenters in onCreate, destroys the other two
     * presenters and resets the static address id.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        enquiryPresenter.setEnquiryView(null);
        enquiryPresenter.setPartsSearchView(null);
        vinPresenter.setHistoryView((VinPresenter.VinHistoryView2) null);
        vinPresenter.setSearchView(null);
        hasStockPresenter.destroy();
        addressPresenter.detachView();

        lastAddressId = -1;
    }

    /**
     * Every touch anywhere on the screen hides the soft keyboard before normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        hideCurrentSoftInput();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Cancelled results are ignored. Codes: 99 parts search, 100 part memo, 101 model choice, 102
     * camera, 103 gallery.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode != RESULT_OK) return;
        if(requestCode == 100) {
            EnquiryPart part = (EnquiryPart) data.getSerializableExtra("part");
            if(part != null) {
                // The returned part is a separate object, so its memo and pics are copied onto the
                // entry with the same id, and every row redraws its memo.
                for(EnquiryPart part0 : parts) {
                    if(part0.id == part.id) {
                        part0.memo = part.memo;
                        part0.pics = part.pics;
                    }
                }
                if(llPartsC.getChildCount() > 0) {
                    for(int i = 0; i < llPartsC.getChildCount(); i++) {
                        ((ItemPartView) llPartsC.getChildAt(i)).refreshImageAndMemo();
                    }
                }
            }
        } else if(requestCode == 101) {
            // The model choice sets both the shown model text and the brand used at publish time.
            tvBrand.setText(data.getStringExtra("model"));
            tvBrand.setTextColor(getResources().getColor(R.color.text_black));
            brand = new Brand(data.getStringExtra("brandCode"), data.getStringExtra("brandName"));
        } else if(requestCode == 99) {

            // Rebuilds the list from the returned selection and carries over count, memo and pics
            // by keyword. If X had count 3 and the result holds X and Y, the new X keeps count 3
            // and its memo, Y starts fresh, and parts left out are dropped.
            List<AddablePart> parts0 = (List<AddablePart>) data.getSerializableExtra("parts");
            StringBuffer sb = new StringBuffer();

            List<EnquiryPart> temps = new ArrayList<>();
            temps.addAll(parts);
            parts.clear();

            if(parts != null) {
                for(AddablePart part0 : parts0){
                    sb.append(part0.getKeyword() + ",");
                    EnquiryPart part = new EnquiryPart(part0);
                    for(EnquiryPart temp : temps) {
                        if(temp.keyword.equals(part.keyword)) {
                            part.count = temp.count;
                            part.memo = temp.memo;
                            part.pics = temp.pics;
                        }
                    }
                    parts.add(part);
                }
            }
            // Only a resolved vehicle in VIN mode gets the new keywords matched; brand mode shows
            // the rows without matches.
            if(vinModel != null && queryMode == 0) {
                if(sb.length() > 0) {
                    enquiryPresenter.searchParts(vinModel.vin, sb.substring(0, sb.length() - 1));
                }
            }
            refreshParts();
        } else if(requestCode == 102) {
            // photoFile was set by takePhoto; the media scan broadcast makes the new image visible
            // to other apps before it is uploaded.
            if(photoFile != null) {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photoFile)));
                List<String> list = new ArrayList<>();
                list.add(photoFile.getAbsolutePath());
                uploadPics(list);
            }
        } else if(requestCode == 103) {
            List<String> list = (List<String>) data.getSerializableExtra("list");
            uploadPics(list);
        }
    }

    /**
     * Rebuilds every row from parts, keeping both in the same order.
     */
    private void refreshParts() {
        llPartsC.removeAllViews();
        for(EnquiryPart part : parts) {
            llPartsC.addView(new ItemPartView(this, part, this));
        }
    }

    /**
     * Stores the new intent so onResume reads its extras, such as a scanned VIN, instead of the
     * launch intent's.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
    }

    /**
     * Asks for camera and storage together; the listener gets true only when both are granted.
     */
    public void requestPermissionsThen(final PermissionResultListener listener) {
        requestPermissions(listener, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /**
     * On denial, the toast names whichever of camera and storage is still missing, and the
     * listener gets false.
     */
    public void requestPermissions(final PermissionResultListener listener, String[] permissions) {
        PermissionManager.getInstance().requestPermissions(this, permissions, new PermissionListener() {
            @Override
            public void onAllGranted() {
                listener.onResult(true);
            }

            @Override
            public void onDenied(String permission) {
                boolean denyPhoto = !PermissionManager.getInstance().hasPermission(PublishEnquiryActivity.this, Manifest.permission.CAMERA);
                boolean denyFiles = !PermissionManager.getInstance().hasPermission(PublishEnquiryActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if(denyPhoto && denyFiles) {
                    ToastUtil2.show("请打开存储和相机权限");
                } else if(denyPhoto) {
                    ToastUtil2.show("请打开相机权限");
                } else if(denyFiles) {
                    ToastUtil2.show("请打开存储权限");
                }

                listener.onResult(false);
            }
        });
    }

    /**
     * Forwards the system result to PermissionManager, which completes the callback passed to
     * requestPermissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }

    /**
     * Source 0 takes a photo with the camera and source 1 picks from the gallery; both need the
     * permissions first.
     */
    @Override
    public void onAddClick() {
        new ChosePhotoSelectDialog(this, new ChosePhotoSelectDialog.PhotoSelectListener() {
            @Override
            public void onOptionSelected(int i) {
                switch (i) {
                    case 0: {
                        requestPermissionsThen(new PermissionResultListener() {
                            @Override
                            public void onResult(boolean passed) {
                                if(passed) takePhoto();
                            }
                        });
                    } break;
                    case 1: {
                        requestPermissionsThen(new PermissionResultListener() {
                            @Override
                            public void onResult(boolean passed) {
                                // pics includes the add tile, so 1 uploaded photo plus the tile
                                // gives a size of 2 and 3 more picks, reaching the maximum of 4.
                                if(passed) openPicSelect(5 - quickEnquiry.pics.size());
                            }
                        });
                    } break;
                }
            }
        }).show();
    }

    File photoFile;

    /**
     * The photo goes to a file named by the current time. Above API 23 a FileProvider content URI
     * is passed to the camera app, and the authority must match a provider declared under that
     * name; older versions use a plain file URI.
     */
    private void takePhoto() {

        photoFile = new File(StorageUtil.getImageDir() + System.currentTimeMillis() + ".jpg");
        String authority = getPackageName() + ".provider";
        Uri uriForFile = (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
                ? FileProvider.getUriForFile(this, authority, photoFile)
                : Uri.fromFile(photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        startActivityForResult(intent, 102);
    }

    /**
     * Removes the model and its row together, so parts and llPartsC keep the same order.
     */
    @Override
    public void onDeleteClick(EnquiryPart part, View view) {
        parts.remove(part);
        llPartsC.removeView(view);
    }

    @Override
    public void onSelectionChanged(boolean hasSelected) {

    }

    @Override
    public void onQuotationLoaded(EnquiryQuotationData data) {

    }

    /**
     * Hides the loading view on any result. An update returns to MainActivity with the publish
     * flag, and status 2 also shows the success toast.
     */
    @Override
    public void onStatusChanged(int status, boolean isUpdate) {

        loadview.setVisibility(View.GONE);
        if(isUpdate) {

            if(status == 2) { //issued.
                ToastUtil2.show("发布成功");
                EventBus.getDefault().post(new EnquiryChangedEvent());
            }

            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("publish", true);
            startActivity(intent);
        }
    }

    /**
     * Each finished upload inserts the photo just before the trailing add tile, so [tile] becomes
     * [photo, tile].
     */
    @Override
    public void onUploadFinished(String url, String bigUrl) {
        pendingUploads--;

        if(pendingUploads == 0) {
            loadview.setVisibility(View.GONE);
        }

        quickEnquiry.pics.add(quickEnquiry.pics.size() - 1, new PicAdd(url, bigUrl));
        pal.setData(quickEnquiry.pics);
    }

    /**
     * Ignored in brand mode. Each part takes the first loaded Part with an equal keyword, and
     * every match adds a stock query built from the vehicle's brand code and the part code.
     */
    @Override
    public void onPartsLoaded(List<Part> parts0) {
        if(queryMode == 1 || vinModel == null) return;
        if(parts0 != null && parts0.size() > 0) {
            List<HasStockRequestEntity> requests = new ArrayList<>();
            for(EnquiryPart part : parts) {
                for(Part part0 : parts0) {
                    if(part.keyword.equals(part0.getKeyword())) {
                        part.matchedPart = part0;
                        requests.add(new HasStockRequestEntity(vinModel.getBrandCode(), part0.getPartCode()));
                        break;
                    }
                }
            }

            if(requests.size() > 0) {
                hasStockPresenter.checkStock(requests);
            }

            refreshPartItems();
        }
    }

    /**
     * Sets hasStock only when a response's OE number equals a matched part code and at least one
     * company holds it; it never sets it back to false.
     */
    @Override
    public void onHasStockLoaded(List<HasStockResponseEntity> infos) {
        if(queryMode == 1) return;
        if(infos != null){
            for(HasStockResponseEntity info : infos) {
                for(EnquiryPart part : parts) {
                    if(part.matchedPart != null && part.matchedPart.getPartCode().equals(info.getOeNo()) && info.getCompanyCount() > 0) {
                        part.matchedPart.setHasStock(true);
                    }
                }
            }

            if(llPartsC.getChildCount() > 0) {
                for(int i = 0; i < llPartsC.getChildCount(); i++) {
                    ((ItemPartView) llPartsC.getChildAt(i)).refreshEpc();
                }
            }
        }
    }

    /**
     * Redraws the match and stock info of every row from its EnquiryPart.
     */
    private void refreshPartItems() {
        if(llPartsC.getChildCount() > 0) {
            for(int i = 0; i < llPartsC.getChildCount(); i++) {
                ((ItemPartView) llPartsC.getChildAt(i)).refreshEpc();
            }
        }
    }

    /**
     * Addresses and VIN history reload on every resume, which picks up changes made in the address
     * screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        addressPresenter.loadAddresses();
        vinPresenter.loadHistory();

        // The fromScan flag is cleared once read, so the scanned VIN is applied only once; setting
        // the text fires the watcher's search.
        if(this.getIntent().getBooleanExtra("fromScan", false)) {
            getIntent().putExtra("fromScan", false);
            String vin = getIntent().getStringExtra("vin");
            if(!StringUtil.isEmpty(vin)) {
                etVin.setText(vin);
                etVin.setSelection(vin.length());
            }
        }
    }
}
