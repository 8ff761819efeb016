/*
 * Shows a list of part groups, where each row holds a header for the group and one
 * OrderItemSubView per part in it. In select mode 0 the header carries a check image that shows
 * whether every part of the group is selected. Tapping the header sets or clears all parts of the
 * group and then calls the DataChangeListener. Mode 1 hides the check image. The group list is
 * held by reference and read again on every bind.
 */
package com.velnerel.autoparts.order.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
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
import com.velnerel.autoparts.api.entity.CollectionPart;
import com.velnerel.autoparts.api.entity.CollectionPartGroup;
import com.velnerel.autoparts.order.listener.DataChangeListener;
import com.velnerel.autoparts.widget.OrderItemSubView;
import com.velnerel.xhero.image.ImageLoader2;

import java.util.List;

/**
 * 订单列表
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHodler> {
    private Context context;
    private LayoutInflater inflater;
    private DataChangeListener listener;
    //0：可选择，1：仅展示，不显示选择框
    private int selectMode;
    private OrderItemSubView.OrderItemListener selectionListener;
    List<CollectionPartGroup> groups;

    /**
     * Builds a selectable adapter. The listener receives the change event from header taps and is
     * also handed to every sub view, so the caller decides how the list refreshes.
     */
    public OrderListAdapter(Context context, List<CollectionPartGroup> groups, DataChangeListener listener, OrderItemSubView.OrderItemListener selectionListener) {
        this.listener = listener;
        this.selectionListener = selectionListener;
        this.context = context;
        inflater = LayoutInflater.from(context);
        selectMode = 0;
        this.groups = groups;
    }

    /**
     * Builds a display-only adapter with no selection listener. Its own change listener just
     * redraws the whole list.
     */
    public OrderListAdapter(Context context, List<CollectionPartGroup> groups) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        listener = new DataChangeListener() {
            @Override
            public void onDataChanged() {
                notifyDataSetChanged();
            }
        };
        selectMode = 1;
        this.groups = groups;
    }

    //设置该组是否全选
    private void setGroupSelected(CollectionPartGroup group, boolean isSelected) {
        // Group and parts get the same value, so the next bind, which recomputes the group flag
        // from its parts, arrives at the same state.
        group.isSelected = isSelected;
        for (CollectionPart part : group.getParts()) {
            part.isSelected = isSelected;
        }
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHodler(inflater.inflate(R.layout.order_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        // Rows are recycled, so sub views left from the previous group are removed before this
        // group's parts are added.
        holder.llSubContainer.removeAllViews();
        final CollectionPartGroup group = groups.get(position);
        for (int i = 0; i < group.getParts().size(); i++) {
            CollectionPart part = group.getParts().get(i);
            // The last argument marks the final part of the group. For a group of 3 parts it is
            // true only when i is 2.
            OrderItemSubView orderItemSubView = new OrderItemSubView(context, part, listener, selectMode, selectionListener, i == group.getParts().size() - 1);
            holder.llSubContainer.addView(orderItemSubView);
        }
        holder.tvName.getPaint().setFakeBoldText(true);
        holder.tvName.setText(group.getName());
        ImageLoader2.getInstance().displayImage(group.getBrandIcon(), holder.ivIcon);
        // Any mode other than 1 counts as selectable here.
        if (selectMode != 1) {
            //判断该组是否是全选状态
            boolean isGroupSelected = true;
            for (CollectionPart part : group.getParts()) {
                if (!part.isSelected) {
                    isGroupSelected = false;
                    break;
                }
            }
            group.isSelected = isGroupSelected;
            holder.ivSelect.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),
                    group.isSelected ? R.mipmap.icon_select_selected : R.mipmap.icon_select_normal));
            // The click listener captures this bind's group, and binding the row again replaces
            // the listener, so a recycled row never toggles an earlier group.
            holder.llTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //click group
                    setGroupSelected(group, !group.isSelected);
                }
            });
        } else {
            // In display-only mode the check image is hidden and no header click listener is set.
            holder.ivSelect.setVisibility(View.GONE);
        }
        // Only the last row shows the blank spacer. With 5 groups, position 4 shows it and
        // positions 0 to 3 hide it.
        holder.vBlank.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null group list gives an empty list instead of failing.
        return groups == null ? 0 : groups.size();
    }

    static class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.ll_top)
        LinearLayout llTop;
        @BindView(R.id.ll_sub_container)
        LinearLayout llSubContainer;
        @BindView(R.id.v_blank)
        View vBlank;

        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
