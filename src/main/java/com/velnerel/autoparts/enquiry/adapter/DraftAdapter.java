/*
 * Feeds a RecyclerView with a list of enquiry drafts followed by exactly one footer row. Each
 * draft row shows brand, VIN and car model joined by slashes, the parts as part number with
 * quantity, and the last update date. Delete and detail taps are passed to a DraftActionListener.
 * The footer is always the position after the last draft, and setNoMoreData chooses which of its
 * two views is visible. The adapter keeps the caller's list reference rather than a copy, so after
 * changing that list the caller must notify the adapter.
 */
package com.velnerel.autoparts.enquiry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.EnquiryDraftData;
import com.velnerel.autoparts.api.entity.EnquiryRequestPart;
import com.velnerel.autoparts.product.helper.BrandLogoHelper;
import com.velnerel.autoparts.widget.FooterLoadingView;
import com.velnerel.xhero.util.DateUtil;
import com.velnerel.xhero.util.StringUtil;

import java.util.List;

public class DraftAdapter extends RecyclerView.Adapter<DraftAdapter.DraftViewHolder> {
    /**
     * Returned by getItemViewType and switched on in onCreateViewHolder, so these two values must
     * stay distinct.
     */
    public static int normalViewType = 0;
    public static int footerViewType = 1;
    private List<EnquiryDraftData> drafts;
    private LayoutInflater inflater;
    private DraftActionListener listener;
    /**
     * Read only when binding the footer, and set only through setNoMoreData.
     */
    private boolean noMoreData;

    public DraftAdapter(Context context, List<EnquiryDraftData> drafts, DraftActionListener listener) {
        this.drafts = drafts;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public DraftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than normalViewType inflates the footer layout.
        if (viewType == normalViewType) {
            return new DraftAdapter.NormalViewHodler(inflater.inflate(R.layout.adapter_enquiry_draft, parent, false));
        } else {
            return new DraftAdapter.FooterViewHodler(inflater.inflate(R.layout.view_list_footer, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(DraftViewHolder holder, int position) {
        // The holder's class picks the branch, and getItemViewType guarantees that only the last
        // position gets a FooterViewHodler.
        if (holder instanceof DraftAdapter.NormalViewHodler) {
            final NormalViewHodler hodler = (NormalViewHodler) holder;
            // Here position is always below drafts.size(), because the position equal to the size
            // is the footer.
            final EnquiryDraftData data = drafts.get(position);
            // 品牌+vin+车型
            StringBuilder builder1 = new StringBuilder();
            // The brand name always leads, and VIN and model are appended only when non-empty. For
            // example, an empty VIN with model "X" gives "Brand/X".
            builder1.append(BrandLogoHelper.getBrandName(data.getBrandCode()));
            if (!StringUtil.isEmpty(data.getVin()))
                builder1.append("/" + data.getVin());
            if (!StringUtil.isEmpty(data.getCarModel()))
                builder1.append("/" + data.getCarModel());
            hodler.tvInfo.setText(builder1.toString());
            // 零件号
            StringBuilder builder2 = new StringBuilder();
            // Each part becomes its part number, then "x" and the quantity inside a font tag, then
            // the "、" separator.
            for (EnquiryRequestPart p : data.getParts()) {
                String txt = p.getOeNo() + "<font color='#999999'>x" + p.getQuantity() + "</font>、";
                builder2.append(txt);
            }
            // Cuts the single trailing separator. For example, parts A with quantity 2 and B with
            // quantity 1 give "A<font ...>x2</font>、B<font ...>x1</font>".
            String txt = builder2.length() > 0 ? builder2.substring(0, builder2.length() - 1) : "";
            // Html.fromHtml turns the font tags into styled spans, so the quantities render in
            // their own colour.
            hodler.tvOes.setText(Html.fromHtml(txt));

            String date = DateUtil.formatDate(data.getLastUpdate());
            hodler.tvDate.setText(date);

            // The click captures this row's draft object, and the adapter does not remove the row
            // itself; the listener's owner must update the list and notify the adapter.
            hodler.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDelete(data);
                }
            });
            hodler.tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDetail(data);
                }
            });
        } else {
            FooterViewHodler hodler = (DraftAdapter.FooterViewHodler) holder;
            // The two footer views are always set to opposite visibilities, chosen by the
            // no-more-data flag.
            hodler.flv.setVisibility(noMoreData ? View.GONE : View.VISIBLE);
            hodler.tvNodata.setVisibility(noMoreData ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, not only the footer.
     */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list still yields one row, the footer alone.
        if (drafts == null)
            return 1;
        return drafts.size() + 1;
    }

    // the last position is the footer
    @Override
    public int getItemViewType(int position) {
        // With a null list every position is the footer; otherwise only the position equal to
        // drafts.size() is.
        if (drafts == null || position == drafts.size()) {
            return footerViewType;
        }
        return normalViewType;
    }

    static class FooterViewHodler extends DraftViewHolder {
        @BindView(R.id.tv_nodata)
        TextView tvNodata;
        @BindView(R.id.flv)
        FooterLoadingView flv;

        public FooterViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class NormalViewHodler extends DraftViewHolder {
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_oes)
        TextView tvOes;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.iv_del)
        ImageView ivDel;

        public NormalViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A shared base lets one adapter type parameter cover both holder kinds.
     */
    static class DraftViewHolder extends RecyclerView.ViewHolder {
        public DraftViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Both callbacks receive the draft object bound to the tapped row.
     */
    public interface DraftActionListener {
        void onDelete(EnquiryDraftData data);

        void onDetail(EnquiryDraftData data);
    }

}
