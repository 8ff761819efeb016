/*
 * Shows one after-sales request and lets the buyer cancel it. onCreate reads the request id from
 * the launching intent, registers this screen with the presenter and asks it to load the detail.
 * onReturnItemLoaded then fills three areas in a fixed order: the three-step progress header, the
 * state log, and the order and goods info. Every handler reads the shared returnItem, which each
 * load replaces. A cancel goes from a confirm dialog to the presenter; a successful result posts
 * an EventMessage and reloads, and a matching EnquiryEvent from the bus also triggers a reload.
 */
package com.velnerel.autoparts.trade;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.PicAdd;
import com.velnerel.autoparts.api.entity.ShopGood;
import com.velnerel.autoparts.api.entity.ShopReturnItem;
import com.velnerel.autoparts.presenter.CartPresenter;
import com.velnerel.autoparts.event.EventMessage;
import com.velnerel.autoparts.enquiry.event.EnquiryEvent;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.pic.browser.BrowserLoaderConfig;
import com.velnerel.autoparts.pic.browser.BrowserSaveOption;
import com.velnerel.autoparts.pic.browser.BrowserShareOption;
import com.velnerel.autoparts.pic.browser.ImagePreviewer;
import com.velnerel.autoparts.product.dialog.StoreContactDialog;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.NoticeDialog;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ToastUtil2;
import com.velnerel.xhero.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopReturnDetailActivity extends BaseActivity implements CartPresenter.ReturnDetailListener, CartPresenter.ReturnCancelListener{
    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_pinzhi)
    TextView tvPinzhi;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_oe)
    TextView tvOe;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_brandName)
    TextView tvBrandName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.tv_info0)
    TextView tvInfo0;
    @BindView(R.id.tv_info1)
    TextView tvInfo1;
    @BindView(R.id.tv_info2)
    TextView tvInfo2;
    @BindView(R.id.tv_info3)
    TextView tvInfo3;
    @BindView(R.id.tv_info4)
    TextView tvInfo4;
    @BindView(R.id.iv_detail)
    ImageView ivDetail;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_state_tip)
    TextView tvStateTip;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_state0)
    TextView tvState0;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.loading)
    FullScreenLoadView loading;
    @BindView(R.id.tv_title0)
    TextView tvTitle0;
    @BindView(R.id.tv_title0_txt)
    TextView tvTitle0Txt;
    @BindView(R.id.ll_title0)
    LinearLayout llTitle0;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title1_txt)
    TextView tvTitle1Txt;
    @BindView(R.id.ll_title1)
    LinearLayout llTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title2_txt)
    TextView tvTitle2Txt;
    @BindView(R.id.ll_title2)
    LinearLayout llTitle2;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.line0)
    View line0;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_th)
    TextView tvTh;
    @BindView(R.id.ll_label)
    LinearLayout llLabel;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.v_d_line)
    View vDLine;
    @BindView(R.id.iv_image0)
    ImageView ivImage0;
    @BindView(R.id.iv_image1)
    ImageView ivImage1;
    @BindView(R.id.iv_image2)
    ImageView ivImage2;
    @BindView(R.id.iv_image3)
    ImageView ivImage3;
    @BindView(R.id.ll_dot)
    RelativeLayout llDot;
    @BindView(R.id.rl_dot2)
    RelativeLayout rlDot2;
    @BindView(R.id.v_dot)
    View vDot;
    @BindView(R.id.v_dot2)
    View vDot2;

    /**
     * Result of the latest load; it is overwritten even when the load delivers null, in which case
     * the bind steps are skipped.
     */
    ShopReturnItem returnItem;
    /**
     * Taken from the "id" intent extra, -1 when absent; used for loading, reloading and matching
     * bus events, while cancelling sends returnItem.getId() instead.
     */
    int returnId;
    /**
     * Created in onCreate and detached in onDestroy; all loads and the cancel request go through
     * it.
     */
    CartPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_detail);
        ButterKnife.bind(this);
        // Registration lets onEvent receive bus events; onDestroy unregisters, keeping the pair
        // balanced.
        EventBus.getDefault().register(this);
        xtb.setTitle("售后详情");

        // The previewer is built once here, before any click can reach it, and both photo click
        // paths share it.
        photoBrowser = ImagePreviewer.with(this, new BrowserLoaderConfig())
                .addOption(new BrowserSaveOption())
                .addOption(new BrowserShareOption());

        returnId = getIntent().getIntExtra("id",-1);
        presenter = new CartPresenter();
        // Both listeners are set before the first load is requested, so the presenter already has
        // its callback targets when results come back.
        presenter.setReturnCancelListener(this);
        presenter.setReturnDetailListener(this);
        presenter.loadReturnDetail(returnId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching and unregistering undo the set-up done in onCreate.
        presenter.detach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onReturnItemLoaded(ShopReturnItem returnItem) {
        loading.setVisibility(View.GONE);
        this.returnItem = returnItem;
        if (returnItem != null){
            bindStepTitles();
            bindStateLog();
            bindOrderInfo();
            rlContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCancelResult(boolean success) {
        loading.setVisibility(View.GONE);
        if (success) {
            ToastUtil2.show("取消成功");
            EventBus.getDefault().post(new EventMessage(4, returnId));
            presenter.loadReturnDetail(returnId);
        }
    }

    /**
     * Maps a state code to its label: 0 submitted, -1 cancelled, 1 pending, 2 processing, 3 and 4
     * both completed, anything else empty. bindStepTitles also calls it with state - 1 and state +
     * 1 to label neighbouring steps.
     */
    private String statusText(int status) {
        switch (status) {
            case 0:
                return "提交申请";
            case -1:
                return "已取消";
            case 1:
                return "待处理";
            case 2:
                return "处理中";
            case 3:
            case 4:
                return "已完成";
            default:
                return "";
        }
    }

    /**
     * Each entry is inserted at index 0, so the last one added shows on top; callers add oldest
     * first, giving a newest-first list.
     */
    private void addTimelineItem(String str) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_order_state_item, llContainer, false);
        TextView tvContent = view.findViewById(R.id.tv_tip);
        tvContent.setText(str);
        llContainer.addView(view, 0);
    }

    /**
     * Fills a three-slot progress header. Slots dimmed to alpha 0.5 are past steps, and the slot
     * given the white round background and red text is the final step.
     */
    private void bindStepTitles() {
        if (returnItem.getState() == -1) { //已取消
            tvTitle0.setText("1");
            tvTitle0Txt.setText("提交订单");
            llTitle0.setAlpha(0.5f);
            line0.setAlpha(0.5f);

            // With no read time the seller never started, so only two steps exist; the second line
            // and third slot are hidden with alpha 0, which keeps their layout space.
            if (StringUtil.isEmpty(returnItem.getTimeRead())) {
                tvTitle1.setText("2");
                tvTitle1Txt.setText("已取消");
                line1.setAlpha(0.0f);
                llTitle2.setAlpha(0.0f);
            } else {
                tvTitle1.setText("2");
                tvTitle1Txt.setText("待处理");
                llTitle1.setAlpha(0.5f);
                line1.setAlpha(0.5f);

                tvTitle2.setText("3");
                tvTitle2Txt.setText("已取消");
                tvTitle2.setBackgroundResource(R.drawable.bg_round_white);
                tvTitle2.setTextColor(Color.RED);
            }
        } else {
            // Outside the cancelled case this covers states below 3, and the step numbers slide
            // with the state: state 1 gives 1 submitted, 2 pending, 3 processing; state 2 gives 2
            // pending, 3 processing, 4 completed.
            if (returnItem.getState() < 3) { //待处理 处理中
                tvTitle0.setText(returnItem.getState() + "");
                tvTitle0Txt.setText(statusText(returnItem.getState() - 1));
                tvTitle1.setText((returnItem.getState() + 1) + "");
                tvTitle1Txt.setText(statusText(returnItem.getState()));
                tvTitle2.setText((returnItem.getState() + 2) + "");
                tvTitle2Txt.setText(statusText(returnItem.getState() + 1));
            } else {  //已完成
                tvTitle0.setText("2");
                tvTitle0Txt.setText("待处理");
                llTitle0.setAlpha(0.5f);
                line0.setAlpha(0.5f);

                tvTitle1.setText("3");
                tvTitle1Txt.setText("处理中");
                llTitle1.setAlpha(0.5f);
                line1.setAlpha(0.5f);

                tvTitle2.setText("4");
                tvTitle2Txt.setText("已完成");
                tvTitle2.setBackgroundResource(R.drawable.bg_round_white);
                tvTitle2.setTextColor(Color.RED);
            }
        }
    }


    /**
     * Summary line under the state label; for completed states the refund amount is formatted by
     * PriceFormatter and inserted into the text.
     */
    private String getStateTip() {
        switch (returnItem.getState()) {
            case 1:
                return "等待商家处理";
            case 2:
                return "商家正在处理";
            case 3:
            case 4:
                return "商家处理完成（退款" + PriceFormatter.formatPrice(returnItem.getAmountReturn()) + "）";
            case -1:
                return "已主动取消售后";
            default:
                return "";
        }
    }


    /**
     * Sets the state label and tip, then rebuilds the timeline. removeAllViews comes first so a
     * reload after a cancel or event does not duplicate entries. The submission time lives in the
     * fixed tvState0 view, not in the container.
     */
    private void bindStateLog() {
        tvState.setText(statusText(returnItem.getState()));
        tvStateTip.setText(getStateTip());

        llContainer.removeAllViews();
        tvState0.setText(returnItem.getCreateTime() + " 提交申请");
        // A cancelled request shows the seller-read entry only when a read time exists; the cancel
        // entry is added last, so it ends up on top.
        if (returnItem.getState() == -1) {
            if (!StringUtil.isEmpty(returnItem.getTimeRead())) {
                addTimelineItem(returnItem.getTimeRead() + " 商家开始处理");
            }
            addTimelineItem(returnItem.getTimeCancel() + " 买家已取消");
        } else if (returnItem.getState() == 2) {
            addTimelineItem(returnItem.getTimeRead() + " 商家开始处理");
        } else if (returnItem.getState() >= 3) {
            addTimelineItem(returnItem.getTimeRead() + " 商家开始处理");
            addTimelineItem(returnItem.getTimeDeal() + " 商家处理完成（退款￥" + PriceFormatter.formatPrice(returnItem.getAmountReturn()) + "）");
        }
    }

    /**
     * Toggled by the iv_detail click; starts false, and reloads do not reset it.
     */
    boolean detailExpanded;
    private void bindOrderInfo() {
        // With no seller the name is made INVISIBLE, which keeps its space; the tv_companyName
        // click checks the seller for null again before opening the contact dialog.
        if (returnItem.getSeller() != null) {
            tvCompanyName.setVisibility(View.VISIBLE);
            tvCompanyName.setText(returnItem.getSeller().getName());
        } else {
            tvCompanyName.setVisibility(View.INVISIBLE);
        }

        ShopGood good = returnItem.getOrderItem();
        // R.mipmap.pic_error is passed for both trailing image arguments.
        ImageLoader.getInstance().load(good.getFirstImage(), ivPic, R.mipmap.pic_error, R.mipmap.pic_error);

        tvOe.setText(StringUtil.isEmpty(good.getSn()) ? "--" : good.getSn());
        tvName.setText(good.getName());
        tvPinzhi.setText(good.getQuality());
        tvBrandName.setText(good.getBrandName());
        tvBrandName.setVisibility(StringUtil.isEmpty(good.getBrandName()) ? View.GONE : View.VISIBLE);

        tvPrice.setText("￥" + PriceFormatter.formatPrice(good.getPrice()));
        tvCount.setText("x" + good.getQuantity());

        // Each optional field appends a segment ending in "；". The origin segment appears only
        // when partFrom is 1, and a channel gets ":N天" only when days is above zero. For example,
        // channel "X" with 3 days plus assurance "1年" gives "X：3天；质保：1年；" before trimming.
        StringBuffer sb = new StringBuffer();
        if (returnItem.getPartFrom() == 1) {
            sb.append("货源地：" + good.getProvince() + good.getCity() + "；");
        }
        if (!StringUtil.isEmpty(good.getChannel())) {
            sb.append(good.getChannel());
            sb.append(good.getDays() > 0 ? "：" + good.getDays() + "天；" : "；");
        }
        if (!StringUtil.isEmpty(good.getAssurance())) {
            sb.append("质保：" + good.getAssurance() + "；");
        }
        if (!StringUtil.isEmpty(good.getCarModel())) {
            sb.append("适用车型：" + good.getCarModel() + "；");
        }

        if (!StringUtil.isEmpty(good.getOrigin())) {
            sb.append("产地：" + good.getOrigin() + "；");
        }
        if (!StringUtil.isEmpty(good.getMemo())) {
            sb.append(good.getMemo() + "；");
        }

        String des = sb.toString();
        // Only the final separator is dropped, so the example becomes "X：3天；质保：1年"; an empty
        // builder stays empty.
        tvDes.setText(des.endsWith("；") ? des.substring(0, des.length() - 1) : des);

        // Each label is greyed with a font tag and the value follows after it.
        tvInfo0.setText(Html.fromHtml("<font color='#999999'>订单编号：</font>" + returnItem.getOrderSn()));
        tvInfo1.setText(Html.fromHtml("<font color='#999999'>售后单号：</font>" + returnItem.getSn()));
        tvInfo2.setText(Html.fromHtml("<font color='#999999'>申请时间：</font>" + returnItem.getCreateTime()));
        tvInfo3.setText(Html.fromHtml("<font color='#999999'>申请数量：</font>" + returnItem.getQuantity()));
        // the buyer's own text is escaped so it is shown literally, not parsed as markup
        tvInfo4.setText(Html.fromHtml("<font color='#999999'>申请说明：</font>" + TextUtils.htmlEncode(String.valueOf(returnItem.getMemoApply()))));

        if (returnItem.getImages()!=null && returnItem.getImages().size()>0){
            // Four equal square slots share the row, separated by three 10dp gaps: with a 1080px
            // row and 10dp = 30px, width = (1080 - 90) / 4 = 247px.
            int width = (llPic.getWidth() - DensityUtil.dp2px(this, 10.0f) * 3) / 4;
            // One params object, with a 10dp right margin, is applied to all four image views.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivImage0.getLayoutParams();
            params.width = width;
            params.height = width;
            params.rightMargin = DensityUtil.dp2px(this,10.0f);

            ivImage0.setLayoutParams(params);
            ivImage1.setLayoutParams(params);
            ivImage2.setLayoutParams(params);
            ivImage3.setLayoutParams(params);

            ImageView[] ivs = {ivImage0, ivImage1, ivImage2, ivImage3};
            // Images are placed into the four slots in list order, and only slots that receive an
            // image are made visible here.
            for (int i = 0; i < returnItem.getImages().size(); i++) {
                ImageLoader.getInstance().load(returnItem.getImages().get(i).getImage(), ivs[i], R.mipmap.pic_error, R.mipmap.pic_error);
                ivs[i].setVisibility(View.VISIBLE);
            }
        }

        // The cancel bar is shown only while the request is pending or processing.
        if (returnItem.getState() == 1 || returnItem.getState() == 2) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_pic,R.id.iv_detail,R.id.tv_cancel,R.id.iv_image0,R.id.iv_image1,R.id.iv_image2,R.id.iv_image3,R.id.tv_companyName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image0:
            case R.id.iv_image1:
            case R.id.iv_image2:
            case R.id.iv_image3:
                // The preview list holds every request image in order. The tapped slot sets the
                // start position and the view the preview opens from. Any exception is caught and
                // printed, so a failure just means no preview.
                try {
                    List<Uri> list = new ArrayList<>();
                    for (PicAdd picAdd : returnItem.getImages()) {
                        list.add(Uri.parse(picAdd.getImage()));
                    }
                    ImageView ivOri = ivImage0;
                    int position = 0;
                    if (view.getId() == R.id.iv_image1) {
                        position = 1;
                        ivOri = ivImage1;
                    } else if (view.getId() == R.id.iv_image2) {
                        position = 2;
                        ivOri = ivImage2;
                    } else if (view.getId() == R.id.iv_image3) {
                        position = 3;
                        ivOri = ivImage3;
                    }
                    // Only the tapped position is mapped to its view.
                    SparseArray<ImageView> array = new SparseArray<>();
                    array.put(position, ivOri);
                    photoBrowser.show(ivOri, array, list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_detail:
                detailExpanded = !detailExpanded;
                // Expanding shows the detail block and flips the arrow icon; a second tap reverses
                // both.
                llDetail.setVisibility(detailExpanded ? View.VISIBLE : View.GONE);
                ivDetail.setImageResource(detailExpanded ? R.mipmap.icon_arrow_up : R.mipmap.icon_arrow_down);
                break;
            case R.id.iv_pic:
                // Without goods images the tap does nothing.
                if (returnItem.getOrderItem().getImages()==null)return;
                if (returnItem.getOrderItem().getImages().size()==0)return;
                try {
                    List<Uri> list = new ArrayList<>();
                    for (PicAdd picAdd : returnItem.getOrderItem().getImages()) {
                        list.add(Uri.parse(picAdd.getImage()));
                    }
                    SparseArray<ImageView> array = new SparseArray<>();
                    ImageView ivOri = ivPic;
                    // The goods preview always starts at position 0 with ivPic as its origin view,
                    // however many images there are.
                    array.put(0, ivOri);
                    photoBrowser.show(ivOri, array, list);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.tv_cancel:
                // Only a confirmed dialog shows the loader and sends the cancel; dismissing it
                // changes nothing.
                NoticeDialog noticeDialog =new NoticeDialog(this, new NoticeDialog.ConfirmListener() {
                    @Override
                    public void onResult(boolean result) {
                        if (result){
                            loading.setVisibility(View.VISIBLE);
                            presenter.cancelReturn(returnItem.getId());
                        }
                    }
                });
                noticeDialog.showTitle("您确定要取消售后吗？");
                noticeDialog.show();
                break;
            case R.id.tv_companyName:
                // The contact dialog is opened with the seller's id and name.
                if (returnItem.getSeller() != null) {
                    new StoreContactDialog(this, returnItem.getSeller().getId(), returnItem.getSeller().getName()).show();
                }
                break;
        }
    }

    /**
     * Runs on the main thread; only type 4 events whose id equals returnId trigger a reload, and
     * anything else, including null, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnquiryEvent event) {
        if (event != null) {
            if (event.type == 4 && event.id == returnId) {
                presenter.loadReturnDetail(returnId);
            }
        }
    }

    /**
     * Built in onCreate and shared by the request-image and goods-image previews.
     */
    private ImagePreviewer photoBrowser;
}
