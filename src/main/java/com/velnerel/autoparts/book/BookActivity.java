/*
 * Lets the user pick a car brand and then a model type before moving on to BookTypeSelectActivity.
 * onCreate wires the views, shows a loading dialog and asks BookPresenter to load. The presenter
 * reports back through onDataLoaded, which fills the brand list and, when there are more than five
 * section letters, builds a touchable letter bar. Touching the bar shows the letter under the
 * finger in tvArchTip, and lifting the finger scrolls the list to the presenter's brand for that
 * letter. Picking a brand opens TypeSelectDialog, whose chosen Catalog is filled with brand
 * details and passed on as the "catalog" extra.
 */
package com.velnerel.autoparts.book;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.api.entity.Catalog;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.book.dialog.TypeSelectAdapter;
import com.velnerel.autoparts.book.dialog.TypeSelectDialog;
import com.velnerel.autoparts.product.adapter.CarBrandListAdapter;
import com.velnerel.autoparts.widget.LoadingDialog;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.util.ToastUtils;

import java.util.List;

public class BookActivity extends BaseActivity implements BookPresenter.BookPreviewView {

    private BookPresenter presenter;
    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.rv)
    RecyclerView rv;
    private CarBrandListAdapter carBrandAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Section letters from the presenter; null until the first successful load, and both
     * buildLetterBar and letterAt index into it.
     */
    private List<String> sectionLetters;
    @BindView(R.id.tv_archTip)
    TextView tvArchTip;
    @BindView(R.id.ll_arch)
    LinearLayout llArch;
    /**
     * Brand list from the presenter; an index in it, plus one, is the RecyclerView position used
     * when jumping by letter.
     */
    private List<Brand> brands;
    @BindView(R.id.fl_select_c)
    FrameLayout flSelectC;

    // Maps a touch offset on the letter bar (20dp per letter) to its section letter.
    private String letterAt(int y) {
        // Negative offsets, from a finger dragged above the bar, are clamped to its top so the
        // index is never negative.
        int sy = y < 0 ? 0 : y;
        // Offsets below the bar are capped at its full height, e.g. 26 letters of 60px each (20dp
        // at density 3) cap y at 1560.
        int ey = sy > DensityUtil.dp2px(this, 20.0F) * sectionLetters.size() ? DensityUtil.dp2px(this, 20.0F) * sectionLetters.size() : sy;
        int at = ey / DensityUtil.dp2px(this, 20.0F);
        // An offset exactly at the bottom edge gives index == size, e.g. 1560 / 60 = 26, so it is
        // pulled back to the last letter; y = 130 gives 130 / 60 = 2, the third letter.
        at = at == sectionLetters.size() ? sectionLetters.size() - 1 : at;
        return sectionLetters.get(at);
    }

    private void buildLetterBar() {

        // onCreate calls this before any data exists, so a null list means there is nothing to
        // build yet.
        if (sectionLetters == null) {
            return;
        }


        // Each letter gets a fixed 20dp square cell, the same cell height letterAt divides by when
        // mapping touches.
        for (int i = 0; i < sectionLetters.size(); i++) {
            TextView tView = new TextView(this);
            tView.setGravity(Gravity.CENTER);
            tView.setTextColor(0XFFFFFFFF);
            tView.setText(sectionLetters.get(i));
            llArch.addView(tView, new LinearLayout.LayoutParams(DensityUtil.dp2px(this, 20.0F), DensityUtil.dp2px(this, 20.0F)));
        }

        llArch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every action other than ACTION_UP, including DOWN and MOVE, keeps the tip
                // visible and updates it to the letter under the finger.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        tvArchTip.setVisibility(View.GONE);
                        // If the presenter's brand for the letter is not in brands, indexOf
                        // returns -1 and the list scrolls to position 0; otherwise the target is
                        // one row after the brand's index.
                        int sp = brands.indexOf(presenter.getBrandByLetter(letterAt((int) event.getY())));
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv.getLayoutManager();
                        linearLayoutManager.scrollToPositionWithOffset(sp + 1, 0);
                        break;
                    default:
                        tvArchTip.setVisibility(View.VISIBLE);
                        tvArchTip.setText(letterAt((int) event.getY()));
                        break;
                }
                // Returning true consumes the whole gesture so the MOVE and UP events keep
                // arriving here.
                return true;
            }
        });
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onDataLoaded(boolean success, String tip) {
        // The dialog shown in onCreate is dismissed on both success and failure.
        loadingDialog.dismiss();
        if (success) {
            brands = presenter.getBrands();
            carBrandAdapter.setBrands(presenter.getHotBrands(), brands);
            sectionLetters = presenter.getLetters();
            // With five letters or fewer no letter bar is built.
            if (sectionLetters.size() > 5) {
                buildLetterBar();
            }
        } else {
            // On failure the tip is shown as a toast and the list keeps whatever it showed before.
            ToastUtils.show(tip);
        }
    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);

        ButterKnife.bind(this);

        presenter = new BookPresenter();

        presenter.setView(this);

        loadingDialog = new LoadingDialog(this);

        xtb.setTitle("车型选择");

        rv.setLayoutManager(new LinearLayoutManager(this));

        carBrandAdapter = new CarBrandListAdapter(this, new CarBrandListAdapter.BrandClickListener() {
            @Override
            public void onBrandClick(final Brand brand) {

                new TypeSelectDialog(BookActivity.this, brand, new TypeSelectAdapter.OnTypeSelectListener() {
                    @Override
                    public void onTypeSelected(Catalog type) {
                        // Brand name, brand icon and the type's own name are copied onto the
                        // Catalog before it is handed on in the Intent.
                        type.brandName = brand.getBrandName();
                        type.carType = type.getName();
                        type.brandIcon = brand.getIconUrl();
                        Intent intent = new Intent(BookActivity.this, BookTypeSelectActivity.class);
                        intent.putExtra("catalog", type);
                        startActivity(intent);
                    }
                }).show();

            }
        });

        rv.setAdapter(carBrandAdapter);

        // sectionLetters is still null at this point, so this returns at once; the bar is actually
        // built in onDataLoaded.
        buildLetterBar();


        // The dialog must be showing before loadData, because onDataLoaded is what dismisses it.
        loadingDialog.show();

        presenter.loadData();

    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's reference to this activity before it is destroyed.
        presenter.setView(null);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
