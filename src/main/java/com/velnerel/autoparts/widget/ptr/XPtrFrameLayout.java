/*
 * Pull-to-refresh frame that, in every constructor, initializes PtrConfig with its context and
 * then builds a PtrHeaderView and a PtrFooterView, installing each as header or footer and
 * registering it as a UI handler; the getters return those same instances.
 */
package com.velnerel.autoparts.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;
import com.velnerel.autoparts.widget.ptr.util.PtrConfig;

public class XPtrFrameLayout extends PtrFrameLayout {

    private PtrHeaderView headerView;
    private PtrFooterView footerView;

    public XPtrFrameLayout(Context context) {
        super(context);
        initViews();
    }

    public XPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public XPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {

        // Runs before the header and footer are created, so both are built after the config is set
        // up.
        PtrConfig.init(getContext());

        // header
        headerView = new PtrHeaderView(getContext());
        setHeaderView(headerView);
        addUIHandler(headerView);

        // footer
        footerView = new PtrFooterView(getContext());
        setFooterView(footerView);
        addUIHandler(footerView);

    }

    public PtrFooterView getFooter(){
        return footerView;
    }

    public PtrHeaderView getHeader(){
        return headerView;
    }

}
