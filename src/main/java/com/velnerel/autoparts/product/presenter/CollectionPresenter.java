/*
 * Presents a user's collection of parts: it fetches the list, marks entries whose ids are in
 * AppState.selectedIds, changes per-part buy counts, adds and deletes entries, fetches a total
 * count, and groups the cached list for display. Each network method subscribes to an ApiClient
 * call and reports success through the single CollectionCallback registered with setCallback,
 * while most failures log and show a toast instead. The parts list is shared state filled only by
 * loadCollectionParts. updatePartCount and getGroupedParts therefore work on whatever the last
 * load produced, and deletePartCollection reloads the list after a successful delete.
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.CollectionPart;
import com.velnerel.autoparts.api.entity.CollectionPartGroup;
import com.velnerel.autoparts.api.request.AddPartCollectionRequest;
import com.velnerel.autoparts.api.request.UpdatePartCollectionCountRequest;
import com.velnerel.autoparts.api.response.GetCollectionPartListResponse;
import com.velnerel.autoparts.api.response.GetPartCollectionCountResponse;
import com.velnerel.autoparts.api.response.UpdatePartCollectionCountResponse;
import com.velnerel.autoparts.api.response.UpdateUserInfoResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.xhero.util.Logger;
import com.velnerel.xhero.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CollectionPresenter {
    /**
     * Filled by the component in the constructor; the Injector class in this package can also
     * assign it directly.
     */
    @Inject
    ApiClient apiService;
    /**
     * Cached result of the last successful loadCollectionParts; stays null until one arrives.
     */
    private List<CollectionPart> parts;
    /**
     * Guards updatePartCount so only one count update is in flight at a time; every outcome of
     * that request clears it.
     */
    private boolean loading;
    private CollectionCallback callback;

    public CollectionPresenter() {
        // Injection has to run here, before any load method touches apiService.
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    public void loadCollectionParts() {
        apiService.getCollectionPartList().subscribe(new ResponseSubscriber<GetCollectionPartListResponse>() {

            @Override
            public void handleResponse(GetCollectionPartListResponse data) {
                // A response with no data leaves the previous list in place and fires no callback.
                if (data.getData() != null) {
                    parts = data.getData();
                    for (CollectionPart part : parts) {
                        // Selection comes from the app-wide id set, so a selection survives a
                        // reload: if id 7 is in selectedIds, the freshly loaded part 7 gets
                        // isSelected true.
                        if (AppState.selectedIds.contains(part.getId())) {
                            part.isSelected = true;
                        }
                    }
                    if (callback != null) {
                        callback.onCollectionLoaded();
                    }
                }
            }

            @Override
            public void handleFailure(GetCollectionPartListResponse data) {
                Logger.log("getCollectionPartList fail");
                ToastUtils.show(data.getErrorMessage());
            }
        }, new ErrorSubscriber() {

            @Override
            public void onError() {
                Logger.log("getCollectionPartList exception");
                ToastUtils.show("服务异常");
            }
        });
    }

    public void updatePartCount(final int partId, int count, final boolean increase) {
        // A second tap while a request is pending is dropped, not queued.
        if (loading) {
            Logger.log("updatePartCount isLoading : " + loading);
            return;
        }
        loading = true;
        // The server receives count, but the local change below is a fixed step of one.
        apiService.updatePartCollectionCount(new UpdatePartCollectionCountRequest(partId, count))
                .subscribe(new ResponseSubscriber<UpdatePartCollectionCountResponse>() {

                    @Override
                    public void handleResponse(UpdatePartCollectionCountResponse data) {
                        Logger.log("updatePartCollectionCount success");
                        loading = false;
                        // Adjusts the cached copy instead of reloading: buy count 3 becomes 4 when
                        // increase is true and 2 when it is false.
                        for (CollectionPart p : parts) {
                            if (p.getId() == partId) {
                                p.setBuyCount(p.getBuyCount() + (increase ? 1 : -1));
                            }
                        }
                        if (callback != null) {
                            callback.onPartCountUpdated();
                        }
                    }

                    @Override
                    public void handleFailure(UpdatePartCollectionCountResponse data) {
                        Logger.log("updatePartCollectionCount fail");
                        ToastUtils.show(data.getErrorMessage());
                        loading = false;
                    }
                }, new ErrorSubscriber() {

                    @Override
                    public void onError() {
                        Logger.log("updatePartCollectionCount exception");
                        ToastUtils.show("服务异常");
                        loading = false;
                    }
                });
    }

    public void addPartCollection(AddPartCollectionRequest request) {
        // Both failure paths are empty, so a failed add gives no toast and no callback.
        apiService.addPartCollection(request).subscribe(new ResponseSubscriber<UpdateUserInfoResponse>() {

            @Override
            public void handleResponse(UpdateUserInfoResponse data) {
                if (callback != null) {
                    callback.onCollectionPartAdded();
                }
            }

            @Override
            public void handleFailure(UpdateUserInfoResponse data) {
            }
        }, new ErrorSubscriber() {

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Only one listener is kept; a later call replaces it, and null silences every callback.
     */
    public void setCallback(CollectionCallback callback) {
        this.callback = callback;
    }

    public void deletePartCollection(String partId) {
        apiService.deletePartCollections(partId).subscribe(new ResponseSubscriber<UpdateUserInfoResponse>() {
            @Override
            public void handleResponse(UpdateUserInfoResponse data) {
                // Refreshes the whole list rather than removing the entry locally, so the UI hears
                // of the delete through onCollectionLoaded.
                loadCollectionParts();
            }

            @Override
            public void handleFailure(UpdateUserInfoResponse data) {
                ToastUtils.show(data.getErrorMessage());
            }
        }, new ErrorSubscriber() {

            @Override
            public void onError() {
                ToastUtils.show("服务异常");
            }
        });
    }

    public void loadCollectionCount() {
        apiService.getPartCollectionCount().subscribe(new ResponseSubscriber<GetPartCollectionCountResponse>() {
            @Override
            public void handleResponse(GetPartCollectionCountResponse data) {
                // Needs both data and a listener; a failed count request is silently ignored.
                if (data.getData() != null && callback != null) {
                    callback.onCollectionCountChanged(data.getData().getCount());
                }
            }

            @Override
            public void handleFailure(GetPartCollectionCountResponse data) {

            }
        }, new ErrorSubscriber() {

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Groups the cached parts by getOriginalGroup, keeping groups in the order their first part
     * appears; requires loadCollectionParts to have succeeded first.
     */
    public List<CollectionPartGroup> getGroupedParts() {
        List<CollectionPartGroup> groupedParts = new ArrayList<>();
        Map<String, List<CollectionPart>> groupMap = new HashMap<>();

        // HashMap keeps no order, so this list records group names as first seen: parts A(g1),
        // B(g2), C(g1) yield group g1 [A, C] then g2 [B].
        List<String> groupNames = new ArrayList<>();
        for (CollectionPart part : parts) {
            // A null group name works as a key too, since HashMap accepts null keys.
            List<CollectionPart> group = groupMap.get(part.getOriginalGroup());
            if (group == null) {
                group = new ArrayList<>();
                groupMap.put(part.getOriginalGroup(), group);
                groupNames.add(part.getOriginalGroup());
            }
            group.add(part);
        }
        for (String groupName : groupNames) {
            // Shadows the field with one group's members.
            List<CollectionPart> parts = groupMap.get(groupName);
            CollectionPartGroup group = new CollectionPartGroup();
            group.setName(groupName);
            group.setParts(parts);
            if (parts != null && parts.size() > 0) {
                // The group's brand icon is taken from its first part.
                group.setBrandIcon(parts.get(0).getIcon());
            }
            groupedParts.add(group);
        }

        return groupedParts;

    }

    /**
     * Each method fires on success of a matching request: count fetched, list loaded, buy count
     * updated, part added.
     */
    public interface CollectionCallback {
        void onCollectionCountChanged(int count);

        void onCollectionLoaded();

        void onPartCountUpdated();

        void onCollectionPartAdded();
    }

}
