/*
 * Lets the user enter up to ten part codes, optionally pick a brand, and start an exact price
 * search. Usage figures (limit, used, percentage) arrive through an EventBus subscription on the
 * main thread. Registration happens in onViewCreated and is undone in onDestroyView. With no
 * specific brand, the presenter first looks up matching brands and onBrandsLoaded opens the result
 * screen. With a chosen brand, the result screen opens directly with a one-element brand list. The
 * host activity must be a PriceSearchActivity, because the loading indicator is toggled through a
 * cast.
 */
package com.velnerel.autoparts.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.api.entity.Hit;
import com.velnerel.autoparts.api.entity.Part;
import com.velnerel.autoparts.api.entity.PartSearchStatisticResponseData;
import com.velnerel.autoparts.base.BaseFragment;
import com.velnerel.autoparts.mine.BuyServiceActivity;
import com.velnerel.autoparts.product.dialog.BrandSelectDialog;
import com.velnerel.autoparts.product.presenter.PartSearchPresenter;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.xhero.util.AllCapsTransformation;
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

public class ExactSearchFragment extends BaseFragment
        implements PartSearchPresenter.PartSearchListener{

    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_limt)
    TextView tvLimt;
    @BindView(R.id.tv_used)
    TextView tvUsed;
    @BindView(R.id.tv_extern)
    TextView tvExtern;
    @BindView(R.id.tv_process)
    TextView tvProcess;

    /**
     * Set in onCreateView and released in onDestroyView; binding and unbinding happen once per
     * view lifecycle.
     */
    Unbinder unbinder;

    private PartSearchPresenter presenter;
    private BrandSelectDialog brandDialog;
    /**
     * Stays null until the brand dialog reports a choice; null and the "全部品牌" name both send the
     * search through the brand lookup.
     */
    private Brand selectedBrand;
    /**
     * Holds the normalised comma-joined codes of the last search, so the asynchronous
     * onBrandsLoaded can pass them on to the result screen.
     */
    private String codes;

    public ExactSearchFragment() {
    }

    /**
     * Arguments are an empty Bundle; the fragment reads no arguments.
     */
    public static ExactSearchFragment newInstance() {
        Bundle args = new Bundle();
        ExactSearchFragment fragment = new ExactSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exact_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind, drop the presenter listener, and unregister from EventBus in the same teardown.
        // A late search result or statistics event would otherwise touch views that were just set
        // to null.
        unbinder.unbind();
        presenter.setListener(null);
        EventBus.getDefault().unregister(this);
    }


    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PartSearchStatisticResponseData data) {
        // A null event is ignored, so the labels keep their last values.
        if(data==null) {
            return;
        }
        tvLimt.setText("可用次数："+data.getLimit());
        tvUsed.setText("已使用："+data.getUsed());
        // The float arithmetic gives a percentage such as used 3, limit 20 → 15. A limit of 0
        // gives Infinity, which casts to Integer.MAX_VALUE and is then clamped; 0/0 gives NaN,
        // which casts to 0.
        int progress = (int) ((data.getUsed() * 100f) / data.getLimit());
        // Only the top is clamped: used 25 of limit 20 gives 125, which is shown as 100%.
        if(progress>100){
            progress = 100;
        }
        progressBar.setProgress(progress);
        tvProcess.setText(progress+"%");
    }

    @Override
    public void onBrandsLoaded(boolean success, List<Brand> brands, String msg) {
        ((PriceSearchActivity)getActivity()).setLoading(false);
        if(success){
            Intent intent = new Intent(getActivity(), PriceSearchResultActivity.class);
            // Passes the brands to the result screen along with the codes saved when the search
            // started.
            intent.putExtra("brands", (Serializable )brands);
            intent.putExtra("codes", codes);
            startActivity(intent);
        }else{
            ToastUtils.show(msg);
        }
    }

    @Override
    public void onPartsLoaded(boolean success, List<Part> data, List<Hit> parts, String msg) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here, not in onCreate, so that it pairs with the unregister call in
        // onDestroyView.
        EventBus.getDefault().register(this);
        presenter = new PartSearchPresenter();
        presenter.setListener(this);
        // 配件编码输入限制
        et.setTransformationMethod(new AllCapsTransformation());
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the box at ten visual lines. Whenever an edit pushes it past that, one
                // character is removed.
                if (et.getLineCount() > 10) {
                    String value = s.toString();
                    int index = et.getSelectionStart();
                    // If the caret is collapsed and has text on both sides, the character before
                    // it is removed: "AB|C" becomes "AC". Otherwise, including a caret at the very
                    // end or an active selection, the last character is removed.
                    if (index == et.getSelectionEnd() && index < value.length() && index >= 1) {
                        value = value.substring(0, index - 1) + value.substring(index);
                    } else {
                        value = value.substring(0, s.length() - 1);
                    }
                    // setText replaces the content, so the caret is moved explicitly to the end
                    // afterwards.
                    et.setText(value);
                    et.setSelection(et.getText().length());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Statistics are requested again on every resume, so the usage figures refresh after
        // returning from another screen such as BuyServiceActivity.
        presenter.fetchSearchStatistic();
    }

    @OnClick({R.id.ll_brand, R.id.tv_search,R.id.tv_extern})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_brand:
                // The dialog is built once and reused; its callback updates both the label and
                // selectedBrand.
                if(brandDialog==null) {
                     brandDialog = new BrandSelectDialog(getContext(), 0,
                            new BrandSelectDialog.OnBrandChosenListener() {
                                @Override
                                public void onBrandChosen(Brand brand) {
                                    tvBrand.setText(brand.getBrandName());
                                    selectedBrand = brand;
                                }
                            });
                }
                brandDialog.show();
                break;
            case R.id.tv_extern:
                Intent intent = new Intent(getContext(), BuyServiceActivity.class);
                intent.putExtra("extern", true);
                getContext().startActivity(intent);
                break;
            case R.id.tv_search:
                // Trimming first means input made only of blanks counts as empty.
                String value = et.getText().toString().trim();
                if(ValidateUtils.isEmpty(value)){
                    ToastUtils.show("请输入配件编号");
                    return;
                }
                // Spaces are removed and full-width commas and line breaks become commas. For
                // example "ab1，ab1\ncd2" becomes "AB1,AB1,CD2", and "\r\n" becomes ",," whose
                // empty piece is skipped below.
                value = value.toUpperCase()
                        .replaceAll(" ","")
                        .replaceAll("，",",")
                        .replaceAll("\r|\n",",");
                // This local array shadows the field codes; the field is written later through
                // this.codes.
                String[] codes = value.split(",");
                List<String> partCodes = new ArrayList<>();
                // Empty pieces and repeats are skipped, and the original order is kept: AB1, AB1,
                // CD2 yields AB1, CD2.
                for (int i = 0; i < codes.length; i++) {
                    if(ValidateUtils.isEmpty(codes[i])||partCodes.contains(codes[i])){
                        continue;
                    }
                    partCodes.add(codes[i]);
                    // The loop stops at ten distinct codes; anything after the tenth is ignored
                    // without a message.
                    if(partCodes.size()>=10){
                        break;
                    }
                }
                // Input made only of separators, such as ",,,", leaves no code and gets the same
                // message as empty input.
                if(partCodes.size()==0){
                    ToastUtils.show("请输入配件编号");
                    return;
                }
                // Joins the kept codes with commas and no trailing comma, for example "AB1,CD2".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < partCodes.size(); i++) {
                    sb.append(partCodes.get(i));
                    if(i<partCodes.size()-1){
                        sb.append(",");
                    }
                }
                Map<String, String> map = new HashMap<>();
                // The tracking event records "全部品牌" when no brand has been chosen.
                map.put("brand", selectedBrand==null?"全部品牌":selectedBrand.getBrandName());
                map.put("codes", sb.toString());
                AppUtils.trackEvent(getContext(), AppState.searchPriceExact, map);
                // Saved before either branch because onBrandsLoaded reads it when the brand lookup
                // returns.
                this.codes = sb.toString();
                System.out.println(this.codes);
                // Without a specific brand, the presenter is asked for matching brands with a null
                // brand; the loading state is cleared in onBrandsLoaded.
                if(selectedBrand==null||"全部品牌".equals(selectedBrand.getBrandName())) {
                    ((PriceSearchActivity)getActivity()).setLoading(true);
                    presenter.searchBrands(null, this.codes);
                }else{
                    // With a specific brand, no lookup is needed: the chosen brand is sent as a
                    // one-element list in the same extras onBrandsLoaded uses.
                    List<Brand> brands = new ArrayList<>();
                    brands.add(selectedBrand);
                    Intent intent1 = new Intent(getActivity(), PriceSearchResultActivity.class);
                    intent1.putExtra("brands", (Serializable )brands);
                    intent1.putExtra("codes", this.codes);
                    startActivity(intent1);
                }
                break;
        }
    }
}
