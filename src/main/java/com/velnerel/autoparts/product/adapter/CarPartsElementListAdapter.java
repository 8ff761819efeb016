/*
 * Shows a part-detail screen as one scrolling list. Row 0 is a header filled from a PartDetail
 * that is set separately, and each later row shows one FilterSelection from the shared list,
 * shifted by one position. getItemViewType maps each selection's type to a layout code,
 * createHolder inflates the matching holder, and bindHolder fills the holder after checking its
 * class. Taps on add-to-collection and more are passed out through PartActionListener. Supplier
 * pictures open in an ImagePreviewer built once per adapter. Several tap listeners read partDetail
 * and carInfo when tapped rather than when bound, so later changes to those fields change what
 * gets sent.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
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
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.api.entity.PartAttr;
import com.velnerel.autoparts.api.entity.PartDetail;
import com.velnerel.autoparts.api.entity.ReplacePart;
import com.velnerel.autoparts.api.request.AddPartCollectionRequest;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.pic.browser.BrowserLoaderConfig;
import com.velnerel.autoparts.pic.browser.BrowserSaveOption;
import com.velnerel.autoparts.pic.browser.BrowserShareOption;
import com.velnerel.autoparts.pic.browser.ImagePreviewer;
import com.velnerel.autoparts.product.dialog.CarPartsElementPicsDialog;
import com.velnerel.autoparts.product.widget.FilterSelection;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.xhero.image.ImageLoader2;
import com.velnerel.xhero.util.DisplayUtils;
import com.velnerel.xhero.util.ValidateUtils;
import com.velnerel.xhero.widget.CachedImageSpan;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarPartsElementListAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The adapter keeps the caller's list itself. After the caller changes it, the caller must
     * call the RecyclerView notify methods so that the row count and types are recomputed.
     */
    private List<FilterSelection> items;
    private PartActionListener listener;
    /**
     * This field is public and is read at tap time by the add listeners to build the car name.
     * When it is null, the listeners fall back to a brand name.
     */
    public CarInfo carInfo;
    /**
     * When null, the header shows placeholders. The sub-header and replacement rows read this
     * field for fallback brand code, brand name and part name.
     */
    private PartDetail partDetail;
    private ImagePreviewer picLoader;

    /**
     * context must be a BaseActivity, because the previewer is created from it through a cast. Any
     * other Context throws ClassCastException here.
     */
    public CarPartsElementListAdapter(Context context, List<FilterSelection> items, CarInfo carInfo,
                                      PartActionListener listener) {

        this.context = context;
        this.items = items;
        this.carInfo = carInfo;
        this.listener = listener;

        inflater = LayoutInflater.from(context);

        picLoader = ImagePreviewer.create((BaseActivity) context,
                new BrowserLoaderConfig())
                .setSaveOption(new BrowserSaveOption()).setShareOption(new BrowserShareOption());
    }

    /**
     * Draws a view that is not attached to any window into a bitmap at its natural size, so it can
     * be placed inline in text. If the view has no layout params, it gets wrap-content
     * LinearLayout params. It is then measured with UNSPECIFIED specs so nothing limits its size,
     * laid out at the origin, and drawn into an ARGB_8888 bitmap. Returns null for a null view, or
     * when either measured size is zero, because Bitmap.createBitmap does not accept a zero
     * dimension.
     */
    private Bitmap viewToBitmap(View view) {
        if (view == null) {
            return null;
        }
        Bitmap bitmap = null;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (lp == null) {
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(lp);
        }
        // measure
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        // layout position
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // render
            view.draw(canvas);
        }
        return bitmap;
    }

    /**
     * Maps each code from getItemViewType to a layout and holder: 0 is the header, 5 the
     * sub-header, 2 ItemViewHodler1, 3 ItemViewHodler2, 4 the brand part and 6 the loading footer.
     * Code 1 and any other value fall through to the general ItemViewHodler row.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HeaderViewHodler(inflater.inflate(R.layout.adapter_carparts_element_header,
                    parent, false));
        } else if (viewType == 5) {
            return new SubHeadViewHolder(inflater.inflate(R.layout.adapter_carparts_element_header_sub,
                    parent, false));
        } else if (viewType == 2) {
            return new ItemViewHodler1(inflater.inflate(R.layout.adapter_carparts_element_item_1,
                    parent, false));
        } else if (viewType == 3) {
            return new ItemViewHodler2(inflater.inflate(R.layout.adapter_carparts_element_item_2,
                    parent, false));
        } else if (viewType == 4) {
            return new BrandPartViewHolder(inflater.inflate(R.layout.adapter_brandpart,
                    parent, false));
        } else if (viewType == 6) {
            return new LoadingViewHolder(inflater.inflate(R.layout.view_list_footer_loading, parent, false));
        } else {
            return new ItemViewHodler(inflater.inflate(R.layout.adapter_carparts_element_item,
                    parent, false));
        }
    }

    /**
     * This only stores the detail. The caller must refresh position 0 and any rows that read it,
     * or the change will not show.
     */
    public void setPartDetail(PartDetail item) {
        this.partDetail = item;
    }

    /**
     * Chooses the fill logic by the holder's class, not by position. For every row after the
     * header, position minus one indexes items, so position 3 shows items[2]. Many branches set
     * visibility both ways on every pass, because holders are reused across rows of the same type
     * and would otherwise keep the previous row's state.
     */
    public void bindHolder(BaseViewHolder holder, int position) {
        if (holder instanceof HeaderViewHodler) {
            final HeaderViewHodler viewHodler = (HeaderViewHodler) holder;//Header
            if (partDetail != null) {
                viewHodler.llRoot.setVisibility(View.VISIBLE);
                String name;
                // getPartNameEn is used only when getPartName is empty.
                if (ValidateUtils.isEmpty(partDetail.getPartName())) {
                    name = partDetail.getPartNameEn();
                } else {
                    name = partDetail.getPartName();
                }
                if (!ValidateUtils.isEmpty(name)) {
                    // Each "$$" becomes a space. Both dollar signs are escaped because replaceAll
                    // takes a regular expression, so "Oil$$Filter" becomes "Oil Filter".
                    name = name.replaceAll("\\$\\$", " ");
                }
                // The brand name is drawn as a styled TextView, turned into a bitmap and shown
                // after the part name. The text " #" is appended, and an image span over the final
                // "#" draws the badge in that character's place. For the name "Pump" the text is
                // "Pump #", which has length 6, so the span covers index 5 to 6.
                if (!ValidateUtils.isEmpty(partDetail.getBrandName())) {
                    TextView tv = new TextView(context);
                    tv.setText(partDetail.getBrandName());
                    tv.setBackgroundResource(R.drawable.bg_brand);
                    tv.setTextColor(Color.parseColor("#0f99f2"));
                    Bitmap b = viewToBitmap(tv);
                    String name1 = name + " #";
                    Spannable spannable = new SpannableStringBuilder(name1);
                    CachedImageSpan imgSpan = new CachedImageSpan(context,
                            b, 1);
                    spannable.setSpan(imgSpan, name1.length() - 1, name1.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    viewHodler.tvName.setText(spannable);
                } else {
                    viewHodler.tvName.setText(name);
                }
                if (!ValidateUtils.isEmpty(partDetail.getMarketName())) {
                    viewHodler.tvMarketName.setVisibility(View.VISIBLE);
                    viewHodler.tvMarketName.setText("当前厂商：" + partDetail.getMarketName());
                } else {
                    viewHodler.tvMarketName.setVisibility(View.GONE);
                }
                // An empty code hides the code block with INVISIBLE, which keeps its space so the
                // layout does not shift.
                String code = partDetail.getPartCode();
                if (ValidateUtils.isEmpty(partDetail.getPartCode())) {
                    viewHodler.idinfo.setVisibility(View.INVISIBLE);
                } else {
                    viewHodler.idinfo.setVisibility(View.VISIBLE);
                    viewHodler.tvCode.setText(code);
                }


                // Returning early skips the cost and price texts, the date, the copy listener, the
                // foreign price and the add listener. The name, market name and code set above
                // still show.
                if (partDetail.isPricehidden()) {
                    //价格隐藏时，隐藏添加到收藏夹的图标，且不显示价格
                    viewHodler.flAdd.setVisibility(View.GONE);
                    viewHodler.llPrice.setVisibility(View.GONE);
                    viewHodler.tvDate.setVisibility(View.GONE);
                    viewHodler.tvOutPrice.setVisibility(View.GONE);
                    viewHodler.vDash.setVisibility(View.GONE);
                    return;
                }

                // These views are shown again on every bind, because an earlier hidden-price bind
                // of this same holder may have set them to GONE.
                viewHodler.flAdd.setVisibility(View.VISIBLE);
                viewHodler.llPrice.setVisibility(View.VISIBLE);
                viewHodler.tvDate.setVisibility(View.VISIBLE);
                viewHodler.tvOutPrice.setVisibility(View.VISIBLE);
                viewHodler.vDash.setVisibility(View.VISIBLE);


                //配件详情init
                if (partDetail.getCost() == 0) {
                    viewHodler.tvCost.setTextSize(14);
                    viewHodler.tvCost.setText("暂无");
                } else {
                    viewHodler.tvCost.setTextSize(16);
                    viewHodler.tvCost.setText("¥" + AppUtils.formatDecimal(
                            partDetail.getCost()));
                }
                if (partDetail.getPrice() == 0) {
                    viewHodler.tvPrice.setTextSize(14);
                    viewHodler.tvPrice.setText("暂无");
                } else {
                    viewHodler.tvPrice.setTextSize(16);
                    viewHodler.tvPrice.setText("¥" + AppUtils.formatDecimal(
                            partDetail.getPrice()));
                }
                viewHodler.tvDate.setText("价格更新日期：" + AppUtils.formatDate(partDetail.getPriceUpdatedAt()));
                // The listener reads partDetail when tapped, so it copies the code of whatever
                // detail is set at that moment.
                viewHodler.tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.copyToClipboard(context, partDetail.getPartCode());
                    }
                });
                // priceFC is a JSON array string, and only its first object is shown. The name,
                // symbol and price are joined with no separators, so name "X", symbol "$" and
                // price "12" give the label followed by "X$12". A parse error or a missing key
                // throws JSONException. The exception is printed, and tvOutPrice keeps the VISIBLE
                // state set above.
                if (ValidateUtils.isEmpty(partDetail.getPriceFC())) {
                    viewHodler.tvOutPrice.setVisibility(View.GONE);
                } else {
                    try {
                        JSONArray priceFC = new JSONArray(partDetail.getPriceFC());
                        if (priceFC.length() > 0) {
                            JSONObject jsonObject = (JSONObject) priceFC.get(0);
                            //存在外币价
                            viewHodler.tvOutPrice.setVisibility(View.VISIBLE);
                            viewHodler.tvOutPrice.setText("外币价：" + jsonObject.get("name") + jsonObject.getString("symbol") + jsonObject.getString("price"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Without a brand code the add button is hidden but still takes its space.
                // Otherwise its listener builds the request from partDetail when tapped.
                if (ValidateUtils.isEmpty(partDetail.getBrandCode())) {
                    viewHodler.flAdd.setVisibility(View.INVISIBLE);
                } else {
                    viewHodler.flAdd.setVisibility(View.VISIBLE);
                    viewHodler.flAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final String brandCode = partDetail.getBrandCode();
                            // Null market code and name become empty strings before they go into
                            // the request.
                            final String marketCode = partDetail.getMarketCode() == null ? "" : partDetail.getMarketCode();
                            final String marketName = partDetail.getMarketName() == null ? "" : partDetail.getMarketName();
                            final String carName;
                            // With carInfo set, the car name is brand, VIN and name joined by "-".
                            // Brand "B", VIN "V1" and name "N" give "B-V1-N", and an empty VIN
                            // gives "B-N".
                            if (carInfo == null) {
                                carName = partDetail.getBrandName();
                            } else {
                                carName = carInfo.getBrandName() + "-" + (ValidateUtils.isEmpty(carInfo.getVin()) ? "" : carInfo.getVin() + "-") + carInfo.getName();
                            }
                            final String partCode = partDetail.getPartCode() == null ? "" : partDetail.getPartCode();
                            final String partName = ValidateUtils.isEmpty(partDetail.getPartName()) ? partDetail.getPartNameEn() : partDetail.getPartName();
                            // The header passes 0 as the first request argument, while the
                            // sub-header and replacement rows pass 1. The ivAdd icon goes along so
                            // the listener receives the tapped icon view.
                            listener.onAddClick(viewHodler.ivAdd,
                                    new AddPartCollectionRequest(0, brandCode, marketCode, marketName, carName, partCode, partName));
                        }
                    });
                }
            } else {
                // Without a detail the header still shows. Both prices get placeholders, and the
                // code, add button, foreign price and market name are hidden.
                viewHodler.llRoot.setVisibility(View.VISIBLE);
                viewHodler.flAdd.setVisibility(View.INVISIBLE);
                viewHodler.idinfo.setVisibility(View.INVISIBLE);
                viewHodler.tvOutPrice.setVisibility(View.GONE);
                viewHodler.tvPrice.setTextSize(14);
                viewHodler.tvPrice.setText("暂无");
                viewHodler.tvCost.setTextSize(14);
                viewHodler.tvCost.setText("暂无");
                viewHodler.tvMarketName.setVisibility(View.GONE);
            }
        } else if (holder instanceof SubHeadViewHolder) {
            // Row 0 is the header, so this sub-header's data is at position minus one.
            final PartAttr partAttr = items.get(position - 1).partAttr;
            final SubHeadViewHolder viewHolder = (SubHeadViewHolder) holder;//SubHeader
            if (partAttr.getCost() == 0) {
                viewHolder.tvCost.setTextSize(14);
                viewHolder.tvCost.setText("暂无");
            } else {
                viewHolder.tvCost.setTextSize(16);
                viewHolder.tvCost.setText("¥" + AppUtils.formatDecimal(
                        partAttr.getCost()));
            }
            if (partAttr.getPrice() == 0) {
                viewHolder.tvPrice.setTextSize(14);
                viewHolder.tvPrice.setText("暂无");
            } else {
                viewHolder.tvPrice.setTextSize(16);
                viewHolder.tvPrice.setText("¥" + AppUtils.formatDecimal(
                        partAttr.getPrice()));
            }
            viewHolder.tvDate.setText("价格更新日期：" + AppUtils.formatDate(partAttr.getPriceUpdatedAt()));
            // Unlike the header, which resets tvOutPrice to visible before this check, this branch
            // never makes tvOutPrice visible when the array is empty. It hides tvOutPrice before
            // parsing, so a recycled holder does not keep the previous row's text.
            if (ValidateUtils.isEmpty(partAttr.getPriceFC())) {
                viewHolder.tvOutPrice.setVisibility(View.GONE);
            } else {
                viewHolder.tvOutPrice.setVisibility(View.GONE);
                try {
                    JSONArray priceFC = new JSONArray(partAttr.getPriceFC());
                    if (priceFC.length() > 0) {
                        JSONObject jsonObject = (JSONObject) priceFC.get(0);
                        //存在外币价
                        viewHolder.tvOutPrice.setVisibility(View.VISIBLE);
                        viewHolder.tvOutPrice.setText("外币价：" + jsonObject.get("name") + jsonObject.getString("symbol") + jsonObject.getString("price"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (ValidateUtils.isEmpty(partAttr.getBrandCode())) {
                viewHolder.flAdd.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.flAdd.setVisibility(View.VISIBLE);
                viewHolder.flAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String brandCode = partAttr.getBrandCode();
                        // Unlike the header, this branch replaces empty market code and name with
                        // "", not only null ones.
                        final String marketCode = ValidateUtils.isEmpty(partAttr.getMarketCode()) ? "" : partAttr.getMarketCode();
                        final String marketName = ValidateUtils.isEmpty(partAttr.getMarketName()) ? "" : partAttr.getMarketName();
                        final String carName;
                        if (carInfo == null) {
                            carName = partAttr.getBrandName();
                        } else {
                            carName = carInfo.getBrandName() + "-" + (ValidateUtils.isEmpty(carInfo.getVin()) ? "" : carInfo.getVin() + "-") + carInfo.getName();
                        }
                        final String partCode = ValidateUtils.isEmpty(partAttr.getPartCode()) ? "" : partAttr.getPartCode();
                        // The part name comes from the adapter's partDetail at tap time, not from
                        // partAttr, so a tap needs a detail to have been set through
                        // setPartDetail.
                        final String partName = ValidateUtils.isEmpty(partDetail.getPartName()) ? partDetail.getPartNameEn() : partDetail.getPartName();
                        listener.onAddClick(viewHolder.ivAdd,
                                new AddPartCollectionRequest(1, brandCode, marketCode, marketName, carName, partCode, partName));
                    }
                });
            }
            // The container is cleared first, because a reused holder still holds the property
            // views of its previous row. Each property then adds one "key：value" line with a 15dp
            // bottom margin, converted to pixels for the screen density.
            viewHolder.llTitle.removeAllViews();
            if (partAttr.getProps() != null && partAttr.getProps().size() > 0) {
                for (int i = 0; i < partAttr.getProps().size(); i++) {
                    TextView tv = new TextView(context);
                    tv.setText(partAttr.getProps().get(i).getKey() + "：" + partAttr.getProps().get(i).getValue());
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.bottomMargin = DisplayUtils.dpToPx(context, 15);
                    viewHolder.llTitle.addView(tv, lp);
                }
            }

        } else if (holder instanceof ItemViewHodler1) {
            final ItemViewHodler1 viewHodler = (ItemViewHodler1) holder;
            // These rows take their data from replacePart and fall back to partDetail for the
            // brand.
            final ReplacePart replacePart = items.get(position - 1).replacePart;
            String name = replacePart.getPartName();
            if (!ValidateUtils.isEmpty(name)) {
                name = name.replaceAll("\\$\\$", " ");
            }
            String brandName;
            // An empty replacement brand falls back to the detail's brand. That read of partDetail
            // happens at bind time, so a detail must be set before these rows bind.
            if (ValidateUtils.isEmpty(replacePart.getBrandName())) {
                brandName = partDetail.getBrandName();
            } else {
                brandName = replacePart.getBrandName();
            }
            if (!ValidateUtils.isEmpty(brandName)) {
                TextView tv = new TextView(context);
                tv.setText(brandName);
                tv.setBackgroundResource(R.drawable.bg_brand);
                tv.setTextColor(Color.parseColor("#0f99f2"));
                Bitmap b = viewToBitmap(tv);
                String name1 = name + " #";
                Spannable spannable = new SpannableStringBuilder(name1);
                CachedImageSpan imgSpan = new CachedImageSpan(context,
                        b, 1);
                spannable.setSpan(imgSpan, name1.length() - 1, name1.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHodler.tvName.setText(spannable);
            } else {
                viewHodler.tvName.setText(name);
            }
            // The code is always set, and there is no visibility toggle for it in this row type.
            viewHodler.tvCode.setText(replacePart.getPartCode());


            if (replacePart.getCost() == 0) {
                viewHodler.tvCost.setTextSize(14);
                viewHodler.tvCost.setText("暂无");
            } else {
                viewHodler.tvCost.setTextSize(16);
                viewHodler.tvCost.setText("¥" + AppUtils.formatDecimal(
                        replacePart.getCost()));
            }
            if (replacePart.getPrice() == 0) {
                viewHodler.tvPrice.setTextSize(14);
                viewHodler.tvPrice.setText("暂无");
            } else {
                viewHodler.tvPrice.setTextSize(16);
                viewHodler.tvPrice.setText("¥" + AppUtils.formatDecimal(
                        replacePart.getPrice()));
            }
            viewHodler.tvDate.setText("价格更新日期：" + AppUtils.formatDate(replacePart.getPriceUpdatedAt()));
            viewHodler.tvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.copyToClipboard(context, replacePart.getPartCode());
                }
            });
            // The add button shows when either the replacement or the detail has a brand code. On
            // tap, the replacement's code is used first, so a replacement with no code is filed
            // under the detail's brand.
            if (ValidateUtils.isEmpty(replacePart.getBrandCode()) && ValidateUtils.isEmpty(partDetail.getBrandCode())) {
                viewHodler.flAdd.setVisibility(View.INVISIBLE);
            } else {
                viewHodler.flAdd.setVisibility(View.VISIBLE);
                viewHodler.flAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String brandCode = ValidateUtils.isEmpty(replacePart.getBrandCode()) ? partDetail.getBrandCode() : replacePart.getBrandCode();
                        final String marketCode = replacePart.getMarketCode() == null ? "" : replacePart.getMarketCode();
                        final String marketName = replacePart.getMarketName() == null ? "" : replacePart.getMarketName();
                        final String carName;
                        if (carInfo == null) {
                            // With no carInfo, the car name is the replacement's own brand name,
                            // not the fallback brand shown in the title.
                            carName = replacePart.getBrandName();
                        } else {
                            carName = carInfo.getBrandName() + "-" + (ValidateUtils.isEmpty(carInfo.getVin()) ? "" : carInfo.getVin() + "-") + carInfo.getName();
                        }
                        final String partCode = replacePart.getPartCode() == null ? "" : replacePart.getPartCode();
                        final String partName = replacePart.getPartName() == null ? "" : replacePart.getPartName();
                        listener.onAddClick(viewHodler.ivAdd,
                                new AddPartCollectionRequest(1, brandCode, marketCode, marketName, carName, partCode, partName));
                    }
                });
            }

            // Cleared for the same reuse reason as the sub-header. Here each property line uses
            // the gray text color and a 5dp top margin.
            viewHodler.llProps.removeAllViews();
            if (replacePart.getProps() != null && replacePart.getProps().size() > 0) {
                for (int i = 0; i < replacePart.getProps().size(); i++) {
                    TextView tv = new TextView(context);
                    tv.setText(replacePart.getProps().get(i).getKey() + "：" + replacePart.getProps().get(i).getValue());
                    tv.setTextColor(context.getResources().getColor(R.color.text_gray));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.topMargin = DisplayUtils.dpToPx(context, 5);
                    viewHodler.llProps.addView(tv, lp);
                }
            }
        } else if (holder instanceof ItemViewHodler2) {
            // The year view is always hidden. The group names and the image position are shown
            // after fixed label prefixes.
            ItemViewHodler2 viewHodler = (ItemViewHodler2) holder;//Item2
            final FilterSelection selection = items.get(position - 1);
            viewHodler.tvName.setText(selection.detail.getDescription());
            viewHodler.tvYear.setVisibility(View.GONE);
            viewHodler.tvMainGroup.setText("主组：" + selection.detail.getMainGroupName());
            viewHodler.tvSubGroup.setText("分组：" + selection.detail.getSubGroupName());
            viewHodler.tvSn.setText("位置信息：" + selection.detail.getImageSN());
            // An empty image URL hides the image with INVISIBLE, which keeps its space in the row.
            if (!ValidateUtils.isEmpty(selection.detail.getImageUrl())) {
                viewHodler.ivImg.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().display(selection.detail.getImageUrl(), viewHodler.ivImg);
            } else {
                viewHodler.ivImg.setVisibility(View.INVISIBLE);
            }
            // The tap opens the picture dialog only when the detail's image list is non-empty;
            // otherwise it does nothing.
            viewHodler.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selection.detail.getImgs() != null && selection.detail.getImgs().size() > 0) {
                        new CarPartsElementPicsDialog(context, selection.detail.getImgs()).show();
                    }
                }
            });

        } else if (holder instanceof ItemViewHodler) {
            final FilterSelection selection = items.get(position - 1);//Item
            ItemViewHodler viewHodler = (ItemViewHodler) holder;
            // This view is hidden on every bind, because only a property row with lastBlank shows
            // it, and a reused holder may still show it from an earlier row.
            viewHodler.tvPropertyLastblank.setVisibility(View.GONE);

            // Types -1, -3 and -4 are status rows, and only tvNodata stays visible. -4 and -1 each
            // set their own message, while -3 keeps the default loading text. The early return
            // skips the title and property logic.
            if (selection.type == -1 || selection.type == -3 || selection.type == -4) {
                viewHodler.llTitle.setVisibility(View.GONE);
                viewHodler.rlPrice.setVisibility(View.GONE);
                viewHodler.llProperty.setVisibility(View.GONE);

                viewHodler.tvNodata.setVisibility(View.VISIBLE);
                String text = "加载中...";
                if (selection.type == -4) {
                    text = "超出当天查询次数上限";
                } else if (selection.type == -1) {
                    text = "暂无相关信息";
                }
                viewHodler.tvNodata.setText(text);
                return;
            }
            viewHodler.tvNodata.setVisibility(View.GONE);

            // -2 is a section title row. The title is parsed as HTML, and the more link appears
            // only when hasMore is set; tapping it reports selection.moreIndex to the listener.
            if (selection.type == -2) {
                viewHodler.llTitle.setVisibility(View.VISIBLE);
                viewHodler.rlPrice.setVisibility(View.GONE);
                viewHodler.llProperty.setVisibility(View.GONE);

                viewHodler.tvTitle.setText(Html.fromHtml(selection.title));
                if (selection.hasMore) {
                    viewHodler.tvMore.setVisibility(View.VISIBLE);
                    viewHodler.ivMore.setVisibility(View.VISIBLE);
                    viewHodler.tvMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onMoreClick(selection.moreIndex);
                        }
                    });
                } else {
                    viewHodler.tvMore.setVisibility(View.GONE);
                    viewHodler.ivMore.setVisibility(View.GONE);
                }
            } else {
                viewHodler.llTitle.setVisibility(View.GONE);
                // type 0 is a key/value property row. The value starts with a full-width colon so
                // that key and value read as one line.
                if (selection.type == 0) {
                    viewHodler.rlPrice.setVisibility(View.GONE);
                    viewHodler.llProperty.setVisibility(View.VISIBLE);
                    if (selection.lastBlank) {
                        viewHodler.tvPropertyLastblank.setVisibility(View.VISIBLE);
                    }
                    viewHodler.tvKey.setText(selection.prop.getKey());
                    viewHodler.tvValue.setText("：" + selection.prop.getValue());
                } else if (selection.type == 2) {
                    viewHodler.rlPrice.setVisibility(View.VISIBLE);
                    viewHodler.llProperty.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof BrandPartViewHolder) {
            final BrandPartViewHolder viewHolder = (BrandPartViewHolder) holder;//BrandPart
            final FilterSelection selection = items.get(position - 1);
            viewHolder.tvBrandName.setText("品牌名称：" + selection.supplierPart.getSupplierName());
            // The logo and the part picture are loaded asynchronously into this holder's image
            // views by ImageLoader2.
            ImageLoader2.getInstance().displayLogo(selection.supplierPart.getSupplierLogoUrl(), viewHolder.ivBrandIcon);
            viewHolder.tvName.setText(selection.supplierPart.getProductName());
            viewHolder.tvNo.setText("配件编号：" + selection.supplierPart.getDataSupplierArticleNumber());
            viewHolder.tvType.setText(selection.supplierPart.getAttributes());
            // An empty state hides the whole description block, not just its text.
            if (ValidateUtils.isEmpty(selection.supplierPart.getState())) {
                viewHolder.llDes.setVisibility(View.GONE);
            } else {
                viewHolder.llDes.setVisibility(View.VISIBLE);
                viewHolder.tvDes.setText(selection.supplierPart.getState());
            }
            // When the picture fails to load, displayWithError shows pic_error in its place.
            ImageLoader2.getInstance().displayWithError(selection.supplierPart.getPictureUrl(), viewHolder.ivPic, R.mipmap.pic_error);
            viewHolder.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty picture URL makes the tap do nothing. Otherwise a one-picture
                    // preview opens: the list holds the single Uri, and the SparseArray maps index
                    // 0 to the tapped thumbnail, which is also passed as the first argument. Any
                    // exception is printed and the tap has no further effect.
                    if (ValidateUtils.isEmpty(selection.supplierPart.getPictureUrl())) {
                        return;
                    }
                    try {
                        List<Uri> uris = new ArrayList<Uri>();
                        uris.add(Uri.parse(selection.supplierPart.getPictureUrl()));
                        SparseArray<ImageView> array = new SparseArray<ImageView>();
                        array.put(0, viewHolder.ivPic);
                        picLoader.show(viewHolder.ivPic, array, uris);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so the header appears only when at least one
        // selection exists. Otherwise the count is the list size plus one for the header, so 3
        // selections give 4 rows.
        return items == null? 0 : (items.size() == 0? 0 : items.size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 always gets header code 0. Later rows map the selection's type to a layout
        // code: 4 gives 5, 1 gives 2, 3 gives 3, 2 gives 4 and 5 gives 6. Any other type,
        // including 0 and the negative status types, gives 1. These codes must match the branches
        // in createHolder.
        if (position == 0) {
            return 0;
        } else if (items.get(position - 1).type == 4) {
            return 5;
        } else if (items.get(position - 1).type == 1) {
            return 2;
        } else if (items.get(position - 1).type == 3) {
            return 3;
        } else if (items.get(position - 1).type == 2) {
            return 4;
        } else if (items.get(position - 1).type == 5) {
            return 6;
        } else {
            return 1;
        }
    }

    /**
     * ButterKnife.bind with this binds the fields of the runtime subclass, so each subclass's view
     * fields are set when this constructor returns.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for position 0. vDash is a plain View because only its visibility is ever changed.
     */
    static class HeaderViewHodler extends BaseViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.idinfo)
        LinearLayout idinfo;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.fl_add)
        FrameLayout flAdd;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_cost)
        TextView tvCost;
        @BindView(R.id.ll_price)
        LinearLayout llPrice;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_outPrice)
        TextView tvOutPrice;
        @BindView(R.id.tv_copy)
        TextView tvCopy;
        @BindView(R.id.v_dash)
        View vDash;
        @BindView(R.id.tv_marketName)
        TextView tvMarketName;

        public HeaderViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ItemViewHodler2 extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_year)
        TextView tvYear;
        @BindView(R.id.tv_mainGroup)
        TextView tvMainGroup;
        @BindView(R.id.tv_subGroup)
        TextView tvSubGroup;
        @BindView(R.id.tv_sn)
        TextView tvSn;

        public ItemViewHodler2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ItemViewHodler1 extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_copy)
        TextView tvCopy;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.idinfo)
        LinearLayout idinfo;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_cost)
        TextView tvCost;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.fl_add)
        FrameLayout flAdd;
        @BindView(R.id.ll_price)
        LinearLayout llPrice;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.ll_props)
        LinearLayout llProps;

        public ItemViewHodler1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One layout serves title, property, price and status rows. bindHolder switches among them by
     * toggling llTitle, llProperty, rlPrice and tvNodata.
     */
    static class ItemViewHodler extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.ll_property)
        LinearLayout llProperty;
        @BindView(R.id.tv_property_lastblank)
        View tvPropertyLastblank;
        @BindView(R.id.tip)
        TextView tip;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.rl_price)
        RelativeLayout rlPrice;
        @BindView(R.id.tv_nodata)
        TextView tvNodata;

        public ItemViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Here llTitle serves as the container for property lines added at bind time, not as a title.
     */
    static class SubHeadViewHolder extends BaseViewHolder {
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_cost)
        TextView tvCost;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.fl_add)
        FrameLayout flAdd;
        @BindView(R.id.ll_price)
        LinearLayout llPrice;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_outPrice)
        TextView tvOutPrice;

        public SubHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    static class BrandPartViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_brandName)
        TextView tvBrandName;
        @BindView(R.id.iv_brandIcon)
        ImageView ivBrandIcon;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.ll_des)
        LinearLayout llDes;

        public BrandPartViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for view type 6. bindHolder has no branch for it, so its layout shows exactly as
     * inflated.
     */
    static class LoadingViewHolder extends BaseViewHolder {

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Delegates to createHolder. Every holder it returns extends BaseViewHolder, which the cast in
     * onBindViewHolder depends on.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    /**
     * onMoreClick receives the moreIndex of a title row. onAddClick receives the row's add icon
     * view and the request built at tap time.
     */
    public interface PartActionListener {
        void onMoreClick(int index);
        void onAddClick(View v, AddPartCollectionRequest request);
    }
}
