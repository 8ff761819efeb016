/*
 * Lets the user step through levels of car model data for one brand, then look up the final model.
 * EpcPresenter loads a level, and onEpcLoaded shows its items in the list. Picking an item with a
 * next level loads that level; any other pick calls searchVin, and onVinSearched opens
 * CarInfoActivity. Each pick is recorded in the hsv row as a TextView tagged "epcId#itemId".
 * Crumbs from different levels are separated by arrow images. Tapping a crumb trims the row after
 * it and reloads its level; selectedId then carries the chosen id into onEpcLoaded.
 */
package com.velnerel.autoparts.product;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.api.entity.EpcModel;
import com.velnerel.autoparts.api.entity.EpcModelItem;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.product.adapter.CarBrandTypeSelectListAdapter;
import com.velnerel.autoparts.product.presenter.EpcPresenter;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.image.ImageLoader2;
import com.velnerel.xhero.util.DisplayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarBrandTypeSelectActivity extends BaseActivity implements EpcPresenter.EpcView {

    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Holds the pick history: crumb TextViews tagged "levelEpcId#itemId", with arrow ImageViews
     * placed between crumbs of different levels.
     */
    @BindView(R.id.hsv)
    LinearLayout hsv;
    @BindView(R.id.sv)
    HorizontalScrollView sv;
    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.et_filter)
    EditText etFilter;

    private Brand brand;
    private String subBrandName;
    private String epcId;

    /**
     * Id of the item to highlight and scroll to when the next level arrives; only a crumb click
     * sets it.
     */
    private String selectedId;

    private CarBrandTypeSelectListAdapter adapter;
    private EpcPresenter presenter;

    /**
     * Passed unchanged to adapter.setData on each load.
     */
    private boolean autoScroll = false;

    private Handler mainHandler;

    /**
     * The brand extra must be present, because brand.getBrandCode() is called without a null
     * check. ButterKnife.bind must run before needsTitleBarOffset touches the views. setView must
     * come before loadEpc so the result reaches this activity.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_type_select);
        ButterKnife.bind(this);
        mainHandler = new Handler(Looper.getMainLooper());
        brand = (Brand) getIntent().getSerializableExtra("brand");
        epcId = getIntent().getStringExtra("id");
        subBrandName = getIntent().getStringExtra("subBrandName");
        needsTitleBarOffset();
        presenter = new EpcPresenter();
        presenter.setView(this);
        presenter.loadEpc(brand.getBrandCode(), epcId);
    }

    /**
     * Linear scan by item id. It returns -1 for a null id, a null list or no match; for example,
     * ids [a, b, c] with id "c" give 2. Item ids must be non-null, since equals is called on them.
     */
    private int findPositionById(List<EpcModelItem> items, String id) {
        if (id == null || items == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * If the last child is a crumb with no arrow after it, the pick is from the same level, so
     * that crumb is reused. Its text changes and the item part of its tag is replaced, keeping the
     * level: "E1#7" picking item 9 becomes "E1#9". Otherwise a new crumb is appended.
     */
    private void addSelectedItem(final String epcId, final EpcModelItem item) {
        if (hsv.getChildCount() > 0) {
            View firstV = hsv.getChildAt(hsv.getChildCount() - 1);
            if (firstV instanceof TextView) {
                TextView v1 = (TextView) firstV;
                v1.setText(item.getName());
                v1.setTag(v1.getTag().toString().split("#")[0] + "#" + item.getId());
                return;
            }
        }
        final TextView tagView = new TextView(this);
        tagView.setTag(epcId + "#" + item.getId());
        tagView.setText(item.getName());
        tagView.setTextColor(getResources().getColor(R.color.text_gray));
        tagView.setBackgroundResource(R.drawable.bg_item_gray);
        tagView.setGravity(Gravity.CENTER);

        tagView.setPadding(
                DisplayUtils.dpToPx(this, 3.0F), DisplayUtils.dpToPx(this, 5.0F),
                DisplayUtils.dpToPx(this, 3.0F), DisplayUtils.dpToPx(this, 5.0F));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the first crumb gets the 15dp left margin; every crumb gets a 5dp right margin.
        if (hsv.getChildCount() == 0) {
            params.leftMargin = DisplayUtils.dpToPx(this, 15.0F);
        }
        params.rightMargin = DisplayUtils.dpToPx(this, 5.0F);
        tagView.setLayoutParams(params);
        // baseCount is the index the new crumb will occupy. For example, with a crumb and an arrow
        // already present, it is 2. If the row later holds 5 children, a tap removes from index 3
        // with count 5-2-1 = 2, leaving this crumb last.
        final int baseCount = hsv.getChildCount();
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoScroll = false;
                // Reads the item id from the tag at click time, because a later same-level pick
                // may have rewritten the tag.
                selectedId = tagView.getTag().toString().split("#")[1];
                hsv.removeViews(baseCount + 1, hsv.getChildCount() - baseCount - 1);
                // Reloads the crumb's own level, captured as epcId. Because the crumb is now last
                // and has a matching level, onEpcLoaded adds no arrow.
                presenter.loadEpc(brand.getBrandCode(), epcId);
            }
        });
        hsv.addView(tagView);
        hsv.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the title and the brand header, attaches the list adapter with itemClickListener, and
     * wires the filter box to the adapter.
     */
    private void needsTitleBarOffset() {
        xtb.setTitle("车型选择");

        if (brand != null) {
            tvName.setText(brand.getBrandName() + "-" + subBrandName);
            tvName.getPaint().setFakeBoldText(true);
            ImageLoader2.getInstance().display(brand.getIconUrl(), ivIcon);
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarBrandTypeSelectListAdapter(this, itemClickListener);
        rv.setAdapter(adapter);
        etFilter.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the reset to "" in onEpcLoaded, which clears the
                // filter for the new level.
                adapter.filter(etFilter.getText().toString());
            }
        });
    }

    /**
     * Appends the separator placed between crumbs of different levels.
     */
    private void addArrowView() {
        ImageView v = new ImageView(this);
        v.setImageResource(R.mipmap.icon_arrow_right);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = DisplayUtils.dpToPx(this, 5.0F);
        v.setLayoutParams(params);
        hsv.addView(v);
        hsv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVinSearched(CarInfo carInfo) {
        // Tracking runs only when brand is set, recording "brandName-subBrandName"; the car info
        // screen opens either way.
        if (brand != null) {
            Map<String, String> parameters = new HashMap<>();
            parameters.put("type", brand.getBrandName() + "-" + subBrandName);
            AppUtils.trackEvent(this, AppState.searchCartype, parameters);
        }
        Intent intent = new Intent(this, CarInfoActivity.class);
        intent.putExtra("carinfo", carInfo);
        startActivity(intent);
    }

    @Override
    public void onEpcLoaded(String epcId, EpcModel model) {
        // Cleared before the null check, so the filter resets even when no model arrives.
        etFilter.setText("");
        if (model == null) {
            return;
        }
        // An arrow is appended only when the last child is a crumb from another level. If it is an
        // arrow, or a crumb from this same level after a crumb click, nothing is added. Crumb tags
        // must contain '#'.
        if (hsv.getChildCount() > 0) {
            if (hsv.getChildAt(hsv.getChildCount() - 1) instanceof TextView
                    && !epcId.equals(((String) ((TextView) hsv.getChildAt(hsv.getChildCount() - 1)).getTag()).split("#")[0])) {
                addArrowView();
            }
        }

        tvTip.setText(model.getTitle());
        // Gives -1 when nothing was selected through a crumb.
        int position = findPositionById(model.getItems(), selectedId);
        adapter.setData(epcId, model.getItems(), position, autoScroll);
        // Position 0 is already at the top and -1 means no selection, so only positive positions
        // scroll.
        if (position > 0) {
            ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
        // The filter box appears only for more than 10 items: 11 shows it, 10 or a null list hides
        // it.
        if (model.getItems() != null && model.getItems().size() > 10) {
            etFilter.setVisibility(View.VISIBLE);
        } else {
            etFilter.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view reference given to the presenter in onCreate.
        presenter.setView(null);
    }

    /**
     * The pick is recorded in the history row before loading. If it has a next level, the item's
     * id is loaded as the next level's epcId; otherwise a search is started with it.
     */
    private CarBrandTypeSelectListAdapter.OnModelSelectListener itemClickListener = new CarBrandTypeSelectListAdapter.OnModelSelectListener() {
        @Override
        public void onModelSelected(String epcId, EpcModelItem epcModelItem) {
            addSelectedItem(epcId, epcModelItem);
            if (epcModelItem.isHasNext()) {
                presenter.loadEpc(brand.getBrandCode(), epcModelItem.getId());
            } else {
                presenter.searchVin(brand.getBrandCode(), epcModelItem.getId());
            }

            // The 100ms delay lets the newly added crumb be laid out before scrolling to the right
            // end.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sv.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                }
            }, 100);

        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch, including one on etFilter, calls hideCurrentSoftInput before normal
        // dispatch continues.
        hideCurrentSoftInput();
        return super.dispatchTouchEvent(ev);
    }
}
