/*
 * Shows a blocking notice with close, OK and cancel buttons that all just dismiss. The message
 * comes from the layout unless type selects a replacement text.
 */
package com.velnerel.autoparts.product.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.dialog.BaseDialog;

public class ForbiddenDialog extends BaseDialog {
    @BindView(R.id.tv_des)
    TextView tvDes;
    private int type;
    /**
     * Stays -1 with the two-argument constructor, because that constructor passes this field's
     * initial value into setup.
     */
    private int code=-1;

    public ForbiddenDialog(@NonNull Context context, int type) {
        super(context);
        setup(context, type, code);
    }

    public ForbiddenDialog(@NonNull Context context, int type, int code) {
        super(context);
        setup(context, type, code);
    }

    private void setup(Context context, int type, int code) {
        setContentView(R.layout.dialog_carparts_result);
        ButterKnife.bind(this);
        // Only type 8 replaces the description; any other type keeps the layout's default text.
        this.type = type;
        this.code = code;
        //根据类型,提示不同的信息
        if (type == 8) {
            //提示未开通服务
            tvDes.setText("抱歉！您暂未开通品牌件查询服务，请购买品牌件查询服务包。");
        }
    }


    @OnClick({R.id.iv_close, R.id.tv_ok,R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
            case R.id.tv_ok:
                dismiss();
                break;
        }
    }
}
