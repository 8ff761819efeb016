/*
 * Fills a RecyclerView with part search results: each row shows the part name, part code, two
 * prices, an optional replacement number, an add-to-collection button and a copy button. setData
 * supplies the parts together with the search hits, and bindViewHolder uses the hits' highlighted
 * texts, where matches are wrapped in <b> tags, to colour the matched characters of the name and
 * the code. The constructor that is used decides how taps are handled: with an
 * AddPartCollectionListener the adapter builds the collection request and opens
 * CarPartsElementActivity itself, and with an OnPartActionListener it hands the tapped Part to
 * that listener, which is checked first in both click handlers. A part whose id is -1 is drawn as
 * a tip row.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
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
import com.velnerel.autoparts.api.entity.HighLight;
import com.velnerel.autoparts.api.entity.Hit;
import com.velnerel.autoparts.api.entity.Part;
import com.velnerel.autoparts.api.request.AddPartCollectionRequest;
import com.velnerel.autoparts.product.CarPartsElementActivity;
import com.velnerel.autoparts.product.listener.AddPartCollectionListener;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.xhero.util.ValidateUtils;
import com.velnerel.xhero.widget.CachedImageSpan;

import java.util.ArrayList;
import java.util.List;

public class PriceSearchResultListAdapter extends RecyclerView.Adapter {

    private Context context;

    private LayoutInflater inflater;

    /**
     * Rows to show; may be null, which gives zero items, and setData replaces it.
     */
    private List<Part> parts;

    /**
     * Search hits used only for highlighting; they are set only by setData, so until then names
     * and codes are shown from the plain part fields.
     */
    private List<Hit> hits;

    /**
     * Set only by the first constructor; the click handlers reach it only when partListener is
     * null.
     */
    private AddPartCollectionListener listener;

    /**
     * Takes the parts list as given, and hits stays null until setData is called.
     */
    public PriceSearchResultListAdapter(Context context, List<Part> parts, AddPartCollectionListener listener) {
        this.context = context;
        this.parts = parts;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The part-number result screen (CarPartSearchResultActivity) takes the tapped part itself:
     * it builds its own collection request and opens its own detail screen.
     */
    private OnPartActionListener partListener;

    public PriceSearchResultListAdapter(Context context, List<Part> parts, OnPartActionListener listener) {
        this.context = context;
        this.parts = parts;
        this.partListener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Callbacks for screens that handle the Part themselves; when this listener is set, neither
     * the default request building nor the activity start runs.
     */
    public interface OnPartActionListener {
        void onAddCollection(View view, Part part);

        void onPartClick(Part part);
    }

    @Override
    public int getItemCount() {
        return parts == null ? 0 : parts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds because onCreateViewHolder creates every holder through
        // createItemViewHolder.
        this.bindViewHolder((ViewHodler) holder, position);
    }

    public PriceSearchResultListAdapter.ViewHodler createItemViewHolder(ViewGroup parent, int viewType) {
        return new PriceSearchResultListAdapter.ViewHodler(inflater.inflate(R.layout.adapter_product_price_search_result, parent, false));
    }

    /**
     * Shows or hides the row's sections according to the part, then sets the name, prices and
     * click handlers; holders are reused, so every view state changed for one row is set again in
     * both branches.
     */
    public void bindViewHolder(final PriceSearchResultListAdapter.ViewHodler holder, final int position) {
        final Part part = parts.get(position);
        // A tip row never gets a new root listener, so after this reset tapping it does nothing.
        holder.llRoot.setOnClickListener(null);

        // An id of -1 marks a tip row: only the tip text remains, although the part code row below
        // is still shown or hidden by the part code as for any other row.
        if (part.getPartId() == -1) {
            holder.tvName.setVisibility(View.GONE);
            holder.llDes.setVisibility(View.GONE);
            holder.tvTip.setVisibility(View.VISIBLE);
            holder.flAdd.setVisibility(View.GONE);
            holder.vLine.setVisibility(View.GONE);
            holder.llTihuan.setVisibility(View.GONE);
        } else {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.llDes.setVisibility(View.VISIBLE);
            holder.tvTip.setVisibility(View.GONE);
            holder.flAdd.setVisibility(View.VISIBLE);
            holder.vLine.setVisibility(View.VISIBLE);

            // Picks the highlighted name from the hits when one exists for this part code;
            // otherwise it uses getPartName, or getPartNameEn if that is empty.
            String partName;
            if (findHighlightedPartName(part.getPartCode()) == null) {
                if (ValidateUtils.isEmpty(part.getPartName())) {
                    partName = part.getPartNameEn();
                } else {
                    partName = part.getPartName();
                }
            } else {
                partName = findHighlightedPartName(part.getPartCode());
            }

            if (!ValidateUtils.isEmpty(partName)) {
                // "$$" separators inside the name become spaces, so "A$$B" is shown as "A B".
                partName = partName.replaceAll("\\$\\$", " ");
            }

            // With a brand, the brand name is drawn as a badge bitmap and placed as an image span
            // at the end of the name text.
            if (!ValidateUtils.isEmpty(part.getBrandName())) {
                TextView textView = new TextView(context);
                textView.setText(part.getBrandName());
                textView.setBackgroundResource(R.drawable.bg_brand);
                textView.setTextColor(Color.parseColor("#0f99f2"));
                Bitmap bitmap = measureToBitmap(textView);
                // A null name becomes "", so the text is just " #" and holds only the badge.
                partName = partName == null ? "" : partName;
                // The tags are stripped and " #" is appended; the image span covers only the final
                // "#". For "<b>Oil</b> filter" the text is "Oil filter #", which is 12 characters,
                // so the span runs from 11 to 12.
                String text = partName.replaceAll("<b>", "").replaceAll("</b>", "") + " #";
                SpannableStringBuilder spannable = new SpannableStringBuilder(text);
                spannable.setSpan(new CachedImageSpan(context, bitmap, ImageSpan.ALIGN_BASELINE), text.length() - 1, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // The ranges are measured on the tagged name, and every earlier pair is already
                // removed when a pair is measured. For "<b>A</b>x<b>B</b>" the ranges are "0#4"
                // and "2#6", which become spans 0..1 and 2..3 after the subtraction below,
                // covering "A" and "B" in "AxB".
                List<String> ranges = findHighlightRanges(partName);
                for (String range : ranges) {
                    int start = Integer.parseInt(range.split("#")[0]);
                    int end = Integer.parseInt(range.split("#")[1]);
                    // end is the position of "</b>" while that pair's 3-character "<b>" is still
                    // in the string, so subtracting 3 gives the end in the tag-free text.
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ce3c38")), start, end - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                holder.tvName.setText(spannable);
            } else {
                // Without a brand, the <b> tags become font tags in the same highlight colour and
                // Html.fromHtml renders them; an empty name shows empty text.
                holder.tvName.setText(Html.fromHtml(ValidateUtils.isEmpty(partName) ? "" : partName.replaceAll("<b>", "<font color='#ce3c38'>").replaceAll("</b>", "</font>")));
            }

            // The replacement section is shown only when a replacement part number exists, and it
            // is hidden again on reused rows.
            if (!ValidateUtils.isEmpty(part.getReplacementPartNo())) {
                holder.llTihuan.setVisibility(View.VISIBLE);
                holder.tvReplace.setText(part.getReplacementPartNo());
            } else {
                holder.llTihuan.setVisibility(View.GONE);
            }

            // A cost of exactly 0 shows placeholder text at size 14 instead of a price; any other
            // value shows "¥" plus AppUtils.formatDecimal at size 16.
            if (part.getCost() == 0f) {
                holder.tvBuyPrice.setTextSize(14);
                holder.tvBuyPrice.setText("暂无");
            } else {
                holder.tvBuyPrice.setTextSize(16);
                holder.tvBuyPrice.setText("¥" + AppUtils.formatDecimal(part.getCost()));
            }

            // Same rule for getPrice shown in tvSelPrice.
            if (part.getPrice() == 0f) {
                holder.tvSelPrice.setTextSize(14);
                holder.tvSelPrice.setText("暂无");
            } else {
                holder.tvSelPrice.setTextSize(16);
                holder.tvSelPrice.setText("¥" + AppUtils.formatDecimal(part.getPrice()));
            }

            // The add button works only when both the part code and the brand code exist.
            if (!ValidateUtils.isEmpty(part.getPartCode()) && !ValidateUtils.isEmpty(part.getBrandCode())) {
                holder.flAdd.setVisibility(View.VISIBLE);

                holder.flAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A part-level listener gets the tapped icon and the Part and ends the
                        // handler here.
                        if (partListener != null) {
                            partListener.onAddCollection(holder.ivAdd, part);
                            return;
                        }
                        String brandCode = part.getBrandCode();
                        // A null market code or market name is sent as "", while the brand and
                        // part fields are passed as they are.
                        String marketCode = part.getMarketCode() == null ? "" : part.getMarketCode();
                        String marketName = part.getMarketName() == null ? "" : part.getMarketName();
                        String brandName = part.getBrandName();
                        String partCode = part.getPartCode();
                        // The request carries the plain name from the part, not the highlighted or
                        // "$$"-replaced text shown in the row.
                        String partName = ValidateUtils.isEmpty(part.getPartName()) ? part.getPartNameEn() : part.getPartName();

                        listener.onAddToCollection(holder.ivAdd, new AddPartCollectionRequest(brandCode, marketCode, marketName, brandName, partCode, partName));
                    }
                });
            } else {
                // INVISIBLE keeps the button's space in the row, unlike the GONE used for tip
                // rows.
                holder.flAdd.setVisibility(View.INVISIBLE);
            }

            // Only rows with a part code get a root click listener; any earlier listener is
            // cleared at the start of each bind.
            if (!ValidateUtils.isEmpty(part.getPartCode())) {
                holder.llRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (partListener != null) {
                            partListener.onPartClick(part);
                            return;
                        }
                        Intent intent = new Intent(context, CarPartsElementActivity.class);

                        intent.putExtra("brandCode", part.getBrandCode());
                        intent.putExtra("partCode", part.getPartCode());
                        intent.putExtra("marketCode", part.getMarketCode());

                        // The whole Part is attached only when its data source is 0; otherwise the
                        // detail screen receives only the three codes.
                        if (part.getDataSource() == 0) {
                            intent.putExtra("part", part);
                        }

                        context.startActivity(intent);
                    }
                });
            }
        }

        // This runs for tip rows as well: the code row is shown whenever the part has a code.
        if (ValidateUtils.isEmpty(part.getPartCode())) {
            holder.idinfo.setVisibility(View.GONE);
        } else {
            holder.idinfo.setVisibility(View.VISIBLE);
            // The code is shown with its hit highlight turned into font tags, or plain when no
            // highlight matches.
            holder.tvVin.setText(Html.fromHtml(highlightPartCode(part.getPartCode())));
            holder.flCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The plain part code is copied, never the highlighted markup.
                    AppUtils.copyToClipboard(context, part.getPartCode());
                }
            });
        }
    }

    /**
     * Replaces both lists and redraws every row; a null hits list turns highlighting off.
     */
    public void setData(List<Part> parts, List<Hit> hits) {
        this.parts = parts;
        this.hits = hits;
        this.notifyDataSetChanged();
    }

    /**
     * Row views, filled by ButterKnife.bind in the constructor, so every field is set before
     * bindViewHolder runs.
     */
    static class ViewHodler extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_vin)
        TextView tvVin;
        @BindView(R.id.tv_copy)
        TextView tvCopy;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.fl_add)
        FrameLayout flAdd;
        @BindView(R.id.tv_selPrice)
        TextView tvSelPrice;
        @BindView(R.id.tv_buyPrice)
        TextView tvBuyPrice;
        @BindView(R.id.ll_des)
        LinearLayout llDes;
        @BindView(R.id.tv_replace)
        TextView tvReplace;
        @BindView(R.id.ll_tihuan)
        LinearLayout llTihuan;
        @BindView(R.id.fl_copy)
        FrameLayout flCopy;
        @BindView(R.id.idinfo)
        LinearLayout idinfo;
        @BindView(R.id.v_line)
        View vLine;

        public ViewHodler(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

    /**
     * Draws a view that is not attached to any layout into a new bitmap of its natural size, or
     * returns null for a null view or a view with zero width or height.
     */
    private Bitmap measureToBitmap(View view) {
        if (view == null) {
            return null;
        }

        // A new TextView has no layout params, so WRAP_CONTENT LinearLayout params are attached
        // before measuring.
        android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) view.getLayoutParams();
        if (params == null) {
            params = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
        }

        // UNSPECIFIED in both directions lets the text take its full natural width and height.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // Giving the view bounds is needed before draw, which paints within them.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = null;

        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
        }

        return bitmap;
    }

    // Collects "start#end" positions of each <b>...</b> pair, removing one pair per step
    private List<String> findHighlightRanges(String str) {
        List<String> ranges = new ArrayList<>();

        // The loop stops as soon as either tag is missing, so an unmatched "<b>" or "</b>" adds no
        // range.
        while (str.indexOf("<b>") != -1 && str.indexOf("</b>") != -1) {
            ranges.add(str.indexOf("<b>") + "#" + str.indexOf("</b>"));
            str = str.replaceFirst("<b>", "").replaceFirst("</b>", "");
        }

        return ranges;
    }

    /**
     * Returns the first non-empty "partCode" highlight of a hit with the same code, with <b>
     * turned into font tags, or the plain code when hits is null or nothing matches; partCode must
     * not be null.
     */
    private String highlightPartCode(String partCode) {
        if (hits == null) {
            return partCode;
        }

        outterLoop:
        for (Hit hit : this.hits) {
            if (partCode.equals(hit.getPartCode())) {
                if (hit.getHighLights() != null) {
                    for (HighLight highLight : hit.getHighLights()) {
                        if ("partCode".equals(highLight.getField()) && highLight.getTexts() != null && highLight.getTexts().size() > 0) {
                            if (!ValidateUtils.isEmpty(highLight.getTexts().get(0))) {
                                partCode = highLight.getTexts().get(0).replaceAll("<b>", "<font color='#ce3c38'>").replaceAll("</b>", "</font>");
                                // The labelled break leaves both loops at the first usable
                                // highlight, so later hits for the same code are ignored.
                                break outterLoop;
                            }
                        }
                    }
                }
            }
        }

        return partCode;
    }

    /**
     * Returns the first non-empty "partName" highlight text, still with its <b> tags, from the
     * hits with this part code; it moves on to later hits when a matching hit has no usable
     * highlight, and returns null for a null code, null hits or no match.
     */
    private String findHighlightedPartName(String partCode) {
        if (hits == null) {
            return null;
        }

        for (Hit hit : this.hits) {
            if (partCode != null && partCode.equals(hit.getPartCode())) {
                if (hit.getHighLights() != null) {
                    for (HighLight highLight : hit.getHighLights()) {
                        if ("partName".equals(highLight.getField()) && highLight.getTexts() != null && highLight.getTexts().size() > 0) {
                            if (!ValidateUtils.isEmpty(highLight.getTexts().get(0))) {
                                return highLight.getTexts().get(0);
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

}
