/*
 * Renders one ShopGood as a cart row and reports every user action to a GoodActionListener instead
 * of changing the good itself. The constructor reads the good once to fill all bound views.
 * selectMode decides whether the selection mark is shown and, for invalid goods, the delete image
 * and state text. Row, picture, minus and plus clicks go through onViewClicked, which ignores
 * invalid goods; the delete image has its own listener, so it works for exactly those goods. The
 * row never redraws after construction, so a reported change shows only when its owner updates the
 * good and rebuilds the row.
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
import com.velnerel.autoparts.api.entity.SelectItem;
import com.velnerel.autoparts.api.entity.ShopGood;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.pic.browser.BrowserLoaderConfig;
import com.velnerel.autoparts.pic.browser.BrowserSaveOption;
import com.velnerel.autoparts.pic.browser.BrowserShareOption;
import com.velnerel.autoparts.pic.browser.ImagePreviewer;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GoodView extends LinearLayout {

    ShopGood good;
    /**
     * Receives quantity, selection and delete requests; it is called without a null check, so it
     * must not be null.
     */
    GoodActionListener listener;
    ImagePreviewer imagePreviewer;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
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
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_del)
    ImageView ivDel;

    public GoodView(Context context, boolean selectMode, ShopGood good, GoodActionListener listener) {
        super(context);
        this.good = good;
        this.listener = listener;
        inflate(context, R.layout.view_good, this);
        ButterKnife.bind(this);

        // The cast requires the context to be a BaseActivity; any other Context throws
        // ClassCastException.
        imagePreviewer = ImagePreviewer
                .with((BaseActivity) context, new BrowserLoaderConfig())
                .setSaveOption(new BrowserSaveOption())
                .setShareOption(new BrowserShareOption());
        if (!StringUtil.isEmpty(good.getImagePath())) {
            String[] imagePaths = good.getImagePath().split(",");
            ImageLoader.getInstance().load(imagePaths[0], ivPic, R.mipmap.pic_error, R.mipmap.pic_error);
        } else {
            ivPic.setImageResource(R.mipmap.pic_error);
        }

        tvOe.setText(StringUtil.isEmpty(good.getSn()) ? "--" : good.getSn());
        tvName.setText(good.getName());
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
        // For partFrom 1, 2 and 4 the row depends on isValidate: a valid good gets the stepper,
        // and an invalid one shows "x" + quantity instead. In selectMode an invalid good also
        // shows the delete image and tvState, and its price becomes INVISIBLE, which keeps its
        // space in the layout.
        if (good.getPartFrom() == 1
                || good.getPartFrom() == 4
                || good.getPartFrom() == 2) {
            // tvCount is hidden here and then set again from isValidate a few lines later, so only
            // the later setting takes effect.
            tvCount.setVisibility(GONE);
            llDcount.setVisibility(good.isValidate() ? VISIBLE : GONE);
            ivDel.setVisibility(!good.isValidate() && selectMode ? VISIBLE : GONE);
            tvCount.setText("x" + good.getQuantity());
            tvCount.setVisibility(good.isValidate() ? GONE : VISIBLE);
            tvPrice.setVisibility(!good.isValidate() && selectMode ? View.INVISIBLE : VISIBLE);
            tvDcount.setText(good.getQuantity() + "");
            tvStock.setText(Html.fromHtml("库存：" + (good.isHasStock() ? good.getStock() : good.getStockDisplay()) + (good.getBuyLimit() > 0 ? "（限购：<font color='#ce3c38'>" + good.getBuyLimit() + "</font>）" : "")));
            if (good.getPartFrom() == 1) {
                memo.append("货源地：" + good.getProvince() + good.getCity() + "；");
            }
            ivJian.setImageResource(good.getQuantity() <= 1 ? R.mipmap.icon_minus_disable : R.mipmap.icon_minus_enable);
            ivPlus.setImageResource(good.getQuantity() >= good.getSellCount() ? R.mipmap.icon_plus_disable : R.mipmap.icon_plus_enable);
            tvState.setVisibility(!good.isValidate() && selectMode ? VISIBLE : GONE);
            tvDcount.setTextColor(getResources().getColor(good.getQuantity() > good.getSellCount() ? R.color.red : R.color.font_black));
            // Sends a one-element id list, e.g. [42]; this listener bypasses onViewClicked, so it
            // runs for invalid goods, the only ones for which ivDel is shown.
            ivDel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Integer> objects = new ArrayList<>();
                    objects.add(good.getId());
                    listener.onDeleteRequested(objects);
                }
            });
        } else {
            // Other partFrom values never show the stepper, delete image or state text, whatever
            // selectMode is.
            tvCount.setVisibility(VISIBLE);
            llDcount.setVisibility(GONE);
            tvCount.setText("x" + good.getQuantity());
            ivDel.setVisibility(GONE);
            tvState.setVisibility(GONE);
        }
        tvStock.setVisibility(good.getPartFrom() == 2 ? GONE : VISIBLE);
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
        tvDes.setText(memo.toString().endsWith("；") ? memo.substring(0, memo.length() - 1) : memo.toString());
        // The mark follows isChecked but is visible only for valid goods in selectMode; INVISIBLE
        // rather than GONE keeps the row's layout the same either way.
        ivSelect.setImageResource(good.isChecked() ? R.mipmap.icon_select_selected : R.mipmap.icon_select_normal);
        ivSelect.setVisibility(good.isValidate() && selectMode ? VISIBLE : INVISIBLE);
    }

    @OnClick({R.id.rl_root, R.id.iv_pic, R.id.iv_jian, R.id.iv_plus})
    public void onViewClicked(View view) {
        if (!good.isValidate()) {
            //不处理失效配件
            return;
        }
        int goodId = good.getId();
        switch (view.getId()) {
            case R.id.iv_pic:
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
            // A row tap asks for the opposite of the current checked state, e.g. an unchecked good
            // sends SelectItem(id, true); the good itself is not changed here.
            case R.id.rl_root:
                List<SelectItem> selectItemList = new ArrayList<>();
                selectItemList.add(new SelectItem(good.getId(), !good.isChecked()));
                listener.onSelectionChanged(selectItemList);
                break;
            // Reports the lowered amount only above 1, capped at sellCount, e.g. 7 with sellCount
            // 3 reports 3; nothing is sent at 1.
            case R.id.iv_jian:
                if (good.getQuantity() > 1) {
                    int quantity = good.getQuantity() - 1;
                    if (quantity > good.getSellCount()) {
                        quantity = good.getSellCount();
                    }
                    listener.onQuantityChanged(goodId, quantity);
                }
                break;
            // Reports one more only while below sellCount, e.g. 2 with sellCount 3 reports 3, and
            // 3 reports nothing.
            case R.id.iv_plus:
                if (good.getQuantity() < good.getSellCount()) {
                    listener.onQuantityChanged(goodId, good.getQuantity() + 1);
                }
                break;
        }
    }

    /**
     * Callbacks from GoodView; each id list or selection list it builds holds exactly one entry,
     * the good of that row.
     */
    public interface GoodActionListener {
        void onQuantityChanged(int id, int quantity);

        void onSelectionChanged(List<SelectItem> itemList);

        void onDeleteRequested(List<Integer> itemList);
    }
}
