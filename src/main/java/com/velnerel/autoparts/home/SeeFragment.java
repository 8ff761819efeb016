/*
 * Shows a list of news items loaded by a NewsListPresenter. In onViewCreated the fragment creates
 * the presenter and registers itself as its listener. It starts a load on each onResume, and when
 * the load finishes it hides the loading view and redraws the list. The adapter is given the
 * presenter itself, so it reads the data from the presenter rather than from a list held here.
 * onDestroyView unbinds the views and removes the listener.
 */
package com.velnerel.autoparts.home;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseFragment;
import com.velnerel.autoparts.home.adapter.SeeAdapter;
import com.velnerel.autoparts.home.news.NewsListPresenter;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.LoadView;

public class SeeFragment extends BaseFragment implements NewsListPresenter.NewsListener {


  Unbinder unbinder;
  @BindView(R.id.rv)
  RecyclerView rv;
  NewsListPresenter presenter;
  SeeAdapter adapter;
  @BindView(R.id.loadview)
  LoadView loadview;
  @BindView(R.id.statusbar)
  View statusbar;

  /**
   * Passes an empty arguments bundle; nothing is set per instance.
   */
  public static SeeFragment newInstance() {

    Bundle args = new Bundle();

    SeeFragment fragment = new SeeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * On API 19 and up, the spacer is shown at the status bar's height using LinearLayout params.
   * Older versions keep the layout's own visibility.
   */
  private void setupStatusBar(){
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      statusbar.setVisibility(View.VISIBLE);
      statusbar.setLayoutParams(
          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
              AppUtils.getStatusBarHeight(getContext())));
    }
  }

  /**
   * Uses loadview and adapter, so it relies on onViewCreated having run and on the listener being
   * removed in onDestroyView.
   */
  @Override
  public void onNewsLoaded() {
    loadview.setVisibility(View.GONE);
    adapter.notifyDataSetChanged();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_see, container, false);
    unbinder = ButterKnife.bind(SeeFragment.this, root);
    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    presenter.setListener(null);
  }

  /**
   * Loads on every resume, so the list refreshes each time the fragment comes back to the
   * foreground.
   */
  @Override
  public void onResume() {
    super.onResume();
    presenter.loadNews();
  }

  /**
   * The presenter must exist before the adapter, which is built around it, and before onResume
   * calls loadNews.
   */
  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupStatusBar();
    presenter = new NewsListPresenter();
    presenter.setListener(this);
    rv.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new SeeAdapter(getContext(),presenter);
    rv.setAdapter(adapter);
  }
}
