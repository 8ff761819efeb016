/*
 * Shows one stock listing passed in the launching intent, lets the user pick a quantity bounded by
 * the stock count, and sends that quantity to the cart, to order confirmation or, for unpriced
 * items, to an enquiry draft. onCreate reads the Stock extra and finishes at once if it is
 * missing, so every later method can use stock without a null check. bindGoodDetail fills the
 * views once. After that, the quantity lives only as the text of tvDcount: the stepper icons parse
 * and rewrite it, and the add and buy actions read it back. CartPresenter loads the cart count and
 * reports back through the two listener interfaces, which set the toolbar badge and hide the
 * loading overlay.
 */
package com.velnerel.autoparts.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.Good;
import com.velnerel.autoparts.api.entity.SearchQuickData;
import com.velnerel.autoparts.api.entity.ShopCompany;
import com.velnerel.autoparts.api.entity.ShopGood;
import com.velnerel.autoparts.api.entity.Stock;
import com.velnerel.autoparts.api.entity.StockImage;
import com.velnerel.autoparts.presenter.CartPresenter;
import com.velnerel.autoparts.enquiry.PublishEnquiryActivity;
import com.velnerel.autoparts.enquiry.model.EnquiryDraft;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.pic.preview.PreviewViewPager;
import com.velnerel.autoparts.product.dialog.StoreContactDialog;
import com.velnerel.autoparts.trade.OrderConfirmActivity;
import com.velnerel.autoparts.trade.ShopCarActivity;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.ImagePagerAdapter;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both cart listener interfaces so the presenter set up in onCreate reports straight
 * back to this activity.
 */
public class ShopGoodDetailActivity extends BaseActivity implements CartPresenter.CartCountListener, CartPresenter.CartBadgeListener {

    /**
     * 绑定商品详情数据
     **/
    private void bindGoodDetail() {

        // The title joins name, brand and category, with brand and category each wrapped in 【】
        // brackets.
        tvName.setText(stock.getGoodName() + "【" + stock.getBrandName() + "】【" + stock.getStockCategoryName() + "】");

        // The price is styled in one of two ways. With a positive price, the size span starts
        // after the ￥ sign and the red span starts at the sign, so the sign turns red but keeps
        // its normal size. Otherwise, both spans start after the label.
        String strPrice = "含税价：￥" + PriceFormatter.format(stock.getPrice());
        SpannableStringBuilder builderPrice = new SpannableStringBuilder(strPrice);
        if (stock.getPrice() > 0) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(22, true);
            builderPrice.setSpan(sizeSpan, strPrice.indexOf("￥") + 1, strPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
            builderPrice.setSpan(colorSpan, strPrice.indexOf("￥"), strPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(22, true);
            // Index 4 is the length of the four-character label prefix, so both spans cover
            // exactly the formatted price that follows it.
            builderPrice.setSpan(sizeSpan, 4, strPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
            builderPrice.setSpan(colorSpan, 4, strPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        tvPrice.setText(builderPrice);

        tv4sprice.setText(Html.fromHtml("4S售价：" + "<font color='#222222'>" + PriceFormatter.format(stock.getPrice4s()) + "</font>"));
        // Shows the numeric count when hasStock is set, and otherwise the display text the listing
        // supplies.
        tvStockcount.setText(Html.fromHtml("库存：" + "<font color='#222222'>" + (stock.isHasStock() ? stock.getStock() : stock.getStockDisplay()) + "</font>"));
        tvAddr.setText(stock.getProvince() + stock.getCity());
        tvSeller.setText(stock.getCompanyName());
        tvBrandName.setText(stock.getBrandName());
        tvPinzhi.setText(stock.getStockCategoryName());
        tvStandName.setText(StringUtil.isEmpty(stock.getStandardName()) ? "--" : stock.getStandardName());
        tvOe.setText(stock.getOeNo());
        tvPartName.setText(stock.getDisplayName());
        tvOrige.setText(StringUtil.isEmpty(stock.getOrigin()) ? "--" : stock.getOrigin());
        tvFitmodel.setText(StringUtil.isEmpty(stock.getCarModel()) ? "--" : stock.getCarModel());
        tvMemo.setText(StringUtil.isEmpty(stock.getMemo()) ? "--" : stock.getMemo());

        // The stepper starts with minus disabled. Plus is disabled when stock is 1 or less,
        // matching the bounds onViewClicked enforces.
        ivJian.setImageResource(R.mipmap.icon_minus_disable);
        ivPlus.setImageResource(stock.getStock() <= 1 ? R.mipmap.icon_plus_disable : R.mipmap.icon_plus_enable);

        // Unpriced items get no add-to-cart button, and the buy button turns into an enquiry
        // action. onViewClicked makes the same split by branching on price == 0.
        tvAdd.setVisibility(stock.getPrice() > 0 ? View.VISIBLE : View.GONE);
        tvBuy.setText(stock.getPrice() > 0 ? "立即购买" : "去求购");

        // With no images, a single placeholder entry keeps the pager at one page. The counter then
        // reads 1/1 and stays hidden, since it shows only for two or more images.
        final List<String> images = new ArrayList<>();
        if (null != stock.getImages() && stock.getImages().size() > 0) {
            for (StockImage image : stock.getImages()) {
                images.add(image.getImage());
            }
        } else {
            images.add("-");
        }

        tvDot.setText("1/" + images.size());
        tvDot.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);

        ImagePagerAdapter adapter = new ImagePagerAdapter(this, images);
        vpImages.setAdapter(adapter);
        // Only page selection matters here: it rewrites the counter, so moving to the third of
        // five images sets 3/5. images is final so the listener can read its size.
        vpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvDot.setText((position + 1) + "/" + images.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sets the toolbar badge only when the presenter reports hasStock; otherwise the badge is left
     * as it was.
     */
    @Override
    public void updateCartBadge(boolean hasStock, int count) {
        if (hasStock) {
            xtb.setRightIconAndCount(R.mipmap.icon_businesscar, count);
        }
    }

    /**
     * Runs after an add-to-cart request. It hides the overlay shown in the tv_add branch and, on
     * failure, reloads the cart count so the badge is refreshed.
     */
    @Override
    public void onCartRefreshed(boolean hasFail) {
        loading.setVisibility(View.GONE);
        if (hasFail) {
            cartPresenter.loadCartCount();
        }
    }
    
    @BindView(R.id.tv_dot)
    TextView tvDot;
    @BindView(R.id.vp_images)
    PreviewViewPager vpImages;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_4sprice)
    TextView tv4sprice;
    @BindView(R.id.tv_stockcount)
    TextView tvStockcount;
    @BindView(R.id.iv_jian)
    ImageView ivJian;
    @BindView(R.id.tv_dcount)
    TextView tvDcount;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_seller)
    TextView tvSeller;
    @BindView(R.id.tv_brandName)
    TextView tvBrandName;
    @BindView(R.id.tv_pinzhi)
    TextView tvPinzhi;
    @BindView(R.id.tv_standName)
    TextView tvStandName;
    @BindView(R.id.tv_oe)
    TextView tvOe;
    @BindView(R.id.tv_partName)
    TextView tvPartName;
    @BindView(R.id.tv_orige)
    TextView tvOrige;
    @BindView(R.id.tv_fitmodel)
    TextView tvFitmodel;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.loading)
    FullScreenLoadView loading;

    /**
     * Created with the activity. Its listeners are attached in onCreate and it is released in
     * onDestroy.
     */
    CartPresenter cartPresenter = new CartPresenter();

    /**
     * The listing read from the intent extra "data"; it is non-null once onCreate has returned
     * normally.
     */
    Stock stock;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_good);
        ButterKnife.bind(this);

        // Listeners are set before any load, so callbacks from the loadCartCount call in onResume
        // reach this activity.
        cartPresenter.setCartBadgeListener(this);
        cartPresenter.setCartCountListener(this);

        xtb.setTitle("商品详情");
        xtb.setRightIcon(R.mipmap.icon_businesscar);
        xtb.setRightClickListener(new XToolbar.OnRightClickListener() {
            @Override
            public void onRightClick() {
                ShopGoodDetailActivity.this.openActivity(ShopCarActivity.class);
            }
        });
        // A missing extra ends the activity before bindGoodDetail, which reads stock throughout.
        stock = (Stock) getIntent().getSerializableExtra("data");
        if (null == stock) {
            finish();
            return;
        }
        bindGoodDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter when the activity is destroyed, pairing with the listener
        // registration in onCreate.
        cartPresenter.detach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the count on every resume, so coming back from the cart or order screens
        // refreshes the badge.
        cartPresenter.loadCartCount();
    }

    @OnClick({R.id.iv_jian, R.id.iv_plus, R.id.tv_add, R.id.tv_buy, R.id.tv_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_jian: {
                // The quantity is kept only as tvDcount text, so each step parses it back. Minus
                // stops at 1: with stock 3 and count 2, one tap gives 1, disables minus and
                // enables plus.
                int counts = Integer.valueOf(tvDcount.getText().toString());
                if (counts > 1) {
                    tvDcount.setText("" + (--counts));
                    ivJian.setImageResource(counts <= 1 ? R.mipmap.icon_minus_disable : R.mipmap.icon_minus_enable);
                    ivPlus.setImageResource(counts >= stock.getStock() ? R.mipmap.icon_plus_disable : R.mipmap.icon_plus_enable);

                }
                break;
            }
            case R.id.iv_plus: {
                int counts = Integer.valueOf(tvDcount.getText().toString());
                // Plus stops at the stock count: with stock 3 and count 2, one tap gives 3,
                // disables plus since 3 >= 3, and enables minus.
                if (counts < stock.getStock()) {
                    tvDcount.setText("" + (++counts));
                    ivJian.setImageResource(counts <= 1 ? R.mipmap.icon_minus_disable : R.mipmap.icon_minus_enable);
                    ivPlus.setImageResource(counts >= stock.getStock() ? R.mipmap.icon_plus_disable : R.mipmap.icon_plus_enable);
                }
                break;
            }
            case R.id.tv_add: {

                // Sends one Good with the chosen quantity and shows the overlay, which
                // onCartRefreshed hides when the presenter reports back.
                List<Good> goods = new ArrayList<>();
                goods.add(new Good(1, stock.getId(), Integer.valueOf(tvDcount.getText().toString())));
                loading.setVisibility(View.VISIBLE);
                cartPresenter.addToCart(goods);


                break;
            }
            case R.id.tv_buy: {

                // A price of exactly zero opens an enquiry prefilled with brand and OE number
                // instead of a purchase.
                if (stock.getPrice() == 0) {

                    EnquiryDraft draft = new EnquiryDraft();
                    draft.setBrandCode(stock.getBrandCode());
                    draft.setBrandName(stock.getBrandName());
                    List<SearchQuickData> parts = new ArrayList<>();
                    parts.add(new SearchQuickData(stock.getOeNo()));
                    draft.setParts(parts);
                    Intent intent = new Intent(this, PublishEnquiryActivity.class);
                    intent.putExtra("data", draft);
                    startActivity(intent);

                } else {

                    // Builds one company group holding a single checked, valid item with the
                    // chosen quantity and the listing's details, and passes it to the order screen
                    // under the key "datas".
                    List<ShopCompany> groups = new ArrayList<>();
                    ShopCompany group = new ShopCompany();
                    group.setCompanyId(stock.getCompanyId());
                    group.setCompanyName(stock.getCompanyName());
                    List<ShopGood> childs = new ArrayList<>();
                    group.setShoppingItems(childs);
                    ShopGood child = new ShopGood();
                    child.setValidate(true);
                    child.setBrandName(stock.getBrandName());
                    child.setBrandCode(stock.getBrandCode());
                    child.setCarModel(stock.getCarModel());
                    child.setProvince(stock.getProvince());
                    child.setCity(stock.getCity());
                    child.setSn(stock.getSn());
                    child.setName(stock.getDisplayName());
                    child.setStock(stock.getStock());
                    child.setStockDisplay(stock.getStockDisplay());
                    child.setHasStock(stock.isHasStock());
                    child.setQuality(stock.getStockCategoryName());
                    child.setMemo(stock.getMemo());
                    child.setPrice(stock.getPrice());
                    child.setInstanceId(stock.getId());
                    child.setOrigin(stock.getOrigin());
                    child.setPartFrom(1);
                    child.setQuantity(Integer.valueOf(tvDcount.getText().toString()));
                    child.setChecked(true);
                    // Image paths are joined with commas and no trailing comma, so images a and b
                    // give a,b. With no images the image path is left unset.
                    if (null != stock.getImages() && stock.getImages().size() > 0) {
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < stock.getImages().size(); i++) {
                            sb.append(stock.getImages().get(i).getImage());
                            if (i < stock.getImages().size() - 1) {
                                sb.append(",");
                            }
                        }
                        child.setImagePath(sb.toString());
                    }
                    childs.add(child);

                    groups.add(group);

                    Intent intent = new Intent(ShopGoodDetailActivity.this, OrderConfirmActivity.class);
                    // The cast selects the Serializable overload of putExtra, since List itself is
                    // not Serializable.
                    intent.putExtra("datas", (Serializable) groups);
                    startActivity(intent);
                }


                break;
            }
            case R.id.tv_contact: {

                // Opens the contact dialog for this listing's seller company.
                new StoreContactDialog(this, stock.getCompanyId(), stock.getCompanyName()).show();


                break;
            }
            default:
                break;
        }
    }
}
