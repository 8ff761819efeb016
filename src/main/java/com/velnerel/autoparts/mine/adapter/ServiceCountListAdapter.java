/*
 * Shows a list of VinCountHistory entries followed by exactly one footer row. getItemViewType
 * marks the position after the last history as the footer, and createHolder builds the matching
 * holder. bindViewHolder then fills either a history row or the footer. The footer shows a loading
 * view until setAllLoaded(true) is called, and a no-data text after that.
 */
package com.velnerel.autoparts.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.VinCountHistory;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.FooterLoadingView;

import java.util.List;

public class ServiceCountListAdapter extends RecyclerView.Adapter {
    /**
     * View type codes, compared in createHolder and returned by getItemViewType. They are static
     * but not final, so changing one at runtime affects every instance.
     */
    public static int normalViewType = 0;
    public static int footerViewType = 1;

    private List<VinCountHistory> histories;
    private LayoutInflater inflater;

    /**
     * context is used only to build the inflater and is not kept; mes is kept by reference and may
     * be null.
     */
    public ServiceCountListAdapter(Context context, List<VinCountHistory> mes) {
        this.histories = mes;
        inflater = LayoutInflater.from(context);
    }

    public ServiceCountListAdapter.BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Any viewType other than normalViewType produces a footer holder.
        if (viewType == normalViewType) {
            return new ServiceCountListAdapter.NormalViewHodler(inflater.inflate(R.layout.adapter_mine_serviceccount, parent, false));
        } else {
            return new ServiceCountListAdapter.FooterViewHodler(inflater.inflate(R.layout.view_list_footer, parent, false));
        }
    }

    private boolean allLoaded;

    /**
     * notifyDataSetChanged makes the RecyclerView rebind the footer, so it switches between the
     * loading view and the no-data text.
     */
    public void setAllLoaded(boolean allLoaded) {
        this.allLoaded = allLoaded;
        notifyDataSetChanged();
    }

    /**
     * Recycled holders keep their old visibility, so both branches set every toggled view again; a
     * row that last showed the other layout does not keep it.
     */
    public void bindViewHolder(ServiceCountListAdapter.BaseViewHolder holder, int position) {
        if (holder instanceof ServiceCountListAdapter.NormalViewHodler) {
            ServiceCountListAdapter.NormalViewHodler hodler = (ServiceCountListAdapter.NormalViewHodler) holder;
            VinCountHistory data = histories.get(position);
            // Only a summary equal to this fixed string puts the count in tvCount, together with
            // the description and separator. Any other summary shows the count in tvCount1 alone.
            if ("VIN查询".equals(data.getSummary())) {
                hodler.tvCount.setVisibility(View.VISIBLE);
                hodler.tvCount1.setVisibility(View.GONE);
                hodler.tvDes.setVisibility(View.VISIBLE);
                hodler.vLine.setVisibility(View.VISIBLE);

                // Positive values get a leading plus, negative ones keep their own minus, and zero
                // has no sign: 5 gives "+5", -2 gives "-2" and 0 gives "0".
                hodler.tvCount.setText((data.getValue() > 0 ? "+" : "") + data.getValue());
                hodler.tvDes.setText(data.getDescription());
            } else {
                hodler.tvCount.setVisibility(View.GONE);
                hodler.tvCount1.setVisibility(View.VISIBLE);
                hodler.tvDes.setVisibility(View.GONE);
                hodler.vLine.setVisibility(View.GONE);
                hodler.tvCount1.setText((data.getValue() > 0 ? "+" : "") + data.getValue());
            }
            hodler.tvTitle.setText(data.getSummary());
            hodler.tvDate.setText(AppUtils.formatDateTime(data.getCreatedAt()));
        } else {
            ServiceCountListAdapter.FooterViewHodler hodler = (ServiceCountListAdapter.FooterViewHodler) holder;
            hodler.flv.setVisibility(allLoaded ? View.GONE : View.VISIBLE);
            hodler.tvNodata.setVisibility(allLoaded ? View.VISIBLE : View.GONE);
        }
    }

    public int getItemCount() {
        // One extra position is always reserved for the footer, so a null or empty list still
        // shows one row.
        return null == histories ? 1 : 1 + histories.size();
    }

    public int getItemViewType(int position) {
        // The footer sits right after the last history. With 3 histories, positions 0 to 2 are
        // normal and position 3 is the footer; with a null list, position 0 is the footer.
        return position == (null == histories ? 0 : histories.size()) ? footerViewType : normalViewType;
    }

    /**
     * Common supertype, so createHolder can return either row holder and bindViewHolder can branch
     * on the concrete class.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class NormalViewHodler extends ServiceCountListAdapter.BaseViewHolder {
        @BindView(R.id.fl_title)
        RelativeLayout flTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_count1)
        TextView tvCount1;
        @BindView(R.id.v_line)
        View vLine;

        public NormalViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FooterViewHodler extends ServiceCountListAdapter.BaseViewHolder {
        @BindView(R.id.tv_nodata)
        TextView tvNodata;
        @BindView(R.id.flv)
        FooterLoadingView flv;

        public FooterViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only makes BaseViewHolder subclasses.
        bindViewHolder((ServiceCountListAdapter.BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
