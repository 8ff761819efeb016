/*
 * Loads the invoice history a page at a time into the public histories list and shows the
 * remaining invoiceable balance. loadInvoiceHistory asks for the page after the last one the
 * server reported. It records the server's page index and total, and counts the loaded items so
 * that isAllLoaded can compare the two. A loading flag drops calls made while a page request is in
 * flight.
 */
package com.velnerel.autoparts.mine.center;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.InvoiceHistory;
import com.velnerel.autoparts.api.response.GetAccountTotalInfoResponse;
import com.velnerel.autoparts.api.response.GetInvoiceHistoryResponse;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class InvoiceHistoryActivity extends BaseActivity {

    @Inject
    ApiClient api;

    /**
     * Filled only by loadInvoiceHistory; a refresh clears it only once the new first page arrives.
     */
    public List<InvoiceHistory> histories = new ArrayList<>();

    /**
     * The server's last reported page index; the next request asks for this plus one.
     */
    private int pageIndex;
    private int totalCount;
    private int loadedCount;

    private boolean loading;

    /**
     * A refresh requests page 1 without touching pageIndex. The old list and count are cleared
     * only on success, so a failed refresh leaves the previous items showing. A refresh requested
     * while another load is running is dropped, not queued.
     */
    public void loadInvoiceHistory(final boolean refresh) {
        if (loading) {
            return;
        }
        loading = true;
        int requestIndex = pageIndex;
        if (refresh) {
            requestIndex = 0;
        }
        api.getInvoiceHistory(requestIndex + 1)
                .subscribe(new ResponseSubscriber<GetInvoiceHistoryResponse>() {
                    @Override
                    public void onSuccess(final GetInvoiceHistoryResponse response) {
                        if (response.getData() != null && response.getData().getPagination() != null && response.getData().getItems() != null) {
                            totalCount = response.getData().getPagination().getTotalCount();
                            pageIndex = response.getData().getPagination().getPageIndex();
                            if (refresh) {
                                histories.clear();
                                loadedCount = 0;
                            }
                            loadedCount += response.getData().getItems().size();
                            histories.addAll(response.getData().getItems());
                            // The refresh flag is passed on so the subclass can tell a reload from
                            // an appended page.
                            showLoading(refresh);
                        }
                        // A response missing data, pagination or items changes nothing but still
                        // releases the guard.
                        loading = false;
                    }

                    @Override
                    public void onFailure(final GetInvoiceHistoryResponse response) {
                        loading = false;
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        loading = false;
                    }
                });
    }

    /**
     * True once the loaded item count equals the server total. For example, with a total of 25 and
     * pages of 10, it becomes true after the third page (10, 20, 25). Before any load both counts
     * are 0, so it also returns true.
     */
    public boolean isAllLoaded() {
        return totalCount == loadedCount;
    }

    /**
     * Shows total amount minus total invoiced, and falls back to 0 on missing data, a failure or a
     * network error.
     */
    public void loadAccountBalance() {
        api.getAccountTotalInfo()
                .subscribe(new ResponseSubscriber<GetAccountTotalInfoResponse>() {
                    @Override
                    public void onSuccess(final GetAccountTotalInfoResponse response) {
                        if (response.getData() != null) {
                            showBalance(response.getData().getTotalAmount() - response.getData().getTotalInvoice());
                        } else {
                            showBalance(0);
                        }
                    }

                    @Override
                    public void onFailure(final GetAccountTotalInfoResponse response) {
                        showBalance(0);
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        showBalance(0);
                    }
                });
    }

    public abstract void showBalance(final float accountBalance);

    public abstract void showLoading(final boolean refreshFlag);

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoPartsComponentHolder.getComponent().inject(this);
    }

}
