/*
 * Shows the message list with paging. On creation it binds the views and sets up the list, then
 * calls markAllRead and loads the first batch. List data and loading come from MessageListActivity
 * (messages, loadMessages, isAllLoaded, markAllRead); this class only attaches the adapter and the
 * paging trigger.
 */
package com.velnerel.autoparts.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.mine.center.MessageListActivity;
import com.velnerel.autoparts.mine.adapter.MessageListAdapter;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;

public class MessageActivity extends MessageListActivity {

    @BindView(R.id.xrv)
    XRecycleView xrv;
    @BindView(R.id.xtb)
    XToolbar xtb;

    private MessageListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initViews();
        // initViews runs first, so the adapter already exists before any load and before
        // needsTitleBarOffset can use it.
        loadData();
    }

    private void initViews() {
        xtb.setTitle("消息");
        xrv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageListAdapter(this, messages);
        xrv.setAdapter(adapter);
        xrv.setOnReachBottomListener(new XRecycleView.ReachBottomListener() {
            @Override
            public void onReachBottom() {
                // Loads the next batch only while isAllLoaded is false.
                if (!isAllLoaded()) {
                    loadMessages();
                }
            }
        });
    }

    private void loadData() {
        // markAllRead is called before loadMessages, in that order.
        markAllRead();
        loadMessages();
    }

    @Override
    public void needsTitleBarOffset() {
        // Only copies isAllLoaded into the adapter's no-more-data flag.
        adapter.setNoMoreData(isAllLoaded());
    }
}
