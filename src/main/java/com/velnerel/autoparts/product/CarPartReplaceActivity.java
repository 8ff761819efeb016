/*
 * Shows the replacement parts of a PartDetail passed in the launching Intent and lets the user add
 * any of them to a collection through CollectPartPresenter. Each add plays a ball animation flying
 * from the tapped icon to the toolbar order icon. The toolbar badge follows currentIndex:
 * setBadgeCount from the presenter's view interface stores and shows a count, and each finished
 * animation raises it by one. A PartDetail posted on EventBus while the screen lives replaces the
 * list. EventBus registration and presenter attachment happen in onCreate and are undone in
 * onDestroy.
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
import com.velnerel.autoparts.api.entity.PartDetail;
import com.velnerel.autoparts.api.entity.ReplacePart;
import com.velnerel.autoparts.api.request.AddPartCollectionRequest;
import com.velnerel.autoparts.order.OrderActivity;
import com.velnerel.autoparts.product.presenter.CollectPartPresenter;
import com.velnerel.autoparts.product.adapter.ReplaceMentAdapter;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.util.BezierPointEvaluator;
import com.velnerel.xhero.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 替换件 */
public class CarPartReplaceActivity extends BaseActivity
    implements CollectPartPresenter.CollectPartView {

  @BindView(R.id.rv)
  RecyclerView rv;

  @BindView(R.id.ll_root)
  LinearLayout llRoot;

  private PartDetail partDetail;

  private ReplaceMentAdapter adapter;

  private CollectPartPresenter presenter;

  /**
   * Mirrors the count last shown on the toolbar badge; a finished animation adds one to it
   * directly instead of waiting for a reload.
   */
  private int currentIndex;

  private CarInfo carInfo;

  @BindView(R.id.xtb)
  XToolbar xtb;

  /**
   * The loading, loaded and error callbacks of the view interface do nothing on this screen.
   */
  @Override
  public void setLoading(boolean show) {}

  @Override
  public void setBadgeCount(int count) {
    // Stored before being shown, so the next finished animation counts up from this value: a count
    // of 3 followed by one add shows 4.
    currentIndex = count;
    xtb.setRightCount(count);
  }

  @Override
  public void onDataLoaded() {}

  @Override
  public void onDataError() {}

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_carpart_replace);

    ButterKnife.bind(this);

    // Registered before the extras are read; onEvent stays subscribed until onDestroy unregisters
    // it.
    EventBus.getDefault().register(this);

    xtb.setTitle("替换件");

    // The badge starts at zero until setBadgeCount supplies a count.
    xtb.setRightIconAndCount(R.mipmap.icon_top_order, 0);
    xtb.setRightClickListener(
        new XToolbar.OnRightClickListener() {
          @Override
          public void onRightClick() {
            navigateTo(OrderActivity.class);
          }
        });

    xtb.setRight2Icon(R.mipmap.icon_top_home);
    xtb.setRight2ClickListener(
        new XToolbar.OnRightClickListener() {
          @Override
          public void onRightClick() {
            navigateTo(MainActivity.class);
          }
        });

    presenter = new CollectPartPresenter();
    presenter.attachView(this);

    // Either extra may be absent; carInfo only changes how the collection's car name is built.
    carInfo = (CarInfo) getIntent().getSerializableExtra("carInfo");

    partDetail = (PartDetail) getIntent().getSerializableExtra("partDetail");

    // Without a partDetail no adapter is set, so a later onEvent leaves the list untouched.
    if (partDetail != null) {
      rv.setLayoutManager(new LinearLayoutManager(this));

      adapter =
          new ReplaceMentAdapter(
              this,
              partDetail.getReplacements(),
              new ReplaceMentAdapter.OnReplaceClickListener() {
                @Override
                public void onAddClick(View iv, ReplacePart data) {
                  // Example: carInfo with brand "A", vin "V1" and name "N" gives "A-V1-N". With an
                  // empty vin the middle part is dropped, giving "A-N". Without carInfo only the
                  // part's own brand name is used.
                  String carName =
                      carInfo == null
                          ? data.getBrandName()
                          : carInfo.getBrandName()
                              + "-"
                              + (StringUtil.isEmpty(carInfo.getVin()) ? "" : carInfo.getVin() + "-")
                              + carInfo.getName();

                  AddPartCollectionRequest request =
                      new AddPartCollectionRequest(
                          data.getBrandCode(),
                          data.getMarketCode(),
                          data.getMarketName(),
                          carName,
                          data.getPartCode(),
                          data.getPartName());

                  // The request is sent and the animation started at once; the animation and its
                  // badge increment do not wait for the presenter's result.
                  presenter.addCollection(request);

                  playAddToCartAnimation(iv);
                }
              });

      rv.setAdapter(adapter);
    }
  }

  @Override
  protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    // Passing null detaches this activity from the presenter before the activity goes away.
    presenter.attachView(null);
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PartDetail partDetail) {
    // Null events and events without an adapter are ignored; otherwise the list is replaced with
    // the new replacements.
    if (partDetail != null && adapter != null) {
      this.partDetail = partDetail;
      adapter.setData(partDetail.getReplacements());
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every return to the screen, not only after onCreate.
    presenter.refresh();
  }

  /** 添加到购物车的动画 */
  private void playAddToCartAnimation(View target) {

    final int[] start = new int[2];
    final int[] end = new int[2];
    int[] rv = new int[2];
    int[] root = new int[2];
    // All positions are read in window coordinates so they can be compared in a single space.
    llRoot.getLocationInWindow(root);
    target.getLocationInWindow(start);
    xtb.getRinghtIcon().getLocationInWindow(end);
    this.rv.getLocationInWindow(rv);

    PointF startPoint = new PointF();
    PointF endPoint = new PointF();
    PointF controlPoint = new PointF();
    // Subtracting llRoot's window position turns window coordinates into llRoot-relative ones, the
    // space in which setX and setY place the ball inside llRoot.
    startPoint.x = start[0] - root[0];
    startPoint.y = start[1] - root[1];
    // The end point sits 10dp right of and 8dp below the order icon's top-left corner, measured in
    // pixels for the current screen density.
    endPoint.x = end[0] - root[0] + DensityUtil.dp2px(this, 10.0F);
    endPoint.y = end[1] - root[1] + DensityUtil.dp2px(this, 8.0F);
    // The control point is the corner where the end's column meets the start's row;
    // BezierPointEvaluator receives it as the curve's control point.
    controlPoint.x = endPoint.x;
    controlPoint.y = startPoint.y;

    final ImageView flyBall = new ImageView(this);
    // The ball is added to llRoot and positioned with window coordinates taken relative to llRoot.
    llRoot.addView(flyBall);
    flyBall.setImageResource(R.mipmap.icon_add_red);
    flyBall.setVisibility(View.VISIBLE);
    // Width and height are set only after addView, because a view created in code has no layout
    // params until a parent adds it.
    flyBall.getLayoutParams().width = DensityUtil.dp2px(this, 22.0F);
    flyBall.getLayoutParams().height = DensityUtil.dp2px(this, 22.0F);
    flyBall.setX(startPoint.x);
    flyBall.setY(startPoint.y);

    // ofObject feeds each frame's fraction to the evaluator between startPoint and endPoint over
    // 500 ms, and the update listener moves the ball to each computed point.
    ValueAnimator valueAnimator =
        ValueAnimator.ofObject(new BezierPointEvaluator(controlPoint), startPoint, endPoint);
    valueAnimator.setDuration(500);
    valueAnimator.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();
            flyBall.setX(pointF.x);
            flyBall.setY(pointF.y);
          }
        });
    valueAnimator.addListener(
        new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animation) {}

          @Override
          public void onAnimationEnd(Animator animation) {
            // Removing the ball and raising the badge happen together, once the ball has reached
            // the icon.
            llRoot.removeView(flyBall);

            // Each added part raises the badge by one, for example from 2 to 3.
            setBadgeCount(currentIndex + 1);
          }

          @Override
          public void onAnimationCancel(Animator animation) {}

          @Override
          public void onAnimationRepeat(Animator animation) {}
        });
    valueAnimator.start();
  }
}
