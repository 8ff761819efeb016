/*
 * A company-picker screen in which typing runs a delayed search through CompanyInfoPresenter.
 * Results come back in onCompanyListLoaded, which puts the typed keyword at the top as a row of
 * its own, so a name that is not in the results can still be chosen. Choosing any row returns it to the
 * caller as the "data" extra with RESULT_OK and closes the screen. Empty or whitespace-only input
 * clears the list without making a request.
 */
package com.velnerel.autoparts.mine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.ApprovalInfo;
import com.velnerel.autoparts.api.entity.CompanyItem;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.mine.adapter.SearchCompanyAdapter;
import com.velnerel.autoparts.mine.presenter.CompanyInfoPresenter;
import com.velnerel.xhero.util.ThreadUtil;
import com.velnerel.xhero.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class SearchCompanyActivity extends BaseActivity implements CompanyInfoPresenter.CompanyInfoView {
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv)
    RecyclerView rv;
    String keyword;
    CompanyInfoPresenter presenter;
    SearchCompanyAdapter adapter;

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public void onError(int error, String message, String serverMsg) {

    }

    /**
     * Holds the pending delayed search. Each new keyword cancels it first, so a request goes to
     * the presenter only after the keyword has stayed the same for 200 ms.
     */
    Subscription searchSubscription;
    @Override
    public void onCompanyListLoaded(final String keyword, List<CompanyItem> list) {
        // A reply for a keyword that no longer matches the current input is ignored.
        if (this.keyword == null || !this.keyword.equals(keyword)) {
            return;
        }
        // A null result is treated as an empty list, so the keyword row below can still be
        // inserted.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Row 0 is always the typed keyword, built as a CompanyItem with an empty second field.
        // For example, "abc" with three matches gives four rows, and picking the first one returns
        // "abc" itself.
        list.add(0, new CompanyItem(keyword, ""));
        adapter.setData(keyword, list);
        rv.scrollToPosition(0);
    }

    @Override
    public void onApprovalInfo(ApprovalInfo approvalInfo) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the keyboard on every touch before normal dispatch, so a tap on the list or the
        // buttons also dismisses it.
        hideCurrentSoftInput();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_search);
        ButterKnife.bind(this);
        // On API 19 and above, the placeholder view is given the status bar's height so the
        // content starts below the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vStatus.getLayoutParams();
            lp.height = PriceFormatter.getStatusBarHeight(this);
            vStatus.setLayoutParams(lp);
        }


        presenter = new CompanyInfoPresenter();
        presenter.setView(this);


        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so input such as "  " counts as empty: the clear icon is
                // hidden and search() clears the list instead of querying.
                keyword = s.toString().trim();
                ivClear.setVisibility(StringUtil.isEmpty(keyword) ? View.GONE : View.VISIBLE);
                search(keyword);
            }
        });


        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchCompanyAdapter(this, new SearchCompanyAdapter.OnCompanySelectListener() {
            @Override
            public void onCompanySelected(CompanyItem companyItem) {
                // The selected CompanyItem goes back under the key "data", and the caller reads it
                // in its activity-result callback.
                Intent intent = new Intent();
                intent.putExtra("data", companyItem);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view reference that was set in onCreate, so the presenter no longer holds
        // this destroyed activity.
        presenter.setView(null);
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
    }

    /**
     * Any earlier pending search is cancelled first, so a stale delayed request cannot overwrite
     * newer input. Empty input resets the adapter at once with a null list, and other input is
     * handed to presenter.search after a 200 ms delay.
     */
    private void search(final String keyword) {
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        if (StringUtil.isEmpty(keyword)) {
            adapter.setData(keyword, null);
        } else {
            searchSubscription = ThreadUtil.runDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.search(keyword);
                }
            }, 200);
        }
    }

    @OnClick({R.id.iv_clear, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Setting empty text fires afterTextChanged, which hides the clear icon and clears
                // the list through search().
                et.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }
}
