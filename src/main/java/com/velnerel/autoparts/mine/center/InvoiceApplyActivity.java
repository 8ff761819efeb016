/*
 * Backs an invoice application screen. It gathers the invoice property for each of types 0, 1 and
 * 2, computes the amount still available to invoice, and submits a CreateInvoiceRequest. Each of
 * the three requests runs on its own and reports to the subclass through an abstract callback.
 * needsTitleBarOffset signals that the properties are ready, showBalance carries the balance, and
 * showSubmitResult carries the outcome of a submit. accountBalance and the three property fields
 * stay public so the subclass can read them after those callbacks.
 */
package com.velnerel.autoparts.mine.center;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.InvoiceProperty;
import com.velnerel.autoparts.api.request.CreateInvoiceRequest;
import com.velnerel.autoparts.api.response.CreateInvoicesResponse;
import com.velnerel.autoparts.api.response.GetAccountTotalInfoResponse;
import com.velnerel.autoparts.api.response.GetInvoicePropertyResponse;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;

import javax.inject.Inject;

/**
 * Each load method can be called independently; none depends on another having finished.
 */
public abstract class InvoiceApplyActivity extends BaseActivity {

    @Inject
    ApiClient api;

    /**
     * Holds total amount minus total invoiced, e.g. 500 - 120 = 380. It is updated only when
     * account data arrives.
     */
    public float accountBalance;    //总额-已开发票的总额

    public InvoiceProperty propertyType0;
    public InvoiceProperty propertyType1;
    public InvoiceProperty propertyType2;

    /**
     * Keeps the first property of each type 0, 1 and 2 from the response. Later duplicates of a
     * type are ignored, and a type already set from an earlier load is never replaced.
     */
    public void loadInvoiceProperties() {
        api.getInvoiceProperty()
                .subscribe(new ResponseSubscriber<GetInvoicePropertyResponse>() {
                    @Override
                    public void onSuccess(final GetInvoicePropertyResponse response) {
                        if (response.getData() != null) {
                            for (InvoiceProperty invoiceProperty : response.getData()) {
                                if (propertyType0 == null && invoiceProperty.getType() == 0) {
                                    propertyType0 = invoiceProperty;
                                }
                                if (propertyType1 == null && invoiceProperty.getType() == 1) {
                                    propertyType1 = invoiceProperty;
                                }
                                if (propertyType2 == null && invoiceProperty.getType() == 2) {
                                    propertyType2 = invoiceProperty;
                                }
                                // Once all three types are found, the remaining items are skipped.
                                // If a type never appears, its field stays null and
                                // needsTitleBarOffset still runs.
                                if (propertyType0 != null && propertyType1 != null && propertyType2 != null) {
                                    break;
                                }
                            }
                            needsTitleBarOffset();
                        }
                    }

                    @Override
                    public void onFailure(final GetInvoicePropertyResponse response) {
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                    }
                });
    }

    public abstract void needsTitleBarOffset();

    /**
     * Null data, a failure or a network error shows a balance of 0 but leaves accountBalance
     * unchanged, so the field can differ from what is displayed.
     */
    public void loadAccountBalance() {
        api.getAccountTotalInfo()
                .subscribe(new ResponseSubscriber<GetAccountTotalInfoResponse>() {
                    @Override
                    public void onSuccess(final GetAccountTotalInfoResponse response) {
                        if (response.getData() != null) {
                            accountBalance = response.getData().getTotalAmount() - response.getData().getTotalInvoice();
                            showBalance(accountBalance);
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

    /**
     * Any success response reports true with "ok" without inspecting its data. A failure passes
     * the server's error message, and a network error passes a fixed text.
     */
    public void submitInvoice(final CreateInvoiceRequest request) {
        api.createInvoice(request)
                .subscribe(new ResponseSubscriber<CreateInvoicesResponse>() {
                    @Override
                    public void onSuccess(final CreateInvoicesResponse response) {
                        showSubmitResult(true, "ok");
                    }

                    @Override
                    public void onFailure(final CreateInvoicesResponse response) {
                        showSubmitResult(false, response.getErrorMessage());
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        showSubmitResult(false, "网络异常");
                    }
                });
    }

    public abstract void showSubmitResult(final boolean success, final String errorMessage);

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoPartsComponentHolder.getComponent().inject(this);
    }

}
