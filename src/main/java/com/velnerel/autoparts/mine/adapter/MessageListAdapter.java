/*
 * Shows Message entries in a RecyclerView with a trailing footer row, and lets rows be toggled as
 * selected while the mode is modeSelect. getItemCount adds one to the list size, getItemViewType
 * marks index items.size() as the footer, and the framework callbacks pass to createHolder and
 * bindHolder. Selection is kept on each Message's isSelected field rather than in the adapter, so
 * it survives rebinding and recycling; a click in select mode flips that flag and reports through
 * selectionListener, but the row's icon changes only when it is next bound.
 */
package com.velnerel.autoparts.mine.adapter;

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
import com.velnerel.autoparts.api.entity.Message;
import com.velnerel.autoparts.order.listener.DataChangeListener;
import com.velnerel.autoparts.widget.FooterLoadingView;

import java.util.List;

/**
 * 消息列表的adapter
 */
public class MessageListAdapter extends RecyclerView.Adapter {
    /**
     * Mode codes compared against mode; mode starts at 0, which equals modeNormal, so selection
     * icons start hidden and clicks do nothing.
     */
    public static int modeNormal = 0;
    public static int modeSelect = 1;
    /**
     * View type codes: 0 for a message row, 1 for the footer; createHolder treats any value other
     * than 0 as a footer.
     */
    public static int itemTypeNormal = 0;
    public static int itemTypeFooter = 1;
    private Context context;
    private List<Message> items;
    private LayoutInflater inflater;
    private boolean noMoreData;
    /**
     * Called after each selection toggle; while it is null, toggles still flip the flag but nobody
     * is told.
     */
    private DataChangeListener selectionListener;
    private int mode;

    public MessageListAdapter(Context context, List<Message> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 创建holder
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == itemTypeNormal) return new NormalViewHodler(this.inflater.inflate(R.layout.message_list_item, parent, false));
        return new FooterViewHodler(this.inflater.inflate(R.layout.view_list_footer, parent, false));
    }

    /**
     * 绑定holder
     */
    public void bindHolder(BaseViewHolder holder, int position) {
        if (holder instanceof NormalViewHodler) {
            // Declared final so the click listener below captures this row's message.
            final Message message = this.items.get(position);
            NormalViewHodler hodler = (NormalViewHodler) holder;
            // Decodes a fresh bitmap from resources on every bind, picking the selected or normal
            // icon from message.isSelected.
            hodler.ivSelect.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), message.isSelected ? R.mipmap.icon_select_selected : R.mipmap.icon_select_normal));
            // The image is set even when hidden, so it is already correct if rows are rebound
            // after the mode changes.
            hodler.ivSelect.setVisibility(this.mode == modeSelect ? View.VISIBLE : View.GONE);
            // Replaced on every bind so a recycled row toggles the message it now shows; mode is
            // read when the click happens, not when the row was bound.
            hodler.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // only toggles the selection while in select mode
                    if (mode == modeSelect) {
                        // Flipping the flag does not redraw this row; the icon reflects the new
                        // state only once the row is bound again.
                        message.isSelected = !message.isSelected;
                        if (selectionListener != null) selectionListener.onDataChanged();
                    }
                }
            });
            hodler.tvTitle.setText(message.getTitle());
            hodler.tvContent.setText(message.getContent());
            hodler.tvDate.setText(message.getCreatedAt());
        } else {
            FooterViewHodler hodler = (FooterViewHodler) holder;
            // Exactly one footer view is visible: the loading view while more data may come, the
            // no-data text once noMoreData is true.
            hodler.flv.setVisibility(this.noMoreData ? View.GONE : View.VISIBLE);
            hodler.tvNodata.setVisibility(this.noMoreData ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置没有更多数据
     */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        // Rebinds every row, since the footer reads the flag only during binding.
        this.notifyDataSetChanged();
    }

    /**
     * 获取item数量
     */
    @Override
    public int getItemCount() {
        // A null list still yields one row, the footer.
        if (this.items == null) return 1;
        return this.items.size() + 1;
    }

    /**
     * 获取item类型
     */
    @Override
    public int getItemViewType(int position) {
        // Position items.size() is one past the last message, e.g. 5 messages put the footer at 5;
        // with a null list row 0 is the footer.
        if (this.items == null || position == this.items.size()) return itemTypeFooter;
        return itemTypeNormal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only returns BaseViewHolder subclasses.
        this.bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    /**
     * Shared supertype so both row kinds pass through createHolder and bindHolder.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View root) {
            super(root);
        }
    }

    static class NormalViewHodler extends BaseViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        public NormalViewHodler(View root) {
            super(root);
            // Fills the @BindView fields from root through ButterKnife.
            ButterKnife.bind(this, root);
        }
    }

    static class FooterViewHodler extends BaseViewHolder {
        @BindView(R.id.tv_nodata)
        TextView tvNodata;
        @BindView(R.id.flv)
        FooterLoadingView flv;
        public FooterViewHodler(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
