/*
 * Renders one square thumbnail tile, either the add icon or a loaded image with an optional delete
 * badge, and forwards taps to a Listener. The constructor inflates the layout, binds views, styles
 * the tile by whether the item path is "add", and sizes the image from the given width.
 */
package com.velnerel.autoparts.widget.pic;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.model.PicItem;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.image.ImageLoader;

public class PicAddView extends FrameLayout {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    /**
     * Receives add, preview and delete requests; PicAddGroupView passes itself here.
     */
    Listener listener;
    PicItem item;

    public PicAddView(@NonNull Context context, int width, PicItem item, boolean editMode, Listener listener) {
        super(context);
        this.listener = listener;
        this.item = item;
        inflate(context, R.layout.view_image_add, this);
        ButterKnife.bind(this);
        // The "add" path marks the placeholder tile, which gets the icon only, with no borders and
        // no delete badge.
        if ("add".equals(item.getPath())) {
            ivImage.setBackgroundResource(0);
            ivImage.setImageResource(R.mipmap.icon_image_add);
            ivDel.setVisibility(View.GONE);
            flRoot.setBackgroundResource(0);
        } else {
            ivImage.setBackgroundResource(R.drawable.bg_gray_border);
            ImageLoader.getInstance().display(item.getPath(), ivImage);
            // editMode decides whether real images show the delete badge.
            ivDel.setVisibility(editMode ? View.VISIBLE : View.GONE);
            flRoot.setBackgroundResource(R.drawable.bg_gray_border);

        }

        int wedge = DensityUtil.dp2px(getContext(), 60);
        // Side is a quarter of width less 60 dp; for width 1000 px and 60 dp = 180 px, size is
        // (1000 - 180) / 4 = 205 px.
        int size = (int) ((width * 1.0 - wedge) / 4.0);
        FrameLayout.LayoutParams params = (LayoutParams) ivImage.getLayoutParams();
        params.width = size;
        params.height = size;
        ivImage.setLayoutParams(params);

    }


    @OnClick({R.id.iv_image, R.id.iv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image:
                // A tap on the placeholder asks for a new image, and a tap on any other tile opens
                // the preview.
                if ("add".equals(item.getPath()) && listener != null) {
                    listener.onAddClicked();
                } else {
                    listener.onImageClicked(item, ivImage);
                }
                break;
            case R.id.iv_del:
                if (listener != null)
                    listener.onDeleteClicked(item);
                break;
        }
    }

    public interface Listener {
        void onAddClicked();
        void onImageClicked(PicItem item, ImageView view);

        void onDeleteClicked(PicItem item);
    }
}
