/*
 * Connects ShopGoodDetailActivity's annotated fields to the views under a given root view and
 * routes clicks on five of them to onViewClicked; unbind undoes all of it. The constructor must
 * run after the layout is set, because every lookup is required and throws if an id is missing or
 * has the wrong type. Clickable views are also kept in private fields, so unbind can still detach
 * their listeners after the activity's fields are cleared.
 */
package com.velnerel.autoparts.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.pic.preview.PreviewViewPager;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XToolbar;

/**
 * Holds the activity until unbind; a null target marks the bindings as cleared.
 */
public class ShopGoodDetailActivity_ViewBinding implements Unbinder {
    private ShopGoodDetailActivity target;

    /**
     * Click-bound views are kept here because unbind nulls the activity's fields before it removes
     * the listeners.
     */
    private View viewIvJian;
    private View viewIvPlus;
    private View viewTvContact;
    private View viewTvAdd;
    private View viewTvBuy;

    @UiThread
    public ShopGoodDetailActivity_ViewBinding(final ShopGoodDetailActivity target, View source) {
        this.target = target;

        View view;
        target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
        target.vpImages = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vpImages'", PreviewViewPager.class);
        target.tvDot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'tvDot'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tv4sprice = Utils.findRequiredViewAsType(source, R.id.tv_4sprice, "field 'tv4sprice'", TextView.class);
        target.tvStockcount = Utils.findRequiredViewAsType(source, R.id.tv_stockcount, "field 'tvStockcount'", TextView.class);
        // Each click target is found once, cast into its field and given a listener. The
        // description string names both the field and the method for the error raised if the
        // lookup fails.
        view = Utils.findRequiredView(source, R.id.iv_jian, "field 'ivJian' and method 'onViewClicked'");
        target.ivJian = Utils.castView(view, R.id.iv_jian, "field 'ivJian'", ImageView.class);
        viewIvJian = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap calls onViewClicked once. All five handlers forward to that one
        // method, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvDcount = Utils.findRequiredViewAsType(source, R.id.tv_dcount, "field 'tvDcount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'");
        target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
        viewIvPlus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
        target.tvSeller = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'tvSeller'", TextView.class);
        target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brandName, "field 'tvBrandName'", TextView.class);
        target.tvPinzhi = Utils.findRequiredViewAsType(source, R.id.tv_pinzhi, "field 'tvPinzhi'", TextView.class);
        target.tvStandName = Utils.findRequiredViewAsType(source, R.id.tv_standName, "field 'tvStandName'", TextView.class);
        target.tvOe = Utils.findRequiredViewAsType(source, R.id.tv_oe, "field 'tvOe'", TextView.class);
        target.tvPartName = Utils.findRequiredViewAsType(source, R.id.tv_partName, "field 'tvPartName'", TextView.class);
        target.tvOrige = Utils.findRequiredViewAsType(source, R.id.tv_orige, "field 'tvOrige'", TextView.class);
        target.tvFitmodel = Utils.findRequiredViewAsType(source, R.id.tv_fitmodel, "field 'tvFitmodel'", TextView.class);
        target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
        // tv_contact, tv_add and tv_buy follow the same pattern as the two stepper icons.
        view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
        target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
        viewTvContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        viewTvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        viewTvBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound last: the overlay the activity shows while an add-to-cart request runs.
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FullScreenLoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopGoodDetailActivity target = this.target;
        // A second unbind throws instead of passing silently, because target is cleared just
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.xtb = null;
        target.vpImages = null;
        target.tvDot = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tv4sprice = null;
        target.tvStockcount = null;
        target.ivJian = null;
        target.tvDcount = null;
        target.ivPlus = null;
        target.tvAddr = null;
        target.tvSeller = null;
        target.tvBrandName = null;
        target.tvPinzhi = null;
        target.tvStandName = null;
        target.tvOe = null;
        target.tvPartName = null;
        target.tvOrige = null;
        target.tvFitmodel = null;
        target.tvMemo = null;
        target.tvContact = null;
        target.tvAdd = null;
        target.tvBuy = null;
        target.loading = null;

        // Removing the listeners cuts the link from each view back to the activity, which the
        // anonymous listeners hold through target.
        viewIvJian.setOnClickListener(null);
        viewIvJian = null;
        viewIvPlus.setOnClickListener(null);
        viewIvPlus = null;
        viewTvContact.setOnClickListener(null);
        viewTvContact = null;
        viewTvAdd.setOnClickListener(null);
        viewTvAdd = null;
        viewTvBuy.setOnClickListener(null);
        viewTvBuy = null;
    }
}
