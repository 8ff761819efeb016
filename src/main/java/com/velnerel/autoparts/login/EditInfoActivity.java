/*
 * Second step of registering, after RegisterActivity: display name, company, member type
 * (UserTypeSelectDialog) and region (AreaSelectDialog). Submitting registers with the mobile, code,
 * password and invitation code RegisterBaseActivity read from the extras; a registered member is
 * then signed in with the same credentials and taken back to MainActivity, which closes the
 * sign-in screens above it.
 */
package com.velnerel.autoparts.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.login.base.RegisterBaseActivity;
import com.velnerel.autoparts.widget.LoadingDialog;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.util.ValidateUtils;

public class EditInfoActivity extends RegisterBaseActivity implements View.OnClickListener {

    EditText etName;
    EditText etCompany;
    TextView tvType;
    TextView tvArea;

    private LoadingDialog loadingDialog;
    private UserTypeSelectDialog typeDialog;
    private AreaSelectDialog areaDialog;

    /**
     * Member type id chosen in the dialog; -1 until one is chosen.
     */
    private int typeId = -1;
    private int typeIndex;
    /**
     * "province-city-district" chosen in the dialog; null until one is chosen.
     */
    private String areaText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_info);
        etName = (EditText) findViewById(R.id.et_name);
        etCompany = (EditText) findViewById(R.id.et_company);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvArea = (TextView) findViewById(R.id.tv_area);
        tvType.setOnClickListener(this);
        tvArea.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                hideCurrentSoftInput();
                if (typeDialog == null) {
                    typeDialog = new UserTypeSelectDialog(this, new UserTypeSelectDialog.TypeSelectListener() {
                        @Override
                        public void onTypeSelected(int pos, String typeName, int id) {
                            typeIndex = pos;
                            typeId = id;
                            tvType.setText(typeName);
                        }
                    });
                }
                typeDialog.showAt(typeIndex);
                break;
            case R.id.tv_area:
                hideCurrentSoftInput();
                if (areaDialog == null) {
                    areaDialog = new AreaSelectDialog(this, new AreaSelectDialog.AreaSelectListener() {
                        @Override
                        public void onAreaSelected(int provinceIndex, int cityIndex, int areaIndex, String text) {
                            areaText = text;
                            tvArea.setText(text);
                        }
                    });
                }
                if (areaText == null) {
                    areaDialog.setSelected(0, 0, 0);
                } else {
                    String[] parts = areaText.split("-");
                    areaDialog.setSelected(parts[0], parts[1], parts[2]);
                }
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.iv_close:
                onBackPressed();
                break;
        }
    }

    private void submit() {
        String name = etName.getText().toString().trim();
        String company = etCompany.getText().toString().trim();
        if (ValidateUtils.isEmpty(name)) {
            ToastUtils.show("请输入名称");
            return;
        }
        if (ValidateUtils.isEmpty(company)) {
            ToastUtils.show("请输入公司名称");
            return;
        }
        if (typeId == -1) {
            ToastUtils.show("请选择用户类型");
            return;
        }
        if (areaText == null) {
            ToastUtils.show("请选择所在地区");
            return;
        }
        hideCurrentSoftInput();
        loadingDialog.show();
        register(typeId, name, company, areaText);
    }

    /**
     * Result of the register call: a registered member is signed in next.
     */
    @Override
    public void showRegisterResult(boolean result, String msg) {
        if (result) {
            autoLogin();
        } else {
            loadingDialog.dismiss();
            ToastUtils.show(msg);
        }
    }

    /**
     * Result of the sign-in after registering.
     */
    @Override
    public void showRegisterResult(boolean result) {
        loadingDialog.dismiss();
        if (result) {
            ToastUtils.show("注册成功");
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            // The member exists now; only the automatic sign-in failed, so the user signs in by hand.
            ToastUtils.show("注册成功，请登录");
        }
        finish();
    }
}
