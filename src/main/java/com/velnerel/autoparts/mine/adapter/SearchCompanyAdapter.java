/*
 * Shows company search results, marking the search keyword in each company name and hiding the
 * credit code when it is empty. setData sets the keyword and the result list together, then
 * redraws. A tap on a row passes that CompanyItem to the listener given to the constructor.
 */
package com.velnerel.autoparts.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.CompanyItem;
import com.velnerel.xhero.util.StringUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 搜索企业列表
 */
public class SearchCompanyAdapter extends RecyclerView.Adapter {
    Context context;
    LayoutInflater inflater;
    List<CompanyItem> companies;
    /**
     * Null or empty turns off highlighting, so names are shown as plain text.
     */
    String keyword;
    OnCompanySelectListener listener;

    public SearchCompanyAdapter(Context context, OnCompanySelectListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_company_search, parent, false));
    }

    public void bindHolder(ViewHolder holder, int position) {
        final CompanyItem company = companies.get(position);
        // Highlighting needs both a keyword and a name; otherwise the raw name is set as it is.
        if (!StringUtil.isEmpty(keyword) && !StringUtil.isEmpty(company.getCompanyName())) {
            // highlight the keyword; both texts are escaped before being parsed as HTML
            String name = TextUtils.htmlEncode(company.getCompanyName());
            String key = TextUtils.htmlEncode(keyword);
            // Both texts are HTML-encoded before matching, so a keyword "A&B" becomes "A&amp;B"
            // and still matches the encoded name. Pattern.quote makes regex characters match
            // literally. Matcher.quoteReplacement stops $ or \ in the keyword from being read as
            // group references. Every case-sensitive occurrence is wrapped in a colored font tag.
            holder.tvName.setText(Html.fromHtml(name.replaceAll(Pattern.quote(key), Matcher.quoteReplacement("<font color='#ce3c38'>" + key + "</font>"))));
        } else {
            holder.tvName.setText(company.getCompanyName());
        }
        holder.tvCode.setText(company.getCreditCode());
        // Set on every bind so a recycled row with no code does not keep the previous row's
        // visibility.
        holder.tvCode.setVisibility(StringUtil.isEmpty(company.getCreditCode()) ? View.GONE : View.VISIBLE);
        // The listener is re-attached per bind so the tap reports the company currently in this
        // holder.
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCompanySelected(company);
            }
        });
    }

    /**
     * The keyword and list are both assigned before notifyDataSetChanged, so no bind pairs new
     * results with the old keyword.
     */
    public void setData(String keyword, List<CompanyItem> companies) {
        this.keyword = keyword;
        this.companies = companies;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setData has supplied a list, so bindHolder never reads null.
        return companies == null ? 0 : companies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface OnCompanySelectListener {
        void onCompanySelected(CompanyItem company);
    }

}
