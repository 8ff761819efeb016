/*
 * Lays out a car's parts sub-groups as a RecyclerView list, optionally preceded by a header row
 * and a sub-header row holding a filter view. The row count is the header count plus the number of
 * sub-groups, and each item row maps to subGroups at its position minus that count. The first
 * constructor builds the two-header list, whose taps open CarPartsDetailActivity for the tapped
 * sub-group. The second builds a headerless grid that hands taps to a listener instead.
 * setSubGroups replaces the rows, and filterHidden toggles the filter view.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.api.entity.SubGroup;
import com.velnerel.autoparts.product.CarPartsDetailActivity;
import com.velnerel.xhero.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class CarEpcListAdapter extends RecyclerView.Adapter<CarEpcListAdapter.BaseViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private int TYPE_ITEM = 0;
    private int TYPE_HEADER = 1;
    private int TYPE_SUB_HEADER = 2;
    private CarInfo carInfo;
    private List<SubGroup> subGroups = new ArrayList<>();
    /**
     * Read only when the sub-header row is bound, so setFilterHidden shows its effect at that
     * row's next bind.
     */
    private boolean filterHidden;
    /**
     * Rows before the first sub-group: the two header rows, none in a sub-group page's grid.
     */
    private int headers = 2;
    private OnSubGroupClickListener listener;

    public CarEpcListAdapter(Context context, CarInfo carInfo) {
        this.context = context;
        this.carInfo = carInfo;
        inflater = LayoutInflater.from(context);
    }

    /**
     * A sub-group page's grid: the caller's list, refilled in place, without header rows; a tap
     * goes to the listener.
     */
    public CarEpcListAdapter(Context context, List<SubGroup> subGroups, OnSubGroupClickListener listener) {
        this(context, (CarInfo) null);
        this.subGroups = subGroups;
        this.listener = listener;
        headers = 0;
    }

    public interface OnSubGroupClickListener {
        void onSubGroupClick(SubGroup subGroup);
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.v_footer)
        View vFooter;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class SubHeaderViewHolder extends BaseViewHolder {
        @BindView(R.id.v_filer)
        View vFiler;

        public SubHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    static class HeaderViewHolder extends BaseViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public int getItemCount() {
        if (subGroups == null) {
            // A null list leaves only the header rows.
            return headers;
        }
        return headers + subGroups.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With two headers, position 0 is the header and position 1 the sub-header. With none,
        // every position is an item.
        if (position >= headers) {
            return TYPE_ITEM;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        if (position == 1) {
            return TYPE_SUB_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.adapter_epc_header, parent, false));
        } else if (viewType == TYPE_SUB_HEADER) {
            return new SubHeaderViewHolder(inflater.inflate(R.layout.adapter_epc_header_sub, parent, false));
        } else {
            return new ItemViewHolder(inflater.inflate(R.layout.adapter_epc_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // Offset by the header rows: with two headers, position 2 shows subGroups[0].
            final SubGroup subGroup = subGroups.get(position - headers);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener takes precedence. The activity is opened only when no listener
                    // was given, as in the two-header list.
                    if (listener != null) {
                        listener.onSubGroupClick(subGroup);
                        return;
                    }
                    Intent intent = new Intent(context, CarPartsDetailActivity.class);
                    // Writes the tapped sub-group's id into the shared CarInfo before it goes into
                    // the intent, so the detail page receives the car plus this sub-group.
                    carInfo.subGroupId = subGroup.getId();
                    intent.putExtra("carinfo", carInfo);
                    intent.putExtra("title", subGroup.getName());
                    intent.putExtra("belongto", subGroup.isBelongTo());
                    context.startActivity(intent);
                }
            });
            // The label joins the image serial and the name; for example, serial 12 and name
            // Engine give 12_Engine.
            itemViewHolder.tvName.setText(subGroup.getImageSN()+"_"+subGroup.getName());
            ImageLoader2.getInstance().load(subGroup.getImageUrl(), itemViewHolder.ivPic, R.mipmap.pic_error);
            // The footer view shows under the last row only. Hiding it on other rows matters
            // because holders are recycled.
            if (position == getItemCount() - 1) {
                itemViewHolder.vFooter.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.vFooter.setVisibility(View.GONE);
            }

            // Sub-groups whose isBelongTo is false are drawn at 30% opacity but stay tappable.
            itemViewHolder.llRoot.setAlpha(subGroup.isBelongTo() ? 1f : 0.3f);
        } else if (holder instanceof SubHeaderViewHolder) {
            ((SubHeaderViewHolder) holder).vFiler.setVisibility(filterHidden ? View.GONE : View.VISIBLE);
        }
    }

    public void setSubGroups(List<SubGroup> subGroups) {
        // Copies into the existing list rather than keeping the argument, so the list given to the
        // second constructor is the one refilled.
        this.subGroups.clear();
        if (subGroups != null) {
            this.subGroups.addAll(subGroups);
        }
        notifyDataSetChanged();
    }

    public void setFilterHidden(boolean hidden) {
        filterHidden = hidden;
    }
}
