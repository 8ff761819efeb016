/*
 * Appends more parts to an existing enquiry, which arrives in the "inquiry" intent extra. The user
 * works in one of two modes: a precise list of searched parts shown as ItemPartView rows in
 * llPartsC, or a quick entry of photos plus a memo held in simplePart. Picked parts, per-part
 * notes, camera shots and gallery picks all come back through onActivityResult under separate
 * request codes. Photo uploads, the add request and part matching go through EnquiryPresenter, and
 * stock lookups go through HasStockPresenter. Their callbacks update the shared part models and
 * then redraw the rows. Saving builds an EnquiryAddRequest from the active mode, and success posts
 * an EnquiryEvent and closes the screen.
 */
package com.velnerel.autoparts.enquiry;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.EnquiryQuotationData;
import com.velnerel.autoparts.api.entity.EnquiryRequestPart;
import com.velnerel.autoparts.api.entity.HasStockRequestEntity;
import com.velnerel.autoparts.api.entity.HasStockResponseEntity;
import com.velnerel.autoparts.api.entity.Part;
import com.velnerel.autoparts.api.entity.PicAdd;
import com.velnerel.autoparts.api.entity.VinModel;
import com.velnerel.autoparts.api.request.EnquiryAddRequest;
import com.velnerel.autoparts.api.request.EnquiryRequset;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.presenter.HasStockPresenter;
import com.velnerel.autoparts.permission.PermissionListener;
import com.velnerel.autoparts.permission.PermissionManager;
import com.velnerel.autoparts.permission.PermissionResultListener;
import com.velnerel.autoparts.enquiry.model.AddablePart;
import com.velnerel.autoparts.enquiry.event.EnquiryEvent;
import com.velnerel.autoparts.enquiry.model.EnquiryPart;
import com.velnerel.autoparts.enquiry.widget.ItemPartView;
import com.velnerel.autoparts.enquiry.widget.PicAddLayout;
import com.velnerel.autoparts.mine.dialog.ChosePhotoSelectDialog;
import com.velnerel.autoparts.pic.pick.PicSelectActivity;
import com.velnerel.autoparts.util.StorageUtil;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.xhero.util.ThreadUtil;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ToastUtil2;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for both presenters and as the listener for part rows and the photo strip. The
 * empty callbacks near the end have no effect on this screen.
 */
public class PublishEnquiryAddActivity extends BaseActivity implements HasStockPresenter.HasStockView, EnquiryPresenter.EnquiryView, EnquiryPresenter.PartMatchView, EnquiryPresenter.PicUploadView, ItemPartView.PartActionListener, PicAddLayout.Listener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tb_rl_tool)
    RelativeLayout tbRlTool;
    @BindView(R.id.tv_parttype)
    TextView tvParttype;
    @BindView(R.id.ll_parts_c)
    LinearLayout llPartsC;
    @BindView(R.id.pal)
    PicAddLayout pal;
    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.ll_simple)
    LinearLayout llSimple;
    @BindView(R.id.ll_addParts)
    LinearLayout llAddParts;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.loadview)
    FullScreenLoadView loadview;
    @BindView(R.id.tv_sn)
    TextView tvSn;

    /**
     * Rows of the precise mode, in the same order as the children of llPartsC; refreshParts
     * rebuilds that order and onDeleteClick removes a row from both together.
     */
    List<EnquiryPart> parts = new ArrayList<>();
    /**
     * The single entry of the quick mode. Its pics list always ends with the PicAdd(1) added in
     * onCreate, and uploaded photos are inserted in front of it.
     */
    EnquiryPart simplePart = new EnquiryPart();
    /**
     * Null when the enquiry has no VIN. Part search then gets a null vin, and searched codes are
     * not saved against a VIN.
     */
    VinModel vinModel;
    EnquiryPresenter presenter;
    HasStockPresenter hasStockPresenter;
    EnquiryRequset enquiryRequest;
    /**
     * 0 means the precise part list and 1 means the quick photo/memo entry; only the tv_parttype
     * click changes it.
     */
    int partMode = 0;
    /**
     * Raised once per path in uploadPictures and lowered in onPicUploaded; the loading overlay
     * hides only when it returns to 0.
     */
    int pendingUploads;
    /**
     * File the camera is told to write to; read again when request 102 returns.
     */
    File photoFile;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_enquiry_add);
        ButterKnife.bind(this);
        // All three views are registered before any request can be made, so every presenter result
        // has a receiver.
        presenter = new EnquiryPresenter();
        presenter.setPicUploadView(this);
        presenter.setEnquiryView(this);
        presenter.setPartMatchView(this);

        hasStockPresenter = new HasStockPresenter();
        hasStockPresenter.attach(this);

        // Without the enquiry there is nothing to append to. The screen closes, and the return
        // keeps the setup below from dereferencing null.
        enquiryRequest = (EnquiryRequset) getIntent().getSerializableExtra("inquiry");
        if (enquiryRequest == null) {
            finish();
            return;
        }
        if (!StringUtil.isEmpty(enquiryRequest.getInquiry().getVin())) {
            vinModel = new VinModel();
            vinModel.vin = enquiryRequest.getInquiry().getVin();
            vinModel.setBrandCode(enquiryRequest.getInquiry().getBrandCode());
            vinModel.setName(enquiryRequest.getInquiry().getCarModel());
        }
        // The enquiry's sn is shown after a fixed label.
        tvSn.setText("询价编号：" + enquiryRequest.getInquiry().getSn());

        pal.setListener(this);
        // The limit of 4 matches the pick count of 5 minus pics.size(). With only the placeholder,
        // size is 1, so the gallery may return 4 photos.
        pal.setMaxCount(4);
        // Placeholder entry that stays last in the list; onPicUploaded inserts real photos at size
        // - 1 so it is never displaced.
        simplePart.pics.add(new PicAdd(1));
        pal.setData(simplePart.pics);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenters are released with the activity so their callbacks stop reaching a destroyed
        // screen.
        presenter.onDestroy();
        hasStockPresenter.detach();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the outcome to PermissionManager, which calls the PermissionListener registered in
        // requestPermissions.
        PermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }

    /**
     * Shows the overlay and raises pendingUploads by the number of paths first, then starts one
     * upload per path off the main thread. onPicUploaded later lowers the counter.
     */
    private void uploadPictures(final List<String> pictures) {
        loadview.setVisibility(View.VISIBLE);
        if (pictures != null)
            pendingUploads += pictures.size();
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                if (pictures != null)
                    for (String path : pictures) {
                        presenter.uploadPic(path);
                    }
            }
        });
    }

    /**
     * Request code 103; the chosen paths come back in the "list" extra.
     */
    private void startPicker(int count) {
        Intent intent = new Intent(this, PicSelectActivity.class);
        intent.putExtra("count", count);
        startActivityForResult(intent, 103);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch anywhere hides the keyboard before the normal dispatch.
        hideCurrentSoftInput();
        return super.dispatchTouchEvent(ev);
    }

    @OnClick({R.id.iv_back, R.id.tv_back, R.id.ll_addParts, R.id.tv_parttype, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_parttype: {
                // Flips between the two modes. The part list and its add button show only in mode
                // 0, and the quick section only in mode 1.
                partMode = partMode == 0 ? 1 : 0;
                llAddParts.setVisibility(partMode == 0 ? View.VISIBLE : View.GONE);
                llPartsC.setVisibility(partMode == 0 ? View.VISIBLE : View.GONE);
                llSimple.setVisibility(partMode == 1 ? View.VISIBLE : View.GONE);
                // The label names the mode that the next tap switches to.
                tvParttype.setText(partMode == 0 ? "快捷添加" : "精准添加");
            }
            break;
            case R.id.ll_addParts: {
                // At most 50 parts; the search screen is not opened once the list is full.
                if (parts.size() >= 50) {
                    ToastUtil2.show("最多可添加50个配件");
                    return;
                }
                // The sources of the current rows go to the search screen so it can show them as
                // already chosen. Its result replaces the whole list under request 99.
                List<Object> selectedParts = new ArrayList<>();
                for (EnquiryPart part : parts) {
                    selectedParts.add(part.addablePart);
                }
                Intent intent = new Intent(this, PartsSearchActivity.class);
                intent.putExtra("vin", vinModel != null ? vinModel.vin : null);
                intent.putExtra("parts", (Serializable) selectedParts);
                startActivityForResult(intent, 99);
            }
            break;
            case R.id.tv_save: {
                // The precise mode needs at least one row. The quick mode needs at least one
                // addable part or a memo that is not blank after trimming.
                if (partMode == 0 && parts.size() == 0) {
                    ToastUtil2.show("请添加配件");
                    return;
                }
                if (partMode == 1 && simplePart.getPicUrls().size() == 0 && StringUtil.isEmpty(etMemo.getText().toString().trim())) {
                    ToastUtil2.show("请添加配件需求");
                    return;
                }
                // This local list shadows the field, so the field is read through this.parts.
                List<EnquiryRequestPart> parts = new ArrayList<>();
                if (partMode == 0) {
                    for (EnquiryPart part : this.parts) {
                        parts.add(new EnquiryRequestPart(part.keyword, part.count, part.getPicUrls(), part.memo));
                    }
                } else {
                    this.simplePart.memo = etMemo.getText().toString().trim();
                    parts.add(new EnquiryRequestPart(simplePart.getPicUrls(), simplePart.memo));
                }
                // Carries the enquiry id and the new parts. The overlay stays up until
                // onEnquiryAdded reports back.
                EnquiryAddRequest request = new EnquiryAddRequest(enquiryRequest.getInquiry().getId(), parts);
                loadview.setVisibility(View.VISIBLE);
                presenter.addEnquiry(request);
            }
            break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request 99 replaces the list. New rows whose keyword matches an old row keep its count,
        // memo and pics. For example, old [A×3 with memo] plus search result [A, B] gives A×3 with
        // the memo, and a fresh B. If several old rows share a keyword, the last one wins.
        if (requestCode == 99) {
            //添加配件
            List<AddablePart> apList = (List<AddablePart>) data.getSerializableExtra("parts");
            // Collects the part codes joined by commas. The trailing comma is cut before saving,
            // so codes X and Y give "X,Y".
            StringBuffer sb = new StringBuffer();
            List<EnquiryPart> oldParts = new ArrayList<>();
            oldParts.addAll(parts);
            parts.clear();
            if (parts != null) {
                for (AddablePart part : apList) {
                    sb.append(part.getCode()).append(",");
                    EnquiryPart ep = new EnquiryPart(part);
                    for (EnquiryPart ep2 : oldParts) {
                        if (ep2.keyword.equals(ep.keyword)) {
                            ep.count = ep2.count;
                            ep.memo = ep2.memo;
                            ep.pics = ep2.pics;
                        }
                    }
                    parts.add(ep);
                }
            }
            // The codes are saved only with a VIN and at least one code.
            if (vinModel != null && sb.length() > 0)
                presenter.saveVinParts(vinModel.vin, sb.substring(0, sb.length() - 1));
            refreshParts();
            return;
        }
        // Request 100 returns a copy of the edited part. It is matched by id and its memo and pics
        // are copied onto the live row, then every row redraws its image and memo.
        if (requestCode == 100) {
            //设置备注
            EnquiryPart p = (EnquiryPart) data.getSerializableExtra("part");
            if (p != null) {
                for (EnquiryPart part : parts) {
                    if (part.id == p.id) {
                        part.memo = p.memo;
                        part.pics = p.pics;
                    }
                }
                if (llPartsC.getChildCount() > 0)
                    for (int i = 0; i < llPartsC.getChildCount(); i++) {
                        ((ItemPartView) llPartsC.getChildAt(i)).refreshImageAndMemo();
                    }
            }
            return;
        }
        List<String> pics;
        // Request 102 means the camera wrote photoFile. The media scanner broadcast makes the file
        // visible to galleries before its path is uploaded.
        if (requestCode == 102 && photoFile != null) {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photoFile)));
            pics = new ArrayList<>();
            pics.add(photoFile.getAbsolutePath());
        } else if (requestCode == 103) {
            pics = (List<String>) data.getSerializableExtra("list");
        } else {
            return;
        }
        uploadPictures(pics);
    }

    /**
     * Rebuilds every row from parts, passing this activity as the listener for row actions.
     */
    private void refreshParts() {
        llPartsC.removeAllViews();
        for (int i = 0; i < parts.size(); i++) {
            llPartsC.addView(new ItemPartView(this, parts.get(i), this));
        }
    }

    @Override
    public void onPicOrMemoClick(EnquiryPart part) {
        Intent intent = new Intent(this, AddPartMemoActivity.class);
        intent.putExtra("part", part);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onDeleteClick(EnquiryPart part, View view) {
        // Removes the model and its row together, so parts and llPartsC stay aligned without a
        // rebuild.
        parts.remove(part);
        llPartsC.removeView(view);
    }

    /**
     * Each finished upload is inserted before the placeholder. For example, [photo1, placeholder]
     * has size 2, so the new photo goes to index 1, giving [photo1, photo2, placeholder].
     */
    @Override
    public void onPicUploaded(String localPic, String remotePic) {
        pendingUploads--;
        if (pendingUploads == 0)
            loadview.setVisibility(View.GONE);
        simplePart.pics.add(simplePart.pics.size() - 1, new PicAdd(localPic, remotePic));
        pal.setData(simplePart.pics);
    }

    /**
     * On denial, camera and storage are each checked again, so the message names whichever
     * permissions are still missing. The listener then gets false.
     */
    public void requestPermissions(PermissionResultListener listener, String[] rPermission) {
        PermissionManager.getInstance().requestPermissions(this,
                rPermission,
                new PermissionListener() {
                    @Override
                    public void onAllGranted() {
                        listener.onResult(true);
                    }

                    @Override
                    public void onDenied(String permission) {
                        boolean c = PermissionManager.getInstance().hasPermission(PublishEnquiryAddActivity.this, Manifest.permission.CAMERA);
                        boolean s = PermissionManager.getInstance().hasPermission(PublishEnquiryAddActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (!c && !s)
                            ToastUtil2.show("请打开存储和相机权限");
                        else if (!c)
                            ToastUtil2.show("请打开相机权限");
                        else if (!s)
                            ToastUtil2.show("请打开存储权限");
                        listener.onResult(false);
                    }
                });
    }

    /**
     * Requests camera and storage together, the two permissions the photo sources need.
     */
    public void requestPermissions(PermissionResultListener listener) {
        requestPermissions(listener, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    public void onAddClick() {
        // Source type 0 takes a photo and type 1 opens the gallery; any other type does nothing.
        new ChosePhotoSelectDialog(this, new ChosePhotoSelectDialog.PhotoSelectListener() {
            @Override
            public void onOptionSelected(int type) {
                if (type == 0)
                    requestPermissions(new PermissionResultListener() {
                        @Override
                        public void onResult(boolean result) {
                            if (result) {
                                takePhoto();
                            }
                        }
                    });
                else if (type == 1)
                    requestPermissions(new PermissionResultListener() {
                        @Override
                        public void onResult(boolean result) {
                            if (result) {
                                // The count is the free slots. Placeholder plus two photos is size
                                // 3, which leaves 2 to pick.
                                startPicker(5 - simplePart.pics.size());
                            }
                        }
                    });
            }
        }).show();
    }

    private void takePhoto() {
        // The file name is the current time in milliseconds inside StorageUtil's image directory.
        photoFile = new File(StorageUtil.getImageDir() + System.currentTimeMillis() + ".jpg");
        Uri uri;
        String authority = getPackageName() + ".provider";
        // Above API 23 the camera gets a content URI from FileProvider with authority package name
        // + ".provider", which needs a matching provider declaration; otherwise it gets a plain
        // file URI.
        if (Build.VERSION.SDK_INT > 23)
            uri = FileProvider.getUriForFile(this, authority, photoFile);
        else
            uri = Uri.fromFile(photoFile);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(camera, 102);
    }

    @Override
    public void onEpcClick(EnquiryPart part) {
        Intent intent = new Intent(this, PartEpcActivity.class);
        intent.putExtra("part", part);
        intent.putExtra("vinModel", vinModel);
        startActivity(intent);
    }

    @Override
    public void onStockClick(EnquiryPart part) {
        Intent intent = new Intent(this, PartStockActivity.class);
        intent.putExtra("part", part);
        intent.putExtra("vinModel", vinModel);
        startActivity(intent);
    }

    @Override
    public void onSelectionChanged(int selectedCount, boolean allSelected) {

    }

    @Override
    public void onLoadStateChanged(boolean isLoading) {

    }

    @Override
    public void onEnquiryAdded(boolean result) {
        loadview.setVisibility(View.GONE);
        if (result) {
            EventBus.getDefault().post(new EnquiryEvent(1, enquiryRequest.getInquiry().getId()));
            ToastUtil2.show("追加成功");
            finish();
        }
    }

    @Override
    public void onEmptyEvent() {

    }

    @Override
    public void onPartsMatched(List<Part> epcData) {
        if (epcData != null && epcData.size() > 0) {
            List<HasStockRequestEntity> parts = new ArrayList<>();
            for (EnquiryPart m : this.parts) {
                for (Part p : epcData) {
                    if (m.keyword.equals(p.getKeyword())) {
                        m.matchedPart = p;
                        parts.add(new HasStockRequestEntity(vinModel.getBrandCode(), p.getPartCode()));
                        break;
                    }
                }
            }
            if (parts.size() > 0)
                hasStockPresenter.queryHasStock(parts);
            refreshItemViews();
        }
    }

    @Override
    public void onHasStockLoaded(List<HasStockResponseEntity> data) {
        if (data != null) {
            for (HasStockResponseEntity entity : data) {
                for (EnquiryPart part : parts) {
                    if (part.matchedPart != null && part.matchedPart.getPartCode().equals(entity.getOeNo())) {
                        if (entity.getCompanyCount() > 0)
                            part.matchedPart.setHasStock(true);
                    }
                }
            }
            if (llPartsC.getChildCount() > 0) {
                for (int i = 0; i < llPartsC.getChildCount(); i++) {
                    ((ItemPartView) llPartsC.getChildAt(i)).refreshEpc();
                }
            }
        }
    }

    /**
     * Redraws the EPC state of every row after part matches change.
     */
    private void refreshItemViews() {
        if (llPartsC.getChildCount() > 0) {
            for (int i = 0; i < llPartsC.getChildCount(); i++) {
                ((ItemPartView) llPartsC.getChildAt(i)).refreshEpc();
            }
        }
    }

    @Override
    public void onDataReset() {

    }

    @Override
    public void onQuotationLoaded(EnquiryQuotationData data) {

    }

    @Override
    public void onDataChanged() {

    }
}
