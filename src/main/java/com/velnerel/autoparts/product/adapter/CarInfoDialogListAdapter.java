/*
 * Shows a list of key-value entries, one row per Map item, with the key and the value bound into
 * two TextViews. The list is kept by reference, so changes to it appear only after the caller
 * notifies the adapter. A null list shows no rows.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Map;

import java.util.List;

public class CarInfoDialogListAdapter extends RecyclerView.Adapter<CarInfoDialogListAdapter.ViewHodler> {
    private LayoutInflater inflater;
    private List<Map> items;

    public CarInfoDialogListAdapter(Context context, List<Map> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    static class ViewHodler extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_value)
        TextView tvValue;

        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public ViewHodler onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new ViewHodler(inflater.inflate(R.layout.adapter_carinfo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, final int position) {
        // Rows map one-to-one onto items; no header or offset is applied.
        Map item = items.get(position);
        holder.tvKey.setText(item.getKey());
        holder.tvValue.setText(item.getValue());
    }
}
