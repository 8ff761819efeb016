/*
 * Shows a flat list of catalog nodes as an indented tree in a RecyclerView and reports row taps to
 * the owning dialog. The dialog passes in its own list and edits it in place. The adapter only
 * reads that list, so after the dialog changes it, the keyword or the selection, it must call
 * updateFilter, which redraws every row. A tap flips the node's showSub flag before the listener
 * runs, so the listener sees the new expand state.
 */
package com.velnerel.autoparts.book.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Catalog;
import com.velnerel.xhero.util.DensityUtil;

import java.util.List;

public class CatalogAdapter extends RecyclerView.Adapter
{
    private Context context;
    private LayoutInflater inflater;
    /**
     * This is the same list instance the dialog edits, and it is read afresh on every bind.
     */
    private List<Catalog> catalogs;
    private String keyword;
    private Catalog selected;
    private CatalogDialog.OnCatalogSelectListener listener;

    public CatalogAdapter(Context context, List<Catalog> catalogs, CatalogDialog.OnCatalogSelectListener listener)
    {
        this.context = context;
        this.catalogs = catalogs;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount()
    {
        if (catalogs == null)
            return 0;
        return catalogs.size();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        bindViewHolder((ViewHolder) viewHolder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType)
    {
        return new ViewHolder(inflater.inflate(R.layout.adapter_dialog_book_catalog, parent, false));
    }

    public void bindViewHolder(final ViewHolder holder, int position)
    {
        final Catalog catalog = catalogs.get(position);
        // The name is parsed as HTML, so any markup that getName returns for the current keyword
        // is rendered rather than shown as text.
        holder.tv.setText(Html.fromHtml(catalog.getName(keyword)));
        // Selection is matched by id, not by object identity. With no selection, every row gets
        // the default colour.
        holder.tv.setTextColor(Color.parseColor(selected != null && catalog.getId() == selected.getId() ? "#ce3c38" : "#222222"));
        // Branch rows show an up or down icon that follows showSub; leaf rows (isEnd) hide it and
        // show the dot instead.
        holder.iv.setImageResource(catalog.showSub ? R.mipmap.icon_book_up : R.mipmap.icon_book_down);
        holder.iv.setVisibility(catalog.isEnd() ? View.GONE : View.VISIBLE);
        holder.ivDot.setVisibility(catalog.isEnd() ? View.VISIBLE : View.GONE);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.llRoot.getLayoutParams();
        // The indent grows by 15dp per level, so level 0 gets 15dp and level 2 gets 45dp. The
        // margin is written on every bind because recycled rows still carry the previous node's
        // indent.
        layoutParams.leftMargin = DensityUtil.dp2px(context, 15.0F) * (1 + catalog.level);
        holder.llRoot.setLayoutParams(layoutParams);

        holder.llRoot.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The flag is flipped before the callback because CatalogDialog.onCatalogClicked
                // reads showSub to decide between inserting and removing children.
                catalog.showSub = !catalog.showSub;
                listener.onCatalogSelected(catalog);
            }
        });
    }

    /**
     * Stores the keyword used for name markup and the node to highlight, then redraws all rows. It
     * does not change which rows exist.
     */
    public void updateFilter(String keyword, Catalog selected)
    {
        this.keyword = keyword;
        this.selected = selected;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.iv_dot)
        ImageView ivDot;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        public ViewHolder(View root)
        {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
