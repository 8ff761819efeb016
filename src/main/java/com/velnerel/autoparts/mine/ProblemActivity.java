/*
 * Shows a list of common problems. onCreate binds the views, titles the toolbar, attaches an
 * adapter over the inherited problems list, then calls loadProblems. needsTitleBarOffset is
 * overridden to redraw the whole list through the adapter.
 */
package com.velnerel.autoparts.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.mine.center.ProblemListActivity;
import com.velnerel.autoparts.mine.adapter.ProblemListAdapter;
import com.velnerel.autoparts.widget.XToolbar;

public class ProblemActivity extends ProblemListActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_suggestion)
    TextView tvSuggestion;
    @BindView(R.id.xtb)
    XToolbar xtb;

    private ProblemListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem);
        ButterKnife.bind(this);

        xtb.setTitle("常见问题");
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProblemListAdapter(this, problems);
        // The adapter is attached before loadProblems is called, so needsTitleBarOffset finds it
        // non-null.
        rv.setAdapter(adapter);
        loadProblems();
    }

    @Override
    public void needsTitleBarOffset() {
        // Redraws every row from the current problems list.
        adapter.notifyDataSetChanged();
    }
}
