/*
 * Shows one optional add-on with its name, price and description, and toggles it when tapped. The
 * selected state lives on the Recommed object itself, so it outlasts this view when another view
 * is built from the same object. Each toggle is reported to the listener.
 */
package com.velnerel.autoparts.mine.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Recommed;
import com.velnerel.autoparts.util.PriceFormatter;

public class BuyServiceRItemView extends LinearLayout {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.iv_select)
    ImageView ivSelect;

    private Recommed recommend;

    private SelectionListener listener;

    public BuyServiceRItemView(Context context, Recommed recommend, SelectionListener listener) {
        super(context);
        this.recommend = recommend;
        this.listener = listener;
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_mine_buyservice_item_r, this);
        ButterKnife.bind(this);
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setText(recommend.getServiceName() + "￥" + PriceFormatter.formatPrice(recommend.getPrice()));
        tvDes.setText(recommend.getDescription());
        setSelected(recommend.selected);
        updateSelected(recommend.selected);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, in which case the toggle still happens but nobody is
                // told.
                updateSelected(!recommend.selected);
                if (listener != null) {
                    listener.onSelectionChanged();
                }
            }
        });
    }

    /**
     * The flag is written back to the shared Recommed before the icon is swapped. When a parent
     * clears its add-ons, this resets the model as well as the picture.
     */
    public void updateSelected(boolean selected) {
        recommend.selected = selected;
        ivSelect.setImageResource(recommend.selected ? R.mipmap.icon_buyservice_item_r_selected : R.mipmap.icon_buyservice_item_r_unselect);
    }

    public interface SelectionListener {
        void onSelectionChanged();
    }
}
