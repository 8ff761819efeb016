/*
 * Shows a list of BookPic items in a RecyclerView, one row per picture, with its original name and
 * an image loaded from getSUrl(context). R.mipmap.pic_error is passed as the fallback image. The
 * list is kept by reference and replaced as a whole through setPics, which rebinds every row. Taps
 * on a row's image report that row's position to the OnPictureClickListener given to the
 * constructor.
 */
package com.velnerel.autoparts.book.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.BookPic;
import com.velnerel.xhero.image.ImageLoader;

import java.util.List;

public class BookPreviewAdapter extends RecyclerView.Adapter{

	Context context;
	LayoutInflater inflater;
	List<BookPic> pics;
	OnPictureClickListener listener;

	public BookPreviewAdapter(Context context, OnPictureClickListener listener) {
		this.context = context;
		inflater= LayoutInflater.from(context);
		this.listener=listener;
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindPicAt((ViewHolder) holder,position);
	}


	@Override
	public int getItemCount() {
		// Until setPics is called, pics is null. This then returns 0, so bindPicAt never reads the
		// null list.
		return pics==null?0:pics.size();
	}

	public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(inflater.inflate(R.layout.adapter_book_pic, parent, false));
	}

	public void bindPicAt(ViewHolder holder, final int position) {
		BookPic p=pics.get(position);
		holder.tvTitle.setText(p.getOriginName());
		ImageLoader.getInstance().loadImage(p. getSUrl(context),holder.iv,R.mipmap.pic_error);

		// Each bind sets a new listener, replacing the one left from the holder's earlier row. The
		// position it reports is the one passed to this bind.
		holder.iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener!=null) listener.onPictureClick(position);
			}
		});

	}

	public void setPics(List<BookPic> pics) {
		this.pics = pics;
		notifyDataSetChanged();
	}

	public interface OnPictureClickListener{
		void onPictureClick(int position);
	}


	static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_title)
		TextView tvTitle;
		@BindView(R.id.iv)
		ImageView iv;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this,itemView);
		}
	}
}
