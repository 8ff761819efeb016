/*
 * Shows a list of strings, one title per row, and reports taps to the listener by row position.
 * getItemCount sizes the list from the list given to the constructor, and onCreateViewHolder and
 * onBindViewHolder forward to createHolder and bindHolder.
 */
package com.velnerel.autoparts.enquiry.adapter;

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

import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * May be null, which getItemCount reports as an empty list.
     */
    private List<String> items;
    /**
     * Called directly on every row tap, so it must not be null once rows can be tapped.
     */
    private StringListAdapter.OnItemClickListener listener;

    public StringListAdapter(Context context, List<String> items, OnItemClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    public ViewHolder createHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_string_list, viewGroup, false));
    }

    public void bindHolder(ViewHolder holder, int position) {
        // The whole row takes the tap, not only the title, and it reports the position the row was
        // bound at.
        holder.tvTitle.setText(items.get(position));
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        public ViewHolder(View view) {
            super(view);
            // The fields are filled here, so bindHolder can use tvTitle and llRoot at once.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
