/*
 * Keeps the area list and the member-type list in memory for the whole process, so repeated
 * lookups skip the network. Each getter answers at once from the cached list; otherwise it asks
 * ApiClient and stores the data of a successful reply before calling back. On the cached path the
 * callback runs on the caller's thread before the getter returns; on the network path it runs
 * later, on the main thread. clearAreas and clearMemberTypes drop a list, so the next getter call
 * fetches it again.
 */
package com.velnerel.autoparts.api;

import com.velnerel.autoparts.api.entity.Area;
import com.velnerel.autoparts.api.entity.MemberType;
import com.velnerel.autoparts.api.response.AreaResponse;
import com.velnerel.autoparts.api.response.GetMemberTypesResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;

import java.util.List;

public class CommonDataCache {

    /**
     * Built eagerly when the class loads, so the component holder must be ready by the first
     * access.
     */
    private static CommonDataCache instance = new CommonDataCache();

    ApiClient apiClient;

    private List<Area> areas;
    private List<MemberType> memberTypes;

    private CommonDataCache() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    public static CommonDataCache getInstance() {
        return instance;
    }

    /**
     * On failure or error the callback gets the field as it is at that moment, which is null
     * unless another request has filled it. A null callback still fetches and caches. Two calls
     * made before the first reply each start a request, and the later success overwrites. When
     * ResponseSubscriber.call opens a login or tip screen, or drops the response, no callback
     * runs.
     */
    public void getAreas(AreasCallback callback) {
        if (areas != null) {
            if (callback != null) {
                callback.onAreasLoaded(areas);
            }
        } else {
            apiClient.getAreas().subscribe(new ResponseSubscriber<AreaResponse>() {
                @Override
                public void onSuccess(AreaResponse response) {
                    // A null data list leaves the cache empty, so the next call fetches again.
                    areas = response.getData();

                    if (callback != null) {
                        callback.onAreasLoaded(areas);
                    }
                }

                @Override
                public void onFailure(AreaResponse response) {
                    if (callback != null) {
                        callback.onAreasLoaded(areas);
                    }
                }
            }, new ErrorSubscriber() {
                @Override
                public void onError() {
                    if (callback != null) {
                        callback.onAreasLoaded(areas);
                    }
                }
            });
        }
    }

    public void getMemberTypes(MemberTypesCallback callback) {
        if (memberTypes != null) {
            if (callback != null) {
                callback.onMemberTypesLoaded(memberTypes);
            }
        } else {
            apiClient.getMemberTypes().subscribe(new ResponseSubscriber<GetMemberTypesResponse>() {
                @Override
                public void onSuccess(GetMemberTypesResponse response) {
                    memberTypes = response.getData();

                    if (callback != null) {
                        callback.onMemberTypesLoaded(memberTypes);
                    }
                }

                @Override
                public void onFailure(GetMemberTypesResponse response) {
                    if (callback != null) {
                        callback.onMemberTypesLoaded(memberTypes);
                    }
                }
            }, new ErrorSubscriber() {
                @Override
                public void onError() {
                    if (callback != null) {
                        callback.onMemberTypesLoaded(memberTypes);
                    }
                }
            });
        }
    }

    public void clearAreas() {
        areas = null;
    }

    public void clearMemberTypes() {
        memberTypes = null;
    }

    public interface AreasCallback {
        void onAreasLoaded(List<Area> areas);
    }

    public interface MemberTypesCallback {
        void onMemberTypesLoaded(List<MemberType> memberTypes);
    }
}
