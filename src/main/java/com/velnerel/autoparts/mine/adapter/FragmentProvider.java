/*
 * Abstract factory that supplies one page fragment when getFragment is called.
 */
package com.velnerel.autoparts.mine.adapter;

import com.velnerel.autoparts.base.BaseFragment;

public abstract class FragmentProvider {
    public abstract BaseFragment getFragment();
}
