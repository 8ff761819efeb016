/*
 * Shows one bill, passed as the "item" extra, together with its line items loaded through
 * CreditPresenter. The bottom button either confirms the bill or opens payment, depending on
 * needCheck(). A successful confirm posts an event with code 8 and the bill id, raises the local
 * state to at least 2, stamps the check time and relabels the button for repayment. State 3 hides
 * the bottom bar, state 4 shows the overdue day count, and other states hide the tip. The
 * presenter callback is cleared in onDestroy.
 */
package com.velnerel.autoparts.mine.credit;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.BillDetailItem;
import com.velnerel.autoparts.api.entity.BillMXItem;
import com.velnerel.autoparts.event.EventMessage;
import com.velnerel.autoparts.mine.credit.adapter.BillDetailAdapter;
import com.velnerel.autoparts.trade.PayActivity;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.DateUtil;
import com.velnerel.xhero.util.ToastUtil2;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillDetailActivity extends BaseActivity {

    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.loading)
    FullScreenLoadView loading;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    BillDetailItem billItem;

    CreditPresenter presenter;
    BillDetailAdapter detailAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        ButterKnife.bind(this);
        xtb.setTitle("账单明细");
        presenter = new CreditPresenter();
        // The callback is registered before loadBillDetail at the end of onCreate, so the first
        // result has somewhere to go.
        presenter.setCallback(new CreditPresenter.BillDetailCallback() {
            @Override
            public void onBillDetailLoaded(List<BillMXItem> items) {
                super.onBillDetailLoaded(items);
                loading.setVisibility(View.GONE);
                detailAdapter.setItems(items);
            }

            @Override
            public void onBillChecked(boolean success) {
                super.onBillChecked(success);
                loading.setVisibility(View.GONE);
                if (success) {
                    // Sent with code 8 and this bill's id before the local item is changed.
                    EventBus.getDefault().post(new EventMessage(8, billItem.getId()));

                    // Only raises the state, never lowers it: 0 or 1 becomes 2, while 2 and above,
                    // such as 4, stay as they are.
                    if (billItem.getState() < 2) {
                        billItem.setState(2);
                    }
                    // The check time is set locally to the current moment in DateUtil's default
                    // format; nothing is reloaded.
                    billItem.setCheckTime(DateUtil.format(new Date().getTime()));
                    tvOk.setText("立即还款");
                    detailAdapter.notifyDataSetChanged();
                }
            }
        });
        billItem= (BillDetailItem) getIntent().getSerializableExtra("item");
        // Without a bill there is nothing to show, and returning skips the code below, which
        // dereferences billItem.
        if (billItem==null){
            finish();
            return;
        }
        int state=billItem.getState();
        if (state==3){
            llBottom.setVisibility(View.GONE);
        }else if (state==4){
            // Formatting today as a date and parsing it back drops the time of day, so the
            // difference is in whole days; for example, a deadline three days before today gives 3
            // × 86,400,000 ms, which divides down to 3.
            Date now=DateUtil.parse(DateUtil.format(new Date().getTime(),"yyyy-MM-dd"),"yyyy-MM-dd");
            Date deadline=DateUtil.parse(billItem.getRepayDeadline(),"yyyy-MM-dd");
            int day= (int) ((now.getTime()-deadline.getTime()) / 1000 /24/60/60);
            tvTip.setText("已逾期"+day+"天，请尽快还款");
        } else {
            tvTip.setVisibility(View.GONE);
        }
        // The label follows needCheck(); after a successful confirm, the callback relabels it.
        tvOk.setText(billItem.needCheck()?"完成对账":"立即还款");
        rv.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter=new BillDetailAdapter(this,billItem);
        rv.setAdapter(detailAdapter);

        presenter.loadBillDetail(billItem.getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the callback keeps late presenter results from touching this destroyed
        // activity's views.
        presenter.setCallback(null);
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        // needCheck() is read on every click, so the same button switches from confirming to
        // paying.
        if (billItem.needCheck()){
            loading.setVisibility(View.VISIBLE);
            presenter.confirmBill(billItem.getId());
        }else {
            // For the mall with code "peiduo", payment is offline only, so a toast is shown and
            // nothing is opened.
            if ("peiduo".equals(AppConfig.mall.getCode())){
                ToastUtil2.show("请联系商城客服，线下完成还款");
                return;
            }
            Intent it=new Intent(this,PayActivity.class);
            // PayActivity receives the whole bill under the same "item" key.
            it.putExtra("item",billItem);
            startActivity(it);
        }
    }
}
