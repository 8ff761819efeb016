/*
 * Shows a read-only copy of the chosen parts, grouped by their original group, and lets the user
 * share them as a link. The parts arrive in the "list" extra, and the "type" extra decides whether
 * the share icon is shown. Sharing needs a share code from SharePresenter. The first tap asks the
 * presenter to create one from the joined part ids, and onShareCodeReady then opens the platform
 * dialog, while later taps reuse the stored code. The chosen platform and the content built from
 * the code are handed to ShareHelper.
 */
package com.velnerel.autoparts.order;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bilibili.socialize.share.core.d.a_2;
import com.bilibili.socialize.share.core.d.c_2;
import com.bilibili.socialize.share.core.d.h;
import com.bilibili.socialize.share.core.e;
import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.CollectionPart;
import com.velnerel.autoparts.api.entity.CollectionPartGroup;
import com.velnerel.autoparts.share.ShareHelper;
import com.velnerel.autoparts.mine.dialog.ShareDialog;
import com.velnerel.autoparts.order.adapter.OrderListAdapter;
import com.velnerel.autoparts.order.listener.DataChangeListener;
import com.velnerel.autoparts.product.presenter.SharePresenter;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.Logger;
import com.velnerel.xhero.util.ValidateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderShareActivity extends BaseActivity implements DataChangeListener, SharePresenter.ShareCallback {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    private OrderListAdapter adapter;
    private List<CollectionPart> parts;

    private SharePresenter presenter;
    /**
     * Read from the "type" extra; only the value 1 changes behaviour, by hiding the share icon.
     */
    private int shareType = 0;

    @OnClick(R.id.iv_share)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                // With no code yet, createShare runs and sharing carries on in onShareCodeReady; a
                // stored code skips the request.
                if (ValidateUtils.isEmpty(presenter.getShareCode())) {
                    presenter.createShare(joinPartIds());
                } else {
                    share(presenter.getShareCode());
                }
                break;
        }
    }

    /**
     * A comma goes only between ids: ids 3, 7 and 9 give "3,7,9", and an empty list gives "".
     */
    private String joinPartIds() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            ids.append(parts.get(i).getId());
            if (i < (parts.size() - 1)) {
                ids.append(",");
            }
        }
        return ids.toString();
    }

    @Override
    public void onDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHistoryLoaded(boolean showTops) {
        //ignored
    }

    @Override
    public void onShareCodeReady() {
        share(presenter.getShareCode());
    }

    public void share(final String code) {
        Logger.i3(code);
        // The content is built only after a platform is chosen, using the code captured here.
        ShareDialog dialog = new ShareDialog(this, new ShareDialog.ShareListener() {
            @Override
            public void onPlatformSelected(e platform) {
                shareTo(platform, buildShareContent(code));
            }
        });
        dialog.show();
    }

    public void shareTo(e platform, a_2 shareObjWebObj) {
        // null is passed as the last argument to ShareHelper.share.
        ShareHelper.getInstance().share(this, platform, shareObjWebObj, null);
    }

    public a_2 buildShareContent(String code) {
        // Needs AppState.currentUser to be set; a null user would throw here.
        String desc = "来自于" + AppState.currentUser.getDisplayName() + "的分享(示例应用)";
        // Takes a title, the description and a link that ends in the share code.
        h obj = new h(
                "配件清单",
                desc,
                "http://m.shop.example/m/share/partcollection/" + code
        );
        // The decoded icon_share bitmap and then the description are also passed to obj.a.
        obj.a(new c_2(BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_share)));
        obj.a(desc);

        return obj;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_share);
        ButterKnife.bind(this);
        presenter = new SharePresenter();
        presenter.setCallback(this);

        xtb.setTitle("清单分享");
        shareType = getIntent().getIntExtra("type", 0);
        // Unchecked cast of whatever the caller put under "list", such as OrderActivity's selected
        // parts.
        parts = (List<CollectionPart>) getIntent().getSerializableExtra("list");
        // share button is hidden when no list was passed or for type 1
        if (parts == null) {
            // An empty list keeps prepareParts and the adapter working when no data was passed.
            parts = new ArrayList<>();
            ivShare.setVisibility(View.GONE);
        } else {
            ivShare.setVisibility(shareType == 1 ? View.GONE : View.VISIBLE);
        }

        rv.setLayoutManager(new LinearLayoutManager(this));
        // Uses the two-argument adapter constructor, without the listeners that OrderActivity
        // passes.
        adapter = new OrderListAdapter(this, prepareParts());
        rv.setAdapter(adapter);
    }

    /**
     * Groups the parts by getOriginalGroup. The HashMap holds each group's list, while groupNames
     * keeps the order in which groups are first seen, which the map alone does not. For example,
     * parts in groups A, B, A give [A with 2 parts, B with 1].
     */
    public List<CollectionPartGroup> prepareParts() {
        List<CollectionPartGroup> groups = new ArrayList<>();
        Map<String, List<CollectionPart>> temp = new HashMap<>();
        List<String> groupNames = new ArrayList<>();

        for (CollectionPart part : parts) {
            List<CollectionPart> ps = temp.get(part.getOriginalGroup());
            if (ps == null) {
                ps = new ArrayList<>();
                temp.put(part.getOriginalGroup(), ps);
                groupNames.add(part.getOriginalGroup());
            }
            ps.add(part);
        }

        for (String name : groupNames) {
            List<CollectionPart> parts = temp.get(name);
            CollectionPartGroup group = new CollectionPartGroup();
            group.setName(name);
            group.setParts(parts);
            if (parts != null && parts.size() > 0) {
                // The group icon comes from the group's first part: its icon, or its brand icon
                // when the icon is empty.
                group.setBrandIcon((ValidateUtils.isEmpty(parts.get(0).getIcon())) ? parts.get(0).getBrandIcon() : parts.get(0).getIcon());
            }
            groups.add(group);
        }

        return groups;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes null so the presenter no longer holds this activity as its callback.
        presenter.setCallback(null);
    }
}
