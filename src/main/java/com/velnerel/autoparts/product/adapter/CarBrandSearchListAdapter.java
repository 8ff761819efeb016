/*
 * Shows one row per OrderEntity, all in a single layout, and reports a tap on a row's root layout
 * to the CarTypeSelectListener. Binding sets only the click listener, so the rows show no data
 * from their entries.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.EpcModelItem;
import com.velnerel.autoparts.order2.OrderEntity;
import com.velnerel.autoparts.product.CarBrandSearchActivity;

import java.util.List;

public class CarBrandSearchListAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, and a null list yields zero rows.
     */
    private List<OrderEntity> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Called without a null check on every tap.
     */
    private CarBrandSearchActivity.CarTypeSelectListener listener;

    public CarBrandSearchListAdapter(Context context, List<OrderEntity> items, CarBrandSearchActivity.CarTypeSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    static class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ViewHodler createHolder(ViewGroup parent, int viewType) {
        return new ViewHodler(inflater.inflate(R.layout.adapter_cartype_search, parent, false));
    }

    public void bindHolder(ViewHodler holder, int position) {
        final OrderEntity item = items.get(position);
        // A new listener is set on each bind, replacing any listener left on a recycled row.
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap passes a newly built EpcModelItem, whichever row was tapped.
                listener.onCarTypeSelected(new EpcModelItem());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHodler) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
