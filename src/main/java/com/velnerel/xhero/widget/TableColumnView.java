/*
 * Builds a tab strip of equal-width text columns with a red underline indicator, linked to a
 * ViewPager. setup sizes the columns from the screen width, creates one TextView per title, shows
 * the indicator and registers a page listener. Tapping a column highlights it, notifies the
 * ColumnSelectListener and moves the pager, while pager scrolling slides the indicator and page
 * selection recolors the titles. Until setup runs there are no columns and the indicator stays
 * hidden.
 */
package com.velnerel.xhero.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnerel.xhero.util.DensityUtil;

import java.util.List;

public class TableColumnView extends FrameLayout {
	public interface ColumnSelectListener {
		public void onColumnSelected(int position);
	}

	private List<String> titles;
	private LinearLayout columnContainer;
	private View indicator;
	private int columnWidth;
	private int indicatorWidth;
	private ColumnSelectListener listener;
	private Context context;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener pageListener;

	public TableColumnView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	public TableColumnView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public TableColumnView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	@SuppressLint("NewApi")
	public TableColumnView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.context = context;
		initViews();
	}

	private void initViews() {
		columnContainer = new LinearLayout(context);
		// The strip is 34dp tall, and the indicator's 34dp top margin places it directly beneath
		// the titles.
		columnContainer.setLayoutParams(new LayoutParams(-1, DensityUtil.dp2px(getContext(), 34.0F)));
		addView(columnContainer);

		indicator = new View(context);
		indicator.setBackgroundColor(Color.parseColor("#ce3c38"));
		indicator.setVisibility(View.GONE);
		LayoutParams lParam = new LayoutParams(DensityUtil.dp2px(getContext(), 30.0F), DensityUtil.dp2px(getContext(), 3.0F));
		lParam.topMargin= DensityUtil.dp2px(getContext(), 34.0F);
		addView(indicator, lParam);
	}

	private void addColumns() {
		// Clearing first means a repeated setup replaces the columns instead of appending another
		// set.
		columnContainer.removeAllViews();
		for (int i = 0; i < titles.size(); i++) {
			TextView textView = new TextView(context);
			textView.setText(titles.get(i));
			textView.setTextColor(Color.parseColor("#222222"));
			textView.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(columnWidth, LayoutParams.MATCH_PARENT);
			columnContainer.addView(textView, lParams);

			final int position = i;
			textView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The highlight is applied before the listener and pager are told, and the
					// pager's own onPageSelected later calls setSelected again with the same
					// position.
					setSelected(position);
					if (listener != null) {
						listener.onColumnSelected(position);
					}
					if (viewPager != null) {
						viewPager.setCurrentItem(position);
					}
				}
			});
		}
	}

	private void updateIndicator() {
		FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) indicator.getLayoutParams();
		lParams.width = indicatorWidth;
		// Half of indicatorWidth is a quarter column, which centers the half-width bar in column
		// 0; with columnWidth 270, the bar is 135 wide at margin 67, spanning 67 to 202.
		lParams.leftMargin = indicatorWidth / 2;
		indicator.setLayoutParams(lParams);
		indicator.setVisibility(View.VISIBLE);
	}

	private void bindPageListener() {
		// Removing the earlier listener means repeated setup on the same pager leaves only one
		// listener sliding the indicator.
		if (pageListener != null) {
			viewPager.removeOnPageChangeListener(pageListener);
		}
		pageListener = new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				setSelected(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if (titles == null || titles.size() < 2) {
					return;
				}
				// The last page has no following column to slide toward, so its scroll offset is
				// ignored.
				if (position < columnContainer.getChildCount() - 1) {
					// slide the indicator along with the page scroll offset
					FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) indicator.getLayoutParams();
					// With columnWidth 270, position 1 and offset 0.5, the margin is 270 + 67 +
					// 135 = 472, midway between column 1's margin of 337 and column 2's margin of
					// 607.
					lParams.leftMargin = (int) (columnWidth * position + indicatorWidth / 2 + columnWidth * positionOffset);
					indicator.setLayoutParams(lParams);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		};
		viewPager.addOnPageChangeListener(pageListener);
	}

	public void setup(List<String> titles, ViewPager viewPager) {
		if (titles == null || viewPager == null) {
			return;
		}
		this.titles = titles;
		if (pageListener != null) {
			this.viewPager.removeOnPageChangeListener(pageListener);
		}
		this.viewPager = viewPager;
		// Integer division can leave a few pixels unused, and an empty list makes this throw
		// ArithmeticException.
		columnWidth = DensityUtil.getScreenWidth() / titles.size();
		indicatorWidth = columnWidth / 2;
		addColumns();
		updateIndicator();
		bindPageListener();
	}

	public void setListener(ColumnSelectListener listener) {
		this.listener = listener;
	}
	
	/**
	 * All titles are reset to dark first, so a position past the last column leaves none
	 * highlighted.
	 */
	public void setSelected(int position) {
		for (int i = 0; i < columnContainer.getChildCount(); i++) {
			TextView textView = (TextView) columnContainer.getChildAt(i);
			textView.setTextColor(Color.parseColor("#222222"));
		}
		if (position >= columnContainer.getChildCount()){
			return;
		}
		((TextView) columnContainer.getChildAt(position)).setTextColor(Color.parseColor("#ce3c38"));
	}
}
