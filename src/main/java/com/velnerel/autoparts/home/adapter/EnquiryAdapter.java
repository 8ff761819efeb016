/*
 * Feeds a RecyclerView one row per EnquiryRequset plus one trailing footer row. getItemViewType
 * marks the position equal to the list size as the footer. onCreateViewHolder and onBindViewHolder
 * pass straight to createHolder and bindHolder, which choose the layout and fill it by row kind.
 * Normal rows show the inquiry number, quotation counts, a state label, a brand/VIN/model line,
 * the date, a logo and the part list as HTML, and a tap opens EnquiryDetailActivity. setNoData
 * switches the footer between its loading view and its empty message, then rebinds every row.
 */
package com.velnerel.autoparts.home.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.velnerel.autoparts.api.entity.EnquiryRequestPart;
import com.velnerel.autoparts.api.entity.OtherInfo;
import com.velnerel.autoparts.api.request.EnquiryRequset;
import com.velnerel.autoparts.enquiry.EnquiryDetailActivity;
import com.velnerel.autoparts.product.helper.BrandLogoHelper;
import com.velnerel.autoparts.widget.FooterLoadingView;
import com.velnerel.xhero.util.DateUtil;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.image.ImageLoader;

import java.util.List;

public class EnquiryAdapter extends RecyclerView.Adapter {

    /**
     * getItemViewType returns one of these two ids. createHolder compares only against normalType
     * and treats any other value as the footer.
     */
    public static int normalType = 0;
    public static int footerType = 1;
    /**
     * The caller's list is kept by reference, so changes to it show up only after a notify call on
     * the adapter.
     */
    List<EnquiryRequset> enquiries;
    /**
     * Read only when binding the footer and changed only through setNoData.
     */
    boolean noData;
    Context context;
    LayoutInflater inflater;

    public EnquiryAdapter(Context context, List<EnquiryRequset> enquiries) {
        this.context = context;
        this.enquiries = enquiries;
        inflater = LayoutInflater.from(context);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == normalType) {
            return new NormalViewHolder(inflater.inflate(R.layout.adapter_enquiry, parent, false));
        } else {
            return new FooterViewHodler(inflater.inflate(R.layout.view_list_footer, parent, false));
        }
    }

    /**
     * The branch is picked by holder class, not by position, so this relies on getItemViewType
     * giving normal rows only to positions below the list size.
     */
    public void bindHolder(BaseViewHolder holder, int position) {
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder normalHolder = (NormalViewHolder) holder;
            final EnquiryRequset enquiry = enquiries.get(position);

            OtherInfo otherInfo = enquiry.getInquiry();

            // Holders are recycled, so both branches set the number, count, unread marker, info
            // text and state label visibility, so that a previous row's values don't linger. The
            // state label is hidden with GONE here and made visible again in the other branch.
            if (otherInfo != null) {
                normalHolder.tvState.setVisibility(View.VISIBLE);
                // A null or empty sn leaves only the prefix.
                normalHolder.tvNo.setText("编号：" + (StringUtil.isEmpty(enquiry.getInquiry().getSn()) ? "" : enquiry.getInquiry().getSn()));
                normalHolder.tvCount.setText("已报价：" + enquiry.getInquiry().getQuotations());

                // INVISIBLE rather than GONE keeps the marker's space, so rows with and without
                // new quotations line up the same.
                normalHolder.tvCountUnread.setVisibility(enquiry.getInquiry().getNewQuotation() > 0 ? View.VISIBLE : View.INVISIBLE);

                // State 2 gets red text on a pink label. 3 and every other value share the gray
                // styling and differ only in the text.
                if (enquiry.getInquiry().getState() == 2) {
                    normalHolder.tvState.setText("询价中");
                    normalHolder.tvState.setTextColor(context.getResources().getColor(R.color.red));
                    normalHolder.tvState.setBackgroundResource(R.drawable.bg_label_pink_5);
                } else {
                    normalHolder.tvState.setText(enquiry.getInquiry().getState() == 3 ? "已过期" : "已关闭");
                    normalHolder.tvState.setTextColor(context.getResources().getColor(R.color.font_black));
                    normalHolder.tvState.setBackgroundResource(R.drawable.bg_label_gray_5);
                }

                // The brand name always leads, and VIN and car model are added with "/" only when
                // non-empty. For example, brand "X", an empty VIN and model "Y" give "X/Y".
                StringBuilder builder = new StringBuilder();
                builder.append(enquiry.getInquiry().getBrandName());
                if (!StringUtil.isEmpty(enquiry.getInquiry().getVin())) {
                    builder.append("/" + enquiry.getInquiry().getVin());
                }
                if (!StringUtil.isEmpty(enquiry.getInquiry().getCarModel())) {
                    builder.append("/" + enquiry.getInquiry().getCarModel());
                }
                normalHolder.tvInfo.setText(builder.toString());
                normalHolder.tvDate.setText(DateUtil.formatDate(enquiry.getInquiry().getInquiryTime()));

                ImageLoader.getInstance().displayImage(BrandLogoHelper.getLogoUrl(enquiry.getInquiry().getBrandCode()), normalHolder.ivBrand);
            } else {

                normalHolder.tvNo.setText("编号：");
                normalHolder.tvCount.setText("已报价：0");
                normalHolder.tvCountUnread.setVisibility(View.INVISIBLE);
                normalHolder.tvDate.setText("");
                normalHolder.ivBrand.setImageDrawable(null);

                normalHolder.tvInfo.setText("");
                normalHolder.tvState.setVisibility(View.GONE);

                normalHolder.tvInfo.setText("");

            }

            // Each part becomes its OE number, then a gray "x" plus quantity, or a placeholder
            // text when the OE number is empty, and every entry ends in the one-character
            // separator. For example, A123 with quantity 2 gives "A123<font
            // color='#bfbfbf'>x2</font>、". The non-empty check keeps the trim below from running
            // on an empty builder.
            if (enquiry.getParts() != null && enquiry.getParts().size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (EnquiryRequestPart part : enquiry.getParts()) {
                    builder.append(StringUtil.isEmpty(part.getOeNo()) ? "需求见备注、" : part.getOeNo() + "<font color='#bfbfbf'>x" + part.getQuantity() + "</font>、");
                }
                // drop the trailing separator
                normalHolder.tvOes.setText(Html.fromHtml(builder.substring(0, builder.length() - 1)));
            } else {
                normalHolder.tvOes.setText("");
            }


            // The listener is replaced on every bind and captures this bind's enquiry, so a
            // recycled row opens the item it now shows. A tap does nothing when there is no
            // inquiry.
            normalHolder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (enquiry.getInquiry() == null)
                        return;
                    Intent p = new Intent(context, EnquiryDetailActivity.class);
                    p.putExtra("id", enquiry.getInquiry().getId());
                    context.startActivity(p);

                }
            });
        } else {
            FooterViewHodler footerHolder = (FooterViewHodler) holder;
            // Exactly one of the two footer views is shown at a time.
            footerHolder.flv.setVisibility(noData ? View.GONE : View.VISIBLE);
            footerHolder.tvNodata.setVisibility(noData ? View.VISIBLE : View.GONE);

        }
    }


    /**
     * notifyDataSetChanged rebinds all rows, not only the footer.
     */
    public void setNoData(boolean noData) {
        this.noData = noData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Five enquiries give 6 items, with the footer at position 5. An empty or null list gives
        // 1, the footer alone.
        if (enquiries != null) {
            if (enquiries.size() == 0)
                return 1;
            return enquiries.size() + 1;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For an empty list, position 0 is the footer.
        return enquiries == null || position == enquiries.size() ? footerType : normalType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only ever returns BaseViewHolder subclasses.
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class NormalViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_count_unread)
        View tvCountUnread;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_oes)
        TextView tvOes;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.iv_brand)
        ImageView ivBrand;

        public NormalViewHolder(View itemView) {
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
     * A common base type that lets createHolder and bindHolder handle both row kinds.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
