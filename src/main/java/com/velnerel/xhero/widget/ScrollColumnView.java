/*
 * A horizontally scrolling strip of text tabs with an indicator bar under the selected tab. Inside
 * a vertical container, tabLayout holds one TextView per title and the indicator sits below it,
 * moved by changing its left margin. setTitles builds the tabs and selects the first. A tap
 * selects a tab, tells the listener and moves an attached ViewPager, while the ViewPager's scroll
 * callbacks slide the indicator between tabs and select the page it settles on. setSelected
 * recolors tabs, places the indicator when no ViewPager is attached, and scrolls the strip toward
 * the selected tab.
 */
package com.velnerel.xhero.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnerel.xhero.R;
import com.velnerel.xhero.util.DisplayUtils;

import java.util.List;

public class ScrollColumnView extends HorizontalScrollView {

	private Context context;
	private LinearLayout container;
	private LinearLayout tabLayout;
	private int selectedIndex = -1;
	private View indicator;
	private OnColumnSelectedListener listener;
	private boolean whiteTheme;
	/**
	 * Text size in sp for tabs built by later setTitles calls; existing tabs keep theirs.
	 */
	private int textSize = 15;
	private ViewPager viewPager;

	public ScrollColumnView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public ScrollColumnView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public ScrollColumnView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	@SuppressLint("NewApi")
	public ScrollColumnView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		this.context = context;
		initViews();
	}

	private void initViews() {
		setHorizontalScrollBarEnabled(false);

		container = new LinearLayout(context);
		container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		container.setPadding(0, DisplayUtils.dpToPx(getContext(), 3), 0, DisplayUtils.dpToPx(getContext(), 3));
		container.setOrientation(LinearLayout.VERTICAL);

		addView(container);

		tabLayout = new LinearLayout(context);
		tabLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		container.addView(tabLayout);

		indicator = new View(context);
		indicator.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dpToPx(getContext(), 26), DisplayUtils.dpToPx(getContext(), 4)));
		indicator.setBackgroundResource(R.drawable.bg_scroll_column_view);
		container.addView(indicator);
		// Hidden until setTitles adds tabs for it to point at.
		indicator.setVisibility(View.GONE);
	}

	public void enableWhiteTheme() {
		whiteTheme = true;
		indicator.setBackgroundResource(R.drawable.bg_scroll_column_view_white);
	}

	public void setListener(OnColumnSelectedListener listener) {
		this.listener = listener;
	}

	public void setSelected(final int index) {
		// Reselecting the current tab does nothing, which is why setTitles resets selectedIndex to
		// -1 first. index must name an existing tab.
		if (index == selectedIndex) {
			return;
		}
		if (selectedIndex >= 0) {
			((TextView) tabLayout.getChildAt(selectedIndex)).setTextColor(Color.parseColor(whiteTheme ? "#dddccc" : "#555555"));
		}
		selectedIndex = index;
		((TextView) tabLayout.getChildAt(selectedIndex)).setTextColor(Color.parseColor(whiteTheme ? "#ffffff" : "#ce3c38"));

		// With a ViewPager, onPageScrolled moves the indicator instead. Tab widths are 0 before
		// the first layout, so this position is only right once the tabs are laid out.
		if (viewPager == null) {
			int x = 0;
			for (int i = 0; i < index; i++) {
				x += tabLayout.getChildAt(i).getWidth();
			}
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicator.getLayoutParams();
			// Centres a 25dp span under the tab: the summed widths of earlier tabs plus half the
			// spare width.
			lp.leftMargin = x + (tabLayout.getChildAt(index).getWidth() - DisplayUtils.dpToPx(getContext(), 25)) / 2;
			indicator.setLayoutParams(lp);
		}
		int totalWidth = 0;
		for (int i = 0; i < index; i++) {
			totalWidth += tabLayout.getChildAt(i).getWidth();
		}
		// Puts the selected tab's left edge a quarter of the view width from the left: widths 100
		// and 120 before it in a 400-pixel view give a target of 220 - 100 = 120. A negative
		// target leaves the strip at its start.
		this.smoothScrollTo(totalWidth - this.getWidth() / 4, 0);
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	public void setTitles(final List<String> titles) {
		if (titles == null) {
			return;
		}
		indicator.setVisibility(View.VISIBLE);
		tabLayout.removeAllViews();
		selectedIndex = -1;
		for (int i = 0; i < titles.size(); i++) {
			TextView title = new TextView(context);
			// Bottom padding is 6dp for sizes above 15 and 8dp otherwise.
			title.setPadding(DisplayUtils.dpToPx(getContext(), 10), DisplayUtils.dpToPx(getContext(), 10), DisplayUtils.dpToPx(getContext(), 10), textSize > 15 ? DisplayUtils.dpToPx(getContext(), 6) : DisplayUtils.dpToPx(getContext(), 8));
			title.setText(titles.get(i));
			title.setTextSize(textSize);
			title.setTextColor(Color.parseColor(whiteTheme ? "#dddccc" : "#555555"));
			tabLayout.addView(title);
			final int position = i;
			title.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// A click selects first, then notifies the listener, then moves the ViewPager;
					// setSelected skips the repeat when the pager later settles on the same page.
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
		setSelected(0);

		// Before the first layout the tab has width 0, so it is measured with an unspecified spec
		// (0) to get its natural width for centring the indicator.
		TextView textView = (TextView) tabLayout.getChildAt(selectedIndex);
		int textWidth = textView.getWidth();
		if (textWidth == 0) {
			textView.measure(0, 0);
			textWidth = textView.getMeasuredWidth();
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicator.getLayoutParams();
		lp.leftMargin = (textWidth - DisplayUtils.dpToPx(getContext(), 25)) / 2;
		indicator.setLayoutParams(lp);
	}

	/**
	 * Rewrites the titles of the existing tabs and keeps the selection. When the number of titles
	 * differs from the number of tabs, it falls back to setTitles.
	 */
	public void updateTitles(final List<String> titles) {
		if (titles == null) {
			return;
		}
		// A change in count rebuilds the tabs, which also resets the selection to the first tab.
		if (titles.size() != tabLayout.getChildCount()) {
			setTitles(titles);
			return;
		}
		for (int i = 0; i < titles.size(); i++) {
			((TextView) tabLayout.getChildAt(i)).setText(titles.get(i));
		}
	}

	/**
	 * Same as setSelected: the listener is not called.
	 */
	public void selectColumn(int index) {
		setSelected(index);
	}

	public void setColumn(int index) {
		setSelected(index);
	}

	public void setViewPage(final ViewPager viewPager) {
		this.viewPager = viewPager;
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// The indicator slides from the centre of tab position toward the centre of the
				// next tab in proportion to positionOffset, with 13dp taken off to centre the bar.
				// Tab 0 at 0 with width 100 and tab 1 at 100 with width 120 give x1 50 and tempX
				// 110, so at offset 0.5 the margin is 105 - 13dp. On the last tab there is no next
				// tab, so the indicator stays put.
				if (position < tabLayout.getChildCount() - 1) {
					int x1 = tabLayout.getChildAt(position).getLeft() + tabLayout.getChildAt(position).getWidth() / 2;
					int tempX = tabLayout.getChildAt(position + 1).getLeft() + tabLayout.getChildAt(position + 1).getWidth() / 2 - x1;
					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicator.getLayoutParams();
					lp.leftMargin = (int) (x1 - DisplayUtils.dpToPx(getContext(), 13) + tempX * positionOffset);
					indicator.setLayoutParams(lp);
				}
				// An offset of 0 means the pager rests on position, so the tab selection follows
				// the page.
				if (positionOffset == 0f) {
					setSelected(position);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageSelected(int position) {

			}
		});
	}

	/**
	 * Called with the tab index only when the user taps a tab, not when the selection changes
	 * through setSelected or the ViewPager.
	 */
	public interface OnColumnSelectedListener {
		void onColumnSelected(int i);
	}

	/**
	 * The name most callers use for OnColumnSelectedListener.
	 */
	public interface ColumnListener extends OnColumnSelectedListener {
	}

}
