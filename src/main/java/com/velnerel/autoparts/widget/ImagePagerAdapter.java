/*
 * Builds each ViewPager page on demand as a new ImageView in instantiateItem and removes it in
 * destroyItem, so no page view is reused between positions. The list given to the constructor is
 * held as it is, and getCount and instantiateItem read it on each call. Each entry is either the
 * no-picture marker, shown from a local resource, or an address handed to ImageLoader2.
 */
package com.velnerel.autoparts.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.image.ImageLoader2;

import java.util.List;

/**
 * Pages through a goods item's pictures, one full-size image per page. The address "-" stands
 * for a goods item without pictures and shows the no-picture image.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> images;

    public ImagePagerAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of failing.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key object returned by instantiateItem is the ImageView itself, so an identity check
        // is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String image = images.get(position);
        // The marker is compared as "-".equals(image), so a null entry does not throw here.
        if ("-".equals(image)) {
            imageView.setImageResource(R.mipmap.icon_nopic);
        } else {
            // The no-picture image is passed for both of the loader's image arguments.
            ImageLoader2.getInstance().display(image, imageView, R.mipmap.icon_nopic, R.mipmap.icon_nopic);
        }
        // Each page fills the whole pager.
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the ImageView that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
