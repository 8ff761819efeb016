/*
 * Lists the car models of one brand, marks one row as selected with a red title and a visible
 * icon, and reports taps to an OnModelSelectListener together with the brand. setData loads a
 * brand's models and resets filtering and selection; filter then narrows the shown rows by name
 * while keeping track of the selection. allModels holds the full list and displayModels the rows
 * shown. selectedPosition indexes displayModels, with -1 meaning no highlighted row.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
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
import com.velnerel.autoparts.api.entity.EpcModelItem;
import com.velnerel.xhero.util.ValidateUtils;

import java.util.ArrayList;
import java.util.List;

public class CarBrandTypeSelectListAdapter extends RecyclerView.Adapter<CarBrandTypeSelectListAdapter.ViewHodler> {
    private Context context;
    private LayoutInflater inflater;
    private int selectedPosition = -1;
    private OnModelSelectListener listener;
    private List<EpcModelItem> displayModels;
    private Handler handler;
    private String selectedBrand;
    private List<EpcModelItem> allModels;
    private String filterKeyword;
    /**
     * Identity token for the delayed auto-selection. setData replaces or clears it, so a runnable
     * posted by an earlier call sees it no longer matches and does nothing.
     */
    private Runnable pendingAutoSelect;
    /**
     * The selected model, kept while a filter hides it so it is highlighted again once shown.
     */
    private EpcModelItem selectedItem;

    public CarBrandTypeSelectListAdapter(Context context, OnModelSelectListener listener) {
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        handler = new Handler(Looper.myLooper());
    }

    static class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_del)
        ImageView ivDel;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        if (displayModels == null) {
            return 0;
        }
        return displayModels.size();
    }

    @Override
    public CarBrandTypeSelectListAdapter.ViewHodler onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new ViewHodler(inflater.inflate(R.layout.adapter_product_carbrand_type_select, parent, false));
    }

    @Override
    public void onBindViewHolder(CarBrandTypeSelectListAdapter.ViewHodler holder, final int position) {
        final EpcModelItem item = displayModels.get(position);
        // Only the row at selectedPosition gets the red title and visible icon. Every other bind
        // resets both, because recycled views keep their last state.
        if (selectedPosition == position) {
            holder.ivDel.setVisibility(View.VISIBLE);
            holder.tvTitle.setTextColor(Color.parseColor("#ce3c38"));

        } else {
            holder.ivDel.setVisibility(View.GONE);
            holder.tvTitle.setTextColor(Color.parseColor("#222222"));
        }
        holder.tvTitle.setText(item.getName());

        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time becomes the selection. Refreshing all rows
                // clears the old highlight before the listener hears of the choice.
                selectedPosition = position;
                notifyDataSetChanged();
                listener.onModelSelected(selectedBrand, item);
            }
        });
    }

    /**
     * Case-sensitive substring match on the model name; an empty keyword shows the full list
     * again. Does nothing until setData has supplied models. selectedPosition follows the
     * selected model into the new list, or becomes -1 while the model is filtered out.
     */
    public void filter(String keyword) {
        if (allModels == null) {
            return;
        }
        // Taps move only selectedPosition, so the selected model is read back from the shown list
        // before that list changes. When the index is -1, the model stored by an earlier filter
        // call is kept.
        if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
            selectedItem = displayModels.get(selectedPosition);
        }
        filterKeyword = keyword;
        if (ValidateUtils.isEmpty(keyword)) {
            displayModels = allModels;
        } else {
            displayModels = new ArrayList<EpcModelItem>();
            if (allModels != null) {
                for (EpcModelItem item : allModels) {
                    if (item.getName().contains(keyword)) {
                        displayModels.add(item);
                    }
                }
            }
        }
        // Example: rows [A, B, C] with B selected at 1. A keyword only C contains gives [C],
        // indexOf(B) is -1 and nothing is highlighted. An empty keyword then restores the full
        // list and index 1. The lookup relies on EpcModelItem equality.
        selectedPosition = selectedItem == null ? -1 : displayModels.indexOf(selectedItem);
        notifyDataSetChanged();
    }

    public void setData(final String brand, final List<EpcModelItem> models, int selectedPos, boolean autoSelect) {
        selectedBrand = brand;
        allModels = models;
        displayModels = models;
        // selectedPos indexes the new list; -1 leaves no row highlighted.
        selectedPosition = selectedPos;
        filterKeyword = null;
        pendingAutoSelect = null;
        selectedItem = null;
        notifyDataSetChanged();
        // Auto-selection happens only when the new list holds exactly one model. It fires 200 ms
        // later on the main thread, marking row 0 and notifying the listener.
        if (autoSelect && getItemCount() == 1) {
            pendingAutoSelect = new Runnable() {
                @Override
                public void run() {
                    if (pendingAutoSelect != this) {
                        return;
                    }
                    pendingAutoSelect = null;
                    selectedPosition = 0;
                    notifyDataSetChanged();
                    // Uses the brand and list captured by this call, not the current fields.
                    listener.onModelSelected(brand, models.get(0));
                }
            };
            new Handler(Looper.getMainLooper()).postDelayed(pendingAutoSelect, 200);
        }
    }

    public interface OnModelSelectListener {
        public void onModelSelected(String brand, EpcModelItem item);
    }
}
