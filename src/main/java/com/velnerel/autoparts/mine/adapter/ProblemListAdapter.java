/*
 * Shows Problem entries as rows holding a question and its summary; tapping a row opens
 * WebActivity on that problem's detail page. The RecyclerView callbacks hand off to createHolder,
 * which inflates the row layout, and to bindViewHolder, which fills it.
 */
package com.velnerel.autoparts.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.WebActivity;
import com.velnerel.autoparts.api.entity.Problem;

import java.util.List;

public class ProblemListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Problem> problems;
    private LayoutInflater inflater;

    /**
     * The list is kept by reference; a null list gives zero rows.
     */
    public ProblemListAdapter(Context context, List<Problem> problems) {
        this.context = context;
        this.problems = problems;
        inflater = LayoutInflater.from(context);
    }

    public ProblemListAdapter.ViewHodler createHolder(ViewGroup parent, int viewType) {
        return new ProblemListAdapter.ViewHodler(inflater.inflate(R.layout.adapter_mine_problem, parent, false));
    }

    public void bindViewHolder(ProblemListAdapter.ViewHodler hodler, int position) {
        final Problem problem = problems.get(position);
        // A new listener is attached on every bind so that it captures the problem at this
        // position. Keeping the listener from a recycled holder would open the wrong item.
        hodler.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                // The page address is a fixed prefix with the problem's id appended, passed under
                // the extra key "url".
                intent.putExtra("url", "http://m.example-shop.example/m/qa/detail/" + problem.getId());
                context.startActivity(intent);
            }
        });
        hodler.tvTitle.setText(problem.getQuestion());
        hodler.tvContent.setText(problem.getSummary());
    }

    public int getItemCount() {
        return null == problems ? 0 : problems.size();
    }

    static class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        public ViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The cast holds because createHolder only makes ViewHodler.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ProblemListAdapter.ViewHodler) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
