/*
 * Lists the user's bank cards through BankCardPresenter, whose callback is set in onCreate, and
 * reloads them on every onResume. Cards failing isVaildate are removed before the list reaches the
 * adapter. Delete asks for confirmation in a TipDialog, then shows the full-screen loader. A
 * successful delete triggers a reload, and a failed one hides the loader. The add row opens
 * AddBanCardActivity with whether any card came back, and it only does so after a load has
 * finished.
 */
package com.velnerel.autoparts.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.BankCard;
import com.velnerel.autoparts.presenter.BankCardPresenter;
import com.velnerel.autoparts.mine.adapter.BankCardAdapter;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.TipDialog;
import com.velnerel.autoparts.widget.XToolbar;

import java.util.ArrayList;
import java.util.List;

public class BankCardManagerActivity extends BaseActivity {

    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.loading)
    FullScreenLoadView loading;

    /**
     * Set true once a load returns a non-empty list, counted before invalid cards are filtered
     * out. It is reset to false when a load returns a null or empty list.
     */
    boolean hasCards;
    boolean isSelectMode;
    BankCardAdapter cardAdapter;
    BankCardPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcard_manager);
        ButterKnife.bind(this);

        isSelectMode = getIntent().getBooleanExtra("select", false);

        xtb.setTitle("银行卡管理");

        rv.setLayoutManager(new LinearLayoutManager(this));
        cardAdapter = new BankCardAdapter(this, new BankCardAdapter.OnCardActionListener() {
            @Override
            public void onDelete(final BankCard bankCard) {
                TipDialog dialog = new TipDialog(BankCardManagerActivity.this, new TipDialog.ResultListener() {
                    @Override
                    public void onResult(boolean isConfirm) {
                        if (!isConfirm) return;
                        loading.setVisibility(View.VISIBLE);
                        // The loader stays visible until onDeleteResult. On success, the following
                        // reload's onCardsLoaded hides it.
                        presenter.deleteCard(bankCard.getBindCardId());
                    }
                });
                dialog.setTitleText("您确定删除本张银行卡吗？");
                dialog.show();
            }
        });
        rv.setAdapter(cardAdapter);

        presenter = new BankCardPresenter();
        presenter.setCallback(new BankCardPresenter.BankCardCallback() {
            @Override
            public void onCardsLoaded(List<BankCard> cards) {
                super.onCardsLoaded(cards);
                loading.setVisibility(View.GONE);

                // The click handler acts only at full alpha, so this enables adding once any load
                // has finished, even an empty one.
                llAdd.setAlpha(1.0f);
                hasCards = false;
                if (cards != null && cards.size() > 0) {
                    hasCards = true;

                    // Invalid cards are collected first and removed afterwards, because removing
                    // during the for-each would throw ConcurrentModificationException. For
                    // example, with three cards of which one is invalid, the adapter gets two and
                    // hasCards is true.
                    List<BankCard> removeList = new ArrayList<>();
                    for (BankCard card: cards) {
                        if (! card.isVaildate()) removeList.add(card);
                    }
                    cards.removeAll(removeList);
                }
                // A null or empty list is passed through unchanged.
                cardAdapter.setCards(cards);
            }

            @Override
            public void onDeleteResult(boolean isSuccess) {
                super.onDeleteResult(isSuccess);
                // On success the reload keeps the loader up until onCardsLoaded hides it.
                if (isSuccess) presenter.loadCards();
                else loading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the callback, which refers to this activity's views, once the screen is destroyed.
        presenter.setCallback(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadCards();
    }

    @OnClick(R.id.ll_add)
    public void onViewClicked() {
        // An exact comparison with the 1.0f set in onCardsLoaded serves as the "loaded" flag.
        if (llAdd.getAlpha() == 1.0f) {
            Intent it = new Intent(this, AddBanCardActivity.class);
            // Passes hasCards as "hasAdded", which counts invalid cards as well.
            it.putExtra("hasAdded", hasCards);
            startActivity(it);
        }
    }
}
