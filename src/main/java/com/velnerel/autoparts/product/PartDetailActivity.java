/*
 * Shows one part's detail with its stock list, and lets the user add the part to a collection or
 * start an enquiry from it. Intent extras go to PartDetailPresenter.loadDetail. onDetailLoaded
 * then asks HistoryPresenter for stocks by the detail's brand and part codes, and onStocksLoaded
 * builds the adapter from the loaded detail plus those stocks. CarPartCollectionPresenter adds
 * collections and reports the cart count, which the toolbar order icon shows as a badge. All three
 * presenters get this activity as their view in onCreate and lose it in onDestroy.
 */
package com.velnerel.autoparts.product;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.BrandPart;
import com.velnerel.autoparts.api.entity.Contact;
import com.velnerel.autoparts.api.entity.FitModle;
import com.velnerel.autoparts.api.entity.PartDetail;
import com.velnerel.autoparts.api.entity.SearchQuickData;
import com.velnerel.autoparts.api.entity.Stock;
import com.velnerel.autoparts.api.request.AddPartCollectionRequest;
import com.velnerel.autoparts.enquiry.PublishEnquiryActivity;
import com.velnerel.autoparts.enquiry.model.EnquiryDraft;
import com.velnerel.autoparts.order.OrderActivity;
import com.velnerel.autoparts.product.presenter.CarPartCollectionPresenter;
import com.velnerel.autoparts.product.presenter.HistoryPresenter;
import com.velnerel.autoparts.product.presenter.PartDetailPresenter;
import com.velnerel.autoparts.product.adapter.PartDetailAdapter;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.util.BezierPointEvaluator;
import com.velnerel.xhero.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PartDetailActivity extends BaseActivity implements
        HistoryPresenter.HistoryView,
        CarPartCollectionPresenter.CarPartCollectionView,
        PartDetailPresenter.PartDetailView {

    /**
     * Loads the detail, and its getDetail later feeds the adapter.
     */
    PartDetailPresenter detailPresenter;

    /**
     * A HistoryPresenter, used here only to load stocks once the detail has arrived.
     */
    HistoryPresenter stockPresenter;

    CarPartCollectionPresenter collectionPresenter;

    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.loadview)
    FullScreenLoadView loadview;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    PartDetailAdapter stockAdapter;
    /**
     * Last count shown on the order badge. flyToCart raises it by one when its animation ends.
     */
    int cartCount;
    /**
     * Optional VIN from the intent. When empty, the collection name is just the brand name.
     */
    String vin;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_detail);
        ButterKnife.bind(this);
        vin = getIntent().getStringExtra("vin");
        String brandCode = getIntent().getStringExtra("brandCode");
        String partId = getIntent().getStringExtra("partId");
        String selectorId = getIntent().getStringExtra("selectorId");
        String mainGroupId = getIntent().getStringExtra("mainGroupId");
        String subGroupId = getIntent().getStringExtra("subGroupId");
        String partCode = getIntent().getStringExtra("partCode");
        String marketCode = getIntent().getStringExtra("marketCode");
        // The presenters must exist with their views set before loadDetail runs, since results
        // come back through this activity's callbacks.
        initPresenters();
        initToolbar();
        detailPresenter.loadDetail(brandCode, partId, selectorId, mainGroupId, subGroupId, partCode, marketCode);
    }

    private void initPresenters() {
        detailPresenter = new PartDetailPresenter();
        detailPresenter.setView(this);
        stockPresenter = new HistoryPresenter();
        stockPresenter.setView(this);
        collectionPresenter = new CarPartCollectionPresenter();
        collectionPresenter.setView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detailPresenter.setView(null);
        stockPresenter.setView(null);
        collectionPresenter.setView(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asked on every resume, so the badge catches up after the user returns from another
        // screen such as the order list.
        collectionPresenter.refreshCartCount();
    }

    // Moves an icon along a curve from the clicked view to the toolbar order icon.
    private void flyToCart(final View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int[] carLocation = new int[2];
        xtb.getRinghtIcon().getLocationInWindow(carLocation);
        int[] rvLocation = new int[2];
        rv.getLocationInWindow(rvLocation);
        int[] rootLocation = new int[2];
        llRoot.getLocationInWindow(rootLocation);

        PointF startPoint = new PointF();
        PointF endPoint = new PointF();
        PointF controlPoint = new PointF();
        startPoint.x = location[0] - rootLocation[0];
        startPoint.y = location[1] - rootLocation[1];
        // The end point sits 10dp right of and 8dp below the order icon's top-left corner, both
        // measured in window coordinates relative to llRoot.
        endPoint.x = carLocation[0] - rootLocation[0] + DensityUtil.dip2px(this, 10.0F);
        endPoint.y = carLocation[1] - rootLocation[1] + DensityUtil.dip2px(this, 8.0F);
        // The control point takes the end's x and the start's y, and BezierPointEvaluator uses it to
        // produce each frame's point between start and end.
        controlPoint.x = endPoint.x;
        controlPoint.y = startPoint.y;

        final ImageView animView = new ImageView(this);
        llRoot.addView(animView);
        animView.setImageResource(R.mipmap.icon_add_red);
        animView.setVisibility(View.VISIBLE);
        // Sizing happens after addView, on the layout params that llRoot gave the icon, making it
        // 22dp square.
        animView.getLayoutParams().width = DensityUtil.dip2px(this, 22.0F);
        animView.getLayoutParams().height = DensityUtil.dip2px(this, 22.0F);
        animView.setX(startPoint.x);
        animView.setY(startPoint.y);

        ValueAnimator anim = ValueAnimator.ofObject(new BezierPointEvaluator(controlPoint), startPoint, endPoint);
        // The flight lasts 500 ms, and each frame moves the icon to the evaluated point.
        anim.setDuration(500);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                PointF point = (PointF) valueAnimator.getAnimatedValue();
                animView.setX(point.x);
                animView.setY(point.y);
            }
        });
        anim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The temporary icon is removed and the badge goes up by one locally. A later
                // onCartCountChanged from the presenter overwrites this value.
                llRoot.removeView(animView);
                onCartCountChanged(cartCount + 1);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        anim.start();
    }

    private void initToolbar() {
        xtb.setTitle("配件详情");
        // The badge starts at 0 until refreshCartCount reports a count.
        xtb.setRightIconAndCount(R.mipmap.icon_top_order, 0);
        xtb.setRightClickListener(new XToolbar.RightClickListener() {
            @Override
            public void onClick() {
                navigateTo(OrderActivity.class);
            }
        });
        xtb.setRight2Icon(R.mipmap.icon_top_home);
        xtb.setRight2ClickListener(new XToolbar.RightClickListener() {
            @Override
            public void onClick() {
                navigateTo(MainActivity.class);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onCartCountChanged(int cartCount) {
        this.cartCount = cartCount;
        xtb.setRightIconAndCount(R.mipmap.icon_top_order, cartCount);
    }

    /**
     * Contacts, finished requests, fit models and failures need no action on this screen, so these
     * callbacks are empty.
     */
    @Override
    public void onContactsLoaded(List<Contact> contacts, List<BrandPart> brandParts, boolean hasCollection, String text) {

    }

    @Override
    public void onRequestFinished() {

    }

    @Override
    public void onDetailLoaded(PartDetail detail) {
        // A null detail only hides the loader and leaves the list without an adapter. A real
        // detail chains into the stock request.
        if (detail != null) {
            stockPresenter.loadStocks(detail.getBrandCode(), detail.getPartCode());
        } else {
            loadview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStocksLoaded(List<Stock> stocks) {
        // The loader is hidden and a new adapter is built each time stocks arrive.
        loadview.setVisibility(View.GONE);
        stockAdapter = new PartDetailAdapter(this, detailPresenter.getDetail(), stocks, new PartDetailAdapter.OnPartActionListener() {

            @Override
            public void onAddClick(View view, PartDetail detail) {
                // The name is the brand name alone, or the brand name, a dash and the VIN. For
                // example, brand B with VIN V1 gives B-V1.
                String collectionName = StringUtil.isEmpty(vin) ? detail.getBrandName() : detail.getBrandName() + "-" + vin;
                AddPartCollectionRequest request = new AddPartCollectionRequest(detail.getBrandCode(), detail.getMarketCode(), detail.getMarketName(),
                        collectionName, detail.getPartCode(), detail.getPartName());
                collectionPresenter.addCollection(request);
                // The animation starts as soon as the request is sent, without waiting for its
                // result, so the local +1 happens either way.
                flyToCart(view);
            }

            @Override
            public void onEnquiryClick(PartDetail detail) {
                EnquiryDraft draft = new EnquiryDraft();
                draft.setVin(vin);
                draft.setBrandCode(detail.getBrandCode());
                draft.setBrandName(detail.getBrandName());
                List<SearchQuickData> datas = new ArrayList<>();
                // The draft carries exactly one part, built from this detail's part and market
                // fields.
                datas.add(new SearchQuickData(detail.getPartCode(), detail.getPartName(),
                        detail.getMarketCode(), detail.getMarketName(), 1));
                draft.setParts(datas);
                Intent intent = new Intent(PartDetailActivity.this, PublishEnquiryActivity.class);
                // The whole draft travels as the data extra, so EnquiryDraft must be a type that
                // Intent extras accept.
                intent.putExtra("data", draft);
                startActivity(intent);
            }
        });
        rv.setAdapter(stockAdapter);
    }

    @Override
    public void onFitModelsLoaded(List<FitModle> modles, boolean pagingable) {

    }

    @Override
    public void onRequestFailed() {

    }

    @Override
    public void onLoadMoreFailed(boolean pagingable) {

    }
}
