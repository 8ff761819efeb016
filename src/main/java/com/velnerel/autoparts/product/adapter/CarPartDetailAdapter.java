/*
 * Renders the car part detail screen as one RecyclerView list of mixed rows, where each ListItem's
 * integer type picks both the row layout and how the row is filled. createItemViewHolder maps
 * types 0 to 11 to a holder whose views ButterKnife binds. bindItemViewHolder then branches on the
 * holder class and copies the matching ListItem payload (partDetail, price, replacePart,
 * brandPart, contact, article, store, fitModel) into those views. Clicks either stay local
 * (clipboard copy, image preview through the shared picViewer, contact and picture dialogs,
 * starting OrderConfirmActivity) or go to the ItemActionListener as small fixed indices. The
 * context must work both as a BaseActivity and as a CarPartDetailActivity, because the constructor
 * and the binding code cast it to each.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.BrandPart;
import com.velnerel.autoparts.api.entity.Contact;
import com.velnerel.autoparts.api.entity.Good;
import com.velnerel.autoparts.api.entity.Map;
import com.velnerel.autoparts.api.entity.ShopCompany;
import com.velnerel.autoparts.api.entity.ShopGood;
import com.velnerel.autoparts.api.entity.StockImage;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.pic.browser.BrowserLoaderConfig;
import com.velnerel.autoparts.pic.browser.BrowserSaveOption;
import com.velnerel.autoparts.pic.browser.BrowserShareOption;
import com.velnerel.autoparts.pic.browser.ImagePreviewer;
import com.velnerel.autoparts.product.CarPartDetailActivity;
import com.velnerel.autoparts.product.helper.BrandLogoHelper;
import com.velnerel.autoparts.product.model.ListItem;
import com.velnerel.autoparts.product.dialog.CarPartsElementPicsDialog;
import com.velnerel.autoparts.product.dialog.ContactDetailDialog;
import com.velnerel.autoparts.product.dialog.StoreContactDialog;
import com.velnerel.autoparts.trade.OrderConfirmActivity;
import com.velnerel.autoparts.widget.FooterLoadingView;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.TextSpanUtils;
import com.velnerel.xhero.image.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The adapter keeps the caller's own list reference in items, so when the caller changes that list
 * it must also use the usual RecyclerView notify calls to refresh the rows.
 */
public class CarPartDetailAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflating, dp and sp conversion, dialogs and starting activities. During binding it
     * is also cast to CarPartDetailActivity to read section positions and analytics.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Only the brand-part click checks the listener for null, so the section, more and add
     * callbacks need a non-null listener.
     */
    private ItemActionListener listener;
    /**
     * Rows in display order. getItemCount treats null as empty, but binding indexes the list
     * directly, and several row types also read the row at position-1.
     */
    private List<ListItem> items;
    /**
     * Read only by isContactBrand, to decide whether a brand-part row shows its tvGys badge. May
     * be null.
     */
    private List<Contact> contacts;
    /**
     * A single previewer shared by every row that opens images full screen, built once with save
     * and share options.
     */
    private ImagePreviewer picViewer;

    /**
     * onSectionClick gets the tab index in layout order (price 0, replace 1, brand 2, contact 3,
     * fit model 4). onMoreClick gets an index chosen by keyword in the section title.
     */
    public interface ItemActionListener {
        void onSectionClick(int type);
        void onMoreClick(int type);
        /**
         * Gets the tapped ivAdd view and the whole ListItem of a price or replacement row.
         */
        void onAddClick(View v, ListItem item);
        void onBrandPartClick(BrandPart brandPart);
    }

    /**
     * The context is cast to BaseActivity here for the previewer, so any other kind of Context
     * throws ClassCastException during construction.
     */
    public CarPartDetailAdapter(Context context, List<ListItem> items, List<Contact> contacts, ItemActionListener listener) {
        this.context = context;
        this.items = items;
        this.contacts = contacts;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.picViewer = ImagePreviewer.create((BaseActivity) context, new BrowserLoaderConfig())
                .withSaveOption(new BrowserSaveOption()).withShareOption(new BrowserShareOption());
    }

    @Override
    public int getItemViewType(int position) {
        // The type stored on each ListItem passes straight through, so it must be one of the
        // values createItemViewHolder handles (0 to 11).
        return this.items.get(position).type;
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder that createItemViewHolder returns extends BaseViewHolder, which is why this
        // cast holds.
        bindItemViewHolder((BaseViewHolder) holder, position);
    }

    /**
     * Rebuilds the property rows of price and replacement rows. It first removes every child, so a
     * recycled holder never keeps the previous item's rows, then adds one 12sp TextView per
     * property.
     */
    private void addPropViews(LinearLayout llProp,List<Map> props){
        llProp.removeAllViews();
        if(null==props || props.size()==0)
            return;
        for (Map tmp : props) {
            // Properties keyed "厂商" are left out of this list.
            if ("厂商".equals(tmp.getKey()))
                continue;
            TextView tv = new TextView(context);
            tv.setTextSize(12);
            String content = tmp.getKey()+"："+tmp.getValue();
            // Only the key and the full-width colon are grayed. For key "材质" and value "钢" the
            // text is "材质：钢"; the colon sits at index 2, so the gray span covers 0 to 3 and the
            // value keeps the default color.
            tv.setText(TextSpanUtils.colorSpan(content,Color.parseColor("#888888"),0,content.indexOf("：")+1));
            LinearLayout.LayoutParams lPT = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every property row gets a 10dp gap above it, the first one included.
            lPT.topMargin = DensityUtil.dp2px(context, 10);
            llProp.addView(tv, lPT);
        }
    }
    /**
     * Compares a supplier name, exactly and case-sensitively, against each contact's brand name.
     * An empty name and a null contacts list both give false. The scan is linear and runs on every
     * brand-part bind.
     */
    private boolean isContactBrand(String brand){
        if(StringUtil.isEmpty(brand))
            return false;
        if(null!=contacts){
            for(int i=0;i<contacts.size();i++){
                if(brand.equals(contacts.get(i).getBrandName()))
                    return true;
            }
        }
        return false;
    }

    /**
     * Fills the head row's property list. Unlike addPropViews, it keeps child 0 of llProp and
     * removes only the views after it, so the first view from the layout stays in place. It
     * returns without any change when props is null or empty.
     */
    private void bindPropViews(LinearLayout llProp,List<Map> props){
        if(null==props || props.size()==0)
            return;
        if(llProp.getChildCount()>1)
            llProp.removeViews(1, llProp.getChildCount()-1);
        // Every property is shown here, including one keyed "厂商", in plain gray with a 9dp top
        // gap.
        for (Map tmp : props) {
            TextView tv = new TextView(context);
            tv.setText(tmp.getKey()+"："+tmp.getValue());
            tv.setTextColor(Color.parseColor("#888888"));
            tv.setTextSize(12);
            LinearLayout.LayoutParams lPT = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lPT.topMargin = DensityUtil.dp2px(context, 9);
            llProp.addView(tv, lPT);
        }
        // Makes the container visible again, because binding a head row with no partDetail hides
        // it.
        llProp.setVisibility(View.VISIBLE);
    }

    /**
     * Maps the view type to its layout and holder; each holder's constructor binds its fields
     * through ButterKnife. Any type outside 0 to 11 returns null.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ViewHolderHead(inflater.inflate(R.layout.adapter_carpartdetail_head, parent, false));
        } else if (viewType == 1) {
            return new ViewHolderArch(inflater.inflate(R.layout.adapter_carpartdetail_arch, parent, false));
        } else if (viewType == 2) {
            return new ViewHolderTitle(inflater.inflate(R.layout.adapter_carpartdetail_title, parent, false));
        } else if (viewType == 3) {
            return new ViewHolderNoData(inflater.inflate(R.layout.adapter_carpartdetail_nodata, parent, false));
        } else if (viewType == 4) {
            return new ViewHolderFitModel(inflater.inflate(R.layout.adapter_carpartdetail_fitmodel, parent, false));
        } else if (viewType == 5) {
            return new ViewHolderFooter(inflater.inflate(R.layout.view_list_footer, parent, false));
        } else if (viewType == 6) {
            return new ViewHolderBrandPart(inflater.inflate(R.layout.adapter_carpartdetail_brandpart, parent, false));
        } else if (viewType == 7) {
            return new ViewHolderReplacePart(inflater.inflate(R.layout.adapter_carpartdetail_replace, parent, false));
        } else if (viewType == 8) {
            return new ViewHolderPrice(inflater.inflate(R.layout.adapter_carpartdetail_price, parent, false));
        } else if (viewType == 9) {
            return new ViewHolderContact(inflater.inflate(R.layout.adapter_carpartdetail_contact, parent, false));
        } else if (viewType == 10) {
            return new ViewHolderContactPart(inflater.inflate(R.layout.adapter_carpartdetail_contact_part, parent, false));
        } else if(viewType == 11){
            return new ViewHolderStore(inflater.inflate(R.layout.adapter_carpartdetail_store, parent, false));
        }
        return null;
    }

    /**
     * Dispatches on the holder's class rather than on item.type. Each branch assumes its own
     * payload field on the item is non-null; only the head row checks, for partDetail.
     */
    public void bindItemViewHolder(final BaseViewHolder holder, int position) {
        // Declared final so the click listeners created below can capture the item. They read its
        // fields at click time, not at bind time.
        final ListItem item = items.get(position);
        if (holder instanceof ViewHolderHead) {
            // With no partDetail, the head row clears its name and hides the copy, property and
            // picture views.
            if(null!=item.partDetail){
                ((ViewHolderHead) holder).tvName.setText(item.partDetail.getPartName());
                ((ViewHolderHead) holder).flCopy.setVisibility(View.VISIBLE);
                ((ViewHolderHead) holder).tvCode.setText(item.partDetail.getPartCode());
                ((ViewHolderHead) holder).ivCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PriceFormatter.copyToClipboard(context, item.partDetail.getPartCode());
                    }
                });
                // The brand logo URL comes from the brand code through BrandLogoHelper.
                ImageLoader.getInstance().display(BrandLogoHelper.getLogoUrl(item.partDetail.getBrandCode()), ((ViewHolderHead) holder).ivBrand);

                // Only the first image is shown inline, and the picture view is hidden when the
                // list is empty.
                if(null!=item.partDetail.getImages() && item.partDetail.getImages().size()>0){
                    ((ViewHolderHead) holder).ivPic.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().display(item.partDetail.getImages().get(0), ((ViewHolderHead) holder).ivPic);
                }else{
                    ((ViewHolderHead) holder).ivPic.setVisibility(View.GONE);
                }
                ((ViewHolderHead) holder).ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked again on click, because the listener is set even when the
                        // picture is hidden.
                        if(null==item.partDetail.getImages() || item.partDetail.getImages().size()<=0)
                            return ;
                        try {
                            // Every image URL goes to the previewer, but only index 0 is mapped to
                            // a thumbnail view (ivPic).
                            List<Uri> uris = new ArrayList<>();
                            for(String i : item.partDetail.getImages()){
                                uris.add(Uri.parse(i));
                            }
                            SparseArray<ImageView> thumbViewArray = new SparseArray<>();
                            thumbViewArray.put(0,((ViewHolderHead) holder).ivPic);
                            picViewer.show(((ViewHolderHead) holder).ivPic,thumbViewArray,uris);
                        } catch (Exception e) {
                            // Errors while parsing URIs or opening the previewer are only logged,
                            // so a bad URL makes the tap do nothing.
                            e.printStackTrace();
                        }
                    }
                });
                bindPropViews(((ViewHolderHead) holder).llProps, item.partDetail.getProps());
            }else{
                ((ViewHolderHead) holder).tvName.setText("");
                ((ViewHolderHead) holder).flCopy.setVisibility(View.GONE);
                ((ViewHolderHead) holder).llProps.setVisibility(View.GONE);
                ((ViewHolderHead) holder).ivPic.setVisibility(View.GONE);
            }
        } else if (holder instanceof ViewHolderArch) {
            ((ViewHolderArch) holder).tvArchReplace.setVisibility(((CarPartDetailActivity) context).replaceSectionPos == 0 ? View.GONE : View.VISIBLE);
            ((ViewHolderArch) holder).lineArchReplace.setVisibility(((CarPartDetailActivity) context).replaceSectionPos == 0 ? View.GONE : View.VISIBLE);
            ((ViewHolderArch) holder).tvArchBrand.setVisibility(((CarPartDetailActivity) context).brandSectionPos == 0 ? View.GONE : View.VISIBLE);
            ((ViewHolderArch) holder).lineArchBrand.setVisibility(((CarPartDetailActivity) context).brandSectionPos == 0 ? View.GONE : View.VISIBLE);
            ((ViewHolderArch) holder).tvArchContact.setVisibility(((CarPartDetailActivity) context).contactSectionPos == 0 ? View.GONE : View.VISIBLE);
            ((ViewHolderArch) holder).lineArchContact.setVisibility(((CarPartDetailActivity) context).contactSectionPos == 0 ? View.GONE : View.VISIBLE);

            ((ViewHolderArch) holder).tvArchPrice.setOnClickListener(new View.OnClickListener() {
                // Just above, the replace, brand and contact tabs and their divider lines are
                // hidden whenever the activity's matching section position is 0; the price and fit
                // model tabs always stay. Each tab reports its fixed index to onSectionClick.
                @Override
                public void onClick(View v) {
                    listener.onSectionClick(0);
                }
            });
            ((ViewHolderArch) holder).tvArchReplace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSectionClick(1);
                }
            });
            ((ViewHolderArch) holder).tvArchBrand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSectionClick(2);
                }
            });
            ((ViewHolderArch) holder).tvArchContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSectionClick(3);
                }
            });
            ((ViewHolderArch) holder).tvArchFitmodel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSectionClick(4);
                }
            });
        } else if (holder instanceof ViewHolderNoData) {
            ((ViewHolderNoData) holder).tvDes.setText(StringUtil.isEmpty(item.title) ? "暂无相关数据" : item.title);
        } else if (holder instanceof ViewHolderTitle) {
            // A title without "(" is set as plain text and the more link is hidden. For "替换件(12)",
            // the text from "(" to the end is drawn at 12sp and gray, moreCount becomes 12, and
            // because 12 > 3 the more link is shown.
            String title = item.title;
            int moreCount = 0;
            if (-1 == title.indexOf("(")) {
                ((ViewHolderTitle) holder).tvTitle.setText(item.title);
                ((ViewHolderTitle) holder).tvMore.setVisibility(View.GONE);
                return;
            }
            CharSequence spanSub = TextSpanUtils.sizeSpan(title, DensityUtil.sp2px(context, 12), title.indexOf("("), title.length());
            ((ViewHolderTitle) holder).tvTitle.setText(TextSpanUtils.colorSpan(spanSub, Color.parseColor("#888888"), title.indexOf("("), title.length()));
            // the item count is written in parentheses after the section title
            try {
                // If parsing fails, for example with no ")" or a non-numeric count, the exception
                // is logged and moreCount stays 0, which hides the more link.
                moreCount = Integer.valueOf(title.substring(title.indexOf("(")+1,title.indexOf(")")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((ViewHolderTitle) holder).tvMore.setVisibility(moreCount <= 3 || item.title.contains("适用车型") ? View.GONE : View.VISIBLE);
            ((ViewHolderTitle) holder).tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keywords are tested in this order: "厂商价" gives 0, "替换件" 1, "品牌件" 2, "库存" 3.
                    // A title containing none of them does nothing, and titles containing "适用车型"
                    // never show the link.
                    if (item.title.contains("厂商价")) {
                        listener.onMoreClick(0);
                    } else if (item.title.contains("替换件")) {
                        listener.onMoreClick(1);
                    } else if (item.title.contains("品牌件")) {
                        listener.onMoreClick(2);
                    } else if (item.title.contains("库存")) {
                        listener.onMoreClick(3);
                    }
                }
            });
        } else if (holder instanceof ViewHolderFitModel) {
            ((ViewHolderFitModel) holder).title.setText(item.fitModel.getDescription());
            ((ViewHolderFitModel) holder).tvMaingroupName.setText(item.fitModel.getMainGroupName());
            ((ViewHolderFitModel) holder).tvSubgroupName.setText(item.fitModel.getSubGroupCode()+" - "+item.fitModel.getSubGroupName());
            ((ViewHolderFitModel) holder).tvPosition.setText(item.fitModel.getImageSN());
            // pic_error serves as both the loading placeholder and the failure image.
            ImageLoader.getInstance().displayWithPlaceholders(item.fitModel.getImageUrl(), ((ViewHolderFitModel) holder).ivImage, R.mipmap.pic_error,R.mipmap.pic_error);
            ((ViewHolderFitModel) holder).ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(item.fitModel.getImgs()!=null && item.fitModel.getImgs().size()>0){
                        // The element picture dialog opens only when the fit model has images, and
                        // it also receives the image SN shown in tvPosition.
                        new CarPartsElementPicsDialog(context, item.fitModel.getImgs(), item.fitModel.getImageSN()).show();
                    }
                }
            });
            // extra spacing between consecutive items of the same type
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ((ViewHolderFitModel) holder).llRoot.getLayoutParams();
            // position-1 is read with no bound check, so a fit-model row is expected to have a row
            // above it. It gets 5dp below another fit-model row and 0 otherwise.
            layoutParams.topMargin = items.get(position-1).type==4?DensityUtil.dp2px(context, 5):0;
            ((ViewHolderFitModel) holder).llRoot.setLayoutParams(layoutParams);
        } else if (holder instanceof ViewHolderFooter) {
            ((ViewHolderFooter) holder).flv.setVisibility(item.hasMore?View.GONE:View.VISIBLE);
            ((ViewHolderFooter) holder).tvNodata.setVisibility(item.hasMore?View.VISIBLE:View.GONE);
        } else if (holder instanceof ViewHolderBrandPart) {
            ((ViewHolderBrandPart) holder).tvBrand.setText("品牌："+item.brandPart.getSupplierName());
            ImageLoader.getInstance().display((item.brandPart.getSupplierLogoUrl()), ((ViewHolderBrandPart) holder).ivBrand);
            ((ViewHolderBrandPart) holder).tvName.setText(item.brandPart.getProductName());
            ((ViewHolderBrandPart) holder).tvNumber.setText(item.brandPart.getDataSupplierArticleNumber());
            ((ViewHolderBrandPart) holder).tvType.setText(item.brandPart.getAttributes());
            ((ViewHolderBrandPart) holder).tvGys.setVisibility(this.isContactBrand(item.brandPart.getSupplierName())?View.VISIBLE:View.GONE);

            // llDes collapses when the state text is empty, so a recycled row never shows an
            // earlier item's state.
            if (StringUtil.isEmpty(item.brandPart.getState())) {
                ((ViewHolderBrandPart) holder).llDes.setVisibility(View.GONE);
            } else {
                ((ViewHolderBrandPart) holder).llDes.setVisibility(View.VISIBLE);
                ((ViewHolderBrandPart) holder).tvDes.setText(item.brandPart.getState());
            }
            // The picture falls back to pic_error if it fails to load. A tap previews just this
            // one URL and does nothing when the URL is empty.
            ImageLoader.getInstance().displayWithErrorImage(item.brandPart.getPictureUrl(), ((ViewHolderBrandPart) holder).ivImage, R.mipmap.pic_error);
            ((ViewHolderBrandPart) holder).ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtil.isEmpty(item.brandPart.getPictureUrl()))
                        return;
                    try {
                        List<Uri> uris = new ArrayList<>();
                        uris.add(Uri.parse(item.brandPart.getPictureUrl()));
                        SparseArray<ImageView> thumbViewArray = new SparseArray<>();
                        thumbViewArray.put(0,((ViewHolderBrandPart) holder).ivImage);
                        picViewer.show(((ViewHolderBrandPart) holder).ivImage,thumbViewArray,uris);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            ((ViewHolderBrandPart) holder).llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole row passes its brandPart to the listener.
                    if (null != listener)
                        listener.onBrandPartClick(item.brandPart);
                }
            });
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ((ViewHolderBrandPart) holder).llRoot.getLayoutParams();
            // Same spacing rule, keyed on type 6: 5dp below another brand-part row, otherwise 0.
            layoutParams.topMargin = items.get(position-1).type==6?DensityUtil.dp2px(context, 5):0;
            ((ViewHolderBrandPart) holder).llRoot.setLayoutParams(layoutParams);
        } else if (holder instanceof ViewHolderReplacePart) {
            ((ViewHolderReplacePart) holder).ivCur.setVisibility(item.replacePart.isCurrent() ? View.VISIBLE : View.GONE);
            ((ViewHolderReplacePart) holder).ivNew.setVisibility(item.replacePart.isLatest() ? View.VISIBLE : View.GONE);
            ((ViewHolderReplacePart) holder).tvName.setText(item.replacePart.getPartName());
            // With no part code the whole copy area is hidden. Otherwise the code is shown and the
            // copy icon puts it on the clipboard.
            if (StringUtil.isEmpty(item.replacePart.getPartCode())) {
                ((ViewHolderReplacePart) holder).flCopy.setVisibility(View.GONE);
            } else {
                ((ViewHolderReplacePart) holder).flCopy.setVisibility(View.VISIBLE);
                ((ViewHolderReplacePart) holder).tvCode.setText(item.replacePart.getPartCode());
                ((ViewHolderReplacePart) holder).ivCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PriceFormatter.copyToClipboard(context, item.replacePart.getPartCode());
                    }
                });
            }
            ((ViewHolderReplacePart) holder).tvBrand.setText(StringUtil.isEmpty(item.replacePart.getMarketName()) ? item.replacePart.getBrandName() : item.replacePart.getMarketName());
            ((ViewHolderReplacePart) holder).tvPrice.setText((0 == item.replacePart.getPrice()) ? "--" : "￥" + PriceFormatter.formatPrice(item.replacePart.getPrice()));
            // Below, the brand text falls back from market name to brand name, and a price of 0
            // shows "--". A cost of -1 shows the red underlined "购买可见" label. Any other cost
            // copies tvPrice's paint flags onto tvCost, which clears an underline a recycled
            // holder may still carry, then shows "--" for 0 or a ￥ amount.
            if(-1 == item.replacePart.getCost()){
                ((ViewHolderReplacePart) holder).tvCost.setText("购买可见");
                ((ViewHolderReplacePart) holder).tvCost.getPaint().setFlags(((ViewHolderReplacePart) holder).tvCost.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                ((ViewHolderReplacePart) holder).tvCost.setTextColor(Color.parseColor("#ce3c38"));
                ((ViewHolderReplacePart) holder).tvCost.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }else{
                ((ViewHolderReplacePart) holder).tvCost.getPaint().setFlags(((ViewHolderReplacePart) holder).tvPrice.getPaint().getFlags());
                ((ViewHolderReplacePart) holder).tvCost.setTextColor(Color.parseColor("#222222"));
                ((ViewHolderReplacePart) holder).tvCost.setText((0 == item.replacePart.getCost()) ? "--" : "￥" + PriceFormatter.formatPrice(item.replacePart.getCost()));
            }
            // isSet records whether the first foreign-currency entry was shown, so every failure
            // path (empty text, empty array, bad JSON, missing key) ends with "--".
            boolean isSet = false;
            if (!StringUtil.isEmpty(item.replacePart.getPriceFC())) {
                try {
                    // priceFC is JSON text holding an array, and only element 0 is used, as name +
                    // symbol + formatted price. For [{"name":"A","symbol":"$","price":"3"}] the
                    // text is "A$" followed by PriceFormatter's formatting of 3.0.
                    JSONArray jsonArray = new JSONArray(item.replacePart.getPriceFC());
                    if (jsonArray.length() > 0) {
                        // If element 0 is not an object, the cast throws; the catch below then
                        // leaves isSet false.
                        JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                        ((ViewHolderReplacePart) holder).tvPriceFC.setText(jsonObject.get("name") + jsonObject.getString("symbol") + PriceFormatter.formatPrice(PriceFormatter.parseFloat(jsonObject.getString("price"))));
                        isSet = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!isSet)
                ((ViewHolderReplacePart) holder).tvPriceFC.setText("--");
            ((ViewHolderReplacePart) holder).tvDate.setText(StringUtil.isEmpty(item.replacePart.getPriceUpdatedAt()) ? "--" : PriceFormatter.formatDate(item.replacePart.getPriceUpdatedAt()));
            // addPropViews clears the container first, so rebinding never stacks property rows.
            this.addPropViews(((ViewHolderReplacePart) holder).llProp,item.replacePart.getProps());
            // INVISIBLE rather than GONE keeps the icon's space in the layout when there is no
            // brand code. The add listener is attached only when a brand code exists.
            if(StringUtil.isEmpty(item.replacePart.getBrandCode())){
                ((ViewHolderReplacePart) holder).ivAdd.setVisibility(View.INVISIBLE);
            }else{
                ((ViewHolderReplacePart) holder).ivAdd.setVisibility(View.VISIBLE);
                ((ViewHolderReplacePart) holder).ivAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAddClick(((ViewHolderReplacePart) holder).ivAdd, item);
                    }
                });
            }
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ((ViewHolderReplacePart) holder).llRoot.getLayoutParams();
            // Same spacing rule, keyed on type 7.
            layoutParams.topMargin = items.get(position-1).type==7?DensityUtil.dp2px(context, 5):0;
            ((ViewHolderReplacePart) holder).llRoot.setLayoutParams(layoutParams);
        } else if (holder instanceof ViewHolderPrice) {
            ((ViewHolderPrice) holder).tvCurMarket.setVisibility(item.price.isCurMarket ? View.VISIBLE : View.INVISIBLE);
            ((ViewHolderPrice) holder).tvBrand.setText(StringUtil.isEmpty(item.price.getMarketName()) ? item.price.getBrandName() : item.price.getMarketName());
            ((ViewHolderPrice) holder).tvPrice.setText((0 == item.price.getPrice()) ? "--" : "￥" + PriceFormatter.formatPrice(item.price.getPrice()));
            // tvCurMarket above uses INVISIBLE, so its space is kept. The cost follows the same
            // rule as replacement rows: -1 shows the red underlined label, and any other value
            // resets tvCost's paint flags from tvPrice and shows "--" for 0.
            if(-1 == item.price.getCost()){
                ((ViewHolderPrice) holder).tvCost.setText("购买可见");
                ((ViewHolderPrice) holder).tvCost.getPaint().setFlags(((ViewHolderPrice) holder).tvCost.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                ((ViewHolderPrice) holder).tvCost.setTextColor(Color.parseColor("#ce3c38"));
                ((ViewHolderPrice) holder).tvCost.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }else{
                ((ViewHolderPrice) holder).tvCost.getPaint().setFlags(((ViewHolderPrice) holder).tvPrice.getPaint().getFlags());
                ((ViewHolderPrice) holder).tvCost.setTextColor(Color.parseColor("#222222"));
                ((ViewHolderPrice) holder).tvCost.setText(0==item.price.getCost() ? "--" : "￥" + PriceFormatter.formatPrice(item.price.getCost()));
            }
            // Same first-entry foreign-price parse as replacement rows, with "--" whenever nothing
            // could be shown.
            boolean isSet = false;
            if (!StringUtil.isEmpty(item.price.getPriceFC())) {
                try {
                    JSONArray jsonArray = new JSONArray(item.price.getPriceFC());
                    if (jsonArray.length() > 0) {
                        JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                        ((ViewHolderPrice) holder).tvPriceFC.setText(jsonObject.get("name") + jsonObject.getString("symbol") + PriceFormatter.formatPrice(PriceFormatter.parseFloat(jsonObject.getString("price"))));
                        isSet = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!isSet) {
                ((ViewHolderPrice) holder).tvPriceFC.setText("--");
            }
            ((ViewHolderPrice) holder).tvDate.setText(StringUtil.isEmpty(item.price.getPriceUpdatedAt()) ? "--" : PriceFormatter.formatDate(item.price.getPriceUpdatedAt()));
            this.addPropViews(((ViewHolderPrice) holder).llProp,item.price.getProps());
            // Same add-icon rule as replacement rows: hidden but still taking space when there is
            // no brand code.
            if(StringUtil.isEmpty(item.price.getBrandCode())){
                ((ViewHolderPrice) holder).ivAdd.setVisibility(View.INVISIBLE);
            }else{
                ((ViewHolderPrice) holder).ivAdd.setVisibility(View.VISIBLE);
                ((ViewHolderPrice) holder).ivAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAddClick(((ViewHolderPrice) holder).ivAdd, item);
                    }
                });
            }
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ((ViewHolderPrice) holder).llRoot.getLayoutParams();
            // Same spacing rule, keyed on type 8.
            layoutParams.topMargin = items.get(position-1).type==8?DensityUtil.dp2px(context, 5):0;
            ((ViewHolderPrice) holder).llRoot.setLayoutParams(layoutParams);
        } else if (holder instanceof ViewHolderContact) {
            // Company name and address get fixed text prefixes below. The underlined contact-way
            // link opens ContactDetailDialog with the whole contact object.
            ImageLoader.getInstance().display(item.contact.getLogoUrl(), ((ViewHolderContact) holder).ivIcon);
            ((ViewHolderContact) holder).tvBrand.setText(item.contact.getBrandName());
            ((ViewHolderContact) holder).tvContactName.setText(item.contact.getContact());
            ((ViewHolderContact) holder).tvCompanyName.setText("公司名称："+item.contact.getName());
            ((ViewHolderContact) holder).tvCompanyAddr.setText("公司地址："+item.contact.getDetailAddress());
            ((ViewHolderContact) holder).tvContactWay.getPaint().setFlags(((ViewHolderContact) holder).tvContactWay.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            ((ViewHolderContact) holder).tvContactWay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ContactDetailDialog(context,item.contact).show();
                }
            });
            RecyclerView.LayoutParams llRootLayoutParams = (RecyclerView.LayoutParams) ((ViewHolderContact) holder).llRoot.getLayoutParams();
            // Contact rows use the reverse check: 0 directly below a title row (type 2), 5dp below
            // anything else.
            llRootLayoutParams.topMargin = items.get(position-1).type==2?0:DensityUtil.dp2px(context, 5);
            ((ViewHolderContact) holder).llRoot.setLayoutParams(llRootLayoutParams);
        } else if (holder instanceof ViewHolderContactPart) {
            ((ViewHolderContactPart) holder).tvName.setText(item.article.getProdDesc());
            // Article rows show the article image and number. The copy icon copies the article
            // number, and tapping the image previews that single URL unless it is empty.
            ImageLoader.getInstance().display(item.article.getArticleImageFile(), ((ViewHolderContactPart) holder).ivIcon);
            ((ViewHolderContactPart) holder).tvCode.setText(item.article.getArticleNumber());
            ((ViewHolderContactPart) holder).tvUnit.setText(item.article.getArticleAttributes());
            ((ViewHolderContactPart) holder).tvInfo.setText(item.article.getProdNormalDesc());
            ((ViewHolderContactPart) holder).ivCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PriceFormatter.copyToClipboard(context, item.article.getArticleNumber());
                }
            });
            ((ViewHolderContactPart) holder).ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(StringUtil.isEmpty(item.article.getArticleImageFile()))
                        return;
                    try {
                        List<Uri> uris = new ArrayList<>();
                        uris.add(Uri.parse(item.article.getArticleImageFile()));
                        SparseArray<ImageView> thumbViewArray = new SparseArray<>();
                        thumbViewArray.put(0,((ViewHolderContactPart) holder).ivIcon);
                        picViewer.show(((ViewHolderContactPart) holder).ivIcon,thumbViewArray,uris);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if(holder instanceof ViewHolderStore){
            // The category goes in full-width brackets after the name and is colored text_blue
            // from the opening bracket to the end. Name "ABC" with category "X" gives "ABC（X）"
            // with "（X）" in blue.
            String tmpName = item.store.getCompanyName()+"（"+item.store.getCompanyCategory()+"）";
            ((ViewHolderStore) holder).tvCompanyName.setText(TextSpanUtils.colorSpan(tmpName,context.getResources().getColor(R.color.text_blue),tmpName.indexOf("（"),tmpName.length()));
            ((ViewHolderStore) holder).tvNumb.setText(item.store.getSn());
            ((ViewHolderStore) holder).tvBrand.setText(item.store.getBrandName());
            ((ViewHolderStore) holder).tvFitmodel.setText(item.store.getCarModel());
            ((ViewHolderStore) holder).tvAddr.setText(item.store.getProvince()+item.store.getCity());
            ((ViewHolderStore) holder).tvPrice.setText(PriceFormatter.formatPrice(item.store.getPrice()));
            ((ViewHolderStore) holder).tvPinzhi.setText(item.store.getStockCategoryName());
            ((ViewHolderStore) holder).tvStoreNum.setText(item.store.getStockDisplay());
            ((ViewHolderStore) holder).des.setText(item.store.getMemo());
            ((ViewHolderStore) holder).ivReplace.setVisibility(item.store.isReplacement()?View.VISIBLE:View.GONE);
            ((ViewHolderStore) holder).llOp.setVisibility(item.store.getStock()>0&&item.store.getPrice()>0?View.VISIBLE:View.GONE);
            ((ViewHolderStore) holder).vOp.setVisibility(item.store.getStock()>0&&item.store.getPrice()>0?View.VISIBLE:View.GONE);
            // The add/buy bar and its divider above show only when both stock and price are above
            // 0. The first stock image is shown with a pic_error fallback and a tap previews every
            // stock image; with no images the nopic icon is shown instead.
            if(item.store.getImages()!=null && item.store.getImages().size()>0){
                ImageLoader.getInstance().displayWithErrorImage(item.store.getImages().get(0).getImage(), ((ViewHolderStore) holder).ivPic, R.mipmap.pic_error);
                ((ViewHolderStore) holder).ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            List<Uri> uris = new ArrayList<>();
                            for(StockImage i : item.store.getImages()){
                                uris.add(Uri.parse(i.getImage()));
                            }
                            SparseArray<ImageView> thumbViewArray = new SparseArray<>();
                            thumbViewArray.put(0,((ViewHolderStore) holder).ivPic);
                            picViewer.show(((ViewHolderStore) holder).ivPic,thumbViewArray,uris);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }else{
                ((ViewHolderStore) holder).ivPic.setImageResource(R.mipmap.icon_nopic);
                ((ViewHolderStore) holder).ivPic.setOnClickListener(null);
            }
            ((ViewHolderStore) holder).ivCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PriceFormatter.copyToClipboard(context, item.store.getSn());
                }
            });
            ((ViewHolderStore) holder).tvCompanyName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the company name opens StoreContactDialog with the company id and
                    // name.
                    new StoreContactDialog(context,item.store.getCompanyId(),item.store.getCompanyName()).show();
                }
            });
            ((ViewHolderStore) holder).tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes a one-element Good list built around this stock item's id to the
                    // activity's analytics object, which relies on the context being a
                    // CarPartDetailActivity.
                    List<Good> goods = new ArrayList<>();
                    goods.add(new Good(1,item.store.getId(),1));
                    ((CarPartDetailActivity)context).analytics.addToCart(goods);
                }
            });
            ((ViewHolderStore) holder).tvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds an order list with one company and one good for OrderConfirmActivity.
                    // The good is marked valid and checked, has quantity 1 and partFrom 1, and
                    // carries the stock item id as its instanceId.
                    List<Object> orderDatas = new ArrayList<>();
                    ShopCompany shopCompany = new ShopCompany();
                    shopCompany.setCompanyId(item.store.getCompanyId());
                    shopCompany.setCompanyName(item.store.getCompanyName());
                    List<ShopGood> shopGoods = new ArrayList<>();
                    shopCompany.setShoppingItems(shopGoods);
                    ShopGood shopGood = new ShopGood();
                    shopGood.setValidate(true);
                    shopGood.setBrandName(item.store.getBrandName());
                    shopGood.setBrandCode(item.store.getBrandCode());
                    shopGood.setCarModel(item.store.getCarModel());
                    shopGood.setProvince(item.store.getProvince());
                    shopGood.setCity(item.store.getCity());
                    shopGood.setSn(item.store.getSn());
                    shopGood.setName(item.store.getDisplayName());
                    shopGood.setStock(item.store.getStock());
                    shopGood.setQuality(item.store.getStockCategoryName());
                    shopGood.setMemo(item.store.getMemo());
                    shopGood.setPrice(item.store.getPrice());
                    shopGood.setInstanceId(item.store.getId());
                    shopGood.setOrigin(item.store.getOrigin());
                    shopGood.setPartFrom(1);
                    shopGood.setQuantity(1);
                    shopGood.setChecked(true);
                    // Image URLs are joined with commas and no trailing comma, so images a, b, c
                    // give "a,b,c". With no images, imagePath is never set.
                    if(item.store.getImages()!=null && item.store.getImages().size()>0){
                        StringBuffer stringBuffer = new StringBuffer();
                        for(int i=0;i<item.store.getImages().size();i++){
                            stringBuffer.append(item.store.getImages().get(i).getImage());
                            if(i<item.store.getImages().size()-1)
                                stringBuffer.append(",");
                        }
                        shopGood.setImagePath(stringBuffer.toString());
                    }
                    shopGoods.add(shopGood);
                    orderDatas.add(shopCompany);

                    Intent intent = new Intent(context, OrderConfirmActivity.class);
                    // The list travels as a Serializable extra under "datas", so the objects
                    // inside it must be serializable too.
                    intent.putExtra("datas", (Serializable) orderDatas);
                    context.startActivity(intent);
                }
            });
            RecyclerView.LayoutParams llRootLayoutParams = (RecyclerView.LayoutParams) ((ViewHolderStore) holder).llRoot.getLayoutParams();
            // Same as contact rows: 0 directly below a title row, 5dp otherwise.
            llRootLayoutParams.topMargin = items.get(position-1).type==2?0:DensityUtil.dp2px(context, 5);
            ((ViewHolderStore) holder).llRoot.setLayoutParams(llRootLayoutParams);
        }
    }


    /**
     * Common supertype that lets createItemViewHolder and bindItemViewHolder share one holder
     * type; it adds nothing to RecyclerView.ViewHolder.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View v) {
            super(v);
        }

    }

    static class ViewHolderHead extends BaseViewHolder {

        @BindView(R.id.iv_brand)ImageView ivBrand;
        @BindView(R.id.tv_name)TextView tvName;
        @BindView(R.id.tv_code)TextView tvCode;
        @BindView(R.id.iv_copy)ImageView ivCopy;
        @BindView(R.id.fl_copy)LinearLayout flCopy;
        @BindView(R.id.ll_props)LinearLayout llProps;
        @BindView(R.id.v_line)View vLine;
        @BindView(R.id.iv_pic)ImageView ivPic;

        public ViewHolderHead(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    /**
     * Section tab bar with five tabs, plus divider lines for the three tabs that can be hidden.
     */
    static class ViewHolderArch extends BaseViewHolder {

        @BindView(R.id.tv_arch_price)TextView tvArchPrice;
        @BindView(R.id.tv_arch_replace)TextView tvArchReplace;
        @BindView(R.id.tv_arch_brand)TextView tvArchBrand;
        @BindView(R.id.tv_arch_contact)TextView tvArchContact;
        @BindView(R.id.tv_arch_fitmodel)TextView tvArchFitmodel;
        @BindView(R.id.line_arch_replace)View lineArchReplace;
        @BindView(R.id.line_arch_brand)View lineArchBrand;
        @BindView(R.id.line_arch_contact)View lineArchContact;

        public ViewHolderArch(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    /**
     * Section title and its more link; the link is shown only when the count in the title exceeds
     * 3.
     */
    static class ViewHolderTitle extends BaseViewHolder {

        @BindView(R.id.tv_more)TextView tvMore;
        @BindView(R.id.tv_title)TextView tvTitle;

        public ViewHolderTitle(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    /**
     * Shows item.title, or "暂无相关数据" when the title is empty.
     */
    static class ViewHolderNoData extends BaseViewHolder {

        @BindView(R.id.tv_des)TextView tvDes;

        public ViewHolderNoData(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    static class ViewHolderFitModel extends BaseViewHolder {

        @BindView(R.id.iv_image)ImageView ivImage;
        @BindView(R.id.title)TextView title;
        @BindView(R.id.tv_maingroupName)TextView tvMaingroupName;
        @BindView(R.id.tv_subgroupName)TextView tvSubgroupName;
        @BindView(R.id.tv_position)TextView tvPosition;
        /**
         * Root whose top margin is set on each bind to space consecutive fit-model rows.
         */
        @BindView(R.id.ll_root)LinearLayout llRoot;

        public ViewHolderFitModel(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    /**
     * Footer that switches between the loading view and the tvNodata text according to
     * item.hasMore.
     */
    static class ViewHolderFooter extends BaseViewHolder {

        @BindView(R.id.flv)FooterLoadingView flv;
        @BindView(R.id.tv_nodata)TextView tvNodata;

        public ViewHolderFooter(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    static class ViewHolderBrandPart extends BaseViewHolder {

        @BindView(R.id.tv_brand)TextView tvBrand;
        @BindView(R.id.iv_brand)ImageView ivBrand;
        @BindView(R.id.iv_image)ImageView ivImage;
        @BindView(R.id.tv_number)TextView tvNumber;
        @BindView(R.id.tv_name)TextView tvName;
        @BindView(R.id.tv_des)TextView tvDes;
        @BindView(R.id.ll_des)LinearLayout llDes;
        @BindView(R.id.tv_type)TextView tvType;
        @BindView(R.id.ll_root)LinearLayout llRoot;
        /**
         * Shown only when the supplier name matches a contact brand name.
         */
        @BindView(R.id.tv_gys)TextView tvGys;

        public ViewHolderBrandPart(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    static class ViewHolderReplacePart extends BaseViewHolder {

        @BindView(R.id.tv_name)TextView tvName;
        @BindView(R.id.tv_code)TextView tvCode;
        @BindView(R.id.fl_copy)LinearLayout flCopy;
        @BindView(R.id.iv_copy)ImageView ivCopy;
        @BindView(R.id.tv_brand)TextView tvBrand;
        @BindView(R.id.tv_price)TextView tvPrice;
        @BindView(R.id.tv_cost)TextView tvCost;
        @BindView(R.id.tv_priceFC)TextView tvPriceFC;
        @BindView(R.id.tv_date)TextView tvDate;
        @BindView(R.id.iv_new)ImageView ivNew;
        @BindView(R.id.iv_cur)ImageView ivCur;
        @BindView(R.id.ll_root)LinearLayout llRoot;
        @BindView(R.id.ll_prop)LinearLayout llProp;
        /**
         * Add icon that passes itself and the row item to onAddClick.
         */
        @BindView(R.id.iv_add)ImageView ivAdd;

        public ViewHolderReplacePart(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    /**
     * Price row holder; the same layout ids as the replacement row, without the copy, current and
     * latest views.
     */
    static class ViewHolderPrice extends BaseViewHolder {

        @BindView(R.id.tv_curMarket)TextView tvCurMarket;
        @BindView(R.id.tv_brand)TextView tvBrand;
        @BindView(R.id.tv_price)TextView tvPrice;
        @BindView(R.id.tv_cost)TextView tvCost;
        @BindView(R.id.tv_priceFC)TextView tvPriceFC;
        @BindView(R.id.tv_date)TextView tvDate;
        @BindView(R.id.ll_root)LinearLayout llRoot;
        @BindView(R.id.ll_prop)LinearLayout llProp;
        @BindView(R.id.iv_add)ImageView ivAdd;

        public ViewHolderPrice(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    static class ViewHolderContact extends BaseViewHolder {

        @BindView(R.id.iv_icon)ImageView ivIcon;
        @BindView(R.id.tv_brand)TextView tvBrand;
        @BindView(R.id.ll_name)LinearLayout llName;
        @BindView(R.id.tv_companyName)TextView tvCompanyName;
        @BindView(R.id.tv_companyAddr)TextView tvCompanyAddr;
        @BindView(R.id.tv_contactName)TextView tvContactName;
        @BindView(R.id.ll_contact)LinearLayout llContact;
        @BindView(R.id.tv_contactWay)TextView tvContactWay;
        @BindView(R.id.ll_root)LinearLayout llRoot;

        public ViewHolderContact(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    /**
     * Here llRoot is a RelativeLayout, unlike the LinearLayout roots of the other holders, and the
     * bind code never touches it.
     */
    static class ViewHolderContactPart extends BaseViewHolder {

        @BindView(R.id.iv_icon)ImageView ivIcon;
        @BindView(R.id.ll_name)LinearLayout llName;
        @BindView(R.id.tv_name)TextView tvName;
        @BindView(R.id.ll_code)LinearLayout llCode;
        @BindView(R.id.tv_code)TextView tvCode;
        @BindView(R.id.iv_copy)ImageView ivCopy;
        @BindView(R.id.tv_unit)TextView tvUnit;
        @BindView(R.id.tv_info)TextView tvInfo;
        @BindView(R.id.ll_contact)LinearLayout llContact;
        @BindView(R.id.ll_root)RelativeLayout llRoot;

        public ViewHolderContactPart(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    static class ViewHolderStore extends BaseViewHolder {

        @BindView(R.id.iv_pic)ImageView ivPic;
        @BindView(R.id.tv_numb)TextView tvNumb;
        @BindView(R.id.ll_numb)LinearLayout llNumb;
        @BindView(R.id.tv_brand)TextView tvBrand;
        @BindView(R.id.ll_brand)LinearLayout llBrand;
        @BindView(R.id.tv_fitmodel)TextView tvFitmodel;
        @BindView(R.id.companyName)TextView tvCompanyName;
        @BindView(R.id.tv_addr)TextView tvAddr;
        @BindView(R.id.tv_price)TextView tvPrice;
        @BindView(R.id.tv_pinzhi)TextView tvPinzhi;
        @BindView(R.id.tv_storeNum)TextView tvStoreNum;
        @BindView(R.id.des)TextView des;
        @BindView(R.id.ll_root)LinearLayout llRoot;
        @BindView(R.id.iv_replace)ImageView ivReplace;
        @BindView(R.id.iv_copy)ImageView ivCopy;
        /**
         * Add/buy bar, shown only when stock and price are both above 0.
         */
        @BindView(R.id.ll_op)
        LinearLayout llOp;
        @BindView(R.id.v_op)View vOp;
        @BindView(R.id.tv_add)TextView tvAdd;
        @BindView(R.id.tv_buy)TextView tvBuy;

        public ViewHolderStore(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }
}
