/*
 * Shows the shopping cart grouped by company, with a footer for the selected count, the total
 * price and a select-all toggle. Every user change goes to CartPresenter rather than editing the
 * list locally. Data comes in through showCompanies, which stores the list, hands it to the
 * adapter and recomputes the footer. Row actions from the adapter, the select-all toggle and the
 * toolbar delete all go out through presenter calls, and onCartChanged reloads the cart when the
 * presenter asks. On submit, the checked valid goods are copied into per-company orders and passed
 * to OrderConfirmActivity, and a timer counting in seconds rebinds the list while the screen is
 * resumed.
 */
package com.velnerel.autoparts.trade;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.SelectItem;
import com.velnerel.autoparts.api.entity.ShopCompany;
import com.velnerel.autoparts.api.entity.ShopGood;
import com.velnerel.autoparts.presenter.CartPresenter;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.trade.adapter.ShopCarAdapter;
import com.velnerel.autoparts.trade.widget.GoodView;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.TipDialog;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.CountDownHelper;
import com.velnerel.xhero.util.ToastUtil2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShopCarActivity extends BaseActivity implements CartPresenter.CartView
        , CartPresenter.CartRefreshView {

    @BindView(R.id.xtb)
    XToolbar xtb;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_totalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tv_totalCount)
    TextView tvTotalCount;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.loading)
    FullScreenLoadView loading;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Latest cart from showCompanies; it is null until the first load and is replaced whole on
     * every reload.
     */
    List<ShopCompany> companies;
    ShopCarAdapter adapter;

    CartPresenter presenter = new CartPresenter();
    /**
     * Started in onResume and stopped in onPause; each tick rebinds every row.
     */
    CountDownHelper refreshTimer;

    /**
     * Recomputes the footer from companies. Only goods that are both valid and checked add to the
     * count and total, and any valid unchecked good clears the select-all mark.
     */
    private void updateSummary() {
        boolean selectedAll = true;
        int totalCount = 0;
        float money = 0f;
        for (ShopCompany shopCompany : companies) {
            if (shopCompany.getShoppingItems() == null) {
                continue;
            }

            for (ShopGood shopCart : shopCompany.getShoppingItems()) {
                // 失效的商品不算在内
                if (!shopCart.isValidate()) {
                    continue;
                }

                if (shopCart.isChecked()) {
                    totalCount += shopCart.getQuantity();
                    // Goods with partFrom 4 are priced by getSpecialsPrice and all others by
                    // getPrice. For example, 2 goods at 10.0 plus 1 partFrom 4 good with specials
                    // price 5.0 give totalCount 3 and money 25.0.
                    money += shopCart.getQuantity() * (shopCart.getPartFrom() == 4 ? shopCart
                            .getSpecialsPrice() : shopCart.getPrice());
                } else {
                    selectedAll = false;
                }
            }
        }

        // An empty cart, or one holding only invalid goods, would otherwise leave selectedAll at
        // its initial true.
        if (totalCount == 0) {
            selectedAll = false;
        }

        llTotal.setVisibility(totalCount > 0 ? View.VISIBLE : View.GONE);

        String total = "合计：￥" + PriceFormatter.format(money);
        SpannableStringBuilder builder = new SpannableStringBuilder(total);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(18, true);
        // The size span starts one character after the currency sign, while the colour span below
        // starts at the sign. So the sign is red at normal size and the amount is red at 18dp.
        builder.setSpan(absoluteSizeSpan, total.indexOf("￥") + 1, total.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor
                (R.color.red));
        builder.setSpan(foregroundColorSpan, total.indexOf("￥"), total.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTotalMoney.setText(builder);

        tvTotalCount.setText("已选" + totalCount + "件商品");


        ivSelect.setImageResource(selectedAll ? R.mipmap.icon_select_selected : R.mipmap
                .icon_select_normal);
        // The toolbar delete entry only appears when something is selected; an empty string hides
        // it.
        xtb.setRight(totalCount > 0 ? "删除" : "");
    }

    /**
     * Builds the submit payload: for each valid company with checked goods, a new ShopCompany
     * carrying the header fields and only its valid, checked goods. It shows a toast and returns
     * null as soon as one good fails the stock check, and returns an empty list when nothing
     * qualifies.
     */
    private List<ShopCompany> buildCheckedOrders(List<ShopCompany> companies) {

        List<ShopCompany> shopCompanies = new ArrayList<>();

        for (ShopCompany company : companies) {
            if (company.getShoppingItems() == null || !company.isValidate() || !company
                    .hasChecked()) {
                continue;
            }

            ShopCompany shopCompany = new ShopCompany();
            shopCompany.setInquirySn(company.getInquirySn());
            shopCompany.setInquiryId(company.getInquiryId());
            shopCompany.setCity(company.getCity());
            shopCompany.setCompanyName(company.getCompanyName());
            shopCompany.setExpiryTime(company.getExpiryTime());
            shopCompany.setInvoiceRequirement(company.getInvoiceRequirement());
            shopCompany.setProvince(company.getProvince());
            shopCompany.setCompanyId(company.getCompanyId());

            List<ShopGood> shopCarts = new ArrayList<>();
            shopCompany.setShoppingItems(shopCarts);

            // Goods are added as the same objects, not copies, so the payload shares them with the
            // cart list.
            for (ShopGood shopCart : company.getShoppingItems()) {
                if (!shopCart.isValidate() || !shopCart.isChecked()) {
                    continue;
                }
                // Only partFrom 1 goods are checked against stock; for example, quantity 5 with
                // stock 3 aborts the whole submit.
                if (shopCart.getPartFrom() == 1 && shopCart.getQuantity() > shopCart.getStock()) {
                    ToastUtil2.show("库存不足");
                    return null;
                } else {
                    shopCarts.add(shopCart);
                }
            }

            if (shopCarts.size() > 0) {
                shopCompanies.add(shopCompany);
            }
        }

        return shopCompanies;
    }

    /**
     * 设置所有商品选中状态
     */
    private void setAllChecked(boolean selected) {
        // Collects only the valid goods whose checked flag differs from the target and sends them
        // in one presenter call. Local flags are not changed here; the screen shows the change
        // once new data reaches showCompanies.
        List<SelectItem> items = new ArrayList<>();

        for (ShopCompany shopCompany : companies) {
            if (shopCompany.getShoppingItems() == null) {
                continue;
            }

            for (ShopGood shoppingItem : shopCompany.getShoppingItems()) {
                // 不能选择失效的产品
                if (!shoppingItem.isValidate() || shoppingItem.isChecked() == selected) {
                    continue;
                }

                items.add(new SelectItem(shoppingItem.getId(), selected));
            }
        }

        // Skipping the call when the list is empty avoids a request when every valid good is
        // already in the target state.
        if (items.size() > 0) {
            presenter.updateSelection(items);
        }
    }

    /**
     * True when no valid good is unchecked, including when there are no valid goods at all. The
     * click handler negates it, so a fully checked cart is cleared and any other cart is fully
     * checked.
     */
    private boolean isAllChecked() {
        for (ShopCompany shopCompany : companies) {
            if (shopCompany.getShoppingItems() == null) {
                continue;
            }

            for (ShopGood shoppingItem : shopCompany.getShoppingItems()) {
                // 失效的不参与计算
                if (!shoppingItem.isValidate()) {
                    continue;
                }

                if (!shoppingItem.isChecked()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Ids of the valid, checked goods in cart order; this is the set the toolbar delete removes.
     */
    private List<Integer> getCheckedGoodIds() {
        List<Integer> ids = new ArrayList<>();

        for (ShopCompany shopCompany : companies) {
            if (shopCompany.getShoppingItems() == null) {
                continue;
            }

            for (ShopGood shoppingItem : shopCompany.getShoppingItems()) {
                if (!shoppingItem.isValidate() || !shoppingItem.isChecked()) {
                    continue;
                }
                ids.add(shoppingItem.getId());
            }
        }

        return ids;
    }

    @Override
    public void showCompanies(List<ShopCompany> companies) {
        loading.setVisibility(View.GONE);

        // Goods with partFrom 2 get their stock set to 10000 before the list is stored and shown.
        if (companies != null) {
            for (ShopCompany company : companies) {
                if (company.getShoppingItems() == null) {
                    continue;
                }
                for (ShopGood item : company.getShoppingItems()) {
                    if (item.getPartFrom() == 2) {
                        item.setStock(10000);
                    }
                }
            }
        }

        this.companies = companies != null ? companies : new ArrayList<ShopCompany>();
        adapter.updateCompanies(this.companies);
        // The empty view depends on the company count, so a company with no goods still hides it.
        llEmpty.setVisibility(this.companies.size() > 0 ? View.GONE : View.VISIBLE);

        updateSummary();
    }

    @Override
    public void onCartChanged(boolean needRefresh) {
        // Only a change the presenter marks as needing a refresh triggers a full cart reload.
        if (needRefresh) {
            presenter.loadCart();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopcar);
        ButterKnife.bind(this);

        xtb.setTitle("购物车");
        // Deleting from the toolbar asks for confirmation first. Cancelling does nothing;
        // confirming deletes every valid checked good.
        xtb.setRightClickListener(new XToolbar.OnRightClickListener() {
            @Override
            public void onRightClick() {
                TipDialog tipDialog = new TipDialog(ShopCarActivity.this, new TipDialog
                        .ResultListener() {
                    @Override
                    public void onResult(boolean ok) {
                        if (!ok) {
                            return;
                        }

                        presenter.deleteGoods(getCheckedGoodIds());
                    }
                });
                tipDialog.setTitleText("是否删除选中商品，\n商品删除后不可恢复！");
                tipDialog.show();
            }
        });

        // The casts pick which implemented view interface each setter receives.
        presenter.setCartView(this);
        presenter.setCartRefreshView(this);

        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built before any data arrives, while companies is still null; each row
        // action is forwarded straight to the presenter.
        adapter = new ShopCarAdapter(this, companies, new GoodView.GoodActionListener() {
            @Override
            public void onQuantityChanged(int goodId, int quantity) {
                presenter.updateQuantity(goodId, quantity);
            }

            @Override
            public void onSelectionChanged(List<SelectItem> goods) {
                presenter.updateSelection(goods);
            }

            @Override
            public void onDeleteRequested(List<Integer> goodIds) {
                presenter.deleteGoods(goodIds);
            }
        });
        rv.setAdapter(adapter);

        // The null check covers a tick that fires while no adapter is attached.
        refreshTimer = new CountDownHelper(TimeUnit.SECONDS);
        refreshTimer.setTickListener(new CountDownHelper.TickListener() {
            @Override
            public void onTick(int sec) {
                RecyclerView.Adapter adapter = rv.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here keeps the timer from rebinding the list while the screen is not in the
        // foreground.
        refreshTimer.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!refreshTimer.isRunning()) {
            refreshTimer.start();
        }
        // The cart is reloaded on every resume, so changes made on other screens appear when
        // returning here.
        presenter.loadCart();
    }


    @OnClick({R.id.iv_select, R.id.tv_select, R.id.tv_submit})
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
            case R.id.tv_select: {
                // Toggle: select everything unless every valid good is already selected.
                setAllChecked(!isAllChecked());
            }
            break;
            case R.id.tv_submit: {
                List<ShopCompany> orders = buildCheckedOrders(companies);
                // 库存不足时已提示
                if (orders == null) {
                    return;
                }
                // An empty but non-null result means nothing valid was checked.
                if (orders.size() == 0) {
                    ToastUtil2.show("请选择商品");
                    return;
                }

                Intent intent = new Intent(this, OrderConfirmActivity.class);
                intent.putExtra("from", 0);
                // The orders travel as a Serializable extra under the key datas, together with
                // from set to 0.
                intent.putExtra("datas", (Serializable) orders);
                startActivity(intent);
            }
            break;
        }
    }
}
