/*
 * Lists catalog nodes by name, one row each, and forwards a tap on a row to an optional listener
 * along with that row's node. The list is read as given, so the caller must notify the adapter
 * after changing it. A null list shows no rows.
 */
package com.velnerel.autoparts.book.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Catalog;

import java.util.List;

public class TypeSelectAdapter extends RecyclerView.Adapter
{
    private Context context;
    private LayoutInflater inflater;
    private List<Catalog> catalogs;
    private OnTypeSelectListener listener;

    public TypeSelectAdapter(Context context, List<Catalog> catalogs, OnTypeSelectListener listener)
    {
        this.context = context;
        this.catalogs = catalogs;
        this.listener = listener;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount()
    {
        return catalogs == null ? 0 : catalogs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        bindViewHolder((ViewHodler) viewHolder, position);
    }

    public ViewHodler inflateViewHolder(ViewGroup parent, int viewType)
    {
        return new ViewHodler(inflater.inflate(R.layout.adapter_type_select, parent, false));
    }

    public void bindViewHolder(ViewHodler holder, int position)
    {
        // Each bind installs a fresh listener that captures this position's node, replacing the
        // one left from the row's previous use.
        final Catalog catalog = catalogs.get(position);
        holder.tvName.setText(catalog.getName());
        holder.llRoot.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // With a null listener, taps do nothing.
                if (listener != null)
                    listener.onTypeSelected(catalog);
            }
        });
    }


    /**
     * Receives the tapped node, leaf or branch; any filtering is left to the receiver.
     */
    public interface OnTypeSelectListener
    {
        void onTypeSelected(Catalog catalog);
    }

    static class ViewHodler extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.v_line)
        View vLine;

        public ViewHodler(View root)
        {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
