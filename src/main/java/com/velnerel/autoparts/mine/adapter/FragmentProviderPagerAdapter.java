/*
 * Builds ViewPager pages by asking each FragmentProvider in the list for its fragment when
 * FragmentPagerAdapter requests that position. A null list yields zero pages.
 */
package com.velnerel.autoparts.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentProviderPagerAdapter extends FragmentPagerAdapter {

    private List<FragmentProvider> providers;

    public FragmentProviderPagerAdapter(FragmentManager fm, List<FragmentProvider> providers) {
        super(fm);
        this.providers = providers;
    }

    @Override
    public int getCount() {
        return providers == null ? 0 : providers.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The provider is asked again whenever the pager needs a new instance for this position.
        return providers == null ? null : providers.get(position).getFragment();
    }
}
