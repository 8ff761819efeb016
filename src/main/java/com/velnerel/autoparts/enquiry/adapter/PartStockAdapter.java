/*
 * Shows the stock offers for one part under a header that describes the searched vehicle and part.
 * Position 0 is always the header, built from vinModel and partSelection, and every later position
 * maps to stocks at position minus one, so the list is never empty even when there are no offers.
 * The header button opens PartEpcActivity with both objects. Each offer row binds its text, a
 * thumbnail that opens a preview of all the offer's images, a copy icon for the serial number, and
 * a company name that opens a contact dialog. setStocks swaps the list and redraws everything.
 */
package com.velnerel.autoparts.enquiry.adapter;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Stock;
import com.velnerel.autoparts.api.entity.StockImage;
import com.velnerel.autoparts.api.entity.VinModel;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.enquiry.PartEpcActivity;
import com.velnerel.autoparts.enquiry.model.EnquiryPart;
import com.velnerel.autoparts.pic.browser.BrowserLoaderConfig;
import com.velnerel.autoparts.pic.browser.BrowserSaveOption;
import com.velnerel.autoparts.pic.browser.BrowserShareOption;
import com.velnerel.autoparts.pic.browser.ImagePreviewer;
import com.velnerel.autoparts.product.dialog.StoreContactDialog;
import com.velnerel.autoparts.product.helper.BrandLogoHelper;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.xhero.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PartStockAdapter extends RecyclerView.Adapter<PartStockAdapter.BaseHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<Stock> stocks;
    /**
     * Supplies the header's part name, code and reference price through matchedPart, and is passed
     * unchanged to the EPC screen.
     */
    EnquiryPart partSelection; //零件查询的搜索条件
    VinModel vinModel; //当前的车型，品牌信息
    /**
     * Built once per adapter and shared by every row, so each thumbnail tap reuses the same
     * previewer.
     */
    private ImagePreviewer picViewer; // 查看图片

    public PartStockAdapter(Context context, EnquiryPart partSelection, VinModel vinModel, List<Stock> stocks) {
        this.context = context;
        this.partSelection = partSelection;
        this.vinModel = vinModel;
        this.stocks = stocks;
        this.inflater = LayoutInflater.from(this.context);
        // The context must be a BaseActivity because it is cast for ImagePreviewer.create; any
        // other Context fails here with a ClassCastException.
        picViewer = ImagePreviewer.create((BaseActivity) this.context, new BrowserLoaderConfig()).withSaveOption(new BrowserSaveOption()).withShareOption(new BrowserShareOption());
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 comes only from position 0 in getItemViewType, so only the first position
        // gets a header holder.
        if(viewType == 1){
            return new HeaderViewHodler(inflater.inflate(R.layout.adapter_partstock_head, parent, false));
        }else {
            return new ItemViewHodler(inflater.inflate(R.layout.adapter_partstock_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, final int position) {

        // The holder's class picks the branch; this stays correct because onCreateViewHolder chose
        // that class from the view type.
        if (holder instanceof HeaderViewHodler) {
            HeaderViewHodler headerVh = (HeaderViewHodler) holder;

            // vinModel and partSelection.matchedPart are read without checks, so both must be set
            // whenever the header is bound.
            ImageLoader.getInstance().display(BrandLogoHelper.getLogoUrl(vinModel.getBrandCode()), headerVh.ivBrand, R.mipmap.icon_logo_default);
            headerVh.tvVin.setText(vinModel.vin);
            headerVh.tvCarinfo.setText(vinModel.getName());
            headerVh.tvKey.setText(partSelection.matchedPart.getPartName());
            headerVh.tvOe.setText(partSelection.matchedPart.getPartCode());
            headerVh.tvPrice.setText("4S参考价：" + PriceFormatter.formatRefPrice(partSelection.matchedPart.getPrice()));
            headerVh.btnEpc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PartEpcActivity.class);
                    // The activity receives the same search condition and vehicle under the keys
                    // "part" and "vinModel".
                    intent.putExtra("part", partSelection);
                    intent.putExtra("vinModel", vinModel);
                    context.startActivity(intent);
                }
            });

        } else {
            final ItemViewHodler itemVh = (ItemViewHodler) holder;
            // Skips the header row: with 3 stocks getItemCount is 4, and position 2 reads
            // stocks.get(1).
            final Stock stock = this.stocks.get(position - 1);

            itemVh.tvCompanyName.setText(stock.getCompanyName());
            itemVh.tvNumb.setText(stock.getSn());
            itemVh.tvBrand.setText(stock.getBrandName());
            itemVh.tvFitmodel.setText(stock.getCarModel());
            // Province and city are joined with no separator between them.
            itemVh.tvAddr.setText(stock.getProvince() + stock.getCity());
            itemVh.tvPrice.setText(PriceFormatter.formatPrice(stock.getPrice()));
            itemVh.tvPinzhi.setText(stock.getStockCategoryName());
            itemVh.tvStoreNum.setText(stock.getStockDisplay());
            itemVh.des.setText(stock.getMemo());

            // The row shows only the first image; a null or empty image list shows the no-picture
            // icon instead.
            if (stock.getImages() != null && stock.getImages().size() > 0) {
                ImageLoader.getInstance().display(stock.getImages().get(0).getImage(), itemVh.ivPic, R.mipmap.pic_error);

                itemVh.ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Every image of the offer goes to the previewer in list order, but
                            // only the thumbnail is registered, as the view for index 0.
                            List<Uri> photoUris = new ArrayList<Uri>();
                            for (StockImage image : stock.getImages()) {
                                photoUris.add(Uri.parse(image.getImage()));
                            }

                            SparseArray<ImageView> views = new SparseArray<>();
                            views.put(0, itemVh.ivPic);

                            picViewer.show(itemVh.ivPic, views, photoUris);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                itemVh.ivPic.setImageResource(R.mipmap.icon_nopic);
                itemVh.ivPic.setOnClickListener(null);
            }

            itemVh.ivCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the same serial number that tvNumb shows.
                    PriceFormatter.copyToClipboard(context, stock.getSn());
                }
            });

            itemVh.tvCompanyName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog gets the company id and name of the stock captured when this row
                    // was bound.
                    new StoreContactDialog(context, stock.getCompanyId(), stock.getCompanyName()).show();
                }
            });
        }
    }

    /**
     * 刷新数据
     */
    public void setStocks(List<Stock> stocks){
        // Nothing is diffed: every row, including the header, is rebound.
        this.stocks = stocks;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (this.stocks == null) {
            // With no list, only the header is shown.
            return 1;
        }else{
            return 1 + this.stocks.size(); //加了一个headerview
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must stay in step with onCreateViewHolder and with the minus-one offset in
        // onBindViewHolder.
        if(position == 0){
            return 1;
        }else{
            return 0;
        }
    }

    /**
     * Binds views for every subclass. ButterKnife.bind fills the fields of the holder's actual
     * class, so ItemViewHodler and HeaderViewHodler need no bind call of their own.
     */
    static class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for one stock offer row; its fields are filled by the bind in BaseHolder.
     */
    static class ItemViewHodler extends BaseHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_numb)
        TextView tvNumb;
        @BindView(R.id.iv_copy)
        ImageView ivCopy;
        @BindView(R.id.ll_numb)
        LinearLayout llNumb;
        @BindView(R.id.tv_brand)
        TextView tvBrand;
        @BindView(R.id.ll_brand)
        LinearLayout llBrand;
        @BindView(R.id.tv_fitmodel)
        TextView tvFitmodel;
        @BindView(R.id.tv_companyName)
        TextView tvCompanyName;
        @BindView(R.id.tv_addr)
        TextView tvAddr;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_pinzhi)
        TextView tvPinzhi;
        @BindView(R.id.tv_storeNum)
        TextView tvStoreNum;
        @BindView(R.id.des)
        TextView des;

        public ItemViewHodler(View view) {
            super(view);
        }
    }

    /**
     * Holder for the single header row at position 0.
     */
    static class HeaderViewHodler extends BaseHolder {
        @BindView(R.id.iv_brand)
        ImageView ivBrand;
        @BindView(R.id.tv_vin)
        TextView tvVin;
        @BindView(R.id.tv_carinfo)
        TextView tvCarinfo;
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_oe)
        TextView tvOe;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.btn_epc)
        TextView btnEpc;
        @BindView(R.id.ll_epc)
        LinearLayout llEpc;

        public HeaderViewHodler(View view) {
            super(view);
        }
    }

}
