/*
 * Shows a list of BrandPart entries in a RecyclerView, followed by one footer row that shows
 * either a loading view or a no-data message. getItemViewType gives the footer position type 0 and
 * every other position type 1, and newViewHolder inflates the matching layout. bindViewHolder then
 * fills part rows from the list, or sets the footer according to the noData flag. Tapping a part's
 * picture opens it through an ImagePreviewer built once in the constructor.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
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
import com.velnerel.autoparts.api.entity.BrandPart;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.pic.browser.BrowserLoaderConfig;
import com.velnerel.autoparts.pic.browser.BrowserSaveOption;
import com.velnerel.autoparts.pic.browser.BrowserShareOption;
import com.velnerel.autoparts.pic.browser.ImagePreviewer;
import com.velnerel.autoparts.widget.FooterLoadingView;
import com.velnerel.xhero.image.ImageLoader2;
import com.velnerel.xhero.util.ValidateUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandPartAdapter extends RecyclerView.Adapter {

    private List<BrandPart> brandParts;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Affects only the footer: true shows the no-data text and hides the loading view. Set it
     * through setNoData so the list is redrawn.
     */
    public boolean noData = false;

    private ImagePreviewer previewer;


    public BrandPartAdapter(Context context, List<BrandPart> brandParts) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.brandParts = brandParts;
        // The context is cast to BaseActivity, so building this adapter with any other kind of
        // Context throws ClassCastException here.
        previewer = ImagePreviewer.with((BaseActivity) context,
                new BrowserLoaderConfig()).setSaveOption(new BrowserSaveOption()).setShareOption(new BrowserShareOption());
    }

    public BaseViewHolder newViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder hodler = null;
        // Type 0 is the footer, as getItemViewType returns it; any other value gets a part row.
        if (viewType == 0) {
            hodler = new FooterViewHodler(inflater.inflate(R.layout.view_list_footer, parent, false));
        } else {
            hodler = new NormalViewHolder(inflater.inflate(R.layout.adapter_brandpart, parent, false));
        }
        return hodler;
    }

    public void bindViewHolder(BaseViewHolder baseHolder, int position) {
        if (baseHolder instanceof NormalViewHolder) {
            final NormalViewHolder hodler = (NormalViewHolder) baseHolder;
            // Only part rows read from the list. The footer's position equals the list size and
            // never reaches this get.
            final BrandPart brandPart = brandParts.get(position);
            hodler.tvBrandName.setText("品牌名称：" + brandPart.getSupplierName());
            ImageLoader2.getInstance().display(brandPart.getSupplierLogoUrl(), hodler.ivBrandIcon);
            hodler.tvName.setText(brandPart.getProductName());
            hodler.tvNo.setText("配件编号：" + brandPart.getDataSupplierArticleNumber());
            hodler.tvType.setText(brandPart.getAttributes());

            // The state block is hidden when the state is empty and shown otherwise. Both branches
            // are needed because a recycled row may still carry the previous part's visibility.
            if (ValidateUtils.isEmpty(brandPart.getState())) {
                hodler.llDes.setVisibility(View.GONE);
            } else {
                hodler.llDes.setVisibility(View.VISIBLE);
                hodler.tvDes.setText(brandPart.getState());
            }
            ImageLoader2.getInstance().display(brandPart.getPictureUrl(), hodler.ivPic, R.mipmap.pic_error);
            hodler.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A part with no picture URL ignores taps, so the previewer is never opened
                    // with nothing to show.
                    if (ValidateUtils.isEmpty(brandPart.getPictureUrl())) {
                        return;
                    }

                    try {
                        // Builds a one-image gallery: the single URI at index 0 is paired with
                        // this row's image view under key 0, matching the URI's position. Any
                        // exception is printed and swallowed, so a failed tap just does nothing.
                        List<Uri> uris = new ArrayList<Uri>();
                        uris.add(Uri.parse(brandPart.getPictureUrl()));
                        SparseArray<ImageView> views = new SparseArray<ImageView>();
                        views.put(0, hodler.ivPic);
                        previewer.show(hodler.ivPic, views, uris);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            FooterViewHodler hodler = (FooterViewHodler) baseHolder;
            hodler.flv.setVisibility(noData ? View.GONE : View.VISIBLE);
            hodler.tvNodata.setVisibility(noData ? View.VISIBLE : View.GONE);
        }
    }

    public void setNoData(boolean noData) {
        this.noData = noData;
        // notifyDataSetChanged rebinds every row, not only the footer.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // The extra row is the footer; with a null list only the footer is counted. For example, 3
        // parts give 4 rows: positions 0 to 2 are parts and position 3 is the footer.
        if (brandParts == null) {
            return 1;
        }

        return brandParts.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With no list only the footer is shown
        return (brandParts == null || position == brandParts.size()) ? 0 : 1;
    }


    static class NormalViewHolder extends BaseViewHolder {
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

        public FooterViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A common supertype that lets newViewHolder return either row kind and lets bindViewHolder
     * branch on the concrete class.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder hodler = (BaseViewHolder) holder;
        bindViewHolder(hodler, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

}
