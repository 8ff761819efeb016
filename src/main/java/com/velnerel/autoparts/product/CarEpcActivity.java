/*
 * Shows the parts catalogue for one vehicle, passed in as a serialized CarInfo under the intent
 * extra "carinfo". The screen has a header (name, description, image, VIN), a scrolling column of
 * main groups, a pop-up grid of the same groups, and a list of sub-groups. onCreate asks the
 * presenter for main groups. needsTitleBarOffset fills both selectors and at once requests the
 * sub-groups of the group at groupIndex, and onSubGroupsLoaded hands them to the adapter. Every
 * later reload comes from a column tap, a grid tap, a filter toggle, or a return with a changed
 * filter, and all of them send the same loadSubGroups request. The filter state lives in the
 * static AppState.isVerified, which other screens can also change.
 */
package com.velnerel.autoparts.product;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.api.entity.MainGroup;
import com.velnerel.autoparts.api.entity.SubGroup;
import com.velnerel.autoparts.product.model.CarEpcEvent;
import com.velnerel.autoparts.product.presenter.MainGroupPresenter;
import com.velnerel.autoparts.product.adapter.CarEpcListAdapter;
import com.velnerel.autoparts.product.widget.CarEpcGroupView;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.autoparts.widget.LoadingDialog;
import com.velnerel.xhero.util.DisplayUtils;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.util.ValidateUtils;
import com.velnerel.xhero.image.ImageLoader;
import com.velnerel.xhero.widget.ScrollColumnView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view: the presenter calls needsTitleBarOffset and onSubGroupsLoaded
 * when a load ends, and the results are read back through getMainGroups and getSubGroups.
 */
public class CarEpcActivity extends BaseActivity implements MainGroupPresenter.MainGroupView {


    /**
     * The vehicle from the intent. Each sub-group load overwrites its mpSelectorId and
     * mainGroupId, and the same object is handed to the list adapter.
     */
    private CarInfo carInfo;
    private MainGroupPresenter presenter;
    private CarEpcListAdapter adapter;
    /**
     * Index into presenter.getMainGroups(). It starts at 0 so the first group loads on its own,
     * and either selector must set it before loadParts runs.
     */
    private int groupIndex = 0;
    private LoadingDialog loadingDialog;
    /**
     * The AppState.isVerified value this screen last applied; onResume compares it with the
     * current flag to detect a change made elsewhere.
     */
    private boolean filterOn;


    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.scv)
    ScrollColumnView scv;
    @BindView(R.id.iv_op)
    ImageView ivOp;
    @BindView(R.id.cegv)
    CarEpcGroupView cegv;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.rl_top_sub)
    RelativeLayout rlTopSub;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.fl_filter)
    FrameLayout flFilter;
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.ivclose)
    ImageView ivClose;

    /**
     * The loading dialog is shown before the main-group request. It stays up across the chained
     * sub-group request and is dismissed either on an empty main-group result or in
     * onSubGroupsLoaded. carInfo is dereferenced without a check, so the "carinfo" extra must be
     * present.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carepc);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        carInfo = (CarInfo) getIntent().getSerializableExtra("carinfo");
        presenter = new MainGroupPresenter();
        presenter.setView(this);
        this.loadingDialog.show();
        presenter.loadMainGroups(carInfo.getBrandCode(), carInfo.getSelectorId(), carInfo.getVin());

        initViews();
    }

    /**
     * Clears the presenter's view reference and dismisses the dialog, which may still be showing
     * if a load had not finished.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.setView(null);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void initViews() {

        // From KITKAT on, the spacer vStatus takes the status bar's height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vStatus.getLayoutParams();
            layoutParams.height = AppUtils.getStatusBarHeight(this);
            vStatus.setLayoutParams(layoutParams);

        }

        xtb.setTitle("EPC详情");
        xtb.setRightIcon(R.mipmap.icon_top_home);
        xtb.setRightClickListener(new XToolbar.RightClickListener() {
            @Override
            public void onClick() {
                navigateTo(MainActivity.class);
            }
        });

        // The filter icon and filterOn both start from the shared AppState.isVerified flag.
        filterOn = AppState.isVerified;
        ivOp.setImageResource(AppState.isVerified ? R.mipmap.icon_epc_filter_selected : R.mipmap.icon_epc_filter_normal);

        tvName.setText(carInfo.getName());
        tvDes.setText(ValidateUtils.isEmpty(carInfo.getDescription()) ? "暂无描述" : carInfo.getDescription());
        // With no VIN, the VIN line, the copy button and the filter button are all hidden, and the
        // name may wrap to two lines ending in an ellipsis.
        if (ValidateUtils.isEmpty(carInfo.getVin())) {
            tvVin.setVisibility(View.GONE);
            tvCopy.setVisibility(View.GONE);
            tvName.setSingleLine(false);
            tvName.setMaxLines(2);
            tvName.setEllipsize(TextUtils.TruncateAt.END);
            flFilter.setVisibility(View.GONE);
        } else {
            tvVin.setVisibility(View.VISIBLE);
            tvCopy.setVisibility(View.VISIBLE);
            tvVin.setText("vin:" + carInfo.getVin());
        }
        ImageLoader.getInstance().displayWithPlaceholder(carInfo.getImageUrl(), ivIcon, R.mipmap.bg_car_nopic);

        // Consume touches so they don't reach the views beneath the group panel
        llGroup.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });
        adapter = new CarEpcListAdapter(this, carInfo);
        // The adapter's filter control is hidden under the same no-VIN rule as flFilter above.
        adapter.setFilterHidden(ValidateUtils.isEmpty(carInfo.getVin()));
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Moves llTop with the list so the header appears to scroll with the content.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // While item 0 is on screen, its top offset becomes llTop's top margin; for
                // example, item 0 scrolled up by 30px gives a margin of -30px. Since item 0 is
                // visible, findViewByPosition(0) has a view to return.
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    // Header follows the first list item while it is visible
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llTop.getLayoutParams();
                    layoutParams.topMargin = layoutManager.findViewByPosition(0).getTop();
                    llTop.setLayoutParams(layoutParams);
                } else {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llTop.getLayoutParams();
                    // Once item 0 has left the screen, the header is held at a fixed -80dp offset,
                    // however far the list has scrolled.
                    layoutParams.topMargin = -DisplayUtils.dpToPx(CarEpcActivity.this, 80.0F);
                    llTop.setLayoutParams(layoutParams);
                }
            }
        });

    }

    /**
     * Reloads sub-groups for the main group at groupIndex. The main group's selector id is stored
     * in carInfo.mpSelectorId and sent if non-empty; otherwise the car's own selector id is sent.
     * The same request is written out inline in needsTitleBarOffset, onResume and the filter click.
     */
    private void loadParts() {
        MainGroup mainGroup = presenter.getMainGroups().get(groupIndex);
        carInfo.mpSelectorId = mainGroup.getSelectorId();
        presenter.loadSubGroups(carInfo.getBrandCode(), mainGroup.getId(), carInfo.getVin(), ValidateUtils.isEmpty(carInfo.mpSelectorId) ? carInfo.getSelectorId() : carInfo.mpSelectorId);
    }

    /**
     * On a null or empty result only the dialog is dismissed, leaving both selectors empty.
     * Otherwise the first sub-group request is sent before the selectors are filled, with
     * groupIndex still 0.
     */
    @Override
    public void needsTitleBarOffset() {
        if (presenter.getMainGroups() == null || presenter.getMainGroups().size() == 0) {
            loadingDialog.dismiss();
            return;
        }
        MainGroup mainGroup = presenter.getMainGroups().get(groupIndex);

        carInfo.mpSelectorId = mainGroup.getSelectorId();

        presenter.loadSubGroups(carInfo.getBrandCode(), mainGroup.getId(), carInfo.getVin(), ValidateUtils.isEmpty(carInfo.mpSelectorId) ? carInfo.getSelectorId() : carInfo.mpSelectorId);

        // Both selectors get this one list of names, so index i in either maps to main group i.
        List<String> list = new ArrayList<>();

        for (MainGroup mg : presenter.getMainGroups()) {
            list.add(mg.getName());
        }
        scv.setTitles(list);
        // A column tap only sets groupIndex and reloads. The pop-up grid is brought in line later,
        // when iv_group opens it.
        scv.setListener(new ScrollColumnView.OnColumnSelectedListener() {
            @Override
            public void onColumnSelected(int index) {
                groupIndex = index;
                loadParts();
            }
        });

        // A grid tap also moves the column selection to match, hides the pop-up, and then reloads.
        cegv.setItems(list, new CarEpcGroupView.OnGroupSelectListener() {
            @Override
            public void onSelect(int index) {
                groupIndex = index;
                scv.setSelected(groupIndex);
                llGroup.setVisibility(View.GONE);
                loadParts();

            }
        });
    }

    /**
     * Dismisses the dialog and shows a toast when the result is empty, but still passes the result
     * to the adapter. carInfo.mainGroupId is then set from groupIndex as it stands when this
     * callback runs.
     */
    @Override
    public void onSubGroupsLoaded() {
        loadingDialog.dismiss();
        if (presenter.getSubGroups() == null || presenter.getSubGroups().size() == 0) {
            ToastUtils.show("暂无子组信息");
        }
        adapter.setSubGroups(presenter.getSubGroups());
        MainGroup group = presenter.getMainGroups().get(groupIndex);
        carInfo.mainGroupId = group.getId();
        EventBus.getDefault().post(new CarEpcEvent(group.getId(), presenter.getSubGroups()));
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv.getLayoutManager();
        // If the list is scrolled past item 0, it jumps to position 1 aligned to the top. If item
        // 0 is still visible, the scroll position is left alone.
        if (linearLayoutManager.findFirstVisibleItemPosition() >= 1) {
            linearLayoutManager.scrollToPositionWithOffset(1, 0);
        }
    }

    /**
     * A sub-group page (CarEpcSubGroupFragment) asks for its main group's sub-groups: the group
     * becomes the current one and its sub-groups are loaded, then posted as a CarEpcEvent.
     */
    public void showMainGroup(MainGroup mainGroup) {
        if (presenter.getMainGroups() == null) {
            return;
        }
        for (int i = 0; i < presenter.getMainGroups().size(); i++) {
            if (presenter.getMainGroups().get(i).getId().equals(mainGroup.getId())) {
                groupIndex = i;
                loadParts();
                return;
            }
        }
    }

    /**
     * A sub-group tapped on a sub-group page opens the diagrams of its main group's sub-groups at
     * that one.
     */
    public void openSubGroup(MainGroup mainGroup, List<SubGroup> subGroups, SubGroup subGroup) {
        for (SubGroup group : subGroups) {
            group.mainGroup = mainGroup;
        }
        CarSubGroupDetailActivity.pendingCarInfo = carInfo;
        CarSubGroupDetailActivity.pendingSubGroups = subGroups;
        CarSubGroupDetailActivity.pendingSubGroup = subGroup;
        navigateTo(CarSubGroupDetailActivity.class);
    }

    /**
     * Screens without a VIN have no filter, so the check is skipped. Otherwise, a flag changed
     * elsewhere updates the icon and reloads the current main group.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(ValidateUtils.isEmpty(carInfo.getVin())){
            return;
        }
        // Reload when the filter was toggled on another screen
        if (filterOn != AppState.isVerified) {
            filterOn = AppState.isVerified;
            ivOp.setImageResource(AppState.isVerified ? R.mipmap.icon_epc_filter_selected : R.mipmap.icon_epc_filter_normal);
            // The same request as loadParts, using the main group's selector id or else the car's
            // own.
            if (presenter.getMainGroups() != null && presenter.getMainGroups().size() > 0) {
                MainGroup mainGroup = presenter.getMainGroups().get(groupIndex);
                carInfo.mpSelectorId = mainGroup.getSelectorId();
                presenter.loadSubGroups(carInfo.getBrandCode(), mainGroup.getId(), carInfo.getVin(), ValidateUtils.isEmpty(carInfo.mpSelectorId) ? carInfo.getSelectorId() : carInfo.mpSelectorId);
            }

        }
    }

    /**
     * Every click comes through this method from the debounced listeners wired up in the binding
     * class.
     */
    @OnClick({R.id.iv_op, R.id.iv_group, R.id.tv_copy, R.id.ivclose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Does nothing until the main groups have loaded (the list is still null) or when
            // there are none. Otherwise it flips the shared flag and reloads the current group.
            case R.id.iv_op:
                if(presenter.getMainGroups()!=null){
                    if (presenter.getMainGroups().size() == 0) {
                        return;
                    }
                    AppState.isVerified = !AppState.isVerified;
                    // Keeping filterOn in step here stops onResume from treating this toggle as an
                    // outside change and reloading a second time.
                    filterOn = AppState.isVerified;
                    ivOp.setImageResource(AppState.isVerified ? R.mipmap.icon_epc_filter_selected : R.mipmap.icon_epc_filter_normal);
                    MainGroup mainGroup = presenter.getMainGroups().get(groupIndex);
                    carInfo.mpSelectorId = mainGroup.getSelectorId();
                    presenter.loadSubGroups(carInfo.getBrandCode(), mainGroup.getId(), carInfo.getVin(), ValidateUtils.isEmpty(carInfo.mpSelectorId) ? carInfo.getSelectorId() : carInfo.mpSelectorId);
                }

                break;
            // The grid is set to the current column before the pop-up is shown, since column taps
            // do not update it.
            case R.id.iv_group:
                cegv.setSelected(groupIndex);
                llGroup.setVisibility(View.VISIBLE);
                break;
            case R.id.ivclose:
                llGroup.setVisibility(View.GONE);
                break;
            // Copies the bare VIN, without the "vin:" prefix that tvVin displays.
            case R.id.tv_copy:
                AppUtils.copyToClipboard(this, carInfo.getVin());
                break;
        }
    }
}
