/*
 * Shows part price results for the search passed in through the launching Intent: a brand list,
 * keywords and part codes. onCreate settles which brand to search with, either directly or through
 * a brand picker dialog, and asks PartSearchPresenter for parts. onPartsLoaded then fills the
 * list or reports the failure. When a list item's add action fires, CollectionPresenter adds the
 * part while an icon flies to the toolbar's order icon and the badge count goes up. The count is
 * reloaded on every resume, and both presenters' callbacks are cleared on destroy.
 */
package com.velnerel.autoparts.product;

import android.animation.Animator;
import android.animation.ValueAnimator;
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

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.api.entity.Hit;
import com.velnerel.autoparts.api.entity.Part;
import com.velnerel.autoparts.api.request.AddPartCollectionRequest;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.order.OrderActivity;
import com.velnerel.autoparts.product.adapter.PriceSearchResultListAdapter;
import com.velnerel.autoparts.product.dialog.PartSearchResultDialog;
import com.velnerel.autoparts.product.dialog.PriceSearchTipDialog;
import com.velnerel.autoparts.product.listener.AddPartCollectionListener;
import com.velnerel.autoparts.product.presenter.CollectionPresenter;
import com.velnerel.autoparts.product.presenter.PartSearchPresenter;
import com.velnerel.autoparts.widget.LoadingDialog;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.BezierPointEvaluator;
import com.velnerel.xhero.util.DisplayUtils;
import com.velnerel.xhero.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 价格查询结果
 *
 */
public class PriceSearchResultActivity extends BaseActivity implements CollectionPresenter.CollectionCallback, PartSearchPresenter.PartSearchListener {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.fl_root)
    LinearLayout llRoot;

    private PriceSearchResultListAdapter adapter;

    @BindView(R.id.xtb)
    XToolbar xtb;

    private LoadingDialog loadingDialog;
    /**
     * The last count shown on the toolbar badge. When the fly animation ends, the badge shows this
     * value plus one.
     */
    private int currentStep;
    private List<Brand> brands;
    private String keywords;
    private String partCodes;
    private CollectionPresenter presenter;
    private PartSearchPresenter brandPresenter;
    private PartSearchResultDialog brandDialog;


    /**
     * Animates a 22dp add icon from the pressed view to the toolbar's right icon along a curve,
     * then raises the badge count.
     */
    private void flyToToolbar(View view) {
        int[] viewSize = new int[2];
        int[] shopLocationOnScreen = new int[2];
        int[] recylerLocationOnScreen = new int[2];

        // viewSize receives the pressed view's position in the window, not a size. That position
        // becomes the start point.
        view.getLocationInWindow(viewSize);
        xtb.getRinghtIcon().getLocationInWindow(shopLocationOnScreen);
        rv.getLocationInWindow(recylerLocationOnScreen);
        int[] rootLocation = new int[2];
        llRoot.getLocationInWindow(rootLocation);

        // 动画起始点坐标
        PointF startP = new PointF();
        // 动画终点坐标
        PointF endP = new PointF();
        // 控制坐标
        PointF controlP = new PointF();

        // 小球的起始坐标
        startP.x = viewSize[0] - rootLocation[0];
        startP.y = viewSize[1] - rootLocation[1];

        // 小球的结束坐标
        endP.x = shopLocationOnScreen[0] - rootLocation[0] + DisplayUtils.dpToPx(this, 10);
        // The end point is offset right and down from the top-left corner of the right icon. For
        // example, if dpToPx gives 30 for 10dp and 24 for 8dp, an icon at (1000, 60) gives an end
        // point of (1030, 84).
        endP.y = shopLocationOnScreen[1] - rootLocation[1] + DisplayUtils.dpToPx(this, 8);

        // The control point sits level with the start and in line with the end, at (endP.x,
        // startP.y). It is handed to BezierPointEvaluator as the curve's control point.
        controlP.x = endP.x;
        controlP.y = startP.y;

        // 动画起始点，采用布局容器绝对定位
        final ImageView flyIcon = new ImageView(this);
        // The icon is added to llRoot before its layout params are edited, because a new view's
        // getLayoutParams is null until it has a parent.
        llRoot.addView(flyIcon);

        flyIcon.setImageResource(R.mipmap.icon_add_red);
        flyIcon.setVisibility(View.VISIBLE);
        flyIcon.getLayoutParams().width = DisplayUtils.dpToPx(this, 22);
        flyIcon.getLayoutParams().height = DisplayUtils.dpToPx(this, 22);
        flyIcon.setX(startP.x);
        flyIcon.setY(startP.y);


        ValueAnimator v = ValueAnimator.ofObject(new BezierPointEvaluator(controlP), startP, endP);
        v.setDuration(500L);
        v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取当前点坐标
                PointF pointF = (PointF) animation.getAnimatedValue();

                // 则设置动画效果
                flyIcon.setX(pointF.x);
                flyIcon.setY(pointF.y);
            }
        });
        v.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The temporary icon is removed, and the badge shows one more than the last known
                // count. The count is not read back from the presenter here.
                llRoot.removeView(flyIcon);
                onCollectionCountChanged(currentStep + 1);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        v.start();
    }


    /**
     * One-time setup called from onCreate. It creates the loading dialog, the list adapter with
     * its add-to-collection handler, and the toolbar title and right icon. It must run before the
     * brand handling in onCreate, which shows loadingDialog.
     */
    private void needsTitleBarOffset() {
        loadingDialog = new LoadingDialog(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PriceSearchResultListAdapter(this, null, new AddPartCollectionListener() {
            @Override
            public void onAddToCollection(View view, AddPartCollectionRequest request) {
                // The animation starts at once, alongside the add request, and does not wait for
                // the request's result.
                flyToToolbar(view);
                presenter.addPartCollection(request);
            }
        });
        rv.setAdapter(adapter);
        xtb.setTitle("配件列表");
        xtb.setRightIconAndCount(R.mipmap.icon_top_order, 0);
        xtb.setRightClickListener(new XToolbar.RightClickListener() {
            @Override
            public void onClick() {
                navigateTo(OrderActivity.class);
            }
        });
    }

    @Override
    public void onCollectionCountChanged(int count) {
        this.currentStep = count;
        xtb.setRightCount(count);
    }


    @Override
    public void onBrandsLoaded(boolean success, List<Brand> brands, String message) {

    }

    @Override
    public void onPartsLoaded(boolean success, List<Part> parts, List<Hit> pages, String message) {
        loadingDialog.dismiss();

        if (success) {
            if (parts.size() == 0) {
                ToastUtils.show("未查询到相关配件");
            }
            adapter.setData(parts, pages);
        } else {

            // A failure message equal to "限制" opens a tip dialog, and the activity finishes
            // whatever the user chooses. Any other failure message is shown as a toast.
            if ("限制".equals(message)) {
                PriceSearchTipDialog tipDialog = new PriceSearchTipDialog(this);
                tipDialog.setListener(new PriceSearchTipDialog.TipResultListener() {
                    @Override
                    public void onTipResult(boolean needsPurchase) {
                        finish();
                    }
                });
                tipDialog.show();
            } else {
                ToastUtils.show(message);
            }
        }

    }

    @Override
    public void onCollectionLoaded() {

    }

    @Override
    public void onCollectionPartAdded() {

    }

    @Override
    public void onPartCountUpdated() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_search_result);
        ButterKnife.bind(this);


        // The extra is cast to List<Brand> without a check. A missing extra gives null, which is
        // handled below.
        brands = (List<Brand>) getIntent().getSerializableExtra("brands");
        keywords = getIntent().getStringExtra("keywords");
        partCodes = getIntent().getStringExtra("codes");

        presenter = new CollectionPresenter();
        presenter.setCallback(this);

        brandPresenter = new PartSearchPresenter();
        brandPresenter.setListener(this);

        needsTitleBarOffset();

        // A missing or empty brand list becomes a single "全部品牌" entry, so the code below always
        // has at least one brand.
        if (brands == null || brands.size() == 0) {
            brands = new ArrayList<>();
            brands.add(new Brand("全部品牌"));
        }
        // With exactly one brand the search starts at once: "全部品牌" maps to an empty brand filter,
        // and any other brand maps to its brand code. For example, a single Brand with code B1
        // searches with B1. With several brands the user picks one in a dialog first.
        if (brands.size() == 1) {
            String brand = brands.get(0).getBrandName();
            if ("全部品牌".equals(brand)) {
                brand = "";
            } else {
                brand = brands.get(0).getBrandCode();
            }
            loadingDialog.show();
            brandPresenter.searchParts(brand, keywords, partCodes);
        } else {
            // The dialog's callback applies the same name-to-code mapping, and the search only
            // starts after the user picks a brand.
            brandDialog = new PartSearchResultDialog(this, brands, new PartSearchResultDialog.BrandSelectListener() {
                @Override
                public void onBrandSelected(Brand brand) {
                    String selectedBrand = brand.getBrandName();
                    if ("全部品牌".equals(selectedBrand)) {
                        selectedBrand = "";
                    } else {
                        selectedBrand = brand.getBrandCode();
                    }

                    loadingDialog.show();
                    brandPresenter.searchParts(selectedBrand, keywords, partCodes);
                }
            });
            brandDialog.show();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Callbacks are cleared so that results arriving after destruction no longer call into
        // this activity.
        presenter.setCallback(null);
        brandPresenter.setListener(null);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (brandDialog != null) {
            brandDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is requested on every resume, not only at creation, so it is asked for again
        // after returning from another screen such as OrderActivity.
        presenter.loadCollectionCount();
    }
}
