/*
 * Feeds a RecyclerView with Brand entries for a brand selection dialog, drawing each one from a
 * single row layout. The brand's type chooses the look: type 1 is a section header showing the
 * text from getPinYinCapital, type 2 is a row with a built-in icon, and type 0 is a row whose icon
 * is loaded from a URL. Tapping a row that is not a header passes the brand to the listener. The
 * mode given at construction decides whether a count tip can appear.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.product.dialog.BrandSelectDialog;
import com.velnerel.xhero.image.ImageLoader2;

import java.util.List;

public class BrandSelectDialogListAdapter extends RecyclerView.Adapter {

    private List<Brand> brands;
    private BrandSelectDialog.OnBrandChosenListener listener;
    private LayoutInflater inflater;

    /**
     * Only compared with 1 in bindViewHolder. In that mode, a row whose brand has a positive
     * getVinLastCharCount shows the tip.
     */
    private int mode;

    public BrandSelectDialogListAdapter(Context context,
                                        int mode,
                                        List<Brand> brands,
                                        BrandSelectDialog.OnBrandChosenListener listener) {
        this.brands = brands;
        this.listener = listener;
        this.mode = mode;
        inflater = LayoutInflater.from(context);

    }

    public ViewHodler newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHodler(inflater.inflate(R.layout.adapter_dialog_brand_select, parent, false));
    }

    public void bindViewHolder(ViewHodler hodler, int position) {
        final Brand brand = brands.get(position);
        // Headers hide the clickable row, so only non-header types set a click listener and
        // divider visibility.
        if (brand.getType() == 1) {
            hodler.tvType.setVisibility(View.VISIBLE);
            hodler.tvType.setText(brand.getPinYinCapital());
            hodler.rlItem.setVisibility(View.GONE);
        } else {
            hodler.tvType.setVisibility(View.GONE);
            hodler.rlItem.setVisibility(View.VISIBLE);
            hodler.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onBrandChosen(brand);
                }
            });
            hodler.vLine.setVisibility(brand.isLast ? View.GONE : View.VISIBLE);
        }

        // This second check runs for every type, headers included.
        if (brand.getType() == 2) {
            hodler.tvTip.setVisibility(View.INVISIBLE);
            hodler.ivIcon.setImageResource(R.mipmap.icon_brand_all);
        } else {

            // Only type 0 loads a remote icon. Any other type apart from 2 leaves whatever image
            // the recycled holder already had.
            if (brand.getType() == 0) {
                ImageLoader2.getInstance().display(brand.getIconUrl(), hodler.ivIcon);
            }

            // For example, in mode 1 a brand with a count of 6 shows a tip containing 6. A count
            // of 0, or any other mode, hides the tip. INVISIBLE rather than GONE keeps the tip's
            // space in the layout.
            if (mode == 1 && brand.getVinLastCharCount() > 0) {
                hodler.tvTip.setVisibility(View.VISIBLE);
                hodler.tvTip.setText("支持后" + brand.getVinLastCharCount() + "位");
            } else {
                hodler.tvTip.setVisibility(View.INVISIBLE);
            }
        }

        hodler.tvName.setText(brand.getBrandName());
    }


    @Override
    public int getItemCount() {
        if (brands == null) {
            return 0;
        }

        return brands.size();
    }


    static class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHodler hodler = (ViewHodler) holder;
        bindViewHolder(hodler, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }
}
