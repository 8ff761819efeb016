/*
 * Shows history entries as a timeline in a RecyclerView, where each list entry is either a title
 * row or a normal row as its isTitle flag says. getItemViewType maps that flag to TYPE_TITLE or
 * TYPE_NORMAL, createHolder inflates the matching layout, and bindViewHolder fills the row from
 * the same list index. Timeline lines are hidden where an entry sits first or is marked last, so
 * the line starts and ends cleanly.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.VinSearchHistory;
import com.velnerel.autoparts.product.MaintainDetailActivity;

import java.util.List;

/**
 * 历史记录适配器
 */

public class MaintainHistoryAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;

    private List<VinSearchHistory> histories;
    /**
     * View-type values returned by getItemViewType and checked in createHolder; any type other
     * than TYPE_TITLE gets a normal row.
     */
    public static int TYPE_TITLE = 1;
    public static int TYPE_NORMAL = 0;

    public MaintainHistoryAdapter(Context context, List<VinSearchHistory> histories) {
        this.context = context;
        this.histories = histories;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so getItemViewType and bindViewHolder, which read the list
        // without a null check, are never reached for it.
        return histories == null ? 0 : histories.size();
    }


    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE)
            return new TitleViewHolder(inflater.inflate(R.layout.adapter_product_search_vin_history_title, parent, false));
        else
            return new NormalViewHodler(inflater.inflate(R.layout.adapter_maintain_history, parent, false));
    }

    public void bindViewHolder(BaseViewHolder viewHolder, final int position) {
        if (viewHolder instanceof NormalViewHodler) {
            NormalViewHodler hodler = (NormalViewHodler) viewHolder;
            VinSearchHistory history = histories.get(position);
            // Clicking a normal row starts MaintainDetailActivity with a bare Intent, so no data
            // about the clicked entry is passed from here.
            hodler.rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, MaintainDetailActivity.class));
                }
            });

            // Normal rows read isLast from groupHistory, so that field must be set on every
            // non-title entry; the last row of a group hides its connecting line.
            hodler.flLine.setVisibility(history.groupHistory.isLast ? View.INVISIBLE : View.VISIBLE);

        } else if (viewHolder instanceof TitleViewHolder) {
            TitleViewHolder holder = (TitleViewHolder) viewHolder;
            VinSearchHistory history = histories.get(position);
            // Only the title at position 0 hides the line above its icon and uses the focused
            // clock image; every other title sets the line and the plain clock back, which a
            // recycled holder needs.
            if (position == 0) {
                holder.vLineTop.setVisibility(View.INVISIBLE);
                holder.ivClock.setImageResource(R.mipmap.ic_vinhistory_clock_focus);
            } else {
                holder.vLineTop.setVisibility(View.VISIBLE);
                holder.ivClock.setImageResource(R.mipmap.ic_vinhistory_clock);
            }
            holder.tvTitle.setText(history.dateStr);
            holder.tvYear.setText(history.yearStr);
            // A title flagged isLast hides the line below its icon.
            holder.vLineDown.setVisibility(history.isLast ? View.INVISIBLE : View.VISIBLE);
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (histories.get(position).isTitle)
            return TYPE_TITLE;
        else
            return TYPE_NORMAL;
    }

    static class NormalViewHodler extends BaseViewHolder {

        @BindView(R.id.tv_distance)
        TextView tvDistance;

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.fl_line)
        FrameLayout flLine;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;

        public NormalViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Title rows carry the date and year texts and the timeline icon with its lines above and
     * below.
     */
    static class TitleViewHolder extends BaseViewHolder {

        @BindView(R.id.v_line_top)
        View vLineTop;
        @BindView(R.id.iv_clock)
        ImageView ivClock;
        @BindView(R.id.v_line_down)
        View vLineDown;
        @BindView(R.id.ll_icon)
        LinearLayout llIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_year)
        TextView tvYear;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

}
