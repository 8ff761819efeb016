/*
 * Presenter of the member's enquiries: the paged enquiry list and the paged drafts (both kept here
 * and shared with the adapters), one enquiry with its quotations, closing it, publishing one and
 * appending parts to it, photo uploads, the standard part tree of the parts picker and the
 * catalogue parts that match part keywords for a VIN. The screens implement the views under
 * different names, so every EnquiryView callback has an empty default; null views drop results.
 */
package com.velnerel.autoparts.enquiry;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.EnquiryDraftData;
import com.velnerel.autoparts.api.entity.EnquiryQuotationData;
import com.velnerel.autoparts.api.entity.Part;
import com.velnerel.autoparts.api.entity.StandardPartEntity;
import com.velnerel.autoparts.api.request.EnquiryAddRequest;
import com.velnerel.autoparts.api.request.EnquiryRequset;
import com.velnerel.autoparts.api.response.BaseResponse;
import com.velnerel.autoparts.api.response.GetEnquiriesResponse;
import com.velnerel.autoparts.api.response.GetEnquiryDetailResponse;
import com.velnerel.autoparts.api.response.GetEnquiryDraftsResponse;
import com.velnerel.autoparts.api.response.GetPartsResponse;
import com.velnerel.autoparts.api.response.GetStandardPartsResponse;
import com.velnerel.autoparts.api.response.UpdateUserInfoResponse;
import com.velnerel.autoparts.api.response.UploadIconResponse;
import com.velnerel.xhero.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wraps ApiClient calls about enquiries and passes each answer to whichever of five listener slots
 * is set, checking for null on every answer so that a screen already detached never hears a late
 * answer. The enquiry list and the drafts are paged into two lists held here. Both lists share one
 * page counter, one last-page flag and one in-flight flag, so a presenter serves one list at a
 * time. Detail, close, publish, adding parts, photo upload, standard parts and part matching keep
 * no state here. On failure, each of these calls, like paging and deleteDraft, shows a toast
 * through showError; markViewed is the only call that overrides no handler.
 */
public class EnquiryPresenter {

    /**
     * Every member has an empty body, so a screen overrides only the callbacks it needs; each
     * method below chooses which ones to call.
     */
    public interface EnquiryView {
        /** A publish answered: the enquiry's state (2 open) and whether it was made. */
        default void onStatusChanged(int status, boolean isUpdate) {}

        /** A photo upload ended: the local path and the uploaded address (null when it failed). */
        default void onUploadFinished(String localPic, String remotePic) {}

        /**
         * loadDetail calls this, then onQuotationLoaded, then showQuotation, all with the same
         * data and in that order.
         */
        default void onEnquiryLoaded(EnquiryQuotationData data) {}

        default void onQuotationLoaded(EnquiryQuotationData data) {}

        default void showQuotation(EnquiryQuotationData data) {}

        /**
         * Reports a failed detail load; both arguments are null when the request itself failed
         * rather than the server refusing it.
         */
        default void onFailure(String code, String message) {}

        default void onEnquiryAdded(boolean success) {}

        /** A page of enquiries or drafts arrived; isReset when it is the first page. */
        default void onPageLoaded(int pageIndex, boolean isReset) {}

        /**
         * Called after every result of loadPage, success or failure, after onPageLoaded or
         * onMessage.
         */
        default void showData() {}

        /**
         * Called after every result of loadDrafts, success or failure; on success, onEmpty comes
         * first when no draft is held.
         */
        default void refreshList() {}

        default void onEmpty() {}

        /** A draft deletion ended. */
        default void onDataLoaded(boolean isSuccess) {}

        /**
         * Reports a failed page of either list; code and message are both null after a network
         * error.
         */
        default void onMessage(String code, String message) {}

        default void showMessage(String title, String message) {}

        default void showLoading(boolean showProgress) {}

        default void hideLoading() {}

        default void onLoadStateChanged(boolean isLoading) {}

        default void onSelectionChanged(boolean hasSelected) {}

        default void onSelectionChanged(int selectedCount, boolean allSelected) {}

        default void onPartCleared() {}

        default void onPartReset() {}

        default void onEmptyEvent() {}

        default void onDataReset() {}
    }

    /**
     * Receives the standard part tree and the parts found by searchParts.
     */
    public interface PartsSearchView {
        default void onStandardPartsLoaded(List<StandardPartEntity> standardParts) {}

        default void onLoadSucceed() {}

        /** Catalogue parts matching the keywords, each with the keyword it matched. */
        default void onPartsLoaded(List<Part> parts) {}
    }

    /**
     * Receives the parts matched by saveVinParts; searchParts never reaches it.
     */
    public interface PartMatchView {
        void onPartsMatched(List<Part> parts);
    }

    /**
     * Hears every photo upload, like EnquiryView.onUploadFinished, with a null address on failure.
     */
    public interface PicUploadView {
        void onPicUploaded(String localPic, String remotePic);
    }

    /**
     * Hears the result of closeEnquiry only; nothing else reaches it.
     */
    public interface OnCloseListener {
        void onClosed(boolean closed);
    }

    /**
     * Used both as the page size sent with each request and as the last-page test: a page with
     * fewer items than this is the last.
     */
    private static final int PAGE_SIZE = 10;

    private ApiClient api = new ApiClient();
    /**
     * None of these slots is required. onDestroy clears all five, and any answer that arrives
     * afterwards is dropped.
     */
    private EnquiryView view;
    private PartsSearchView partsSearchView;
    private PartMatchView partMatchView;
    private PicUploadView picUploadView;
    private OnCloseListener closeListener;

    /**
     * Returned as the live list, so adapters that hold it see each page as pageLoaded appends it.
     */
    private final List<EnquiryRequset> enquiries = new ArrayList<>();
    private final List<EnquiryDraftData> drafts = new ArrayList<>();
    /**
     * The last page loaded, starting at 1; a failed request leaves it unchanged, so the next call
     * asks for the same page again.
     */
    private int pageIndex;
    private boolean noMoreData;
    /**
     * True from the time a request is sent until pageLoaded or pageFailed runs.
     */
    private boolean loading;

    public void setView(EnquiryView view) {
        this.view = view;
    }

    /**
     * Alias of setView, as is setEnquiryView.
     */
    public void attachView(EnquiryView view) {
        setView(view);
    }

    public void setEnquiryView(EnquiryView view) {
        setView(view);
    }

    /**
     * Alias of setPartsSearchView.
     */
    public void attach(PartsSearchView view) {
        setPartsSearchView(view);
    }

    public void setPartsSearchView(PartsSearchView view) {
        this.partsSearchView = view;
    }

    public void setPartMatchView(PartMatchView view) {
        this.partMatchView = view;
    }

    public void setPicUploadView(PicUploadView view) {
        this.picUploadView = view;
    }

    public void setCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    /**
     * Alias of onDestroy, as is detachView.
     */
    public void detach() {
        onDestroy();
    }

    public void detachView() {
        onDestroy();
    }

    /**
     * Only the listeners are cleared. The lists and paging state stay, and requests already sent
     * still run to their end.
     */
    public void onDestroy() {
        view = null;
        partsSearchView = null;
        partMatchView = null;
        picUploadView = null;
        closeListener = null;
    }

    public List<EnquiryRequset> getEnquiries() {
        return enquiries;
    }

    public List<EnquiryDraftData> getDrafts() {
        return drafts;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public boolean isLoading() {
        return loading;
    }

    public void refresh() {
        loadPage(true);
    }

    /**
     * The first page again (reset) or the next one; a page shorter than the page size is the last.
     * A next page asked for while a page is on its way is dropped.
     */
    public void loadPage(final boolean reset) {
        // A reset is never dropped. If it starts while another page is on its way, both answers
        // apply, and the later one decides pageIndex. Unlike loadDrafts, this check does not stop
        // on noMoreData.
        if (!reset && loading) {
            return;
        }
        // Example: with pageIndex 2, a next-page call asks for page 3; a reset always asks for
        // page 1.
        final int page = reset ? 1 : pageIndex + 1;
        loading = true;
        api.getEnquiries(PAGE_SIZE, page).subscribe(new ResponseSubscriber<GetEnquiriesResponse>() {
            @Override
            public void onSuccess(GetEnquiriesResponse response) {
                // A missing body or item list counts as an empty page, which also sets noMoreData.
                List<EnquiryRequset> items = response.getData() == null || response.getData().getItems() == null
                        ? Collections.<EnquiryRequset>emptyList() : response.getData().getItems();
                pageLoaded(page, reset, enquiries, items);
                if (view != null) view.showData();
            }

            @Override
            public void onFailure(GetEnquiriesResponse response) {
                pageFailed(response);
                if (view != null) view.showData();
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                pageFailed(null);
                if (view != null) view.showData();
            }
        });
    }

    public void loadDrafts(final boolean reset) {
        // Once the last page has arrived, further next-page calls do nothing until a reset.
        if (!reset && (noMoreData || loading)) {
            return;
        }
        final int page = reset ? 1 : pageIndex + 1;
        loading = true;
        api.getEnquiryDrafts(PAGE_SIZE, page).subscribe(new ResponseSubscriber<GetEnquiryDraftsResponse>() {
            @Override
            public void onSuccess(GetEnquiryDraftsResponse response) {
                List<EnquiryDraftData> items = response.getData() == null || response.getData().getItems() == null
                        ? Collections.<EnquiryDraftData>emptyList() : response.getData().getItems();
                pageLoaded(page, reset, drafts, items);
                if (view != null) {
                    // Checked after the page is merged, so an empty first page, or an empty reset,
                    // triggers onEmpty.
                    if (drafts.isEmpty()) view.onEmpty();
                    view.refreshList();
                }
            }

            @Override
            public void onFailure(GetEnquiryDraftsResponse response) {
                pageFailed(response);
                if (view != null) view.refreshList();
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                pageFailed(null);
                if (view != null) view.refreshList();
            }
        });
    }

    /**
     * Shared by both lists. Example: page 1 brings 10 items, so noMoreData is false; page 2 brings
     * 4, so pageIndex becomes 2, the list holds 14 items and noMoreData is true.
     */
    private <T> void pageLoaded(int page, boolean reset, List<T> list, List<T> items) {
        loading = false;
        pageIndex = page;
        // On a reset the old items are cleared only after the new page has arrived, so the list is
        // never empty while the request is on its way.
        if (reset) list.clear();
        list.addAll(items);
        noMoreData = items.size() < PAGE_SIZE;
        if (view != null) view.onPageLoaded(page, reset);
    }

    /**
     * Clears the in-flight flag so that the page can be asked for again; the items already loaded
     * are kept.
     */
    private void pageFailed(BaseResponse response) {
        loading = false;
        showError(response);
        if (view != null) view.onMessage(response == null ? null : response.getStatusCode(), response == null ? null : response.getErrorMessage());
    }

    public void deleteDraft(int id) {
        // The drafts list held here is left as it is; the view hears only whether the server
        // deleted the draft.
        api.deleteEnquiryDraft(id).subscribe(new ResponseSubscriber<UpdateUserInfoResponse>() {
            @Override
            public void onSuccess(UpdateUserInfoResponse response) {
                if (view != null) view.onDataLoaded(true);
            }

            @Override
            public void onFailure(UpdateUserInfoResponse response) {
                showError(response);
                if (view != null) view.onDataLoaded(false);
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                showError(null);
                if (view != null) view.onDataLoaded(false);
            }
        });
    }

    public void loadDetail(int id) {
        api.getEnquiryDetail(id).subscribe(new ResponseSubscriber<GetEnquiryDetailResponse>() {
            @Override
            public void onSuccess(GetEnquiryDetailResponse response) {
                if (view != null) {
                    view.onEnquiryLoaded(response.getData());
                    view.onQuotationLoaded(response.getData());
                    view.showQuotation(response.getData());
                }
            }

            @Override
            public void onFailure(GetEnquiryDetailResponse response) {
                showError(response);
                if (view != null) view.onFailure(response.getStatusCode(), response.getErrorMessage());
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                showError(null);
                if (view != null) view.onFailure(null, null);
            }
        });
    }

    public void closeEnquiry(int id) {
        // Only closeListener hears the result; the EnquiryView is not told.
        api.closeEnquiry(id).subscribe(new ResponseSubscriber<UpdateUserInfoResponse>() {
            @Override
            public void onSuccess(UpdateUserInfoResponse response) {
                if (closeListener != null) closeListener.onClosed(true);
            }

            @Override
            public void onFailure(UpdateUserInfoResponse response) {
                showError(response);
                if (closeListener != null) closeListener.onClosed(false);
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                showError(null);
                if (closeListener != null) closeListener.onClosed(false);
            }
        });
    }

    /**
     * Tells the server the member has looked at a supplier's quotation; nothing waits for it.
     */
    public void markViewed(int quotationId) {
        // No handler of the response subscriber is overridden, and the error handler is empty.
        api.markQuotationViewed(quotationId).subscribe(new ResponseSubscriber<UpdateUserInfoResponse>() {
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
            }
        });
    }

    public void publish(EnquiryRequset request) {
        api.publishEnquiry(request).subscribe(new ResponseSubscriber<GetEnquiryDetailResponse>() {
            @Override
            public void onSuccess(GetEnquiryDetailResponse response) {
                // The new state is read from the nested inquiry of the returned detail.
                if (view != null) view.onStatusChanged(response.getData().getInquiry().getInquiry().getState(), true);
            }

            @Override
            public void onFailure(GetEnquiryDetailResponse response) {
                showError(response);
                // On any failure the state is reported as 0, together with false.
                if (view != null) view.onStatusChanged(0, false);
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                showError(null);
                if (view != null) view.onStatusChanged(0, false);
            }
        });
    }

    public void addEnquiry(EnquiryAddRequest request) {
        api.appendEnquiryParts(request).subscribe(new ResponseSubscriber<UpdateUserInfoResponse>() {
            @Override
            public void onSuccess(UpdateUserInfoResponse response) {
                if (view != null) view.onEnquiryAdded(true);
            }

            @Override
            public void onFailure(UpdateUserInfoResponse response) {
                showError(response);
                if (view != null) view.onEnquiryAdded(false);
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                showError(null);
                if (view != null) view.onEnquiryAdded(false);
            }
        });
    }

    public void uploadPicture(String path) {
        uploadPic(path);
    }

    /**
     * Uploads one photo per call under the "inquiry" category; the local path is kept in the
     * closure so that the answer can be matched to its photo.
     */
    public void uploadPic(final String path) {
        List<String> paths = new ArrayList<>();
        paths.add(path);
        api.uploadIcon("inquiry", paths).subscribe(new ResponseSubscriber<UploadIconResponse>() {
            @Override
            public void onSuccess(UploadIconResponse response) {
                // A success without data reports a null address, just as a failure does.
                uploaded(path, response.getData() == null ? null : response.getData().getIcon());
            }

            @Override
            public void onFailure(UploadIconResponse response) {
                showError(response);
                uploaded(path, null);
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                showError(null);
                uploaded(path, null);
            }
        });
    }

    /**
     * Both listeners hear every upload, whichever screen is attached.
     */
    private void uploaded(String path, String url) {
        if (view != null) view.onUploadFinished(path, url);
        if (picUploadView != null) picUploadView.onPicUploaded(path, url);
    }

    public void loadStandardParts() {
        api.getStandardParts().subscribe(new ResponseSubscriber<GetStandardPartsResponse>() {
            @Override
            public void onSuccess(GetStandardPartsResponse response) {
                // When the data is null, the search view hears nothing, not even onLoadSucceed.
                if (partsSearchView != null && response.getData() != null) {
                    partsSearchView.onStandardPartsLoaded(response.getData());
                    partsSearchView.onLoadSucceed();
                }
            }

            @Override
            public void onFailure(GetStandardPartsResponse response) {
                // Both failure branches only show a toast; the search view is not told, so it
                // keeps its previous state.
                showError(response);
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                showError(null);
            }
        });
    }

    /**
     * The matches go to partsSearchView.onPartsLoaded.
     */
    public void searchParts(String vin, String keywords) {
        matchParts(vin, keywords, false);
    }

    /**
     * The codes are sent as the keywords, and the matches go to partMatchView instead.
     */
    public void saveVinParts(String vin, String codes) {
        matchParts(vin, codes, true);
    }

    private void matchParts(String vin, String keywords, final boolean toMatchView) {
        api.matchEnquiryParts(vin, keywords).subscribe(new ResponseSubscriber<GetPartsResponse>() {
            @Override
            public void onSuccess(GetPartsResponse response) {
                // The flag, captured when the call is made, chooses one listener only; if that
                // listener is not set, the result is dropped even when the other one is.
                if (toMatchView) {
                    if (partMatchView != null) partMatchView.onPartsMatched(response.getData());
                } else if (partsSearchView != null) {
                    partsSearchView.onPartsLoaded(response.getData());
                }
            }

            // Failures in either mode only show a toast; neither listener is called.
            @Override
            public void onFailure(GetPartsResponse response) {
                showError(response);
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                showError(null);
            }
        });
    }

    /**
     * Shows one of three texts: a fixed text when there is no response (a network error), another
     * fixed text when the server sent no message, and otherwise the server's message.
     */
    private static void showError(BaseResponse response) {
        ToastUtils.show(response == null ? "网络异常" : response.getErrorMessage() == null ? "服务异常" : response.getErrorMessage());
    }
}
