/*
 * Lists the sub-catalogs of the brand and car type passed as the "catalog" extra and sends a
 * tapped entry to one of two screens. An entry with getManualType() == 2 opens SeeWebActivity at
 * its book URL, or shows a toast when that URL is empty. Any other entry opens BookPreviewActivity
 * with the entry itself. Before leaving, the brand name, brand icon and car type are copied from
 * the parent onto the tapped entry, because BookPreviewActivity builds its event title from those
 * fields.
 */
package com.velnerel.autoparts.book;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Catalog;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.book.adapter.BookTypeSelectAdapter;
import com.velnerel.autoparts.home.SeeWebActivity;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.image.ImageLoader;

public class BookTypeSelectActivity extends BaseActivity {

	@BindView(R.id.xtb)
	XToolbar xtb;
	@BindView(R.id.iv_icon)
	ImageView ivIcon;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_tip)
	TextView tvTip;
	@BindView(R.id.tip)
	TextView tip;
	@BindView(R.id.rv)
	RecyclerView rv;

	Catalog catalog;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book_typeselect);
		ButterKnife.bind(this);
		xtb.setTitle("车型选择");
		catalog= (Catalog) getIntent().getSerializableExtra("catalog");
		// All views except the fixed title are filled only inside this check. A missing extra
		// leaves an empty header and a list with no adapter.
		if(catalog!=null){
			tvName.setText(catalog.brandName+"-"+catalog.carType);
			ImageLoader.getInstance().loadIcon(catalog.brandIcon,ivIcon);
			rv.setLayoutManager(new LinearLayoutManager(this));
			rv.setAdapter(new BookTypeSelectAdapter(this, catalog.getSubCatalogs(), new BookTypeSelectAdapter.OnCatalogClickListener() {
				@Override
				public void onCatalogClick(Catalog catalog) {
					Intent it;
					if(catalog.getManualType()==2){
						// An empty URL returns before anything is copied, so that entry is left
						// unchanged.
						if(StringUtil.isEmpty(catalog.getBookUrl())){
							ToastUtils.show("暂无相关数据");
							return;
						}
						catalog.brandName=BookTypeSelectActivity.this.catalog.brandName;
						catalog.brandIcon=BookTypeSelectActivity.this.catalog.brandIcon;
						catalog.carType=BookTypeSelectActivity.this.catalog.carType;
						it=new Intent(BookTypeSelectActivity.this, SeeWebActivity.class);
						it.putExtra("url", catalog.getBookUrl());
					}else{
						catalog.brandName=BookTypeSelectActivity.this.catalog.brandName;
						catalog.brandIcon=BookTypeSelectActivity.this.catalog.brandIcon;
						catalog.carType=BookTypeSelectActivity.this.catalog.carType;
						it=new Intent(BookTypeSelectActivity.this,BookPreviewActivity.class);
						it.putExtra("catalog",catalog);
					}
					startActivity(it);
				}
			}));
		}
	}
}
