/*
 * Shows main groups as a single-choice list in which each row displays the group name, and the row
 * at selectedPosition gets red text and a visible select marker. A tap stores the new position,
 * redraws every row and only then reports the position to the listener, so the caller learns of a
 * choice after the highlight has already moved. setGroups swaps in new data and decides once, from
 * the first group, whether every row is tall with an icon or short with text only.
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
import com.velnerel.autoparts.api.entity.MainGroup;
import com.velnerel.xhero.image.ImageLoader;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.util.StringUtil;

import java.util.List;

public class MainGroupAdapter extends RecyclerView.Adapter<MainGroupAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<MainGroup> groups;
    private OnGroupSelectedListener listener;

    /**
     * Defaults to the first row. The value is not checked against the list size, so an index past
     * the end highlights no row.
     */
    private int selectedPosition = 0;
    // Icons are shown only when the first group carries an image URL
    private boolean hasIcons;

    public MainGroupAdapter(Context context, List<MainGroup> groups, OnGroupSelectedListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.groups = groups;
        this.listener = listener;
        if (groups != null && groups.size() > 0) {
            hasIcons = !StringUtil.isEmpty(groups.get(0).getImageUrl());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_maingroup, parent, false));
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed because both the previously selected row and the newly selected
        // row must be rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MainGroup group = groups.get(position);

        // The height is set on every bind because holders are recycled between rows: 100dp when
        // icons are shown, 40dp when they are not.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.rlRoot.getLayoutParams();
        layoutParams.height = DensityUtil.dp2px(context, hasIcons ? 100 : 40);
        holder.rlRoot.setLayoutParams(layoutParams);

        if (hasIcons) {
            holder.ivIcon.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(group.getImageUrl(), holder.ivIcon);
        } else {
            // GONE rather than INVISIBLE, so a text-only row reserves no space for the icon.
            holder.ivIcon.setVisibility(View.GONE);
        }

        holder.tvName.setText(group.getName());
        holder.ivSelect.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        holder.tvName.setTextColor(context.getResources().getColor(selectedPosition == position ? R.color.red : R.color.font_black));
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured at bind time. The full refresh that follows
                // rebinds every row, so each row's captured position matches the current list
                // again.
                selectedPosition = position;
                notifyDataSetChanged();
                listener.onGroupSelected(position);
            }
        });
    }

    public void setGroups(List<MainGroup> groups) {
        this.groups = groups;

        // For a null or empty list hasIcons keeps its previous value. getItemCount then returns 0,
        // so no row reads it.
        if (this.groups != null && this.groups.size() > 0) {
            hasIcons = !StringUtil.isEmpty(this.groups.get(0).getImageUrl());
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (groups == null) return 0;
        return groups.size();
    }

    public interface OnGroupSelectedListener {
        void onGroupSelected(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
