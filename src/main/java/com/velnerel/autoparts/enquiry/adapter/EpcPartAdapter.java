/*
 * Lists EPC parts, each showing its position, name, part code, formatted price and a checkbox
 * icon. The icon reflects whether the part's code appears in a separately supplied selected list.
 * A checkbox tap builds a new AddablePart from the part's code and name and hands it to the
 * PartSelectListener. The adapter never changes the selection itself, so the caller updates its
 * list and rebinds.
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
import com.velnerel.autoparts.api.entity.Part;
import com.velnerel.autoparts.enquiry.model.AddablePart;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.xhero.util.StringUtil;

import java.util.List;

public class EpcPartAdapter extends RecyclerView.Adapter<EpcPartAdapter.ViewHolder> {

    Context context;
    LayoutInflater inflater;
    PartSelectListener listener;
    List<Part> parts;
    List<AddablePart> selectedParts;

    public EpcPartAdapter(Context context, PartSelectListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * A linear scan matching on part code. Selected entries with an empty code never match, so a
     * name-only selection never ticks a row. selectedParts must be set before any row binds,
     * because it is iterated directly.
     */
    private boolean isSelected(Part part) {
        for (AddablePart p : selectedParts) {
            if (!StringUtil.isEmpty(p.partCode) && p.partCode.equals(part.getPartCode())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public EpcPartAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new EpcPartAdapter.ViewHolder(inflater.inflate(R.layout.adapter_subgroup_part, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Part part = parts.get(position);
        holder.tvSn.setText("位置：" + part.getImageSN());
        holder.tvName.setText(part.getPartName());
        holder.tvOe.setText(part.getPartCode());
        holder.tvPrice.setText("4S含税售价：" + PriceFormatter.format(part.getPrice()));
        // The icon reflects the selection only at bind time, so a change needs a notify call
        // before the icon updates.
        holder.ivSelect.setImageResource(isSelected(part) ? R.mipmap.icon_checkbox_select : R.mipmap.icon_checkbox_normal);
        holder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new object is built on every tap; whether it is added, removed or ignored is
                // up to the listener.
                listener.onSelect(new AddablePart(part.getPartCode(), part.getPartName()));
            }
        });
    }

    /**
     * Stores the reference without notifying, so call setParts or a notify method afterwards to
     * refresh the icons.
     */
    public void setSelectedParts(List<AddablePart> parts) {
        this.selectedParts = parts;
    }

    public void setParts(List<Part> parts) {
        this.parts = parts;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null parts list shows no rows.
        return parts == null ? 0 : parts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Keeps the default, so every row shares one view type and one layout.
        return super.getItemViewType(position);
    }

    public interface PartSelectListener {
        void onSelect(AddablePart part);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sn)
        TextView tvSn;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_oe)
        TextView tvOe;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
