/*
 * Shows a maintenance plan as one flat list built from the two group lists that MaintainActivity
 * sends as extras. Each non-empty section becomes a header row, then each group gives a
 * name-and-total row followed by its item rows, and MaintainListAdapter draws the result.
 */
package com.velnerel.autoparts.product;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.MaintainItem;
import com.velnerel.autoparts.api.entity.MaintainItemGroup;
import com.velnerel.autoparts.api.entity.WeekMaintainItem;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.product.adapter.MaintainListAdapter;
import com.velnerel.autoparts.product.maintain.MaintainItemParam;
import com.velnerel.autoparts.widget.XToolbar;

import java.util.ArrayList;
import java.util.List;

public class MaintainDetailActivity extends BaseActivity {

    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.rv)
    RecyclerView rv;
    private List<MaintainItemGroup> maintainGroups;
    private List<MaintainItemGroup> wearingPartGroups;
    private List<MaintainItemParam> items;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintain_detail);
        ButterKnife.bind(this);

        xtb.setTitle("保养方案");

        // A missing extra gives null, and a null or empty list skips its whole section; with both
        // missing the list stays empty.
        maintainGroups = (List)getIntent().getSerializableExtra("maintainInfo");
        wearingPartGroups = (List)getIntent().getSerializableExtra("wearingPartInfo");

        items = new ArrayList<>();

        if (maintainGroups != null && maintainGroups.size() > 0) {
            items.add(new MaintainItemParam("常规保养"));
            for (MaintainItemGroup group : maintainGroups) {
                // The row just before each group row gets selected = true, and so does the very
                // last row. For example, group A with items a1 and a2 plus group B with none gives
                // header*, A, a1, a2*, B*, where * marks selected.
                items.get(items.size()-1).selected = true;

                items.add(new MaintainItemParam(group.getGroupName(), group.getTotalPrice()));
                if(group.getSubItems() != null){
                    for (MaintainItem item : group.getSubItems()) {
                        items.add(new MaintainItemParam(item));
                    }
                }
            }
        }
        if (wearingPartGroups != null && wearingPartGroups.size() > 0) {
            // If a maintenance section came first, its last row is marked before the wearing-part
            // header is added, in the same way as before each group row.
            if(items.size() > 0){
                items.get(items.size()-1).selected = true;
            }
            items.add(new MaintainItemParam("易损件"));
            for (MaintainItemGroup group : wearingPartGroups) {
                items.get(items.size()-1).selected = true;
                items.add(new MaintainItemParam(group.getGroupName(), group.getTotalPrice()));
                // Wearing-part groups add their getStandardPartLists entries, where maintenance
                // groups use getSubItems.
                if(group.getStandardPartLists() != null){
                    for (WeekMaintainItem item : group.getStandardPartLists()) {
                        items.add(new MaintainItemParam(item));
                    }
                }
            }
        }
        if(items.size() > 0){
            items.get(items.size()-1).selected = true;
        }

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new MaintainListAdapter(this,items));
    }
}
