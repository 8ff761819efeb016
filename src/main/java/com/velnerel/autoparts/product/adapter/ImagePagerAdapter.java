/*
 * Pages of CarSubGroupDetailActivity's picture pager: one HotImageFragment per hot image. The
 * activity rebuilds the image list in place (VIN filter) and then calls notifyDataSetChanged, so
 * every page is recreated rather than kept by position.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.velnerel.autoparts.api.entity.HotImage;
import com.velnerel.autoparts.product.fragment.HotImageFragment;

import java.util.List;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {
    private List<HotImage> hotImages;

    public ImagePagerAdapter(FragmentManager fm, List<HotImage> hotImages) {
        super(fm);
        this.hotImages = hotImages;
    }

    @Override
    public Fragment getItem(int position) {
        return HotImageFragment.newInstance(hotImages.get(position));
    }

    @Override
    public int getCount() {
        return hotImages == null ? 0 : hotImages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
