/*
 * Keeps the results of two server lookups for a parts catalogue screen and reports to an optional
 * listener. loadCommonParts stores the returned list in commonParts and then calls
 * needsTitleBarOffset, while its failures and errors change nothing. searchEpcParts stores the
 * response data in epcResult after removing sub groups whose belong flag is false, then calls
 * onSearchResult with true, or with false and a message for empty data, server failure or network
 * error. Both getters read these fields, which stay null until a matching success.
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.Commonpart;
import com.velnerel.autoparts.api.entity.SearchEpcPartResultData;
import com.velnerel.autoparts.api.entity.SubGroup;
import com.velnerel.autoparts.api.response.GetCommonPartResponse;
import com.velnerel.autoparts.api.response.SearchEpcPartResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;

import java.util.ArrayList;
import java.util.List;

public class EpcPartPresenter {
    public interface EpcPartListener {
        void needsTitleBarOffset();

        void onSearchResult(boolean ok, String errorMsg);
    }

    private EpcPartListener listener;

    private List<Commonpart> commonParts;
    private SearchEpcPartResultData epcResult;

    /**
     * Package-private so it can be assigned from inside this package, as EpcPartPresenterBinder
     * does; the constructor's inject call must set it before any load method runs.
     */
    ApiClient apiService;

    public EpcPartPresenter() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    public List<Commonpart> getCommonParts() {
        return commonParts;
    }

    public void setListener(EpcPartListener listener) {
        this.listener = listener;
    }

    public void loadCommonParts(String groupCode) {
        apiService.getCommonPart(groupCode).subscribe(new ResponseSubscriber<GetCommonPartResponse>() {
            @Override
            public void onSuccess(GetCommonPartResponse response) {
                // Stored as returned, even when getData is null, and this success is reported
                // through needsTitleBarOffset rather than a dedicated loaded callback.
                commonParts = response.getData();
                if (listener != null) {
                    listener.needsTitleBarOffset();
                }
            }

            @Override
            public void onFailure(GetCommonPartResponse response) {

            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {

            }
        });
    }

    public void searchEpcParts(String enginecapacity, String enginetypenew, String productionyears, final String last4OfVin) {
        apiService.searchEpcPart(enginecapacity, enginetypenew, productionyears, last4OfVin).subscribe(new ResponseSubscriber<SearchEpcPartResponse>() {
            @Override
            public void onSuccess(SearchEpcPartResponse response) {
                // Null data, null sub groups and an empty list all count as no result; epcResult
                // then keeps whatever an earlier successful search stored.
                if (response.getData() == null || response.getData().getSubGroups() == null || response.getData().getSubGroups().size() <= 0) {
                    if (listener != null) {
                        listener.onSearchResult(false, "未查到相关数据");
                    }
                } else {
                    epcResult = response.getData();
                    // Drop sub groups that do not belong to the vehicle
                    List<SubGroup> groupsTobeRemoved = new ArrayList<>();
                    for (SubGroup group : epcResult.getSubGroups()) {
                        // For flags true, false, true the middle group is collected here and two
                        // groups remain.
                        if (false == group.isBelongTo()) {
                            groupsTobeRemoved.add(group);
                        }
                    }
                    // Removing after the loop avoids changing the list while iterating it, which
                    // would throw ConcurrentModificationException; the list inside the response
                    // data is changed in place.
                    epcResult.getSubGroups().removeAll(groupsTobeRemoved);
                    if (listener != null) {
                        listener.onSearchResult(true, "ok");
                    }
                }
            }

            @Override
            public void onFailure(SearchEpcPartResponse response) {
                if (listener != null) {
                    // The server's own error message is passed on, whereas the empty-data and
                    // error paths use fixed messages.
                    listener.onSearchResult(false, response.getErrorMessage());
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                if (listener != null) {
                    listener.onSearchResult(false, "网络异常");
                }
            }
        });
    }

    public SearchEpcPartResultData getEpcResult() {
        return epcResult;
    }


}
