/*
 * Lays out sub-groups as picture cards that show a name, an image serial and an image, with
 * pic_error as the fallback resource for the image. A card whose isBelongTo is false is drawn
 * faded but still responds to taps. Every tap passes the bound SubGroup object to the listener,
 * not its position. setSubGroups replaces the list and redraws every card.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.SubGroup;
import com.velnerel.xhero.image.ImageLoader;
import com.velnerel.xhero.util.DensityUtil;

import java.util.List;

public class PartAddEpcListAdapter extends RecyclerView.Adapter<PartAddEpcListAdapter.ViewHolder> {
    private Context context;
    private List<SubGroup> subGroups;
    private OnSubGroupClickListener listener;
    private LayoutInflater inflater;

    public PartAddEpcListAdapter(Context context, List<SubGroup> subGroups, OnSubGroupClickListener listener) {
        this.context = context;
        this.subGroups = subGroups;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_partadd_epc_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SubGroup subGroup = subGroups.get(position);
        holder.tvName.setText(subGroup.getName());
        holder.tvCode.setText(subGroup.getImageSN());
        ImageLoader.getInstance().loadImage(subGroup.getImageUrl(), holder.ivPic, R.mipmap.pic_error);

        // Items in the left column get a small left margin
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.flRoot.getLayoutParams();
        // Even positions get 5dp and odd positions get none, so positions 0 and 2 get 5dp and
        // position 1 gets 0. The margin is set on every bind because a recycled holder may come
        // from a row of the other parity.
        layoutParams.leftMargin = position % 2 == 0 ? DensityUtil.dp2px(context, 5) : 0;
        holder.flRoot.setLayoutParams(layoutParams);

        // A card is fully opaque when isBelongTo is true and drawn at 30% opacity otherwise.
        holder.flRoot.setAlpha(subGroup.isBelongTo() ? 1 : 0.3f);

        holder.flRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the constructor must receive a
                // non-null one.
                listener.onSubGroupClick(subGroup);
            }
        });
    }

    public void setSubGroups(List<SubGroup> subGroups) {
        this.subGroups = subGroups;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached while subGroups is
        // null.
        if (subGroups == null) return 0;
        return subGroups.size();
    }

    public interface OnSubGroupClickListener {
        void onSubGroupClick(SubGroup subGroup);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.fl_root)
        FrameLayout flRoot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
