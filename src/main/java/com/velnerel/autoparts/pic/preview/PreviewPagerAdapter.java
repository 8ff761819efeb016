/*
 * Pages of hot images: each page is a CarPhotoView that loads the image's url and draws its hot
 * points, selected ones in red. A failed load shows the error picture. Tapping a page calls the
 * close listener when one was given.
 */
package com.velnerel.autoparts.pic.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.HotImage;
import com.velnerel.xhero.image.ImageLoadCallback;
import com.velnerel.xhero.image.ImageLoader2;

import java.util.List;

public class PreviewPagerAdapter extends PagerAdapter {
    private Context context;
    private List<HotImage> images;
    /**
     * Optional; when it is null, tapping a page does nothing.
     */
    private OnCloseListener listener;

    public PreviewPagerAdapter(Context context, List<HotImage> images) {
        this(context, images, null);
    }

    public PreviewPagerAdapter(Context context, List<HotImage> images, OnCloseListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager stays empty instead of failing.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so identity is the whole
        // test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        HotImage image = images.get(position);
        // The page gets the points of the image at this position, so page order follows the list
        // order.
        final CarPhotoView photoView = new CarPhotoView(context, image.getPoints(), null);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        // The page is added and returned before the picture arrives; the bitmap is set whenever
        // the loader calls back, success or failure.
        ImageLoader2.getInstance().loadBitmap(image.getUrl(), new ImageLoadCallback() {
            @Override
            public void onSuccess(Bitmap resource) {
                photoView.setImageBitmap(resource);
            }

            @Override
            public void onFailure(Exception e) {
                // On failure the page still gets a bitmap, the error picture, rather than staying
                // blank.
                photoView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.pic_error));
            }
        });
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view instantiateItem returned, so the cast holds and that exact page
        // leaves the container.
        container.removeView((View) object);
    }

    /**
     * Called on each tap of any page, with no page index passed.
     */
    public interface OnCloseListener {
        void onClose();
    }
}
