/*
 * Base for buy-service fragments that must each support clearing their item selection.
 */
package com.velnerel.autoparts.mine.buyservice;

import com.velnerel.autoparts.base.BaseFragment;

public abstract class BuyServiceBaseFragment extends BaseFragment {
    public abstract void clearSelection();
}
