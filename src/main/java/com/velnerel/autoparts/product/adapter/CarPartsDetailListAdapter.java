/*
 * Lists the parts of a car's parts group in a RecyclerView, one row per Part, showing name, part
 * code, prices, replaced codes and an image serial. Tapping a serial stores it in selectedImageSn,
 * rebinds every row so the matching rows are marked, and then reports it to whichever listeners
 * are set. If an OnPartClickListener is set, row taps go to it along with the current subGroup;
 * without one, a row tap opens CarPartsElementActivity using carInfo. The parts, selection,
 * sub-group and header height can be replaced later through setters, and each of these setters
 * triggers a full rebind, unlike the listener setters.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.api.entity.HighLight;
import com.velnerel.autoparts.api.entity.Hit;
import com.velnerel.autoparts.api.entity.Part;
import com.velnerel.autoparts.api.entity.SubGroup;
import com.velnerel.autoparts.product.CarPartsElementActivity;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.xhero.util.ValidateUtils;

import java.util.List;

public class CarPartsDetailListAdapter extends RecyclerView.Adapter {

	private Context context;
	private List<Part> parts;
	/**
	 * Search hits used by getHighlightedName; when null, names are shown without highlights.
	 */
	private List<Hit> hits;
	/**
	 * The serial currently marked. Rows whose serial passes AppUtils.equalsIgnoreBrackets against
	 * it get the select bar and a red serial.
	 */
	private String selectedImageSn;
	private OnPartActionListener listener;
	private CarInfo carInfo;
	private LayoutInflater inflater;

	public CarPartsDetailListAdapter(Context context, List<Part> parts, CarInfo carInfo, List<Hit> hits) {
		this.context = context;
		this.carInfo = carInfo;
		this.parts = parts;
		this.hits = hits;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * The sub-group screen (CarSubGroupDetailActivity) has no car here: it gets taps through an
	 * OnPartClickListener and hands over the sub-group the parts belong to with setParts.
	 */
	private SubGroup subGroup;
	/**
	 * When set, row taps go here instead of starting CarPartsElementActivity, and serial taps are
	 * reported here as well as to listener.
	 */
	private OnPartClickListener partClickListener;
	/**
	 * Height of the picture area over the list; the last row's footer spacer takes it, so the
	 * last part can still be scrolled above the picture.
	 */
	private int headerHeight;

	public CarPartsDetailListAdapter(Context context, List<Part> parts, List<Hit> hits) {
		this(context, parts, null, hits);
	}

	/**
	 * Scans hits for the first one with this part's code that has a partName highlight with texts,
	 * and turns the bold tags of its first text into red font tags. For example, Pad <b>front</b>
	 * becomes Pad <font color='#ce3c38'>front</font>. With no such hit, or no part code, the plain
	 * part name is returned.
	 */
	private String getHighlightedName(final Part part) {
		if (hits!=null && !ValidateUtils.isEmpty(part.getPartCode())) {
			for (Hit hit : hits) {
				if (part.getPartCode().equals(hit.getPartCode()) && hit.getHighLights()!=null) {
					for (HighLight highLight : hit.getHighLights()) {
						if ("partName".equals(highLight.getField())
								&& highLight.getTexts()!=null
								&& highLight.getTexts().size()>0) {
							return highLight.getTexts().get(0).replaceAll("<b>", "<font color='#ce3c38'>").replaceAll("</b>", "</font>");
						}
					}
				}
			}
		}
		return part.getPartName();
	}
	
	public ViewHodler createHolder(ViewGroup parent, int viewType) {
		return new ViewHodler(inflater.inflate(R.layout.adapter_carparts_detail, parent, false));
	}

	public void bindViewHolder(final ViewHodler holder, final int position) {
		final Part part = parts.get(position);
		
		if (!ValidateUtils.isEmpty(part.getImageSN())) {
			String imageSn = "【" + part.getImageSN() +"】";
			SpannableString ss = new SpannableString(imageSn);
			String color = "#222222";
			if (AppUtils.equalsIgnoreBrackets(part.getImageSN(), selectedImageSn)) {
				holder.vSelect.setVisibility(View.VISIBLE);
				color = "#ce3c38";
			} else {
				holder.vSelect.setVisibility(View.INVISIBLE);
			}
			// The span skips the first and last characters, which are the brackets: serial 12
			// gives 【12】, of length 4, and only indices 1 to 3, the 12, are colored.
			ss.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 1, ss.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.tvHot.setText(ss);
			holder.tvHot.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectedImageSn = part.getImageSN();
					// Rebinding all rows moves the mark from the rows of the old serial to the
					// rows of the new one before the listeners are told.
					notifyDataSetChanged();
					if (listener!=null) {
						listener.onImageSnSelected(selectedImageSn);
					}
					if (partClickListener!=null) {
						partClickListener.onSubGroupSelected(position, subGroup, selectedImageSn);
					}
				}
			});
		} else {
			holder.tvHot.setText("");
			holder.tvHot.setOnClickListener(null);
			// setOnClickListener makes the view clickable; undone so a tap here reaches llRoot.
			holder.tvHot.setClickable(false);
			holder.vSelect.setVisibility(View.INVISIBLE);
		}
		
		// The name is rendered as HTML so the highlight font tags take effect, and each $$ in it
		// becomes a space. An empty name gives an empty title.
		holder.tvTitle.setText(ValidateUtils.isEmpty(getHighlightedName(part)) ? "" : Html.fromHtml(getHighlightedName(part).replaceAll("\\$\\$", " ")));
		if (ValidateUtils.isEmpty(part.getPartCode())) {
			holder.flCopy.setVisibility(View.GONE);
			holder.vAdd.setVisibility(View.GONE);
		} else {
			holder.flCopy.setVisibility(View.VISIBLE);
			holder.tvNo.setText(part.getPartCode());
			holder.tvCopy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AppUtils.copyToClipboard(context, part.getPartCode());
				}
			});
			// The add button needs both a part code and a brand code; it is hidden again below
			// when prices are hidden.
			if (!ValidateUtils.isEmpty(part.getBrandCode())) {
				holder.vAdd.setVisibility(View.VISIBLE);
				holder.vAdd.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onAddClick(holder.ivAdd, part);
					}
				});
			} else {
				holder.vAdd.setVisibility(View.GONE);
			}
		}
		
		// This check runs after the part-code block, so a hidden price also hides the add button
		// that block may have shown.
		if (part.isPricehidden()) {
			holder.line.setVisibility(View.GONE);
			holder.llPrice.setVisibility(View.GONE);
			holder.vAdd.setVisibility(View.GONE);
		} else {
			holder.line.setVisibility(View.VISIBLE);
			holder.llPrice.setVisibility(View.VISIBLE);

			// A zero cost or price shows a smaller placeholder text instead of a formatted ¥
			// amount.
			if (part.getCost()==0) {
				holder.tvCost.setTextSize(14);
				holder.tvCost.setText("暂无");
			} else {
				holder.tvCost.setTextSize(16);
				holder.tvCost.setText("¥" + AppUtils.formatDecimal(part.getCost()));
			}
			
			if (part.getPrice()==0) {
				holder.tvPrice.setTextSize(14);
				holder.tvPrice.setText("暂无");
			} else {
				holder.tvPrice.setTextSize(16);
				holder.tvPrice.setText("¥" + AppUtils.formatDecimal(part.getPrice()));
			}
		}
		
		if (!ValidateUtils.isEmpty(part.getReplacedPartCodes())) {
			holder.llTihuan.setVisibility(View.VISIBLE);
			holder.tvReplace.setText(part.getReplacedPartCodes());
		} else {
			holder.llTihuan.setVisibility(View.GONE);
		}
		
		// Rows without a part code ignore taps. selectorId prefers carInfo.mpSelectorId and falls
		// back to getSelectorId when that is empty.
		holder.llRoot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ValidateUtils.isEmpty(part.getPartCode())) {
					return;
				}
				if (partClickListener!=null) {
					partClickListener.onPartClick(subGroup, part);
					return;
				}
				Intent intent = new Intent(context, CarPartsElementActivity.class);
				intent.putExtra("brandCode", part.getBrandCode());
				intent.putExtra("partId", part.getId());
				intent.putExtra("partCode", part.getPartCode());
				intent.putExtra("marketCode", part.getMarketCode());
				intent.putExtra("selectorId", ValidateUtils.isEmpty(carInfo.mpSelectorId) ? carInfo.getSelectorId() : carInfo.mpSelectorId);
				intent.putExtra("mainGroupId", carInfo.mainGroupId);
				intent.putExtra("subGroupId", carInfo.subGroupId);
				intent.putExtra("carinfo", carInfo);
				context.startActivity(intent);
			}
		});
		
		// Only the last row shows the footer spacer. While headerHeight is 0, the spacer keeps its
		// current height.
		if (position == getItemCount()-1) {
			holder.vFotter.setVisibility(View.VISIBLE);
			if (headerHeight > 0) {
				holder.vFotter.getLayoutParams().height = headerHeight;
			}
		} else {
			holder.vFotter.setVisibility(View.GONE);
		}
		
		// 根据 belongToVin 属性设置灰显
		holder.llRoot.setAlpha(part.getBelongToVin() ? 1 : 0.5f);
	}
	
	public void setListener(OnPartActionListener listener) {
		this.listener = listener;
	}

	public void setSelectedImageSn(String selectedImageSn) {
		this.selectedImageSn = selectedImageSn;
		notifyDataSetChanged();
	}

	public void setParts(List<Part> parts) {
		this.parts = parts;
		notifyDataSetChanged();
	}

	public void setOnPartClickListener(OnPartClickListener partClickListener) {
		this.partClickListener = partClickListener;
	}

	/**
	 * Shows the parts of a sub-group; null parts with loading true clear the list while that
	 * sub-group's parts are fetched.
	 */
	public void setParts(SubGroup subGroup, List<Part> parts, boolean loading) {
		this.subGroup = subGroup;
		setParts(parts);
	}

	/**
	 * Marks an image serial of a sub-group; nulls clear the mark.
	 */
	public void setSelection(SubGroup subGroup, String imageSn) {
		// A null subGroup keeps the one already held, so only the image serial changes.
		this.subGroup = subGroup == null ? this.subGroup : subGroup;
		setSelectedImageSn(imageSn);
	}

	public void setHeaderHeight(int headerHeight) {
		this.headerHeight = headerHeight;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// Null parts give an empty list.
		if (parts==null) return 0;
		return parts.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindViewHolder((ViewHodler) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	static class ViewHodler extends RecyclerView.ViewHolder {

		@BindView(R.id.v_select)
		View vSelect;
		@BindView(R.id.tv_title)
		TextView tvTitle;
		@BindView(R.id.iv_add)
		ImageView ivAdd;
		@BindView(R.id.v_add)
		FrameLayout vAdd;
		@BindView(R.id.tv_no)
		TextView tvNo;
		@BindView(R.id.tv_copy)
		TextView tvCopy;
		@BindView(R.id.fl_copy)
		LinearLayout flCopy;
		@BindView(R.id.line)
		View line;
		@BindView(R.id.tv_price)
		TextView tvPrice;
		@BindView(R.id.tv_cost)
		TextView tvCost;
		@BindView(R.id.ll_price)
		LinearLayout llPrice;
		@BindView(R.id.tv_replace)
		TextView tvReplace;
		@BindView(R.id.ll_tihuan)
		LinearLayout llTihuan;
		@BindView(R.id.tv_hot)
		TextView tvHot;
		@BindView(R.id.ll_root)
		LinearLayout llRoot;
		@BindView(R.id.v_fotter)
		View vFotter;
		
		public ViewHodler(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
	
	/**
	 * Taps on the sub-group screen: an image serial (with the row position) and a part row.
	 */
	public interface OnPartClickListener {

		void onSubGroupSelected(int position, SubGroup subGroup, String imageSn);

		void onPartClick(SubGroup subGroup, Part part);
	}

	public interface OnPartActionListener {

		void onImageSnSelected(String imageSn);
		
		void onAddClick(View anim, Part part);

	}
}
