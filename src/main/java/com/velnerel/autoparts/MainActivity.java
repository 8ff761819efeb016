/*
 * Hosts the bottom navigation bar and swaps four tab fragments inside fl_content, keeping each one
 * alive and only hiding or showing it. onNavClicked is the single entry point for tab changes. It
 * gates three tabs and the scan button on AppState.isLoggedIn, and it remembers a blocked tab in
 * pendingNavId so onResume can open it after LoginActivity returns. selectedNavId and
 * currentFragment together track which tab is shown, and updateNavIcons repaints the bar to match.
 * Permission requests go through PermissionManager, which also needs onRequestPermissionsResult
 * forwarded to it. Closing the app takes a second back press within two seconds.
 */
package com.velnerel.autoparts;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.base.BaseFragment;
import com.velnerel.autoparts.home.HomeFragment;
import com.velnerel.autoparts.home.MineFragment;
import com.velnerel.autoparts.home.OrderFragment;
import com.velnerel.autoparts.home.SeeFragment;
import com.velnerel.autoparts.login.LoginActivity;
import com.velnerel.autoparts.ocr.ScanActivity;
import com.velnerel.autoparts.permission.PermissionCallback;
import com.velnerel.autoparts.permission.PermissionListener;
import com.velnerel.autoparts.permission.PermissionManager;
import com.velnerel.autoparts.user.UserInfoFetcher;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.xhero.util.ToastUtils;

public class MainActivity extends BaseActivity {

    @BindView(R.id.tv_home)
    TextView tvHome;

    @BindView(R.id.tv_qingdan)
    TextView tvQingdan;

    @BindView(R.id.tv_me)
    TextView tvMe;

    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.tv_see)
    TextView tvSee;
    @BindView(R.id.tv_scan)
    TextView tvScan;

    /**
     * Time in ms of the last back press that showed the exit toast; -1 makes the first press
     * always fall outside the two-second window.
     */
    private long lastBackPressTime = -1;

    /**
     * Each tab fragment is created on its first selection and reused afterwards; null means that
     * tab has not been opened yet.
     */
    private HomeFragment homeFragment;
    private MineFragment mineFragment;
    private OrderFragment orderFragment;
    private SeeFragment seeFragment;
    /**
     * The fragment now shown in fl_content, hidden at the start of the next tab switch.
     */
    private BaseFragment currentFragment;

    /**
     * View id of the selected tab. onNavClicked ignores a click on this id, and the default 0
     * means no tab has been selected yet.
     */
    private int selectedNavId;

    /**
     * Tab the user tried to open while logged out. onResume clicks it once login has succeeded and
     * then resets it to -1.
     */
    private int pendingNavId = -1;

    UserInfoFetcher updater = new UserInfoFetcher();

    /**
     * Resets all four tabs to the grey unfocused icon and colour, then swaps in the focused icon
     * and red text for the tab with the given id; any other id highlights Home.
     */
    private void updateNavIcons(int id) {
        tvHome.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_home), null, null);
        tvHome.setTextColor(Color.parseColor("#6c6c6c"));
        tvSee.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_see), null, null);
        tvSee.setTextColor(Color.parseColor("#6c6c6c"));
        tvQingdan.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_qingdan), null, null);
        tvQingdan.setTextColor(Color.parseColor("#6c6c6c"));
        tvMe.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_me), null, null);
        tvMe.setTextColor(Color.parseColor("#6c6c6c"));

        TextView target;
        if (id == R.id.tv_home) {
            tvHome.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_home_focus), null, null);
            target = tvHome;
        } else if (id == R.id.tv_me) {
            tvMe.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_me_focus), null, null);
            target = tvMe;
        } else if (id == R.id.tv_qingdan) {
            tvQingdan.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_qingdan_focus), null, null);
            target = tvQingdan;
        } else if (id == R.id.tv_see) {
            tvSee.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_see_focus), null, null);
            target = tvSee;
        } else {
            tvHome.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_home_focus), null, null);
            target = tvHome;
        }
        target.setTextColor(Color.parseColor("#e5454a"));
    }

    /**
     * Maps the type of currentFragment back to the id of its tab. It returns 0 when nothing is
     * shown or the fragment is not one of the four tab types.
     */
    private int getSelectedNavId() {
        if (currentFragment == null) {
            return 0;
        } else if (currentFragment instanceof HomeFragment) {
            return R.id.tv_home;
        } else if (currentFragment instanceof MineFragment) {
            return R.id.tv_me;
        } else if (currentFragment instanceof OrderFragment) {
            return R.id.tv_qingdan;
        } else if (currentFragment instanceof SeeFragment) {
            return R.id.tv_see;
        } else {
            return 0;
        }
    }

    /**
     * Highlights the bar's tab at the index (0 Home, 1 看点, 2 清单, 3 我的) for a page shown in
     * place of a tab's own, such as the enquiry list.
     */
    public void selectTab(int index) {
        int[] ids = {R.id.tv_home, R.id.tv_see, R.id.tv_qingdan, R.id.tv_me};
        updateNavIcons(ids[index]);
    }

    /**
     * Reloads the member whose data the tab pages show; the enquiry list calls it on a pull.
     */
    public void refreshTabs() {
        updater.fetchUserInfo();
    }

    /**
     * Asks only for write-storage access; the outcome arrives through callback.
     */
    public void requestStoragePermission(PermissionCallback callback) {
        requestPermissions(callback, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /**
     * Runs the request through the PermissionManager singleton and reduces its listener to one
     * boolean for callback. On a denial it rechecks camera and storage itself, whatever was
     * requested. For example, a storage-only request denied while camera is granted shows the
     * storage message. If both turn out granted, no toast is shown, yet callback still gets false.
     */
    public void requestPermissions(final PermissionCallback callback, String[] permissions) {
        PermissionManager.getInstance().requestPermissions(this, permissions, new PermissionListener() {

            @Override
            public void onAllGranted() {
                callback.onResult(true);
            }

            @Override
            public void onDenied(final String permission) {
                boolean hasCamera = PermissionManager.getInstance().hasPermission(MainActivity.this, Manifest.permission.CAMERA);
                boolean hasStorage = PermissionManager.getInstance().hasPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!hasCamera && !hasStorage) {
                    ToastUtils.show("请打开存储和相机权限");
                } else if (!hasCamera) {
                    ToastUtils.show("请打开相机权限");
                } else if (!hasStorage) {
                    ToastUtils.show("请打开存储权限");
                }
                callback.onResult(false);
            }
        });
    }

    public void requestCameraAndStoragePermission(final PermissionCallback callback) {
        requestPermissions(callback, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }


    /**
     * Every touch anywhere in the window hides the soft keyboard before the event reaches its
     * views.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        hideCurrentSoftInput();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Two presses within two seconds close the app. First press at 10000 ms: 10000 - (-1) > 2000,
     * so the toast shows and 10000 is kept. A press at 11500 gives 1500 and exits, while one at
     * 12500 gives 2500 and only shows the toast again.
     */
    @Override
    public void onBackPressed() {
        if (currentFragment != null && currentFragment.isPageLocked()) {
            //禁用back
            return;
        }
        if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
            ToastUtils.show("再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // MobclickAgent is told about the process ending before the activity finishes and
            // AppUtils.killApp runs.
            MobclickAgent.onKillProcess(this);
            super.onBackPressed();
            AppUtils.killApp();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Reaching the main screen clears skipStartPage.
        MainApplication.skipStartPage = false;

        // After a recreation the fragment manager may already hold the tab fragments in fl_content;
        // the visible one becomes current and the bar is repainted for it. Otherwise these stay
        // null, and the first onResume builds Home.
        FragmentManager fragmentManager = getSupportFragmentManager();
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(HomeFragment.class.getName());
        orderFragment = (OrderFragment) fragmentManager.findFragmentByTag(OrderFragment.class.getName());
        mineFragment = (MineFragment) fragmentManager.findFragmentByTag(MineFragment.class.getName());
        seeFragment = (SeeFragment) fragmentManager.findFragmentByTag(SeeFragment.class.getName());
        for (BaseFragment fragment : new BaseFragment[]{homeFragment, orderFragment, mineFragment, seeFragment}) {
            if (fragment != null && !fragment.isHidden()) {
                currentFragment = fragment;
            }
        }
        updateNavIcons(getSelectedNavId());
        updater.fetchUserInfo();
    }

    @OnClick({R.id.ll_scan, R.id.tv_home, R.id.tv_see, R.id.tv_qingdan, R.id.tv_me})
    public void onNavClicked(View view) {
        // The scan button opens no tab, so it leaves selectedNavId and pendingNavId untouched.
        // When the user is logged out it goes to login without remembering the scan.
        if (view.getId() == R.id.ll_scan) {
            if (AppState.isLoggedIn()) {
                //有登录
                requestCameraAndStoragePermission(new PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted) {
                            navigateTo(ScanActivity.class);
                        }
                    }
                });
            } else {
                //没有登录
                navigateTo(LoginActivity.class);
            }
            return;
        }
        // onResume relies on this check: after it sets selectedNavId to the current tab, its
        // performClick returns here and changes nothing.
        if (selectedNavId == view.getId()) {
            return;
        }
        // Only Home is open to logged-out users; the other tabs divert to login and are remembered
        // for onResume.
        if (view.getId() == R.id.tv_qingdan || view.getId() == R.id.tv_me || view.getId() == R.id.tv_see) {
            if (!AppState.isLoggedIn()) {
                pendingNavId = view.getId();
                navigateTo(LoginActivity.class);
                return;
            }
        }
        // selectedNavId is set before the commit, so a quick repeat click on the same tab is
        // dropped by the check above.
        selectedNavId = view.getId();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction tran = fragmentManager.beginTransaction();
        updateNavIcons(selectedNavId);
        // The fragment is hidden rather than removed, so it keeps its views and state between
        // switches.
        if (currentFragment != null) {
            tran.hide(currentFragment);
        }
        switch (view.getId()) {
            case R.id.tv_home:
                if (homeFragment != null) {
                    tran.show(homeFragment);
                } else {
                    homeFragment = HomeFragment.newInstance();
                    // Added with its class name as tag; later selections only show the cached
                    // instance.
                    tran.add(R.id.fl_content, homeFragment, HomeFragment.class.getName());
                }
                currentFragment = homeFragment;
                break;
            case R.id.tv_qingdan:
                if (orderFragment != null) {
                    tran.show(orderFragment);
                } else {
                    orderFragment = OrderFragment.newInstance();
                    tran.add(R.id.fl_content, orderFragment, OrderFragment.class.getName());
                }
                currentFragment = orderFragment;
                break;
            case R.id.tv_me:
                if (mineFragment != null) {
                    tran.show(mineFragment);
                } else {
                    mineFragment = MineFragment.newInstance();
                    tran.add(R.id.fl_content, mineFragment, MineFragment.class.getName());
                }
                currentFragment = mineFragment;
                break;
            case R.id.tv_see:
                if (seeFragment != null) {
                    tran.show(seeFragment);
                } else {
                    seeFragment = SeeFragment.newInstance();
                    tran.add(R.id.fl_content, seeFragment, SeeFragment.class.getName());
                }
                currentFragment = seeFragment;
                break;
            default:
                break;
        }
        // Allowing state loss lets the switch commit even when it runs after the activity state
        // was saved, though that transaction may then not be restored.
        tran.commitAllowingStateLoss();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() returning the latest launch intent when the existing instance is
        // reused.
        setIntent(intent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        hideCurrentSoftInput();
        return super.onTouchEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards every result to PermissionManager without checking requestCode; the listeners
        // set up in requestPermissions depend on this call.
        PermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }

    /**
     * Picks the tab to show each time the screen returns. Logged out: any pending tab is dropped
     * and Home is clicked. Logged in with a pending tab: that tab is clicked, now passing the
     * login check. Otherwise the current tab is clicked, which only builds Home when
     * currentFragment is null, because getSelectedNavId then gives 0, which differs from
     * tv_home.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!AppState.isLoggedIn()) {
            pendingNavId = -1;
            tvHome.performClick();
        } else if (pendingNavId != -1) {
            TextView target;
            if (pendingNavId == R.id.tv_qingdan) {
                target = tvQingdan;
            } else if (pendingNavId == R.id.tv_see) {
                target = tvSee;
            } else if (pendingNavId == R.id.tv_me) {
                target = tvMe;
            } else {
                target = tvHome;
            }
            target.performClick();
            // Cleared after the click so the next resume falls into the plain branch.
            pendingNavId = -1;
        } else {
            selectedNavId = getSelectedNavId();
            TextView target;
            if (selectedNavId == R.id.tv_qingdan) {
                target = tvQingdan;
            } else if (selectedNavId == R.id.tv_see) {
                target = tvSee;
            } else if (selectedNavId == R.id.tv_me) {
                target = tvMe;
            } else {
                target = tvHome;
            }
            target.performClick();
        }
    }
}
