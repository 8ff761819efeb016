/*
 * Shows an enquiry notice, and tapping it opens the enquiry detail screen with enquiryId passed
 * under the "id" extra.
 */
package com.velnerel.autoparts.mine.widget;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.enquiry.EnquiryDetailActivity;

public class EnquiryNoticeView extends LinearLayout {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_conent)
    TextView tvConent;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * The detail screen receives whatever value this holds at tap time, which is 0 until it is
     * set.
     */
    int enquiryId;

    @OnClick(R.id.ll_root)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), EnquiryDetailActivity.class);
        intent.putExtra("id", enquiryId);
        getContext().startActivity(intent);
    }

    protected EnquiryNoticeView() {
        super(null);
    }
}
