/*
 * Parts shop screen that lets the user browse a part tree, search it by text, filter by brand or a
 * chosen VIN, and page through matching goods. The activity is both view and callback for
 * ShopPresenter. The presenter delivers the tree through onPartsLoaded and signals each goods page
 * through onGoodsLoaded, while the goods list it owns is shared with ShopGoodAdapter. Every action
 * that picks goods goes through loadGoods, which stores the keyword, hides the search overlay and
 * resolves brand code and VIN before querying. selectedColumn and selectedChild index into
 * partTree and must stay in its range.
 */
package com.velnerel.autoparts.shop;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.api.entity.SearchQuickData;
import com.velnerel.autoparts.api.entity.StandardPartEntity;
import com.velnerel.autoparts.api.entity.VinModel;
import com.velnerel.autoparts.enquiry.PublishEnquiryActivity;
import com.velnerel.autoparts.enquiry.model.EnquiryDraft;
import com.velnerel.autoparts.enquiry.adapter.PartSearchAdapter;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.product.helper.BrandLogoHelper;
import com.velnerel.autoparts.product.adapter.PartCatalogListAdapter;
import com.velnerel.autoparts.product.dialog.BrandSelectDialog;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.xhero.util.AllCapsTransformation;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.image.ImageLoader;
import com.velnerel.xhero.widget.AutoNewLineLayout;
import com.velnerel.xhero.widget.ScrollColumnView;

import java.util.ArrayList;
import java.util.List;

public class ShopActivity extends BaseActivity
		implements ShopPresenter.ShopView, ShopPresenter.ShopPresenterCallback {

	@BindView(R.id.v_status) View vStatus;
	@BindView(R.id.tv_back) TextView tvBack;
	@BindView(R.id.tv_brand) TextView tvBrand;
	@BindView(R.id.rvtype) RecyclerView rvtype;
	@BindView(R.id.scv) ScrollColumnView scv;
	@BindView(R.id.rv_result) XRecycleView rvResult;
	@BindView(R.id.rv_search) RecyclerView rvSearch;
	@BindView(R.id.ll_search) LinearLayout llSearch;
	@BindView(R.id.ll_empty) LinearLayout llEmpty;
	@BindView(R.id.iv_brand) ImageView ivBrand;
	@BindView(R.id.tv_vin) TextView tvVin;
	@BindView(R.id.tv_carModel) TextView tvCarModel;
	@BindView(R.id.rl_vin) RelativeLayout rlVin;
	@BindView(R.id.iv_clearVin) ImageView ivClearVin;
	@BindView(R.id.et) EditText et;
	@BindView(R.id.tv_cancel) TextView tvCancel;
	@BindView(R.id.iv_clear) ImageView ivClear;
	@BindView(R.id.tv_enquiry) TextView tvEnquiry;
	@BindView(R.id.ll_keywords) LinearLayout llKeywords;
	@BindView(R.id.tv_keyword) TextView tvKeyword;
	@BindView(R.id.iv_clear2) ImageView ivClear2;
	@BindView(R.id.anll) AutoNewLineLayout anll;
	@BindView(R.id.ll_tab) LinearLayout llTab;
	@BindView(R.id.label_vin) TextView labelVin;
	@BindView(R.id.ll_tip) LinearLayout llTip;

	/**
	 * Brand filter, where null means all brands; it is ignored while a VIN is set.
	 */
	Brand brand;
	/**
	 * Set from the VinSelectActivity result; while non-null its brand code replaces the brand
	 * filter and its vin string is sent with every query.
	 */
	VinModel vin;

	ShopPresenter presenter;
	PartCatalogListAdapter catalogAdapter;
	PartSearchAdapter searchAdapter;
	ShopGoodAdapter goodAdapter;

	/**
	 * Index of the chosen top-level column; choosing a new column resets selectedChild to 0.
	 */
	int selectedColumn = 0;
	int selectedChild = 0;
	/**
	 * Null until onPartsLoaded; search, findKeywords and hasKeyword then behave as if the tree
	 * were empty.
	 */
	List<StandardPartEntity> partTree;
	/**
	 * Last keyword passed to loadGoods, reused by paging, brand and VIN changes and the enquiry
	 * draft; empty means no search has run yet.
	 */
	String keyword = "";

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Any touch hides the keyboard before normal dispatch, so tapping outside the search box
		// dismisses it.
		hideCurrentSoftInput();
		return super.dispatchTouchEvent(ev);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// 10001 is the request code used when opening VinSelectActivity from label_vin or
			// rl_vin.
			if (requestCode == 10001 && data != null) {
				vin = (VinModel) data.getSerializableExtra("data");
				refreshVinState();
			}
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop);
		ButterKnife.bind(this);
		applyStatusBarHeight();

		presenter = new ShopPresenter();
		presenter.setCallback(this);
		presenter.setView(this);
		// initViews runs before loadData so the adapters and column view exist when the presenter
		// calls back.
		initViews();
		presenter.loadData();
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		presenter.destroy();
	}

	private void initViews() {
		// Consuming every touch on the overlay keeps taps from reaching the catalog views beneath
		// it.
		llSearch.setOnTouchListener(new View.OnTouchListener() {
			@Override public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		// Text only displays in capitals; afterTextChanged upper-cases it before searching, so
		// matching always uses upper-case input.
		et.setTransformationMethod(new AllCapsTransformation());
		et.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override public void afterTextChanged(Editable s) {
				// The suggestion list and clear icon are shown only while the box holds text.
				rvSearch.setVisibility(StringUtil.isEmpty(et.getText().toString())?View.GONE:
						View.VISIBLE);
				ivClear.setVisibility(StringUtil.isEmpty(et.getText().toString())? View.INVISIBLE:
						View.VISIBLE);
				search(s.toString().toUpperCase());
			}
		});

		scv.setListener(new ScrollColumnView.ColumnListener() {
			@Override public void onColumnSelected(int position) {
				// A new column starts at its first child: the catalog is refilled and that child's
				// tags are shown.
				selectedColumn = position;
				selectedChild = 0;
				updateCatalog(partTree.get(selectedColumn).getChildren());
				showTags(partTree.get(selectedColumn).getChildren().get(selectedChild));
			}
		});
		rvSearch.setLayoutManager(new LinearLayoutManager(this));
		searchAdapter = new PartSearchAdapter(this, new PartSearchAdapter.PartPickListener() {
			@Override public void onPick(StandardPartEntity part) {
				// Picking a suggestion drops the brand filter and starts a fresh first-page query
				// for the part's value.
				brand = null;
				tvBrand.setText("全部品牌");
				loadGoods(part.getValue(), true);
			}
		});
		rvSearch.setAdapter(searchAdapter);
		rvtype.setLayoutManager(new LinearLayoutManager(this));
		catalogAdapter = new PartCatalogListAdapter(this, new PartCatalogListAdapter.
				OnPositionSelectedListener() {
			@Override public void onPositionSelected(int position) {
				selectedChild = position;
				catalogAdapter.setSelectedPosition(selectedChild);
				showTags(partTree.get(selectedColumn).getChildren().get(selectedChild));
			}
		});
		rvtype.setAdapter(catalogAdapter);
		rvResult.setLayoutManager(new LinearLayoutManager(this));
		goodAdapter = new ShopGoodAdapter(this, presenter.getGoods());
		rvResult.setAdapter(goodAdapter);
		rvResult.setOnReachBottomListener(new XRecycleView.OnReachBottomListener() {
			@Override public void onReachBottom() {
				// Reaching the bottom asks for the next page with the current keyword and
				// clear=false; nothing is requested once the presenter reports the last page.
				if(!presenter.isLastPage()){
					loadGoods(keyword, false);
				}
			}
		});
	}

	@OnClick({R.id.tv_back, R.id.tv_brand, R.id.tv_cancel, R.id.iv_clear, R.id.tv_enquiry,
			R.id.ll_keywords, R.id.iv_clear2, R.id.iv_clearVin, R.id.label_vin, R.id.rl_vin})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_back:
				onBackPressed();
				break;
			case R.id.tv_brand:
				// Choosing a brand reruns the current keyword from the first page.
				new BrandSelectDialog(this, presenter.getBrands(), new BrandSelectDialog
						.OnBrandChosenListener() {
					@Override public void onBrandChosen(Brand brand) {
						ShopActivity.this.brand = brand;
						tvBrand.setText(ShopActivity.this.brand.getBrandName());
						loadGoods(keyword, true);
					}
				}).show();
				break;
			case R.id.label_vin:
			case R.id.rl_vin:
				openActivityForResult(VinSelectActivity.class, 10001);
				break;
			case R.id.tv_cancel:
				// With no search made yet, cancel leaves the screen; otherwise it only hides the
				// overlay and returns to the last results.
				if(StringUtil.isEmpty(keyword)) {
					onBackPressed();
				} else {
					llSearch.setVisibility(View.GONE);
				}
				break;
			case R.id.tv_enquiry:
				EnquiryDraft draft = new EnquiryDraft();
				// The draft carries the VIN if set, else the brand if set, else neither; the
				// current keyword becomes its single quick-data entry.
				if(vin != null) {
					draft.setVin(vin.vin);
				} else if(brand != null) {
					draft.setBrandCode(brand.getBrandCode());
					draft.setBrandName(brand.getBrandName());
				}
				List<SearchQuickData> parts = new ArrayList<>();
				parts.add(new SearchQuickData(keyword));
				draft.setParts(parts);

				Intent in = new Intent(this, PublishEnquiryActivity.class);
				in.putExtra("data", draft);
				startActivity(in);
				break;
			case R.id.iv_clear:
				et.setText("");
				break;
			case R.id.iv_clearVin:
				vin = null;
				refreshVinState();
				break;
			case R.id.iv_clear2:
				// Clears the keyword and reopens an empty search box; the goods already shown are
				// not reloaded.
				keyword = "";
				et.setText("");
				llSearch.setVisibility(View.VISIBLE);
				break;
			case R.id.ll_keywords:
				// Setting the text fires afterTextChanged, so suggestions for the old keyword
				// appear at once, with the cursor at the end.
				et.setText(keyword);
				et.setSelection(keyword.length());
				llSearch.setVisibility(View.VISIBLE);
				break;
		}
	}

	@Override public void onPartsLoaded(List<StandardPartEntity> partTree) {
		// setupColumns reuses the current selection indexes, so a reload keeps the chosen column
		// and child.
		this.partTree = partTree;
		setupColumns();
	}

	@Override public void onGoodsLoaded(boolean clear) {
		// clear=true means a fresh query replaced the list, so the view scrolls to the top; the
		// empty view shows when the presenter's list has no goods.
		goodAdapter.setNoMore(presenter.isLastPage());
		if(clear)
			rvResult.scrollToPosition(0);
		llEmpty.setVisibility(presenter.getGoods().size()>0?View.GONE:View.VISIBLE);
	}

	/**
	 * 调整状态栏
	 */
	private void applyStatusBarHeight() {
		// On API 19 and above the spacer is sized to the status bar height; the cast needs vStatus
		// to sit in a LinearLayout.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vStatus
					.getLayoutParams();
			params.height = PriceFormatter.getStatusBarHeight(this);
			vStatus.setLayoutParams(params);
		}
	}

	private void updateCatalog(List<StandardPartEntity> standardPartEntities) {
		catalogAdapter.setEntities(standardPartEntities, selectedChild);
	}

	private void refreshVinState() {
		// A VIN swaps the brand tab bar for a VIN card with the brand logo. Any VIN change then
		// resets the brand filter and reloads from the first page.
		if(vin != null) {
			ImageLoader.getInstance().display(BrandLogoHelper.getLogoUrl(vin.getBrandCode()), ivBrand, R
					.mipmap.icon_logo_default);
			tvVin.setText(vin.vin);
			tvCarModel.setText(vin.getName());
			rlVin.setVisibility(View.VISIBLE);
			llTab.setVisibility(View.GONE);
		} else {
			rlVin.setVisibility(View.GONE);
			llTab.setVisibility(View.VISIBLE);
		}
		brand = null;
		tvBrand.setText("全部品牌");
		loadGoods(keyword, true);
	}

	/**
	 * A second-level part value maps to that part's keywords; any other text, including
	 * third-level values, is returned unchanged.
	 */
	private String findKeywords(String keyword) {
		if(partTree != null) {
			for (StandardPartEntity p : partTree) {
				for (StandardPartEntity c : p.getChildren()) {
					if (keyword.equals(c.getValue())) {
						return c.getKeywords();
					}
				}
			}
		}
		return keyword;
	}

	private View createTagView(final StandardPartEntity part) {
		// Tag chips are 27dp tall with 15dp left and bottom margins and a 60dp minimum width.
		ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams
				.WRAP_CONTENT, DensityUtil.dp2px(this, 27));
		lp.bottomMargin = DensityUtil.dp2px(this, 15);
		lp.leftMargin = DensityUtil.dp2px(this, 15);
		TextView view = new TextView(this);
		view.setText(part.getLabel());
		view.setPadding(DensityUtil.dp2px(this, 6), 0, DensityUtil.dp2px(this, 6), 0);
		view.setGravity(Gravity.CENTER);
		view.setLayoutParams(lp);
		view.setSingleLine();
		view.setTextSize(13);
		view.setMinWidth(DensityUtil.dp2px(this, 60));
		view.setTextColor(getResources().getColor(R.color.text_gray));
		view.setBackgroundResource(R.drawable.bg_item_search_gray_oval);
		view.setOnClickListener(new View.OnClickListener() {
			// A chip click drops the brand filter and queries the chip's part value from the first
			// page.
			@Override public void onClick(View v) {
				brand = null;
				tvBrand.setText("全部品牌");
				loadGoods(part.getValue(), true);
			}
		});
		return view;
	}

	private void showTags(StandardPartEntity part) {
		anll.removeAllViews();
		if(part == null || part.getChildren() == null)
			return;
		// The first chip carries the entry's own value, so it queries the whole entry; a null
		// entry or one with no children leaves the row empty.
		anll.addView(createTagView(new StandardPartEntity(part.getValue(), "全部")));
		for(StandardPartEntity sub : part.getChildren()) {
			anll.addView(createTagView(sub));
		}
	}

	private void loadGoods(String keyword, boolean clear) {
		this.keyword = keyword;
		tvKeyword.setText(keyword);
		llSearch.setVisibility(View.GONE);

		// A selected VIN takes precedence over the chosen brand
		String brandCode = "";
		if(vin == null) {
			if(brand != null) {
				brandCode = brand.getBrandCode();
			}
		} else {
			brandCode = vin.getBrandCode();
		}

		// Example: a keyword equal to a second-level value sends that part's keywords and true;
		// free text like "ABC" sends "ABC" and false.
		presenter.queryGoods(brandCode,vin == null?"":vin.vin, findKeywords(keyword),hasKeyword(keyword),
				clear);
	}

	/**
	 * True only when the keyword equals a second- or third-level value; top-level column values
	 * never match.
	 */
	private boolean hasKeyword(String keyword) {
		if(partTree != null) {
			for (StandardPartEntity p : partTree) {
				for (StandardPartEntity c : p.getChildren()) {
					if (keyword.equals(c.getValue())) {
						return true;
					} else if (c.getChildren() != null) {
						for (StandardPartEntity cc : c.getChildren()) {
							if (keyword.equals(cc.getValue())) {
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}

	private void setupColumns() {
		if(partTree != null) {
			List<String> titles = new ArrayList<>();
			for (StandardPartEntity p : partTree) {
				// Column titles are the top-level part values, in tree order.
				titles.add(p.getValue());
			}
			scv.setTitles(titles);
			updateCatalog(partTree.get(selectedColumn).getChildren());
			showTags(partTree.get(selectedColumn).getChildren().get(selectedChild));
		}
	}

	/**
	 * The typed text itself is always the first suggestion, followed by every third-level part
	 * whose value contains it; empty text clears the list.
	 */
	private void search(String keyword) {
		if(StringUtil.isEmpty(keyword)) {
			searchAdapter.setParts(null, keyword);
		} else {
			List<StandardPartEntity> results = new ArrayList<>();
			results.add(new StandardPartEntity(keyword, keyword));
			if(partTree != null) {
				for (StandardPartEntity p : partTree) {
					if(p.getChildren() != null) {
						for (StandardPartEntity c : p.getChildren()) {
							if (c.getChildren() != null) {
								for (StandardPartEntity cc : c.getChildren()) {
									// The case-sensitive substring test runs against the
									// upper-cased input; a match gets parent set to its
									// second-level value, which changes the shared tree entity.
									if (-1 != cc.getValue().indexOf(keyword)) {
										cc.parent = c.getValue();
										results.add(cc);
									}
								}
							}
						}
					}
				}
			}
			searchAdapter.setParts(results, keyword);
		}
	}
}
