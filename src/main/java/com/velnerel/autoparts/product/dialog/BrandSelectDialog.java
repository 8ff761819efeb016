/*
 * A right-side dialog for choosing a brand, with an "all brands" row first and, for longer lists,
 * a letter strip for jumping. One constructor loads brands through BrandListPresenter according to
 * brandType and appends them when onBrandsChanged fires. The other shows a given list, with no
 * presenter and no strip. In both cases each pick is forwarded to the caller's
 * OnBrandChosenListener and then closes the dialog, and dismiss detaches any presenter.
 */
package com.velnerel.autoparts.product.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.product.adapter.BrandSelectDialogListAdapter;
import com.velnerel.autoparts.product.presenter.BrandListPresenter;
import com.velnerel.autoparts.product.presenter.OnBrandsChangedListener;
import com.velnerel.xhero.dialog.RightDialog;
import com.velnerel.xhero.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandSelectDialog extends RightDialog implements OnBrandsChangedListener {
    @BindView(R.id.tv_allCount)
    TextView tvAllCount;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_archTip)
    TextView tvArchTip;
    @BindView(R.id.ll_arch)
    LinearLayout llArch;

    private BrandListPresenter presenter;
    private List<Brand> brands = new ArrayList<>();
    private BrandSelectDialogListAdapter adapter;
    private OnBrandChosenListener listener;
    /**
     * Chooses the presenter call in loadBrands and is also passed to the adapter; the list
     * constructor leaves it at 0.
     */
    private int brandType;
    private List<String> letters;

    public BrandSelectDialog(@NonNull Context context, int brandType, OnBrandChosenListener listener) {
        super(context);
        this.listener = listener;
        this.brandType = brandType;
        setContentView(R.layout.dialog_brand_select);
        ButterKnife.bind(this);

        // The all-brands row is always at position 0 and is marked isLast; loaded brands are
        // appended after it.
        Brand entire = new Brand("全部品牌");
        entire.isLast = true;
        brands.add(entire);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Wraps the caller's listener so that every pick also closes the dialog.
        adapter = new BrandSelectDialogListAdapter(getContext(), brandType, brands, new OnBrandChosenListener() {
            @Override
            public void onBrandChosen(Brand brand) {
                listener.onBrandChosen(brand);
                dismiss();
            }
        });
        rv.setAdapter(adapter);

        // Runs only after the adapter exists, because onBrandsChanged notifies it.
        loadBrands();
    }

    /**
     * Offers the given brands (for example the brands a part code was found under) instead of
     * loading a list; they are shown as given, after the "all brands" row, without the letter
     * strip.
     */
    public BrandSelectDialog(@NonNull Context context, List<Brand> brandList, OnBrandChosenListener listener) {
        super(context);
        this.listener = listener;
        setContentView(R.layout.dialog_brand_select);
        ButterKnife.bind(this);

        Brand entire = new Brand("全部品牌");
        entire.isLast = true;
        brands.add(entire);
        if (brandList != null) {
            brands.addAll(brandList);
        }
        // The header counts only the given brands, not the all-brands row; a null list shows 0.
        tvAllCount.setText("共" + (brandList == null ? 0 : brandList.size()) + "个品牌");
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BrandSelectDialogListAdapter(getContext(), brandType, brands, new OnBrandChosenListener() {
            @Override
            public void onBrandChosen(Brand brand) {
                BrandSelectDialog.this.listener.onBrandChosen(brand);
                dismiss();
            }
        });
        rv.setAdapter(adapter);
    }

    /**
     * Creates the presenter and registers this dialog before loading. Type 1 calls loadVinBrands,
     * type 2 calls reloadBrands, and any other value calls loadBrandsUnfiltered.
     */
    private void loadBrands() {
        presenter = new BrandListPresenter();
        presenter.setListener(this);
        if (brandType == 1) {
            presenter.loadVinBrands();
        } else if (brandType == 2) {
            presenter.reloadBrands();
        } else {
            presenter.loadBrandsUnfiltered();
        }
    }

    // Maps a touch y position to the letter of the 20dp row under it
    private String letterAt(int y) {
        // Touches above the strip map to the first letter.
        if (y < 0) {
            y = 0;
        }
        // Touches below the strip are clamped to its bottom; with 20dp = 40px and 8 letters, y =
        // 400 becomes 320.
        if (y > DisplayUtils.dpToPx(getContext(), 20.0F) * letters.size()) {
            y = DisplayUtils.dpToPx(getContext(), 20.0F) * letters.size();
        }
        int pos = y / DisplayUtils.dpToPx(getContext(), 20.0F);
        // The bottom edge itself divides to one past the end, 320 / 40 = 8, so it falls back to
        // index 7.
        if (pos == letters.size()) {
            pos = letters.size() - 1;
        }
        return letters.get(pos);
    }

    /**
     * Builds one 20dp white label per letter in list order, so strip row i lines up with index i
     * in letterAt.
     */
    private void buildArch() {
        for (int i = 0; i < letters.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.WHITE);
            tv.setText(letters.get(i));
            llArch.addView(tv, new LinearLayout.LayoutParams(DisplayUtils.dpToPx(getContext(), 20.0F),
                    DisplayUtils.dpToPx(getContext(), 20.0F)));
        }
        llArch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On release the tip hides and the matching brand is scrolled to the top of the
                // list.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    tvArchTip.setVisibility(View.GONE);
                    String letter = letterAt((int) event.getY());
                    // brands holds the all-brands row at 0, so indexOf returns the adapter
                    // position directly.
                    int pos = brands.indexOf(presenter.findBrand(letter));
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(pos, 0);
                    return true;
                }
                // Down and move actions keep the tip showing the letter currently under the
                // finger.
                tvArchTip.setVisibility(View.VISIBLE);
                tvArchTip.setText(letterAt((int) event.getY()));
                return true;
            }
        });
    }

    @Override
    public void onBrandsChanged(int type) {
        // Appends without clearing; on the first call the grouped brands land right after the
        // all-brands row.
        brands.addAll(presenter.getGroupedBrands());
        adapter.notifyDataSetChanged();
        tvAllCount.setText("共" + presenter.getBrandCount() + "个品牌");
        letters = presenter.getSortedLetters();
        // The letter strip appears only with more than five letters; shorter lists just scroll.
        if (letters != null && letters.size() > 5) {
            buildArch();
        }
    }

    @Override
    public void dismiss() {
        // Drops the listener so brand updates after closing are ignored; a dialog over a given
        // list has no presenter.
        if (presenter != null) {
            presenter.setListener(null);
        }
        super.dismiss();
    }

    /**
     * Receives the brand picked in the list, including the all-brands row.
     */
    public interface OnBrandChosenListener {
        void onBrandChosen(Brand brand);
    }
}
