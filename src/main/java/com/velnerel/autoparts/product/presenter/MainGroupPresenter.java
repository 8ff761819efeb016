/*
 * Loads the main groups and then the sub groups of a chosen brand, year and model from ApiClient.
 * Each list is stored for the view to read through getMainGroups and getSubGroups. Each load
 * signals completion through MainGroupView: needsTitleBarOffset (and reloadMainGroups) for main
 * groups, onSubGroupsLoaded for sub groups. Sub group filtering depends on AppState.isVerified at
 * the moment the response arrives.
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.MainGroup;
import com.velnerel.autoparts.api.entity.SubGroup;
import com.velnerel.autoparts.api.response.GetMainGroupResponse;
import com.velnerel.autoparts.api.response.GetSubGroupResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.xhero.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainGroupPresenter {

    @Inject
    ApiClient apiService;

    private MainGroupView view;
    /**
     * Keeps its previous value when a load fails or returns no data.
     */
    private List<MainGroup> mainGroups;
    /**
     * Null after a failed load, or after an unverified response without data; an empty list when a
     * verified user gets no data.
     */
    private List<SubGroup> subGroups;

    public List<SubGroup> getSubGroups() {
        return subGroups;
    }

    public List<MainGroup> getMainGroups() {
        return mainGroups;
    }

    public MainGroupPresenter() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    public void setView(MainGroupView view) {
        this.view = view;
    }

    public void attach(MainGroupView view) {
        setView(view);
    }

    /**
     * A success with null data updates nothing and calls no view method. Failure and network error
     * both show a toast and still call needsTitleBarOffset.
     */
    public void loadMainGroups(String brandId, String yearId, String modelId) {
        apiService.getMainGroup(brandId, yearId, modelId).subscribe(new ResponseSubscriber<GetMainGroupResponse>() {
            @Override
            public void onSuccess(GetMainGroupResponse response) {
                if (response.getData() != null) {
                    mainGroups = response.getData();
                    if (view != null) {
                        view.needsTitleBarOffset();
                        view.reloadMainGroups();
                    }
                }
            }

            @Override
            public void onFailure(GetMainGroupResponse response) {
                ToastUtils.show(response.getErrorMessage());
                if (view != null) {
                    view.needsTitleBarOffset();
                    view.reloadMainGroups();
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                ToastUtils.show("网络异常");
                if (view != null) {
                    view.needsTitleBarOffset();
                    view.reloadMainGroups();
                }
            }
        });
    }

    /**
     * Same request for a MainGroup object; the answer names its id as parentId.
     */
    public void loadSubGroups(String brandCode, MainGroup mainGroup, String vin, String selectorId) {
        loadSubGroups(brandCode, mainGroup.getId(), vin, selectorId);
    }

    /**
     * onSubGroupsLoaded fires on every outcome, including failure and network error.
     */
    public void loadSubGroups(String brandId, String yearId, String modelId, String mainGroupId) {
        apiService.getSubGroup(brandId, yearId, modelId, mainGroupId).subscribe(new ResponseSubscriber<GetSubGroupResponse>() {
            @Override
            public void onSuccess(GetSubGroupResponse response) {
                // verified users only see the sub groups that belong to the model
                if (AppState.isVerified) {
                    // A fresh list is built each time, so a null payload gives an empty list
                    // rather than null.
                    subGroups = new ArrayList<>();
                    if (response.getData() != null) {
                        for (SubGroup subGroup : response.getData()) {
                            if (subGroup.isBelongTo()) {
                                subGroups.add(subGroup);
                            }
                        }
                    }
                } else {
                    // Taken as returned, so it may be null.
                    subGroups = response.getData();
                }
                if (view != null) {
                    view.onSubGroupsLoaded();
                    view.onSubGroupsLoaded(yearId, subGroups);
                }
            }

            @Override
            public void onFailure(GetSubGroupResponse response) {
                // getSubGroups then returns null rather than the sub groups from an earlier load.
                subGroups = null;
                if (view != null) {
                    view.onSubGroupsLoaded();
                    view.onSubGroupsLoaded(yearId, subGroups);
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                subGroups = null;
                if (view != null) {
                    view.onSubGroupsLoaded();
                    view.onSubGroupsLoaded(yearId, subGroups);
                }
            }
        });
    }

    /**
     * The screens implement these under different names, so every callback has an empty default.
     */
    public interface MainGroupView {

        default void onSubGroupsLoaded() {}

        /**
         * The sub groups of main group parentId, as getSubGroups returns them.
         */
        default void onSubGroupsLoaded(String parentId, List<SubGroup> subGroups) {}

        default void needsTitleBarOffset() {}

        default void reloadMainGroups() {}
    }
}
