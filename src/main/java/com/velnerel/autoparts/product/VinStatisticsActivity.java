/*
 * Shows how many VIN searches were made and a per-brand breakdown. onCreate binds the views and
 * asks a VinSearchPresenter for statistics, with this activity as its listener, and shows a zero
 * count in the meantime. onStatisticsLoaded then rewrites the count and appends one row per brand
 * to llContainer. onDestroy detaches the listener again, and both back controls call
 * onBackPressed.
 */
package com.velnerel.autoparts.product;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.VinSearchStatistic;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.product.presenter.VinSearchPresenter;
import com.velnerel.xhero.util.DisplayUtils;

import java.util.List;

public class VinStatisticsActivity extends BaseActivity implements
        VinSearchPresenter.VinSearchListener {

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    private VinSearchPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        // Binding must come before any use of tvCount or llContainer, which stay null until then.
        ButterKnife.bind(this);

        presenter = new VinSearchPresenter();
        presenter.setListener(this);
        presenter.loadSearchStatistics();

        // This placeholder shows until statistics arrive. The span runs from index 4 up to but not
        // including the last character, so only the digits between the full-width colon and 次 are
        // drawn at 22 (the true flag makes that size dip).
        String text = "已查询：0次";
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new AbsoluteSizeSpan(22, true), 4, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCount.setText(builder);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listener so the presenter keeps no reference to this activity once it is
        // destroyed; the cast gives the null argument the listener type.
        presenter.setListener(null);
    }

    /**
     * Required by VinSearchListener; nothing on this screen uses it, so the call is ignored.
     */
    @Override
    public void onHistoryLoaded(boolean hasHistory) {

    }

    @Override
    public void onStatisticsLoaded(int totolSearch, List<VinSearchStatistic> statistics) {
        // Same span rule as the placeholder: for totolSearch 123 the text is 已查询：123次, length 8,
        // so characters 4 to 7, the digits 123, are enlarged.
        String text = "已查询：" + totolSearch + "次";
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new AbsoluteSizeSpan(22, true), 4, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCount.setText(builder);


        // Rows go after whatever llContainer already holds. Only the final index passes last =
        // true, so no separator follows the bottom row, and an empty list adds nothing.
        for (int i = 0; i < statistics.size(); i++) {
            addStatisticRow(statistics.get(i).getBrandName(), statistics.get(i).getCount(), i == statistics.size() - 1);
        }
    }

    @Override
    public void onKeywordSaved() {

    }

    @Override
    public void needsTitleBarOffset() {

    }

    /**
     * Builds one row and adds it to llContainer. The name sits at the left with 15dp margins, and
     * those margins set the row height because everything wraps content. The count is pinned right
     * and centred vertically. The separator is 0.5dp high and inset 15dp on both sides.
     */
    private void addStatisticRow(String name, int count, boolean last) {
        FrameLayout layout = new FrameLayout(this);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView tvName = new TextView(this);
        tvName.setText(name);
        tvName.setTextColor(getResources().getColor(R.color.text_gray));
        FrameLayout.LayoutParams nameParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        nameParams.leftMargin = DisplayUtils.dpToPx(this, 15);
        nameParams.topMargin = DisplayUtils.dpToPx(this, 15);
        nameParams.bottomMargin = DisplayUtils.dpToPx(this, 15);
        layout.addView(tvName, nameParams);

        TextView tvCount = new TextView(this);
        tvCount.setText(count + "次");
        // Only a count of exactly 10 is red; every other count, above or below, stays gray.
        tvCount.setTextColor(getResources().getColor(
                count == 10 ? R.color.red : R.color.text_gray));
        FrameLayout.LayoutParams countParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        countParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        countParams.rightMargin = DisplayUtils.dpToPx(this, 15);
        layout.addView(tvCount, countParams);

        llContainer.addView(layout);

        // separator line between rows, not after the last one
        if (!last) {
            View line = new View(this);
            line.setBackgroundColor(getResources().getColor(R.color.line));
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DisplayUtils.dpToPx(this, 0.5f));
            lineParams.leftMargin = DisplayUtils.dpToPx(this, 15);
            lineParams.rightMargin = DisplayUtils.dpToPx(this, 15);
            llContainer.addView(line, lineParams);
        }
    }

    /**
     * Both back controls take the same path and simply call onBackPressed.
     */
    @OnClick({R.id.tv_back, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                onBackPressed();
                break;
        }
    }
}
