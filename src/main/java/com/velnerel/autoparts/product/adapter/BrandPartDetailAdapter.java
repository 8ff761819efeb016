/*
 * Shows a part's detail page as one RecyclerView list built from caller-supplied PartDetailItem
 * rows. Each item's viewType picks the holder class in createItemViewHolder; bindViewHolder then
 * reads the field that row type needs: part, title, oe, fitModel or contact. The header row opens
 * an ImagePreviewer on its picture. The section row hides tab labels for empty sections and
 * reports taps through OnTabSelectListener. Property and OE rows rebuild their child views on
 * every bind, so recycled holders start empty. Copy, call and open-link actions all go through
 * PriceFormatter.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.BPDetailProp;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.pic.browser.BrowserLoaderConfig;
import com.velnerel.autoparts.pic.browser.BrowserSaveOption;
import com.velnerel.autoparts.pic.browser.BrowserShareOption;
import com.velnerel.autoparts.pic.browser.ImagePreviewer;
import com.velnerel.autoparts.product.model.OeInfo;
import com.velnerel.autoparts.product.model.PartDetailItem;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.xhero.image.ImageLoader2;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.TextSpanUtils;
import com.velnerel.xhero.widget.AutoNewLineLayout;

import java.util.ArrayList;
import java.util.List;

public class BrandPartDetailAdapter extends RecyclerView.Adapter {

    /**
     * Used for dp conversion, colours, new child views and the PriceFormatter actions; it must be
     * a BaseActivity because the constructor casts it.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list itself, not a copy, so changes made by the caller must be followed by the
     * usual RecyclerView notify calls. getItemCount treats null as empty, but the bind and
     * view-type lookups index it directly.
     */
    private List<PartDetailItem> items;
    /**
     * Receives tab indexes 0 to 3 from the section row; it must be non-null by the time a tab
     * label is tapped.
     */
    private OnTabSelectListener listener;
    /**
     * Created once per adapter and shared by every header bind, so all picture taps use the same
     * loader, save and share options.
     */
    private ImagePreviewer picPreviewer;

    public BrandPartDetailAdapter(Context context, List<PartDetailItem> items, OnTabSelectListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
        // The cast throws ClassCastException if the adapter is built with a plain Context rather
        // than a BaseActivity.
        picPreviewer = ImagePreviewer.with((BaseActivity) context, new BrowserLoaderConfig())
                .setSaveOption(new BrowserSaveOption())
                .setShareOption(new BrowserShareOption());
    }

    /**
     * Appends one "name：value" line with a 10dp top margin and greys everything up to and
     * including the first full-width colon. For example, name "Length" and value "12\r\nmm" become
     * "Length：12mm"; the colon is at index 6, so characters 0 to 7 are greyed. A null prop adds
     * nothing, but getValue must not return null.
     */
    private void addPropView(LinearLayout parent, BPDetailProp prop) {
        if (prop == null) {
            return;
        }
        TextView textView = new TextView(context);
        textView.setTextSize(12);
        // replaceAll takes regular expressions; "\\r" and "\\n" match carriage returns and
        // newlines, so multi-line values collapse onto one line.
        String text = prop.getName() + "：" + prop.getValue().replaceAll("\\r", "").replaceAll("\\n", "");
        textView.setText(TextSpanUtils.colorSpan(text, context.getResources().getColor(R.color.text_gray),
                0, text.indexOf("：") + 1));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtil.dp2px(context, 10);
        parent.addView(textView, params);
    }

    /**
     * Clears the flow layout first, so a recycled OE row never keeps chips from an earlier item.
     * It then adds one rounded grey chip per OE number, with 7dp top and left margins and 10dp
     * horizontal and 8dp vertical padding. Tapping a chip copies its number to the clipboard. A
     * null oeNumbers list leaves the layout empty, but oeInfo itself must be non-null.
     */
    private void addOeNumbers(AutoNewLineLayout flexboxLayout, OeInfo oeInfo) {
        flexboxLayout.removeAllViews();
        if (oeInfo.oeNumbers == null) {
            return;
        }
        for (BPDetailProp oeNumber : oeInfo.oeNumbers) {
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = DensityUtil.dp2px(context, 7);
            params.leftMargin = DensityUtil.dp2px(context, 7);
            // Captured by this chip's listener, so each chip copies its own number rather than the
            // last one in the loop.
            String oeStr = oeNumber.getOENumber();
            TextView textView = new TextView(context);
            textView.setText(oeStr);
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(params);
            textView.setSingleLine();
            textView.setTextColor(context.getResources().getColor(R.color.text_gray));
            textView.setBackgroundResource(R.drawable.bg_item_gray_oval);
            textView.setPadding(DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 8),
                    DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 8));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PriceFormatter.copyToClipboard(context, oeStr);
                }
            });
            flexboxLayout.addView(textView);
        }
    }


    // view types: 0 head, 1 arch, 2 title, 3 props, 4 OE, 6 contact info, others fit model
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than 0 to 4 and 6, including 5, falls through to the fit-model row,
        // which later reads item.fitModel. Each holder constructor binds its views at once, so a
        // layout without the expected ids fails here.
        if (viewType == 0) {
            return new HeadViewHolder(inflater.inflate(R.layout.adapter_brandpart_detail_head, parent, false));
        } else if (viewType == 1) {
            return new ArchViewHolder(inflater.inflate(R.layout.adapter_brandpart_detail_arch, parent, false));
        } else if (viewType == 2) {
            return new TitleViewHolder(inflater.inflate(R.layout.adapter_brandpart_detail_title, parent, false));
        } else if (viewType == 3) {
            return new PropViewHolder(inflater.inflate(R.layout.adapter_brandpart_detail_prop, parent, false));
        } else if (viewType == 4) {
            return new OEViewHolder(inflater.inflate(R.layout.adapter_brandpart_detail_oe, parent, false));
        } else if (viewType == 6) {
            return new InfoViewHolder(inflater.inflate(R.layout.adapter_brandpart_detail_info, parent, false));
        } else {
            return new FitModelViewHolder(inflater.inflate(R.layout.adapter_brandpart_detail_fitmodel, parent, false));
        }
    }

    /**
     * Chooses the branch by the holder's class, not by viewType, so the holder created for an
     * item's type decides which item field is read. The part field feeds the header, section and
     * property rows; each other type reads its own field.
     */
    public void bindViewHolder(BaseViewHolder holder, int position) {
        // Declared final so the click listeners below can capture it; each listener acts on the
        // item that was current when it was set, and a rebind replaces it.
        final PartDetailItem item = items.get(position);
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder viewHolder = (HeadViewHolder) holder;
            viewHolder.tvBrandName.setText("品牌名称：" + item.part.getSupplierName());
            ImageLoader2.getInstance().display(item.part.getSupplierLogoUrl(), viewHolder.ivBrandIcon);
            viewHolder.tvName.setText(item.part.getProductName());
            viewHolder.tvCode.setText(item.part.getArticleNumber());
            viewHolder.ivCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PriceFormatter.copyToClipboard(context, item.part.getArticleNumber());
                }
            });

            // Only the first image URL is displayed. A null or empty list puts the pic_error image
            // in directly, and pic_error is also passed to the loader with the URL.
            if (item.part.getImageUrls() != null && item.part.getImageUrls().size() > 0) {
                ImageLoader2.getInstance().display(item.part.getImageUrls().get(0), viewHolder.ivPic, R.mipmap.pic_error);
            } else {
                viewHolder.ivPic.setImageResource(R.mipmap.pic_error);
            }

            // Opens the previewer over every image URL, but only index 0 is mapped to a view,
            // because the row shows just the first image. Exceptions from parsing or showing are
            // printed and swallowed, so a tap never crashes the list.
            viewHolder.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image list is checked again at tap time, so a list that became empty
                    // after binding makes the tap do nothing.
                    if (item == null || item.part.getImageUrls() == null || item.part.getImageUrls().size() <= 0) {
                        return;
                    }
                    try {
                        List<Uri> uriList = new ArrayList<>();
                        for (String str : item.part.getImageUrls()) {
                            uriList.add(Uri.parse(str));
                        }
                        SparseArray<ImageView> imgViews = new SparseArray<>();
                        imgViews.put(0, viewHolder.ivPic);
                        picPreviewer.show(viewHolder.ivPic, imgViews, uriList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (holder instanceof ArchViewHolder) {
            // Each tab label shows only when its section has content. The divider after a label
            // shows only if a later section is non-empty, which keeps a divider from trailing the
            // last visible label. Example with base info and fit models present, OE and contact
            // empty: tvProp and lineProp are visible, tvOe and lineOe are gone, tvFitmodel is
            // visible and lineFitmodel is gone.
            ArchViewHolder viewHolder = (ArchViewHolder) holder;
            if (item.part.isBaseInfoEmpty()) {
                viewHolder.tvProp.setVisibility(View.GONE);
                viewHolder.lineProp.setVisibility(View.GONE);
            } else {
                viewHolder.tvProp.setVisibility(View.VISIBLE);
                boolean bShowLine1 = !item.part.isOEEmpty() || !item.part.isFitModelEmpty() || !item.part.isContactInfoEmpty();
                viewHolder.lineProp.setVisibility(bShowLine1 ? View.VISIBLE : View.GONE);
            }
            if (item.part.isOEEmpty()) {
                viewHolder.lineOe.setVisibility(View.GONE);
                viewHolder.tvOe.setVisibility(View.GONE);
            } else {
                viewHolder.tvOe.setVisibility(View.VISIBLE);
                boolean bShowLine2 = !item.part.isFitModelEmpty() || !item.part.isContactInfoEmpty();
                viewHolder.lineOe.setVisibility(bShowLine2 ? View.VISIBLE : View.GONE);
            }

            if (item.part.isFitModelEmpty()) {
                viewHolder.tvFitmodel.setVisibility(View.GONE);
                viewHolder.lineFitmodel.setVisibility(View.GONE);
            } else {
                viewHolder.tvFitmodel.setVisibility(View.VISIBLE);
                boolean bShowLine3 = !item.part.isContactInfoEmpty();
                viewHolder.lineFitmodel.setVisibility(bShowLine3 ? View.VISIBLE : View.GONE);
            }
            // The contact label's visibility follows getContactInfo() being non-null, while the
            // divider decisions above use isContactInfoEmpty().
            if (item.part.getContactInfo() == null) {
                viewHolder.tvInfo.setVisibility(View.GONE);
            } else {
                viewHolder.tvInfo.setVisibility(View.VISIBLE);
            }
            // Tab indexes follow the label order: 0 properties, 1 OE, 2 fit models, 3 contact.
            // Listeners are set on hidden labels as well, but a GONE view cannot be tapped.
            viewHolder.tvProp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.selectTab(0);
                }
            });
            viewHolder.tvOe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.selectTab(1);
                }
            });
            viewHolder.tvFitmodel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.selectTab(2);
                }
            });
            viewHolder.tvInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.selectTab(3);
                }
            });
        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            viewHolder.tvTitle.setText(item.title);
        } else if (holder instanceof PropViewHolder) {
            PropViewHolder viewHolder = (PropViewHolder) holder;
            // Removing old children first keeps properties from earlier items from piling up in a
            // recycled row.
            viewHolder.llRoot.removeAllViews();
            // The general, criteria and information groups are appended in that order and null
            // groups are skipped; getBasicInfo() itself must be non-null.
            if (item.part.getBasicInfo().getGeneralItems() != null) {
                for (BPDetailProp prop : item.part.getBasicInfo().getGeneralItems()) {
                    addPropView(viewHolder.llRoot, prop);
                }
            }
            if (item.part.getBasicInfo().getCriteriaItems() != null) {
                for (BPDetailProp prop : item.part.getBasicInfo().getCriteriaItems()) {
                    addPropView(viewHolder.llRoot, prop);
                }
            }
            if (item.part.getBasicInfo().getInformationItems() != null) {
                for (BPDetailProp prop : item.part.getBasicInfo().getInformationItems()) {
                    addPropView(viewHolder.llRoot, prop);
                }
            }
        } else if (holder instanceof OEViewHolder) {
            OEViewHolder viewHolder = (OEViewHolder) holder;
            // The span end of 3 covers the two-character label and its full-width colon, leaving
            // the brand name in the default colour.
            viewHolder.tvBrand.setText(TextSpanUtils.colorSpan("品牌：" + item.oe.brand,
                    context.getResources().getColor(R.color.text_gray), 0, 3));
            addOeNumbers(viewHolder.anll, item.oe);

            // an OE block directly following another OE block gets a small top gap
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.llRoot.getLayoutParams();
            // Reads the previous item, so an OE row must never be at position 0. Only an OE row
            // right after another OE row gets 5dp; every other OE row is set back to 0, so a
            // recycled row loses a stale margin.
            params.topMargin = items.get(position - 1).viewType == 4 ? DensityUtil.dp2px(context, 5) : 0;
            // The params are set again so that the changed margin takes effect in the next layout
            // pass.
            viewHolder.llRoot.setLayoutParams(params);
        } else if (holder instanceof FitModelViewHolder) {
            FitModelViewHolder viewHolder = (FitModelViewHolder) holder;
            viewHolder.tvName.setText(item.fitModel.getDescription());
            // Like the brand line, each of these greys its first three characters, the
            // two-character label plus the colon. A null getter value appears as the text "null"
            // through string concatenation.
            viewHolder.tvYear.setText(TextSpanUtils.colorSpan("年份：" + item.fitModel.getModelYear(), context.getResources().getColor(R.color.text_gray), 0, 3));
            viewHolder.tvPowerInkW.setText(TextSpanUtils.colorSpan("功率：" + item.fitModel.getPowerInkW(), context.getResources().getColor(R.color.text_gray), 0, 3));
            viewHolder.tvPowerInPS.setText(TextSpanUtils.colorSpan("马力：" + item.fitModel.getPowerInPS(), context.getResources().getColor(R.color.text_gray), 0, 3));
            viewHolder.tvCapacity.setText(TextSpanUtils.colorSpan("排量：" + item.fitModel.getCapacity(), context.getResources().getColor(R.color.text_gray), 0, 3));
            viewHolder.tvBodyType.setText(TextSpanUtils.colorSpan("类型：" + item.fitModel.getBodyType(), context.getResources().getColor(R.color.text_gray), 0, 3));
        } else if (holder instanceof InfoViewHolder) {
            InfoViewHolder viewHolder = (InfoViewHolder) holder;
            // The underline flag is added to the existing paint flags, and it is
            // reapplied on each bind.
            viewHolder.tvWeb.getPaint().setFlags(viewHolder.tvWeb.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            viewHolder.tvMobile.getPaint().setFlags(viewHolder.tvMobile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            viewHolder.tvQq.getPaint().setFlags(viewHolder.tvQq.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // The texts are set even when empty, so a recycled holder shows nothing from the
            // previous contact.
            viewHolder.tvName.setText(item.contact.getName());
            viewHolder.tvAddr.setText(item.contact.getDetailAddress());
            viewHolder.tvWeb.setText(item.contact.getHomepage());
            viewHolder.tvUserName.setText(item.contact.getContact());
            viewHolder.tvMobile.setText(item.contact.getMobilePhone());
            viewHolder.tvQq.setText(item.contact.getQQ());
            viewHolder.tvWx.setText(item.contact.getWechat());
            // Listeners are set only for non-empty values and cleared otherwise, so a recycled
            // holder does not keep the previous item's homepage or phone handler.
            if (!StringUtil.isEmpty(item.contact.getHomepage())) {
                viewHolder.tvWeb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The homepage is read again from the captured item at tap time.
                        PriceFormatter.openUrl(context, item.contact.getHomepage());
                    }
                });
            } else {
                viewHolder.tvWeb.setOnClickListener(null);
            }
            if (!StringUtil.isEmpty(item.contact.getMobilePhone())) {
                viewHolder.tvMobile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PriceFormatter.callPhone(context, item.contact.getMobilePhone());
                    }
                });
            } else {
                viewHolder.tvMobile.setOnClickListener(null);
            }

            // The copy icon is visible only when a WeChat id exists, and its listener is replaced
            // only in that case.
            viewHolder.tvCopy.setVisibility(StringUtil.isEmpty(item.contact.getWechat()) ? View.GONE : View.VISIBLE);
            if (!StringUtil.isEmpty(item.contact.getWechat())) {
                viewHolder.tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PriceFormatter.copyToClipboard(context, item.contact.getWechat());
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty list.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The stored viewType goes straight to createItemViewHolder, so it must be one of the
        // codes handled there.
        return items.get(position).viewType;
    }

    static class HeadViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_brandName)
        TextView tvBrandName;
        @BindView(R.id.iv_brandIcon)
        ImageView ivBrandIcon;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.iv_copy)
        ImageView ivCopy;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ArchViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_prop)
        TextView tvProp;
        @BindView(R.id.line_prop)
        View lineProp;
        @BindView(R.id.tv_oe)
        TextView tvOe;
        @BindView(R.id.line_oe)
        View lineOe;
        @BindView(R.id.tv_fitmodel)
        TextView tvFitmodel;
        @BindView(R.id.line_fitmodel)
        View lineFitmodel;
        @BindView(R.id.tv_info)
        TextView tvInfo;

        public ArchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class TitleViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class PropViewHolder extends BaseViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        public PropViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class OEViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_brand)
        TextView tvBrand;
        @BindView(R.id.anll)
        AutoNewLineLayout anll;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        public OEViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class FitModelViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_year)
        TextView tvYear;
        @BindView(R.id.tv_PowerInkW)
        TextView tvPowerInkW;
        @BindView(R.id.tv_PowerInPS)
        TextView tvPowerInPS;
        @BindView(R.id.tv_Capacity)
        TextView tvCapacity;
        @BindView(R.id.tv_BodyType)
        TextView tvBodyType;

        public FitModelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class InfoViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_addr)
        TextView tvAddr;
        @BindView(R.id.tv_web)
        TextView tvWeb;
        @BindView(R.id.tv_userName)
        TextView tvUserName;
        @BindView(R.id.tv_mobile)
        TextView tvMobile;
        @BindView(R.id.tv_qq)
        TextView tvQq;
        @BindView(R.id.tv_wx)
        TextView tvWx;
        @BindView(R.id.tv_copy)
        ImageView tvCopy;

        public InfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * A common type that lets createItemViewHolder return any of the seven row holders and lets
     * bindViewHolder accept them all.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns BaseViewHolder subclasses.
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Called by the section row with a tab index from 0 to 3, in label order: properties, OE, fit
     * models, contact.
     */
    public interface OnTabSelectListener {

        void selectTab(int position);
    }

}
