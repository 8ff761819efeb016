/*
 * Lets the user trade score points for a count through VinCountHistoryPresenter. A tap on convert
 * hides the keyboard, parses the typed number and checks it in checkConvertAmount, and only then
 * calls exchangeScore. The presenter answers through onExchanged, which deducts the points from
 * AppState.currentUser locally and shows the count received. onDestroy clears the callback so a
 * late answer does not reach a finished activity.
 */
package com.velnerel.autoparts.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.mine.dialog.IntegralConvertTipDialog;
import com.velnerel.autoparts.mine.presenter.VinCountHistoryPresenter;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.ToastUtils;

public class IntegralConvertActivity extends BaseActivity implements VinCountHistoryPresenter.VinCountCallback {
    @BindView(R.id.tv_integral)
    TextView tvIntegral;

    @BindView(R.id.et)
    EditText et;

    @BindView(R.id.tv_convert)
    TextView tvConvert;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.xtb)
    XToolbar xtb;

    private VinCountHistoryPresenter presenter;

    /**
     * Shows one toast and returns false when the amount fails. The score check comes first, so an
     * amount above the score gets that message even if it is not a multiple of 100. Example: with
     * a score of 250, 300 fails on the score, 150 fails as not a multiple of 100, and 200 passes.
     */
    private boolean checkConvertAmount(int amount) {
        String toast = "";
        if (amount > AppState.currentUser.getScore()) {
            toast = "积分不足";
        } else if (amount < 100 || amount % 100 != 0) {
            toast = "请输入100的整数倍";
        }

        if (toast.length() > 0) {
            ToastUtils.show(toast);
            return false;
        }

        return true;
    }

    private void needsTitleBarOffset() {
        // Touching the background hides the keyboard; returning false lets the touch carry on to
        // the views underneath.
        llRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideCurrentSoftInput();
                return false;
            }
        });
        tvIntegral.setText(AppState.currentUser.getScore() + "");
        xtb.setTitle("积分兑换");
    }

    @Override
    public void onLoaded(boolean infoChanged) {
    }

    @Override
    public void onExchanged(int integral, int count) {
        // A count of 0 or less is treated as a failed exchange and leaves the local score
        // unchanged.
        if (count > 0) {
            AppState.currentUser.setScore(AppState.currentUser.getScore() - integral);
            tvIntegral.setText(AppState.currentUser.getScore() + "");
            et.setText("");
            new IntegralConvertTipDialog(IntegralConvertActivity.this, count).show();
        } else {
            ToastUtils.show("兑换失败");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_convert);
        ButterKnife.bind(this);

        presenter = new VinCountHistoryPresenter();
        presenter.setCallback(this);

        needsTitleBarOffset();
    }

    @Override
    protected void onDestroy() {
        presenter.setCallback(null);
        super.onDestroy();
    }

    @OnClick({R.id.tv_convert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_convert:
                hideCurrentSoftInput();
                if (et.getText().toString().length() == 0) {
                    ToastUtils.show("请输入兑换积分数量");
                    return;
                }

                // Only non-empty input reaches this parse; the amount is then range-checked before
                // any request is sent.
                int amount;
                try {
                    amount = Integer.valueOf(et.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.show("请输入100的整数倍");
                    return;
                }
                if (checkConvertAmount(amount)) {
                    presenter.exchangeScore(amount);
                }
                break;
        }
    }
}
