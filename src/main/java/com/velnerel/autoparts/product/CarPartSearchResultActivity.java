/*
 * Shows price search results for one or more part keywords, with one tab per keyword and a
 * separate brand filter for each tab. The keywords and a starting brand code arrive as Intent
 * extras. currentIndex picks the tab, and keywordList and brandCodes are parallel, both indexed by
 * it. Switching tabs from the column bar or from the drop-down list reloads parts and brands for
 * that tab through CarPartSearchPresenter, whose callbacks onPartsLoaded and onBrandsLoaded fill
 * the list and build the brand dialog. A second presenter, CarPartCollectionPresenter, adds parts
 * to the collection, and the toolbar's right icon shows the count kept in page.
 */
package com.velnerel.autoparts.product;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.api.entity.Hit;
import com.velnerel.autoparts.api.entity.OEHistory;
import com.velnerel.autoparts.api.entity.Part;
import com.velnerel.autoparts.api.entity.PartSearchStatisticResponseData;
import com.velnerel.autoparts.api.request.AddPartCollectionRequest;
import com.velnerel.autoparts.order.OrderActivity;
import com.velnerel.autoparts.product.helper.BrandLogoHelper;
import com.velnerel.autoparts.product.presenter.CarPartCollectionPresenter;
import com.velnerel.autoparts.product.presenter.CarPartSearchPresenter;
import com.velnerel.autoparts.product.adapter.PriceSearchResultListAdapter;
import com.velnerel.autoparts.product.dialog.BrandSelectDialog;
import com.velnerel.autoparts.product.widget.PartListDropFilterView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.autoparts.widget.DropDownView;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.util.BezierPointEvaluator;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ToastUtil2;
import com.velnerel.xhero.widget.ScrollColumnView;

import java.util.ArrayList;
import java.util.List;

public class CarPartSearchResultActivity extends BaseActivity implements CarPartCollectionPresenter.CarPartCollectionView, CarPartSearchPresenter.CarPartSearchView {

    CarPartSearchPresenter presenter;
    CarPartCollectionPresenter collectionPresenter;
    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.scv)
    ScrollColumnView scv;
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.fl_loading)
    FrameLayout loadview;
    @BindView(R.id.ptdfv)
    PartListDropFilterView ptdfv;
    @BindView(R.id.tv_noData)
    TextView tvNoData;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_othreBrand)
    TextView tvOthreBrand;
    /**
     * Brand code from the Intent; used only to seed every entry of brandCodes.
     */
    private String brandCode;
    private List<String> keywordList = new ArrayList<>();
    /**
     * Per-tab brand filter, with the same length and order as keywordList; a brand chosen in the
     * dialog replaces only the entry at currentIndex.
     */
    private String[] brandCodes;
    /**
     * Index of the selected tab; it starts at 0, so the first keyword is loaded first.
     */
    int currentIndex;

    private void loadCurrentParts(){
        // Shows the touch-blocking overlay and hides the empty state; onPartsLoaded hides the
        // overlay again on every outcome.
        loadview.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        presenter.loadParts(brandCodes[currentIndex],keywordList.get(currentIndex),null);
    }
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;

    PriceSearchResultListAdapter adapter;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    // Flies an icon from the clicked item to the toolbar order icon, then bumps its count
    private void animateToToolbar(final View addView) {
        int[] startLoc = new int[2];
        int[] endLoc = new int[2];
        int[] rvLoc = new int[2];
        int[] rootLoc = new int[2];
        llRoot.getLocationInWindow(rootLoc);
        addView.getLocationInWindow(startLoc);
        xtb.getRinghtIcon().getLocationInWindow(endLoc);
        rv.getLocationInWindow(rvLoc);

        PointF startPointF = new PointF();
        PointF endPointF = new PointF();
        PointF middlePointF = new PointF();

        // All points are window coordinates from getLocationInWindow, shifted by llRoot's own
        // window position so they are relative to llRoot. The end point sits 10dp
        // right of and 8dp below the icon's top-left corner, so an icon at (900, 60) on a screen
        // with 3 pixels per dp gives (930, 84).
        startPointF.x = startLoc[0] - rootLoc[0];
        startPointF.y = startLoc[1] - rootLoc[1];
        endPointF.x = endLoc[0] - rootLoc[0] + DensityUtil.dp2px(this, 10.0F);
        endPointF.y = endLoc[1] - rootLoc[1] + DensityUtil.dp2px(this, 8.0F);
        // The middle point takes the end's x and the start's y, a corner point that is handed to
        // BezierPointEvaluator to shape the path between start and end.
        middlePointF.x = endPointF.x;
        middlePointF.y = startPointF.y;

        final ImageView flyView = new ImageView(CarPartSearchResultActivity.this);
        // A new view has no layout params until it is added to a parent, so the size is set only
        // after addView.
        llRoot.addView(flyView);
        flyView.setImageResource(R.mipmap.icon_add_red);
        flyView.setVisibility(View.VISIBLE);
        flyView.getLayoutParams().width = DensityUtil.dp2px( this, 22.0F);
        flyView.getLayoutParams().height = DensityUtil.dp2px( this, 22.0F);

        flyView.setX(startPointF.x);
        flyView.setY(startPointF.y);

        BezierPointEvaluator pointFEvaluator = new BezierPointEvaluator(middlePointF);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(pointFEvaluator, startPointF, endPointF);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame moves the icon to the point the evaluator returns for the current
                // fraction.
                PointF animValueF = (PointF) animation.getAnimatedValue();
                flyView.setX(animValueF.x);
                flyView.setY(animValueF.y);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes the temporary icon and raises the badge by one; this happens when the
                // animation ends, whatever the outcome of addCollection.
                llRoot.removeView(flyView);
                setPage(page+1);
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
    public void onListUpdated() {
        // Redraws every row after the list data has changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadingChanged(boolean isLoadingFinish) {

    }

    @Override
    public void resetFilter() {

    }

    @Override
    public void onStateReset() {

    }


    @Override
    public void onStatisticLoaded(PartSearchStatisticResponseData data) {

    }

    @Override
    public void onHistoryLoaded(List<OEHistory> list) {

    }

    @Override
    public void onHistoryChanged(boolean isAddFoot) {

    }


    BrandSelectDialog brandDialog;

    @Override
    public void onBrandsLoaded(boolean isSuccess, List<Brand> list , String msg) {
        // Only a successful, non-empty brand list builds a dialog and shows the filter controls
        // that loadBrandFilter hid.
        if(isSuccess && list != null && list.size() > 0){
            for (Brand brand: list){
                // Each brand is given its icon URL and pinyin initial, looked up by brand code,
                // before the dialog is built from the list.
                brand.setIconUrl(BrandLogoHelper.getIconUrl(brand.getBrandCode()));
                brand.setPinYinCapital(BrandLogoHelper.getPinYinCapital(brand.getBrandCode()));

            }
            ivFilter.setVisibility(View.VISIBLE);
            tvOthreBrand.setVisibility(View.VISIBLE);
            brandDialog = new BrandSelectDialog(this, list, new BrandSelectDialog.OnBrandChosenListener() {
                @Override
                public void onBrandChosen(Brand brand) {
                    // Only the current tab's brand changes; other tabs keep theirs.
                    brandCodes[currentIndex] = brand.getBrandCode();
                    loadCurrentParts();
                }
            });
        }
    }


    @Override
    public void onPartsLoaded(boolean isSuccess, List<Part> list, List<Hit> next, String msg) {
        // The overlay is hidden before anything else, so every outcome, including failure, frees
        // the screen.
        loadview.setVisibility(View.GONE);
        if(isSuccess){
            if( list != null && list.size() > 0){
                adapter.setData(list, next);
                // A new result set is shown from the top.
                rv.scrollToPosition(0);
            }else{
                adapter.setData(null, null);
                // With an empty brand code for the tab the message is generic; otherwise the brand
                // name is looked up from the code and quoted inside the message.
                tvNoData.setText(StringUtil.isEmpty(brandCodes[currentIndex])?
                        "未查询到相关零件信息" : "未查询到“" +
                        BrandLogoHelper.getBrandName(brandCodes[currentIndex]) + "”相关零件信息");
                llNoData.setVisibility(View.VISIBLE);
            }
        }else{
            adapter.setData(null, null);
            // One specific failure message is replaced by a fixed prompt; any other message is
            // shown as it is.
            if("限制".equals(msg)){
                ToastUtil2.show("查询次数不足，请联系商城客服");
            }else{
                ToastUtil2.show(msg);
            }
        }

    }

    /**
     * Count shown on the toolbar's order icon.
     */
    int page;
    @Override
    public void setPage(int page) {
        this.page = page;
        // Keeps the field and the icon's badge in step; animateToToolbar raises it by calling
        // setPage(page+1).
        xtb.setRightIconAndCount(R.mipmap.icon_top_order, page);
    }

    @Override
    public void onCollectionAdded() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partsearch_result);
        ButterKnife.bind(this);
        xtb.setTitle("查询结果");
        // The badge starts at 0 until setPage is called.
        xtb.setRightIconAndCount(R.mipmap.icon_top_order, 0);
        xtb.setRightClickListener(new XToolbar.OnRightClickListener() {
            @Override
            public void onRightClick() {
               navigateTo(OrderActivity.class);
            }
        });
        // Underlines the other-brand link by adding the underline to the paint's flags.
        tvOthreBrand.getPaint().setFlags(tvOthreBrand.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        presenter = new CarPartSearchPresenter();
        presenter.setView(this);

        collectionPresenter = new CarPartCollectionPresenter();
        collectionPresenter.setView(this);
        // One tab per comma-separated keyword, each starting with the passed brand
        brandCode = getIntent().getStringExtra("brandCode");
        // The keywords extra must be present, since split is called on it directly. For example,
        // "A1,B2" with brand code X gives keywordList [A1, B2] and brandCodes [X, X]. Trailing
        // empty pieces are dropped, so "A1," gives a single tab.
        String[] kArr = getIntent().getStringExtra("keywords").split(",");
        brandCodes = new String[kArr.length];
        for (int i = 0; i < kArr.length; i++) {
            keywordList.add(kArr[i]);
            brandCodes[i] = brandCode;
        }
        // The group icon and its divider appear only when there is more than one keyword.
        ivGroup.setVisibility(keywordList.size() > 1 ? View.VISIBLE : View.GONE);
        vLine.setVisibility(keywordList.size() > 1 ? View.VISIBLE: View.GONE);
        scv.setTitles(keywordList);
        scv.setListener(new ScrollColumnView.ColumnListener() {
            @Override
            public void onColumnSelected(int index) {
                // Reselecting the current tab does nothing.
                if (currentIndex == index) {
                    return;
                }
                currentIndex = index;
                // Closes the drop-down list, because the tab was picked from the column bar.
                ptdfv.setVisibility(View.GONE);
                loadCurrentParts();
                loadBrandFilter();
            }
        });
        ptdfv.setDatas(keywordList);
        ptdfv.setListener(new PartListDropFilterView.OnPositionSelectedListener() {
            @Override
            public void onPositionSelected(int index) {
                if(currentIndex == index){
                    return;
                }
                currentIndex = index;
                // currentIndex is set before the column bar moves, so if setColumn fires
                // onColumnSelected, that listener's equality check stops a second load.
                scv.setColumn(currentIndex);
                loadCurrentParts();
                loadBrandFilter();
            }
        });
        ptdfv.setOnDismissListener(new DropDownView.OnPopupDismissListener() {
            @Override
            public void onPopupDismiss() {
                ivGroup.setImageResource(R.mipmap.icon_down);
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; onPartsLoaded fills it.
        adapter = new PriceSearchResultListAdapter(this, null, new PriceSearchResultListAdapter.OnPartActionListener() {
            @Override
            public void onAddCollection(View view, Part part) {
                AddPartCollectionRequest request = new AddPartCollectionRequest(
                        part.getBrandCode(),
                        part.getMarketCode(),
                        part.getMarketName(),
                        part.getBrandName(),
                        part.getPartCode(),
                        part.getPartName());
                // The request is sent and the flying icon starts at once, without waiting for the
                // collection result.
                collectionPresenter.addCollection(request);
                animateToToolbar(view);
            }

            @Override
            public void onPartClick(Part part) {
                Intent intent = new Intent(CarPartSearchResultActivity.this, PartDetailActivity.class);
                intent.putExtra("brandCode", part.getBrandCode());
                intent.putExtra("partCode", part.getPartCode());
                intent.putExtra("marketCode", part.getMarketCode());
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);

        // Swallow touches while the loading overlay is shown
        loadview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        // First load of parts and brands, for tab 0.
        loadCurrentParts();
        loadBrandFilter();
    }

    private void loadBrandFilter() {
        // Hides the brand controls until onBrandsLoaded succeeds for the keyword now selected.
        ivFilter.setVisibility(View.GONE);
        tvOthreBrand.setVisibility(View.GONE);
        presenter.loadBrands(keywordList.get(currentIndex),null);
    }

    @Override
    protected void onDestroy() {
        // Clears both presenters' references to this activity before teardown.
        presenter.setView(null);
        collectionPresenter.setView(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the collections every time this screen comes back to the front, including after
        // OrderActivity closes.
        collectionPresenter.loadCollections();
    }



    @OnClick({R.id.tv_othreBrand, R.id.iv_group, R.id.iv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_othreBrand:
            case R.id.iv_filter:
                // Until a brand list has loaded successfully the dialog is null and the click is
                // ignored.
                if(brandDialog!=null){
                    brandDialog.show();
                }
                break;
            case R.id.iv_group:
                // Marks the current tab in the drop-down list before it opens.
                ptdfv.setPos(currentIndex);
                ptdfv.setVisibility(ptdfv.isShown() ? View.GONE : View.VISIBLE);
                // isShown is read after the visibility change, so the arrow icon reflects the new
                // state.
                ivGroup.setImageResource(ptdfv.isShown() ? R.mipmap.icon_up : R.mipmap.icon_down);
                break;
        }
    }
}
