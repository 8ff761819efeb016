/*
 * Lists replacement parts for the PartDetail in the intent, together with the vehicle's CarInfo,
 * and lets the user add parts to a collection whose size shows as a count on the toolbar's right
 * icon. When the adapter reports an add, the request goes to CollectionPresenter and an icon flies
 * along a curve from the tapped add icon to the toolbar icon. When the flight ends, the count goes
 * up by one. onResume asks the presenter for the real count, which arrives through
 * onCollectionCountChanged and resets currentStep. Tapping the toolbar icon opens OrderActivity.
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
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.api.entity.PartDetail;
import com.velnerel.autoparts.api.request.AddPartCollectionRequest;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.order.OrderActivity;
import com.velnerel.autoparts.product.adapter.CarPartsElementListAdapter;
import com.velnerel.autoparts.product.adapter.ReplaceMentAdapter;
import com.velnerel.autoparts.product.presenter.CollectionPresenter;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.BezierPointEvaluator;
import com.velnerel.xhero.util.DisplayUtils;

public class ReplaceMentActivity extends BaseActivity implements CollectionPresenter.CollectionCallback {

    @BindView(R.id.rv)
    RecyclerView         rv;
    @BindView(R.id.ll_root)
    LinearLayout         llRoot;
    @BindView(R.id.xtb)
    XToolbar             xtb;
    private CarInfo carInfo;
    private CollectionPresenter presenter;

    private PartDetail          partDetail;
    private ReplaceMentAdapter adapter;

    /**
     * Last count shown on the toolbar. Each finished flight shows one more than this value.
     */
    private int currentStep;


    /**
     * Works in window coordinates taken relative to llRoot. A is the start icon's position, and B
     * is the toolbar icon's position shifted 10dp right and 8dp down. C, at B's x and A's y, is
     * the control point for BezierPointEvaluator, so the path leaves sideways and bends up to the
     * icon. For example, starting at (100, 800) with the toolbar icon at (600, 50), C is
     * (600 + 10dp, 800).
     */
    private void animateIconToRoot(int iconType, View start) {
        final int from[] = new int[2];
        final int to[] = new int[2];
        final int rv[] = new int[2];
        start.getLocationInWindow(from);
        xtb.getRinghtIcon().getLocationInWindow(to);
        this.rv.getLocationInWindow(rv);
        final int root[] = new int[2];
        llRoot.getLocationInWindow(root);
        final PointF A = new PointF();
        final PointF B = new PointF();
        final PointF C = new PointF();
        A.x = from[0] - root[0];
        A.y = from[1] - root[1];

        B.x = to[0] - root[0] + DisplayUtils.dpToPx(this, 10);
        B.y = to[1] - root[1] + DisplayUtils.dpToPx(this, 8);
        C.x = B.x;
        C.y = A.y;

        // iconType 0 picks the filled add icon; any other value picks the blank variant.
        final int c = iconType == 0 ? R.mipmap.icon_add_red : R.mipmap.icon_add_red_blank;

        final ImageView iv = new ImageView(this);
        // The flying image is added to llRoot before its layout params are read and resized to
        // 22dp square, because the params exist only once the view is attached.
        llRoot.addView(iv);
        iv.setImageResource(c);
        iv.setVisibility(View.VISIBLE);
        iv.getLayoutParams().width = DisplayUtils.dpToPx(this, 22);
        iv.getLayoutParams().height = DisplayUtils.dpToPx(this, 22);
        iv.setX(A.x);
        iv.setY(A.y);

        ValueAnimator anim = ValueAnimator.ofObject(new BezierPointEvaluator(C), A,
                B);
        // The flight lasts 500 ms, and each frame moves the image to the evaluated point.
        anim.setDuration(500);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF p = (PointF) animation.getAnimatedValue();
                iv.setX(p.x);
                iv.setY(p.y);
            }
        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Removing the image at the end keeps repeated adds from piling up views. The
                // toolbar count is then raised locally from currentStep instead of waiting for the
                // presenter.
                llRoot.removeView(iv);

                onCollectionCountChanged(currentStep + 1);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.start();
    }

    /**
     * These presenter callbacks are left empty; only the count callback updates this screen.
     */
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
    public void onCollectionCountChanged(int count) {
        // Stores the count so the next finished animation builds on it.
        currentStep = count;
        xtb.setRightCount(count);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replacement);
        ButterKnife.bind(this);
        // The extras are read under the keys "carInfo" and "partDetail".
        carInfo = (CarInfo) getIntent().getSerializableExtra("carInfo");
        partDetail = (PartDetail) getIntent().getSerializableExtra("partDetail");
        presenter = new CollectionPresenter();
        presenter.setCallback(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // A tap on add sends the request to the presenter and starts the animation together. Taps
        // on "more" do nothing on this screen.
        adapter = new ReplaceMentAdapter(this, carInfo, partDetail, new CarPartsElementListAdapter.PartActionListener() {
            @Override
            public void onMoreClick(int position_tag) {

            }

            @Override
            public void onAddClick(View addIcon, AddPartCollectionRequest request) {

                presenter.addPartCollection(request);
                animateIconToRoot(request.iconType, addIcon);
            }
        });
        rv.setAdapter(adapter);
        xtb.setTitle("替换件");
        // The count starts at 0 until the load in onResume reports the real value.
        xtb.setRightIconAndCount(R.mipmap.icon_top_order, 0);
        xtb.setRightClickListener(new XToolbar.RightClickListener() {
            @Override
            public void onClick() {
                navigateTo(OrderActivity.class);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the callback keeps later presenter results from reaching a destroyed activity.
        presenter.setCallback(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the count every time the screen comes back, so changes made on other screens
        // show up here.
        presenter.loadCollectionCount();
    }
}
