/*
 * Feeds a RecyclerView from a list of BPartSupplier entries. Each entry is drawn either as a
 * section header or as a clickable supplier row. onCreateViewHolder and onBindViewHolder pass
 * their work to newViewHolder and bindViewHolder, which inflate one shared row layout and choose
 * which part of it is visible. Taps on a supplier row go to the listener given at construction,
 * and the list is stored as the reference the caller passed in.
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
import com.velnerel.autoparts.api.entity.BPartSupplier;
import com.velnerel.autoparts.product.dialog.BrandPartSuppliersDialog;
import com.velnerel.xhero.image.ImageLoader2;
import com.velnerel.xhero.util.DisplayUtils;
import com.velnerel.xhero.util.ValidateUtils;

import java.util.List;

public class BPartSuppliersAdapter extends RecyclerView.Adapter {

    /**
     * Null is allowed here. getItemCount then reports zero rows, so bindViewHolder is never
     * reached.
     */
    private List<BPartSupplier> suppliers;

    private BrandPartSuppliersDialog.OnSupplierSelectedListener listener;

    private Context context;

    private LayoutInflater inflater;

    public BPartSuppliersAdapter(Context context,
                                 List<BPartSupplier> suppliers,
                                 BrandPartSuppliersDialog.OnSupplierSelectedListener listener) {
        this.context = context;
        this.suppliers = suppliers;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public ViewHodler newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHodler(inflater.inflate(R.layout.adapter_bpart_suppliers, parent, false));
    }

    public void bindViewHolder(ViewHodler hodler, int position) {
        final BPartSupplier supplier = suppliers.get(position);


        // An entry with a non-empty title that differs from the fixed marker string becomes a
        // header showing only that title. An entry with an empty title, or with exactly the
        // marker, becomes a supplier row.
        if (!ValidateUtils.isEmpty(supplier.title)
                && !"全部品牌".equals(supplier.title)) {
            hodler.rlItem.setVisibility(View.GONE);
            hodler.tvType.setVisibility(View.VISIBLE);
            hodler.tvType.setText(supplier.title);
        } else {
            hodler.tvType.setVisibility(View.GONE);
            hodler.rlItem.setVisibility(View.VISIBLE);
            if ("全部品牌".equals(supplier.title)) {
                hodler.tvName.setText(supplier.getName());
                // The icon size is set on every bind because holders are recycled. The marker row
                // uses a 35x35dp square and other rows use a 40x25dp box; without this, a reused
                // view would keep the previous row's size.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) hodler.ivIcon.getLayoutParams();
                params.width = DisplayUtils.dpToPx(context, 35.0F);
                params.height = DisplayUtils.dpToPx(context, 35.0F);
                hodler.ivIcon.setLayoutParams(params);
                hodler.ivIcon.setImageResource(R.mipmap.icon_brand_all);
            } else {
                // Falls back to the description when the name is empty, so a supplier that has
                // only a description still shows text.
                hodler.tvName.setText(ValidateUtils.isEmpty(supplier.getName()) ? supplier.getDescription() : supplier.getName());
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) hodler.ivIcon.getLayoutParams();
                params.width = DisplayUtils.dpToPx(context, 40.0F);
                params.height = DisplayUtils.dpToPx(context, 25.0F);
                hodler.ivIcon.setLayoutParams(params);
                ImageLoader2.getInstance().display(supplier.getLogoUrl(), hodler.ivIcon);
            }

            hodler.rlItem.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // With a null listener, taps do nothing instead of failing.
                    if (listener != null) {
                        listener.onSupplierSelected(supplier);
                    }
                }
            });

            // Hides the divider under the entry flagged as last.
            hodler.vLine.setVisibility(supplier.isLast ? View.GONE : View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        if (suppliers == null) {
            return 0;
        }

        return suppliers.size();
    }


    static class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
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
        // The cast needs no check because newViewHolder only ever produces a ViewHodler.
        ViewHodler hodler = (ViewHodler) holder;
        bindViewHolder(hodler, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }
}
