/*
 * Drives paged part search, the supplier index and part detail against ApiClient, and reports each
 * outcome to a BPartView. search adds each page to items and keeps the latest filter lists. A
 * loading flag allows only one search request at a time. getItems, the filter getters and
 * isAllLoaded read that state after onSearchFinished. loadSuppliers turns the supplier list into a
 * letter-sectioned list with header entries, and loadDetail stores one detail object for
 * getDetail.
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.BPDetailResponseData;
import com.velnerel.autoparts.api.entity.BPFilterItem;
import com.velnerel.autoparts.api.entity.BPItem;
import com.velnerel.autoparts.api.entity.BPartSupplier;
import com.velnerel.autoparts.api.response.BPDetailResponse;
import com.velnerel.autoparts.api.response.BPSearchResponse;
import com.velnerel.autoparts.api.response.GetBPartSuppliersResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.util.ValidateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BPartPresenter {

    @Inject
    ApiClient apiService;

    private BPartView view;

    public BPartPresenter() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    public void setView(BPartView view) {
        this.view = view;
    }

    public interface BPartView {

        void onSearchFinished(boolean refresh);

        void onSuppliersLoaded(int total, List<BPartSupplier> suppliers);

        void needsTitleBarOffset();
    }

    private List<BPFilterItem> supplierFilters;
    private List<BPFilterItem> manufacturerFilters;
    private List<BPItem> items = new ArrayList<>();
    /**
     * Page index last returned by the server; the next non-refresh search asks for pageIndex + 1.
     */
    private int pageIndex;
    private int totalCount;
    /**
     * Sum of the items received since the last refresh; isAllLoaded compares it with totalCount.
     */
    private int loadedCount;
    private boolean loading;

    /**
     * Calls made while a request is in flight are dropped without any view callback. A refresh
     * asks for page 1 but keeps the current items until a successful response arrives, so the old
     * list survives a failed refresh.
     */
    public void search(String key, int mainGorupId, int supplierId, boolean refresh) {
        if (loading) {
            return;
        }

        loading = true;
        int page = pageIndex + 1;
        if (refresh) {
            page = 1;
        }

        apiService.searchBP(key, page, mainGorupId, supplierId).subscribe(new ResponseSubscriber<BPSearchResponse>() {
            @Override
            public void onSuccess(BPSearchResponse response) {

                // A response missing data, items or pagination changes nothing, yet the view is
                // still told the search finished.
                if (response.getData() != null
                        && response.getData().getItems() != null
                        && response.getData().getPagination() != null) {
                    if (refresh) {
                        loadedCount = 0;
                        items.clear();

                        supplierFilters = null;
                        manufacturerFilters = null;
                    }

                    pageIndex = response.getData().getPagination().getPageIndex();
                    totalCount = response.getData().getPagination().getTotalCount();
                    // For totalCount 45 and pages of 20, 15 and 10 items, loadedCount reaches 45
                    // on the third page and isAllLoaded turns true.
                    loadedCount += response.getData().getItems().size();

                    items.addAll(response.getData().getItems());
                    // Filters are replaced by those of the latest page, not merged.
                    supplierFilters = response.getData().getSuppliers();
                    manufacturerFilters = response.getData().getManufacturers();
                }

                if (view != null) {
                    view.onSearchFinished(refresh);
                }
                // Every outcome (success, failure or network error) notifies the view before
                // clearing loading. A search started from inside onSearchFinished is therefore
                // dropped.
                loading = false;
            }

            @Override
            public void onFailure(BPSearchResponse response) {

                if (response != null) {
                    ToastUtils.show(response.getErrorMessage());
                }

                if (view != null) {
                    view.onSearchFinished(refresh);
                }
                loading = false;
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                ToastUtils.show("网络异常");

                if (view != null) {
                    view.onSearchFinished(refresh);
                }
                loading = false;
            }
        });

    }

    public List<BPItem> getItems() {
        return items;
    }

    public List<BPFilterItem> getManufacturerFilters() {
        return manufacturerFilters;
    }

    public List<BPFilterItem> getSupplierFilters() {
        return supplierFilters;
    }

    /**
     * This is also true before any search, when both counts are 0.
     */
    public boolean isAllLoaded() {
        return totalCount == loadedCount;
    }

    public void loadSuppliers() {
        apiService.getBPartSuppliers().subscribe(new ResponseSubscriber<GetBPartSuppliersResponse>() {
            @Override
            public void onSuccess(GetBPartSuppliersResponse response) {
                if (response != null
                        && response.getData() != null
                        && response.getData().getSuppliers() != null) {

                    if (view != null) {
                        // The total counts only real suppliers, taken before header entries are
                        // added to the list.
                        view.onSuppliersLoaded(response.getData().getSuppliers().size(),
                                groupSuppliersByAcronym(response.getData().getSuppliers()));
                    }
                }
            }

            @Override
            public void onFailure(GetBPartSuppliersResponse response) {
                if (response != null) {
                    ToastUtils.show(response.getErrorMessage());
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                ToastUtils.show("网络异常");
            }
        });
    }

    /**
     * Sorted acronyms seen by the latest groupSuppliersByAcronym call; supplierByAcronym is never
     * cleared.
     */
    private List<String> letters = new ArrayList<>();

    private Map<String, BPartSupplier> supplierByAcronym = new HashMap<>();

    /**
     * Returns the header entry for an acronym, not a real supplier.
     */
    public BPartSupplier findSupplier(String acronym) {
        return supplierByAcronym.get(acronym);
    }

    // acronyms that are not a single letter A-Z are grouped under "#"
    private List<BPartSupplier> groupSuppliersByAcronym(List<BPartSupplier> suppliers) {
        List<BPartSupplier> result = new ArrayList<>();
        Map<String, List<BPartSupplier>> group = new HashMap<>();
        letters.clear();

        for (BPartSupplier supplier : suppliers) {
            char c;
            // The emptiness and length tests run first, so charAt(0) only ever reads a
            // one-character acronym.
            if (ValidateUtils.isEmpty(supplier.getAcronym())
                    || supplier.getAcronym().length() > 1
                    || (c = supplier.getAcronym().charAt(0)) < 'A' || c > 'Z') {
                supplier.setAcronym("#");
            }
            List<BPartSupplier> sameLetter = group.get(supplier.getAcronym());
            if (sameLetter == null) {
                sameLetter = new ArrayList<>();
                // The first supplier with a given acronym creates its header, which starts that
                // section's list and is registered for findSupplier.
                BPartSupplier me = new BPartSupplier(supplier.getAcronym());
                letters.add(supplier.getAcronym());
                supplierByAcronym.put(supplier.getAcronym(), me);
                sameLetter.add(me);
                group.put(supplier.getAcronym(), sameLetter);
            }
            sameLetter.add(supplier);
        }

        Collections.sort(letters);

        for (String letter : letters) {
            List<BPartSupplier> sameLetter = group.get(letter);
            if (sameLetter != null && sameLetter.size() > 0) {
                result.addAll(group.get(letter));
                result.get(result.size() - 1).isLast = true;
            }
        }
        return result;
    }

    public List<String> getLetters() {
        return letters;
    }

    BPDetailResponseData detail;

    public BPDetailResponseData getDetail() {
        return detail;
    }

    /**
     * Takes a detail the caller has already loaded, for a screen that shows it without a request.
     */
    public void setDetail(BPDetailResponseData detail) {
        this.detail = detail;
    }

    /**
     * The view gets needsTitleBarOffset on every outcome. On failure, detail keeps its previous
     * value; a success with no data sets it to null.
     */
    public void loadDetail(int idx, String partCode) {
        apiService.getBPDetail(idx, partCode).subscribe(new ResponseSubscriber<BPDetailResponse>() {
            @Override
            public void onSuccess(BPDetailResponse response) {
                detail = response.getData();
                if (view != null) {
                    view.needsTitleBarOffset();
                }
            }

            @Override
            public void onFailure(BPDetailResponse response) {
                ToastUtils.show(response.getErrorMessage());
                if (view != null) {
                    view.needsTitleBarOffset();
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                ToastUtils.show("网络异常");
                if (view != null) {
                    view.needsTitleBarOffset();
                }
            }
        });
    }
}
