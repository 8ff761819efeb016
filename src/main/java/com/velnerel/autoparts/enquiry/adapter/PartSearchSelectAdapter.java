/*
 * Shows standard parts as checkbox rows, highlighting the current search keyword inside each part
 * name and ticking rows whose name is already among the selected parts. The owner passes in the
 * selected list and a SelectListener when it creates the adapter. It then calls setData with each
 * new result list and keyword, and every bind reads both. A tap only reports the entity to the
 * listener, so a checkbox changes only after the owner updates its selected list and the rows are
 * bound again.
 */
package com.velnerel.autoparts.enquiry.adapter;

import android.content.Context;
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
import com.velnerel.autoparts.api.entity.StandardPartEntity;
import com.velnerel.autoparts.enquiry.model.AddablePart;
import com.velnerel.xhero.util.StringUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adapter listing standard parts that can be selected, with the search keyword highlighted
 */

public class PartSearchSelectAdapter extends RecyclerView.Adapter<PartSearchSelectAdapter.ViewHolder> {

    private Context context;

    private LayoutInflater inflater ;
    private List<StandardPartEntity> parts;
    /**
     * Kept by reference, so additions or removals made by the owner show up on the next bind
     * without passing the list again.
     */
    private List<AddablePart> selectedParts; //已选零件
    /**
     * Starts empty, so nothing is highlighted before the first setData.
     */
    private String keyword = "";
    private SelectListener listener;

    public PartSearchSelectAdapter(Context context, List<AddablePart> selectedParts, SelectListener listener) {
        this.context = context;
        this.selectedParts = selectedParts;
        this.inflater = LayoutInflater.from(this.context);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.adapter_part_search_select, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final StandardPartEntity entity = parts.get(position);

        // Pattern.quote makes the keyword match literally and case-sensitively, and
        // Matcher.quoteReplacement stops a $ or backslash in it from being read as a group
        // reference. For example, "front brake pad" with keyword "brake" becomes "front <font
        // ...>brake</font> pad", which Html.fromHtml draws in the highlight colour. With an empty
        // keyword the raw value is passed through.
        String keywordHl = entity.getValue();
        if (!StringUtil.isEmpty(keyword)) 
            keywordHl = entity.getValue().replaceAll(Pattern.quote(keyword), "<font color='#ce3c38'>" + Matcher.quoteReplacement(keyword) + "</font>");
        holder.tvTxt.setText(Html.fromHtml(keywordHl));
        // The tick is decided by List.contains, so it depends on AddablePart's equality against a
        // part built from the name alone.
        holder.ivSelect.setImageResource(selectedParts.contains(new AddablePart(entity.getValue())) ? R.mipmap.icon_checkbox_select : R.mipmap.icon_checkbox_normal);
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter never toggles selection itself; the listener decides what a tap
                // means.
                listener.onSelect(entity);
            }
        });
        
    }

    /**
     * 刷新数据
     */
    public void setData(List<StandardPartEntity> parts, String keyword){
        // Replaces the list and keyword together, so highlighting always matches the rows shown;
        // the full refresh also redraws the check icons.
        this.parts = parts;
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData has supplied a list.
        return this.parts == null ? 0 : this.parts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_txt)
        TextView tvTxt;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view right away, so they are ready before
            // the first onBindViewHolder.
            ButterKnife.bind(this, view);
        }
    }

    public interface SelectListener {
        void onSelect(StandardPartEntity entity);
    }
}
