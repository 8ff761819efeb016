/*
 * Shows device images in a four-column grid and lets the user pick up to the count given by the
 * launching intent. When done, it either hands the first pick to ClipVinActivity or returns all
 * picks as a result. The activity owns two lists that it shares by reference: PicLoader's callback
 * refills pictures, and PicSelectAdapter adds and removes entries in selectedPaths, calling
 * onDataChanged after each change. onCreate must build the adapter before starting the loader,
 * because the loader callback refreshes that adapter.
 */
package com.velnerel.autoparts.pic.pick;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.ocr.ClipVinActivity;
import com.velnerel.autoparts.order.listener.DataChangeListener;
import com.velnerel.autoparts.widget.XToolbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PicSelectActivity extends BaseActivity implements DataChangeListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.xtb)
    XToolbar xtb;
    private List<String> pictures = new ArrayList<>();
    /**
     * Paths passed in through the "list" extra are added here, and the adapter edits this same
     * list in place.
     */
    private List<String> selectedPaths = new ArrayList<>();
    private PicSelectAdapter adapter;
    private int maxCount = 1;

    /**
     * With type "vin", the first selected path and the fromMaintain flag go to ClipVinActivity.
     * Otherwise the whole list goes back to the caller under "list" with RESULT_OK. Either way
     * this activity then closes.
     */
    private void finishSelection() {
        if ("vin".equals(type)) {
            Intent it = new Intent();
            it.setClass(this, ClipVinActivity.class);
            it.putExtra("path", selectedPaths.get(0));
            it.putExtra("fromMaintain", fromMaintain);
            startActivity(it);
        } else {
            Intent it = new Intent();
            it.putExtra("list", (Serializable) selectedPaths);
            setResult(RESULT_OK, it);
        }
        finish();
    }

    public void loadPictures() {
        new PicLoader(this, new PicLoader.PathsListener() {
            @Override
            public void onPathsLoaded(List<String> list) {
                // Skips the refresh when the load completes after the activity has already begun
                // closing.
                if (isFinishing()) {
                    return;
                }
                pictures.clear();
                pictures.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDataChanged() {
        // single selection finishes as soon as a picture is picked
        if (maxCount == 1) {
            finishSelection();
            return;
        }
        adapter.notifyDataSetChanged();
        // Shows the count against the limit, e.g. 2 picks with a limit of 9 gives "(2/9)完成". The
        // label is blank when nothing is selected.
        xtb.setRight(selectedPaths.size() == 0 ? "" : "(" + selectedPaths.size() + "/" + maxCount + ")完成");

    }

    private boolean fromMaintain;
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_select);
        ButterKnife.bind(this);
        fromMaintain = getIntent().getBooleanExtra("fromMaintain", false);
        type = getIntent().getStringExtra("type");
        maxCount = getIntent().getIntExtra("count", 1);
        List<String> list = (List<String>) getIntent().getSerializableExtra("list");
        if (list != null) {
            selectedPaths.addAll(list);
        }
        adapter = new PicSelectAdapter(this, pictures, selectedPaths, maxCount, this);
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.setAdapter(adapter);
        xtb.setTitle("最近浏览");
        // In single mode the label stays blank, since the first pick ends the screen.
        xtb.setRight((maxCount == 1 || selectedPaths.size() == 0) ? "" : "(" + selectedPaths.size() + "/" + maxCount + ")完成");
        xtb.setRightClickListener(new XToolbar.RightClickListener() {
            @Override
            public void onClick() {
                finishSelection();
            }
        });
        loadPictures();
    }
}
