/*
 * Shows the outcome of a quick part search: the keyword as the title, a count of matched subgroups
 * and one list row per subgroup. onCreate reads the "carinfo", "keyword" and "parts" extras sent
 * by QuickPartsSearchActivity, then initViews builds the screen. Tapping a row opens
 * CarPartsDetailActivity for that subgroup.
 */
package com.velnerel.autoparts.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.api.entity.SearchEpcPartResultData;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.product.adapter.QuickPartsSearchResultListAdapter;
import com.velnerel.autoparts.product.listener.IndexSelectListener;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.widget.MarqueeTextView;

import java.io.Serializable;

public class QuickPartsSearchResultActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_count_tip)
    TextView     tvCountTip;
    @BindView(R.id.xtb)
    XToolbar     xtb;
    @BindView(R.id.mtv)
    MarqueeTextView mtv;

    private CarInfo                       carInfo;
    private String                        keyword;
    private SearchEpcPartResultData       partResult;
    private QuickPartsSearchResultListAdapter adapter;

    private void initViews() {
        xtb.setTitle(keyword);
        // The count tip is set only when both the result and its subgroup list exist; otherwise
        // the layout's own text stays.
        if (partResult != null && partResult.getSubGroups() != null) {
            tvCountTip.setText("查到" + partResult.getSubGroups().size() + "个分组信息");
        }
        mtv.setText("当前车型："+carInfo.getName());
        mtv.setSelected(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The position given to the listener indexes partResult's subgroup list directly, so the
        // adapter's rows must follow that list's order.
        adapter = new QuickPartsSearchResultListAdapter(this, partResult, new IndexSelectListener
                () {
            @Override
            public void onIndexSelected(int position) {
                Intent intent = new Intent(QuickPartsSearchResultActivity.this,
                        CarPartsDetailActivity.class);

                    // carInfo is changed in place with the chosen subgroup's main group id and id.
                    // Each tap overwrites the values from the previous tap before carInfo is put
                    // into the intent.
                    carInfo.mainGroupId = partResult.getSubGroups().get(position).getMainGroupId();
                    carInfo.subGroupId = partResult.getSubGroups().get(position).getId();
                    intent.putExtra("carinfo", carInfo);
                // The detail screen also gets a search flag, the subgroup name as its title, a
                // belongto flag and the hits. The cast to Serializable requires getHits to return
                // a serializable object.
                intent.putExtra("search", true);
                intent.putExtra("title", partResult.getSubGroups().get(position).getName());
                intent.putExtra("belongto", true);
                intent.putExtra("hits", (Serializable) partResult.getHits());
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_parts_search_result);
        ButterKnife.bind(this);
        // The extras must be read before initViews, which uses all three.
        carInfo = (CarInfo) getIntent().getSerializableExtra("carinfo");
        keyword = getIntent().getStringExtra("keyword");
        partResult = (SearchEpcPartResultData) getIntent().getSerializableExtra("parts");

        initViews();
    }
}
