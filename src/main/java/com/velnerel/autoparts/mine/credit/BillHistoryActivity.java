/*
 * Shows the credit account's bill history, taken from the "info" extra, as a list of groups keyed
 * by each bill's getYear() value. Bills are bucketed by that key, and the groups keep the order in
 * which each key first appears. The groups are then handed to BillHistoryAdapter.
 */
package com.velnerel.autoparts.mine.credit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.BillDetailItem;
import com.velnerel.autoparts.api.entity.BillDetailItemGroup;
import com.velnerel.autoparts.api.entity.CreditInfo;
import com.velnerel.autoparts.mine.credit.adapter.BillHistoryAdapter;
import com.velnerel.autoparts.widget.XToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillHistoryActivity extends BaseActivity {

    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.rv)
    RecyclerView rv;
    BillHistoryAdapter adapter;
    CreditInfo creditInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_history);
        ButterKnife.bind(this);
        xtb.setTitle("历史账单");
        // Without the extra, the activity closes at once, and the return skips the grouping that
        // would read a null object.
        creditInfo= (CreditInfo) getIntent().getSerializableExtra("info");
        if (creditInfo==null){
            finish();
            return;
        }
        List<BillDetailItemGroup> groups=new ArrayList<>();
        Map<String,List<BillDetailItem>> itemMap=new HashMap<>();
        List<String> monthList=new ArrayList<>();
        // Iterated directly, so getHistoryBillList() must not be null; an empty list gives an
        // empty adapter.
        List<BillDetailItem> historyList=creditInfo.getHistoryBillList();
        // group the bills by period, keeping the order in which periods first appear
        for (BillDetailItem item:historyList){
            // A bill whose key has not been seen yet starts a new bucket and adds the key to
            // monthList, which records first-seen order, unlike the HashMap.
            List<BillDetailItem> items=itemMap.get(item.getYear());
            if (items==null){
                items=new ArrayList<>();
                monthList.add(item.getYear());
                itemMap.put(item.getYear(),items);
            }
            items.add(item);
        }
        // For keys A, B, A in that order, this builds group A with the first and third bills, then
        // group B with the second.
        for (String month:monthList){
            groups.add( new BillDetailItemGroup(month,itemMap.get(month)));
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter=new BillHistoryAdapter(this,groups);
        rv.setAdapter(adapter);
    }
}
