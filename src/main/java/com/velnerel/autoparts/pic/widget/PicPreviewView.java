/*
 * Frame layout that pages through a list of hot images in a PreviewViewPager and hides itself when
 * the adapter reports a close.
 */
package com.velnerel.autoparts.pic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.HotImage;
import com.velnerel.autoparts.pic.preview.PreviewPagerAdapter;
import com.velnerel.autoparts.pic.preview.PreviewViewPager;

import java.util.List;

/**
 * Description:图片预览视图
 */
public class PicPreviewView extends FrameLayout {

    @BindView(R.id.vp_images)
    PreviewViewPager vpImages;

    PreviewPagerAdapter adapter;

    /**
     * Each call builds a new adapter over imageList and replaces the old one, so vpImages must
     * already be bound. The close callback sets this whole view GONE rather than removing it.
     */
    public void setData(List<HotImage> imageList) {
        adapter = new PreviewPagerAdapter(getContext(), imageList, new PreviewPagerAdapter.OnCloseListener() {
            @Override
            public void onClose() {
                setVisibility(GONE);
            }
        });
        vpImages.setAdapter(adapter);
    }

    protected PicPreviewView() {
        super(null);
    }

    public PicPreviewView(Context context) {
        super(context);
    }

    public PicPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
