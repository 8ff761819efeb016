/*
 * Lets the user enter one or more part codes and pick a brand, then opens
 * CarPartSearchResultActivity with a cleaned comma-separated keyword list and the chosen brand
 * code. PartSearchPresenter reloads search history and statistics on each resume. refreshHistory
 * rebuilds the history rows from the presenter's list, and each row reopens the result screen for
 * its own entry. Statistics are cached in statistic and pushed into the toolbar's statistic dialog
 * whenever that dialog exists. The statistic and brand dialogs are each created on first use and
 * then reused.
 */
package com.velnerel.autoparts.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.api.entity.CarPartHistory;
import com.velnerel.autoparts.api.entity.Hit;
import com.velnerel.autoparts.api.entity.Part;
import com.velnerel.autoparts.api.entity.PartSearchStatisticResponseData;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.product.presenter.PartSearchPresenter;
import com.velnerel.autoparts.product.dialog.BrandSelectDialog;
import com.velnerel.autoparts.product.dialog.PartSearchStatisticDialog;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.DateUtil;
import com.velnerel.xhero.util.AllCapsTransformation;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/** 配件查询首页 */
public class CarPartSearchActivity extends BaseActivity implements PartSearchPresenter.PartSearchView {

  @BindView(R.id.xtb)
  XToolbar xtb;

  @BindView(R.id.tv_brand)
  TextView tvBrand;

  @BindView(R.id.ll_brand)
  LinearLayout llBrand;

  @BindView(R.id.et)
  EditText et;

  @BindView(R.id.tv_search)
  TextView tvSearch;

  @BindView(R.id.tv_history)
  TextView tvHistory;

  @BindView(R.id.ll_history)
  LinearLayout llHistory;

  @BindView(R.id.ll_container)
  LinearLayout llContainer;

  @BindView(R.id.iv_history)
  ImageView ivHistory;

  private String keywords;

  /**
   * Until a brand is chosen, searches use this placeholder built only from a display name, and its
   * brand code is what gets sent.
   */
  private Brand selectedBrand = new Brand("全部品牌");

  BrandSelectDialog brandDialog;

  PartSearchPresenter presenter;

  private PartSearchStatisticDialog statisticDialog;

  /**
   * Latest statistics from the presenter, kept so a dialog created later can show them right away.
   */
  private PartSearchStatisticResponseData statistic;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_carpart_search);

    ButterKnife.bind(this);

    xtb.setTitle("零件查询");

    xtb.setRightIcon(R.mipmap.ic_title_tongji);
    xtb.setRightClickListener(new XToolbar.OnRightClickListener() {
      @Override public void onRightClick() {
        // Data is pushed into the dialog once when it is created; later updates reach it through
        // onStatisticLoaded.
        if (statisticDialog == null) {
          statisticDialog = new PartSearchStatisticDialog(CarPartSearchActivity.this);
          statisticDialog.showStatistic(statistic);
        }

        statisticDialog.show();
      }
    });

    // A TransformationMethod only changes how the text is displayed; the search step below
    // uppercases the actual keywords itself.
    et.setTransformationMethod(new AllCapsTransformation());

    presenter = new PartSearchPresenter();
    presenter.attachView(this);
  }

  @Override
  protected void onDestroy() {
    presenter.attachView(null);
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Both reload on every resume, not only at creation.
    presenter.loadHistory();
    presenter.loadStatistic();
  }

  /**
   * This screen takes no action on the brand, part and search-finished callbacks.
   */
  @Override
  public void onBrandsLoaded(boolean success, List<Brand> data, String msg) {

  }

  @Override
  public void onPartsLoaded(boolean success, List<Part> data, List<Hit> hits, String msg) {

  }

  @Override
  public void onStatisticLoaded(PartSearchStatisticResponseData data) {
    // Cached even when no dialog exists yet, so the first dialog opened shows the latest data.
    statistic = data;
    if(statisticDialog != null) {
      statisticDialog.showStatistic(statistic);
    }
  }

  @Override
  public void onSearchFinished() {

  }

  @Override
  public void refreshHistory(boolean success) {
    // An empty list hides the header and clears the previous rows.
    if (presenter.getHistories() != null) {
      // Header rule: hidden for no entries and for a single sample entry; shown for one real entry
      // or for any list of two or more.
      if (presenter.getHistories().size() == 0) {
        tvHistory.setVisibility(View.GONE);
        ivHistory.setVisibility(View.GONE);
      } else if ((presenter.getHistories().size() == 1 && !presenter.getHistories().get(0).isSample)
          || presenter.getHistories().size() > 1) {

        tvHistory.setVisibility(View.VISIBLE);
        ivHistory.setVisibility(View.VISIBLE);
      } else {
        tvHistory.setVisibility(View.GONE);
        ivHistory.setVisibility(View.GONE);
      }

      if (presenter.getHistories() != null) {
        // Old rows are removed first, so repeated refreshes do not stack duplicate rows.
        llContainer.removeAllViews();
        for (final CarPartHistory history : presenter.getHistories()) {
          final View item =
              LayoutInflater.from(this).inflate(R.layout.view_carpart_search_item, llContainer, false);
          final TextView tvKeywords = (TextView) item.findViewById(R.id.tv_keyword);
          // This local tvBrand shadows the field, so filling a row never touches the brand
          // selector's label.
          final TextView tvBrand = (TextView) item.findViewById(R.id.tv_brand);
          final TextView tvDate = (TextView) item.findViewById(R.id.tv_date);
          final TextView tvSample = (TextView) item.findViewById(R.id.tv_sample);
          tvSample.setVisibility(history.isSample ? View.VISIBLE : View.GONE);

          tvKeywords.setText(history.getPartCode());
          tvBrand.setText(history.getBrandName());
          tvDate.setText(DateUtil.formatDate(PriceFormatter.parseTime(history.getCreatedAt())));
          item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Intent intent = new Intent(CarPartSearchActivity.this, CarPartSearchResultActivity.class);
              // A history row searches with its own stored brand code and part code, whatever
              // brand is currently selected on screen.
              intent.putExtra("brandCode", history.getBrandCode());
              intent.putExtra("keywords", history.getPartCode());
              startActivity(intent);
            }
          });

          llContainer.addView(item);
        }
      }
    }
  }

  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    // Any touch on the screen hides the soft keyboard before the event is dispatched as usual.
    hideCurrentSoftInput();
    return super.dispatchTouchEvent(ev);
  }

  @OnClick({
      R.id.ll_brand, R.id.tv_search, R.id.tv_history
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_brand:
        // Built once and reused; its listener updates both the visible label and selectedBrand.
        if (brandDialog == null) {
          brandDialog = new BrandSelectDialog(this, 0, new BrandSelectDialog.OnBrandChosenListener() {
            @Override public void onBrandChosen(Brand brand) {
              tvBrand.setText(brand.getBrandName());
              selectedBrand = brand;
            }
          });
        }

        brandDialog.show();

        break;

      case R.id.tv_search:

        String keywords = et.getText().toString().trim();
        if (StringUtil.isEmpty(keywords)) {
          ToastUtils.show("请输入配件编号");
        } else {
          // Example: "ab 12，cd\nab12" is uppercased, has spaces removed and full-width commas and
          // line breaks turned into commas, giving "AB12,CD,AB12". A "\r\n" pair becomes two
          // commas, leaving an empty piece after the split.
          keywords = keywords.toUpperCase().replaceAll(" ", "").replaceAll("，", ",").replaceAll("\r|\n", ",");
          String[] keys = keywords.split(",");
          // Empty pieces are skipped and duplicates keep their first position, so the example
          // yields [AB12, CD]. Collection stops once 10 codes are kept.
          List<String> kws = new ArrayList<>();
          for (String key : keys) {
            if (!StringUtil.isEmpty(key)) {
              if (!kws.contains(key)) {
                kws.add(key);
                if (kws.size() >= 10) {
                  break;
                }
              }
            }
          }

          // Reached when the input held only separators, such as ",,".
          if (kws.size() == 0) {
            ToastUtils.show("请输入配件编号");
          } else {
            // Rejoins the codes with single commas: [AB12, CD] becomes "AB12,CD".
            StringBuilder sb  = new StringBuilder();
            for (int i = 0; i < kws.size(); i++) {
              sb.append(kws.get(i));
              if (i < kws.size() - 1) {
                sb.append(",");
              }
            }
            this.keywords  = sb.toString();
            // The field then shows one code per line. Each comma became exactly one newline, so
            // this.keywords.length() equals the new text length and the cursor lands at its end.
            et.setText(this.keywords.replaceAll(",", "\n"));
            et.setSelection(this.keywords.length());

            Intent intent = new Intent(this, CarPartSearchResultActivity.class);
            intent.putExtra("brandCode", selectedBrand.getBrandCode());
            intent.putExtra("keywords", this.keywords);
            startActivity(intent);
          }
        }
        break;

      case R.id.tv_history:
        navigateTo(CarPartSearchHistoryActivity.class);
        break;
    }
  }
}
