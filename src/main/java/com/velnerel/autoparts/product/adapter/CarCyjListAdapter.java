/*
 * Feeds a RecyclerView with one row per CyjPart, followed by one footer row that shows either a
 * loading indicator or a no-data message. The framework calls getItemViewType, onCreateViewHolder
 * and onBindViewHolder, and the last two hand off to createHolder and bindViewHolder. updateData
 * swaps in a new list and loading flag and redraws every row. Part rows let the user copy the part
 * code, open the position dialog from the image, and pass detail taps to the OnDetailClickListener
 * given at construction.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.api.entity.CyjPart;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.product.dialog.CarCyjPositionDialog;
import com.velnerel.autoparts.widget.FooterLoadingView;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.image.ImageLoader;

import java.util.List;

public class CarCyjListAdapter extends RecyclerView.Adapter {
    /**
     * View-type ids returned by getItemViewType and checked in createHolder: part rows use 0 and
     * the footer uses 1.
     */
    private int typeNormal = 0;
    private int typeFooter = 1;

    private Context context;
    private LayoutInflater inflater;

    /**
     * May be null; getItemCount and getItemViewType then report only the footer row.
     */
    private List<CyjPart> parts;
    private CarInfo carInfo;
    /**
     * Drives the footer: while true it shows the loading view, otherwise it shows the no-data text
     * when there are no parts.
     */
    private boolean loading;

    /**
     * May be null, in which case detail taps are ignored.
     */
    private OnDetailClickListener listener;

    public CarCyjListAdapter(Context context, CarInfo carInfo, List<CyjPart> parts, OnDetailClickListener listener) {

        this.context = context;
        this.carInfo = carInfo;
        this.parts = parts;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Inflates the footer layout only for the footer type; every other value, including an unknown
     * one, becomes a part row.
     */
    public CyjBaseViewHolder createHolder(ViewGroup container, int type) {
        CyjBaseViewHolder holder;
        if (type == typeFooter) {
            View view = inflater.inflate(R.layout.view_footer_blank, container, false);
            holder = new FooterViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.adapter_cyj_part, container, false);
            holder = new NormalViewHodler(view);
        }

        return holder;
    }

    public void bindViewHolder(CyjBaseViewHolder holder, int position) {
        if (holder instanceof NormalViewHodler) {
            NormalViewHodler viewHolder = (NormalViewHodler) holder;
            // Part rows occupy positions below parts.size(), because the footer takes position
            // size, so this index stays in range.
            final CyjPart part = parts.get(position);

            viewHolder.tvName.setText(part.getPartName());
            // A price of zero or below shows the label followed by '--' instead of a formatted
            // amount; for example, 0f gives the dash.
            viewHolder.tvSellprice.setText(part.getPrice() > 0f ? "4S含税售价：￥" + PriceFormatter.format(part.getPrice()) : "4S含税售价：--");

            // When there is no code the copy area is hidden, and the copy and detail handlers are
            // attached only when a code exists.
            if (StringUtil.isEmpty(part.getPartCode())) {
                viewHolder.flCopy.setVisibility(View.GONE);
                viewHolder.tvDetail.setVisibility(View.GONE);
            } else {
                viewHolder.flCopy.setVisibility(View.VISIBLE);
                viewHolder.tvCode.setText(part.getPartCode());

                viewHolder.ivCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures the final part, so a tap copies the code of the
                        // part bound to this row at bind time.
                        PriceFormatter.copyToClipboard(context, part.getPartCode());
                    }
                });
                viewHolder.tvDetail.setVisibility(View.VISIBLE);
                viewHolder.tvDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDetailClick(part);
                        }
                    }
                });
            }

            if (StringUtil.isEmpty(part.getImageUrl())) {
                viewHolder.ivPic.setImageResource(R.mipmap.pic_error);
                viewHolder.ivPic.setOnClickListener(null);
            } else {
                // The image field may hold several comma-separated URLs and only the first is
                // shown, with pic_error as the fallback; for example, 'a.jpg,b.jpg' loads a.jpg.
                String[] urls = part.getImageUrl().split(",");
                ImageLoader.getInstance().display(urls[0], viewHolder.ivPic, R.mipmap.pic_error);

                viewHolder.ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new CarCyjPositionDialog(context, carInfo, part).show();
                    }
                });
            }

        } else {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            viewHolder.flv.setVisibility(loading ? View.VISIBLE : View.GONE);
            // getItemCount() == 1 means only the footer exists, that is, parts is null or empty.
            // So the no-data text appears only when the list is empty and not loading.
            viewHolder.tvNodata.setVisibility(loading ? View.GONE : (getItemCount() == 1 ? View.VISIBLE : View.GONE));
        }
    }

    /**
     * Keeps the given list reference without copying it, and redraws all rows, which also
     * refreshes the footer state.
     */
    public void updateData(List<CyjPart> parts, boolean loading) {
        this.parts = parts;
        this.loading = loading;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // one extra row for the footer
        return parts == null ? 1 : parts.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index parts.size(), the last position; with null parts, position 0 is
        // the footer.
        if (parts == null || position == parts.size()) {
            return typeFooter;
        } else {
            return typeNormal;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only builds CyjBaseViewHolder subclasses.
        bindViewHolder((CyjBaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * A common base type, so that createHolder and bindViewHolder can handle both row kinds
     * through one type.
     */
    static class CyjBaseViewHolder extends RecyclerView.ViewHolder {
        public CyjBaseViewHolder(View view) {
            super(view);
        }
    }

    static class NormalViewHodler extends CyjBaseViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.iv_copy)
        ImageView ivCopy;
        @BindView(R.id.fl_copy)
        LinearLayout flCopy;
        @BindView(R.id.rl_info)
        RelativeLayout rlInfo;
        @BindView(R.id.tv_sellprice)
        TextView tvSellprice;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.iv_stock)
        ImageView ivStock;
        @BindView(R.id.ll_root)
        RelativeLayout llRoot;

        public NormalViewHodler(View view) {
            super(view);
            // Fills the @BindView fields from the inflated row; this must happen before
            // bindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }

    static class FooterViewHolder extends CyjBaseViewHolder {
        @BindView(R.id.flv)
        FooterLoadingView flv;
        @BindView(R.id.tv_nodata)
        TextView tvNodata;
        @BindView(R.id.v_blank)
        LinearLayout vBlank;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the owner to react to the detail link, which is shown only for parts that
     * have a code.
     */
    public interface OnDetailClickListener {
        void onDetailClick(CyjPart part);
    }


}
