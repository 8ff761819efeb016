/*
 * Shows maintenance categories in a RecyclerView with one of them marked as selected, the first
 * item at the start. Each row shows the item's name: the selected row shows its line view and red
 * text, the others hide the line and use black text. Tapping a row informs the listener, makes
 * that item the selection and redraws every row. setSelected lets other code move the selection
 * without informing the listener.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.product.model.MaintainArchItem;

import java.util.List;

public class MaintainArchAdapter extends RecyclerView.Adapter<MaintainArchAdapter.ViewHodler> {

	private List<MaintainArchItem> items;
	private Context context;
	private LayoutInflater inflater;
	private MaintainArchItem selected;
	private OnArchSelectListener listener;

	public MaintainArchAdapter(Context context, List<MaintainArchItem> items, OnArchSelectListener listener) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
		this.listener = listener;
		// With a null or empty list, selected stays null and no row is highlighted until a tap or
		// setSelected.
		if (items != null && items.size() > 0) {
			selected = items.get(0);
		}
	}

	@Override
	public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHodler(inflater.inflate(R.layout.adapter_maintain_arch, parent, false));
	}

	@Override
	public void onBindViewHolder(final ViewHodler holder, int position) {
		final MaintainArchItem item = items.get(position);
		holder.tvName.setText(item.getName());
		// Rows are matched to the selection with equals, not by position, so an equal item in
		// another position would also be highlighted.
		if (item.equals(selected)) {
			holder.tvLine.setVisibility(View.VISIBLE);
			holder.tvName.setTextColor(context.getResources().getColor(R.color.red));
		} else {
			// INVISIBLE keeps the line's space, so rows keep the same layout whether selected or
			// not.
			holder.tvLine.setVisibility(View.INVISIBLE);
			holder.tvName.setTextColor(context.getResources().getColor(R.color.text_black));
		}
		holder.llRoot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onArchSelected(item);
				}
				selected = item;
				// The whole list is redrawn so that the previously selected row loses its
				// highlight as well.
				notifyDataSetChanged();
			}
		});
	}

	public void setSelected(MaintainArchItem item) {
		// item must be non-null here, and choosing the current selection again causes no redraw.
		if (item.equals(selected)) {
			return;
		} else {
			selected = item;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so the view shows no rows.
		return items == null ? 0 : items.size();
	}

	static class ViewHodler extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_line)
		View tvLine;
		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.ll_root)
		LinearLayout llRoot;

		public ViewHodler(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public interface OnArchSelectListener {
		void onArchSelected(MaintainArchItem item);
	}
}
