/*
 * Lists the user's services. On creation it binds the views, attaches an adapter over the
 * inherited services list, then calls loadMineServices. needsTitleBarOffset is overridden to
 * redraw the whole list. There is no paging on this screen.
 */
package com.velnerel.autoparts.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.mine.center.MineServiceActivity;
import com.velnerel.autoparts.mine.adapter.MyServiceListAdapter;
import com.velnerel.autoparts.widget.XToolbar;

public class MyServiceActivity extends MineServiceActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.xtb)
    XToolbar xtb;

    private MyServiceListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myservice);
        ButterKnife.bind(this);
        // initViews comes before loadMineServices, so the adapter is non-null by the time
        // needsTitleBarOffset runs.
        initViews();
        loadMineServices();
    }

    private void initViews() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyServiceListAdapter(this, services);
        rv.setAdapter(adapter);

        xtb.setTitle("查看详情");
    }

    @Override
    public void needsTitleBarOffset() {
        // notifyDataSetChanged redraws every row, without item-level change information.
        adapter.notifyDataSetChanged();
    }
}
