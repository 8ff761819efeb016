/*
 * Shows the credit application screen, with one of three panels chosen by an integer state: 0 is
 * the form for contract photos and both sides of an ID card, 1 is the in-progress panel, and 4 is
 * the failed panel, whose retry button returns to state 0. Photo picking goes to the hosting
 * CreditActivity through capturePhoto/selectPhotos with a request type (1 contract, 2 front, 3
 * back). showImage accepts those same type codes, so a picked image lands in the right slot.
 * Submitting checks the collected images and passes an ApplyRequest to the CreditActivity host. A
 * tip dialog asks unauthenticated users to fill in company info or closes the host, and the
 * download button shares the credit template link.
 */
package com.velnerel.autoparts.mine.credit;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bilibili.socialize.share.core.d.h;
import com.bilibili.socialize.share.core.e;
import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.base.BaseFragment;
import com.velnerel.autoparts.api.entity.ApplyImage;
import com.velnerel.autoparts.api.entity.PicAdd;
import com.velnerel.autoparts.api.request.ApplyRequest;
import com.velnerel.autoparts.model.PicItem;
import com.velnerel.autoparts.share.ShareHelper;
import com.velnerel.autoparts.mine.CompanyInfoActivity;
import com.velnerel.autoparts.mine.dialog.ChosePhotoSelectDialog;
import com.velnerel.autoparts.mine.dialog.ShareDialog;
import com.velnerel.autoparts.widget.AuthTipDialog;
import com.velnerel.autoparts.widget.pic.PicAddGroupView;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ToastUtil2;
import com.velnerel.xhero.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Expects to be hosted by a CreditActivity, for photo picking and when the form is submitted.
 */
public class ApplyFragment extends BaseFragment {

    @BindView(R.id.tv_dowload)
    TextView tvDowload;
    @BindView(R.id.iv_zheng)
    ImageView ivZheng;
    /**
     * Only showImage sets these two, with types 2 and 3, and submitting requires both to be
     * non-empty.
     */
    String frontImageUrl;
    String backImageUrl;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_apply)
    LinearLayout llApply;
    @BindView(R.id.tv_apply_agin)
    TextView tvApplyAgin;
    @BindView(R.id.ll_applying)
    LinearLayout llApplying;
    @BindView(R.id.ll_applyfailed)
    LinearLayout llApplyfailed;
    /**
     * Comes from onCreateView and is released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.pagv)
    PicAddGroupView pagv;
    List<PicAdd> picAdds = new ArrayList<>();
    @BindView(R.id.iv_fan)
    ImageView ivFan;
    /**
     * 0 form, 1 applying, 4 failed; any other value hides all three panels and leaves the form
     * listener unset.
     */
    int state;
    /**
     * When this is empty, both the download button and submit stop with the same toast.
     */
    String creditUrl;
    /**
     * Created lazily once and reused on later updateViews calls; dismissed when the view is
     * destroyed.
     */
    AuthTipDialog authTipDialog;

    /**
     * Arguments are read back in onViewCreated, so the fragment must be created through this
     * method or getArguments() there would be null.
     */
    public static ApplyFragment newInstance(int state, String creditUrl) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putString("creditUrl", creditUrl);
        ApplyFragment f = new ApplyFragment();
        f.setArguments(bundle);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_credit_apply, container, false);
        // Binding has to happen here, before onViewCreated runs updateViews, which reads the bound
        // views.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, so setState and updateViews must only run
        // while the view exists.
        unbinder.unbind();
        if (authTipDialog != null) {
            authTipDialog.dismiss();
        }
    }

    /**
     * Applies the current state to the panels and background, wires the photo group when in state
     * 0, and shows the authentication tip if needed.
     */
    private void updateViews() {
        llApply.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        llApplying.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        llApplyfailed.setVisibility(state == 4 ? View.VISIBLE : View.GONE);
        sv.setBackgroundColor(Color.parseColor(state == 0 ? "#f1f1f1" : "#ffffff"));
        if (state == 0) {
            // Caps contract photos at 8. The gallery request below asks for 8 minus the current
            // count, so with 3 images at most 5 more can be chosen.
            pagv.setMaxSize(8);
            // Set again each time state 0 is applied, replacing any earlier listener.
            pagv.setListener(new PicAddGroupView.OnAddListener() {
                @Override
                public void onAddClicked() {
                    ChosePhotoSelectDialog dialog = new ChosePhotoSelectDialog(getContext(), new ChosePhotoSelectDialog.PhotoSelectListener() {
                        @Override
                        public void onOptionSelected(int type) {
                            // Type 0 captures and type 1 selects, both with request type 1 so the
                            // result is added to the contract group; any other type does nothing.
                            if (type == 0) {
                                ((CreditActivity) getActivity()).capturePhoto(1);
                            } else if (type == 1) {
                                ((CreditActivity) getActivity()).selectPhotos(1, 8 - pagv.getImageCount());
                            }
                        }
                    });
                    dialog.show();
                }
            });
        }
        // Checked on every updateViews call, so each state change shows the tip again while the
        // user is still unauthenticated.
        if (!AppConfig.authenticated) {
            if (authTipDialog == null) {
                authTipDialog = new AuthTipDialog(getContext(), new AuthTipDialog.ConfirmListener() {
                    @Override
                    public void onResult(boolean result) {
                        // Confirming opens company info; declining finishes the whole host
                        // activity, not just this fragment.
                        if (result) {
                            navigateTo(CompanyInfoActivity.class);
                        } else {
                            getActivity().finish();
                        }
                    }
                });
            }
            authTipDialog.show();
        }
    }

    /**
     * Public entry for the host to switch panels; the view must still exist.
     */
    public void setState(int state) {
        this.state = state;
        updateViews();
    }

    /**
     * Passes null as the fourth argument to ShareHelper.share.
     */
    public void shareTo(e media, com.bilibili.socialize.share.core.d.a_2 shareObject) {
        ShareHelper.getInstance().share(getActivity(), media, shareObject, null);
    }

    /**
     * The share object is built only when a target is picked, each time with the same url.
     */
    public void showShareDialog(final String url) {
        ShareDialog dialog = new ShareDialog(getContext(), new ShareDialog.ShareListener() {
            @Override
            public void onPlatformSelected(e media) {
                shareTo(media, buildShareObject(url));
            }
        });
        dialog.show();
    }

    /**
     * Builds the payload from the mall name, a fixed caption and the url, then attaches an object
     * made from the decoded wordshare bitmap through a(...).
     */
    public com.bilibili.socialize.share.core.d.a_2 buildShareObject(String url) {
        h shareObject = new h(AppConfig.mall.getName(), "挂账合同模板", url);
        com.bilibili.socialize.share.core.d.c_2 content = new com.bilibili.socialize.share.core.d.c_2(BitmapFactory.decodeResource(getResources(), R.mipmap.wordshare));
        shareObject.a(content);

        return shareObject;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // State and url come only from the arguments bundle, so the panel matches what newInstance
        // was given.
        state = getArguments().getInt("state");
        creditUrl = getArguments().getString("creditUrl");
        updateViews();
    }

    /**
     * Handles all five bound clicks; the three photo actions differ only in request type and
     * limit.
     */
    @OnClick({R.id.iv_fan, R.id.iv_zheng, R.id.tv_apply_agin, R.id.tv_dowload, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dowload:
                if (StringUtil.isEmpty(creditUrl)) {
                    ToastUtil2.show("商城暂未开通挂账支付功能，详情咨询商城客服");
                    return;
                }
                showShareDialog(creditUrl);
                break;
            case R.id.iv_zheng:
                // Request type 2 routes the result to the front-side slot in showImage, and the
                // gallery limit is 1 image.
                ChosePhotoSelectDialog IVZdialog = new ChosePhotoSelectDialog(getContext(), new ChosePhotoSelectDialog.PhotoSelectListener() {
                    @Override
                    public void onOptionSelected(int type) {
                        if (type == 0) {
                            ((CreditActivity) getActivity()).capturePhoto(2);
                        } else if (type == 1) {
                            ((CreditActivity) getActivity()).selectPhotos(2, 1);
                        }
                    }
                });
                IVZdialog.show();
                break;
            case R.id.iv_fan:
                // Request type 3 targets the back side, also limited to one image.
                ChosePhotoSelectDialog IVFdialog = new ChosePhotoSelectDialog(getContext(), new ChosePhotoSelectDialog.PhotoSelectListener() {
                    @Override
                    public void onOptionSelected(int type) {
                        if (type == 0) {
                            ((CreditActivity) getActivity()).capturePhoto(3);
                        } else if (type == 1) {
                            ((CreditActivity) getActivity()).selectPhotos(3, 1);
                        }
                    }
                });
                IVFdialog.show();
                break;
            case R.id.tv_ok:
                // The checks run in order (super user, url, contract photos, front, back), and the
                // first one that fails shows its toast and stops the submit.
                if (!AppConfig.currentUser.isSuper()) {
                    ToastUtil2.show("抱歉，员工暂无申请权限");
                    return;
                }
                if (StringUtil.isEmpty(creditUrl)) {
                    ToastUtil2.show("商城暂未开通挂账支付功能，详情咨询商城客服");
                    return;
                }

                List<PicItem> picItems = pagv.getImages();
                if (picItems.size() == 0) {
                    ToastUtil2.show("请上传合同照片");
                    return;
                }
                if (StringUtil.isEmpty(frontImageUrl)) {
                    ToastUtil2.show("请上传身份证头像面");
                    return;
                }
                if (StringUtil.isEmpty(backImageUrl)) {
                    ToastUtil2.show("请上传身份证国徽面");
                    return;
                }

                // Contract photos go first with tag 2 in display order, then front and back with
                // tag 1; for example, two contract photos give tags [2, 2, 1, 1].
                List<ApplyImage> images = new ArrayList<>();
                for (PicItem picItem : picItems) {
                    images.add(new ApplyImage(2, picItem.getUrl()));
                }
                images.add(new ApplyImage(1, frontImageUrl));
                images.add(new ApplyImage(1, backImageUrl));
                ApplyRequest request = new ApplyRequest(images);
                ((CreditActivity) getActivity()).submitApply(request);
                break;
            case R.id.tv_apply_agin:
                // Goes back to the form without clearing frontImageUrl, backImageUrl or the
                // picture group, so earlier picks stay.
                state = 0;
                updateViews();
                break;
        }
    }

    // type 1: contract photo, 2: ID card front, 3: ID card back
    public void showImage(int type, String image) {
        // Type 1 appends to the group, types 2 and 3 overwrite the previous URL and load it over a
        // placeholder, and any other type is ignored.
        if (type == 1) {
            pagv.addImage(new PicItem(image));
        } else if (type == 2) {
            frontImageUrl = image;
            ImageLoader.getInstance().load(image, ivZheng, R.mipmap.ic_shenhe_idcard1);
            // The gray border is added only once a real image has been set.
            ivZheng.setBackgroundResource(R.drawable.bg_border_gray);
        } else if (type == 3) {
            backImageUrl = image;
            ImageLoader.getInstance().load(image, ivFan, R.mipmap.ic_shenhe_idcard2);
            ivFan.setBackgroundResource(R.drawable.bg_border_gray);
        }
    }
}
