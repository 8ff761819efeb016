/*
 * A row of picked images for a form. setData takes the caller's path list, in which a "#" entry
 * stands for the add tile; each other entry is a local file shown as a square thumbnail. The add
 * tile reports taps through OnAddClickListener and is hidden once MAX_COUNT images are shown.
 */
package com.velnerel.autoparts.pic.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.image.ImageLoader2;
import com.velnerel.xhero.util.DisplayUtils;

import java.util.List;

public class ImageAddLayout extends LinearLayout {

    /**
     * The most images the row shows; the add tile goes away when they are all there.
     */
    private static final int MAX_COUNT = 4;

    private OnAddClickListener listener;

    public ImageAddLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ImageAddLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setListener(OnAddClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the row from paths in their order. The list is only read, so the caller keeps
     * owning it.
     */
    public void setData(List<String> paths) {
        removeAllViews();
        int count = 0;
        for (String path : paths) {
            if (!"#".equals(path)) {
                count++;
            }
        }
        int size = DisplayUtils.dpToPx(getContext(), 70.0F);
        int margin = DisplayUtils.dpToPx(getContext(), 10.0F);
        for (String path : paths) {
            ImageView imageView = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = margin;
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if ("#".equals(path)) {
                if (count >= MAX_COUNT) {
                    continue;
                }
                imageView.setImageResource(R.mipmap.icon_pic_add);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAddClick();
                        }
                    }
                });
            } else {
                ImageLoader2.getInstance().displayFile(path, imageView);
            }
            addView(imageView);
        }
    }

    public interface OnAddClickListener {
        void onAddClick();
    }
}
