/*
 * A right-side dialog that lists part suppliers and has a letter strip for jumping through the
 * list. The constructor binds the views, starts a BPartPresenter load and wires the RecyclerView
 * over the shared suppliers list. The presenter then calls onSuppliersLoaded, which fills that
 * list behind an "all brands" row and builds the strip. Touching the strip shows the letter under
 * the finger, and releasing it scrolls to the supplier the presenter finds for that letter.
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
import com.velnerel.autoparts.api.entity.BPartSupplier;
import com.velnerel.autoparts.product.adapter.BPartSuppliersAdapter;
import com.velnerel.autoparts.product.presenter.BPartPresenter;
import com.velnerel.xhero.dialog.RightDialog;
import com.velnerel.xhero.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandPartSuppliersDialog extends RightDialog implements BPartPresenter.BPartView {
    @BindView(R.id.tv_allCount)
    TextView tvAllCount;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_archTip)
    TextView tvArchTip;
    @BindView(R.id.ll_arch)
    LinearLayout llArch;

    /**
     * The adapter is handed this same instance, so the list is refilled in place rather than
     * replaced.
     */
    private List<BPartSupplier> suppliers = new ArrayList<>();
    private BPartSuppliersAdapter adapter;
    /**
     * Index letters from the presenter, one per 20dp strip row; null until the load reports back.
     */
    private List<String> letters;
    private BPartPresenter presenter;

    public BrandPartSuppliersDialog(@NonNull Context context, OnSupplierSelectedListener listener) {
        super(context);
        setContentView(R.layout.dialog_brand_select);
        // Binding must follow setContentView so the annotated views exist to be found.
        ButterKnife.bind(this);

        presenter = new BPartPresenter();
        // The view is registered before loadSuppliers so the result is delivered to this dialog.
        presenter.setView(this);
        presenter.loadSuppliers();

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The caller's listener goes straight to the adapter; this dialog adds no handling of its
        // own when a supplier is picked.
        adapter = new BPartSuppliersAdapter(getContext(), suppliers, listener);
        rv.setAdapter(adapter);
    }

    // Maps a touch y position to the letter of the 20dp row under it
    private String letterAt(int y) {
        // Touches above the strip count as the first row.
        if (y < 0) {
            y = 0;
        }
        // Touches below the strip are clamped to its bottom edge; with 20dp = 40px and 5 letters,
        // y = 230 becomes 200.
        if (y > DisplayUtils.dpToPx(getContext(), 20.0F) * letters.size()) {
            y = DisplayUtils.dpToPx(getContext(), 20.0F) * letters.size();
        }
        int pos = y / DisplayUtils.dpToPx(getContext(), 20.0F);
        // A y exactly at the bottom edge divides to letters.size(), one past the end, so it is
        // pulled back to the last letter: 200 / 40 = 5 becomes 4.
        if (pos == letters.size()) {
            pos = letters.size() - 1;
        }
        return letters.get(pos);
    }

    /**
     * Adds one 20dp square white label per letter to the strip, in list order, so row i matches
     * index i in letterAt, then installs the touch handler.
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
                // On release the tip is hidden and the list jumps so that the matching supplier's
                // row sits at the top.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    tvArchTip.setVisibility(View.GONE);
                    String letter = letterAt((int) event.getY());
                    // indexOf searches the shown list, which includes the leading all-brands row,
                    // so the result is already an adapter position.
                    int pos = suppliers.indexOf(presenter.findSupplier(letter));
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(pos, 0);
                    return true;
                }
                // Any other action, such as down or move, shows the letter under the finger as a
                // floating tip.
                tvArchTip.setVisibility(View.VISIBLE);
                tvArchTip.setText(letterAt((int) event.getY()));
                // Returning true keeps the strip receiving the rest of the gesture.
                return true;
            }
        });
    }

    @Override
    public void onSuppliersLoaded(int code, List<BPartSupplier> suppliers) {
        // The code argument is what the header shows as the brand count.
        tvAllCount.setText("共" + code + "个品牌");
        letters = presenter.getLetters();
        // The strip is built only when the presenter supplies letters.
        if (letters != null) {
            buildArch();
        }
        // Cleared first so a repeated load does not duplicate rows; the all-brands entry is always
        // at position 0.
        this.suppliers.clear();
        this.suppliers.add(new BPartSupplier("全部品牌"));
        this.suppliers.addAll(suppliers);
        adapter.notifyDataSetChanged();
    }

    /**
     * Required by BPartView; this dialog does nothing here or in onSearchFinished.
     */
    @Override
    public void needsTitleBarOffset() {

    }

    @Override
    public void onSearchFinished(boolean allLoaded) {

    }

    @Override
    public void dismiss() {
        // Detaches the view so a load that finishes after closing does not reach this dialog.
        presenter.setView(null);
        super.dismiss();
    }

    /**
     * Callback the adapter receives to report the chosen supplier.
     */
    public interface OnSupplierSelectedListener {
        void onSupplierSelected(BPartSupplier supplier);
    }
}
