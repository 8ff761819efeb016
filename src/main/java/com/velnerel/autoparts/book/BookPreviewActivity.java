/*
 * Shows the picture pages of the catalog passed in the "catalog" Serializable extra, lets the user
 * page back and forward, and lets them jump to another catalog through a CatalogDialog. The paging
 * state lives in BookPresenter. The activity calls loadBook, prevPage, nextPage and selectCatalog
 * on it, then reads getPics, getCatalogs, getCurrentCatalog and hasPrevPage/hasNextPage to refresh
 * the toolbar title, the page buttons and the BookPreviewAdapter. The presenter answers through
 * onPicsLoaded and onPageChanged. setView(this) in onCreate and setView(null) in onDestroy mark
 * when this activity is registered with it. Tapping a picture opens BookPicDetailActivity with the
 * whole list and the tapped index.
 */
package com.velnerel.autoparts.book;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Catalog;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.book.adapter.BookPreviewAdapter;
import com.velnerel.autoparts.book.dialog.CatalogDialog;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.widget.XToolbar;

import java.io.Serializable;

public class BookPreviewActivity extends BaseActivity implements BookPresenter.BookPreviewView {

	@BindView(R.id.xtb)
	XToolbar xtb;
	@BindView(R.id.rv)
	RecyclerView rv;
	@BindView(R.id.tv_pageup)
	TextView tvPageup;
	@BindView(R.id.tv_pagedown)
	TextView tvPagedown;

	BookPreviewAdapter adapter;

	BookPresenter presenter;
	Catalog catalog;
	CatalogDialog catalogDialog;


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book_preview);
		ButterKnife.bind(this);
		// catalog is null when the extra is missing. The dialog is still built with that null, but
		// no book is loaded and no event is sent.
		catalog= (Catalog) getIntent().getSerializableExtra("catalog");
		presenter=new BookPresenter();
		presenter.setView(this);

		xtb.setTitle("");

		// The dialog is built before any pictures arrive, so it starts with whatever getCatalogs
		// returns now. onViewClicked and onPageChanged hand it a fresh list later.
		catalogDialog=new CatalogDialog(this, catalog, presenter.getCatalogs(), new CatalogDialog.OnCatalogSelectListener() {
			@Override
			public void onCatalogSelected(Catalog catalog) {
				catalogDialog.dismiss();
				// This parameter shadows the catalog field, so the title and the selection use the
				// catalog picked in the dialog, not the one from the intent.
				xtb.setTitle(catalog.getName());
				presenter.selectCatalog(catalog);
				updatePageButtons();
			}
		});

		rv.setLayoutManager(new LinearLayoutManager(this));
		adapter=new BookPreviewAdapter(this, new BookPreviewAdapter.OnPictureClickListener() {
			@Override
			public void onPictureClick(int position) {
				//打开图片详情
				Intent it=new Intent(BookPreviewActivity.this,BookPicDetailActivity.class);
				// The cast means whatever getPics returns must be Serializable, or this line
				// throws ClassCastException.
				it.putExtra("bookpics",(Serializable) presenter.getPics());
				it.putExtra("pos", position);
				startActivity(it);
				overridePendingTransition(R.anim.show_fadein,0);
			}
		});
		rv.setAdapter(adapter);

		if(catalog!=null){
			// Joins brand name, car type and catalog name with hyphens. Brand "A", type "B" and
			// name "C" give "A-B-C".
			String title=catalog.brandName+"-"+catalog.carType+"-"+catalog.getName();
			PriceFormatter.onEvent(this, AppConfig.BOOK_PREVIEW_EVENT,title );
			presenter.loadBook(catalog.getModelId());
		}

	}

	@Override
	protected void onDestroy() {
		presenter.setView(null);
		super.onDestroy();
		// Dismissing the dialog keeps it from staying attached to the window of the destroyed
		// activity.
		if(catalogDialog!=null){
			catalogDialog.dismiss();
		}
	}

	@Override
	public void onRequestDone(boolean hasNetwork, String errorMsg) {

	}


	@Override
	public void onPicsLoaded() {
		// Hands the adapter the presenter's current list, and setPics rebinds every row.
		adapter.setPics(presenter.getPics());
	}

	@Override
	public void onPageChanged() {
		if(presenter.getCurrentCatalog()!=null) {
			xtb.setTitle(presenter.getCurrentCatalog().getName());
		}
		updatePageButtons();
		// The list is pushed only while the dialog is visible. Otherwise the fl_mulu branch below
		// pushes it just before the dialog is shown.
		if(catalogDialog.isShowing()){
			catalogDialog.setCatalogs(presenter.getCatalogs(), presenter.getCurrentCatalog());
		}
	}

	@OnClick({R.id.fl_mulu, R.id.fl_pageup, R.id.fl_pagedown})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.fl_mulu:
				catalogDialog.setCatalogs(presenter.getCatalogs(), presenter.getCurrentCatalog());
				catalogDialog.show();
				break;
			case R.id.fl_pageup:
				// At either end the tap returns early. The buttons stay clickable and are only
				// greyed by updatePageButtons.
				if(!presenter.hasPrevPage()) return;
				presenter.prevPage();
				if(presenter.getCurrentCatalog()!=null) {
					xtb.setTitle(presenter.getCurrentCatalog().getName());
				}
				updatePageButtons();
				break;
			case R.id.fl_pagedown:
				if(!presenter.hasNextPage()) return;
				presenter.nextPage();
				if(presenter.getCurrentCatalog()!=null) {
					xtb.setTitle(presenter.getCurrentCatalog().getName());
				}
				updatePageButtons();
				break;
		}
	}


	/**
	 * Uses black text and the enabled icon when a move is possible, and gray text and the disabled
	 * icon otherwise. It then scrolls the list to the top so each new page starts at its first
	 * picture.
	 */
	private void updatePageButtons(){
		tvPageup.setTextColor(getResources().getColor(presenter.hasPrevPage()?R.color.text_black:R.color.text_gray));
		tvPageup.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(presenter.hasPrevPage()?R.mipmap.icon_book_pageup_enable:R.mipmap.icon_book_pageup_disable),null,null,null);
		tvPagedown.setTextColor(getResources().getColor(presenter.hasNextPage()?R.color.text_black:R.color.text_gray));
		tvPagedown.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(presenter.hasNextPage()?R.mipmap.icon_book_pagedown_enable:R.mipmap.icon_book_pagedown_disable),null,null,null);

		rv.scrollToPosition(0);

	}
}
