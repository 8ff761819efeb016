/*
 * Lets the user search part prices by keyword, optionally narrowed to one brand, and shows a usage
 * quota bar. Views are bound in onCreateView; EventBus registration and a PartSearchPresenter are
 * set up in onViewCreated, and all three are undone in onDestroyView. A search either opens
 * PriceSearchResultActivity at once for a chosen brand, or asks the presenter for matching brands
 * and gets the reply in onBrandsLoaded. Quota figures arrive as PartSearchStatisticResponseData
 * events on the main thread.
 */
package com.velnerel.autoparts.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseFragment;
import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.api.entity.Hit;
import com.velnerel.autoparts.api.entity.Part;
import com.velnerel.autoparts.api.entity.PartSearchStatisticResponseData;
import com.velnerel.autoparts.mine.BuyServiceActivity;
import com.velnerel.autoparts.product.presenter.PartSearchPresenter;
import com.velnerel.autoparts.product.dialog.BrandSelectDialog;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.util.ValidateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlurSearchFragment extends BaseFragment implements PartSearchPresenter.PartSearchListener {
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_limt)
    TextView tvLimt;
    @BindView(R.id.tv_used)
    TextView tvUsed;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_process)
    TextView tvProcess;
    @BindView(R.id.tv_extern)
    TextView tvExtern;

    /**
     * Created on the first tap of the brand row and reused afterwards, so its selection listener
     * is attached only once.
     */
    private BrandSelectDialog brandDialog;

    /**
     * Brand picked in the dialog. It stays null until the user chooses one, and the search treats
     * null like "全部品牌".
     */
    private Brand brand;
    private PartSearchPresenter presenter;
    /**
     * Search text saved when the search starts, so onBrandsLoaded, which runs later, can pass it
     * to the result screen.
     */
    private String keywords;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView. Calling unbind a second time
     * throws.
     */
    Unbinder unbinder;

    public static BlurSearchFragment newInstance() {
        // The arguments start as an empty Bundle, and nothing is read back from them.
        Bundle args = new Bundle();

        BlurSearchFragment fragment = new BlurSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_blur_search, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so quota events reach the fragment
        // only while its views are bound. Registering twice without unregistering would make
        // EventBus throw.
        EventBus.getDefault().register(this);
        presenter = new PartSearchPresenter();
        presenter.setListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Detaching the listener keeps a late presenter reply from touching views that were just
        // unbound.
        presenter.setListener(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PartSearchStatisticResponseData responseData) {
        if (responseData != null) {
            tvLimt.setText("可用次数：" + responseData.getLimit());
            tvUsed.setText("已使用：" + responseData.getUsed());
            // Percentage of quota used, capped at 100. Used 30 of limit 40 gives 3000/40 = 75.
            // Used 50 of 40 gives 125, which is shown as 100. With a limit of 0 the float division
            // gives infinity, which is capped to 100, or NaN when used is also 0, which casts to
            // 0.
            int process = (int) (responseData.getUsed() * 100f / responseData.getLimit());
            if (process > 100) {
                process = 100;
            }
            progressBar.setProgress(process);
            tvProcess.setText(process + "%");
        }
    }

    @OnClick({R.id.ll_brand, R.id.tv_search, R.id.tv_extern})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_brand:
                if (brandDialog == null) {
                    // The callback updates both the label and the field, so the next search uses
                    // this brand.
                    brandDialog = new BrandSelectDialog(getContext(), 0, new BrandSelectDialog.OnBrandChosenListener() {
                        @Override
                        public void onBrandChosen(Brand brand) {
                            tvBrand.setText(brand.getBrandName());
                            BlurSearchFragment.this.brand = brand;
                        }
                    });
                }
                brandDialog.show();
                break;
            case R.id.tv_search:
                final String context = et.getText().toString();
                // Empty input stops here with a toast, before any tracking or network call.
                if (ValidateUtils.isEmpty(context)) {
                    ToastUtils.show("请输入配件名称或者编码");
                    return;
                }
                Map<String, String> eventMap = new HashMap<>();
                // The analytics event records "全部品牌" when no brand was chosen.
                eventMap.put("brand", brand == null ? "全部品牌" : brand.getBrandName());
                eventMap.put("keywords", context);
                AppUtils.trackEvent(getContext(), AppState.searchPriceBlur, eventMap);
                keywords = context;
                // A specific brand skips the brand lookup, and the result screen gets a
                // one-element brand list. A brand whose name is "全部品牌" falls through to the
                // lookup, the same as no brand.
                if (brand != null && !"全部品牌".equals(brand.getBrandName())) {
                    List<Brand> brands = new ArrayList<>();
                    brands.add(brand);
                    Intent intent = new Intent(getActivity(), PriceSearchResultActivity.class);
                    intent.putExtra("brands", (Serializable) brands);
                    intent.putExtra("keywords", keywords);
                    startActivity(intent);
                    return;
                }
                ((PriceSearchActivity) getActivity()).setLoading(true);
                // The host must be PriceSearchActivity, or the cast above throws. The loading
                // state it sets is cleared in onBrandsLoaded.
                presenter.searchBrands(context, null);
                break;
            case R.id.tv_extern:
                Intent intent = new Intent(getContext(), BuyServiceActivity.class);
                intent.putExtra("extern", true);
                getContext().startActivity(intent);
                break;
        }
    }

    @Override
    public void onBrandsLoaded(boolean isSuccess, List<Brand> brands, String error) {
        ((PriceSearchActivity) getActivity()).setLoading(false);
        // Loading is cleared first on both outcomes. On success the full brand list and the saved
        // keywords go to the result screen. On failure the presenter's error text is shown as a
        // toast.
        if (isSuccess) {
            Intent intent = new Intent(getActivity(), PriceSearchResultActivity.class);
            intent.putExtra("brands", (Serializable) brands);
            intent.putExtra("keywords", keywords);
            startActivity(intent);
        } else {
            ToastUtils.show(error);
        }
    }

    @Override
    public void onPartsLoaded(boolean isSuccess, List<Part> parts, List<Hit> hits, String error) {

    }
}
