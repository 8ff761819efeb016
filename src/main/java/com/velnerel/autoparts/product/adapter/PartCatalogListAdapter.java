/*
 * Lists standard part entries by their value, colouring the entry at selectedPosition red and the
 * rest black. A tap only reports its position. The highlight moves only when the caller calls
 * setSelectedPosition or setEntities, and each of these redraws every row. The list starts as null
 * and arrives through setEntities together with the initial selection.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.StandardPartEntity;

import java.util.List;

public class PartCatalogListAdapter extends RecyclerView.Adapter<PartCatalogListAdapter.ViewHodler> {

    private Context context;
    private LayoutInflater inflater;
    private List<StandardPartEntity> entities;
    private OnPositionSelectedListener listener;

    /**
     * Index into entities of the row drawn red. It stays 0 until the caller sets it.
     */
    private int selectedPosition = 0;

    public PartCatalogListAdapter(Context context, OnPositionSelectedListener listener) {
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHodler(inflater.inflate(R.layout.adapter_partsearch_catalog, parent, false));
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHodler hodler, final int position) {
        // entities is non-null here because getItemCount returns 0 while it is null.
        StandardPartEntity entity = entities.get(position);
        hodler.tvName.setText(entity.getValue());
        hodler.tvName.setTextColor(context.getResources().getColor(position == selectedPosition ? R.color.red : R.color.text_black));
        hodler.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed, and taps then do nothing.
                if (listener != null) {
                    listener.onPositionSelected(position);
                }
            }
        });
    }

    /**
     * Setting the list and the selection together takes one refresh for both.
     */
    public void setEntities(List<StandardPartEntity> entities, int selectedPosition) {
        this.entities = entities;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (entities == null) return 0;
        return entities.size();
    }

    public interface OnPositionSelectedListener {
        void onPositionSelected(int position);
    }

    static class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
