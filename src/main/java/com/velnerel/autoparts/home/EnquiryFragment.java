/*
 * A home-screen tab that lists enquiries in a pull-to-refresh list which loads more at the bottom,
 * backed by an EnquiryPresenter. onCreateView binds the views. onViewCreated creates the
 * presenter, attaches this fragment as its view, wires the refresh and reach-bottom hooks and
 * loads the first page. One event type marks a pending refresh, which the next onResume handles
 * with a scroll to the top and an automatic refresh; the other refreshes at once. Of the presenter
 * callbacks, only showData changes the screen.
 */
package com.velnerel.autoparts.home;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseFragment;
import com.velnerel.autoparts.api.entity.EnquiryQuotationData;
import com.velnerel.autoparts.enquiry.EnquiryPresenter;
import com.velnerel.autoparts.enquiry.model.EnquiryChangedEvent;
import com.velnerel.autoparts.enquiry.event.EnquiryEvent;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.home.adapter.EnquiryAdapter;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.ptr.PtrFrame;
import com.velnerel.autoparts.widget.ptr.PtrHandler;
import com.velnerel.autoparts.widget.ptr.XPtrFrameLayout;
import com.velnerel.xhero.util.DensityUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnquiryFragment extends BaseFragment implements EnquiryPresenter.EnquiryView {

    /**
     * Set by ButterKnife.bind in onCreateView and released last in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.xrv)
    XRecycleView xrv;
    @BindView(R.id.xpfl)
    XPtrFrameLayout xpfl;
    @BindView(R.id.loadview)
    FullScreenLoadView loadview;
    @BindView(R.id.v_title_bg)
    View vTitleBg;

    /**
     * A new presenter is created in every onViewCreated, so loaded enquiries do not carry over
     * when the view is rebuilt.
     */
    EnquiryPresenter presenter;
    EnquiryAdapter adapter;

    /**
     * 是否有更新询价单的操作,需要更新询价单的显示
     */
    boolean pendingRefresh;

    public static EnquiryFragment newInstance() {
        Bundle args = new Bundle();
        EnquiryFragment fragment = new EnquiryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_enquiry, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the views are unbound below, so it no longer holds this
        // fragment as its view once those fields are null.
        presenter.attachView(null);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnquiryChangedEvent event) {
        // This only flags the change. The reload waits for onResume.
        pendingRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnquiryEvent event) {
        // Refreshes at once only for type 1 (parts appended) naming an enquiry; any other type
        // does nothing.
        if (event != null && event.type == 1 && event.id > 0) {
            presenter.refresh();
        }
    }


    /**
     * Called when the hidden state (as returned by {@link #isHidden()} ) of
     * the fragment has changed.  Fragments start out not hidden; this will
     * be called whenever the fragment changes state from that.
     *
     * @param hidden True if the fragment is now hidden, false if it is not
     *               visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Whenever the fragment becomes visible again, MainActivity's tab 2 is re-selected, as
        // onResume also does.
        if (!hidden) {
            ((MainActivity) getActivity()).selectTab(2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).selectTab(2);
        // A pending change takes priority: the flag is cleared, the list scrolls to the top and
        // the pull-to-refresh starts on its own.
        if (pendingRefresh) {
            pendingRefresh = false;
            xrv.scrollToPosition(0);
            xpfl.autoRefresh();
        } else {
            // Without a pending change, a plain refresh runs, but only once the presenter has an
            // enquiry list.
            if (presenter.getEnquiries() != null) {
                presenter.refresh();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adjustTitleBarHeight();
        EventBus.getDefault().register(this);
        presenter = new EnquiryPresenter();
        presenter.attachView(this);
        xpfl.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                ((MainActivity) getActivity()).refreshTabs();
                // A pull refreshes the activity's tabs and reloads with true, as the first load
                // does. Loads at the bottom pass false.
                presenter.loadPage(true);
            }
        });
        xrv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EnquiryAdapter(getContext(), presenter.getEnquiries());
        xrv.setAdapter(adapter);
        xrv.setOnReachBottomListener(new XRecycleView.OnReachBottomListener() {
            @Override
            public void onReachBottom() {
                // The next page is requested only while the presenter reports more data, so
                // reaching the end stops further loads.
                if (!presenter.isNoMoreData()) {
                    presenter.loadPage(false);
                }
            }
        });
        presenter.loadPage(true);
    }

    /**
     * 校准title的高度
     */
    private void adjustTitleBarHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vTitleBg.getLayoutParams();
            // The height is 50 dp plus the status bar. At 3x density with a 72-pixel status bar,
            // that is 150 + 72 = 222 pixels. Before KitKat, the inflated height is kept.
            params.height = DensityUtil.dp2px(getContext(), 50.0F) + PriceFormatter.getStatusBarHeight(getContext());
            vTitleBg.setLayoutParams(params);
        }
    }


    /**
     * Page loads, quotations, messages and loading states leave the screen unchanged here. Only
     * showData updates it.
     */
    @Override
    public void onPageLoaded(int page, boolean finishRefresh) {

    }

    @Override
    public void showQuotation(EnquiryQuotationData quotation) {

    }

    @Override
    public void showMessage(String title, String des) {

    }

    @Override
    public void showLoading(boolean showProgress) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showData() {
        // Ends any running refresh animation, then passes the presenter's isNoMoreData flag to the
        // adapter.
        xpfl.refreshComplete();
        adapter.setNoData(presenter.isNoMoreData());
    }
}
