/*
 * Shows a paged list of enquiry drafts and lets the user delete a draft or pick one to hand back
 * to the caller. The presenter owns the drafts list, which the adapter shares through getDrafts,
 * and reports back through the EnquiryView callbacks. A delete shows the loading overlay and calls
 * deleteDraft, and a successful onDataLoaded reloads the list with loadDrafts(true). Picking a
 * draft ends the activity with its id in the "id" result extra.
 */
package com.velnerel.autoparts.enquiry;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.EnquiryDraftData;
import com.velnerel.autoparts.api.entity.EnquiryQuotationData;
import com.velnerel.autoparts.enquiry.adapter.DraftAdapter;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.TipDialog;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.Logger;

public class EnquiryDraftActivity extends BaseActivity
        implements EnquiryPresenter.EnquiryView {

    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.xrv)
    XRecycleView xrv;
    @BindView(R.id.loadview)
    FullScreenLoadView loadview;

    EnquiryPresenter presenter;
    DraftAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_enquiry_draft);
        ButterKnife.bind(this);

        presenter = new EnquiryPresenter();
        // The view must be attached before any loadDrafts call, because results come back only
        // through these callbacks.
        presenter.setView(this);

        xtb.setTitle("草稿箱");

        xrv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DraftAdapter(this, presenter.getDrafts(),
                new DraftAdapter.DraftActionListener() {
                    @Override
                    public void onDelete(final EnquiryDraftData draft) {
                        // A draft is deleted only after the user confirms in this dialog.
                        // Cancelling just logs isOK as false and changes nothing.
                        TipDialog dia = new TipDialog(EnquiryDraftActivity.this, new TipDialog.ResultListener() {
                            @Override
                            public void onResult(boolean isOK) {
                                Logger.log("delete isOK : " + isOK);
                                if (isOK) {
                                    loadview.setVisibility(View.VISIBLE);
                                    presenter.deleteDraft(draft.getId());
                                }
                            }
                        });
                        dia.setTitleText("将会删除此条草稿，是否继续？");
                        dia.show();
                    }

                    @Override
                    public void onDetail(EnquiryDraftData draft) {
                        Intent intent = new Intent();
                        intent.putExtra("id", draft.getId());
                        // -1 is RESULT_OK, so the caller reads the chosen draft's id from the "id"
                        // extra.
                        setResult(-1, intent);
                        finish();
                    }
                });
        xrv.setAdapter(adapter);

        xrv.setOnReachBottomListener(new XRecycleView.OnReachBottomListener() {
            @Override
            public void onReachBottom() {
                // Skips the request while a load is still running, so repeated bottom-reach events
                // don't start overlapping page loads.
                if (!presenter.isLoading())
                    presenter.loadDrafts(false);
            }
        });

        // The first load passes true, the same flag onDataLoaded uses after a delete.
        // Bottom-of-list loads pass false.
        presenter.loadDrafts(true);
    }

    @Override
    protected void onDestroy() {
        // Detaching the view keeps later presenter callbacks from reaching this destroyed
        // activity.
        presenter.setView(null);
        super.onDestroy();
    }

    @Override
    public void onPageLoaded(int size, boolean isReset) {

    }

    @Override
    public void onDataLoaded(boolean isSuccess) {
        // Hides the overlay that onDelete showed, whether or not the call succeeded. Only a
        // success starts a reload.
        loadview.setVisibility(View.GONE);
        if (isSuccess)
            presenter.loadDrafts(true);
    }

    @Override
    public void onQuotationLoaded(EnquiryQuotationData data) {

    }

    @Override
    public void refreshList() {
        // The adapter shows the no-data footer for true: after the last page, not while a page
        // loads.
        adapter.setNoMoreData(presenter.isNoMoreData());
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onMessage(String code, String msg) {

    }
}
