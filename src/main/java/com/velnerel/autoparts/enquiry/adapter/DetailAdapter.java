/*
 * Feeds a RecyclerView for one enquiry. Position 0 is a header built from the enquiry itself, and
 * every later position shows one supplier quotation from the same EnquiryQuotationData.
 * getItemCount and getItemViewType fix that layout, createHolder picks the header or item layout
 * by view type, and bindHolder fills the bound views, so all three must agree that quotation p
 * sits at position p+1. The header works out the enquiry's status from its state code and expiry
 * time, and sets the state to 3 on the shared model once the time has passed. Header taps on close
 * or re-enquiry go through InquiryActionListener, while taps on add-enquiry and on a company name
 * start an activity or a dialog directly.
 */
package com.velnerel.autoparts.enquiry.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.EnquiryQuotation;
import com.velnerel.autoparts.api.entity.EnquiryQuotationData;
import com.velnerel.autoparts.api.entity.EnquiryRequestPart;
import com.velnerel.autoparts.api.entity.QuotationItem;
import com.velnerel.autoparts.api.request.EnquiryRequset;
import com.velnerel.autoparts.enquiry.PublishEnquiryAddActivity;
import com.velnerel.autoparts.enquiry.widget.EnquiryPartView;
import com.velnerel.autoparts.enquiry.widget.QuotationItemView;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.pic.browser.BrowserLoaderConfig;
import com.velnerel.autoparts.pic.browser.BrowserSaveOption;
import com.velnerel.autoparts.pic.browser.BrowserShareOption;
import com.velnerel.autoparts.pic.browser.ImagePreviewer;
import com.velnerel.autoparts.product.helper.BrandLogoHelper;
import com.velnerel.autoparts.product.dialog.StoreContactDialog;
import com.velnerel.xhero.util.DateUtil;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.image.ImageLoader;

import java.util.Date;

public class DetailAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context mContext;
    private ImagePreviewer imagePreviewer;
    /**
     * Shared model for every row. The header reads its inquiry and parts, item rows read its
     * quotations, and binding writes back the expired state and each item's index and hide flag.
     */
    EnquiryQuotationData mEnquiryQuotationData;
    /**
     * Receives the header's close and re-enquiry taps. It is called without a null check, so a
     * header that has enquiry details needs a non-null listener.
     */
    InquiryActionListener listener;

    /**
     * Both callbacks carry the id of the nested inquiry record; the adapter only reports the tap
     * and leaves any request or refresh to the implementer.
     */
    public interface InquiryActionListener {
        void onCloseInquiry(int inquiryId);
        void onRequoteInquiry(int inquiryId);
    }

    public DetailAdapter(Context ctx, EnquiryQuotationData enquiryQuotationData, InquiryActionListener l) {
        mContext = ctx;
        inflater = LayoutInflater.from(ctx);
        mEnquiryQuotationData = enquiryQuotationData;
        this.listener = l;
        // The context is cast to BaseActivity, so building the adapter with any other Context
        // throws ClassCastException.
        imagePreviewer = ImagePreviewer.with(((BaseActivity) ctx), new BrowserLoaderConfig()).addOption(new BrowserSaveOption
            ()).addOption(new BrowserShareOption());
    }


    /**
     * Returns whole seconds from now until the given time, negative once it has passed. The
     * millisecond difference is divided by 1000 and truncated toward zero, so 1500 ms left gives 1
     * and 999 ms left gives 0, which the header already counts as expired.
     */
    private int secondsUntil(String expiryTimeStr) {
        Date expiryTime;
        Date now;
        expiryTime = DateUtil.parse(expiryTimeStr, "yyyy-MM-dd HH:mm:ss");
        now = new Date();
        return (int) ((expiryTime.getTime() - now.getTime()) / 1000);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * View type 1 inflates the header layout and any other type inflates the quotation item
     * layout; the types come from getItemViewType, so position 0 always gets a header.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new HeaderViewHodler(inflater.inflate(R.layout.adapter_enquriy_detail_head, parent, false));
        } else {
            return new ItemViewHodler(inflater.inflate(R.layout.adapter_enquriy_detail_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only ever returns BaseViewHolder subclasses.
        bindHolder((BaseViewHolder) holder, position);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        if (holder instanceof HeaderViewHodler) {
            final HeaderViewHodler headerViewHodler = (HeaderViewHodler) holder;

            final EnquiryRequset inquiry = mEnquiryQuotationData.getInquiry();
            // Status, action button and details toggle are hidden when the nested inquiry record
            // is missing, and only the serial and date are reset further down.
            headerViewHodler.tvState.setVisibility(inquiry.getInquiry() == null ? View.GONE : View.VISIBLE);
            headerViewHodler.tvOp.setVisibility(inquiry.getInquiry() == null ? View.GONE : View.VISIBLE);
            headerViewHodler.tvDetail.setVisibility(inquiry.getInquiry() == null ? View.GONE : View.VISIBLE);
            // The no-quotation notice shows when the count is exactly 1, which happens when
            // quotations is null or empty and only the header row exists.
            headerViewHodler.tvNoQoutation.setVisibility(getItemCount() == 1 ? View.VISIBLE : View.GONE);
            // The add button is hidden on every bind and only shown again for state 2, so a
            // recycled header never keeps it from an earlier open enquiry.
            headerViewHodler.flAdd.setVisibility(View.GONE);
            if (inquiry.getInquiry() != null) {
                // An expiry at or before now forces state 3 on the shared record before the state
                // is read, so the label, button and later tap handling all treat the enquiry as
                // expired. For example, an expiry 10 seconds ago gives -10, which sets state 3.
                if (secondsUntil(inquiry.getInquiry().getExpiryTime()) <= 0) {
                    inquiry.getInquiry().setState(3);
                }
                headerViewHodler.tvSn.setText("编号：" + (StringUtil.isEmpty(inquiry.getInquiry().getSn()) ?
                    "" : inquiry.getInquiry()
                    .getSn()));
                // State 2 is the open enquiry: a red countdown label, the close-enquiry action and
                // the add button. Any other state shows a black label that reads expired for 3 and
                // closed otherwise.
                if (mEnquiryQuotationData.getInquiry().getInquiry().getState() == 2) {
                    headerViewHodler.tvOp.setText("关闭询价");
                    headerViewHodler.tvState.setText("询价中（" + PriceFormatter.formatTimeLeft(inquiry.getInquiry().getExpiryTime()) + "）后失效");
                    headerViewHodler.tvState.setTextColor(mContext.getResources().getColor(R.color.red));
                    headerViewHodler.tvOp.setVisibility(View.VISIBLE);
                    headerViewHodler.flAdd.setVisibility(View.VISIBLE);
                } else {
                    headerViewHodler.tvOp.setText("重新询价");
                    headerViewHodler.tvState.setText(mEnquiryQuotationData.getInquiry().getInquiry().getState() ==
                        3 ? "已过期" : "已关闭");
                    headerViewHodler.tvState.setTextColor(mContext.getResources().getColor(R.color.font_black));
                    headerViewHodler.tvOp.setVisibility(View.VISIBLE);
                }
                // The state is read again at tap time rather than captured at bind time, so a
                // change to the shared record after binding decides whether close or re-enquiry is
                // reported.
                headerViewHodler.tvOp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mEnquiryQuotationData.getInquiry().getInquiry().getState() == 2) {
                            //关闭询价
                            listener.onCloseInquiry(mEnquiryQuotationData.getInquiry().getInquiry().getId());
                        } else {
                            //重新询价
                            listener.onRequoteInquiry(mEnquiryQuotationData.getInquiry().getInquiry().getId());
                        }
                    }
                });
                headerViewHodler.flAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //补充询价
                        Intent intent = new Intent(mContext, PublishEnquiryAddActivity.class);
                        // The whole EnquiryRequset, parts included, travels as an extra, so its
                        // type has to match one of the putExtra overloads, such as Serializable or
                        // Parcelable.
                        intent.putExtra("inquiry", inquiry);
                        mContext.startActivity(intent);
                    }
                });
                ImageLoader.getInstance().display(BrandLogoHelper.getLogoUrl(inquiry.getInquiry().getBrandCode()), headerViewHodler
                    .ivBrand);

                // The vehicle line is the brand name followed by VIN and car model, each added
                // with a slash only when it is not empty; brand B with VIN V and no model gives
                // B/V.
                StringBuilder sb = new StringBuilder();
                sb.append(inquiry.getInquiry().getBrandName());
                if (!StringUtil.isEmpty(inquiry.getInquiry().getVin())) {
                    sb.append("/" + inquiry.getInquiry().getVin());
                }
                if (!StringUtil.isEmpty(inquiry.getInquiry().getCarModel())) {
                    sb.append("/" + inquiry.getInquiry().getCarModel());
                }
                headerViewHodler.tvVin.setText(sb.toString());

                if (inquiry.getParts() != null && inquiry.getParts().size() > 0) {
                    StringBuilder carinfo = new StringBuilder();

                    // Each part adds its OE number with a grey x-quantity span, or a see-remarks
                    // placeholder when the OE number is empty; every entry ends with the 、
                    // separator.
                    for (EnquiryRequestPart part : inquiry.getParts()) {
                        if (StringUtil.isEmpty(part.getOeNo())) {
                            carinfo.append("需求见备注、");
                        } else {
                            carinfo.append(part.getOeNo() + "<font color='#bfbfbf'>x" + part.getQuantity() +
                                "</font>、");
                        }
                    }

                    // Dropping the last character removes the trailing separator before the HTML
                    // is parsed; the list is non-empty here, so the text has at least one
                    // character. Parts A x2 and B x1 produce A x2、B x1, with the quantities shown
                    // in grey.
                    headerViewHodler.tvCarinfo.setText(Html.fromHtml(carinfo.substring(0, carinfo.length() - 1)));
                } else {
                    headerViewHodler.tvCarinfo.setText("");
                }
                headerViewHodler.tvDate.setText(inquiry.getInquiry().getInquiryTime());
                headerViewHodler.tvAddr.setText(inquiry.getInquiry().getReceiver() + " " + inquiry.getInquiry()
                    .getReceiverPhone() + " " + inquiry.getInquiry().getProvince() + inquiry.getInquiry()
                    .getCity() + inquiry.getInquiry().getArea() + inquiry.getInquiry().getAddress());
                headerViewHodler.tvInvoice.setText(inquiry.getInquiry().getInvoice());
                headerViewHodler.tvCatalog.setText(inquiry.getInquiry().getCategories());

                // Part views are cleared before new ones are added, so a recycled header does not
                // keep the parts from an earlier bind.
                headerViewHodler.llParts.removeAllViews();

                if (inquiry.getParts() != null && inquiry.getParts().size() > 0) {
                    for (EnquiryRequestPart part : inquiry.getParts()) {
                        headerViewHodler.llParts.addView(new EnquiryPartView(mContext, part));
                    }
                }
            } else {
                // Without enquiry details only the serial prefix and the date are reset; the other
                // header fields are not touched on this path.
                headerViewHodler.tvSn.setText("编号：");
                headerViewHodler.tvDate.setText("");
            }


            // The expand state lives in the label text. A tap while the label reads expand shows
            // the detail block and switches to the collapse label with an up arrow; any other text
            // hides the block again.
            headerViewHodler.tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("展开详情".equals(headerViewHodler.tvDetail.getText())) {
                        headerViewHodler.tvDetail.setText("收起详情");
                        headerViewHodler.tvDetail.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext
                            .getResources().getDrawable(R.mipmap.icon_arrow_up), null);
                        headerViewHodler.rlDetail.setVisibility(View.VISIBLE);
                    } else {
                        headerViewHodler.tvDetail.setText("展开详情");
                        headerViewHodler.tvDetail.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext
                            .getResources().getDrawable(R.mipmap.icon_arrow_down), null);
                        headerViewHodler.rlDetail.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            ItemViewHodler headerViewHodler = (ItemViewHodler) holder;
            // Item rows start at position 1, so position p reads quotation p-1. getItemCount only
            // counts quotations when the list is non-null, which keeps this index in range.
            final EnquiryQuotation quotation = mEnquiryQuotationData.getQuotations().get(position - 1);

            headerViewHodler.tvCompanyName.setText(quotation.getQuoterCompanyName());

            headerViewHodler.tvDate.setText(DateUtil.format(quotation.getQuoteTime()));
            headerViewHodler.tvAddr.setText(quotation.getQuoterProvince() + quotation.getQuoterCity());
            headerViewHodler.tvInvoice.setText(quotation
                .getInvoice());

            // An empty time-left string marks the quotation as expired: a grey expired label
            // replaces the red countdown, and the items below are flagged to hide selection.
            if (StringUtil.isEmpty(quotation.getDeadTimeLeft())) {
                headerViewHodler.tvTip.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                headerViewHodler.tvTip.setText("已失效");
            } else {
                headerViewHodler.tvTip.setTextColor(mContext.getResources().getColor(R.color.red));
                headerViewHodler.tvTip.setText("（" + quotation.getDeadTimeLeft() + "）后失效");
            }

            // Cleared first because the holder may have been recycled from another quotation.
            headerViewHodler.llContainer.removeAllViews();

            if (quotation.getQuotations() != null && quotation.getQuotations().size() > 0) {
                for (int i = 0; i < quotation.getQuotations().size(); i++) {
                    QuotationItem qi = quotation.getQuotations().get(i);
                    // Numbering is 1-based and written into the shared QuotationItem, so the first
                    // item gets idx 1; the enquiry's parts are passed with each item to its view.
                    qi.idx = i + 1;
                    qi.hideSelected=StringUtil.isEmpty(quotation.getDeadTimeLeft());
                    headerViewHodler.llContainer.addView(new QuotationItemView(mContext, mEnquiryQuotationData
                        .getInquiry().getParts(), qi));
                }
            }

            headerViewHodler.tvCompanyName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog uses the quoter id and company name captured from this row's
                    // quotation, so a recycled holder opens the contact for the row it shows now.
                    StoreContactDialog dialog = new StoreContactDialog(mContext, quotation.getQuoterId(),
                        quotation.getQuoterCompanyName());

                    dialog.show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Nothing is shown until both the data and its inquiry exist. After that there is one
        // header plus one row per quotation: 3 quotations give 4 rows, and a null list gives 1.
        if (mEnquiryQuotationData == null || mEnquiryQuotationData.getInquiry() == null) {
            return 0;
        }
        if (mEnquiryQuotationData.getQuotations() == null) {
            return 1;
        } else {
            return 1 + mEnquiryQuotationData.getQuotations().size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is type 1, the header, and every other position is type 0, which matches
        // createHolder.
        return position == 0 ? 1 : 0;
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header row views. Every field must exist in adapter_enquriy_detail_head, because each one is
     * looked up as required.
     */
    static class HeaderViewHodler extends BaseViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_sn)
        TextView tvSn;
        @BindView(R.id.tv_op)
        TextView tvOp;

        @BindView(R.id.iv_brand)
        ImageView ivBrand;
        @BindView(R.id.tv_vin)
        TextView tvVin;
        @BindView(R.id.tv_carinfo)
        TextView tvCarinfo;
        @BindView(R.id.tv_addr)
        TextView tvAddr;
        @BindView(R.id.tv_catalog)
        TextView tvCatalog;
        @BindView(R.id.tv_invoice)
        TextView tvInvoice;
        @BindView(R.id.ll_parts)
        LinearLayout llParts;
        @BindView(R.id.rl_detail)
        LinearLayout rlDetail;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.fl_add)
        FrameLayout flAdd;
        @BindView(R.id.tv_noQoutation)
        TextView tvNoQoutation;

        public HeaderViewHodler(View itemView) {
            super(itemView);
        }
    }

    /**
     * Quotation row views from adapter_enquriy_detail_item, all looked up as required.
     */
    static class ItemViewHodler extends BaseViewHolder {
        @BindView(R.id.tv_companyName)
        TextView tvCompanyName;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_addr)
        TextView tvAddr;
        @BindView(R.id.tv_invoice)
        TextView tvInvoice;

        public ItemViewHodler(View itemView) {
            super(itemView);
        }
    }
}
