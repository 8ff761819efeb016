/*
 * Shows the parts chosen for an enquiry, each with its name, its part code when it has one, and a
 * delete icon. A delete tap passes the bound AddablePart to the PartRemoveListener. The adapter
 * keeps the caller's list and changes nothing itself, so the caller removes the entry and calls
 * setParts again to redraw.
 */
package com.velnerel.autoparts.enquiry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.enquiry.model.AddablePart;
import com.velnerel.xhero.util.StringUtil;

import java.util.List;

/**
 * 零件号添加
 */
public class PartAddAdapter extends RecyclerView.Adapter<PartAddAdapter.ViewHolder> {

    Context context;
    LayoutInflater inflater;
    PartRemoveListener listener;
    List<AddablePart> parts;

    public PartAddAdapter(Context context, PartRemoveListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_add_part, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AddablePart part = parts.get(position);
        holder.tvName.setText(part.partName);
        holder.tvOe.setText(part.partCode);
        // Visibility is set on every bind because holders are recycled. Otherwise a name-only part
        // could keep the code row visible from an earlier part.
        holder.tvOe.setVisibility(StringUtil.isEmpty(part.partCode) ? View.GONE : View.VISIBLE);
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the exact object from the list, so it can be removed by
                // reference.
                listener.onRemove(part);
            }
        });
    }

    public void setParts(List<AddablePart> parts) {
        this.parts = parts;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return parts == null ? 0 : parts.size();
    }

    public interface PartRemoveListener {
        void onRemove(AddablePart part);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_oe)
        TextView tvOe;
        @BindView(R.id.iv_del)
        ImageView ivDel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
