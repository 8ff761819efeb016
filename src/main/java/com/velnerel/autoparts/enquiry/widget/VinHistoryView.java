/*
 * Shows a vertical list of past VIN searches that is rebuilt from scratch on each setData call.
 * Every entry becomes an inflated row showing the VIN, model name, icon and an optional sample
 * tag. Tapping a row reports that entry to the listener given to setListener. Rows read the
 * listener field when tapped, so the listener may be set before or after setData.
 */
package com.velnerel.autoparts.enquiry.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.VinSearchHistory;
import com.velnerel.xhero.image.ImageLoader;

import java.util.List;

public class VinHistoryView extends LinearLayout {

    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    OnHistorySelectListener listener;

    public VinHistoryView(Context context) {
        super(context);
        setupView(context);
    }

    public VinHistoryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public VinHistoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }


    private void setupView(Context context) {
        inflate(context, R.layout.view_vin_history, this);
        ButterKnife.bind(this);
    }


    /**
     * Old rows are removed first, so passing null or an empty list leaves the container empty.
     * Rows are added in list order.
     */
    public void setData(List<VinSearchHistory> data) {
        llContainer.removeAllViews();
        if (data != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (final VinSearchHistory history : data) {
                // The row is inflated with the container as parent but not attached, so its layout
                // parameters apply. addView below then attaches it exactly once.
                View viewItem = inflater.inflate(R.layout.view_vin_history_item, llContainer, false);
                ImageView ivLogo = (ImageView) viewItem.findViewById(R.id.iv_icon);
                TextView tvVin = (TextView) viewItem.findViewById(R.id.tv_vin);
                TextView tvDes = (TextView) viewItem.findViewById(R.id.tv_des);
                TextView tvSample = (TextView) viewItem.findViewById(R.id.tv_sample);
                // The sample tag appears only for entries with isSample set, and is otherwise
                // removed from the layout.
                tvSample.setVisibility(history.isSample ? VISIBLE : GONE);
                tvVin.setText(history.getVin());
                tvDes.setText(history.getModelName());
                ImageLoader.getInstance().displayIcon(history.getIconUrl(), ivLogo);
                // history is final, so each row's handler keeps its own entry. The null check lets
                // rows be tapped before any listener is set.
                viewItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onHistorySelected(history);
                        }
                    }
                });
                llContainer.addView(viewItem);
            }
        }
    }

    public void setListener(OnHistorySelectListener listener) {
        this.listener = listener;
    }

    public interface OnHistorySelectListener {
        void onHistorySelected(VinSearchHistory history);
    }
}
