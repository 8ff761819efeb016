/*
 * Renders one ShopGood as a read-only row whose quantity stepper can still change the amount,
 * either only on the good itself (mode 1) or through CartPresenter. The constructor fills every
 * bound view once from the good and wires the presenter callback; after that, onViewClicked
 * handles the picture and the minus/plus images. In presenter mode a click stores the new amount
 * in pendingQuantity and sets updating. Later, onCartChanged writes that amount into the good,
 * redraws the stepper and calls EventBus.getDefault().post with an EventMessage(6). Mode 1 does those three
 * steps at once.
 */
package com.velnerel.autoparts.trade.widget;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.util.SparseArray;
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
import com.velnerel.autoparts.api.entity.ShopGood;
import com.velnerel.autoparts.presenter.CartPresenter;
import com.velnerel.autoparts.event.EventMessage;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.pic.browser.BrowserLoaderConfig;
import com.velnerel.autoparts.pic.browser.BrowserSaveOption;
import com.velnerel.autoparts.pic.browser.BrowserShareOption;
import com.velnerel.autoparts.pic.browser.ImagePreviewer;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DisplayGoodView extends LinearLayout {

    /**
     * Owned by this view: it gets its callback at the end of the constructor and is released in
     * onDetachedFromWindow.
     */
    CartPresenter presenter = new CartPresenter();
    ShopGood good;
    int mode; //1：只在本地修改数量，不提交服务器
    ImagePreviewer imagePreviewer;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_oe)
    TextView tvOe;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_brandName)
    TextView tvBrandName;
    @BindView(R.id.tv_pinzhi)
    TextView tvPinzhi;
    @BindView(R.id.ll_label)
    LinearLayout llLabel;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.iv_jian)
    ImageView ivJian;
    @BindView(R.id.tv_dcount)
    TextView tvDcount;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.ll_dcount)
    LinearLayout llDcount;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * True from the moment a server update is requested until onCartChanged runs; minus and
     * plus clicks return early meanwhile, so this view never has two requests pending.
     */
    boolean updating;
    /**
     * The amount last sent to the presenter, or applied at once in mode 1; onCartChanged
     * copies this value into the good.
     */
    int pendingQuantity;

    public DisplayGoodView(Context mContext, int mode, ShopGood good) {
        super(mContext);
        this.good = good;
        this.mode = mode;
        inflate(mContext, R.layout.view_good_display, this);
        ButterKnife.bind(this);

        // The cast requires the context to be a BaseActivity; any other Context throws
        // ClassCastException here.
        imagePreviewer = ImagePreviewer
                .with((BaseActivity) mContext, new BrowserLoaderConfig())
                .setSaveOption(new BrowserSaveOption())
                .setShareOption(new BrowserShareOption());
        // getImagePath holds comma-separated paths and only the first is loaded into ivPic, e.g.
        // "a.jpg,b.jpg" loads a.jpg; with no path pic_error is set directly.
        if (!StringUtil.isEmpty(good.getImagePath())) {
            String[] imagePaths = good.getImagePath().split(",");
            ImageLoader.getInstance().load(imagePaths[0], ivPic, R.mipmap.pic_error, R.mipmap.pic_error);
        } else {
            ivPic.setImageResource(R.mipmap.pic_error);
        }

        tvOe.setText(StringUtil.isEmpty(good.getSn()) ? "--" : good.getSn());
        tvName.setText(good.getName());
        // partFrom 4 goods show getSpecialsPrice after a grey label that depends on isTaxed; every
        // other good shows getPrice with just the currency sign.
        if (good.getPartFrom() == 4) {
            tvPrice.setText(Html.fromHtml("<font color='#999999'>" + (good.isTaxed() ? "含税价：" : "税前价：") + "</font>￥"
                    + PriceFormatter.formatPrice(good.getSpecialsPrice())));
        } else {
            tvPrice.setText("￥" + PriceFormatter.formatPrice(good.getPrice()));
        }
        tvPinzhi.setText(good.getQuality());
        tvBrandName.setText(good.getBrandName());
        tvBrandName.setVisibility(StringUtil.isEmpty(good.getBrandName()) ? GONE : VISIBLE);
        StringBuffer memo = new StringBuffer();
        // Only partFrom 1, 2 and 4 get the minus/plus stepper; other goods show a fixed "x" +
        // quantity, e.g. x3, and can't be stepped because the stepper is GONE.
        if (good.getPartFrom() == 1
                || good.getPartFrom() == 4
                || good.getPartFrom() == 2) {
            tvCount.setVisibility(GONE);
            llDcount.setVisibility(VISIBLE);
            tvDcount.setText(good.getQuantity() + "");
            // Shows getStock when isHasStock is true, else getStockDisplay; a positive getBuyLimit
            // appends the limit in red, while 0 or less appends nothing.
            tvStock.setText(Html.fromHtml("库存：" + (good.isHasStock() ? good.getStock() : good.getStockDisplay()) + (good.getBuyLimit() > 0 ? "（限购：<font color='#ce3c38'>" + good.getBuyLimit() + "</font>）" : "")));
            if (good.getPartFrom() == 1) {
                memo.append("货源地：" + good.getProvince() + good.getCity() + "；");
            }
            // Minus is drawn disabled at 1 or below and plus at sellCount or above, matching the
            // checks in onViewClicked; the count turns red when it already exceeds sellCount, e.g.
            // 8 with sellCount 5.
            ivJian.setImageResource(good.getQuantity() <= 1 ? R.mipmap.icon_minus_disable : R.mipmap.icon_minus_enable);
            ivPlus.setImageResource(good.getQuantity() >= good.getSellCount() ? R.mipmap.icon_plus_disable : R.mipmap.icon_plus_enable);
            tvDcount.setTextColor(getResources().getColor(good.getQuantity() > good.getSellCount() ? R.color.red : R.color.font_black));
        } else {
            tvCount.setVisibility(VISIBLE);
            llDcount.setVisibility(GONE);
            tvCount.setText("x" + good.getQuantity());
        }
        tvStock.setVisibility(good.getPartFrom() == 2 ? GONE : VISIBLE);
        // Each memo part ends with a full-width semicolon: source region (partFrom 1), channel
        // with days only when positive (2), warranty (2), car model (1), origin (1), then the free
        // memo for any good.
        if (good.getPartFrom() == 2 && !StringUtil.isEmpty(good.getChannel())) {
            memo.append(good.getChannel());
            memo.append(good.getDays() > 0 ? "：" + good.getDays() + "天；" : "；");
        }
        if (good.getPartFrom() == 2 && !StringUtil.isEmpty(good.getAssurance())) {
            memo.append("质保：" + good.getAssurance() + "；");
        }
        if (good.getPartFrom() == 1 && !StringUtil.isEmpty(good.getCarModel())) {
            memo.append("适用车型：" + good.getCarModel() + "；");
        }
        if (good.getPartFrom() == 1 && !StringUtil.isEmpty(good.getOrigin())) {
            memo.append("产地：" + good.getOrigin() + "；");
        }
        if (!StringUtil.isEmpty(good.getMemo())) {
            memo.append(good.getMemo() + "；");
        }
        // Drops only the final separator, e.g. "A；B；" becomes "A；B"; an empty memo stays empty.
        tvDes.setText(memo.toString().endsWith("；") ? memo.substring(0, memo.length() - 1) : memo.toString());

        // The callback applies pendingQuantity rather than reading a value back from the
        // presenter, and clears updating so the stepper responds again.
        presenter.setCartRefreshView(new CartPresenter.CartRefreshView() {
            @Override
            public void onCartChanged(boolean b) {
                updating = false;
                good.setQuantity(pendingQuantity);
                refreshQuantity();
                EventBus.getDefault().post(new EventMessage(6));
            }
        });
    }

    /**
     * Redraws the count and both stepper icons from the good; the count colour set in the
     * constructor is not touched here.
     */
    private void refreshQuantity() {
        tvDcount.setText(good.getQuantity() + "");
        ivJian.setImageResource(good.getQuantity() <= 1 ? R.mipmap.icon_minus_disable : R.mipmap.icon_minus_enable);
        ivPlus.setImageResource(good.getQuantity() >= good.getSellCount() ? R.mipmap.icon_plus_disable : R.mipmap.icon_plus_enable);
    }

    /**
     * Redraws the price of a partFrom 4 good for the requested basis, leaving other goods and the
     * good itself unchanged. The price is scaled only when its basis differs: untaxed 100 with
     * present true shows 107, taxed 100 with present false shows 93, and a matching basis shows
     * 100.
     */
    public void applyTaxPrice(boolean present) {
        if (good.getPartFrom() == 4) {
            float price = good.getSpecialsPrice();
            if (present) {
                //从税前转换为含税价
                if (!good.isTaxed()) {
                    price = good.getSpecialsPrice() * 1.07f;
                }
            } else {
                //从含税价转为税前价
                if (good.isTaxed()) {
                    price = good.getSpecialsPrice() * 0.93f;
                }
            }
            tvPrice.setText(Html.fromHtml("<font color='#999999'>" + (present ? "含税价：" : "税前价：") + "</font>￥" + PriceFormatter.formatPrice(price)));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the presenter whose view was set in the constructor once this row leaves the
        // window.
        presenter.detach();
    }

    @OnClick({R.id.iv_pic, R.id.iv_jian, R.id.iv_plus})
    public void onViewClicked(View view) {
        if (!good.isValidate()) {
            //不处理失效配件
            return;
        }
        int goodId = good.getId();
        switch (view.getId()) {
            case R.id.iv_pic:
                // Every comma-separated path becomes a preview Uri, but only index 0 is mapped to
                // ivPic as the source view; any exception is printed and the click has no other
                // effect.
                if (!StringUtil.isEmpty(good.getImagePath())) {
                    String[] images = good.getImagePath().split(",");
                    try {
                        List<Uri> uriList = new ArrayList<>();
                        for (String image : images) {
                            uriList.add(Uri.parse(image));
                        }
                        SparseArray<ImageView> srcViews = new SparseArray<>();
                        srcViews.put(0, ivPic);
                        imagePreviewer.show(ivPic, srcViews, uriList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.iv_jian:
                if (updating) {
                    return;
                }
                // At 1 or below nothing happens; otherwise the new amount is one less, capped at
                // sellCount, so an over-limit 10 with sellCount 5 drops straight to 5.
                if (good.getQuantity() <= 1) {
                    break;
                } else {
                    int quantity = good.getQuantity() - 1;
                    if (quantity > good.getSellCount()) {
                        quantity = good.getSellCount();
                    }
                    pendingQuantity = quantity;
                }
                if (mode == 1) {
                    good.setQuantity(pendingQuantity);
                    refreshQuantity();
                    EventBus.getDefault().post(new EventMessage(6));
                } else {
                    updating = true;
                    presenter.updateQuantity(goodId, pendingQuantity);
                }
                break;
            case R.id.iv_plus:
                if (updating) {
                    return;
                }
                // Plus works only below sellCount, e.g. 4 with sellCount 5 becomes 5 and then
                // stops.
                if (good.getQuantity() >= good.getSellCount()) {
                    break;
                } else {
                    pendingQuantity = good.getQuantity() + 1;
                }
                if (mode == 1) {
                    good.setQuantity(pendingQuantity);
                    refreshQuantity();
                    EventBus.getDefault().post(new EventMessage(6));
                } else {
                    updating = true;
                    presenter.updateQuantity(goodId, pendingQuantity);
                }
                break;
        }
    }
}
