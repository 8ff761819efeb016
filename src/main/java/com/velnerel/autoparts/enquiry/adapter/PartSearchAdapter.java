/*
 * Lists standard parts found by a search, showing each entry's parent as a type label and its
 * value with every occurrence of the search keyword wrapped in a coloured font tag. The keyword
 * and the list are always replaced together through setParts. A row tap hands the bound entity to
 * the PartPickListener.
 */
package com.velnerel.autoparts.enquiry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.StandardPartEntity;
import com.velnerel.xhero.util.StringUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PartSearchAdapter extends RecyclerView.Adapter<PartSearchAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private PartPickListener listener;
    private List<StandardPartEntity> parts;
    /**
     * Starts empty, so rows show unhighlighted text until setParts supplies a keyword.
     */
    private String keyword = "";

    public PartSearchAdapter(Context context, PartPickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_part_search, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final StandardPartEntity entity = parts.get(position);
        holder.tvType.setText(entity.parent);
        // highlight the keyword in the part text
        String txt = StringUtil.isEmpty(keyword) ? entity.getValue() :
                entity.getValue().replaceAll(Pattern.quote(keyword),
                        Matcher.quoteReplacement("<font color='#ce3c38'>" + keyword + "</font>"));
        // txt comes from replacing every literal, case-sensitive occurrence of the keyword.
        // Pattern.quote keeps regex characters in the keyword literal, and
        // Matcher.quoteReplacement keeps "$" or "\" from being read as group references. For
        // example, value "front brake pad" with keyword "brake" gives "front <font
        // ...>brake</font> pad".
        holder.tvTxt.setText(Html.fromHtml(txt));
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the entity bound to this row, not a copy.
                listener.onPick(entity);
            }
        });
    }

    /**
     * Setting both together keeps the highlighting in step with the list shown, and
     * notifyDataSetChanged then rebinds every row.
     */
    public void setParts(List<StandardPartEntity> parts, String keyword) {
        this.parts = parts;
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return parts == null ? 0 : parts.size();
    }

    public interface PartPickListener {
        void onPick(StandardPartEntity entity);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_txt)
        TextView tvTxt;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
