/*
 * Price search screen with two pages, exact search and fuzzy search, each backed by its own
 * fragment. A ScrollColumnView title strip is linked to the ViewPager through setViewPage. The
 * activity also owns a loading dialog that setLoading shows or hides and that is dismissed when
 * the activity is destroyed.
 */
package com.velnerel.autoparts.product;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.base.BaseFragment;
import com.velnerel.autoparts.mine.adapter.FragmentProvider;
import com.velnerel.autoparts.mine.adapter.FragmentProviderPagerAdapter;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.LoadingDialog;
import com.velnerel.xhero.widget.ScrollColumnView;

import java.util.ArrayList;
import java.util.List;

public class PriceSearchActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.scv)
    ScrollColumnView scv;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.v_status)
    View vStatus;
    private LoadingDialog loadingDialog;


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs for every touch event (down, move and up alike) before any child view sees it, so
        // touching anywhere on the screen calls hideCurrentSoftInput.
        hideCurrentSoftInput();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_search);
        ButterKnife.bind(this);

        List<FragmentProvider> fragments = new ArrayList<>();
        // The order of the providers fixes the page order: index 0 is the exact search fragment
        // and index 1 the fuzzy one. This matches the order of the titles below.
        fragments.add(new FragmentProvider() {
            @Override
            public BaseFragment getFragment() {
                return ExactSearchFragment.newInstance();
            }
        });
        fragments.add(new FragmentProvider() {
            @Override
            public BaseFragment getFragment() {
                return BlurSearchFragment.newInstance();
            }
        });
        vp.setAdapter(new FragmentProviderPagerAdapter(getSupportFragmentManager(), fragments));

        List<String> columns = new ArrayList<>();
        columns.add("精确查询");
        columns.add("模糊查询");
        // The pager is attached to the strip before the titles are supplied. The titles are listed
        // in the same order as the fragment providers.
        scv.setViewPage(vp);
        scv.setTextSize(17);
        scv.enableWhiteTheme();
        scv.setTitles(columns);

        // On API 19 and above, the vStatus spacer is resized to the status bar height. On older
        // versions it keeps the height given in the layout. The cast assumes vStatus sits inside a
        // LinearLayout.
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) vStatus.getLayoutParams());
            params.height = AppUtils.getStatusBarHeight(this);
            vStatus.setLayoutParams(params);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // loadingDialog is still null if setLoading was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void setLoading(boolean loading) {
        // The dialog is created on first use and reused afterwards, so repeated calls never create
        // several dialogs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }

        if (loading) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                onBackPressed();
                break;
        }
    }
}
