/*
 * Lets the user narrow a car choice in up to three steps (brand, then series, then model year) and
 * returns the choice to the caller as a result. Brands come from CarModelRepository once its load
 * calls back. A tap on a brand row sets selectedBrand, and refreshSelection then rebuilds one
 * shared string list that shows either the brand's series or, once a series is chosen, that
 * series' model years. A tap in that list either picks the series, or picks the year and finishes
 * at once. The toolbar's right button finishes with whatever is chosen so far, and a letter strip
 * beside the brand list jumps the list to a brand for the touched letter.
 */
package com.velnerel.autoparts.enquiry;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.api.entity.BrandSeries;
import com.velnerel.autoparts.logic.CarModelRepository;
import com.velnerel.autoparts.enquiry.adapter.StringListAdapter;
import com.velnerel.autoparts.product.adapter.CarBrandListAdapter;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class CarModelSelectActivity extends BaseActivity {

    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.hsv)
    HorizontalScrollView hsv;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.loadview)
    FullScreenLoadView loadview;
    @BindView(R.id.tv_archTip)
    TextView tvArchTip;
    @BindView(R.id.ll_arch)
    LinearLayout llArch;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_brand_del)
    ImageView tvBrandDel;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_model_del)
    ImageView tvModelDel;
    @BindView(R.id.ll_model)
    LinearLayout llModel;
    @BindView(R.id.iv_arrow2)
    ImageView ivArrow2;
    @BindView(R.id.tv_process)
    TextView tvProcess;

    /**
     * Brand list from the repository, set in onLoaded; the letter strip turns a brand's index in
     * this list into a scroll position.
     */
    private List<Brand> brands;

    private Brand selectedBrand;


    /**
     * Its presence switches what a position in seriesNames means: while null, positions index the
     * brand's series; once set, they index this series' model years.
     */
    private BrandSeries selectedSeries;

    /**
     * 0 means no year chosen; finishWithBrand appends a year only when this is above 0.
     */
    private int selectedModelYear;


    CarModelRepository repository;


    /**
     * Index letters in strip order; each gets one 20dp row in llArch, which letterAt relies on.
     */
    List<String> archLetters;


    private StringListAdapter seriesAdapter;


    /**
     * Handed to seriesAdapter once, then cleared and refilled in place, so the adapter only needs
     * notifyDataSetChanged to show new content.
     */
    private List<String> seriesNames = new ArrayList<>();

    /**
     * Maps a touch y offset inside llArch to a letter by dividing by the 20dp row height. y is
     * clamped to 0..rows*20dp, and index == size (the bottom edge) is pulled back to the last
     * letter. Example at 40px per row with 26 letters: y = 85 gives index 2; y = 1100 clamps to
     * 1040, gives 26, then 25.
     */
    private String letterAt(int y) {
        if (y < 0) {
            y = 0;
        }
        if (y > DensityUtil.dip2px(this, 20) * archLetters.size()) {
            y = DensityUtil.dip2px(this, 20) * archLetters.size();
        }
        int i = y / DensityUtil.dip2px(this, 20);
        if (i == archLetters.size()) {
            i = archLetters.size() - 1;
        }
        return archLetters.get(i);
    }

    /**
     * The brand block fills seriesNames with series names and the series block, which runs after
     * it, overwrites them with years, so the list always shows the first level not yet chosen.
     */
    private void refreshSelection() {
        if (selectedBrand != null) {
            // The finish button only gets a label once a brand exists, since finishWithBrand reads
            // the brand's code and name.
            xtb.setRight("完成");
            llSelect.setVisibility(View.VISIBLE);
            tvBrand.setText(selectedBrand.getBrandName());
            ivArrow.setVisibility(View.VISIBLE);
            tvProcess.setText("选择车型");
            seriesNames.clear();
            for (BrandSeries bs : selectedBrand.getItems()) {
                seriesNames.add(bs.getSeriesName());
            }
            seriesAdapter.notifyDataSetChanged();
        } else {
            llSelect.setVisibility(View.GONE);
            xtb.setRight("");
        }
        if (selectedSeries != null) {
            llModel.setVisibility(View.VISIBLE);
            ivArrow2.setVisibility(View.VISIBLE);
            tvModel.setText(selectedSeries.getSeriesName());
            tvProcess.setText("选择年款");
            seriesNames.clear();
            for (Integer modelYear : selectedSeries.getModelYears()) {
                // A year value of 0 gets a label of its own instead of a year suffix; picking it
                // leaves selectedModelYear at 0, which finishWithBrand treats as no year.
                if (modelYear == 0) {
                    seriesNames.add("不限");
                } else {
                    seriesNames.add(modelYear + "款");
                }
            }
            seriesAdapter.notifyDataSetChanged();
        } else {
            llModel.setVisibility(View.GONE);
            ivArrow2.setVisibility(View.GONE);
        }
    }

    /**
     * Returns brandCode, brandName and a dash-joined description to the caller. Example: brand A,
     * series B and year 2018 give model "A-B-2018款"; with year 0 it stops at "A-B".
     */
    private void finishWithBrand() {
        Intent intent = new Intent();
        StringBuffer sb = new StringBuffer();
        if (selectedBrand != null) {
            sb.append(selectedBrand.getBrandName());
            if (selectedSeries != null) {
                sb.append("-" + selectedSeries.getSeriesName());
                if (selectedModelYear>0) {
                    sb.append("-" + selectedModelYear+"款");
                }
            }
        }

        intent.putExtra("brandCode",selectedBrand.getBrandCode());
        intent.putExtra("brandName",selectedBrand.getBrandName());
        intent.putExtra("model",sb.toString());
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @OnClick({R.id.tv_brand_del, R.id.tv_model_del})
    public void onViewClicked(View view) {
        // The brand case has no break, so it runs on into the model case; the refresh below then
        // hides the panels for whatever was cleared.
        switch (view.getId()) {
            case R.id.tv_brand_del:
                selectedBrand = null;
                // clearing the brand also clears the series and year
            case R.id.tv_model_del:
                selectedSeries = null;
                selectedModelYear = 0;
                break;
        }
        refreshSelection();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carmodel_select);
        ButterKnife.bind(this);

        xtb.setTitle("车型选择");
        xtb.setRight("");
        // Finishing is allowed at any selection depth once a brand is chosen; the button's label
        // also waits for a brand, in refreshSelection.
        xtb.setRightClickListener(new XToolbar.OnRightClickListener() {
            @Override
            public void onRightClick() {
                if (selectedBrand != null) {
                    finishWithBrand();
                }
            }
        });

        repository = new CarModelRepository();
        // Everything that needs brand data is set up inside this callback, since brands and
        // letters are empty until load() completes.
        repository.setCallback(new CarModelRepository.LoadCallback() {
            @Override
            public void onLoaded() {
                super.onLoaded();
                loadview.setVisibility(View.GONE);
                brands = repository.getBrands();
                rv.setLayoutManager(new LinearLayoutManager(CarModelSelectActivity.this));
                CarBrandListAdapter carBrandListAdapter = new CarBrandListAdapter(CarModelSelectActivity.this, new CarBrandListAdapter.BrandClickListener() {
                    @Override
                    public void onBrandClick(Brand brand) {
                        selectedBrand = brand;
                        refreshSelection();
                    }
                });
                // The adapter gets the header data ahead of the brand rows; the letter strip adds
                // one to a brand's index in brands to get its adapter position.
                carBrandListAdapter.setBrands(repository.getHeaderData(), brands);
                rv.setAdapter(carBrandListAdapter);
                archLetters = repository.getLetters();
                // The strip is built only when there are more than five letters; otherwise llArch
                // stays empty and has no touch listener.
                if (archLetters != null && archLetters.size()>5) {
                    setupArchIndex();
                }
            }
        });


        // Returning true consumes every touch on the selection panel, so none of them is passed
        // on.
        llSelect.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        rv2.setLayoutManager(new LinearLayoutManager(this));
        seriesAdapter = new StringListAdapter(this, seriesNames, new StringListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Whether a series is chosen decides what the tapped position indexes, matching
                // how refreshSelection filled seriesNames.
                if (selectedSeries == null) {
                    selectedSeries = selectedBrand.getItems().get(position);
                    refreshSelection();
                } else {
                    selectedModelYear = selectedSeries.getModelYears().get(position);
                    finishWithBrand();
                }
            }
        });
        rv2.setAdapter(seriesAdapter);

        repository.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the callback set in onCreate, so onLoaded, which touches this activity's views, is
        // no longer registered once the activity is gone.
        repository.setCallback(null);
    }

    private void setupArchIndex() {
        if (archLetters == null) {
            return;
        }

        for (int i =0; i<archLetters.size();i++) {
            // One 20dp-square cell per letter, matching the row height letterAt divides by.
            TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setText(archLetters.get(i));
            llArch.addView(textView,new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 20),DensityUtil.dip2px(this, 20)));
        }

        llArch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true below keeps the strip receiving the moves of a drag after the
                // down. Every action other than up shows the letter bubble and jumps the brand
                // list.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    tvArchTip.setVisibility(View.GONE);
                } else {
                    tvArchTip.setVisibility(View.VISIBLE);
                    tvArchTip.setText(letterAt((int) motionEvent.getY()));
                    // If no brand for the letter is in brands, indexOf gives -1 and the scroll
                    // goes to position 0.
                    int index = brands.indexOf(repository.findBrandByLetter(letterAt((int) motionEvent.getY())));
                    ((LinearLayoutManager)rv.getLayoutManager()).scrollToPositionWithOffset(index+1,0);
                }

                return true;
            }
        });
    }
}
