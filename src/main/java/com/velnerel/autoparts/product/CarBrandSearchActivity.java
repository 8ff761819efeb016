/*
 * Finds a car model by brand when a VIN cannot be used (VinSearchActivity sends the user here when
 * the VIN is not decodable or the VIN allowance is used up). The screen lists the brands that
 * support model selection: popular ones in a grid on top, then all of them grouped by pinyin
 * initial with a letter strip. The search row opens a panel that filters brands by name. A brand
 * opens CarBrandDetailDialog with its models; the chosen model goes on to
 * CarBrandTypeSelectActivity, which steps through the remaining levels.
 */
package com.velnerel.autoparts.product;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.api.entity.EpcModelItem;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.product.adapter.CarBrandListAdapter;
import com.velnerel.autoparts.product.dialog.CarBrandDetailDialog;
import com.velnerel.autoparts.product.presenter.BrandListPresenter;
import com.velnerel.autoparts.product.presenter.OnBrandsChangedListener;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.DisplayUtils;
import com.velnerel.xhero.util.ValidateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives brand list changes from BrandListPresenter through OnBrandsChangedListener. The same
 * CarBrandListAdapter class serves both the main list and the search panel, with one shared click
 * listener.
 */
public class CarBrandSearchActivity extends BaseActivity implements OnBrandsChangedListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_select_c)
    FrameLayout flSelectC;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.ll_search_c)
    LinearLayout llSearchC;
    @BindView(R.id.tv_archTip)
    TextView tvArchTip;
    @BindView(R.id.ll_arch)
    LinearLayout llArch;
    @BindView(R.id.xtb)
    XToolbar xtb;

    private BrandListPresenter presenter;
    /**
     * adapter feeds the main list with popular brands and letter groups. searchAdapter feeds the
     * search panel with a flat list of matches.
     */
    private CarBrandListAdapter adapter;
    private CarBrandListAdapter searchAdapter;
    /**
     * Brands in list order, letter headers included; position + 1 in rv because of its header.
     */
    private List<Brand> groupedBrands = new ArrayList<>();
    /**
     * Index letters shown in the strip, one 20dp row each. It stays null until the presenter first
     * reports its brands.
     */
    private List<String> letters;
    private CarBrandDetailDialog detailDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_brand_search);
        ButterKnife.bind(this);
        xtb.setTitle("车型查询");

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarBrandListAdapter(this, brandClickListener);
        rv.setAdapter(adapter);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new CarBrandListAdapter(this, brandClickListener);
        rvSearch.setAdapter(searchAdapter);

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field holds text.
                ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Filters on every edit, with surrounding spaces trimmed. Setting the text to ""
                // from the clear or cancel buttons also runs this and empties the results.
                filter(s.toString().trim());
            }
        });

        presenter = new BrandListPresenter();
        presenter.setListener(this);
        // onBrandsChanged fills the lists and the letter strip when the brands arrive.
        presenter.loadAppModelBrands();
    }

    /**
     * Shows the brands whose name contains the text, ignoring case; an empty text shows none.
     */
    private void filter(String text) {
        List<Brand> result = new ArrayList<>();
        // Until brands have loaded getBrands may return null, and then nothing matches.
        if (!ValidateUtils.isEmpty(text) && presenter.getBrands() != null) {
            for (Brand brand : presenter.getBrands()) {
                // This is a case-insensitive substring match: typing "ab" matches a name "XAbY".
                // Brands with a null name are skipped.
                if (brand.getBrandName() != null && brand.getBrandName().toUpperCase().contains(text.toUpperCase())) {
                    result.add(brand);
                }
            }
        }
        // No popular brands are passed, only the matches.
        searchAdapter.setBrands(null, result);
    }

    @Override
    public void onBrandsChanged(int type) {
        groupedBrands = presenter.getGroupedBrands();
        adapter.setBrands(presenter.getPopularBrands(), groupedBrands);
        letters = presenter.getSortedLetters();
        // Old letter views are removed first, so a repeated callback does not append a second set
        // of letters.
        llArch.removeAllViews();
        if (letters != null && letters.size() > 0) {
            buildArch();
        }
    }

    // Maps a touch y position to the letter of the 20dp row under it
    private String letterAt(int y) {
        int rowHeight = DisplayUtils.dpToPx(this, 20.0F);
        if (y < 0) {
            y = 0;
        }
        // For example, if 20dp is 60px, then y = 130 gives pos 2, the third letter. Touches above
        // the strip clamp to the first letter and those below it to the last.
        int pos = y / rowHeight;
        if (pos >= letters.size()) {
            pos = letters.size() - 1;
        }
        return letters.get(pos);
    }

    private void buildArch() {
        for (int i = 0; i < letters.size(); i++) {
            TextView tv = new TextView(this);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.GRAY);
            tv.setText(letters.get(i));
            // Fixed 20dp square rows keep the drawn letters lined up with letterAt's row
            // arithmetic.
            llArch.addView(tv, new LinearLayout.LayoutParams(DisplayUtils.dpToPx(this, 20.0F),
                    DisplayUtils.dpToPx(this, 20.0F)));
        }
        llArch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The letter is computed for every event, so the tip bubble follows the finger
                // during a drag.
                String letter = letterAt((int) event.getY());
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    tvArchTip.setVisibility(View.GONE);
                    // indexOf gives -1 when the presenter's result is not in groupedBrands, and
                    // then the list does not move.
                    int pos = groupedBrands.indexOf(presenter.findBrand(letter));
                    if (pos >= 0) {
                        // +1 for the hot-brand header row of the adapter
                        ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(pos + 1, 0);
                    }
                    // Returning true for every action keeps the whole gesture on the strip, so
                    // move and up events keep arriving.
                    return true;
                }
                tvArchTip.setVisibility(View.VISIBLE);
                tvArchTip.setText(letter);
                return true;
            }
        });
    }

    private CarBrandListAdapter.BrandClickListener brandClickListener = new CarBrandListAdapter.BrandClickListener() {
        @Override
        public void onBrandClick(Brand brand) {
            // Hides the keyboard first, because the tap may come from the search panel while the
            // user is typing.
            hideCurrentSoftInput();
            // A new dialog is built on each tap. The field keeps only the latest one so that
            // onDestroy can dismiss it.
            detailDialog = new CarBrandDetailDialog(CarBrandSearchActivity.this, brand, carTypeSelectListener);
            detailDialog.show();
        }
    };

    private CarTypeSelectListener carTypeSelectListener = new CarTypeSelectListener() {
        @Override
        public void onCarTypeSelected(EpcModelItem item) {
            Intent intent = new Intent(CarBrandSearchActivity.this, CarBrandTypeSelectActivity.class);
            // The brand is taken from the item rather than from a field, because this one listener
            // serves the dialog of whichever brand was tapped.
            intent.putExtra("brand", item.brand);
            intent.putExtra("id", item.getId());
            intent.putExtra("subBrandName", item.relName);
            startActivity(intent);
        }
    };

    @OnClick({R.id.iv_clear, R.id.tv_cancel, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                // Swaps the brand list for the search panel and opens the keyboard on the field.
                flSelectC.setVisibility(View.GONE);
                llSearchC.setVisibility(View.VISIBLE);
                et.requestFocus();
                showSoftInput(et);
                break;
            case R.id.iv_clear:
                et.setText("");
                break;
            case R.id.tv_cancel:
                // Clearing the text also empties the result list, through the text watcher, before
                // the panel is hidden.
                et.setText("");
                hideSoftInput(et);
                llSearchC.setVisibility(View.GONE);
                flSelectC.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.setListener(null);
        // Closes a detail dialog that is still open so that it does not outlive the activity.
        if (detailDialog != null) {
            detailDialog.dismiss();
        }
    }

    /**
     * Receives the model picked in CarBrandDetailDialog; the item carries its brand.
     */
    public interface CarTypeSelectListener {
        void onCarTypeSelected(EpcModelItem item);
    }
}
