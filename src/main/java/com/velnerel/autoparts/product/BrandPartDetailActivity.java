/*
 * Shows the full detail of one brand part. A BPItem arrives in the launching intent under "data",
 * and its supplier id and article number are passed to BPartPresenter.loadDetail. When the
 * presenter calls needsTitleBarOffset, the method fills the header and three stacked sections:
 * properties, OE numbers grouped by brand, and fitting vehicles. Three tab labels can either
 * follow the scroll position or scroll to their section when tapped, and selectedTab decides which
 * of those two paths controls the tab colours. Tapping the picture opens a preview of every image
 * URL of the detail. A detail already loaded by the caller (a BPDetailResponseData under "data",
 * from the EPC part detail and live brand-part search screens) is shown as it is.
 */
package com.velnerel.autoparts.product;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.BPDeetailFitModel;
import com.velnerel.autoparts.api.entity.BPDetailResponseData;
import com.velnerel.autoparts.api.entity.BPDetailProp;
import com.velnerel.autoparts.api.entity.BPItem;
import com.velnerel.autoparts.api.entity.BPartSupplier;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.pic.browser.BrowserLoaderConfig;
import com.velnerel.autoparts.pic.browser.BrowserSaveOption;
import com.velnerel.autoparts.pic.browser.BrowserShareOption;
import com.velnerel.autoparts.pic.browser.ImagePreviewer;
import com.velnerel.autoparts.product.presenter.BPartPresenter;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.LoadingDialog;
import com.velnerel.autoparts.widget.XScrollView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.image.ImageLoader2;
import com.velnerel.xhero.util.DisplayUtils;
import com.velnerel.xhero.util.ValidateUtils;
import com.velnerel.xhero.widget.AutoNewLineLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandPartDetailActivity extends BaseActivity implements
        BPartPresenter.BPartView {

    /**
     * Holds the loaded detail, so getDetail is read again at each use instead of being cached
     * here.
     */
    private BPartPresenter presenter;
    /**
     * May be null when the intent carries no "data" extra; then no detail request is started.
     */
    private BPItem item;

    /**
     * Pairs a brand with its OE entries so brands can be drawn in the order they first appear,
     * which the HashMap used for grouping does not keep.
     */
    private class BrandOeGroup {
        public String brandName;
        public List<BPDetailProp> props;

        public BrandOeGroup(String name) {
            brandName = name;
        }
    }

    @BindView(R.id.ll_prop)
    LinearLayout llProp;
    @BindView(R.id.ll_oe)
    LinearLayout llOe;
    @BindView(R.id.ll_fitmodel)
    LinearLayout llFitmodel;
    @BindView(R.id.xsv)
    XScrollView xsv;
    @BindView(R.id.ll_oe_c)
    LinearLayout llOeC;
    @BindView(R.id.ll_fitmodel_c)
    LinearLayout llFitmodelC;
    @BindView(R.id.ll_prop_c)
    LinearLayout llPropC;


    @BindView(R.id.tv_type0)
    TextView tvType0;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.ll_arch)
    LinearLayout llArch;
    @BindView(R.id.tv_brandName)
    TextView tvBrandName;
    @BindView(R.id.iv_brandIcon)
    ImageView ivBrandIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.iv_pic)
    ImageView ivPic;

    private LoadingDialog loadingDialog;
    private ImagePreviewer picPreview;

    @BindView(R.id.xtb)
    XToolbar xtb;

    /**
     * -1 means the scroll position drives the tab colours. 0 to 2 means a tab was tapped, and
     * scroll callbacks are ignored until the next touch resets it to -1.
     */
    int selectedTab = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brandpartdetail);
        ButterKnife.bind(this);

        // item is null if the extra is missing or is an already loaded detail, and the null check
        // below then skips loading.
        Object data = getIntent().getSerializableExtra("data");
        item = data instanceof BPItem ? (BPItem) data : null;

        presenter = new BPartPresenter();
        presenter.setView(this);

        // Must run before loadingDialog.show(), because initViews is where loadingDialog is
        // created.
        initViews();

        if (item != null) {
            loadingDialog.show();
            presenter.loadDetail(item.getSupplierId(), item.getDataSupplierArticleNumber());
        } else if (data instanceof BPDetailResponseData) {
            presenter.setDetail((BPDetailResponseData) data);
            needsTitleBarOffset();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches this screen from the presenter before destruction, so the presenter no longer
        // holds this activity as its view.
        presenter.setView(null);
        super.onDestroy();
    }

    /**
     * Presenter callback that renders the screen. Header values from the intent item are written
     * first and then overwritten by any non-empty values from the loaded detail, so the item acts
     * as a fallback.
     */
    @Override
    public void needsTitleBarOffset() {
        loadingDialog.dismiss();

        if (null != item) {
            tvName.setText(item.getProductName());
            tvBrandName.setText("品牌名称：" + item.getSupplierName());
            ImageLoader2.getInstance().displayWithoutCache(item.getSupplierLogoUrl(), ivBrandIcon);
            tvCode.setText(item.getDataSupplierArticleNumber());
        }

        // The detail can be null; then only the item header is filled, yet the content frame is
        // still made visible at the end.
        if (null != presenter.getDetail()) {

            if (!ValidateUtils.isEmpty(presenter.getDetail().getSupplierName())) {
                tvBrandName.setText("品牌名称：" + presenter.getDetail().getSupplierName());
            }

            if (!ValidateUtils.isEmpty(presenter.getDetail().getSupplierLogoUrl())) {
                ImageLoader2.getInstance().displayWithoutCache(presenter.getDetail().getSupplierLogoUrl(), ivBrandIcon);
            }

            if (!ValidateUtils.isEmpty(presenter.getDetail().getArticleNumber())) {
                tvCode.setText(presenter.getDetail().getArticleNumber());
            }

            // Only the first URL is shown inline; the whole list is handed to the preview on tap.
            if (null != presenter.getDetail().getImageUrls() && presenter.getDetail().getImageUrls().size() > 0) {
                ImageLoader2.getInstance().displayWithPlaceholder(presenter.getDetail().getImageUrls().get(0), ivPic, R.mipmap.pic_error);
            } else {
                ivPic.setImageResource(R.mipmap.pic_error);
            }

            if (null != presenter.getDetail().getBasicInfo()) {
                // The three property lists append into one container, so it is cleared only once,
                // before the first non-null list. Example: general is null, criteria has 2 and
                // information has 3: the container is cleared at criteria and ends with 5 rows.
                boolean hasGenerlData = false;

                if (null != presenter.getDetail().getBasicInfo().getGeneralItems()) {
                    llPropC.removeAllViews();

                    for (BPDetailProp property : presenter.getDetail().getBasicInfo().getGeneralItems()) {
                        addPropView(property);
                    }

                    hasGenerlData = true;
                }

                if (null != presenter.getDetail().getBasicInfo().getCriteriaItems()) {
                    if (!hasGenerlData) {
                        llPropC.removeAllViews();
                        hasGenerlData = true;
                    }

                    for (BPDetailProp property : presenter.getDetail().getBasicInfo().getCriteriaItems()) {
                        addPropView(property);
                    }
                }

                // If neither earlier list was present, clearing happens here instead, so stale
                // rows are never mixed with new ones.
                if (null != presenter.getDetail().getBasicInfo().getInformationItems()) {
                    if (!hasGenerlData) {
                        llPropC.removeAllViews();
                    }

                    for (BPDetailProp property : presenter.getDetail().getBasicInfo().getInformationItems()) {
                        addPropView(property);
                    }
                }
            }

            // Groups OE entries by brand while keeping first-seen order. Example: entries A1, B2,
            // A3 give list [A, B] and mapping A→[A1, A3], B→[B2], so A's group is drawn before
            // B's. A null brand is a valid HashMap key and forms its own group.
            if (null != presenter.getDetail().getOENumbers() && presenter.getDetail().getOENumbers().size() > 0) {
                llOeC.removeAllViews();

                List<BrandOeGroup> list = new ArrayList<>();
                Map<String, List<BPDetailProp>> mapping = new HashMap<>();
                for (BPDetailProp property : presenter.getDetail().getOENumbers()) {
                    List<BPDetailProp> temp = mapping.get(property.getBrand());
                    if (null == temp) {
                        temp = new ArrayList<>();
                        mapping.put(property.getBrand(), temp);

                        list.add(new BrandOeGroup(property.getBrand()));
                    }

                    temp.add(property);
                }
                for (BrandOeGroup group : list) {
                    // props is always set here from the mapping, so addOeGroupView's null-props
                    // check does not trigger on this path.
                    group.props = mapping.get(group.brandName);
                    addOeGroupView(group);
                }
            }

            // The container is cleared only when at least one vehicle exists; otherwise its
            // existing content stays.
            if (null != presenter.getDetail().getUsedInVehicles() && presenter.getDetail().getUsedInVehicles().size() > 0) {
                llFitmodelC.removeAllViews();
                for (BPDeetailFitModel model : presenter.getDetail().getUsedInVehicles()) {
                    addFitModelView(model);
                }
            }
        }

        // Shown on every callback, whether or not a detail was loaded.
        flContent.setVisibility(View.VISIBLE);
    }

    /**
     * Part of BPartView but has nothing to display on this screen, so it stays empty.
     */
    @Override
    public void onSuppliersLoaded(int statusCode, List<BPartSupplier> suppliers) {

    }

    @Override
    public void onSearchFinished(boolean hasNext) {

    }

    /**
     * Colours exactly one of the three tabs red and the rest black; a value outside 0 to 2 leaves
     * the colours unchanged.
     */
    private void updateTabColors(int type) {
        switch (type) {
            case 0:
                tvType0.setTextColor(getResources().getColor(R.color.red));
                tvType1.setTextColor(getResources().getColor(R.color.text_black));
                tvType2.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case 1:
                tvType0.setTextColor(getResources().getColor(R.color.text_black));
                tvType1.setTextColor(getResources().getColor(R.color.red));
                tvType2.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case 2:
                tvType0.setTextColor(getResources().getColor(R.color.text_black));
                tvType1.setTextColor(getResources().getColor(R.color.text_black));
                tvType2.setTextColor(getResources().getColor(R.color.red));
                break;
        }
    }

    private void initViews() {
        xtb.setTitle("品牌件详情");

        loadingDialog = new LoadingDialog(this);

        // The 50 dp offset matches the scroll targets in onViewClicked. A tap-driven scroll
        // therefore lands exactly on a boundary, and because the comparisons use "<", it selects
        // the tapped tab. Example: if llOe top is 800 px and 50 dp is 150 px, y below 650 gives
        // tab 0, and y of 650 or more gives tab 1 until the fit-model boundary.
        xsv.setOnScollChangedListener(new XScrollView.ScrollListener() {

            @Override
            public void onScrollPosition(XScrollView scrollView, int x, int y,
                                         int oldX, int oldY) {
                if (selectedTab >= 0) {
                    return;
                }

                // The tab bar stays hidden until the scroll reaches the properties section minus
                // 50 dp.
                llArch.setVisibility(y < llProp
                        .getTop() - DisplayUtils.dpToPx(BrandPartDetailActivity.this, 50) ? View.GONE : View.VISIBLE);

                if (y < llOe.getTop()
                        - DisplayUtils.dpToPx(BrandPartDetailActivity.this, 50)) {
                    // tab0
                    updateTabColors(0);
                } else if (y < llFitmodel.getTop()
                        - DisplayUtils.dpToPx(BrandPartDetailActivity.this, 50)) {
                    // tab1
                    updateTabColors(1);
                } else {
                    // tab2
                    updateTabColors(2);
                }
            }
        });
        // Any touch hands colour control back to scrolling. Returning false leaves the touch
        // unconsumed, so the scroll view still scrolls.
        xsv.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                selectedTab = -1;
                return false;
            }
        });

        // Built once and reused for each picture tap in onViewClicked.
        picPreview = ImagePreviewer.with(this, new BrowserLoaderConfig()).setSaveOption(new BrowserSaveOption())
                .setShareOption(new BrowserShareOption());
    }

    /**
     * Adds a blue brand header followed by a wrapping row of rounded OE labels to llOeC.
     * Long-pressing a label copies its OE number to the clipboard.
     */
    private void addOeGroupView(final BrandOeGroup group) {
        if (null == group || group.props == null) {
            return;
        }

        TextView tvBrandOe = new TextView(this);
        tvBrandOe.setText("品牌：" + group.brandName);
        tvBrandOe.setTextColor(getResources().getColor(R.color.text_blue));

        LinearLayout.LayoutParams llppGroup = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        llppGroup.topMargin = DisplayUtils.dpToPx(BrandPartDetailActivity.this, 15);
        llppGroup.leftMargin = DisplayUtils.dpToPx(BrandPartDetailActivity.this, 15);
        llOeC.addView(tvBrandOe, llppGroup);

        AutoNewLineLayout autoNewLineLayout = new AutoNewLineLayout(BrandPartDetailActivity.this);

        int groupSize = group.props.size();
        for (int i = 0; i < groupSize; i++) {
            ViewGroup.MarginLayoutParams mpTv = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            mpTv.topMargin = DisplayUtils.dpToPx(BrandPartDetailActivity.this, 15);
            mpTv.leftMargin = DisplayUtils.dpToPx(BrandPartDetailActivity.this, 15);

            // Captured as final so each long-press listener copies its own label's number.
            final String oeNumber = group.props.get(i).getOENumber();
            TextView tvOeItem = new TextView(BrandPartDetailActivity.this);
            tvOeItem.setText(oeNumber);
            tvOeItem.setGravity(Gravity.CENTER);
            tvOeItem.setLayoutParams(mpTv);
            tvOeItem.setSingleLine();
            tvOeItem.setTextColor(getResources().getColor(R.color.text_gray));
            tvOeItem.setBackgroundResource(R.drawable.bg_item_gray_oval);
            tvOeItem.setPadding(DisplayUtils.dpToPx(BrandPartDetailActivity.this, 10),
                    DisplayUtils.dpToPx(BrandPartDetailActivity.this, 8),
                    DisplayUtils.dpToPx(BrandPartDetailActivity.this, 10),
                    DisplayUtils.dpToPx(BrandPartDetailActivity.this, 8));

            tvOeItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppUtils.copyToClipboard(BrandPartDetailActivity.this, oeNumber);
                    return false;
                }
            });

            autoNewLineLayout.addView(tvOeItem);
        }

        llOeC.addView(autoNewLineLayout);
    }

    /**
     * Appends one "name：value" row to llPropC. A null name or value is printed as "null" by string
     * concatenation; only a null prop is skipped.
     */
    private void addPropView(BPDetailProp prop) {
        if (null == prop) {
            return;
        }

        TextView tvProp = new TextView(this);
        tvProp.setText(prop.getName() + "：" + prop.getValue());
        tvProp.setTextColor(getResources().getColor(R.color.text_gray));

        LinearLayout.LayoutParams llppProp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        llppProp.topMargin = DisplayUtils.dpToPx(BrandPartDetailActivity.this, 10);
        llPropC.addView(tvProp, llppProp);
    }

    private void addFitModelView(BPDeetailFitModel fitModel) {
        if (null == fitModel) {
            return;
        }

        // Inflated with attachToRoot false so the row gets llFitmodelC's layout params, then added
        // explicitly below.
        View itemView = LayoutInflater.from(this)
                .inflate(R.layout.view_brandpart_fitmodel, llFitmodelC, false);

        TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
        TextView tvYear = (TextView) itemView.findViewById(R.id.tv_year);
        TextView tvPkw = (TextView) itemView.findViewById(R.id.tv_PowerInkW);
        TextView tvPps = (TextView) itemView.findViewById(R.id.tv_PowerInPS);
        TextView tvPl = (TextView) itemView.findViewById(R.id.tv_Capacity);
        TextView tvBT = (TextView) itemView.findViewById(R.id.tv_BodyType);

        tvName.setText(fitModel.getDescription());
        tvYear.setText("年份：" + fitModel.getModelYear());
        tvPkw.setText("功率：" + fitModel.getPowerInkW());
        tvPps.setText("马力：" + fitModel.getPowerInPS());
        tvPl.setText("排量：" + fitModel.getCapacity());
        tvBT.setText("类型：" + fitModel.getBodyType());

        llFitmodelC.addView(itemView);
    }

    /**
     * Tab taps set selectedTab before scrolling, so the scroll callbacks fired during
     * smoothScrollTo do not recolour the tabs mid-animation.
     */
    @OnClick({R.id.tv_type0, R.id.tv_type1, R.id.tv_type2, R.id.iv_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type0:
                selectedTab = 0;
                updateTabColors(selectedTab);
                xsv.smoothScrollTo(0, llProp.getTop()
                        - DisplayUtils.dpToPx(BrandPartDetailActivity.this, 50));
                break;
            case R.id.tv_type1:
                selectedTab = 1;
                updateTabColors(selectedTab);
                xsv.smoothScrollTo(0, llOe.getTop()
                        - DisplayUtils.dpToPx(BrandPartDetailActivity.this, 50));
                break;
            case R.id.tv_type2:
                selectedTab = 2;
                updateTabColors(selectedTab);
                xsv.smoothScrollTo(0, llFitmodel.getTop()
                        - DisplayUtils.dpToPx(BrandPartDetailActivity.this, 50));
                break;
            // Does nothing when there is no detail or no image URL.
            case R.id.iv_pic:
                if (null != presenter.getDetail()
                        && null != presenter.getDetail().getImageUrls() && presenter.getDetail().getImageUrls().size() > 0) {
                    try {
                        List<Uri> list = new ArrayList<>();
                        for (String pics : presenter.getDetail().getImageUrls()) {
                            list.add(Uri.parse(pics));
                        }
                        // Only index 0 maps to a view, ivPic, which the preview is shown from; the
                        // other URIs have no on-screen view.
                        SparseArray<ImageView> views = new SparseArray<>();
                        views.put(0, ivPic);
                        picPreview.show(ivPic, views, list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
