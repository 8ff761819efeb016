/*
 * Shows catalog names as a single-choice list. selectedPosition holds the last tapped row.
 * bindItem shows ivDel and a highlight text color only on that row and resets every other row. A
 * tap records the row, rebinds all rows through notifyDataSetChanged so the earlier highlight is
 * cleared, and then passes that row's Catalog to the OnCatalogClickListener. The list given to the
 * constructor is held by reference.
 */
package com.velnerel.autoparts.book.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Catalog;

import java.util.List;

public class BookTypeSelectAdapter extends RecyclerView.Adapter{

	private List<Catalog> catalogs;
	private LayoutInflater inflater;
	private OnCatalogClickListener listener;
	/**
	 * -1 matches no row, so before the first tap every row gets the plain color and a hidden
	 * ivDel.
	 */
	private int selectedPosition=-1;
	public BookTypeSelectAdapter(Context context, List<Catalog> catalogs,OnCatalogClickListener listener) {
		inflater=LayoutInflater.from(context);
		this.catalogs=catalogs;
		this.listener=listener;
	}


	public interface OnCatalogClickListener{
		void onCatalogClick(Catalog catalog);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((ViewHodler) holder,position);
	}

	@Override
	public int getItemCount() {
		return catalogs==null?0:catalogs.size();
	}

	public ViewHodler inflateViewHolder( ViewGroup parent, int viewType) {
		return new ViewHodler(inflater.inflate(R.layout.adapter_product_carbrand_type_select,parent,false));
	}

	public void bindItem(ViewHodler hodler, final int position) {
		final  Catalog c=catalogs.get(position);

		// Both branches set the visibility and the color because holders are reused. Without the
		// else, a reused holder would keep the highlight from its previous row.
		if(selectedPosition==position){
			hodler.ivDel.setVisibility(View.VISIBLE);
			hodler.tvTitle.setTextColor(Color.parseColor("#ce3c38"));
		}else{
			hodler.ivDel.setVisibility(View.GONE);
			hodler.tvTitle.setTextColor(Color.parseColor("#222222"));
		}

		hodler.tvTitle.setText(c.getName());
		hodler.llRoot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The selection is stored before the rebind, so the full refresh draws the new row
				// highlighted and the old one plain.
				selectedPosition=position;
				notifyDataSetChanged();
				// The listener gets c, the catalog captured when this row was bound. A null
				// listener means only the highlight changes.
				if(listener !=null)listener.onCatalogClick(c);
			}
		});
	}


	static class ViewHodler extends  RecyclerView.ViewHolder {

		@BindView(R.id.tv_title)
		TextView tvTitle;
		@BindView(R.id.iv_del)
		ImageView ivDel;
		@BindView(R.id.ll_root)
		LinearLayout llRoot;

		public ViewHodler(View itemView) {
			super(itemView);
			ButterKnife.bind(this,itemView);
		}
	}
}
