/*
 * Lets the user pick one of their malls and moves on to the main screen once the choice is
 * accepted. On creation it loads the mall list through MallPresenter and shows it with
 * MallAdapter. A tap on a row sends the mall to AccountApi.selectMall, and that API's login
 * callback then either opens MainActivity or hides the loading overlay. The overlay is hidden when
 * the list arrives and shown again while a selection is being sent.
 */
package com.velnerel.autoparts.mall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.Mall;
import com.velnerel.autoparts.login.AccountApi;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.ToastUtil2;

import java.util.List;

public class MallSelectActivity extends BaseActivity
{
    @BindView(R.id.xtb) XToolbar xtb;

    @BindView(R.id.rv) RecyclerView rv;

    @BindView(R.id.loading) FullScreenLoadView loading;

    MallAdapter mallAdapter;

    MallPresenter mallPresenter;

    AccountApi loginPresenter;

    Mall selectedMall;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mallselect);
        ButterKnife.bind(this);

        xtb.setTitle("商城选择");

        rv.setLayoutManager(new LinearLayoutManager(this));
        mallAdapter = new MallAdapter(this, new MallAdapter.OnMallSelectListener()
        {
            @Override
            public void onMallSelected(Mall mall)
        {
                // loginPresenter is assigned later in onCreate, but this listener runs only on a
                // tap, after onCreate has finished.
                selectedMall = mall;
                loading.setVisibility(View.VISIBLE);
                loginPresenter.selectMall(selectedMall);
            }
        });
        rv.setAdapter(mallAdapter);

        mallPresenter = new MallPresenter();
        mallPresenter.setCallback(new MallPresenter.Callback()
        {
            @Override
            public void onMallsLoaded(List<Mall> malls)
            {
                super.onMallsLoaded(malls);
                loading.setVisibility(View.GONE);

                // A null list and an empty list each lead to their own toast and leave the adapter
                // untouched, so no rows appear.
                if (malls == null)
                    ToastUtil2.show(AppConfig.ERROR_MESSAGE);
                else if (malls.size() == 0)
                    ToastUtil2.show("账号异常");
                else
                    mallAdapter.setMalls(malls);
            }
        });

        loginPresenter = new AccountApi();
        loginPresenter.setCallback(new AccountApi.Callback()
        {
            @Override
            public void onLoginResult(boolean b)
            {
                super.onLoginResult(b);
                // On success the next screen is opened and the overlay stays up. On failure only
                // the overlay is hidden, so the user can tap another mall or the same one.
                if (b)
                    openActivity(MainActivity.class);
                else
                    loading.setVisibility(View.GONE);
            }
        });

        // Called last, after both callbacks are in place.
        mallPresenter.loadMalls();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Only the mall list callback is cleared here; the AccountApi callback stays as set.
        mallPresenter.setCallback(null);
    }
}
