/*
 * Lists VIN types for the user to pick one. Each row is filled at bind time with one line per
 * attribute string, split into a key and a value. Tapping a row marks its icon selected and passes
 * that `VinType` to `OnVinTypeSelectListener`. Every row starts unselected on each bind.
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
import com.velnerel.autoparts.product.model.VinType;

import java.util.List;

public class VinTypeSelectAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<VinType> vinTypes;
    private OnVinTypeSelectListener listener;
    private LayoutInflater inflater;

    public VinTypeSelectAdapter(Context context, List<VinType> vinTypes, OnVinTypeSelectListener onVinTypeSelectListener) {
        this.context = context;
        this.vinTypes = vinTypes;
        this.listener = onVinTypeSelectListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return vinTypes == null ? 0 : vinTypes.size();
    }


    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_vin_typeselect, parent, false));
    }


    public void bindViewHolder(final ViewHolder holder, final int position) {
        final VinType vinType = vinTypes.get(position);
        // Recycled holders still contain the previous type's attribute lines, so they are removed
        // before new ones are added.
        holder.llContainer.removeAllViews();

        for (String keyValue:vinType.attributes) {
            LinearLayout item = new LinearLayout(context);
            TextView tvKey = new TextView(context);
            tvKey.setTextSize(12);
            // Splits on the full-width colon `：` and keeps it with the key. For example,
            // "Engine：V6" gives key "Engine：" and value "V6". Without that colon, `indexOf`
            // returns -1, so the key gets no text and the value is the whole string.
            tvKey.setText(keyValue.substring(0,keyValue.indexOf("：")+1));
            TextView tvValue = new TextView(context);
            tvValue.setTextSize(12);
            // Each "$$" in the value becomes a line break, so "A$$B" shows on two lines.
            tvValue.setText(keyValue.substring(keyValue.indexOf("：")+1,keyValue.length()).replaceAll("\\$\\$","\n"));
            item.addView(tvKey);
            item.addView(tvValue);
            holder.llContainer.addView(item);
        }

        // Reset on every bind, since a recycled holder may still show the selected icon.
        holder.ivSelect.setImageResource(R.mipmap.icon_select_normal);
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped row's icon changes. Other rows keep theirs until they are bound
                // again.
                holder.ivSelect.setImageResource(R.mipmap.icon_select_selected);
                listener.onVinTypeSelected(vinType);
            }
        });
    }

    public interface OnVinTypeSelectListener {
        void onVinTypeSelected(VinType vinModel);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
