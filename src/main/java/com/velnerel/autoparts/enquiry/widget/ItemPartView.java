/*
 * Editable row for one part of an enquiry being composed. It holds the EnquiryPart it shows and
 * writes quantity changes straight into that object, so the caller's model stays current without
 * any callback. Picture, memo, delete, EPC and stock taps go to the PartActionListener, which
 * edits the part elsewhere and then calls refreshImageAndMemo or refreshEpc to redraw the row.
 */
package com.velnerel.autoparts.enquiry.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.enquiry.model.EnquiryPart;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.image.ImageLoader;

public class ItemPartView extends FrameLayout {
    @BindView(R.id.tv_key) TextView tvKey;
    @BindView(R.id.iv_del) ImageView ivDel;
    @BindView(R.id.tv_oe) TextView tvOe;
    @BindView(R.id.tv_price) TextView tvPrice;
    @BindView(R.id.btn_epc) TextView btnEpc;
    @BindView(R.id.btn_stock) TextView btnStock;
    @BindView(R.id.iv_pic) ImageView ivPic;
    @BindView(R.id.tv_pic_count) TextView tvPicCount;
    @BindView(R.id.fl_pic) FrameLayout flPic;
    @BindView(R.id.tv_memo) TextView tvMemo;
    @BindView(R.id.iv_jian) ImageView ivJian;
    @BindView(R.id.tv_count) TextView tvCount;
    @BindView(R.id.iv_plus) ImageView ivPlus;
    @BindView(R.id.ll_root) LinearLayout llRoot;
    @BindView(R.id.ll_epc) LinearLayout llEpc;

    /**
     * Shared with the caller and changed in place by the plus and minus buttons.
     */
    private EnquiryPart item;
    private PartActionListener listener;

    public ItemPartView(@NonNull Context context, EnquiryPart item, PartActionListener listener) {
        super(context);
        this.listener = listener;
        this.item = item;

        initView(context);
    }

    /**
     * Binding has to come before any setText call, because the view fields stay null until
     * ButterKnife.bind runs.
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_item_part, this);
        ButterKnife.bind(this);

        tvKey.setText(item.keyword);
        tvCount.setText(item.count + "");

        refreshImageAndMemo();
        refreshEpc();
    }

    /**
     * Redraws the thumbnail, picture count and memo from the current item and can be called any
     * number of times; item.pics must be non-null.
     */
    public void refreshImageAndMemo() {
        // 改了图片和备注内容


        // 展示图片
        if (item.pics.size() > 0) {
            // Only the first image is shown, with icon_pic_add as the fallback; for example, three
            // images show "3" on the badge, while one image hides it.
            ImageLoader.getInstance().display(item.pics.get(0).getImage(), ivPic, 0, R.mipmap.icon_pic_add);
            tvPicCount.setText(item.pics.size() + "");
            tvPicCount.setVisibility(item.pics.size() > 1 ? VISIBLE : GONE);
            flPic.setBackgroundResource(R.drawable.bg_border_gray);
        } else {
            // With no images the add icon acts as the prompt, and resource 0 removes the gray
            // border.
            ivPic.setImageResource(R.mipmap.icon_pic_add);
            tvPicCount.setVisibility(GONE);
            flPic.setBackgroundResource(0);
        }

        // An empty memo shows the placeholder prompt in place of the memo text.
        tvMemo.setText(StringUtil.isEmpty(item.memo) ? "请输入备注" : item.memo);

    }

    /**
     * Shows the EPC and price block only when item.matchedPart is set. A price of 0 or less shows
     * "4S参考价：--" instead of a formatted amount.
     */
    public void refreshEpc() {
        // 再去处理EPC及报价
        llEpc.setVisibility(item.matchedPart == null ? GONE : VISIBLE);

        if (item.matchedPart != null) {
            tvOe.setText(item.matchedPart.getPartCode());
            tvPrice.setText(item.matchedPart.getPrice() > 0 ?
                "4S参考价：¥" + PriceFormatter.formatPrice(item.matchedPart.getPrice()) : "4S参考价：--");
            btnStock.setVisibility(item.matchedPart.isHasStock() ? VISIBLE : GONE);
        }
    }

    @OnClick({R.id.fl_pic, R.id.tv_memo, R.id.iv_del, R.id.iv_jian, R.id.iv_plus, R.id.btn_epc, R.id.btn_stock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_pic:
            case R.id.tv_memo:
                listener.onPicOrMemoClick(item);
                break;
            case R.id.iv_del:
                listener.onDeleteClick(item, this);
                break;
            case R.id.iv_jian:
                // Quantity never drops below 1: a tap at 1 is ignored, and reaching 1 switches to
                // the disabled minus icon.
                if (item.count == 1) return; // 处理最小值
                item.count = item.count - 1;
                tvCount.setText(item.count + "");
                if (item.count == 1) ivJian.setImageResource(R.mipmap.icon_minus_disable);
                break;
            case R.id.iv_plus:
                // There is no upper bound, and any increase turns the minus icon back to enabled.
                item.count = item.count + 1;
                tvCount.setText(item.count + "");
                ivJian.setImageResource(R.mipmap.icon_minus_enable);
                break;
            case R.id.btn_epc:
                listener.onEpcClick(item);
                break;
            case R.id.btn_stock:
                listener.onStockClick(item);
                break;
        }
    }

    /**
     * Every callback receives the same EnquiryPart object the row holds, and onDeleteClick also
     * receives this row view.
     */
    public interface PartActionListener {
        void onEpcClick(EnquiryPart part);
        void onStockClick(EnquiryPart part);
        void onDeleteClick(EnquiryPart part, View view);
        void onPicOrMemoClick(EnquiryPart part);
    }
}
