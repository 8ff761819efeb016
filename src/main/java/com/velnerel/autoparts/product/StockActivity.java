/*
 * Lists the stocks passed in through the intent, and shows the cart count as a badge on a toolbar
 * icon that opens ShopCarActivity. The CartPresenter is created with the activity. In onCreate it
 * gets this activity as both count and badge listener, then is asked for the count once the list
 * is set up. updateCartBadge applies a count only on success, and onCartRefreshed fetches the count
 * again after a successful refresh.
 */
package com.velnerel.autoparts.product;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Stock;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.presenter.CartPresenter;
import com.velnerel.autoparts.product.adapter.StockAdapter;
import com.velnerel.autoparts.trade.ShopCarActivity;
import com.velnerel.autoparts.widget.LoadView;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;

import java.util.List;

public class StockActivity extends BaseActivity implements
        CartPresenter.CartCountListener,
        CartPresenter.CartBadgeListener {

    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.xrv)
    XRecycleView xrv;
    @BindView(R.id.loadview)
    LoadView loadview;
    /**
     * Created in the constructor, so it already exists when onCreate registers this activity's
     * listeners.
     */
    public CartPresenter stockPresenter;

    public StockActivity() {
        stockPresenter = new CartPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stocks);
        ButterKnife.bind(this);
        // The casts choose the listener interface for each setter.
        stockPresenter.setCartCountListener(this);
        stockPresenter.setCartBadgeListener(this);
        xtb.setTitle("库存");
        xtb.setRightIconAndCount(R.mipmap.icon_businesscar, 0);
        xtb.setRightClickListener(new XToolbar.RightClickListener() {
            @Override
            public void onClick() {
                navigateTo(ShopCarActivity.class);
            }
        });
        xrv.setLayoutManager(new LinearLayoutManager(this));
        // The cast is unchecked, so the extra must hold a list of Stock. When the extra is absent,
        // getSerializableExtra returns null and the adapter receives null.
        List<Stock> stocks = (List<Stock>) getIntent().getSerializableExtra("stocks");
        xrv.setAdapter(new StockAdapter(this, stocks));
        stockPresenter.loadCartCount();
    }

    @Override
    public void updateCartBadge(boolean success, int count) {
        // A failed fetch leaves the previous badge count in place.
        if (success) xtb.setRightIconAndCount(R.mipmap.icon_businesscar, count);
    }

    @Override
    public void onCartRefreshed(boolean result) {
        if (result) stockPresenter.loadCartCount();
    }
}
