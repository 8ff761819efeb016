/*
 * Lists share-history entries in a RecyclerView with a single trailing footer row. The last
 * position is typed as the footer and inflates the shared footer layout, while the other positions
 * show each entry's phone and formatted time. setNoData switches the footer between its loading
 * view and its no-data text and redraws the list.
 */
package com.velnerel.autoparts.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.ShareHistory;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.FooterLoadingView;

import java.util.List;

public class ShareListAdapter extends RecyclerView.Adapter<ShareListAdapter.ShareBaseHolder> {

    private List<ShareHistory> histories;
    private LayoutInflater inflater;
    public static int TYPE_NORMAL = 0;
    public static int TYPE_FOOTER = 1;

    /**
     * Read only when the footer is bound. False shows the loading view.
     */
    private boolean noData;

    public ShareListAdapter(Context context, List<ShareHistory> histories) {
        this.histories = histories;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ShareBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_NORMAL falls back to the footer layout.
        if (viewType == TYPE_NORMAL)
            return new NormalViewHodler(inflater.inflate(R.layout.adapter_mine_share, parent, false));
        else
            return new FooterViewHodler(inflater.inflate(R.layout.view_list_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(ShareBaseHolder holder, int position) {
        if (holder instanceof ShareListAdapter.NormalViewHodler) {
            // Reached only for positions below histories.size(), since the footer takes the last
            // position.
            ShareHistory history = histories.get(position);
            NormalViewHodler hodler = (NormalViewHodler) holder;
            hodler.tvTitle.setText(history.getPhone());
            hodler.tvDate.setText(AppUtils.formatDate(history.getTime()));
        } else {
            FooterViewHodler hodler = (FooterViewHodler) holder;
            hodler.flv.setVisibility(noData ? View.GONE : View.VISIBLE);
            hodler.tvNodata.setVisibility(noData ? View.VISIBLE : View.GONE);
        }
    }

    public void setNoData(boolean noData) {
        this.noData = noData;
        // notifyDataSetChanged rebinds every row, which refreshes the footer's visibility from the
        // new flag.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts the footer even with a null list.
        return histories == null ? 1 : histories.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With two entries, positions 0 and 1 are TYPE_NORMAL, and position 2 equals the size, so
        // it is TYPE_FOOTER. A null list makes its only position the footer.
        return histories == null || position == histories.size() ? TYPE_FOOTER : TYPE_NORMAL;
    }

    /**
     * Common base type, so that one adapter can hold both row and footer holders.
     */
    static class ShareBaseHolder extends RecyclerView.ViewHolder {
        public ShareBaseHolder(View itemView) {
            super(itemView);
        }
    }

    static class NormalViewHodler extends ShareBaseHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_count)
        TextView tvCount;

        public NormalViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FooterViewHodler extends ShareBaseHolder {
        @BindView(R.id.tv_nodata)
        TextView tvNodata;
        @BindView(R.id.flv)
        FooterLoadingView flv;

        public FooterViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
