/*
 * Runs the screen where the user picks parts for an enquiry, collecting them in selectedParts.
 * There are three ways to pick: type a query that is matched against a three-level standard part
 * tree, tap labels in a column-and-type browser, or, once a VIN has resolved to car info, open an
 * extra catalog column that drills from main groups to subgroups to parts. Every way ends in
 * toggleSelectedPart, which adds or removes a part and then redraws the count, the detail panel,
 * the search list and the catalog. Four presenters answer through the view callbacks; onCreate
 * attaches them, requests the standard parts and, when a VIN extra is present, starts a VIN search
 * whose car info later triggers main group loading. OK returns the selection under the same
 * "parts" extra key that seeded it.
 */
package com.velnerel.autoparts.enquiry;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.api.entity.ExResponseData;
import com.velnerel.autoparts.api.entity.HotImage;
import com.velnerel.autoparts.api.entity.MainGroup;
import com.velnerel.autoparts.api.entity.Map;
import com.velnerel.autoparts.api.entity.Part;
import com.velnerel.autoparts.api.entity.StandardPartEntity;
import com.velnerel.autoparts.api.entity.SubGroup;
import com.velnerel.autoparts.api.entity.VinSearchHistory;
import com.velnerel.autoparts.api.entity.VinSearchStatistic;
import com.velnerel.autoparts.enquiry.model.AddablePart;
import com.velnerel.autoparts.enquiry.adapter.PartAddAdapter;
import com.velnerel.autoparts.enquiry.adapter.PartSearchSelectAdapter;
import com.velnerel.autoparts.enquiry.widget.PartAddDetailView;
import com.velnerel.autoparts.enquiry.widget.SubGroupDetailView;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.pic.browser.BrowserLoaderConfig;
import com.velnerel.autoparts.pic.browser.BrowserSaveOption;
import com.velnerel.autoparts.pic.browser.BrowserShareOption;
import com.velnerel.autoparts.pic.browser.ImagePreviewer;
import com.velnerel.autoparts.product.presenter.ImagePresenter;
import com.velnerel.autoparts.product.presenter.MainGroupPresenter;
import com.velnerel.autoparts.product.presenter.VinPresenter;
import com.velnerel.autoparts.product.adapter.PartAddEpcListAdapter;
import com.velnerel.autoparts.product.adapter.PartCatalogListAdapter;
import com.velnerel.autoparts.product.model.ParamRow;
import com.velnerel.autoparts.widget.BaseDialogView;
import com.velnerel.xhero.util.AllCapsTransformation;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.util.GsonUtils;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ToastUtil2;
import com.velnerel.xhero.widget.AutoNewLineLayout;
import com.velnerel.xhero.widget.ScrollColumnView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartsSearchActivity extends BaseActivity implements
        EnquiryPresenter.PartsSearchView, VinPresenter.VinSearchView,
        MainGroupPresenter.MainGroupView, ImagePresenter.ImageCallback {
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.anll)
    AutoNewLineLayout anll;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.scv)
    ScrollColumnView scv;
    @BindView(R.id.rvtype)
    RecyclerView rvtype;
    @BindView(R.id.iv_detail)
    ImageView ivDetail;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.padv)
    PartAddDetailView padv;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.rv_subgroup)
    RecyclerView rvSubgroup;
    @BindView(R.id.sgdv)
    SubGroupDetailView sgdv;

    /**
     * Search results, the left-hand type list of the current column, and the two-column subgroup
     * grid of the catalog column.
     */
    PartSearchSelectAdapter searchSelectAdapter;
    PartCatalogListAdapter catalogAdapter;
    PartAddEpcListAdapter epcListAdapter;

    ImagePreviewer imageGallery;

    /**
     * Null until onStandardPartsLoaded: top-level entries become columns, their children the type
     * rows, and grandchildren the tappable labels.
     */
    List<StandardPartEntity> standardParts;

    EnquiryPresenter presenter;

    VinPresenter vinSearchPresenter;

    MainGroupPresenter mainGroupPresenter;

    ImagePresenter subGroupPresenter;

    /**
     * Null until onCarInfoLoaded; while null, updateScrollTitles adds no catalog column, so
     * selectedColumn never passes the standard columns.
     */
    CarInfo carInfo;

    String vin;

    /**
     * Index into scv's columns; any value at or above standardParts.size() means the catalog
     * column built from main groups.
     */
    int selectedColumn = 0;
    /**
     * Row index in rvtype for the current column; reset to 0 whenever a column is selected.
     */
    int selectedChild = 0;
    /**
     * The same list instance is handed to the search adapter, the detail panel and the subgroup
     * view, and is always mutated in place, never reassigned.
     */
    List<AddablePart> selectedParts = new ArrayList<>();

    // region SearchSelectLabel
    private View createLabelView(final String label) {
        // contains goes through AddablePart.equals, so a label counts as selected when an equal
        // part built from the same text is already in the list.
        boolean selected = selectedParts.contains(new AddablePart(label));
        // Chip is 27dp tall with 15dp bottom and left margins, converted to pixels; width follows
        // the text.
        ViewGroup.MarginLayoutParams labelParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(this, 27.0F));
        labelParams.bottomMargin = DensityUtil.dip2px(this, 15.0F);
        labelParams.leftMargin = DensityUtil.dip2px(this, 15.0F);
        TextView labelTv = new TextView(this);
        labelTv.setText(label);
        labelTv.setPadding(DensityUtil.dip2px(this, 6.0F), 0, DensityUtil.dip2px(this, 6.0F), 0);
        labelTv.setGravity(Gravity.CENTER);
        labelTv.setLayoutParams(labelParams);
        labelTv.setSingleLine();
        labelTv.setTextSize(13);
        // Colours are fixed when the view is built; they change only because toggleSelectedPart
        // ends in refreshCatalog, which rebuilds every label.
        labelTv.setTextColor(getResources().getColor(selected ? R.color.red : R.color.text_black));
        labelTv.setBackgroundResource(selected ? R.drawable.bg_label_pink_5 : R.drawable.bg_label_gray_5);
        labelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSelectedPart(new AddablePart(label));
            }
        });
        return labelTv;
    }

    /**
     * Adds the part when absent, otherwise removes the stored entry equal to it; then refreshes
     * every view reading selectedParts. Example: list [A, B], toggling A leaves [B] and the count
     * shows "1".
     */
    private void toggleSelectedPart(AddablePart part) {
        if (!selectedParts.contains(part)) {
            selectedParts.add(part);
        } else {
            AddablePart anotherPart = null;
            for (AddablePart selectedPart : selectedParts) {
                if (selectedPart.equals(part))
                    anotherPart = part;
            }
            // Removal happens only when the loop met an equal entry.
            if (anotherPart != null)
                selectedParts.remove(anotherPart);
        }
        searchSelectAdapter.notifyDataSetChanged();
        // Concatenating with "" makes a string; passing the int to setText would be read as a
        // resource id.
        tvCount.setText("" + selectedParts.size());
        padv.refresh();
        refreshCatalog();
    }

    /**
     * Empty query clears the results. Otherwise the first entry is always the raw query as a
     * custom part, followed by every third-level entry whose value contains it. Example: query
     * "PAD" with leaves "BRAKE PAD" and "FILTER" yields [PAD, BRAKE PAD].
     */
    private void filterParts(String s) {
        if (StringUtil.isEmpty(s)) {
            searchSelectAdapter.setData(null, s);
            return;
        }
        List<StandardPartEntity> searchEntities = new ArrayList<>();
        StandardPartEntity customized = new StandardPartEntity(s, s);
        searchEntities.add(customized);
        // Before the tree loads, only the custom entry is offered.
        if (standardParts != null) {
            for (StandardPartEntity binddingCategory : standardParts) {
                if (binddingCategory.getChildren() == null)
                    continue;
                for (StandardPartEntity category : binddingCategory.getChildren()) {
                    if (category.getChildren() == null)
                        continue;
                    for (StandardPartEntity part : category.getChildren()) {
                        // Plain case-sensitive substring test; the caller upper-cases the query to
                        // match the all-caps input.
                        if (-1 != part.getValue().indexOf(s)) {
                            // This writes into the loaded tree itself, so the entity keeps the
                            // parent from its latest match.
                            part.parent = category.getValue();        // 记录所属分类
                            searchEntities.add(part);                 // 添加搜索到的part
                        }
                    }
                }
            }
        }
        searchSelectAdapter.setData(searchEntities, s);
    }
    // endregion

    // region SearchCatalog
    private void showTypes(List<StandardPartEntity> types) {
        // selectedChild is passed so the adapter highlights the current row.
        catalogAdapter.setEntities(types, selectedChild);
    }

    private void showLabels(List<StandardPartEntity> labels) {
        // Clearing first keeps labels from piling up across rebuilds; a null list leaves the area
        // empty.
        anll.removeAllViews();
        if (labels == null)
            return;
        for (StandardPartEntity node : labels)
            anll.addView(createLabelView(node.getValue()));
    }
    // endregion

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parts_search);
        ButterKnife.bind(this);

        // Optional; without it no VIN search runs, carInfo stays null and no catalog column
        // appears.
        vin = getIntent().getStringExtra("vin");
        // Preselected parts from the caller are copied into the list and counted before any view
        // is wired up.
        List<AddablePart> parts = (List<AddablePart>) getIntent().getSerializableExtra("parts");
        if (parts != null) {
            selectedParts.addAll(parts);
            tvCount.setText("" + selectedParts.size());
        }

        presenter = new EnquiryPresenter();
        presenter.attach(PartsSearchActivity.this);

        // Adapters and listeners must exist before the load callbacks fire, since
        // onStandardPartsLoaded and onCarInfoLoaded use them.
        initViews();

        presenter.loadStandardParts();

        vinSearchPresenter = new VinPresenter();
        vinSearchPresenter.attach(this);

        mainGroupPresenter = new MainGroupPresenter();
        mainGroupPresenter.attach(this);

        subGroupPresenter = new ImagePresenter();
        subGroupPresenter.attach(this);

        if (!StringUtil.isEmpty(vin))
            vinSearchPresenter.searchVin(vin);
    }

    private void initViews() {
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vStatus.getLayoutParams();
            // Sizes the spacer to the status bar height from PriceFormatter on API 19 and above.
            layoutParams.height = PriceFormatter.getStatusBarHeight(this);
            vStatus.setLayoutParams(layoutParams);
        }

        imageGallery = ImagePreviewer.with(this, new BrowserLoaderConfig())
                .addOption(new BrowserSaveOption())
                .addOption(new BrowserShareOption());

        // Input is shown in capitals, and the query passed on is upper-cased to match.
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
                // The result list, clear icon and the cancel/done label all follow whether the
                // field holds text.
                rv.setVisibility(StringUtil.isEmpty(et.getText().toString()) ? View.GONE : View.VISIBLE);
                ivClear.setVisibility(StringUtil.isEmpty(et.getText().toString()) ? View.INVISIBLE : View.VISIBLE);
                tvCancel.setText(StringUtil.isEmpty(et.getText().toString()) ? "取消" : "完成");
                filterParts(s.toString().toUpperCase());
            }
        });

        scv.setListener(new ScrollColumnView.ColumnListener() {
            @Override
            public void onColumnSelected(int position) {
                // Switching columns resets the type row to 0 and swaps the label scroller for the
                // subgroup grid when the column lies past the standard categories.
                selectedColumn = position;
                selectedChild = 0;
                if (position < standardParts.size()) {
                    sv.setVisibility(View.VISIBLE);
                    rvSubgroup.setVisibility(View.GONE);
                } else {
                    sv.setVisibility(View.GONE);
                    rvSubgroup.setVisibility(View.VISIBLE);
                }

                refreshCatalog();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(this));
        searchSelectAdapter = new PartSearchSelectAdapter(this, selectedParts, new PartSearchSelectAdapter.SelectListener() {
            @Override
            public void onSelect(StandardPartEntity position) {
                toggleSelectedPart(new AddablePart(position.getValue()));
            }
        });
        rv.setAdapter(searchSelectAdapter);

        rvtype.setLayoutManager(new LinearLayoutManager(this));
        catalogAdapter = new PartCatalogListAdapter(this, new PartCatalogListAdapter.OnPositionSelectedListener() {
            @Override
            public void onPositionSelected(int position) {
                // Standard columns show the tapped type's labels. The catalog column clears the
                // grid and loads that main group's subgroups, using the group's own selector id
                // when set and the car's otherwise.
                if (selectedColumn < standardParts.size()) {
                    selectedChild = position;
                    catalogAdapter.setSelectedPosition(selectedChild);
                    StandardPartEntity category = standardParts.get(selectedColumn);
                    StandardPartEntity label = category.getChildren().get(selectedChild);
                    showLabels(label.getChildren());
                } else {
                    selectedChild = position;
                    catalogAdapter.setSelectedPosition(selectedChild);
                    epcListAdapter.setSubGroups(null);
                    MainGroup mainGroup = mainGroupPresenter.getMainGroups().get(position);
                    mainGroupPresenter.loadSubGroups(carInfo.getBrandCode(), mainGroup, carInfo.getVin(), StringUtil.isEmpty(mainGroup.getSelectorId()) ? carInfo.getSelectorId() : mainGroup.getSelectorId());
                }
            }
        });
        rvtype.setAdapter(catalogAdapter);

        rvSubgroup.setLayoutManager(new GridLayoutManager(this, 2));
        epcListAdapter = new PartAddEpcListAdapter(this, null, new PartAddEpcListAdapter.OnSubGroupClickListener() {
            @Override
            public void onSubGroupClick(SubGroup subGroup) {
                sgdv.setSubGroup(subGroup);
                sgdv.setVisibility(View.VISIBLE);
                // Opens the detail view and requests its parts with the same selector fallback;
                // results arrive in onPartsLoaded.
                subGroupPresenter.loadParts(carInfo.getBrandCode(), subGroup, carInfo.getVin(), StringUtil.isEmpty(subGroup.mainGroup.getSelectorId()) ? carInfo.getSelectorId() : subGroup.mainGroup.getSelectorId(), subGroup.mainGroup.getId());
            }
        });
        rvSubgroup.setAdapter(epcListAdapter);

        padv.setItems(selectedParts, new PartAddAdapter.PartRemoveListener() {
            @Override
            public void onRemove(AddablePart part) {
                // The part is in the list, so toggling removes it.
                toggleSelectedPart(part);
            }
        });
        padv.setOnDismissListener(new BaseDialogView.DismissListener() {
            @Override
            public void onDismiss() {
                // Resets the arrow to unfolded when the panel closes by itself.
                ivDetail.setImageResource(R.mipmap.icon_xunjia_unfold);
            }
        });

        sgdv.setAddParts(selectedParts);
        sgdv.setListener(new SubGroupDetailView.Listener() {
            @Override
            public void onPartSelected(AddablePart part) {
                toggleSelectedPart(part);
            }

            @Override
            public void onImagesRequested(List<String> urls, ImageView originView) {
                // Only the tapped image is registered, at index 0, as the transition origin for
                // the gallery; parse or show failures are printed and ignored.
                if (urls == null || urls.size() <= 0)
                    return;

                try {
                    List<Uri> uris = new ArrayList<>();
                    for (String url : urls)
                        uris.add(Uri.parse(url));
                    SparseArray<ImageView> originMap = new SparseArray<>();
                    originMap.put(0, originView);
                    imageGallery.show(originView, originMap, uris);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
        // The casts give the null argument the view-interface type attach takes, clearing each
        // presenter's view.
        vinSearchPresenter.attach(null);
        mainGroupPresenter.attach(null);
        subGroupPresenter.attach(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the keyboard on any touch, then dispatches normally so the touch still reaches its
        // view.
        hideCurrentSoftInput();
        return super.dispatchTouchEvent(ev);
    }

    @OnClick({R.id.iv_clear, R.id.iv_detail, R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Emptying the text fires afterTextChanged, which hides the result list and
                // restores the cancel label.
                et.setText("");
                break;
            case R.id.iv_detail:
                ivDetail.setImageResource(R.mipmap.icon_xunjia_fold);
                // Flips the panel's visibility, then picks the arrow from the new state: unfold
                // when hidden, fold when showing.
                padv.setVisibility(padv.isShowing() ? View.GONE : View.VISIBLE);
                ivDetail.setImageResource(padv.isShowing() ? R.mipmap.icon_xunjia_fold : R.mipmap.icon_xunjia_unfold);
                break;
            case R.id.tv_ok:
                Intent data = new Intent();
                // The list is returned under the same "parts" key read in onCreate.
                data.putExtra("parts", (Serializable) selectedParts);
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
            case R.id.tv_cancel:
                // While the label reads done, a tap only closes the result list and keeps the
                // query; otherwise it acts as back.
                if ("完成".equals(tvCancel.getText())) {
                    tvCancel.setText("取消");
                    rv.setVisibility(View.GONE);
                } else {
                    onBackPressed();
                }
                break;
        }
    }

    @Override
    public void onLoadSucceed() {

    }

    @Override
    public void onStandardPartsLoaded(List<StandardPartEntity> standardParts) {
        // Stores the tree, builds the column titles and shows the current column's types and
        // labels.
        this.standardParts = standardParts;
        updateScrollTitles();
        refreshCatalog();
    }

    private void updateScrollTitles() {
        // Runs after both loads, so the catalog column appears whichever of standard parts and car
        // info arrives last.
        if (this.standardParts != null) {
            List<String> titles = new ArrayList<>();
            for (StandardPartEntity part : standardParts)
                titles.add(part.getValue());
            if (carInfo != null)
                titles.add("EPC目录");
            scv.setTitles(titles);
        }
    }

    /**
     * Standard column: shows its types and the labels of row selectedChild, which must exist in
     * the children list. Catalog column: lists main groups as "code.name", e.g. code 10 and name
     * Engine become "10.Engine", then requests subgroups of the first main group.
     */
    private void refreshCatalog() {
        if (standardParts != null) {
            if (selectedColumn < standardParts.size()) {
                StandardPartEntity category = standardParts.get(selectedColumn);
                showTypes(category.getChildren());
                StandardPartEntity selectedLabel = category.getChildren().get(selectedChild);
                showLabels(selectedLabel.getChildren());
            } else {
                List<StandardPartEntity> types = new ArrayList<>();
                for (MainGroup type : mainGroupPresenter.getMainGroups())
                    types.add(new StandardPartEntity(type.getCode() + "." + type.getName(), ""));
                catalogAdapter.setEntities(types, selectedChild);

                if (mainGroupPresenter.getMainGroups().size() > 0) {
                    MainGroup mainGroup = mainGroupPresenter.getMainGroups().get(0);
                    // Always loads group 0; onSubGroupsLoaded keeps the result only if group 0 is
                    // the one at selectedChild.
                    mainGroupPresenter.loadSubGroups(carInfo.getBrandCode(), mainGroup, carInfo.getVin(), StringUtil.isEmpty(mainGroup.getSelectorId()) ? carInfo.getSelectorId() : mainGroup.getSelectorId());
                }
            }
        }
    }

    @Override
    public void onPartsLoaded(boolean success, String msg, SubGroup target, List<Part> parts, ExResponseData responseData) {
        // On failure the presenter's message is toasted and the detail view keeps its previous
        // parts.
        if (!success) {
            ToastUtil2.show(msg);
            return;
        }
        List<Part> validParts = new ArrayList<>();
        if (parts != null) {
            for (Part part : parts) {
                // Drops parts lacking a code or name, or not belonging to this VIN. Example: three
                // parts, one with an empty code, leave two shown.
                if (StringUtil.isEmpty(part.getPartCode()) || StringUtil.isEmpty(part.getPartName()) || !part.getBelongToVin())
                    continue;
                validParts.add(part);
            }
        }

        sgdv.updateParts(target, validParts);
    }

    @Override
    public void onSubGroupsLoaded(String parentId, List<SubGroup> subGroups) {
        if (selectedChild >= mainGroupPresenter.getMainGroups().size())
            return;
        MainGroup mainGroup = mainGroupPresenter.getMainGroups().get(selectedChild);
        // Results for any main group other than the one at selectedChild are ignored, so replies
        // to earlier taps cannot replace the current grid.
        if (parentId.equals(mainGroup.getId())) {
            List<SubGroup> validGroups = new ArrayList<>();
            if (subGroups != null) {
                for (SubGroup group : subGroups) {
                    if (!group.isBelongTo())
                        continue;
                    // Linking back lets a later subgroup tap read the main group's selector id and
                    // id.
                    group.mainGroup = mainGroup;
                    validGroups.add(group);
                }
            }
            epcListAdapter.setSubGroups(validGroups);
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }


    /**
     * Statistics, history, loading and failure callbacks are part of the presenter interfaces but
     * not used on this screen.
     */
    @Override
    public void onVinStatisticsLoaded(int offset, List<VinSearchStatistic> statistics) {

    }

    @Override
    public void onVinHistoryLoaded(List<VinSearchHistory> historyList) {

    }

    @Override
    public void onCarInfoLoaded() {
        carInfo = vinSearchPresenter.getCarInfo();
        // A missing car info or a non-zero result code leaves the screen without a catalog column.
        if (carInfo == null || carInfo.getResCode() != 0)
            return;
        // A non-empty multi-model string holds a JSON object: "param" lists key names, "header"
        // holds key/value display pairs, and "content" holds one object per model row.
        if (!StringUtil.isEmpty(carInfo.mutilModelStr)) {
            List<ParamRow> params = new ArrayList<>();
            try {
                JSONObject object = new JSONObject(carInfo.mutilModelStr);
                List<String> paramList = (List<String>) GsonUtils.getGson().fromJson(object.getJSONArray("param").toString(), new com.google.gson.reflect.TypeToken<List<String>>() {
                }.getType());
                List<Map> headerList = (List<Map>) GsonUtils.getGson().fromJson(object.getJSONArray("header").toString(), new com.google.gson.reflect.TypeToken<List<Map>>() {
                }.getType());
                JSONArray content = object.getJSONArray("content");
                for (int i = 0; i < content.length(); i++) {
                    JSONObject item = (JSONObject) content.get(i);
                    List<String> entries = new ArrayList<>();
                    for (Map map : headerList) {
                        // Each row becomes "label：value" strings; a header with value Year and key
                        // year on a row with year 2015 gives "Year：2015".
                        entries.add(map.getValue() + "：" + item.getString(map.getKey()));
                    }
                    params.add(new ParamRow(item, entries));
                }

                // The first row is the default model; an empty "content" makes get(0) throw, and
                // the catch below absorbs it.
                ParamRow defaultParam = params.get(0);
                if (paramList != null) {
                    java.util.Map<String, String> selectorParams = new HashMap<>();
                    for (String key : paramList)
                        try {
                            // A key missing from the default row is skipped alone; the other keys
                            // still go into the search.
                            selectorParams.put(key, defaultParam.json.getString(key));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    // Repeats the VIN search narrowed to the default model's values; main groups
                    // are not loaded on this path.
                    vinSearchPresenter.searchVinWithParams(carInfo.getVin(), selectorParams);
                }
            } catch (Exception e) {
                // Any parse failure abandons the whole multi-model path.
                e.printStackTrace();
            }
        } else {
            // Single model: load main groups for the car and add the catalog column.
            mainGroupPresenter.loadMainGroups(carInfo.getBrandCode(), carInfo.getSelectorId(), carInfo.getVin());
            updateScrollTitles();
        }

    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void reloadMainGroups() {
        // Loads subgroups of the first main group when any exist, using the same selector fallback
        // as elsewhere.
        if (mainGroupPresenter.getMainGroups().size() > 0) {
            MainGroup mainGroup = mainGroupPresenter.getMainGroups().get(0);
            mainGroupPresenter.loadSubGroups(carInfo.getBrandCode(), mainGroup, carInfo.getVin(), StringUtil.isEmpty(mainGroup.getSelectorId()) ? carInfo.getSelectorId() : mainGroup.getSelectorId());
        }
    }

    @Override
    public void onHotImagesLoaded(boolean success, String message, SubGroup target, List<HotImage> hotImages) {
        // we do not use hot images here
    }
}
