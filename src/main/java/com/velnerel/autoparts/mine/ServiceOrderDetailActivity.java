/*
 * Shows one service order that arrives through the intent as a Serializable extra under the key
 * order. Each order field is formatted into its own TextView. If the extra is absent, the views
 * keep whatever the layout shows.
 */
package com.velnerel.autoparts.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.ServiceOrder;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.ValidateUtils;

public class ServiceOrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_orderenddate)
    TextView tvOrderenddate;
    @BindView(R.id.tv_orderno)
    TextView tvOrderno;
    @BindView(R.id.tv_orderdate)
    TextView tvOrderdate;
    @BindView(R.id.tv_ordertype)
    TextView tvOrdertype;
    @BindView(R.id.tv_ordermoney)
    TextView tvOrdermoney;

    @BindView(R.id.xtb)
    XToolbar xtb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_order_detail);
        ButterKnife.bind(this);
        xtb.setTitle("订单详情");
        // The cast needs the sender to have stored a ServiceOrder under this key. A missing extra
        // gives null and skips the whole block.
        ServiceOrder order = (ServiceOrder) getIntent().getSerializableExtra("order");
        if (order != null) {
            tvName.setText(order.getServiceName());
            tvDes.setText(order.getServiceDescription());
            // An empty deadline is shown as the literal 永久 (permanent) instead of a formatted
            // date.
            tvOrderenddate.setText(ValidateUtils.isEmpty(order.getDeadAt()) ? "永久" : AppUtils.formatDateTime(order.getDeadAt()));
            tvOrderno.setText(order.getSn());
            tvOrderdate.setText(AppUtils.formatDateTime(order.getCreatedAt()));
            // Pay type 1 maps to the Alipay label and 2 to the WeChat label. Any other value, such
            // as 0 or 3, shows 其他 (other).
            tvOrdertype.setText(order.getPayType() == 1 ? "支付宝" : order.getPayType() == 2 ? "微信" : "其他");
            tvOrdermoney.setText(AppUtils.formatDecimal(order.getAmount()));
        }
    }
}
