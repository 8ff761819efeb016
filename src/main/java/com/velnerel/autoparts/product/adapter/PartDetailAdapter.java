/*
 * Shows one part's details as a list: position 0 is a header filled from a PartDetail, and each
 * later position shows one Stock offer. getItemViewType picks the header or stock type from the
 * position, createHolder inflates the matching layout, and bindHolder fills it in. Header taps on
 * add and enquiry go to the OnPartActionListener, and a tap on the picture opens the shared
 * ImagePreviewer. A tap on a stock row starts ShopGoodDetailActivity with that Stock. The
 * partDetail and stocks references are kept as given and read again on every bind.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.velnerel.autoparts.api.entity.Map;
import com.velnerel.autoparts.api.entity.PartDetail;
import com.velnerel.autoparts.api.entity.Stock;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.pic.browser.BrowserLoaderConfig;
import com.velnerel.autoparts.pic.browser.BrowserSaveOption;
import com.velnerel.autoparts.pic.browser.BrowserShareOption;
import com.velnerel.autoparts.pic.browser.ImagePreviewer;
import com.velnerel.autoparts.shop.ShopGoodDetailActivity;
import com.velnerel.autoparts.widget.KeyValueDoubleView;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PartDetailAdapter extends RecyclerView.Adapter {

    /**
     * View type codes: getItemViewType returns itemTypeHeader only for position 0, and
     * createHolder builds a stock row for any other value.
     */
    private final int itemTypeHeader = 0;
    private final int itemTypeStock = 1;

    private Context context;

    private LayoutInflater inflater;

    /**
     * Stock i is shown at adapter position i + 1. The list may be null, which leaves only the
     * header and shows its empty panel.
     */
    private List<Stock> stocks;

    private PartDetail partDetail;

    /**
     * May be null; the header click handlers check it before each call.
     */
    private OnPartActionListener listener;

    /**
     * Built once in the constructor and reused for every tap on the header picture.
     */
    private ImagePreviewer imagePreviewer;

    public PartDetailAdapter(Context context, PartDetail partDetail, List<Stock> stocks, OnPartActionListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.stocks = stocks;
        this.partDetail = partDetail;
        // The cast requires the Context passed in to be a BaseActivity; any other Context throws
        // ClassCastException when the adapter is built.
        this.imagePreviewer = ImagePreviewer.create((BaseActivity) context,
                new BrowserLoaderConfig())
                .setSaveOption(new BrowserSaveOption())
                .setShareOption(new BrowserShareOption());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Returns the shared base type so that bindHolder can accept either kind of holder.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == itemTypeHeader) {
            return new HeaderViewHolder(inflater.inflate(R.layout.adpater_part_detail_head, parent, false));
        } else {
            return new StockViewHolder(inflater.inflate(R.layout.adapter_shop_good, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    /**
     * Chooses the branch by the holder's class, which matches the position because createHolder
     * only makes a HeaderViewHolder for itemTypeHeader.
     */
    public void bindHolder(BaseViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            final HeaderViewHolder header = (HeaderViewHolder) holder;
            // The empty panel shows only when there are no stocks, that is, when the header is the
            // only item.
            header.llEmpty.setVisibility(stocks == null || stocks.size() == 0 ? View.VISIBLE : View.GONE);
            header.tvName.setText(partDetail.getPartName());
            header.tvCode.setText(partDetail.getPartCode());
            header.tvBrand.setText(partDetail.getBrandName());
            // The placeholder is 0 and R.mipmap.pic_error is the error image.
            ImageLoader.getInstance().loadWithPlaceholder(partDetail.getFirstImage(), header.ivPic, 0, R.mipmap.pic_error);
            header.ivCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PriceFormatter.copyToClipboard(context, partDetail.getPartCode());
                }
            });
            header.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener)
                        listener.onAddClick(header.ivAdd, partDetail);
                }
            });
            header.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null or empty image list the tap does nothing; any failure while
                    // parsing or showing is printed and swallowed.
                    if (null != partDetail.getImages() && partDetail.getImages().size() > 0){
                        try {
                            List<Uri> imgs = new ArrayList<>();
                            for(String x : partDetail.getImages())
                                imgs.add(Uri.parse(x));
                            // The array maps an image index to its on-screen view, and only index
                            // 0 has one, the header picture.
                            SparseArray<ImageView> imgViews = new SparseArray<ImageView>();
                            imgViews.put(0, header.ivPic);
                            imagePreviewer.show(header.ivPic, imgViews, imgs);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            });
            header.tvEnquiry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener)
                        listener.onEnquiryClick(partDetail);
                }
            });
            // The market row and the price row always come first, followed by the part's own
            // properties in their order.
            List<Map> props = new ArrayList<>();
            props.add(new Map("市场", partDetail.getMarketName()));
            props.add(new Map("4S参考价", PriceFormatter.formatPrice(partDetail.getPrice())));
            if (null != partDetail.getProps()) {
                props.addAll(partDetail.getProps());
            }
            // The header holder can be rebound, so old rows are cleared first; without this, the
            // rows would pile up on each bind.
            header.llProps.removeAllViews();
            // two properties per row
            for (int i = 0; i < props.size(); i+=2) {
                Map map = props.get(i);
                Map map2 = i + 1 < props.size() ? props.get(i + 1) : null;
                header.llProps.addView(new KeyValueDoubleView(context, map, map2));
            }
        } else {
            StockViewHolder stockViewHolder = (StockViewHolder) holder;
            // position 0 is the header
            final Stock stock = stocks.get(position - 1);
            ImageLoader.getInstance().loadWithPlaceholder(stock.getFirstImage(), stockViewHolder.ivPic, 0, R.mipmap.pic_error);
            stockViewHolder.tvName.setText(stock.getGoodName());
            stockViewHolder.tvCode.setText(stock.getSn());
            stockViewHolder.tvBrandName.setText(stock.getBrandName());
            stockViewHolder.tvPinzhi.setText(stock.getStockCategoryName());

            StringBuffer sb = new StringBuffer();
            if (!StringUtil.isEmpty(stock.getCarModel()))
                sb.append("适用车型：" + stock.getCarModel() + "；");
            if (!StringUtil.isEmpty(stock.getOrigin()))
                sb.append("产地：" + stock.getOrigin() + "；");
            if (!StringUtil.isEmpty(stock.getMemo()))
                sb.append(stock.getMemo() + "；");

            stockViewHolder.tvDes.setText(sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");

            stockViewHolder.tvPrice.setText(PriceFormatter.formatPrice(stock.getPrice()));

            stockViewHolder.tvAddr.setText(stock.getProvince() + stock.getCity());
            stockViewHolder.rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ShopGoodDetailActivity.class);
                    // The Stock goes in as the "data" extra, so it travels through Intent
                    // serialization to the detail screen.
                    intent.putExtra("data", stock);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 with no partDetail because binding the header dereferences it. Otherwise it
        // counts the header plus each stock, for example 3 stocks give 4 items.
        if (partDetail == null) {
            return 0;
        } else {
            if (stocks != null) {
                return stocks.size() + 1;
            } else {
                return 1;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? itemTypeHeader : itemTypeStock;
    }


    /**
     * Callbacks for the header's enquiry and add buttons, each given the current PartDetail.
     */
    public interface OnPartActionListener {
        void onEnquiryClick(PartDetail data);

        void onAddClick(View view, PartDetail data);
    }


    /**
     * Fields are bound by id from adpater_part_detail_head when BaseViewHolder's constructor runs.
     */
    static class HeaderViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_pic)
        ImageView ivPic;

        @BindView(R.id.iv_add)
        ImageView ivAdd;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_code)
        TextView tvCode;

        @BindView(R.id.iv_copy)
        ImageView ivCopy;

        @BindView(R.id.fl_copy)
        LinearLayout flCopy;

        @BindView(R.id.tv_brand)
        TextView tvBrand;
        @BindView(R.id.ll_props)
        LinearLayout llProps;

        @BindView(R.id.ll_empty)
        LinearLayout llEmpty;
        @BindView(R.id.tv_enquiry)
        TextView tvEnquiry;

        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Fields are bound by id from adapter_shop_good. The constructor only passes the view to
     * BaseViewHolder, which does the binding.
     */
    static class StockViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_pic)
        ImageView ivPic;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_code)
        TextView tvCode;

        @BindView(R.id.tv_brandName)
        TextView tvBrandName;

        @BindView(R.id.tv_pinzhi)
        TextView tvPinzhi;

        @BindView(R.id.ll_label)
        LinearLayout llLabel;

        @BindView(R.id.tv_des)
        TextView tvDes;

        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.tv_addr)
        TextView tvAddr;

        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;


        public StockViewHolder(View view) {
            super(view);
        }
    }

    /**
     * ButterKnife.bind(this, view) uses the runtime class of this, so each subclass's own
     * annotated fields are filled when it calls super(view).
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
