/*
 * Shows one special-offer part and lets the user buy it. onCreate reads an int "id" extra, builds
 * a cart presenter and a goods model, and asks the model to load that id; the model's listener
 * stores the result in the detail field and fills the views through showDetail. Every click
 * handler reads that stored detail and the quantity shown in tvDcount. Minus and plus change the
 * quantity, add sends one Good to the cart presenter behind a full-screen loader, and buy builds a
 * one-company order list for OrderConfirmActivity. The cart is refreshed on every resume and
 * whenever the count listener reports needRefresh, which keeps the toolbar badge current.
 */
package com.velnerel.autoparts.trade;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.Good;
import com.velnerel.autoparts.api.entity.Map;
import com.velnerel.autoparts.api.entity.SPGoodDetail;
import com.velnerel.autoparts.api.entity.ShopCompany;
import com.velnerel.autoparts.api.entity.ShopGood;
import com.velnerel.autoparts.presenter.CartPresenter;
import com.velnerel.autoparts.model.SpGoodsModel;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.pic.preview.PreviewViewPager;
import com.velnerel.autoparts.product.dialog.StoreContactDialog;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.ImagePagerAdapter;
import com.velnerel.autoparts.widget.KeyValueView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SpGoodDetailActivity extends BaseActivity {

    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.vp_images)
    PreviewViewPager vpImages;
    @BindView(R.id.tv_dot)
    TextView tvDot;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_oldPrice)
    TextView tvOldPrice;
    @BindView(R.id.tv_sellCount)
    TextView tvSellCount;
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
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.loading)
    FullScreenLoadView loading;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.ll_property)
    LinearLayout llProperty;
    @BindView(R.id.tv_label0)
    TextView tvLabel0;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.ll_label)
    LinearLayout llLabel;
    @BindView(R.id.tv_limtCount)
    TextView tvLimtCount;
    @BindView(R.id.tv_price_name)
    TextView tvPriceName;

    /**
     * Only created by initModels, so this and shopCarModel stay null when the activity finishes
     * early for a missing id.
     */
    SpGoodsModel goodsModel;
    CartPresenter shopCarModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_spgood_detail);
        ButterKnife.bind(this);
        xtb.setTitle("商品详情");

        xtb.setTitle("商品详情");
        xtb.setRightIcon(R.mipmap.icon_businesscar);
        // The toolbar's right icon opens the cart screen; its badge is driven by the cart
        // presenter's badge listener below.
        xtb.setRightClickListener(() -> openActivity(ShopCarActivity.class));

        // A missing extra also yields 0, so a screen opened without an id closes at once, before
        // any model exists or any request is made.
        int id = getIntent().getIntExtra("id", 0);
        if (id == 0) {
            finish();
            return;
        }
        // Must run before loadDetail, because the loaded detail only reaches the screen through
        // the listener attached in initModels.
        initModels();

        goodsModel.loadDetail(id);

    }

    private void initModels() {
        shopCarModel = new CartPresenter();
        // Only a call with isShow true changes the badge; a false call leaves whatever badge was
        // shown before.
        shopCarModel.setCartBadgeListener((isShow, count) -> {
            if(isShow){
                xtb.setRightIconAndCount(R.mipmap.icon_businesscar, count);
            }
        });
        // Fires after an add-to-cart request and hides the loader shown in onViewClicked; the cart
        // is reloaded only when needRefresh is true, which in turn updates the badge.
        shopCarModel.setCartCountListener(needRefresh -> {
            loading.setVisibility(View.GONE);
            if (needRefresh) {
                shopCarModel.loadCartCount();
            }
        });
        goodsModel = new SpGoodsModel();
        goodsModel.setListener(new SpGoodsModel.SpGoodsListener() {
            @Override
            public void onDetailLoaded(SPGoodDetail detail) {
                super.onDetailLoaded(detail);
                // The field is set before showDetail because every click handler reads it; a null
                // result keeps the container hidden, and onViewClicked then ignores all clicks.
                SpGoodDetailActivity.this.detail = detail;
                loading.setVisibility(View.GONE);
                if (SpGoodDetailActivity.this.detail != null) {
                    showDetail(SpGoodDetailActivity.this.detail);
                    llContainer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Null until a load returns a detail; onViewClicked relies on this as its loaded check.
     */
    SPGoodDetail detail;

    /**
     * Fills every view from one detail and appends its property rows to llProperty.
     */
    private void showDetail(SPGoodDetail detail) {
        // With no images the list gets a single "-" entry, so the pager always has one page and
        // the counter reads "1/1" while hidden.
        final List<String> images = new ArrayList<>();
        if (detail.getImages() != null && detail.getImages().size() > 0) images.addAll(detail.getImages());
        else images.add("-");

        // The counter is visible only for two or more images; with 3 images it starts at "1/3".
        tvDot.setText("1/" + images.size());
        tvDot.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
        vpImages.setAdapter(new ImagePagerAdapter(this, images));
        vpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page positions are zero-based, so selecting the second of 3 pages (i = 1) shows
                // "2/3".
                tvDot.setText(i + 1 + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // The stock category name is always bracketed after the name; the brand gets its own
        // bracket only when non-empty.
        tvName.setText(detail.getName() + "【" + detail.getStockCategory().getName() + "】" + (StringUtil.isEmpty(detail.getBrand()) ? "" : "【" + detail.getBrand() + "】"));

        // 商品描述
        tvDes.setText(detail.getMemo());
        tvDes.setVisibility(StringUtil.isEmpty(detail.getMemo()) ? View.GONE : View.VISIBLE);

        tvPrice.setText("￥" + PriceFormatter.format(detail.getSpecialsPrice()));
        // Draws the original price struck through, next to the special price above it.
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The price label switches between a tax-included and a pre-tax wording according to
        // isTaxed.
        tvPriceName.setText(detail.isTaxed() ? "含税价：" : "税前价：");

        tvOldPrice.setText("（原价：" + PriceFormatter.format(detail.getPrice()) + "）");
        tvSellCount.setText("销量：" + detail.getSoldQty());
        tvStockcount.setText("库存：" + detail.getStock());

        // The limit number is wrapped in a font tag so Html.fromHtml colours only the number.
        tvLimtCount.setText(
                Html.fromHtml("限购：<font color='#ce3c38'>" + detail.getBuyLimit() +
                        "</font>"));
        // A buy limit of 0 or less hides the line entirely.
        tvLimtCount.setVisibility(detail.getBuyLimit() > 0 ? View.VISIBLE : View.GONE);

        tvAddr.setText(detail.getProvince() + detail.getCity());
        tvSeller.setText(detail.getCompanyInfo().getCompanyName());
        ivJian.setImageResource(R.mipmap.icon_minus_disable);
        // The minus icon always starts disabled; plus starts disabled when getSellerCount is 1 or
        // less, the same bound the plus handler checks.
        ivPlus.setImageResource(detail.getSellerCount() <= 1 ? R.mipmap.icon_plus_disable : R.mipmap.icon_plus_enable);

        // Each of the three labels is switched on independently; llLabel becomes visible as soon
        // as any one applies and otherwise keeps its layout visibility.
        if (detail.isAssurance()) {
            llLabel.setVisibility(View.VISIBLE);
            tvLabel0.setVisibility(View.VISIBLE);
            tvLabel0.setText("质保" + detail.getAssurance() + detail.getAssuranceUnit());
        }
        if (detail.isFakeCompensate()) {
            llLabel.setVisibility(View.VISIBLE);
            tvLabel1.setVisibility(View.VISIBLE);
            tvLabel1.setText("假一赔" + PriceFormatter.format(detail.getFakeCompensateValue()));
        }
        if (detail.isSupport()) {
            llLabel.setVisibility(View.VISIBLE);
            tvLabel2.setVisibility(View.VISIBLE);
            tvLabel2.setText("技术支持");
        }
        //添加属性列表
        Map code = new Map("零件编号", detail.getOemNo());
        // Four fixed rows (part number, OE numbers, quality, brand) always come first, followed by
        // the detail's own properties in list order.
        llProperty.addView(new KeyValueView(this, code));
        Map code1 = new Map("原厂OE号", detail.getOeNosStr());
        llProperty.addView(new KeyValueView(this, code1));
        Map quaty = new Map("品质", detail.getStockCategory().getName());
        llProperty.addView(new KeyValueView(this, quaty));
        Map branse = new Map("品牌", detail.getBrand());
        llProperty.addView(new KeyValueView(this, branse));
        // A null property list adds no extra rows.
        if (detail.getProperties() != null) {
            for (Map option : detail.getProperties()) {
                llProperty.addView(new KeyValueView(this, option));
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Detaches this screen from the goods model and releases the cart presenter, but only for
        // models that were created.
        super.onDestroy();
        // The models only exist once a valid id was passed in onCreate
        if (goodsModel != null) {
            goodsModel.setListener(null);
        }
        if (shopCarModel != null) {
            shopCarModel.detach();
        }
    }

    /**
     * Refreshes the cart on every return to this screen, such as coming back from the cart page,
     * so the badge shows the current count.
     */
    @Override
    public void onResume() {
        super.onResume();
        shopCarModel.loadCartCount();
    }

    @OnClick({R.id.iv_jian, R.id.iv_plus, R.id.tv_contact, R.id.tv_add, R.id.tv_buy})
    public void onViewClicked(View view) {
        // All buttons do nothing until a detail has loaded.
        if (detail == null) return;
        int count;
        switch (view.getId()) {
            case R.id.iv_jian:
                // The quantity is read back from tvDcount each time rather than kept in a field,
                // so the text must always hold a plain integer.
                count = Integer.valueOf(tvDcount.getText().toString());
                // The quantity never drops below 1; from 2 it goes to 1 and the minus icon turns
                // disabled.
                if (count > 1) {
                    count--;
                    tvDcount.setText(count + "");

                    ivJian.setImageResource(count <= 1 ? R.mipmap.icon_minus_disable : R.mipmap.icon_minus_enable);
                    ivPlus.setImageResource(count >= detail.getSellerCount() ? R.mipmap.icon_plus_disable : R.mipmap.icon_plus_enable);
                }
                break;
            case R.id.iv_plus:
                count = Integer.valueOf(tvDcount.getText().toString());
                // Plus is bounded by getSellerCount; with a bound of 3, a count of 2 becomes 3 and
                // the plus icon turns disabled.
                if (count < detail.getSellerCount()) {
                    count++;
                    tvDcount.setText(count + "");

                    ivJian.setImageResource(count <= 1 ? R.mipmap.icon_minus_disable : R.mipmap.icon_minus_enable);
                    ivPlus.setImageResource(count >= detail.getSellerCount() ? R.mipmap.icon_plus_disable : R.mipmap.icon_plus_enable);
                }
                break;
            case R.id.tv_contact:
                // The contact dialog is given the seller company's id and name from the loaded
                // detail.
                StoreContactDialog dia = new StoreContactDialog(this, detail.getCompanyInfo().getCompanyId(), detail.getCompanyInfo().getCompanyName());
                dia.show();
                break;
            case R.id.tv_add:
                List<Good> shoppingGoods = new ArrayList<>();
                // Adds the shown quantity of this item to the cart, using the same part source 4
                // that the buy path sets with setPartFrom(4).
                shoppingGoods.add(new Good(4, detail.getId(), Integer.valueOf(tvDcount.getText().toString())));
                // The loader stays up until the cart presenter's count listener hides it.
                loading.setVisibility(View.VISIBLE);
                shopCarModel.addToCart(shoppingGoods);
                break;
            case R.id.tv_buy:
                // Buying skips the cart: a single ShopCompany holding a single ShopGood is handed
                // straight to the order confirmation screen.
                List<ShopCompany> shoppingCompanyGoods = new ArrayList<>();
                ShopCompany company = new ShopCompany();
                company.setCompanyId(detail.getCompanyInfo().getCompanyId());
                company.setCompanyName(detail.getCompanyInfo().getCompanyName());

                List<ShopGood> shoppingItems = new ArrayList<>();
                company.setShoppingItems(shoppingItems);
                shoppingCompanyGoods.add(company);

                ShopGood shoppingGood = new ShopGood();
                // The item is marked valid and checked and copies the price, stock, limit and tax
                // fields from the detail, with the quantity taken from tvDcount.
                shoppingGood.setValidate(true);
                shoppingGood.setBrandName(detail.getBrand());
                shoppingGood.setProvince(detail.getProvince());
                shoppingGood.setCity(detail.getCity());
                shoppingGood.setSn(detail.getOemNo());
                shoppingGood.setName(detail.getName());
                shoppingGood.setStock(detail.getStock());
                shoppingGood.setBuyLimit(detail.getBuyLimit());
                shoppingGood.setQuality(detail.getStockCategory().getName());
                shoppingGood.setMemo(detail.getMemo());
                shoppingGood.setPrice(detail.getPrice());
                shoppingGood.setSpecialsPrice(detail.getSpecialsPrice());
                shoppingGood.setInstanceId(detail.getId());
                shoppingGood.setPartFrom(4);
                shoppingGood.setTaxed(detail.isTaxed());
                shoppingGood.setQuantity(Integer.valueOf(tvDcount.getText().toString()));
                shoppingGood.setChecked(true);

                // Images are joined with commas, so ["a","b","c"] becomes "a,b,c"; with no images
                // no image path is set.
                if (detail.getImages() != null && detail.getImages().size() > 0) {
                    StringBuffer imgs = new StringBuffer();
                    for (int i = 0; i < detail.getImages().size(); i++) {
                        imgs.append(detail.getImages().get(i));
                        if (i < detail.getImages().size() - 1) {
                            imgs.append(",");
                        }
                    }
                    shoppingGood.setImagePath(imgs.toString());
                }

                shoppingItems.add(shoppingGood);
                Intent i = new Intent(this, OrderConfirmActivity.class);
                // The company list goes into the "datas" extra as a Serializable, which the
                // ArrayList used here is.
                i.putExtra("datas", (Serializable) shoppingCompanyGoods);
                startActivity(i);
                break;
        }
    }
}
