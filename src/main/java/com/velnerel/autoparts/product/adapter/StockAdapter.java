/*
 * Fills each row of a stock list with one Stock's company, part number, brand, fitting model,
 * region, price, quality, stock level, memo and first image, and wires four row actions. Tapping
 * the picture opens a full-screen previewer over all the stock's images, and tapping the company
 * name opens a contact dialog. The add button passes the stock's id to the hosting StockActivity's
 * presenter. The buy button packs the stock into a one-company, one-item order and starts
 * OrderConfirmActivity; RecyclerView's create and bind calls are cast and forwarded to
 * createHolder and bindHolder.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Good;
import com.velnerel.autoparts.api.entity.ShopCompany;
import com.velnerel.autoparts.api.entity.ShopGood;
import com.velnerel.autoparts.api.entity.Stock;
import com.velnerel.autoparts.api.entity.StockImage;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.pic.browser.BrowserLoaderConfig;
import com.velnerel.autoparts.pic.browser.BrowserSaveOption;
import com.velnerel.autoparts.pic.browser.BrowserShareOption;
import com.velnerel.autoparts.pic.browser.ImagePreviewer;
import com.velnerel.autoparts.product.StockActivity;
import com.velnerel.autoparts.product.dialog.StoreContactDialog;
import com.velnerel.autoparts.trade.OrderConfirmActivity;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.xhero.image.ImageLoader;
import com.velnerel.xhero.util.TextSpanUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StockAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Stock> stocks;
    private LayoutInflater inflater;
    /**
     * One previewer, built once in the constructor with save and share options, is shared by every
     * row's picture click.
     */
    private ImagePreviewer imageViewer;

    /**
     * The context must be a BaseActivity for the previewer and a StockActivity for the add button;
     * any other context fails with a ClassCastException at the cast.
     */
    public StockAdapter(Context context, List<Stock> stocks) {
        this.context = context;
        this.stocks = stocks;
        inflater = LayoutInflater.from(context);
        imageViewer = ImagePreviewer
                .create((BaseActivity) context, new BrowserLoaderConfig())
                .setSaveOption(new BrowserSaveOption())
                .setShareOption(new BrowserShareOption());
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates the row against the parent without attaching it, since RecyclerView attaches
        // rows itself.
        return new ViewHolder(inflater.inflate(R.layout.adapter_carpartdetail_store, parent, false));
    }

    /**
     * Every listener and visibility is set on each call because RecyclerView reuses holders, and a
     * value left unset would keep the previous stock's state.
     */
    public void bindHolder(final ViewHolder holder, int position) {
        final Stock stock = stocks.get(position);
        //括号内的商家类别以蓝色显示
        String companyName = stock.getCompanyName() + "（" + stock.getCompanyCategory() + "）";
        // The span starts at the first full-width opening parenthesis, so for name A and category
        // B the text A（B） has only （B） coloured; a full-width parenthesis inside the name itself
        // would move the start earlier.
        holder.companyName.setText(TextSpanUtils.toColorSpan(companyName, context.getResources().getColor(R.color.text_blue), companyName.indexOf("（"), companyName.length()));

        holder.tvNumb.setText(stock.getSn());
        holder.tvBrand.setText(stock.getBrandName());
        holder.tvFitmodel.setText(stock.getCarModel());
        holder.tvAddr.setText(stock.getProvince() + stock.getCity());
        holder.tvPrice.setText(PriceFormatter.formatPrice(stock.getPrice()));
        holder.tvPinzhi.setText(stock.getStockCategoryName());
        holder.tvStoreNum.setText(stock.getStockDisplay());
        holder.des.setText(stock.getMemo());
        holder.ivReplace.setVisibility(stock.isReplacement() ? View.VISIBLE : View.GONE);

        // Only the first image is shown in the row; a null or empty image list falls through to
        // the placeholder branch below.
        if (stock.getImages() != null && stock.getImages().size() > 0) {
            ImageLoader.getInstance().load(stock.getImages().get(0).getImage(), holder.ivPic, R.mipmap.pic_error);

            holder.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // All image addresses go to the previewer in list order, even though only
                        // the first is on screen.
                        List<Uri> uris = new ArrayList<>();
                        for (StockImage img : stock.getImages()) {
                            uris.add(Uri.parse(img.getImage()));
                        }

                        // Only index 0 is mapped to a view, the row thumbnail; the other images
                        // have no on-screen view.
                        SparseArray<ImageView> pictures = new SparseArray<>();
                        pictures.put(0, holder.ivPic);

                        imageViewer.show(holder.ivPic, pictures, uris);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // Clearing the listener keeps a recycled holder from opening the previous stock's
            // images.
            holder.ivPic.setImageResource(R.mipmap.icon_nopic);
            holder.ivPic.setOnClickListener(null);
        }
        //商家名称点击事件，弹出店铺联系方式
        holder.companyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is given only the company id and name of this row's stock.
                StoreContactDialog dialog = new StoreContactDialog(context, stock.getCompanyId(), stock.getCompanyName());
                dialog.show();
            }
        });
        //点击添加按钮，交给页面提交该配件
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps this stock's id in a single Good and hands the one-element list to the
                // hosting activity's presenter.
                List<Good> goods = new ArrayList<>();
                goods.add(new Good(1, stock.getId(), 1));
                ((StockActivity) context).stockPresenter.addToCart(goods);
            }
        });
        //点击采购按钮，跳转到订单确认页面
        holder.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds one ShopCompany holding one ShopGood copied field by field from the
                // stock, with quantity 1 and marked checked and valid.
                List<ShopCompany> datas = new ArrayList<>();
                ShopCompany company = new ShopCompany();
                company.setCompanyId(stock.getCompanyId());
                company.setCompanyName(stock.getCompanyName());

                List<ShopGood> goods = new ArrayList<>();
                company.setShoppingItems(goods);
                ShopGood good = new ShopGood();
                good.setValidate(true);
                good.setBrandName(stock.getBrandName());
                good.setBrandCode(stock.getBrandCode());
                good.setCarModel(stock.getCarModel());
                good.setProvince(stock.getProvince());
                good.setCity(stock.getCity());
                good.setSn(stock.getSn());
                good.setName(stock.getDisplayName());
                good.setStock(stock.getStock());
                good.setQuality(stock.getStockCategoryName());
                good.setMemo(stock.getMemo());
                good.setPrice(stock.getPrice());
                good.setInstanceId(stock.getId());
                good.setOrigin(stock.getOrigin());
                good.setPartFrom(1);
                good.setQuantity(1);
                good.setChecked(true);
                // Joins all image addresses with commas and no trailing comma: images a, b and c
                // give a,b,c. With no images the path is left unset.
                if (stock.getImages() != null && stock.getImages().size() > 0) {
                    StringBuffer path = new StringBuffer();
                    for (int i = 0; i < stock.getImages().size(); i++) {
                        path.append(stock.getImages().get(i).getImage());
                        if (i < stock.getImages().size() - 1) {
                            path.append(",");
                        }
                    }
                    good.setImagePath(path.toString());
                }
                goods.add(good);
                datas.add(company);

                Intent intent = new Intent(context, OrderConfirmActivity.class);
                // The cast selects the Serializable overload of putExtra, so the list and its
                // entries must be serializable when the intent is sent.
                intent.putExtra("datas", (Serializable) datas);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of failing.
        return stocks == null ? 0 : stocks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Holds the row's views, filled by ButterKnife from the BindView ids, so the row layout must
     * contain every listed id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_numb)
        TextView tvNumb;
        @BindView(R.id.ll_numb)
        LinearLayout llNumb;
        @BindView(R.id.tv_brand)
        TextView tvBrand;
        @BindView(R.id.iv_replace)
        ImageView ivReplace;
        @BindView(R.id.ll_brand)
        LinearLayout llBrand;
        @BindView(R.id.tv_fitmodel)
        TextView tvFitmodel;
        @BindView(R.id.companyName)
        TextView companyName;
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
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.tv_buy)
        TextView tvBuy;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
