/*
 * Renders one supplier quotation as a scrolling list. Position 0 is a header with the quoter's
 * company, an expiry tip, the invoice type, the quote time and per-category price totals; each
 * later position shows one quoted part with its offers. getItemCount and getItemViewType fix that
 * layout, and onCreateViewHolder and onBindViewHolder forward to createHolder and bindHolder.
 * bindHolder reads everything from the single quotation passed to the constructor, and both holder
 * types bind their views in BaseViewHolder before bindHolder touches any field.
 */
package com.velnerel.autoparts.enquiry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.EnquiryQuotation;
import com.velnerel.autoparts.api.entity.QuotationItem;
import com.velnerel.autoparts.api.entity.QuotationItemItem;
import com.velnerel.autoparts.enquiry.EnquiryPresenter;
import com.velnerel.autoparts.enquiry.widget.ItemQuotationView;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.product.dialog.StoreContactDialog;
import com.velnerel.xhero.util.DateUtil;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.util.TextSpanUtils;
import com.velnerel.xhero.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuotationDetailAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;

    private Context context;

    EnquiryQuotation quotation;

    /**
     * Used only to record that the quotation was viewed, just before the contact dialog opens.
     */
    EnquiryPresenter logger;

    /**
     * The quotation may be null: getItemCount then reports no rows, so bindHolder is never reached
     * with a null quotation.
     */
    public QuotationDetailAdapter(Context context, EnquiryQuotation quotation) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.quotation = quotation;
        logger = new EnquiryPresenter();
    }

    /**
     * View type 1 comes from getItemViewType for position 0 and gets the header layout; any other
     * type gets the part row layout.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new HeaderViewHodler(inflater.inflate(R.layout.adapter_qutation_detail_head, parent, false));
        }
        return new ItemViewHodler(inflater.inflate(R.layout.adapter_qutation_detail_item, parent, false));
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        if (holder instanceof HeaderViewHodler) {
            HeaderViewHodler hodler = (HeaderViewHodler) holder;
            hodler.tvCompanyName.setText(quotation.getQuoterCompanyName());
            // Opens the contact dialog only when the quotation lists at least one contact, and
            // marks the quotation as viewed first; with no contacts the tap does nothing.
            hodler.tvCompanyName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (quotation.getContacts() != null && quotation.getContacts().size() > 0) {
                        logger.markViewed(quotation.getId());
                        new StoreContactDialog(context, quotation.getQuoterId(), quotation.getQuoterCompanyName()).show();
                    }
                }
            });

            // An empty time-left value counts as expired: the tip turns gray with the expired
            // label here, and the same test hides selection on every offer in the part rows.
            if (StringUtil.isEmpty(quotation.getDeadTimeLeft())) {
                hodler.tvTip.setTextColor(context.getResources().getColor(R.color.text_gray));
                hodler.tvTip.setText("已失效");
            } else {
                hodler.tvTip.setTextColor(context.getResources().getColor(R.color.red));
                hodler.tvTip.setText("（" + quotation.getDeadTimeLeft() + "）后失效");
            }

            // Grays the first five characters, which is exactly the five-character invoice label,
            // so only the invoice value keeps the default color.
            hodler.tvInvoice.setText(TextSpanUtils.colorSpan("开票类型：" + quotation.getInvoice(), context.getResources().getColor(R.color.text_gray), 0, 5));
            hodler.tvDate.setText(DateUtil.format(quotation.getQuoteTime()));

            // Holders are recycled, so old total rows are cleared before new ones are added;
            // without this, totals would pile up on each rebind.
            hodler.llContainer.removeAllViews();
            if (quotation.getQuotations() != null && quotation.getQuotations().size() > 0) {
                // Groups line amounts by category: the map holds the amounts, and the categories
                // list keeps first-seen order, which HashMap does not.
                Map<String, List<Float>> map = new HashMap<>();
                List<String> categories = new ArrayList<>();
                List<Float> temp;
                for (QuotationItem quotationItem : quotation.getQuotations()) {
                    List<QuotationItemItem> items = quotationItem.getQuotations();
                    if (items == null) continue;
                    for (QuotationItemItem item : items) {
                        temp = map.get(item.getCategory());
                        if (temp == null) {
                            temp = new ArrayList<>();
                            categories.add(item.getCategory());
                            map.put(item.getCategory(), temp);
                        }
                        // Each entry is the offer's unit price times the part's quantity. For
                        // example, price 10.5 with quantity 2 adds 21.0, and a second part in the
                        // same category at 4.0 x 1 brings that category's total to 25.0.
                        temp.add(item.getPrice() * quotationItem.getQuantity());
                    }
                }

                // One text row per category, in the order the categories were first met.
                for (String category : categories) {
                    temp = map.get(category);
                    float total = 0;
                    if (temp != null) {
                        for (float t : temp) {
                            total += t;
                        }
                    }
                    TextView textView = new TextView(context);
                    textView.setTextSize(13);
                    String text = category + "合计：￥" + PriceFormatter.format(total);
                    // Gray covers everything before the currency sign. For category "A" the sign
                    // sits at index 4, so characters 0 to 3 are gray and the amount keeps the
                    // default color.
                    textView.setText(TextSpanUtils.colorSpan(text, context.getResources().getColor(R.color.text_gray), 0, text.indexOf("￥")));
                    // Full width and wrapped height; the margins are given in dp and converted to
                    // pixels for the current screen.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams.topMargin = DensityUtil.dp2px(context, 10);
                    layoutParams.leftMargin = DensityUtil.dp2px(context, 15);
                    layoutParams.rightMargin = DensityUtil.dp2px(context, 15);
                    hodler.llContainer.addView(textView, layoutParams);
                }
            }
        } else {
            ItemViewHodler hodler = (ItemViewHodler) holder;
            // Part rows start at position 1 because position 0 is the header, so position 3 reads
            // the part at index 2.
            final QuotationItem quotationItem = quotation.getQuotations().get(position - 1);
            hodler.tvOes.setText(quotationItem.getOeNoQuotation());
            if (StringUtil.isEmpty(quotationItem.getName())) {
                hodler.tvName.setVisibility(View.GONE);
            } else {
                hodler.tvName.setVisibility(View.VISIBLE);
                hodler.tvName.setText(quotationItem.getName());
            }

            hodler.tvCount.setText("x " + quotationItem.getQuantity());

            // Cleared first for the same recycling reason as the header's total rows.
            hodler.llContainer.removeAllViews();
            if (quotationItem.getQuotations() != null) {
                for (QuotationItemItem item : quotationItem.getQuotations()) {
                    // Sets the flag on the shared entity itself before the view is built from it,
                    // so an expired quotation shows its offers without selection.
                    item.hideSelected = StringUtil.isEmpty(quotation.getDeadTimeLeft());
                    hodler.llContainer.addView(new ItemQuotationView(context, item));
                }
            }

            // Copies the same part number shown in tvOes; the listener keeps the final local from
            // this bind.
            hodler.ivCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PriceFormatter.copyToClipboard(context, quotationItem.getOeNoQuotation());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero rows without a quotation, only the header when there is no part list, and
        // otherwise the header plus one row per part; for example, three parts give four rows.
        if (quotation == null) return 0;
        if (quotation.getQuotations() == null) return 1;
        return 1 + quotation.getQuotations().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header (type 1); every other position is a part row (type 0).
        if (position == 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class HeaderViewHodler extends BaseViewHolder {

        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.tv_companyName)
        TextView tvCompanyName;
        @BindView(R.id.tv_invoice)
        TextView tvInvoice;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.tv_date)
        TextView tvDate;

        public HeaderViewHodler(View view) {
            super(view);
        }
    }

    static class ItemViewHodler extends BaseViewHolder {

        @BindView(R.id.tv_oes)
        TextView tvOes;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.iv_copy)
        ImageView ivCopy;


        public ItemViewHodler(View view) {
            super(view);
        }
    }

    /**
     * Shared base, so both holder types bind their annotated views in the constructor, before any
     * field is read.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
