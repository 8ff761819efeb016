/*
 * Lets the user create a new delivery address, or edit or delete one passed in the "addr" extra.
 * It sends the request through AddressPresenter and closes the screen when the presenter reports
 * success. The area is held as one "province-city-area" string in areaText. That string comes from
 * the edited address or from AreaSelectDialog, and it is split back into three parts on save. A
 * loading dialog is shown before every presenter call and dismissed in each of the three finished
 * callbacks, whatever the outcome. The presenter is attached in onCreate and detached in
 * onDestroy.
 */
package com.velnerel.autoparts.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.AddAddrRequest;
import com.velnerel.autoparts.api.entity.Address;
import com.velnerel.autoparts.login.AreaSelectDialog;
import com.velnerel.autoparts.mine.presenter.AddressPresenter;
import com.velnerel.autoparts.widget.LoadingDialog;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ToastUtil2;

public class AddrAddActivity extends BaseActivity implements AddressPresenter.AddressEditView {

    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.et_addrDetail)
    EditText etAddrDetail;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Indices last chosen in AreaSelectDialog. They start at 0 and are fed back to the dialog as
     * its preselection when the edited address has no usable area.
     */
    private int provinceIndex;
    private int cityIndex;
    private int areaIndex;
    /**
     * Joined area text. It stays null until an area is loaded or picked, and while it is null,
     * save stops with the area prompt.
     */
    private String areaText;
    /**
     * Created on the first tap of the area row and then reused, so every later open keeps the same
     * listener.
     */
    private AreaSelectDialog areaDialog;
    private boolean isDefault;

    AddressPresenter presenter;
    LoadingDialog loadingDialog;
    /**
     * Non-null only in edit mode. It decides between update and add on save, and its id is what
     * delete removes.
     */
    Address address;

    /**
     * Every touch hides the soft keyboard before normal dispatch, so tapping outside a field
     * closes it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        hideCurrentSoftInput();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addr_add);
        ButterKnife.bind(this);

        presenter = new AddressPresenter();
        presenter.attachView(this);
        loadingDialog = new LoadingDialog(this);

        address = (Address) getIntent().getSerializableExtra("addr");
        if (address != null) {
            etName.setText(address.getName());
            etPhone.setText(address.getPhone());
            if (address.isAreaUseful()) {
                // Uses the same "-" separator that save splits on, so a loaded address passes the
                // three-part check without the dialog being opened.
                areaText = address.getProvince() + "-" + address.getOrgCity() + "-" + address.getArea();
                tvArea.setText(areaText);
                tvArea.setTextColor(getResources().getColor(R.color.text_black));
            }
            etAddrDetail.setText(address.getDetails());
            // For a new address this stays false, so the toggle starts unselected.
            isDefault = address.getIsdefault();

            xtb.setTitle("编辑地址");
            xtb.setRight("删除");
            xtb.setRightClickListener(new XToolbar.RightClickListener() {
                @Override
                public void onClick() {
                    loadingDialog.show();
                    // The result comes back through onDeleteFinished, which dismisses this loading
                    // dialog.
                    presenter.deleteAddress(address.getId());
                }
            });
        } else {
            xtb.setTitle("新增地址");
        }
        // Runs after both branches, so the icon matches isDefault in add and edit mode alike.
        ivSelect.setImageResource(isDefault ? R.mipmap.icon_addr_select_selected : R.mipmap.icon_addr_select_normal);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        presenter.detachView();
    }

    @OnClick({R.id.iv_select, R.id.ll_area, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
                // 是否设置为默认
                isDefault = !isDefault;
                ivSelect.setImageResource(isDefault ? R.mipmap.icon_addr_select_selected : R.mipmap.icon_addr_select_normal);
                break;
            case R.id.ll_area:
                // 地区弹框
                if (areaDialog == null) {
                    areaDialog = new AreaSelectDialog(this, new AreaSelectDialog.AreaSelectListener() {
                        @Override
                        public void onAreaSelected(int prov, int city, int area, String name) {
                            provinceIndex = prov;
                            cityIndex = city;
                            areaIndex = area;
                            areaText = name;
                            tvArea.setTextColor(getResources().getColor(R.color.text_black));
                            tvArea.setText(name);
                        }
                    });
                }
                // In edit mode with a usable area, the dialog preselects by the address's names,
                // not by the stored indices, even after the user has picked another area.
                if (address != null && address.isAreaUseful()) {
                    areaDialog.setSelected(address.getProvince(), address.getOrgCity(), address.getArea());
                } else {
                    areaDialog.setSelected(provinceIndex, cityIndex, areaIndex);
                }
                break;
            case R.id.tv_save:
                // 保存
                String name = etName.getText().toString().trim();
                if (StringUtil.isEmpty(name)) {
                    ToastUtil2.show("请输入收货人姓名");
                    return;
                }
                String phone = etPhone.getText().toString().trim();
                if (StringUtil.isEmpty(phone)) {
                    ToastUtil2.show("请输入收货人电话");
                    return;
                }
                String area = areaText;
                // For example, "A-B-C" splits into three parts and passes, while "A-B" gives two
                // and is rejected.
                if (StringUtil.isEmpty(area) || area.split("-").length < 3) {
                    ToastUtil2.show("请选择地区");
                    return;
                }
                String addrDetail = etAddrDetail.getText().toString().trim();
                if (StringUtil.isEmpty(addrDetail)) {
                    ToastUtil2.show("请输入详细地址");
                    return;
                }

                AddAddrRequest request = new AddAddrRequest();
                request.setName(name);
                request.setPhone(phone);
                // Indices 0 to 2 are in range because the check above required at least three
                // parts.
                String[] array = area.split("-");
                request.setProvince(array[0]);
                request.setCity(array[1]);
                request.setArea(array[2]);
                request.setDetails(addrDetail);
                request.setIsdefault(isDefault);

                loadingDialog.show();

                if (address != null) {
                    // Only an edited address carries an id, which makes the presenter update
                    // instead of add.
                    request.setId(address.getId());
                    presenter.updateAddress(request);
                } else {
                    presenter.addAddress(request);
                }
                break;
        }
    }

    @Override
    public void onAddFinished(boolean isSuccess) {
        // The dialog is dismissed on failure too. The screen then stays open with its inputs
        // intact, and no message is shown here.
        loadingDialog.dismiss();
        if (isSuccess) {
            ToastUtil2.show("添加成功");
            finish();
        }
    }

    @Override
    public void onUpdateFinished(boolean isSuccess) {
        loadingDialog.dismiss();
        if (isSuccess) {
            ToastUtil2.show("修改成功");
            finish();
        }
    }

    @Override
    public void onDeleteFinished(boolean isSuccess) {
        loadingDialog.dismiss();
        if (isSuccess) {
            ToastUtil2.show("删除成功");
            finish();
        }
    }
}
