/*
 * Shows one selectable recommended service with its name, price and description. Tapping the row
 * flips the service's selected flag, swaps the check icon and tells the listener. The flag lives
 * on the Recommed object, so it is shared with whoever holds that object.
 */
package com.velnerel.autoparts.mine.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Recommed;
import com.velnerel.autoparts.util.PriceFormatter;

public class RecommedView extends LinearLayout {

    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    Recommed recommed;

    Listener listener;

    public RecommedView(Context context, Recommed recommed, Listener listener) {
        super(context);
        inflate(context, R.layout.view_buyservice_recommed, this);
        ButterKnife.bind(this);
        this.recommed = recommed;
        this.listener = listener;
        // With a null recommed the text stays empty, but a tap on the row would still read
        // recommed.
        if(recommed != null){
            tvName.setText(recommed.getServiceName() + "（￥" + PriceFormatter.format(recommed.getPrice()) + "）");
            tvDes.setText(recommed.getDescription());
        }
    }

    @OnClick(R.id.rl_root)
    public void onViewClicked() {
        // The icon is set only on a tap, so the check icon does not change at construction to
        // match an already set flag.
        recommed.selected = !recommed.selected;
        ivSelect.setImageResource(recommed.selected ? R.mipmap.icon_buyservice_item_r_selected : R.mipmap.icon_buyservice_item_r_unselect);
        listener.onSelectChanged();
    }

    public interface Listener{
        void onSelectChanged();
    }

}
