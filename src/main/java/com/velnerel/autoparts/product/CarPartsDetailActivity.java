/*
 * Shows the parts of one EPC sub-group: the exploded diagrams on top, one page per hot image, and
 * the part list below. Opened from the sub-group list of CarEpcActivity and from the quick parts
 * search; the "carinfo" extra carries the car with mainGroupId and subGroupId already written in,
 * "title" the sub-group name, "belongto" whether the sub-group belongs to the VIN, and "search" /
 * "hits" the keyword hits to highlight. HotPartsPresenter loads the parts and the hot images.
 * Tapping a hot point marks its SN in the list; tapping an SN in the list focuses its point on
 * the diagram; parts refused with status 680 show ForbiddenDialog. A part row opens
 * CarPartsElementActivity; "+" adds the part to the parts list (CollectionPresenter), whose count
 * shows on the toolbar.
 */
package com.velnerel.autoparts.product;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.api.entity.Hit;
import com.velnerel.autoparts.api.entity.HotImage;
import com.velnerel.autoparts.api.entity.HotPoint;
import com.velnerel.autoparts.api.entity.Part;
import com.velnerel.autoparts.api.request.AddPartCollectionRequest;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.order.OrderActivity;
import com.velnerel.autoparts.pic.preview.CarPhotoView;
import com.velnerel.autoparts.product.adapter.CarPartsDetailListAdapter;
import com.velnerel.autoparts.product.presenter.CollectionPresenter;
import com.velnerel.autoparts.product.dialog.ForbiddenDialog;
import com.velnerel.autoparts.product.presenter.HotPartsPresenter;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.LoadingDialog;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.image.ImageLoadCallback;
import com.velnerel.xhero.image.ImageLoader2;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.util.ValidateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HotPartsListener for the parts and hot images, and CollectionCallback for the
 * parts-list count shown on the toolbar.
 */
public class CarPartsDetailActivity extends BaseActivity implements HotPartsPresenter.HotPartsListener, CollectionPresenter.CollectionCallback {
    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.rv)
    RecyclerView rv;

    private CarInfo carInfo;
    private boolean belongTo;
    /**
     * belongTo, search and hits come only from the intent. onPartsLoaded reads them to choose
     * which parts to show and which hit to mark.
     */
    private boolean search;
    private List<Hit> hits;

    private HotPartsPresenter presenter;
    private CollectionPresenter collectionPresenter;
    private CarPartsDetailListAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * Owned by this activity and handed to the adapter; onPartsLoaded refills it in place.
     */
    private List<Part> parts = new ArrayList<>();
    /**
     * Replaced by the presenter's list when hot images arrive. It is read by the page counter and
     * by focusPoint.
     */
    private List<HotImage> hotImages = new ArrayList<>();
    /**
     * One photo view per hot image, in pager order.
     */
    private List<CarPhotoView> photoViews = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carparts_detail);
        ButterKnife.bind(this);

        carInfo = (CarInfo) getIntent().getSerializableExtra("carinfo");
        belongTo = getIntent().getBooleanExtra("belongto", false);
        search = getIntent().getBooleanExtra("search", false);
        // Gives null when the screen is opened without hits; it is only used when it is non-null.
        hits = (List<Hit>) getIntent().getSerializableExtra("hits");

        xtb.setTitle(getIntent().getStringExtra("title"));
        // The count starts at 0, and onCollectionCountChanged sets it after onResume's load.
        xtb.setRightIconAndCount(R.mipmap.icon_top_order, 0);
        xtb.setRightClickListener(new XToolbar.RightClickListener() {
            @Override
            public void onClick() {
                navigateTo(OrderActivity.class);
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarPartsDetailListAdapter(this, parts, carInfo, hits);
        adapter.setListener(new CarPartsDetailListAdapter.OnPartActionListener() {
            @Override
            public void onImageSnSelected(String imageSn) {
                focusPoint(imageSn);
            }

            @Override
            public void onAddClick(View anim, Part part) {
                addToCollection(part);
            }
        });
        rv.setAdapter(adapter);

        vp.setAdapter(pagerAdapter);
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages are shown 1-based, so position 0 of 3 reads "1/3".
                tvPage.setText((position + 1) + "/" + hotImages.size());
            }
        });

        loadingDialog = new LoadingDialog(this);
        collectionPresenter = new CollectionPresenter();
        collectionPresenter.setCallback(this);
        presenter = new HotPartsPresenter();
        presenter.setListener(this);

        // A non-empty mpSelectorId takes precedence over the car's own selector id, for both
        // requests.
        String selectorId = ValidateUtils.isEmpty(carInfo.mpSelectorId) ? carInfo.getSelectorId() : carInfo.mpSelectorId;
        // Only the parts callback closes the loading dialog; the hot image callback leaves it
        // alone.
        loadingDialog.show();
        presenter.loadParts(carInfo.getBrandCode(), carInfo.subGroupId, carInfo.getVin(), selectorId, carInfo.mainGroupId);
        presenter.loadHotImages(carInfo.getBrandCode(), carInfo.subGroupId, carInfo.getVin(), selectorId, carInfo.mainGroupId);
    }

    private void addToCollection(Part part) {
        // For example, brand "B", VIN "V1" and car name "N" give the group "B-V1-N"; with no VIN
        // it is "B-N".
        String group = carInfo.getBrandName() + "-" + (ValidateUtils.isEmpty(carInfo.getVin()) ? "" : carInfo.getVin() + "-") + carInfo.getName();
        // The leading 1 is passed as is. A null market code, market name or part name is sent as
        // an empty string.
        collectionPresenter.addPartCollection(new AddPartCollectionRequest(1, part.getBrandCode(),
                part.getMarketCode() == null ? "" : part.getMarketCode(),
                part.getMarketName() == null ? "" : part.getMarketName(),
                group, part.getPartCode(), part.getPartName() == null ? "" : part.getPartName()));
    }

    /**
     * Moves the pager to the first image that has a point with this SN and focuses it there.
     */
    private void focusPoint(String imageSn) {
        // Images without points are skipped, and if no image has the SN nothing changes.
        for (int i = 0; i < hotImages.size(); i++) {
            if (hotImages.get(i).getPoints() == null) {
                continue;
            }
            for (HotPoint point : hotImages.get(i).getPoints()) {
                // Uses AppUtils.equalsIgnoreBrackets, as selectPartBySn does, so the list and the
                // diagram match SNs by the same rule.
                if (AppUtils.equalsIgnoreBrackets(point.getSn(), imageSn)) {
                    vp.setCurrentItem(i);
                    // photoViews and hotImages are built in the same order, so index i picks the
                    // view of this image.
                    photoViews.get(i).setFocusWithScale(point.getSn());
                    return;
                }
            }
        }
    }

    /**
     * Marks the SN in the list and scrolls to its first part.
     */
    private void selectPartBySn(String imageSn) {
        // The SN is marked even when no part carries it; only the scroll is skipped then.
        adapter.setSelectedImageSn(imageSn);
        for (int i = 0; i < parts.size(); i++) {
            if (AppUtils.equalsIgnoreBrackets(parts.get(i).getImageSN(), imageSn)) {
                ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    @Override
    public void onPartsLoaded() {
        loadingDialog.dismiss();
        // The member's service does not cover these parts.
        if ("680".equals(presenter.getRefusal())) {
            // The dialog is shown instead of the list, and parts keep whatever they held before.
            new ForbiddenDialog(this, 13).show();
            return;
        }
        parts.clear();
        // With the VIN filter on, a sub-group of this VIN shows only the VIN's own parts.
        if (AppState.isVerified && belongTo) {
            parts.addAll(presenter.getVinParts());
        } else if (presenter.getParts() != null) {
            parts.addAll(presenter.getParts());
        }
        // The adapter is reset even when the list is empty, so an earlier list disappears before
        // the toast.
        adapter.setParts(parts);
        if (parts.size() == 0) {
            ToastUtils.show("暂无配件信息");
            return;
        }
        // From a keyword search, the first part hit by the keyword is marked and shown.
        if (search && hits != null) {
            // Parts are scanned in list order, checking every hit for each part. The first listed
            // part that has a hit and a non-empty SN wins; parts without an SN are passed over.
            for (Part part : parts) {
                for (Hit hit : hits) {
                    if (part.getPartCode() != null && part.getPartCode().equals(hit.getPartCode())
                            && !ValidateUtils.isEmpty(part.getImageSN())) {
                        // Both sides are synced: the list scrolls to the SN and the pager shows
                        // its point. If hot images have not arrived yet, focusPoint finds nothing.
                        selectPartBySn(part.getImageSN());
                        focusPoint(part.getImageSN());
                        return;
                    }
                }
            }
        }
    }

    /**
     * HotPartsPresenter reports loaded hot images through this callback.
     */
    @Override
    public void needsTitleBarOffset() {
        // The presenter's list replaces the field outright and is iterated right away, so it must
        // not be null here.
        hotImages = presenter.getHotImages();
        // Views are rebuilt from scratch on each delivery, keeping photoViews index-aligned with
        // hotImages.
        photoViews.clear();
        for (HotImage image : hotImages) {
            final CarPhotoView photoView = new CarPhotoView(this);
            photoView.setPoints(image.getPoints());
            photoView.setListener(new CarPhotoView.OnPointClickListener() {
                @Override
                public void onPointClick(String name) {
                    selectPartBySn(name);
                }
            });
            // Bitmaps load asynchronously. A finishing activity ignores the result, and a failed
            // load shows the pic_error image instead.
            ImageLoader2.getInstance().loadBitmap(image.getUrl(), new ImageLoadCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (isFinishing()) return;
                    photoView.setImageBitmap(bitmap);
                }

                @Override
                public void onFailure(Exception e) {
                    if (isFinishing()) return;
                    photoView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.pic_error));
                }
            });
            photoViews.add(photoView);
        }
        // Because getItemPosition returns POSITION_NONE, this redraws every page with the new
        // views rather than keeping old ones.
        pagerAdapter.notifyDataSetChanged();
        // The counter shows only for more than one image; with none it reads "1/0" but stays
        // hidden.
        tvPage.setVisibility(hotImages.size() > 1 ? View.VISIBLE : View.GONE);
        tvPage.setText("1/" + hotImages.size());
    }

    private PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // The page count follows photoViews; it matches hotImages after each hot image
            // delivery.
            return photoViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is the view itself, as instantiateItem returns it.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = photoViews.get(position);
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    };

    @Override
    public void onCollectionCountChanged(int count) {
        xtb.setRightCount(count);
    }

    @Override
    public void onCollectionLoaded() {
    }

    @Override
    public void onPartCountUpdated() {
    }

    @Override
    public void onCollectionPartAdded() {
        ToastUtils.show("已加入配件清单");
        // Reloads the count after a successful add so that the toolbar badge includes the new
        // part.
        collectionPresenter.loadCollectionCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge each time the screen comes to the front, including the first start.
        collectionPresenter.loadCollectionCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches both callbacks and closes the loading dialog in case a load was still running.
        presenter.setListener(null);
        collectionPresenter.setCallback(null);
        loadingDialog.dismiss();
    }
}
