/*
 * Lets the user search brand-name parts by keyword and open the details of a chosen result. Text
 * typed into the capitalised search field is debounced by 200 ms and passed to
 * ProductPresenter.search, which fills the list the adapter was given through getItems(); reaching
 * the bottom of the list asks for the next page. Tapping a row shows the full-screen loader and
 * calls loadDetail. The presenter answers through onItemLoaded, which fills empty detail fields
 * from the tapped row and opens BrandPartDetailActivity. The presenter holds this screen as its
 * view from onCreate until onDestroy.
 */
package com.velnerel.autoparts.brandpart;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.BPItem;
import com.velnerel.autoparts.api.entity.BPartSupplier;
import com.velnerel.autoparts.product.BrandPartDetailActivity;
import com.velnerel.autoparts.product.presenter.ProductPresenter;
import com.velnerel.autoparts.product.adapter.BrandpartSearchResultAdapter;
import com.velnerel.autoparts.product.dialog.ForbiddenDialog;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.AllCapsTransformation;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ThreadUtil;
import com.velnerel.xhero.util.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class BrandPartActivity extends BaseActivity implements ProductPresenter.SupplierView {
    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.xrv)
    XRecycleView xrv;
    @BindView(R.id.loading)
    FullScreenLoadView loading;
    @BindView(R.id.iv_clear)
    ImageView ivClear;

    /**
     * Created in onCreate; owns the result list handed to the adapter via getItems() and the
     * detail fetched by loadDetail.
     */
    ProductPresenter presenter;

    /**
     * Latest text of the search field, set in afterTextChanged; still null when onCreate runs the
     * first search.
     */
    private String searchKeyword;
    private BrandpartSearchResultAdapter adapter;

    /**
     * Handle returned by ThreadUtil.runDelayed for the pending search, kept so the next keystroke
     * can pass it to unsubscribe() before scheduling another.
     */
    private Subscription searchSubscription;
    /**
     * Row tapped last; onItemLoaded reads it to fill blanks in the loaded detail.
     */
    private BPItem selectedItem;

    @OnClick({R.id.iv_clear})
    public void onViewClicked() {
        et.setText("");
    }

    /**
     * Each call schedules a search 200 ms later with true as the second argument, the value
     * onCreate also uses for a fresh search, while paging passes false.
     */
    private void scheduleSearch() {
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        searchSubscription = ThreadUtil.runDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.search(searchKeyword, true);
            }
        }, 200);
    }

    @Override
    public void onLoadingChanged(boolean flag) {
    }

    @Override
    public void onListUpdated(boolean isNew) {
        // Tells the adapter whether more pages remain; when isNew is true (a fresh search rather
        // than another page), the list jumps back to the top.
        adapter.setNoData(presenter.isAllLoaded());
        if (isNew) {
            xrv.scrollToPosition(0);
        }
    }

    @Override
    public void onSuppliersLoaded(int status, List<BPartSupplier> suppliers) {

    }


    @Override
    public void onItemLoaded(String err) {
        loading.setVisibility(View.GONE);
        // One particular error text shows ForbiddenDialog, and no detail screen is started in that
        // case.
        if ("受限".equals(err)) {
            new ForbiddenDialog(this, 8).show();
            return;
        }
        // A null detail means loading failed, so err is shown as a toast instead.
        if (presenter.getDetail() == null) {
            ToastUtil2.show(err);
        } else {
            if (selectedItem != null) {//用列表项补全详情中缺失的数据
                if (StringUtil.isEmpty(presenter.getDetail().getProductName())) {
                    presenter.getDetail().setProductName(selectedItem.getProductName());
                }
                if (StringUtil.isEmpty(presenter.getDetail().getArticleNumber())) {
                    presenter.getDetail().setArticleNumber(selectedItem.getDataSupplierArticleNumber());
                }
                if (StringUtil.isEmpty(presenter.getDetail().getSupplierName())) {
                    presenter.getDetail().setSupplierName(selectedItem.getSupplierName());
                }
                if (StringUtil.isEmpty(presenter.getDetail().getSupplierLogoUrl())) {
                    presenter.getDetail().setSupplierLogoUrl(selectedItem.getSupplierLogoUrl());
                }
                // A null or empty image list is replaced by a new list holding only the row's
                // picture URL, so a detail with no images ends up with exactly one.
                if (presenter.getDetail().getImageUrls() == null || presenter.getDetail().getImageUrls().size() == 0) {
                    presenter.getDetail().setImageUrls(new ArrayList<String>());
                    presenter.getDetail().getImageUrls().add(selectedItem.getPictureUrl());
                }
            }
            Intent intent = new Intent(BrandPartActivity.this, BrandPartDetailActivity.class);
            // The whole detail object goes to the next screen as the "data" extra.
            intent.putExtra("data", presenter.getDetail());
            startActivity(intent);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch anywhere hides the soft keyboard before the event is delivered as usual.
        hideCurrentSoftInput();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_brandpart);
        ButterKnife.bind(this);
        xtb.setTitle("品牌件");
        presenter = new ProductPresenter();
        presenter.attachView(this);
        xrv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BrandpartSearchResultAdapter(this, presenter.getItems(), new BrandpartSearchResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BPItem i) {
                selectedItem = i;
                //开始加载详情
                loading.setVisibility(View.VISIBLE);
                // The detail request is keyed by the row's supplier id and that supplier's article
                // number.
                presenter.loadDetail(i.getSupplierId(), i.getDataSupplierArticleNumber());
            }
        });
        xrv.setAdapter(adapter);
        xrv.setOnReachBottomListener(new XRecycleView.OnReachBottomListener() {
            @Override
            public void onReachBottom() {
                // Passes false to load the next page, so onListUpdated keeps the current scroll
                // position.
                if (!presenter.isAllLoaded()) {
                    presenter.search(searchKeyword, false);
                }
            }
        });
        // Only the display is capitalised; searchKeyword still takes the text exactly as typed
        // from the Editable.
        et.setTransformationMethod(new AllCapsTransformation());
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchKeyword = s.toString();
                // The clear icon becomes INVISIBLE rather than GONE, so it keeps its space in the
                // layout.
                ivClear.setVisibility(StringUtil.isEmpty(searchKeyword) ? View.INVISIBLE : View.VISIBLE);
                scheduleSearch();
            }
        });
        // Initial search before any typing, run while searchKeyword is still null.
        presenter.search(searchKeyword, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        // Clears the presenter's reference to this screen so later callbacks don't reach the
        // destroyed activity.
        presenter.attachView(null);
    }
}
