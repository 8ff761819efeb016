/*
 * Shows one car's part subgroups as a swipeable pager of diagram images above a draggable list of
 * parts, and keeps the two in step. onCreate takes the values handed over through static fields.
 * setupViews then builds the image list and wires up the pager. Each page change goes through
 * loadSubGroup, which waits 500 ms and then asks CarPartsPresenter for that subgroup's parts and
 * hot images. The presenter answers in onPartsLoaded and onHotImagesLoaded; hot images that arrive
 * before their parts are held in the pending fields and applied once the parts are shown.
 * Selection changes are passed to EventBus, and the global AppConfig.isVerified flag decides
 * which subgroups and parts appear.
 */
package com.velnerel.autoparts.product;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.api.entity.ExResponseData;
import com.velnerel.autoparts.api.entity.Hit;
import com.velnerel.autoparts.api.entity.HotImage;
import com.velnerel.autoparts.api.entity.HotPoint;
import com.velnerel.autoparts.api.entity.Part;
import com.velnerel.autoparts.api.entity.SubGroup;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.pic.preview.PreviewViewPager;
import com.velnerel.autoparts.product.presenter.CarPartsPresenter;
import com.velnerel.autoparts.product.adapter.CarPartsDetailListAdapter;
import com.velnerel.autoparts.product.adapter.ImagePagerAdapter;
import com.velnerel.autoparts.product.dialog.CarDetailDialog;
import com.velnerel.autoparts.product.dialog.ForbiddenDialog;
import com.velnerel.autoparts.product.model.CarPartsEvent;
import com.velnerel.autoparts.widget.DragScollerLinerLayout;
import com.velnerel.autoparts.widget.DragScollerRecycleView;
import com.velnerel.autoparts.widget.XLinearLayoutManager;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.util.TextSpanUtils;
import com.velnerel.xhero.util.ThreadUtil;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class CarSubGroupDetailActivity extends BaseActivity implements CarPartsPresenter.CarPartsView,
        CarPartsDetailListAdapter.OnPartClickListener {

    // Handed over by the launching screen and cleared again in onCreate.
    public static CarInfo pendingCarInfo;
    public static List<SubGroup> pendingSubGroups;
    public static SubGroup pendingSubGroup;
    public static List<Part> pendingParts;
    public static List<Hit> pendingHits;
    /**
     * Working copies of the hand-off values; carInfo, subGroups and initialSubGroup must all be
     * non-null, or onCreate closes the screen.
     */
    public CarInfo carInfo;
    public List<SubGroup> subGroups;
    public SubGroup initialSubGroup;
    public List<Part> initialParts;
    public List<Hit> hits;
    /**
     * The selected subgroup and image SN outlive page changes, so onPartsLoaded can restore the
     * selection when that subgroup's parts arrive again.
     */
    public SubGroup selectedSubGroup;
    public String selectedImageSn;
    /**
     * These view fields are filled by CarSubGroupDetailActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate.
     */
    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.iv_op)
    ImageView ivOp;
    @BindView(R.id.ll_op)
    LinearLayout llOp;
    @BindView(R.id.vp_images)
    PreviewViewPager vpImages;
    @BindView(R.id.arch)
    FrameLayout arch;
    @BindView(R.id.rv)
    DragScollerRecycleView rv;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.dsll)
    DragScollerLinerLayout dsll;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_op)
    TextView tvOp;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_carinfo)
    LinearLayout llCarinfo;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Hot images that arrived for a subgroup whose parts were not yet shown; onPartsLoaded applies
     * them once that subgroup's parts land.
     */
    SubGroup pendingHotSubGroup;
    List<HotImage> pendingHotImages;
    private CarPartsPresenter presenter;
    private CarPartsDetailListAdapter partsAdapter;
    private ImagePagerAdapter imagePagerAdapter;
    /**
     * Index into hotImages of the visible page, or -1 when no page can be shown.
     */
    private int currentImageIndex;
    /**
     * Last measured container height, so that layoutContainer only reruns when the height actually
     * changes.
     */
    private int lastContainerHeight;
    /**
     * Delayed load scheduled by loadSubGroup; it is unsubscribed whenever a newer load is
     * scheduled.
     */
    private Subscription refreshTask;
    /**
     * Subgroup whose parts the list currently holds; it is null while a load is pending, which
     * makes findPartIndex return -1.
     */
    private SubGroup currentSubGroup;
    /**
     * displayedParts is allParts after the VIN filter; with the filter off, both refer to the same
     * list.
     */
    private List<Part> displayedParts;
    private List<Part> allParts;
    /**
     * One entry per image URL of each visible subgroup, in subGroups order; rebuildImageList
     * clears and refills it in place and never reassigns it.
     */
    private List<HotImage> hotImages = new ArrayList<>();
    /**
     * Matches on subgroup id and original URL rather than on identity, because rebuildImageList
     * creates new HotImage objects each time; returns -1 if the image is absent.
     */
    private int findImageIndex(HotImage n) {
        for (HotImage i : hotImages) {
            if (i.subGroup.getId().equals(n.subGroup.getId()) && i.getOrgUrl().equals(n.getOrgUrl())) return hotImages.indexOf(i);
        }
        return -1;
    }

    /**
     * Maps the selected SN to a pager page. It scans the presenter's cached hot images under the
     * given key and takes the first image with a point matching selectedImageSn. It then finds
     * that image in hotImages by URL and subgroup id. After a match the point loop breaks, so an
     * image whose URL is empty or is not in the pager just moves the search on to the next image.
     */
    private int findImageIndexBySn(String subgroupId) {
        List<HotImage> hotImages = presenter.getCachedHotImages(subgroupId);
        if (hotImages != null) {
            for (HotImage hotImage : hotImages) {
                if (hotImage.getPoints() != null) {
                    for (HotPoint point : hotImage.getPoints()) {
                        if (PriceFormatter.matches(selectedImageSn, point.getSn())) {
                            if (!StringUtil.isEmpty(hotImage.getOrgUrl())) {
                                for (HotImage i : this.hotImages) {
                                    if (hotImage.getOrgUrl().equals(i.getOrgUrl()) && hotImage.subGroup.getId().equals(i.subGroup.getId())) return this.hotImages.indexOf(i);
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Returns the first part, in list order, whose code appears in hits; returns -1 if either list
     * is null or nothing matches.
     */
    private int findFirstHitPartIndex(List<Part> parts) {
        if (hits == null || parts == null) return -1;
        for (int i = 0; i < parts.size(); i++) {
            Part part = parts.get(i);
            for (Hit hit : hits) {
                if (hit.getPartCode().equals(part.getPartCode())) return i;
            }
        }
        return -1;
    }

    /**
     * Runs after the hand-off fields are set. The presenter is seeded with the initial parts under
     * the key mainGroupId_subGroupId, for example "M1_S3".
     */
    private void setupViews() {
        presenter = new CarPartsPresenter();
        presenter.setView(this);
        presenter.setCachedParts(initialSubGroup.mainGroup.getId() + "_" + initialSubGroup.getId(), initialParts);
        xtb.setRightIcon(R.mipmap.icon_top_home);
        xtb.setRightClickListener(new XToolbar.OnRightClickListener() {
            @Override
            public void onRightClick() {
                navigateTo(MainActivity.class);
            }
        });
        // Without a VIN the filter controls are hidden, which matches onPartsLoaded only filtering
        // when a VIN is present.
        if (StringUtil.isEmpty(carInfo.getVin())) {
            llOp.setVisibility(View.GONE);
            tvTip.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
        } else updateFilterUi();

        rv.setLayoutManager(new XLinearLayoutManager(this));
        // The adapter starts empty; parts arrive later through onPartsLoaded.
        partsAdapter = new CarPartsDetailListAdapter(this, null, hits);
        partsAdapter.setOnPartClickListener(this);
        rv.setAdapter(partsAdapter);
        rv.setDragScollerLinerLayout(dsll);
        // Runs before every frame. layoutContainer is called only when the container height has
        // changed, since its setLayoutParams calls would otherwise request layout on every frame.
        // Returning true lets the draw go ahead.
        flContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (lastContainerHeight != flContainer.getHeight()) {
                    lastContainerHeight = flContainer.getHeight();
                    layoutContainer();
                }
                return true;
            }
        });

        // The image list must be built first, because the page index, the indicator and the
        // adapter all read hotImages.
        rebuildImageList();
        currentImageIndex = findCurrentImageIndex();
        updatePageIndicator();
        imagePagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), hotImages);
        vpImages.setAdapter(imagePagerAdapter);
        vpImages.setCurrentItem(currentImageIndex);
        vpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Loads the new page's subgroup without force, so swiping back to the subgroup
                // already shown keeps its parts and only refreshes its hot images.
                currentImageIndex = position;
                updatePageIndicator();
                EventBus.getDefault().post(new CarPartsEvent(1));
                loadSubGroup(hotImages.get(position).subGroup, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (currentImageIndex < hotImages.size() && hotImages.get(currentImageIndex).subGroup != null && hotImages.get(currentImageIndex).subGroup.mainGroup != null)
            xtb.setTitle(hotImages.get(currentImageIndex).subGroup.mainGroup.getName());
    }

    /**
     * Updates the title at once and clears the list when the subgroup changes or force is set. The
     * network work is then delayed by 500 ms, and each call unsubscribes the previous task, so
     * fast swiping only loads the last page.
     */
    private void loadSubGroup(final SubGroup subGroup, final boolean force) {
        if (subGroup == null) return;
        // The title is "SN\nName" with only the SN colored; for "12\nBrake" the span covers
        // indices 0 to 2.
        String s = subGroup.getImageSN() + "\n" + subGroup.getName();
        tvTitle.setText(TextSpanUtils.colorSpan(s, Color.parseColor("#E7464B"), 0, s.indexOf("\n")));
        xtb.setTitle(subGroup.mainGroup.getName());
        if (!subGroup.equals(currentSubGroup) || force) {
            // Clearing currentSubGroup makes late callbacks for the old subgroup miss in
            // findPartIndex and makes onHotImagesLoaded hold their images as pending.
            currentSubGroup = null;
            partsAdapter.setParts(null, null, true);
        }
        if (refreshTask != null) refreshTask.unsubscribe();
        refreshTask = ThreadUtil.runDelayed(new Runnable() {
            @Override
            public void run() {
                if (carInfo == null || subGroups == null || initialSubGroup == null) return;
                if (!subGroup.equals(currentSubGroup) || force) {
                    // The selector id comes from the main group when set, otherwise from the car;
                    // onPartClick makes the same choice.
                    presenter.loadParts(carInfo.getBrandCode(), subGroup, carInfo.getVin(), StringUtil.isEmpty(subGroup.mainGroup.getSelectorId()) ? carInfo.getSelectorId() : subGroup.mainGroup.getSelectorId(), subGroup.mainGroup.getId());
                }
                // Stale pending hot images are dropped before fresh ones are requested.
                pendingHotSubGroup = null;
                pendingHotImages = null;
                presenter.loadHotImages(carInfo.getBrandCode(), subGroup, carInfo.getVin(), StringUtil.isEmpty(subGroup.mainGroup.getSelectorId()) ? carInfo.getSelectorId() : subGroup.mainGroup.getSelectorId(), subGroup.mainGroup.getId());
            }
        }, 500);
    }

    /**
     * Index of the displayed part whose image SN matches according to PriceFormatter.matches;
     * returns -1 unless subGroup is the one currently shown.
     */
    private int findPartIndex(SubGroup subGroup, String imageSN) {
        if (displayedParts == null
                || subGroup == null || !subGroup.equals(currentSubGroup)) return -1;
        for (int i = 0; i < displayedParts.size(); i++) {
            if (PriceFormatter.matches(displayedParts.get(i).getImageSN(), imageSN))
                return i;
        }
        return -1;
    }

    /**
     * Shows the global filter flag through the icon, the label text, the tip visibility and the
     * divider.
     */
    private void updateFilterUi() {
        ivOp.setImageResource(AppConfig.isVerified ? R.mipmap.icon_epc_filter_selected : R.mipmap.icon_epc_filter_normal);
        tvOp.setText(AppConfig.isVerified ? "已过滤" : "未过滤");
        tvTip.setVisibility(AppConfig.isVerified ? View.GONE : View.VISIBLE);
        line.setVisibility(AppConfig.isVerified ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Same search as findPartIndex but over the unfiltered parts, so selectPartBySn can tell a
     * part that is missing from one that is only filtered out.
     */
    private int findVinPartIndex(SubGroup subGroup, String imageSn) {
        if (allParts == null || subGroup == null || !subGroup.equals(currentSubGroup)) return -1;
        for (int index = 0; index < allParts.size(); index++) {
            if (PriceFormatter.matches(allParts.get(index).getImageSN(), imageSn))
                return index;
        }
        return -1;
    }

    /**
     * Splits the container: the pager gets the height minus arch and 150 dp, and the list gets the
     * height minus arch. With a 1000 px container, a 100 px arch and density 2, headerH is 600 and
     * contentH is 900. The page label then sits at 600 - 68 = 532 and the car info at 600 - 120 =
     * 480.
     */
    private void layoutContainer() {
        int headerH = flContainer.getHeight() - arch.getHeight() - DensityUtil.dp2px(this, 150);
        int contentH = flContainer.getHeight() - arch.getHeight();
        FrameLayout.LayoutParams vtLp = (FrameLayout.LayoutParams) vpImages.getLayoutParams();
        vtLp.height = headerH;
        vpImages.setLayoutParams(vtLp);
        FrameLayout.LayoutParams tvPageLp = (FrameLayout.LayoutParams) tvPage.getLayoutParams();
        tvPageLp.topMargin = headerH - DensityUtil.dp2px(this, 34);
        tvPage.setLayoutParams(tvPageLp);
        FrameLayout.LayoutParams llCarinfoLp = (FrameLayout.LayoutParams) llCarinfo.getLayoutParams();
        llCarinfoLp.topMargin = headerH - DensityUtil.dp2px(this, 60);
        llCarinfo.setLayoutParams(llCarinfoLp);
        LinearLayout.LayoutParams archLp = (LinearLayout.LayoutParams) arch.getLayoutParams();
        archLp.topMargin = headerH;
        arch.setLayoutParams(archLp);
        LinearLayout.LayoutParams rvLp = (LinearLayout.LayoutParams) rv.getLayoutParams();
        rvLp.height = contentH;
        rv.setLayoutParams(rvLp);
        partsAdapter.setHeaderHeight(headerH);
        dsll.setHeaderHeight(headerH);
    }

    /**
     * Shows a 1-based position, so index 2 of 5 images reads "3/5"; the label is hidden when there
     * is no current page.
     */
    private void updatePageIndicator() {
        if (currentImageIndex != -1 && hotImages != null && hotImages.size() != 0) {
            tvPage.setText((currentImageIndex + 1) + "/" + hotImages.size());
            tvPage.setVisibility(View.VISIBLE);
        } else tvPage.setVisibility(View.GONE);
    }

    /**
     * With the filter on, subgroups whose isBelongTo is false contribute no images.
     */
    private void rebuildImageList() {
        hotImages.clear();
        for (SubGroup sg : subGroups) {
            if (AppConfig.isVerified && !sg.isBelongTo()) continue;
            for (String url : sg.getImageUrls()) {
                HotImage hi = new HotImage(url);
                hi.subGroup = sg;
                hotImages.add(hi);
            }
        }
    }

    /**
     * Returns the first page of the initial subgroup, or 0 when none is found, for example when
     * the filter removed it.
     */
    private int findCurrentImageIndex() {
        int index = 0;
        for (HotImage hi : hotImages) if (hi.subGroup.getId().equals(initialSubGroup.getId())) {
            index = hotImages.indexOf(hi);
            break;
        }
        return index;
    }

    /**
     * Rebuilds the image list after the filter flag flips and keeps the pager on the nearest
     * equivalent page. When the filter turns on, it searches forward from the current page for one
     * that stays. For pages [A belongs, B not, C belongs] at index 1, C is chosen and lands at
     * index 1 of [A, C]. If nothing follows, the last page is used, or -1 if the list is empty.
     * Turning the filter off only adds images, so the current one is simply looked up again.
     */
    private void refreshAfterFilterToggle() {
        // With no current page there is nothing to keep, so the index resets to 0 before the
        // rebuild.
        if (hotImages == null || hotImages.size() == 0 || currentImageIndex == -1) {
            currentImageIndex = 0;
            rebuildImageList();
            updatePageIndicator();
            return;
        }

        HotImage currentImage = hotImages.get(currentImageIndex);
        if (AppConfig.isVerified) {
            currentImage = null;
            for (int i = currentImageIndex; i < hotImages.size(); i++)
                if (hotImages.get(i).subGroup.isBelongTo()) {
                    currentImage = hotImages.get(i);
                    break;
                }
            rebuildImageList();
            if (currentImage == null) {
                currentImageIndex = hotImages.size() > 0 ? hotImages.size() - 1 : -1;
            } else currentImageIndex = findImageIndex(currentImage);
        } else {
            rebuildImageList();
            currentImageIndex = findImageIndex(currentImage);
        }
        updatePageIndicator();
    }

    @Override
    public void onSubGroupSelected(int position, SubGroup subGroup, String imageSn) {
        selectedSubGroup = subGroup;
        selectedImageSn = imageSn;
        int index = findImageIndexBySn(subGroup.mainGroup.getId() + "_" + selectedSubGroup.getId());
        if (index != -1) {
            currentImageIndex = index;
            updatePageIndicator();
            vpImages.setCurrentItem(currentImageIndex);
        }
        EventBus.getDefault().post(new CarPartsEvent(3,
                selectedSubGroup, selectedImageSn));
        dsll.resetScroll();
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        lm.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onPartClick(SubGroup subGroup, Part part) {
        Intent intent = new Intent(this, CarPartDetailActivity.class);
        intent.putExtra("part", part);
        intent.putExtra("selectorId", StringUtil.isEmpty(subGroup.mainGroup.getSelectorId()) ? carInfo.getSelectorId() : subGroup.mainGroup.getSelectorId());
        intent.putExtra("mainGroupId", subGroup.mainGroup.getId());
        intent.putExtra("subGroupId", subGroup.getId());
        intent.putExtra("carinfo", carInfo);
        startActivity(intent);
    }

    /**
     * Selects a displayed part by SN and scrolls to it. If the part is not displayed, one message
     * is shown when no part at all has this SN, and another when it exists only among the
     * unfiltered parts.
     */
    public void selectPartBySn(SubGroup subGroup, String imageSn) {
        int index = findPartIndex(subGroup, imageSn);
        if (index != -1) {
            selectedSubGroup = subGroup;
            selectedImageSn = imageSn;
            EventBus.getDefault().post(new CarPartsEvent(2,
                    selectedSubGroup, selectedImageSn));
            partsAdapter.setSelection(selectedSubGroup, selectedImageSn);
            LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
            lm.scrollToPositionWithOffset(index, 0);

        } else ToastUtils.show(-1 == findVinPartIndex(subGroup, imageSn) ? "暂无相关信息" + "(以原厂数据为准)" : "该配件不属于此VIN" + "(以原厂数据为准)");
    }

    @Override
    public void onHotImagesLoaded(boolean success, String msg, SubGroup subGroup, List<HotImage> hotImages) {
        if (!subGroup.equals(currentSubGroup) || !success || hotImages == null || hotImages.size() <= 0) {
            pendingHotSubGroup = subGroup;
            pendingHotImages = hotImages;
            return;
        }
        for (HotImage hi : hotImages) {
            if (hi.getPoints() != null) {
                for (HotPoint p : hi.getPoints()) {
                    p.hidden = -1 == findPartIndex(subGroup, p.getSn());
                }
            }
        }
        EventBus.getDefault().post(new CarPartsEvent(hotImages));
    }

    @Override
    public void onPartsLoaded(boolean success, String msg, SubGroup subGroup, List<Part> parts, ExResponseData exResponseData) {
        if (!success) {
            if ("680".equals(msg)) {
                new ForbiddenDialog(this, 13, exResponseData != null ? exResponseData.getRedirectService() : -1).show();
            } else {
                ToastUtils.show(msg);
                partsAdapter.setParts(null, null, false);
            }
            return;
        }
        if (hotImages == null || hotImages.size() == 0 || currentImageIndex == -1) {
            currentSubGroup = null;
            partsAdapter.setParts(null, null, false);
            return;
        }
        // A response for a subgroup other than the current page's is ignored, because a newer load
        // may be in flight.
        if (!hotImages.get(currentImageIndex).subGroup.equals(subGroup)) return;
        allParts = parts;
        // Filtering applies only when there is a VIN and the flag is on; displayedParts is then a
        // new list holding the parts whose getBelongToVin is true.
        if (!StringUtil.isEmpty(carInfo.getVin()) && AppConfig.isVerified) {
            displayedParts = new ArrayList<>();
            if (parts != null) for (Part p : parts) if (p.getBelongToVin()) displayedParts.add(p);
        } else displayedParts = parts;
        currentSubGroup = subGroup;
        partsAdapter.setParts(subGroup, displayedParts, false);
        // Applies hot images that arrived earlier, now that findPartIndex can see these parts.
        if (pendingHotSubGroup != null && subGroup.equals(pendingHotSubGroup)
                && pendingHotImages != null && pendingHotImages.size() > 0) {
            for (HotImage hi : pendingHotImages) {
                if (hi.getPoints() != null) {
                    for (HotPoint p : hi.getPoints()) {
                        p.hidden = -1 == findPartIndex(pendingHotSubGroup, p.getSn());
                    }
                }
            }
            EventBus.getDefault().post(new CarPartsEvent(pendingHotImages));
            pendingHotSubGroup = null;
        }
        // Selection order: keep the previous SN if it is among these parts, otherwise the first
        // hit part, otherwise clear the selection and scroll to the top.
        int index = findPartIndex(selectedSubGroup, selectedImageSn);
        if (index == -1) {
            index = findFirstHitPartIndex(displayedParts);
            if (index == -1) {
                partsAdapter.setSelection(null, null);
                EventBus.getDefault().post(new CarPartsEvent(2, null, null));
                LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                lm.scrollToPositionWithOffset(0, 0);
                return;
            } else {
                // A hit part without an SN selects the subgroup alone. One with an SN goes through
                // selectPartBySn, which does its own scrolling, hence the return.
                if (StringUtil.isEmpty(displayedParts.get(index).getImageSN())) {
                    selectedSubGroup = subGroup;
                    selectedImageSn = null;
                    EventBus.getDefault().post(new CarPartsEvent(2,
                            selectedSubGroup, selectedImageSn));
                    partsAdapter.setSelection(selectedSubGroup, selectedImageSn);
                } else {
                    selectPartBySn(subGroup, displayedParts.get(index).getImageSN());
                    return;
                }
            }
        } else {
            partsAdapter.setSelection(selectedSubGroup, selectedImageSn);
            EventBus.getDefault().post(new CarPartsEvent(2,
                    selectedSubGroup, selectedImageSn));
        }
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        lm.scrollToPositionWithOffset(index, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subgroup_detail);
        ButterKnife.bind(this);
        carInfo = pendingCarInfo;
        subGroups = pendingSubGroups;
        initialSubGroup = pendingSubGroup;
        initialParts = pendingParts;
        hits = pendingHits;
        pendingCarInfo = null;
        pendingSubGroups = null;
        pendingSubGroup = null;
        pendingParts = null;
        pendingHits = null;
        if (carInfo == null || subGroups == null || initialSubGroup == null) {
            finish();
            return;
        }
        setupViews();
        loadSubGroup(initialSubGroup, false);
    }

    @Override
    protected void onDestroy() {
        // Detaches this activity from the presenter before destruction.
        if (presenter != null) presenter.setView(null);
        if (refreshTask != null) refreshTask.unsubscribe();
        super.onDestroy();
    }

    @OnClick({R.id.ll_carinfo, R.id.ll_op})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_carinfo:
                CarDetailDialog carDetailDialog = new CarDetailDialog(this, carInfo);
                carDetailDialog.show();
                break;
            case R.id.ll_op:
                AppConfig.isVerified = !AppConfig.isVerified;
                updateFilterUi();
                refreshAfterFilterToggle();
                imagePagerAdapter.notifyDataSetChanged();
                if (currentImageIndex != -1) {
                    vpImages.setCurrentItem(currentImageIndex, false);
                    loadSubGroup(hotImages.get(currentImageIndex).subGroup, true);
                } else {
                    tvTitle.setText("");
                    currentSubGroup = null;
                    partsAdapter.setParts(null, null, false);
                }
                break;
        }
    }
}
