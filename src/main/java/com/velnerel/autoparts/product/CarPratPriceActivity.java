/*
 * Shows a part's manufacturer prices in a list and files a part into the user's collection when
 * its add button is pressed. The part and optional car arrive as intent extras; a PartDetail
 * posted on the EventBus later replaces the listed attributes. Each add sends a collection request
 * through CollectPartPresenter and flies a small icon toward the toolbar's order icon. The toolbar
 * badge holds the last count passed to setCartCount, and each finished flight shows that count
 * plus one.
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

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.api.entity.PartAttr;
import com.velnerel.autoparts.api.entity.PartDetail;
import com.velnerel.autoparts.api.request.AddPartCollectionRequest;
import com.velnerel.autoparts.order.OrderActivity;
import com.velnerel.autoparts.product.presenter.CollectPartPresenter;
import com.velnerel.autoparts.product.adapter.CarPartPriceAdapter;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.util.BezierPointEvaluator;
import com.velnerel.xhero.util.StringUtil;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CarPratPriceActivity extends BaseActivity implements CollectPartPresenter.CollectPartView {
    @BindView(R.id.xtb)
    XToolbar xtb;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    CarPartPriceAdapter adapter;
    CarInfo carInfo;
    PartDetail partDetail;
    private CollectPartPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carpart_price);
        ButterKnife.bind(this);
        // Registration here is matched by the unregister in onDestroy, so onEvent only receives
        // posts while the activity exists.
        EventBus.getDefault().register(this);
        xtb.setTitle("厂商价");
        xtb.setRightIconAndCount(R.mipmap.icon_top_order, 0);
        xtb.setRightClickListener(new XToolbar.OnRightClickListener() {
            @Override
            public void onRightClick() {
                navigateTo(OrderActivity.class);
            }
        });
        xtb.setRight2Icon(R.mipmap.icon_top_home);
        xtb.setRight2ClickListener(new XToolbar.OnRightClickListener() {
            @Override
            public void onRightClick() {
                navigateTo(MainActivity.class);
            }
        });

        presenter = new CollectPartPresenter();
        presenter.setView(this);

        carInfo = (CarInfo) getIntent().getSerializableExtra("carInfo");
        partDetail = (PartDetail) getIntent().getSerializableExtra("partDetail");

        // Without a partDetail extra, no layout manager or adapter is set and the list stays
        // empty.
        if (partDetail != null) {
            rv.setLayoutManager(new LinearLayoutManager(this));
            adapter = new CarPartPriceAdapter(this, partDetail.getPartAttributes(), new CarPartPriceAdapter.OnPriceAddClickListener() {
                @Override
                public void onAddClick(View v, PartAttr item) {
                    String carName;
                    // The collection name is built from the car when one was passed, for example
                    // brand "B", VIN "V", name "N" gives "B-V-N", and an empty VIN gives "B-N";
                    // without a car the part attribute's own brand name is used.
                    if (carInfo == null)
                        carName = item.getBrandName();
                    else
                        carName = carInfo.getBrandName() + "-" + (StringUtil.isEmpty(carInfo.getVin()) ? "" : (carInfo.getVin() + "-")) + carInfo.getName();
                    // The part name is read from the current partDetail field, which onEvent may
                    // have replaced since the adapter was created.
                    AddPartCollectionRequest requeset = new AddPartCollectionRequest(item.getBrandCode(), item.getMarketCode(), item.getMarketName(),
                            carName, item.getPartCode(), partDetail.getPartName());
                    presenter.addPartCollection(requeset);

                    // The flight starts as soon as the request is handed to the presenter, without
                    // waiting for its result.
                    startFlyAnimation(v);
                }
            });
            rv.setAdapter(adapter);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching the view first means the presenter no longer holds this activity once it is
        // destroyed.
        presenter.setView(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PartDetail partDetail) {
        if (partDetail != null) {
            this.partDetail = partDetail;
            // When an adapter exists it receives the new attribute list, so later add clicks use
            // the new part's codes and name.
            if (adapter != null)
                adapter.updateData(partDetail.getPartAttributes());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is reloaded on every return to the screen, which can overwrite a badge value
        // left by the fly animation.
        presenter.loadCartCount();
    }

    /**
     * Last count passed to setCartCount; the end of each flight shows this value plus one as the
     * badge.
     */
    private int aniamtorIndex;

    private void startFlyAnimation(View view) {
        int[] startLoc = new int[2];
        int[] endLoc = new int[2];
        int[] rvLoc = new int[2];
        view.getLocationInWindow(startLoc);
        xtb.getRinghtIcon().getLocationInWindow(endLoc);
        rv.getLocationInWindow(rvLoc);
        int[] rootLoc = new int[2];
        llRoot.getLocationInWindow(rootLoc);
        final PointF startF = new PointF();
        final PointF endF = new PointF();
        final PointF controlF = new PointF();
        // All points are window coordinates relative to llRoot; the end point is shifted 10 dp right and 8 dp down
        // from the icon's top-left corner.
        startF.x = startLoc[0] - rootLoc[0];
        startF.y = startLoc[1] - rootLoc[1];
        endF.x = endLoc[0] - rootLoc[0] + DensityUtil.dip2px(this, 10.0F);
        endF.y = endLoc[1] - rootLoc[1] + DensityUtil.dip2px(this, 8.0F);
        // Control point of the curved flight path towards the toolbar icon
        controlF.x = endF.x;
        // With the control point at the end's x and the start's y, a tap at (100, 600) heading to
        // an end of (300, 40) gets the control point (300, 600).
        controlF.y = startF.y;

        final ImageView flyView = new ImageView(this);
        // The view is added before its size is set because addView supplies the layout params that
        // the next lines change.
        llRoot.addView(flyView);
        flyView.setImageResource(R.mipmap.icon_add_red);
        flyView.setVisibility(View.VISIBLE);
        flyView.getLayoutParams().width = DensityUtil.dip2px(this, 22.0F);
        flyView.getLayoutParams().height = DensityUtil.dip2px(this, 22.0F);
        flyView.setX(startF.x);
        flyView.setY(startF.y);

        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierPointEvaluator(controlF), startF, endF);

        valueAnimator.setDuration(500L);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                flyView.setX(pointF.x);
                flyView.setY(pointF.y);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The temporary icon is removed when the flight ends, so repeated taps never leave
                // icons behind in the layout.
                llRoot.removeView(flyView);
                // The badge is raised locally by one, so two quick adds each show one more than
                // the count before them.
                setCartCount(aniamtorIndex + 1);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        valueAnimator.start();
    }

    @Override
    public void setCartCount(int i) {
        aniamtorIndex = i;
        xtb.setRightCount(i);
    }

    @Override
    public void showLoading(boolean showLoadFaildFooter) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError() {

    }
}
