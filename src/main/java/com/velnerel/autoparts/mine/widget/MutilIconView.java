/*
 * Shows up to three icons loaded from the given strings through ImageLoader2, plus an extra frame
 * when the list holds more than three. All three constructors inflate the same layout and bind its
 * views, so setIcons works no matter how the view was created. setIcons sets visibility by list
 * size. Each icon slot up to the count is shown and loaded, the remaining slots are hidden, and
 * flIcon appears only when there are more than three entries.
 */
package com.velnerel.autoparts.mine.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.image.ImageLoader2;

import java.util.List;

public class MutilIconView extends LinearLayout {

    @BindView(R.id.iv_icon0)
    ImageView ivIcon0;
    @BindView(R.id.fl_icon0)
    FrameLayout flIcon0;
    @BindView(R.id.iv_icon1)
    ImageView ivIcon1;
    @BindView(R.id.fl_icon1)
    FrameLayout flIcon1;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.fl_icon2)
    FrameLayout flIcon2;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.fl_icon)
    FrameLayout flIcon;

    public MutilIconView(Context context) {
        super(context);
        initView(context);
    }

    public MutilIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MutilIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_mutil_icons, this);
        ButterKnife.bind(this);
    }

    /**
     * Requires a non-null list. An empty list matches no branch, so every frame keeps its current
     * visibility. Only the first three entries are ever loaded, so a list of 5 shows slots 0 to 2
     * plus flIcon.
     */
    public void setIcons(List<String> icons) {
        if (icons.size()>3) {
            //超出个数
            flIcon.setVisibility(VISIBLE);
            flIcon0.setVisibility(VISIBLE);
            flIcon1.setVisibility(VISIBLE);
            flIcon2.setVisibility(VISIBLE);
            ImageLoader2.getInstance().load(icons.get(0), ivIcon0);
            ImageLoader2.getInstance().load(icons.get(1), ivIcon1);
            ImageLoader2.getInstance().load(icons.get(2), ivIcon2);
        } else if (icons.size()==3) {
            // Each shorter branch hides flIcon and any unused slots, so a later call with fewer
            // icons leaves no extra frames showing.
            flIcon.setVisibility(GONE);
            flIcon0.setVisibility(VISIBLE);
            flIcon1.setVisibility(VISIBLE);
            flIcon2.setVisibility(VISIBLE);
            ImageLoader2.getInstance().load(icons.get(0), ivIcon0);
            ImageLoader2.getInstance().load(icons.get(1), ivIcon1);
            ImageLoader2.getInstance().load(icons.get(2), ivIcon2);
        } else if (icons.size()==2) {
            flIcon.setVisibility(GONE);
            flIcon0.setVisibility(VISIBLE);
            flIcon1.setVisibility(VISIBLE);
            flIcon2.setVisibility(GONE);
            ImageLoader2.getInstance().load(icons.get(0), ivIcon0);
            ImageLoader2.getInstance().load(icons.get(1), ivIcon1);
        } else if (icons.size()==1) {
            flIcon.setVisibility(GONE);
            flIcon0.setVisibility(VISIBLE);
            flIcon1.setVisibility(GONE);
            flIcon2.setVisibility(GONE);
            ImageLoader2.getInstance().load(icons.get(0), ivIcon0);
        }
    }

}
