/*
 * Shows one picture slot from view_pic_add. The constructor picks, once, between an add button and
 * a loaded picture with a delete button, based on item.type. Clicks on the delete and add icons go
 * to the Callback, which owns the list and recreates the slots, so this view never updates itself
 * after construction.
 */
package com.velnerel.autoparts.enquiry.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.PicAdd;
import com.velnerel.xhero.image.ImageLoader;

public class PicAddView extends FrameLayout {

    public interface Callback{
        void onAddClick();
        void onDelete(PicAdd item);
    }

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.fl_pic)
    FrameLayout flPic;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    PicAdd item;
    Callback callback;

    /**
     * Binding must come after inflate so the annotated fields resolve. item and callback are fixed
     * for the life of the view.
     */
    public PicAddView(@NonNull Context context, PicAdd item, Callback callback) {
        super(context);
        inflate(context, R.layout.view_pic_add, this);
        ButterKnife.bind(this);
        this.item = item;
        this.callback = callback;

        // type 1 is the "add picture" slot
        if (item.type == 1){
            flPic.setVisibility(View.GONE);
            ivDel.setVisibility(View.GONE);
            ivAdd.setVisibility(View.VISIBLE);
        }else{
            // Any type other than 1 is treated as a picture whose URL is loaded into ivPic.
            flPic.setVisibility(View.VISIBLE);
            ivDel.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.GONE);
            ImageLoader.getInstance().display(item.getUrl(), ivPic, 0, R.mipmap.pic_error);
        }
    }

    /**
     * Delete reports the bound item so the callback can remove that exact object, while add
     * carries no item.
     */
    @OnClick({R.id.iv_del, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                callback.onDelete(item);
                break;
            case R.id.iv_add:
                callback.onAddClick();
                break;
        }
    }
}
