/*
 * Shows part-search history as a `RecyclerView` with three row kinds: ordinary history entries,
 * date headers and one trailing footer. `getItemViewType` chooses the kind from position and each
 * entry's `isTitle` flag. `createHolder` inflates the matching layout, and `bindViewHolder` fills
 * it according to the holder class. Callers append or change data in the shared `histories` list
 * and call `setNoMoreData` to switch the footer between a loading indicator and a no-data message.
 * Taps on entry rows go to `OnHistoryClickListener`.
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
import com.velnerel.autoparts.api.entity.CarPartHistory;
import com.velnerel.autoparts.widget.FooterLoadingView;

import java.util.List;

public class PartSearchHistoryListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The caller's list is kept as is, not copied, so changes to it show up on the next refresh.
     */
    private List<CarPartHistory> histories;
    private OnHistoryClickListener listener;
    private LayoutInflater inflater;
    /**
     * Read only when the footer is bound. Prefer `setNoMoreData`, which also triggers the redraw.
     */
    public boolean noMoreData;

    /**
     * These values only need to be distinct. `createHolder` and `bindViewHolder` branch on them
     * and on holder classes.
     */
    public static int TYPE_NORMAL = 0;
    public static int TYPE_FOOTER = 1;
    public static int TYPE_TITLE = 2;


    public PartSearchHistoryListAdapter(Context context, List<CarPartHistory> histories, OnHistoryClickListener onHistoryClickListener) {
        this.context = context;
        this.histories = histories;
        this.listener = onHistoryClickListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer. For example, five entries give six rows, and a null list
        // gives just the footer.
        return histories == null ? 1 : histories.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // the last row is always the footer
        if (histories == null || position == histories.size()) {
            return TYPE_FOOTER;
        } else {
            // Headers live in the same list as entries and are told apart only by `isTitle`.
            if (histories.get(position).isTitle) {
                return TYPE_TITLE;
            } else {
                return TYPE_NORMAL;
            }
        }
    }


    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            return new NormalViewHodler(inflater.inflate(R.layout.adapter_product_search_part_history, parent, false));
        } else if (viewType == TYPE_TITLE) {
            return new TitleViewHolder(inflater.inflate(R.layout.adapter_product_search_vin_history_title, parent, false));
        } else {
            // Any type other than normal or title, including footer, gets the footer layout.
            return new FooterViewHodler(inflater.inflate(R.layout.view_list_footer, parent, false));
        }
    }


    public void bindViewHolder(BaseViewHolder holder, int position) {
        // Branches on the holder's class, not the view type, so it relies on `createHolder`
        // pairing each type with its holder.
        if (holder instanceof NormalViewHodler) {
            final NormalViewHodler hodler = (NormalViewHodler) holder;
            // The clicked item is captured per bind, so a recycled row reports the entry it
            // currently shows.
            final CarPartHistory item = histories.get(position);
            hodler.rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onHistoryClick(item);
                    }
                }
            });
            hodler.tvKeyword.setText(item.getPartCode());
            hodler.tvDate.setText(item.getTime());
            hodler.tvBrand.setText(item.getBrandName());

            if (showDivider) {
                // Hides the divider under the last entry only. With five entries the count is six,
                // so position 4 loses its line.
                hodler.vLine.setVisibility(position == getItemCount() - 2 ? View.GONE : View.VISIBLE);
            }

        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            CarPartHistory history = histories.get(position);
            // The first header starts the timeline: no line above it and the highlighted clock
            // icon. Later headers reset both, because holders are recycled.
            if (position == 0) {
                titleHolder.vLineTop.setVisibility(View.INVISIBLE);
                titleHolder.ivClock.setImageResource(R.mipmap.ic_vinhistory_clock_focus);
            } else {
                titleHolder.vLineTop.setVisibility(View.VISIBLE);
                titleHolder.ivClock.setImageResource(R.mipmap.ic_vinhistory_clock);
            }
            titleHolder.tvTitle.setText(history.dateStr);
            titleHolder.tvYear.setText(history.yearStr);
            // `isLast` on the header entry ends the timeline line below it.
            titleHolder.vLineDown.setVisibility(history.isLast ? View.INVISIBLE : View.VISIBLE);
        } else {
            FooterViewHodler hodler = (FooterViewHodler) holder;
            // Exactly one of the loading view and the no-data text is visible at a time.
            hodler.flv.setVisibility(noMoreData ? View.GONE : View.VISIBLE);
            hodler.tvNodata.setVisibility(noMoreData ? View.VISIBLE : View.GONE);
        }
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        // Refreshes every row, although only the footer's look depends on this flag.
        this.notifyDataSetChanged();
    }


    public interface OnHistoryClickListener {
        void onHistoryClick(CarPartHistory history);
    }

    /**
     * When false, the divider visibility is not touched during binding.
     */
    public boolean showDivider = true;

    static class NormalViewHodler extends BaseViewHolder {
        @BindView(R.id.fl_line)
        FrameLayout flLine;
        @BindView(R.id.tv_keyword)
        TextView tvKeyword;
        @BindView(R.id.tv_brand)
        TextView tvBrand;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;
        @BindView(R.id.v_line)
        View vLine;

        public NormalViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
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

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    static class FooterViewHodler extends BaseViewHolder {

        @BindView(R.id.tv_nodata)
        TextView tvNodata;
        @BindView(R.id.flv)
        FooterLoadingView flv;

        public FooterViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Common parent so `createHolder` can return any row kind through one type.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
