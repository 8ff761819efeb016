/*
 * Lists VIN search history in a RecyclerView as date title rows and history rows, followed by one
 * footer row. getItemViewType picks each row's kind from the entry's isTitle flag, or from its
 * position just past the last entry. createItemViewHolder inflates the matching layout, and
 * bindItemViewHolder fills it according to the holder class. The footer shows a loading view or a
 * no-data text depending on noData, which setNoData changes before redrawing. A tap on a history
 * row reports that entry to the OnHistoryClickListener, if one was given.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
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
import com.velnerel.autoparts.widget.FooterLoadingView;

import java.util.List;

public class VinSearchHistoryListAdapter extends RecyclerView.Adapter {

    /**
     * View type codes shared by getItemViewType and createItemViewHolder. Binding goes by holder
     * class instead.
     */
    public static int TYPE_NORMAL = 0;
    public static int TYPE_FOOTER = 1;
    public static int TYPE_TITLE = 2;

    /**
     * Read only by the footer: true shows the no-data text, false the loading view.
     */
    public boolean noData;
    /**
     * When false, bind leaves each history row's vLine visibility untouched.
     */
    public boolean showLines = true;

    private Context context;
    /**
     * Mixes title entries and history entries and is held by reference. A null list leaves only
     * the footer.
     */
    private List<VinSearchHistory> histories;
    private LayoutInflater inflater;

    private OnHistoryClickListener listener;

    public VinSearchHistoryListAdapter(Context context, List<VinSearchHistory> histories, OnHistoryClickListener listener) {
        this.context = context;
        this.histories = histories;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    public interface OnHistoryClickListener {

        void onHistoryClick(VinSearchHistory history);
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class NormalViewHodler extends BaseViewHolder {

        @BindView(R.id.fl_line)
        FrameLayout flLine;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.v_line)
        View vLine;

        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;

        public NormalViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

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

        public TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FooterViewHodler extends BaseViewHolder {

        @BindView(R.id.tv_nodata)
        TextView tvNodata;

        @BindView(R.id.flv)
        FooterLoadingView flv;

        public FooterViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Any type other than normal or title, including TYPE_FOOTER, gets the footer layout.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            return new NormalViewHodler(inflater.inflate(R.layout.adapter_product_search_vin_history, parent, false));
        } else if (viewType == TYPE_TITLE) {
            return new TitleViewHolder(inflater.inflate(R.layout.adapter_product_search_vin_history_title, parent, false));
        } else {
            return new FooterViewHodler(inflater.inflate(R.layout.view_list_footer, parent, false));
        }
    }

    public void bindItemViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof NormalViewHodler) {
            final NormalViewHodler hodler = (NormalViewHodler) holder;
            final VinSearchHistory history = histories.get(position);
            // Set on each bind so a recycled row reports the entry it now shows.
            hodler.rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onHistoryClick(history);
                    }
                }
            });
            // The text shows the VIN, then the brand in full-width brackets, e.g. "V123（B）".
            hodler.tvTitle.setText(history.getVin() + "（" + history.getBrandName() + "）");
            hodler.flLine.setVisibility(history.groupHistory.isLast ? View.INVISIBLE : View.VISIBLE);
            if (showLines) {
               // getItemCount is size + 1, so this hides the line only for the last entry. With 5
               // entries the count is 6, and position 4 loses the line.
               hodler.vLine.setVisibility(position == getItemCount() - 2 ? View.GONE : View.VISIBLE);
            }
        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            VinSearchHistory history = histories.get(position);
            // The first row gets no line above its icon and uses the focus clock icon. Every other
            // row gets the line and the plain icon.
            if (position == 0) {
                titleViewHolder.vLineTop.setVisibility(View.INVISIBLE);
                titleViewHolder.ivClock.setImageResource(R.mipmap.ic_vinhistory_clock_focus);
            } else {
                titleViewHolder.vLineTop.setVisibility(View.VISIBLE);
                titleViewHolder.ivClock.setImageResource(R.mipmap.ic_vinhistory_clock);
            }
            titleViewHolder.tvTitle.setText(history.dateStr);
            titleViewHolder.tvYear.setText(history.yearStr);
            // isLast on the title entry hides the line below its icon.
            titleViewHolder.vLineDown.setVisibility(history.isLast ? View.INVISIBLE : View.VISIBLE);
        } else {
            FooterViewHodler footerViewHodler = (FooterViewHodler) holder;
            footerViewHodler.flv.setVisibility(noData ? View.GONE : View.VISIBLE);
            footerViewHodler.tvNodata.setVisibility(noData ? View.VISIBLE : View.GONE);
        }
    }

    public void setNoData(boolean noData) {
        this.noData = noData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so even a null list shows one row.
        return histories == null ? 1 : histories.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index histories.size(); with a null list it is the only row.
        if (histories == null || position == histories.size()) {
            return TYPE_FOOTER;
        }

        // Position is below size here, because the footer check above ran first.
        if (histories.get(position).isTitle) {
            return TYPE_TITLE;
        }

        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder from createItemViewHolder is a BaseViewHolder, so the cast holds.
        bindItemViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
