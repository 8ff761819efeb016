/*
 * Shows the details of one car part as a single scrolling list built from up to three asynchronous
 * PartListPresenter responses: the part detail, its brand parts and the vehicle models it fits.
 * Each response sets a loaded flag and stores its data. Whichever arrives last replays the earlier
 * ones, so sections are always appended in the order attributes, replacements, brand parts,
 * fitting models. Each section header's position is kept for four tab labels, which jump to a
 * section on click and are recoloured as the list scrolls. When a Part is passed in, only brand
 * parts are fetched and the other sections get placeholders. Adding to the collection goes through
 * CollectionPresenter and flies an icon to the toolbar badge.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.BrandPart;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.api.entity.FitModle;
import com.velnerel.autoparts.api.entity.Part;
import com.velnerel.autoparts.api.entity.PartDetail;
import com.velnerel.autoparts.api.request.AddPartCollectionRequest;
import com.velnerel.autoparts.order.OrderActivity;
import com.velnerel.autoparts.product.presenter.CollectionPresenter;
import com.velnerel.autoparts.product.presenter.PartListPresenter;
import com.velnerel.autoparts.product.adapter.CarPartsElementListAdapter;
import com.velnerel.autoparts.product.widget.FilterSelection;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.autoparts.widget.LoadingDialog;
import com.velnerel.xhero.util.BezierPointEvaluator;
import com.velnerel.xhero.util.DisplayUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the callback for both presenters. The list, the section positions and the loaded flags
 * are all changed from those callbacks, and only onBrandPartsLoaded and onFitModelsLoaded call
 * notifyDataSetChanged.
 */
public class CarPartsElementActivity extends BaseActivity implements CollectionPresenter.CollectionCallback, PartListPresenter.PartListCallback {
    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    /**
     * Tab bar holding the four section labels; shown once a section header is within 50dp of the
     * list top, hidden when the attributes header sits lower.
     */
    @BindView(R.id.ll_arch)
    LinearLayout llArch;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Going by the click handler, tabs 0 to 3 jump to attributes, replacements, brand parts and
     * fitting models.
     */
    @BindView(R.id.tv_type0)
    TextView tvType0;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    /**
     * Request parameters read from the intent, passed unchanged to the presenter or forwarded to
     * the screens opened by "more".
     */
    private String brandCode;
    private String partId;
    private String selectorId;
    private String mainGroupId;
    private String subGroupId;
    private String partCode;
    private String marketCode;
    private CarInfo carInfo;
    /**
     * When non-null, the detail and fit-model requests are skipped and the detail shown is copied
     * from this object.
     */
    private Part part;

    /**
     * Backing list handed to the adapter. It is only appended to, except that onFitModelsLoaded
     * drops its last two entries, so a placeholder fit section must stay at the tail.
     */
    private List<FilterSelection> listItems = new ArrayList<>();
    private CarPartsElementListAdapter listAdapter;
    private CollectionPresenter cartPresenter;
    private PartListPresenter partDetailPresenter;
    private LoadingDialog loadingDialog;
    /**
     * Local copy of the toolbar badge count, kept so the fly animation can add one to it.
     */
    private int cartCount;
    /**
     * Each is the list index of a section header plus one; e.g. with three attribute rows the
     * attributes header is added at index 3 and attrPos is 4. A fitPos of 0 also means no fit
     * section has been added yet.
     */
    private int attrPos, replacePos, fitPos, brandPos;
    /**
     * The three responses can arrive in any order, so each handler checks these flags before
     * appending its section.
     */
    private boolean brandLoaded, fitLoaded, detailLoaded;
    private List<FitModle> fitModels;
    private List<BrandPart> brandParts;
    /**
     * Kept so onPartDetailLoaded can replay the brand response with the same hint.
     */
    private String brandHint;

    // Skips the scroll event caused by a programmatic jump to a section
    private boolean ignoreNextScroll = true;

    /**
     * Animates a 22dp icon from the clicked view to the toolbar's right icon, then raises the
     * badge. All three positions come from getLocationInWindow, so they share one coordinate
     * space.
     */
    private void flyIconToCart(final int iconType, View view) {
        int[] locations = new int[2];
        int[] locations1 = new int[2];
        int[] locations2 = new int[2];
        view.getLocationInWindow(locations);
        xtb.getRinghtIcon().getLocationInWindow(locations1);
        rv.getLocationInWindow(locations2);
        int[] rootLocations = new int[2];
        llRoot.getLocationInWindow(rootLocations);
        PointF start = new PointF();
        PointF end = new PointF();
        PointF control = new PointF();

        start.x = locations[0] - rootLocations[0];
        start.y = locations[1] - rootLocations[1];
        // The target is shifted 10dp right and 8dp down from the icon's top-left corner.
        end.x = locations1[0] - rootLocations[0] + DisplayUtils.dpToPx(this, 10);
        end.y = locations1[1] - rootLocations[1] + DisplayUtils.dpToPx(this, 8);
        // The control point takes the target's x and the start's y, bending the path toward the
        // corner between them.
        control.x = end.x;
        control.y = start.y;

        final ImageView flyImg = new ImageView(this);
        // The view is added before its layout params are touched, because a new ImageView has none
        // until addView gives it defaults.
        llRoot.addView(flyImg);
        flyImg.setImageResource(iconType == 0 ? R.mipmap.icon_add_red : R.mipmap.icon_add_red_blank);
        flyImg.setVisibility(View.VISIBLE);
        flyImg.getLayoutParams().width = DisplayUtils.dpToPx(this, 22);
        flyImg.getLayoutParams().height = DisplayUtils.dpToPx(this, 22);
        flyImg.setX(start.x);
        flyImg.setY(start.y);

        // Over 500ms the evaluator turns each fraction into a point between start and end shaped
        // by the control point; the update listener moves the icon there.
        final ValueAnimator flyAnimator = ValueAnimator.ofObject(new BezierPointEvaluator(control), start, end);
        flyAnimator.setDuration(500);
        flyAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                flyImg.setX(point.x);
                flyImg.setY(point.y);
            }
        });
        flyAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                llRoot.removeView(flyImg);
                // The badge is raised by one locally without waiting for the add request. The
                // count loaded in onResume later overwrites it through onCollectionCountChanged.
                onCollectionCountChanged(cartCount + 1);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        flyAnimator.start();
    }

    /**
     * Sets up the toolbar buttons and the list adapter. It must run before any load starts,
     * because the load callbacks use listAdapter.
     */
    private void needsTitleBarOffset() {
        xtb.setTitle("配件详情");
        // The badge starts at 0 until loadCollectionCount reports from onResume.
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
        listAdapter = new CarPartsElementListAdapter(this, listItems, carInfo, new CarPartsElementListAdapter.PartActionListener() {
            @Override
            public void onMoreClick(int type) {
                Intent intent = null;
                if (type == 1) {
                    intent = new Intent(CarPartsElementActivity.this, ReplaceMentActivity.class);
                    intent.putExtra("carInfo", carInfo);
                    intent.putExtra("partDetail", partDetailPresenter.getPartDetail());
                } else if (type == 2) {
                    intent = new Intent(CarPartsElementActivity.this, BrandPartActivity.class);
                    intent.putExtra("datas", (Serializable) brandParts);
                    intent.putExtra("partCode", partCode);
                    intent.putExtra("totalCount", partDetailPresenter.getBrandPartTotal());
                    intent.putExtra("isLoadedAll", partDetailPresenter.isBrandPartsEnded());
                } else if (type == 3) {
                    intent = new Intent(CarPartsElementActivity.this, FitModelActivity.class);
                    intent.putExtra("brandCode", brandCode);
                    intent.putExtra("partCode", partCode);
                    intent.putExtra("totalCount", partDetailPresenter.getFitModelTotal());
                    intent.putExtra("isLoadedAll", partDetailPresenter.isFitModelsEnded());
                    intent.putExtra("datas", (Serializable) fitModels);
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }

            @Override
            public void onAddClick(View v, AddPartCollectionRequest request) {
                cartPresenter.addPartCollection(request);
                flyIconToCart(request.iconType, v);
            }
        });
        rv.setAdapter(listAdapter);
        // Highlights the tab of the section whose header is near the top of the list
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Starting true also skips the first callback after the list is first laid out.
                if(ignoreNextScroll) {
                    ignoreNextScroll = false;
                    return;
                }
                LinearLayoutManager layoutManage = (LinearLayoutManager) rv.getLayoutManager();
                // findViewByPosition returns null when that position is not laid out, so only
                // headers currently on screen affect the tabs.
                if (layoutManage.findViewByPosition(fitPos) != null) {
                    tvType0.setTextColor(getResources().getColor(R.color.text_black));
                    tvType1.setTextColor(getResources().getColor(R.color.text_black));
                    tvType2.setTextColor(getResources().getColor(R.color.text_black));
                    tvType3.setTextColor(getResources().getColor(R.color.text_black));
                    if (layoutManage.findViewByPosition(fitPos).getTop() <= DisplayUtils.dpToPx(CarPartsElementActivity.this, 50)) {
                        llArch.setVisibility(View.VISIBLE);
                        tvType3.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        tvType2.setTextColor(getResources().getColor(R.color.red));
                    }
                }

                if (layoutManage.findViewByPosition(brandPos) != null) {
                    tvType0.setTextColor(getResources().getColor(R.color.text_black));
                    tvType1.setTextColor(getResources().getColor(R.color.text_black));
                    tvType2.setTextColor(getResources().getColor(R.color.text_black));
                    tvType3.setTextColor(getResources().getColor(R.color.text_black));
                    if (layoutManage.findViewByPosition(brandPos).getTop() <= DisplayUtils.dpToPx(CarPartsElementActivity.this, 50)) {
                        llArch.setVisibility(View.VISIBLE);
                        tvType2.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        tvType1.setTextColor(getResources().getColor(R.color.red));
                    }
                }

                if (layoutManage.findViewByPosition(attrPos) != null) {
                    // Unlike the other checks, this one only recolours when its header is near the
                    // top. Otherwise it hides the tab bar, the only place the bar is hidden.
                    if (layoutManage.findViewByPosition(attrPos).getTop() <= DisplayUtils.dpToPx(CarPartsElementActivity.this, 50)) {
                        llArch.setVisibility(View.VISIBLE);
                        tvType0.setTextColor(getResources().getColor(R.color.red));
                        tvType1.setTextColor(getResources().getColor(R.color.text_black));
                        tvType2.setTextColor(getResources().getColor(R.color.text_black));
                        tvType3.setTextColor(getResources().getColor(R.color.text_black));
                    } else {
                        llArch.setVisibility(View.GONE);
                    }
                }

                if (layoutManage.findViewByPosition(replacePos) != null) {
                    tvType0.setTextColor(getResources().getColor(R.color.text_black));
                    tvType1.setTextColor(getResources().getColor(R.color.text_black));
                    tvType2.setTextColor(getResources().getColor(R.color.text_black));
                    tvType3.setTextColor(getResources().getColor(R.color.text_black));
                    if (layoutManage.findViewByPosition(replacePos).getTop() <= DisplayUtils.dpToPx(CarPartsElementActivity.this, 50)) {
                        llArch.setVisibility(View.VISIBLE);
                        tvType1.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        tvType0.setTextColor(getResources().getColor(R.color.red));
                    }
                }
            }
        });
    }


    @Override
    public void onCollectionCountChanged(int count) {
        this.cartCount = count;
        xtb.setRightCount(count);
    }


    @Override
    public void onCollectionPartAdded() {
    }

    @Override
    public void onCollectionLoaded() {
    }

    @Override
    public void onPartCountUpdated() {
    }

    @Override
    public void onPartDetailLoaded(final PartDetail partDetail) {
        detailLoaded = true;

        listAdapter.setPartDetail(partDetail);
        if (partDetail != null) {
            if (partDetail.getPartAttributes() != null) {
                for (int i = 0; i < partDetail.getPartAttributes().size(); i++) {
                    FilterSelection selection = new FilterSelection(4, partDetail.getPartAttributes().get(i));
                    listItems.add(selection);
                }
            }
        }


        // Computed before the header is added, so the value is the header's index plus one.
        attrPos = listItems.size() + 1;
        listItems.add(new FilterSelection("配件属性", false, 0));

        if (partDetail != null && partDetail.getProps() != null && partDetail.getProps().size() > 0) {
            for (int i = 0; i < partDetail.getProps().size(); i++) {
                FilterSelection selection = new FilterSelection(0, partDetail.getProps().get(i));
                if (i == partDetail.getProps().size() - 1) {
                    // Marks the final property row so the adapter can tell it is the last one.
                    selection.lastBlank = true;
                }
                listItems.add(selection);
            }
        } else {
            listItems.add(new FilterSelection(-1));
        }


        replacePos = listItems.size() + 1;
        if (partDetail != null && partDetail.getReplacements() != null && partDetail.getReplacements().size() > 0) {
            // The title embeds the count in font markup. The flag is true only when more than five
            // exist, so some are cut off; e.g. 8 replacements give 5 rows and a true flag.
            listItems.add(new FilterSelection("替换件（<font color='#888888'>" + partDetail.getReplacements().size() + "</font>）", partDetail.getReplacements().size() > 5, 1));
            for (int i = 0; i < partDetail.getReplacements().size(); i++) {
                FilterSelection selection = new FilterSelection(1, partDetail.getReplacements().get(i));
                listItems.add(selection);
                // Stopping after index 4 caps the section at five rows.
                if (i == 4) {
                    break;
                }
            }
        } else {
            listItems.add(new FilterSelection("替换件", false, 1));
            listItems.add(new FilterSelection(-1));
        }

        // If brand parts came first they were only stored; replaying them now appends the brand
        // section and notifies the adapter.
        if (brandLoaded) {
            onBrandPartsLoaded(brandParts, false, brandHint);
        }
    }

    @Override
    public void onFitModelsLoaded(List<FitModle> fitModels, boolean isOverflow) {
        fitLoaded = true;
        this.fitModels = fitModels;

        if (detailLoaded && brandLoaded) {
            // Replace the placeholder section added before the models arrived
            if (fitPos > 0) {
                // Removing index size-1 and then size-2 drops the last two entries, the
                // placeholder header and its -3 row; e.g. with size 20, index 19 then 18.
                int size = listItems.size();
                listItems.remove(size - 1);
                listItems.remove(size - 2);
            }
            fitPos = listItems.size() + 1;
            // The count shown is the presenter's total, not the list size. The flag is true only
            // when more than five models came back.
            listItems.add(new FilterSelection("适用车型" + (partDetailPresenter.getFitModelTotal() > 0 ? ("（<font color='#888888'>" + partDetailPresenter.getFitModelTotal() + "</font>）") : ""), fitModels != null && fitModels.size() > 5, 3));
            if (fitModels != null && fitModels.size() > 0) {
                for (int i = 0; i < fitModels.size(); i++) {
                    FilterSelection selection = new FilterSelection(3, fitModels.get(i));
                    listItems.add(selection);
                    if (i == 4) {
                        break;
                    }
                }
            } else {
                listItems.add(new FilterSelection(-1));
            }

            // This is the last response, so the loading dialog closes and the whole list is
            // redrawn.
            loadingDialog.dismiss();
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBrandPartsLoaded(List<BrandPart> brandParts, boolean isOverflow, String hint) {
        brandLoaded = true;
        this.brandParts = brandParts;
        this.brandHint = hint;

        // With a passed-in Part, brand parts are the only request, so every other section gets an
        // empty -1 placeholder.
        if (part != null) {
            loadingDialog.dismiss();

            attrPos = listItems.size() + 1;
            listItems.add(new FilterSelection("配件属性", false, 0));
            listItems.add(new FilterSelection(-1));

            replacePos = listItems.size() + 1;
            listItems.add(new FilterSelection("替换件", false, 1));
            listItems.add(new FilterSelection(-1));

            brandPos = listItems.size() + 1;
            listItems.add(new FilterSelection("品牌件" + (partDetailPresenter.getBrandPartTotal() > 0 ? ("（<font color='#888888'>" + partDetailPresenter.getBrandPartTotal() + "</font>）") : ""), brandParts != null && brandParts.size() > 5, 2));
            if (brandParts != null && brandParts.size() > 0) {
                for (int i = 0; i < brandParts.size(); i++) {
                    FilterSelection selection = new FilterSelection(2, brandParts.get(i));
                    listItems.add(selection);
                    if (i == 4) {
                        break;
                    }
                }
            } else {
                // A hint ending with that suffix selects row type -4 instead of -1. The hint is
                // dereferenced here, so this path needs a non-null one.
                listItems.add(new FilterSelection(hint.endsWith("上限") ? -4 : -1));
            }
            // Uses -1 rather than -3, since no fit-model request was made in this mode.
            fitPos = listItems.size() + 1;
            listItems.add(new FilterSelection("适用车型", false, 3));
            listItems.add(new FilterSelection(-1));

            // Builds the detail shown at the top from the passed-in Part's fields, as no detail
            // request was made.
            PartDetail partDetail = new PartDetail();
            partDetail.setPartName(part.getPartName());
            partDetail.setPartNameEn(part.getPartNameEn());
            partDetail.setPartCode(part.getPartCode());
            partDetail.setPrice(part.getPrice());
            partDetail.setCost(part.getCost());
            partDetail.setPriceUpdatedAt(part.getPriceUpdatedAt());
            partDetail.setBrandName(part.getBrandName());
            partDetail.setBrandCode(part.getBrandCode());
            partDetail.setMarketCode(part.getMarketCode());
            partDetail.setMarketName(part.getMarketName());
            partDetail.setPriceFC(part.getPriceFC());

            listAdapter.setPartDetail(partDetail);
        } else if (detailLoaded) {
            brandPos = listItems.size() + 1;
            listItems.add(new FilterSelection("品牌件" + (partDetailPresenter.getBrandPartTotal() > 0 ? ("（<font color='#888888'>" + partDetailPresenter.getBrandPartTotal() + "</font>）") : ""), brandParts != null && brandParts.size() > 5, 2));
            if (brandParts != null && brandParts.size() > 0) {
                for (int i = 0; i < brandParts.size(); i++) {
                    FilterSelection selection = new FilterSelection(2, brandParts.get(i));
                    listItems.add(selection);
                    if (i == 4) {
                        break;
                    }
                }
            } else {
                listItems.add(new FilterSelection(hint.endsWith("上限") ? -4 : -1));
            }

            // Fit models already stored are handed to onFitModelsLoaded, which appends their
            // section and notifies. The return avoids adding a second fit section.
            if (fitLoaded) {
                onFitModelsLoaded(fitModels, false);
                return;
            }

            // The -3 row marks fit models still pending; onFitModelsLoaded later removes it
            // together with this header.
            fitPos = listItems.size() + 1;
            listItems.add(new FilterSelection("适用车型", false, 3));
            listItems.add(new FilterSelection(-3));
            // The dialog closes although fit models are still pending, since the list above them
            // is complete.
            loadingDialog.dismiss();
        } else {
            // No detail yet: the data is only stored, and onPartDetailLoaded replays it once the
            // detail arrives.
            return;
        }

        listAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carparts_element);

        ButterKnife.bind(this);

        brandCode = getIntent().getStringExtra("brandCode");
        partId = getIntent().getStringExtra("partId");
        selectorId = getIntent().getStringExtra("selectorId");
        mainGroupId = getIntent().getStringExtra("mainGroupId");
        subGroupId = getIntent().getStringExtra("subGroupId");
        partCode = getIntent().getStringExtra("partCode");
        marketCode = getIntent().getStringExtra("marketCode");
        // The car info is read under the lowercase key "carinfo".
        carInfo = (CarInfo) getIntent().getSerializableExtra("carinfo");
        part = (Part) getIntent().getSerializableExtra("part");

        partDetailPresenter = new PartListPresenter();
        partDetailPresenter.setCallback(this);

        cartPresenter = new CollectionPresenter();
        cartPresenter.setCallback(this);

        loadingDialog = new LoadingDialog(this);

        needsTitleBarOffset();

        loadingDialog.show();
        // With a passed-in Part only brand parts are requested, which is why onBrandPartsLoaded
        // builds the full list in that mode.
        if (part == null) {
            partDetailPresenter.loadPartDetail(brandCode, partId, selectorId, mainGroupId, subGroupId, partCode, marketCode);
            partDetailPresenter.loadFitModels(brandCode, partCode);
        }
        partDetailPresenter.loadBrandParts(partCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the callbacks stops late responses from reaching this activity's views after it
        // is gone.
        partDetailPresenter.setCallback(null);
        cartPresenter.setCallback(null);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the badge count each time the screen returns to the front, e.g. after the order
        // screen.
        cartPresenter.loadCollectionCount();
    }

    @OnClick({R.id.iv_top, R.id.tv_type0, R.id.tv_type1, R.id.tv_type2, R.id.tv_type3})
    public void onViewClicked(View view) {
        LinearLayoutManager layoutManage;
        switch (view.getId()) {
            case R.id.iv_top:
                // Does not set ignoreNextScroll, so the tabs keep updating during the smooth
                // scroll.
                rv.smoothScrollToPosition(0);
                break;
            case R.id.tv_type0:
                ignoreNextScroll = true;
                tvType0.setTextColor(getResources().getColor(R.color.red));
                tvType1.setTextColor(getResources().getColor(R.color.text_black));
                tvType2.setTextColor(getResources().getColor(R.color.text_black));
                tvType3.setTextColor(getResources().getColor(R.color.text_black));
                layoutManage = (LinearLayoutManager) rv.getLayoutManager();
                // The 50dp offset matches the scroll listener's threshold, so the header lands
                // where that listener treats the section as current.
                layoutManage.scrollToPositionWithOffset(attrPos, DisplayUtils.dpToPx(this, 50));
                break;
            case R.id.tv_type1:
                ignoreNextScroll = true;
                tvType0.setTextColor(getResources().getColor(R.color.text_black));
                tvType1.setTextColor(getResources().getColor(R.color.red));
                tvType2.setTextColor(getResources().getColor(R.color.text_black));
                tvType3.setTextColor(getResources().getColor(R.color.text_black));
                layoutManage = (LinearLayoutManager) rv.getLayoutManager();
                layoutManage.scrollToPositionWithOffset(replacePos, DisplayUtils.dpToPx(this, 50));
                break;
            case R.id.tv_type2:
                ignoreNextScroll = true;
                tvType0.setTextColor(getResources().getColor(R.color.text_black));
                tvType1.setTextColor(getResources().getColor(R.color.text_black));
                tvType2.setTextColor(getResources().getColor(R.color.red));
                tvType3.setTextColor(getResources().getColor(R.color.text_black));
                layoutManage = (LinearLayoutManager) rv.getLayoutManager();
                layoutManage.scrollToPositionWithOffset(brandPos, DisplayUtils.dpToPx(this, 50));
                break;
            case R.id.tv_type3:
                ignoreNextScroll = true;
                tvType0.setTextColor(getResources().getColor(R.color.text_black));
                tvType1.setTextColor(getResources().getColor(R.color.text_black));
                tvType2.setTextColor(getResources().getColor(R.color.text_black));
                tvType3.setTextColor(getResources().getColor(R.color.red));
                layoutManage = (LinearLayoutManager) rv.getLayoutManager();
                layoutManage.scrollToPositionWithOffset(fitPos, DisplayUtils.dpToPx(this, 50));
                break;
        }
    }

}
