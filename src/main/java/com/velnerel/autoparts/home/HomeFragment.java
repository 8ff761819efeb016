/*
 * Builds the home screen: a scroll view whose search-bar background fades in as the banner scrolls
 * away, an image carousel, a notice marquee and grids of brand icons. onViewCreated shifts the
 * header down by the status-bar height, then creates a BrandListPresenter whose results arrive in
 * onBrandsChanged. onResume restarts the carousel and marquee and asks for fresh data, and onPause
 * stops both. onBannersLoaded and onNoticesLoaded rebuild the carousel and marquee from the
 * banners and notices lists. The entry buttons and the active brand icons check
 * AppState.isLoggedIn first and send a signed-out user to LoginActivity.
 */
package com.velnerel.autoparts.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.api.entity.Message;
import com.velnerel.autoparts.api.entity.Notice;
import com.velnerel.autoparts.home.base.HomeBaseActivity;
import com.velnerel.autoparts.home.dialog.MessageDetailDialog;
import com.velnerel.autoparts.login.LoginActivity;
import com.velnerel.autoparts.product.BrandPartSearchActivity;
import com.velnerel.autoparts.product.CarBrandDetailActivity;
import com.velnerel.autoparts.product.MaintainActivity;
import com.velnerel.autoparts.product.PriceSearchActivity;
import com.velnerel.autoparts.product.VinSearchActivity;
import com.velnerel.autoparts.product.VinSearchHistoryActivity;
import com.velnerel.autoparts.product.presenter.BrandListPresenter;
import com.velnerel.autoparts.product.presenter.OnBrandsChangedListener;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.XScrollView;
import com.velnerel.xhero.image.ImageLoader2;
import com.velnerel.xhero.util.ApiConfig;
import com.velnerel.xhero.util.DisplayUtils;
import com.velnerel.xhero.widget.AutoNewLineLayout;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets onCreateView, onViewCreated, onDestroyView, getContext and setArguments from its base
 * class, and receives brand-list changes from the presenter as an OnBrandsChangedListener.
 */
public class HomeFragment extends HomeBaseActivity implements OnBrandsChangedListener {

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.v_bg_search)
    View vBgSearch;
    @BindView(R.id.et_input)
    TextView etInput;
    @BindView(R.id.fl_history)
    FrameLayout flHistory;
    @BindView(R.id.tv_search)
    LinearLayout tvSearch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_brandsearch)
    TextView tvBrandsearch;
    @BindView(R.id.tv_partsearch)
    TextView tvPartsearch;
    @BindView(R.id.tv_baoyangsearch)
    TextView tvBaoyangsearch;
    @BindView(R.id.smv)
    SimpleMarqueeView smv;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.tv_count_0)
    TextView tvCount0;
    @BindView(R.id.anll_0)
    AutoNewLineLayout anll0;
    @BindView(R.id.tv_count_1)
    TextView tvCount1;
    @BindView(R.id.anll_1)
    AutoNewLineLayout anll1;
    @BindView(R.id.tv_count_2)
    TextView tvCount2;
    @BindView(R.id.anll_2)
    AutoNewLineLayout anll2;
    @BindView(R.id.xsv)
    XScrollView xsv;

    /**
     * Pixel heights that only adjustHeaderLayout sets, and only on KitKat and later; on older
     * versions both stay 0.
     */
    private int searchBarHeight;
    private int bannerHeight;

    /**
     * Created in onViewCreated and then read by onResume, onBrandsChanged and onDestroyView, so
     * those methods depend on the view having been created first.
     */
    BrandListPresenter presenter;
    Unbinder unbinder;


    public static HomeFragment newInstance() {
        // The arguments are an empty Bundle, and nothing in this class reads them.
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binds every @BindView field to the inflated layout; the returned unbinder releases them
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clearing the listener stops a late brand result from reaching views that were just
        // unbound.
        presenter.setListener(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header heights have to be computed before the scroll listener is attached, because
        // that listener divides by their difference.
        adjustHeaderLayout();
        initPresenterAndListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts auto-play for banners from an earlier load before loadBanners asks for new
        // ones.
        if (banners.size() > 0) {
            banner.startAutoPlay();
        }

        loadBanners();

        // Flipping resumes only when the notice bar is showing and holds at least two notices; a
        // single notice stays still.
        if (llNotice.isShown() && notices != null && notices.size() > 1) {
            smv.startFlipping();
        }

        loadNotices();

        // Brands are fetched only while the presenter holds none, so a list that is already loaded
        // survives later resumes without another request.
        if (presenter.getBrandCount() == 0) {
            presenter.loadBrandsUnfiltered();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banners.size() > 0) {
            banner.stopAutoPlay();
        }
        // Unlike the carousel, the marquee is stopped without checking whether any notices exist.
        smv.stopFlipping();
    }

    @SuppressLint("NewApi")
    private void initPresenterAndListeners() {
        presenter = new BrandListPresenter();
        // The presenter reports its results to onBrandsChanged through this listener.
        presenter.setListener(this);

        xsv.setOnScollChangedListener(new XScrollView.ScrollListener() {
            @Override
            public void onScrollPosition(XScrollView scrollView, int l, int t, int oldl, int oldt) {
                //修改alpha值
                int maxHeight = bannerHeight - searchBarHeight;
                // Clamping negative offsets keeps the alpha from dropping below 0.
                if (t < 0) {
                    t = 0;
                }
                // Alpha rises linearly over maxHeight, which is 210dp − 50dp = 160dp once the
                // status-bar terms cancel. For example, t at 80dp gives 0.5.
                vBgSearch.setAlpha(1.0f * t / maxHeight);
            }
        });
    }

    private void adjustHeaderLayout() {
        //调整ll_search
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llSearch.getLayoutParams();
            layoutParams.topMargin = AppUtils.getStatusBarHeight(getContext());
            llSearch.setLayoutParams(layoutParams);
            // searchBarHeight covers the status bar plus the 50dp bar, so the fading background
            // sized from it also fills the area behind the status bar.
            searchBarHeight = AppUtils.getStatusBarHeight(getContext()) + DisplayUtils.dpToPx(getContext(), 50);

            //调整v_bg_search
            layoutParams = (FrameLayout.LayoutParams) vBgSearch.getLayoutParams();
            layoutParams.height = searchBarHeight;
            vBgSearch.setLayoutParams(layoutParams);

            //调整Banner
            bannerHeight = AppUtils.getStatusBarHeight(getContext()) + DisplayUtils.dpToPx(getContext(), 210);
            // The banner also gains the status-bar height, so its difference from searchBarHeight
            // stays 160dp on every device.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) banner.getLayoutParams();
            lp.height = bannerHeight;
            banner.setLayoutParams(lp);
        }
    }

    @Override
    public void onBrandsChanged(int type) {
        // Each list is null-checked on its own and rebuilt from scratch. Its count label shows the
        // size in full-width parentheses, so 12 brands gives （12）.
        if (presenter.getVinBrands() != null) {
            tvCount0.setText("（" + presenter.getVinBrands().size() + "）");
            anll0.removeAllViews();
            for (final Brand b : presenter.getVinBrands()) {
                addBrandView(anll0, b);
            }
        }
        if (presenter.getAppModelBrands() != null) {
            tvCount1.setText("（" + presenter.getAppModelBrands().size() + "）");
            anll1.removeAllViews();
            for (final Brand b : presenter.getAppModelBrands()) {
                addBrandView(anll1, b);
            }
        }
    }

    @Override
    public void onBannersLoaded() {
        // Each entry becomes ApiConfig.shopImageUrl followed by its pic path; a null list yields
        // an empty carousel.
        List<Object> mBannerList = new ArrayList<>();
        if (banners != null) {
            for (int i = 0; i < banners.size(); i++) {
                mBannerList.add(ApiConfig.shopImageUrl + banners.get(i).getPic());
            }
        }
        banner.setImages(mBannerList);
        // The loader casts each path to String, which holds because mBannerList only ever receives
        // strings.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                loadImage(context, path, imageView);
            }

            public void loadImage(Context context, Object path, ImageView imageView) {
                ImageLoader2.getInstance().display((String) path, imageView);
            }
        });
        banner.start();
    }

    @Override
    public void onNoticesLoaded() {
        // With no notices the bar is hidden, which also stops onResume from restarting the
        // marquee, since it checks isShown.
        if (notices == null || notices.size() == 0) {
            llNotice.setVisibility(View.GONE);
        } else {
            List<String> list = new ArrayList<>();
            // Titles are added in notice order, so a marquee position indexes notices directly in
            // the click handler.
            for (Notice n : notices) {
                list.add(n.getTitle());
            }
            com.gongwen.marqueen.d<String> marqueeFactory = new com.gongwen.marqueen.d<>(getContext());
            marqueeFactory.a(list);
            smv.setMarqueeFactory(marqueeFactory);
            // A single title is shown without flipping.
            if (list.size() > 1) {
                smv.startFlipping();
            }
            smv.setOnItemClickListener(new com.gongwen.marqueen.a.b_2() {
                @Override
                public void a(View view, Object data, int position) {
                    Message msg = new Message();
                    // The dialog shows the tapped notice's title and content through a Message.
                    msg.setTitle(notices.get(position).getTitle());
                    msg.setContent(notices.get(position).getContent());
                    MessageDetailDialog dialog = new MessageDetailDialog(getContext(), msg);
                    dialog.show();
                }
            });
            llNotice.setVisibility(View.VISIBLE);
        }
    }

    private void addBrandView(final ViewGroup parent, final Brand brand) {
        // Icons are sized so that six per row and five 35dp gaps fit the width less 30dp. For
        // example, a 360px screen at density 1 gives (360 − 30 − 175) / 6 = 25px, with integer
        // division dropping the remainder.
        int screenWidth = DisplayUtils.getScreenWidth();  // screen width
        int marginHorizon = DisplayUtils.dpToPx(getContext(), 30); // margins of padding,left and right,total 30
        int marginVertical = DisplayUtils.dpToPx(getContext(), 15); // bottom margin
        int marginRightEdge = DisplayUtils.dpToPx(getContext(), 35);// item margin,right 35
        int remainderWidth = screenWidth - marginHorizon - marginRightEdge * 5;  //exclude 5 right margin
        int itemWidth = remainderWidth / 6;// imageView width
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(itemWidth, itemWidth);
        // 设置控件边距
        lp.bottomMargin = marginVertical;
        // Every icon, including the last one in a row, gets the 35dp right margin and the 15dp
        // bottom margin.
        lp.rightMargin = marginRightEdge;

        ImageView imageView = new ImageView(getContext());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Icons in anll2 do nothing on click. Elsewhere, a brand without the app-model
                // flag is ignored, and a signed-out user is sent to login instead of the detail
                // screen.
                if (parent != anll2) {
                    if (!brand.isAppModelEnabled()) {
                        return;
                    }
                    if (!AppState.isLoggedIn()) {
                        navigateTo(LoginActivity.class);
                        return;
                    }
                    Intent intent = new Intent(getContext(), CarBrandDetailActivity.class);
                    // The whole Brand object is passed as the "brand" extra.
                    intent.putExtra("brand", brand);
                    startActivity(intent);
                }
            }
        });
        ImageLoader2.getInstance().displayIcon(brand.getIconUrl(), imageView);

        // Added with lp so that the computed size and margins apply.
        parent.addView(imageView, lp);
    }

    /**
     * The five entry buttons share this handler, and all of them require a signed-in user before
     * any navigation.
     */
    @OnClick({R.id.fl_history, R.id.tv_brandsearch, R.id.tv_search, R.id.tv_partsearch, R.id.tv_baoyangsearch})
    public void onViewClicked(View view) {
        //跳转前要验证登陆状态
        if (!AppState.isLoggedIn()) {
            navigateTo(LoginActivity.class);
            return;
        }
        Class target = null;
        // Maps the clicked view to its target activity; an id outside these five leaves target
        // null, and nothing opens.
        switch (view.getId()) {
            case R.id.fl_history:
                //导航到车架码记录
                target = VinSearchHistoryActivity.class;
                break;
            case R.id.tv_search:
                //导航到车架码搜索
                target = VinSearchActivity.class;
                break;
            case R.id.tv_brandsearch:
                //导航到按品牌搜索配件
                target = BrandPartSearchActivity.class;
                break;
            case R.id.tv_partsearch:
                //导航到按配件搜索
                target = PriceSearchActivity.class;
                break;
            case R.id.tv_baoyangsearch:
                //导航到保养搜索
                target = MaintainActivity.class;
                break;
        }
        if (target != null) {
            navigateTo(target);
        }
    }
}
