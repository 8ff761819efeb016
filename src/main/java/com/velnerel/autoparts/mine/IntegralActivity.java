/*
 * Shows the current user's score and a paged history list served by VinCountHistoryPresenter.
 * onCreate creates the presenter and sets this activity as its callback before setting up the
 * views, because the adapter is built from the presenter's history list. The presenter then calls
 * onLoaded after each load. Reaching the bottom of the list asks for the next page, and onResume
 * reads the score again and reloads from the start.
 */
package com.velnerel.autoparts.mine;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.WebActivity;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.mine.adapter.IntegralListAdapter;
import com.velnerel.autoparts.mine.presenter.VinCountHistoryPresenter;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;

public class IntegralActivity extends BaseActivity implements VinCountHistoryPresenter.VinCountCallback {
    private VinCountHistoryPresenter presenter;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.xrv)
    XRecycleView xrv;
    @BindView(R.id.xtb)
    XToolbar xtb;
    private IntegralListAdapter adapter;

    /**
     * Underlines the tip link, shows the score and attaches an adapter that shares the presenter's
     * history list, so the presenter must already exist.
     */
    private void needsTitleBarOffset() {
        tvTip.getPaint().setFlags(tvTip.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvIntegral.setText(AppState.currentUser.getScore() + "");
        xrv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IntegralListAdapter(this, presenter.getVinCountHistories());
        xrv.setAdapter(adapter);
        xrv.setOnReachBottomListener(new XRecycleView.ReachBottomListener() {
            @Override
            public void onReachBottom() {
                // false asks for a further page, unlike the true passed from onCreate and
                // onResume.
                presenter.loadVinCountHistory(false);
            }
        });
        xtb.setTitle("我的积分");
    }

    @Override
    public void onLoaded(boolean infoChanged) {
        // Tells the adapter whether more pages remain; a load that changed the data also scrolls
        // the list back to the top.
        adapter.setNoMoreData(presenter.isAllLoaded());
        if (infoChanged) {
            xrv.scrollToPosition(0);
        }
    }

    /**
     * This screen does no exchanges itself; the score changed by IntegralConvertActivity is read
     * again in onResume.
     */
    @Override
    public void onExchanged(int integral, int count) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        ButterKnife.bind(this);

        presenter = new VinCountHistoryPresenter();
        presenter.setCallback(this);

        needsTitleBarOffset();

        presenter.loadVinCountHistory(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        tvIntegral.setText(AppState.currentUser.getScore() + "");
        presenter.loadVinCountHistory(true);
    }

    @OnClick({R.id.tv_use, R.id.tv_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_use:
                navigateTo(IntegralConvertActivity.class);
                break;
            case R.id.tv_tip:
                Intent intent = new Intent(IntegralActivity.this, WebActivity.class);
                intent.putExtra("title", "获取和使用");
                intent.putExtra("url", "http://m.vendor.example/m/invitationrule/");
                startActivity(intent);
                break;
        }
    }
}
