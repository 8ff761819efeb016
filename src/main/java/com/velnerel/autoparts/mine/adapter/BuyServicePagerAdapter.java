/*
 * Feeds a fixed list of BuyServiceBaseFragment pages to a ViewPager through FragmentPagerAdapter.
 * refreshAll lets the host clear the selection on every page at once.
 */
package com.velnerel.autoparts.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velnerel.autoparts.mine.buyservice.BuyServiceBaseFragment;

import java.util.List;

public class BuyServicePagerAdapter extends FragmentPagerAdapter {

    private List<BuyServiceBaseFragment> buyFragments;

    public BuyServicePagerAdapter(FragmentManager fm, List<BuyServiceBaseFragment> list) {
        super(fm);
        this.buyFragments = list;
    }

    /**
     * Iterates the list without a null check, so unlike getCount it needs a non-null list.
     */
    public void refreshAll(){
        for (BuyServiceBaseFragment fragment : buyFragments) {
            fragment.clearSelection();
        }
    }

    @Override
    public int getCount() {
        return buyFragments == null? 0 : buyFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return buyFragments == null? null : buyFragments.get(position);
    }

}
