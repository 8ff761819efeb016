/*
 * Displays a company's approval record and lets the user edit and resubmit it: company name, tax
 * code, region, detailed address, one license picture and storefront pictures. onCreate binds the
 * views, creates the presenter and asks it for the record. onApprovalInfo stores the record,
 * decides whether the screen starts in edit mode, and calls refreshView, which fills either the
 * read-only info panel or the edit form. Pictures go from a source dialog through a permission
 * check, then the camera or the picker, then onActivityResult, uploadPics and presenter.uploadPic,
 * and finally onUploadResult. Saving validates the form, builds a RenzhengRequset, submits it, and
 * reloads the record on success.
 */
package com.velnerel.autoparts.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.SparseArray;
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
import com.velnerel.autoparts.api.entity.ApprovalInfo;
import com.velnerel.autoparts.api.entity.CompanyItem;
import com.velnerel.autoparts.api.request.RenzhengRequset;
import com.velnerel.autoparts.permission.PermissionManager;
import com.velnerel.autoparts.permission.PermissionCallback;
import com.velnerel.autoparts.permission.PermissionListener;
import com.velnerel.autoparts.util.StorageUtil;
import com.velnerel.autoparts.login.AreaSelectDialog;
import com.velnerel.autoparts.mine.presenter.CompanyInfoPresenter;
import com.velnerel.autoparts.mine.dialog.ChosePhotoSelectDialog;
import com.velnerel.autoparts.mine.widget.ImageAddShowView;
import com.velnerel.autoparts.pic.pick.PicSelectActivity;
import com.velnerel.autoparts.pic.browser.BrowserLoaderConfig;
import com.velnerel.autoparts.pic.browser.BrowserSaveOption;
import com.velnerel.autoparts.pic.browser.BrowserShareOption;
import com.velnerel.autoparts.pic.browser.ImagePreviewer;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.xhero.util.ThreadUtil;
import com.velnerel.xhero.util.ToastUtil2;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.image.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CompanyInfoActivity extends BaseActivity implements CompanyInfoPresenter.CompanyInfoView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tb_rl_tool)
    RelativeLayout tbRlTool;
    @BindView(R.id.rl_state)
    RelativeLayout rlState;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_renzheng_ok)
    ImageView ivRenzhengOk;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_info_tip0)
    TextView tvInfoTip0;
    @BindView(R.id.tv_info_tip1)
    TextView tvInfoTip1;
    @BindView(R.id.tv_info_tip2)
    TextView tvInfoTip2;
    @BindView(R.id.tv_info_tip3)
    TextView tvInfoTip3;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_pic_container)
    LinearLayout llPicContainer;
    @BindView(R.id.loadview) FullScreenLoadView loadview;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.rl_detail)
    RelativeLayout rlDetail;

    @BindView(R.id.iasv)
    ImageAddShowView iasv;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.tv_companyAddr)
    TextView tvCompanyAddr;
    @BindView(R.id.et_companyAddrDetail)
    EditText etCompanyAddrDetail;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.tip0)
    TextView tip0;
    @BindView(R.id.tip1)
    TextView tip1;
    @BindView(R.id.tip2)
    TextView tip2;

    /**
     * When true, the edit form (llEdit, tvSave) is shown and llInfo is hidden. It is set by
     * onApprovalInfo and toggled by tv_right.
     */
    boolean editMode;

    /**
     * Last record delivered to onApprovalInfo; null means no record exists, and refreshView then
     * shows an empty form.
     */
    ApprovalInfo approvalInfo;
    CompanyInfoPresenter presenter;
    ImagePreviewer imageViewer;
    /**
     * Number of uploads started that have not yet answered; the loader is hidden when
     * onUploadResult brings it back to zero.
     */
    int pendingUploads;
    //当前的图片是否为 营业执照
    boolean licenseMode;
    /**
     * Target file of the latest camera capture; onActivityResult reads its path for request code
     * 100.
     */
    File photoFile;

    /**
     * Storefront picture URLs shown by iasv. In edit mode a trailing "-1" marks the add slot, so a
     * size of 1 means no real picture.
     */
    List<String> banPics = new ArrayList<>();
    /**
     * Empty means no license has been uploaded, and save rejects that.
     */
    String licensePicUrl = "";

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_save)
    TextView tvSave;


    /**
     * Every touch hides the soft keyboard before normal dispatch.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        hideCurrentSoftInput();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Rebuilds the whole screen from approvalInfo and editMode, so any edits not yet saved are
     * discarded each time it runs.
     */
    private void refreshView() {
        if (approvalInfo == null) {
            rlState.setVisibility(View.GONE);
            ivRenzhengOk.setVisibility(View.GONE);
        } else {
            // State 2 hides the status bar and shows the approved badge, but only outside edit
            // mode.
            rlState.setVisibility(approvalInfo.getState() == 2 ? View.GONE : View.VISIBLE);
            ivRenzhengOk.setVisibility(approvalInfo.getState() == 2 && !editMode ? View.VISIBLE : View.GONE);
            // Status text: state 1 is pending, state 3 is failed, and any other state gets the
            // approved text. State 1 gets an orange colour and the in-progress icon, other states
            // red and the failed icon. The tip for state 1 is fixed contact text; otherwise it is
            // the record's memo.
            tvState.setText(
                    approvalInfo.getState() == 1 ? "待审核" : (approvalInfo.getState() == 3 ? "审核失败" : "审核通过"));
            tvState.setTextColor(Color.parseColor(approvalInfo.getState() == 1 ? "#F19149" : "#e7464b"));
            tvState.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(
                    approvalInfo.getState() == 1 ? R.mipmap.icon_shenheing : R.mipmap.icon_shenhe_failed), null,
                    null, null);
            tvTip.setText(approvalInfo.getState() == 1 ? "如需加急处理，请联系商城客服" : approvalInfo.getMemo());
        }
        llInfo.setVisibility(editMode ? View.GONE : View.VISIBLE);
        llEdit.setVisibility(editMode ? View.VISIBLE : View.GONE);
        tvSave.setVisibility(editMode ? View.VISIBLE : View.GONE);
        iasv.setEditMode(editMode);
        // banPics is rebuilt from scratch on each refresh, so toggling modes never duplicates
        // pictures.
        banPics.clear();
        if (editMode) {
            ivLicense.setVisibility(View.VISIBLE);
            // No record: grey placeholder texts, cleared inputs, the add icon on the license, and
            // only the add slot. The early return calls setPics itself.
            if (approvalInfo == null) {
                tvCompanyName.setText("请输入公司名称");
                tvCompanyName.setTextColor(Color.parseColor("#999999"));
                etCompanyCode.setText("");
                tvCompanyAddr.setText("请选择公司地址");
                tvCompanyAddr.setTextColor(Color.parseColor("#999999"));
                etCompanyAddrDetail.setText("");
                licensePicUrl = "";
                ivLicense.setImageResource(R.mipmap.icon_pic_add);
                ivLicense.setBackgroundResource(0);

                banPics.add("-1");
                iasv.setPics(banPics);
                return;
            }
            // The placeholder strings also act as empty markers, because save compares the text
            // against these exact strings.
            if (StringUtil.isEmpty(approvalInfo.getCompanyName())) {
                tvCompanyName.setText("请输入公司名称");
                tvCompanyName.setTextColor(Color.parseColor("#999999"));
            } else {
                tvCompanyName.setText(approvalInfo.getCompanyName());
                tvCompanyName.setTextColor(Color.parseColor("#222222"));
            }
            etCompanyCode.setText(approvalInfo.getTaxCode());
            if (StringUtil.isEmpty(approvalInfo.getAddrArea())) {
                tvCompanyAddr.setText("请选择公司地址");
                tvCompanyAddr.setTextColor(Color.parseColor("#999999"));
            } else {
                tvCompanyAddr.setText(approvalInfo.getAddrArea());
                tvCompanyAddr.setTextColor(Color.parseColor("#222222"));
            }

            etCompanyAddrDetail.setText(approvalInfo.getAddress());
            // The license URL is copied even when it is empty, so save's license check reflects
            // the stored record.
            licensePicUrl = approvalInfo.getLicensePic();
            if (!StringUtil.isEmpty(licensePicUrl)) {
                ivLicense.setBackgroundResource(R.drawable.bg_pic_gray_oval);
                ImageLoader.getInstance().load(licensePicUrl, ivLicense, R.mipmap.pic_error, R.mipmap.pic_error);
            } else {
                ivLicense.setImageResource(R.mipmap.icon_pic_add);
                ivLicense.setBackgroundResource(0);
            }

            // The add slot goes last; onUploadResult inserts new URLs before it.
            banPics.addAll(approvalInfo.getBanpicsList());
            banPics.add("-1");
        } else {
            // View mode with no record: blank info texts and a hidden license, while banPics stays
            // empty.
            if (approvalInfo == null) {
                tvInfoCompanyName.setText("");
                tvInfoCode.setText("");
                tvInfoCompanyAddr.setText("");
                ivLicense.setVisibility(View.INVISIBLE);
                iasv.setPics(banPics);
                return;
            }

            tvInfoCompanyName.setText(approvalInfo.getCompanyName());
            tvInfoCode.setText(approvalInfo.getTaxCode());
            // Region and detailed address are joined with no separator.
            tvInfoCompanyAddr.setText(approvalInfo.getAddrAreaEmpty() + approvalInfo.getAddress());

            if (!StringUtil.isEmpty(approvalInfo.getLicensePic())) {
                licensePicUrl = approvalInfo.getLicensePic();
                ivLicense.setVisibility(View.VISIBLE);
                ivLicense.setBackgroundResource(R.drawable.bg_pic_gray_oval);
                ImageLoader.getInstance().load(licensePicUrl, ivLicense, R.mipmap.pic_error, R.mipmap.pic_error);
            } else {
                ivLicense.setVisibility(View.INVISIBLE);
            }

            // View mode gets no "-1" slot, so iasv shows only existing pictures.
            banPics.addAll(approvalInfo.getBanpicsList());

        }

        iasv.setPics(banPics);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info);
        ButterKnife.bind(this);
        // This previewer is used when the license is tapped outside edit mode.
        imageViewer = ImagePreviewer.with(this, new BrowserLoaderConfig())
                .setSaveOption(new BrowserSaveOption()).setShareOption(new BrowserShareOption());
        presenter = new CompanyInfoPresenter();
        presenter.setView(this);

        // The iasv add slot opens the source dialog, where type 0 means camera and type 1 means
        // gallery. Both first need camera and storage permission. licenseMode is false, so the
        // result goes to the storefront list.
        iasv.setListener(new ImageAddShowView.Listener() {
            @Override public void onChanged() {
                ChosePhotoSelectDialog csd = new ChosePhotoSelectDialog(CompanyInfoActivity.this,
                        new ChosePhotoSelectDialog.PhotoSelectListener() {
                            @Override public void onOptionSelected(int type) {
                                if (type == 0) {
                                    requestCameraPermission(new PermissionCallback() {
                                        @Override public void onResult(boolean isSuccess) {
                                            if (isSuccess) {
                                                licenseMode = false;
                                                takePhoto();
                                            }
                                        }
                                    });
                                } else if (type == 1) {
                                    requestCameraPermission(new PermissionCallback() {
                                        @Override public void onResult(boolean isSuccess) {
                                            if (isSuccess) {
                                                licenseMode = false;
                                                // banPics includes the add slot. For example, two
                                                // pictures plus the slot gives size 3, so the picker
                                                // allows 3 more, which caps storefront pictures at
                                                // five.
                                                startPicSelect(6 - banPics.size());
                                            }
                                        }
                                    });
                                }
                            }
                        });

                csd.show();
            }
        });

        iasv.setEditMode(editMode);
        // The response arrives in onApprovalInfo, which hides the loader and reveals llContent.
        presenter.loadApprovalInfo(1);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        presenter.setView(null);
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result so PermissionManager can resolve the callbacks registered in
        // requestCameraPermission.
        PermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }

    @OnClick({ R.id.iv_back, R.id.tv_companyAddr, R.id.tv_companyName, R.id.iv_license, R.id.tv_back, R.id.tv_save,
            R.id.tv_right }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Each later check sets msg only while it is still empty, so the first failure
                // wins. The order is: the non-super-user restriction, name, tax code, region,
                // detailed address, license, storefront pictures.
                String msg = !com.velnerel.autoparts.AppConfig.currentUser.isSuper() ? "抱歉，员工暂无修改权限" : "";
                // A name still showing the placeholder counts as empty.
                String companyName = "请输入公司名称".equals(tvCompanyName.getText().toString()) ? ""
                        : tvCompanyName.getText().toString();
                msg = StringUtil.isEmpty(msg) && StringUtil.isEmpty(companyName) ? "请输入公司名称"
                        : msg;

                String code = etCompanyCode.getText().toString().trim();
                // The tax code must be exactly 18 characters after trimming; 17 or 19 characters
                // are rejected.
                msg = StringUtil.isEmpty(msg) && (StringUtil.isEmpty(code) || code.length() != 18) ? "请输入正确的公司税号"
                        : msg;

                String companyAddr = "请选择公司地址".equals(tvCompanyAddr.getText().toString()) ? ""
                        : tvCompanyAddr.getText().toString();
                msg = StringUtil.isEmpty(msg) && StringUtil.isEmpty(companyAddr) ? "请选择公司地址"
                        : msg;

                String detailAddr = etCompanyAddrDetail.getText().toString().trim();
                msg = StringUtil.isEmpty(msg) && StringUtil.isEmpty(detailAddr) ? "请输入公司详细地址" : msg;

                msg = StringUtil.isEmpty(msg) && StringUtil.isEmpty(licensePicUrl) ? "请上传营业执照" : msg;

                // A size of 1 means only the add slot is left, so no storefront photo was
                // uploaded.
                msg = StringUtil.isEmpty(msg) && banPics.size() == 1 ? "请上传门头照片" : msg;
                RenzhengRequset request = null;
                if (StringUtil.isEmpty(msg)) {
                    request = new RenzhengRequset();
                    request.setAddress(detailAddr);
                    String province = "";
                    String city = "";
                    String area = "";
                    // The region text is split on "-". "A-B-C" gives province A, city B and area
                    // C, while "A-B" leaves area empty.
                    if (!StringUtil.isEmpty(companyAddr)) {
                        String[] areas = companyAddr.split("-");
                        province = areas[0];
                        if (areas.length >1) {
                            city = areas[1];
                        }
                        if (areas.length >2) {
                            area = areas[2];
                        }
                    }
                    request.setProvince(province);
                    request.setCity(city);
                    request.setArea(area);
                    request.setCompanyName(companyName);
                    request.setTaxCode(code);
                    request.setLicensePic(licensePicUrl);
                    // Joins the URLs with commas up to the add slot and then drops the trailing
                    // comma, e.g. ["u1","u2","-1"] becomes "u1,u2"; no pictures gives "".
                    StringBuilder sb = new StringBuilder();
                    // "-1" marks the add-picture slot at the end of the list
                    for (int i = 0; i < banPics.size() && !"-1".equals(banPics.get(i)); i++) {
                        sb.append(banPics.get(i) + ",");
                    }
                    request.setBanpics(
                            sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1));
                }

                if (!StringUtil.isEmpty(msg)) {
                    ToastUtil2.show(msg);
                } else {
                    // The loader stays visible until onSaveResult.
                    loadview.setVisibility(View.VISIBLE);
                    presenter.submit(request);
                }
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_right:
                // Toggles the mode and shows cancel or edit text. refreshView resets the form from
                // approvalInfo, so cancelling drops unsaved input.
                editMode = !editMode;
                tvRight.setText(editMode ? "取消" : "编辑");
                refreshView();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_companyName:
                if (editMode) {
                    // The company search answers with request code 110, which onActivityResult
                    // handles.
                    startActivityForResult(new Intent(this, SearchCompanyActivity.class), 110);
                }
                break;
            case R.id.tv_companyAddr:
                // The dialog is created once and reused. Its listener writes areaText directly,
                // and save later splits that text on "-".
                if (areaDialog == null) {
                    areaDialog = new AreaSelectDialog(this, new AreaSelectDialog.AreaSelectListener() {
                        @Override
                        public void onAreaSelected(int provinceIndex, int cityIndex, int areaIndex, String areaText) {
                            tvCompanyAddr.setText(areaText);
                            tvCompanyAddr.setTextColor(getResources().getColor(R.color.text_black));
                        }
                    });
                }
                // Preselects the current region: empty text selects indices 0, otherwise names are
                // split on "-". Missing parts fall back to fixed strings, and the placeholder has
                // no "-", so it is passed whole as the province.
                String addr = tvCompanyAddr.getText().toString();
                if (StringUtil.isEmpty(addr)) {
                    areaDialog.setSelected(0, 0 ,0);
                } else {
                    String[] areas = addr.split("-");
                    String province = areas.length > 0 ? areas[0] : "1";
                    String city = areas.length > 1 ? areas[1] : "2";
                    String area = areas.length > 2 ? areas[2] : "3";
                    areaDialog.setSelected(province, city, area);
                }
                break;
            case R.id.iv_license:
                // Outside edit mode, tapping the license previews it when a URL exists. Any
                // exception from parsing or previewing is printed and ignored.
                if (!editMode) {
                    if (!StringUtil.isEmpty(licensePicUrl)) {
                        try {
                            List<Uri> uris = new ArrayList<>();
                            uris.add(Uri.parse(licensePicUrl));
                            SparseArray<ImageView> views = new SparseArray<>();
                            views.put(0, ivLicense);
                            imageViewer.show(ivLicense, views, uris);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    return;
                }
                // In edit mode this is the same source dialog, but licenseMode is true and the
                // picker is limited to one image.
                ChosePhotoSelectDialog csd = new ChosePhotoSelectDialog(this, new ChosePhotoSelectDialog.PhotoSelectListener() {
                    @Override public void onOptionSelected(int type) {
                        if (type == 0) {
                            requestCameraPermission(new PermissionCallback() {
                                @Override public void onResult(boolean isSuccess) {
                                    if (isSuccess) {
                                        licenseMode = true;
                                        takePhoto();
                                    }
                                }
                            });
                        } else if (type == 1) {
                            requestCameraPermission(new PermissionCallback() {
                                @Override public void onResult(boolean isSuccess) {
                                    if (isSuccess) {
                                        licenseMode = true;
                                        startPicSelect(1);
                                    }
                                }
                            });
                        }
                    }
                });

                csd.show();
                break;
        }
    }

    /**
     * Opens the picker with the maximum passed as "count" under request code 101; the chosen paths
     * come back under "list".
     */
    private void startPicSelect(int left) {
        Intent intent = new Intent(this, PicSelectActivity.class);
        intent.putExtra("count", left);
        startActivityForResult(intent, 101);
    }

    /**
     * Camera and storage are always requested together, even for gallery picking.
     */
    private void requestCameraPermission(final PermissionCallback listener) {
        String[] permissions = new String[] { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE };
        PermissionManager.getInstance().requestPermissions(this, permissions, new PermissionListener() {
            @Override public void onAllGranted() {
                listener.onResult(true);
            }

            // Rechecks each permission to name the missing ones in a toast, then reports false, so
            // no capture or picker starts.
            @Override public void onDenied(String notPermission) {
                boolean cameraOpen = PermissionManager.getInstance().hasPermission(CompanyInfoActivity.this, Manifest.permission.CAMERA);
                boolean storageOpen = PermissionManager.getInstance()
                        .hasPermission(CompanyInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!cameraOpen && !storageOpen) {
                    ToastUtil2.show("请打开存储和相机权限");
                } else if (!cameraOpen) {
                    ToastUtil2.show("请打开相机权限");
                } else if (!storageOpen) {
                    ToastUtil2.show("请打开存储权限");
                }
                listener.onResult(false);
            }
        });
    }

    private void takePhoto() {
        // The file name is the current time in milliseconds with a .jpg suffix, placed under
        // StorageUtil's image directory.
        photoFile = new File(StorageUtil.getImageDirPath() + System.currentTimeMillis() + ".jpg");
        String authority = getPackageName() + ".provider";
        // Above API 23 the camera gets a FileProvider content URI whose authority is the package
        // name plus ".provider", and a provider with that authority must be declared in the
        // manifest; older versions get a plain file URI.
        Uri outputUri = Build.VERSION.SDK_INT > 23 ? FileProvider.getUriForFile(this, authority, photoFile)
                : Uri.fromFile(photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        startActivityForResult(intent, 100);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored entirely.
        if (resultCode == RESULT_OK) {
            List<String> pics = null;
            if (requestCode == 100 && photoFile != null) {
                //照片返回
                String path = photoFile.getAbsolutePath();
                // A media-scan broadcast makes the new photo visible to the gallery before its
                // path is uploaded.
                Intent contentIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(photoFile);
                contentIntent.setData(uri);
                sendBroadcast(contentIntent);
                pics = new ArrayList<>();
                pics.add(path);
            } else if (requestCode == 101) {
                //从相册添加返回
                pics = (List<String>) data.getSerializableExtra("list");
            } else if (requestCode == 110) {
                // The company search result sets the name and fills the tax code only when a
                // credit code is present, then returns without uploading anything.
                CompanyItem company = (CompanyItem) data.getSerializableExtra("data");
                if (company != null) {
                    tvCompanyName.setText(company.getCompanyName());
                    tvCompanyName.setTextColor(Color.parseColor("#222222"));
                    if (!StringUtil.isEmpty(company.getCreditCode())) {
                        etCompanyCode.setText(company.getCreditCode());
                    }
                }
                return;
            } else {
                return;
            }
            // licenseMode picks type 0 (license) or type 1 (storefront). It is then reset, so the
            // next upload defaults to storefront.
            uploadPics(licenseMode ? 0 : 1, pics);
            licenseMode = false;
        }
    }

    /**
     * Shows the loader, counts the paths in pendingUploads and, off the main thread, calls
     * presenter.uploadPic once per path.
     */
    private void uploadPics(int type, List<String> pics) {
        loadview.setVisibility(View.VISIBLE);
        if (pics != null) {
            pendingUploads += pics.size();
        }
        ThreadUtil.runAsync(new Runnable() {
            @Override public void run() {
                if (pics != null) {
                    for (String path : pics) {
                        presenter.uploadPic(type, path);
                    }
                }
            }
        });
    }

    /**
     * Created lazily on the first region tap.
     */
    AreaSelectDialog areaDialog;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_info_companyName)
    TextView tvInfoCompanyName;
    @BindView(R.id.tv_info_code)
    TextView tvInfoCode;
    @BindView(R.id.tv_info_companyAddr)
    TextView tvInfoCompanyAddr;
    @BindView(R.id.et_companyCode)
    EditText etCompanyCode;

    @Override
    public void onUploadResult(int type, String localPath, String url) {
        // The loader is hidden only when the last outstanding upload has reported.
        pendingUploads--;
        if (pendingUploads == 0) {
            loadview.setVisibility(View.GONE);
        }
        // Type 0 replaces and displays the license. Otherwise the URL is inserted just before the
        // last element, the add slot, e.g. ["u1","-1"] becomes ["u1","u2","-1"].
        if (type == 0) {
            licensePicUrl = url;
            ImageLoader.getInstance().display(licensePicUrl, ivLicense);
        } else {
            banPics.add(banPics.size() - 1, url);
            iasv.setPics(banPics);
        }
    }

    @Override
    public void onApprovalInfo(ApprovalInfo info) {
        approvalInfo = info;
        // The edit button appears only for an approved record (state 2) that has a name. Edit mode
        // is forced on when there is no record, no name, or a failed state 3, while a pending
        // state 1 stays read-only with no button.
        tvRight.setText(approvalInfo == null || StringUtil.isEmpty(approvalInfo.getCompanyName()) ? "" : (approvalInfo.getState() == 2 ? "编辑" : ""));
        editMode = approvalInfo == null || StringUtil.isEmpty(approvalInfo.getCompanyName())
                || approvalInfo.getState() == 3;

        refreshView();
        loadview.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCompanyListLoaded(String kw, List<CompanyItem> companyList) {

    }

    @Override
    public void onSaveResult(boolean isSuccess) {
        loadview.setVisibility(View.GONE);
        // On success a toast is shown and the record is reloaded, coming back through
        // onApprovalInfo, which recomputes the mode. A failure only hides the loader.
        if (isSuccess) {
            ToastUtil2.show("保存成功");
            presenter.loadApprovalInfo(1);
        }
    }
}
