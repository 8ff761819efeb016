/*
 * Loads maintenance information for a vehicle and keeps the parsed pieces for the screen to read
 * afterward. loadMaintainInfo calls the API with the mileage, date and favorite strings and checks
 * that a vehicle with a VIN came back. It then stores the car info, the maintenance and
 * wearing-part groups and the query support, flagging groups that contain a selected item as
 * recommended. The result is reported once through MaintainCallback.onResult, and the getters only
 * return what the last successful load stored, so they are meaningful after onResult(true, ...).
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.api.entity.MaintainItem;
import com.velnerel.autoparts.api.entity.MaintainItemGroup;
import com.velnerel.autoparts.api.entity.MaintainSupport;
import com.velnerel.autoparts.api.entity.WeekMaintainItem;
import com.velnerel.autoparts.api.response.GetMaintainInfoResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.xhero.util.ValidateUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MaintainPresenter {

    @Inject
    ApiClient apiService;
    /**
     * Set only when a response carries a VIN; earlier values remain after a failed load.
     */
    private CarInfo carInfo;
    private MaintainSupport support;
    /**
     * Group lists come straight from the response; recommendation flags are written onto these
     * same objects.
     */
    private List<MaintainItemGroup> maintainGroups;
    private List<MaintainItemGroup> wearingPartGroups;
    private MaintainCallback callback;

    public MaintainPresenter() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }


    public CarInfo getCarInfo() {
        return carInfo;
    }


    public void setCallback(MaintainCallback callback) {
        this.callback = callback;
    }

    public void loadMaintainInfo(String mile, String date, String favorite) {
        apiService.getMaintainInfo(mile, date, favorite).subscribe(new ResponseSubscriber<GetMaintainInfoResponse>() {
            @Override
            public void handleResponse(GetMaintainInfoResponse data) {
                // Each early exit below reports failure without touching stored state.
                if (data.getData() == null) {
                    // Like the later branches, this one checks for a missing callback before
                    // calling it.
                    if (callback == null) return;
                    callback.onResult(false, "服务异常");
                    return;
                }
                // A missing VIN counts as a failed lookup even though the request itself
                // succeeded; resCode selects which message goes out.
                if (data.getData().getVinInfo() == null || ValidateUtils.isEmpty(data.getData().getVinInfo().getVin())) {
                    if (callback == null) return;
                    if (data.getData().getResCode() == 1) {
                        callback.onResult(false, "未查询到此车型");
                    } else if (data.getData().getResCode() == 3) {
                        // For this code the server's own message is passed on.
                        callback.onResult(false, data.getData().getResMessage());

                    } else {
                        callback.onResult(false, "vin码规则不对或暂不支持");
                    }
                    return;
                }
                carInfo = data.getData().getVinInfo();
                // Marks the car info as coming from this maintenance lookup for code that reads it
                // later.
                carInfo.fromMaintain = true;
                if (data.getData().getBrandInfo() != null) {
                    carInfo.brandIcon = data.getData().getBrandInfo().getIconUrl();
                }
                maintainGroups = data.getData().getMaintainInfo();
                if (maintainGroups != null) {
                    // A group becomes recommended as soon as one sub-item is selected, and the
                    // break skips the rest; the flag is only ever set to true here, never cleared.
                    for (MaintainItemGroup group : maintainGroups) {
                        if (group.getSubItems() == null) continue;
                        for (MaintainItem item : group.getSubItems()) {
                            if (item.isSelected()) {
                                group.isRecommend = true;
                                break;
                            }
                        }
                    }
                }
                wearingPartGroups = data.getData().getWearingPartInfo();
                if (wearingPartGroups != null) {
                    for (MaintainItemGroup group : wearingPartGroups) {
                        if (group.getStandardPartLists() == null) continue;
                        // Wearing-part groups are checked through their standard part lists rather
                        // than sub-items.
                        for (WeekMaintainItem item : group.getStandardPartLists()) {
                            if (item.isSelected()) {
                                group.isRecommend = true;
                                break;
                            }
                        }
                    }
                }
                // May be null; getSupport covers that case.
                support = data.getData().getQuerySupport();
                if (callback != null) {
                    callback.onResult(true, "ok");
                }
            }

            @Override
            public void handleFailure(GetMaintainInfoResponse data) {
                if (callback != null) {
                    callback.onResult(false, data.getErrorMessage());
                }

            }
        }, new ErrorSubscriber() {

            @Override
            public void onError() {
                if (callback != null) {
                    callback.onResult(false, "网络异常");
                }
            }
        });
    }

    public MaintainSupport getSupport() {
        // Returns a fresh empty object rather than null so callers can read it without a check;
        // that object is not stored.
        if (support == null) {
            return new MaintainSupport();
        }
        return support;
    }

    public List<MaintainItemGroup> getMaintainGroups() {
        return maintainGroups;
    }

    public List<MaintainItemGroup> getWearingPartGroups() {
        return wearingPartGroups;
    }

    /**
     * Filters the stored maintenance groups by the flag set during loading; returns an empty list
     * when nothing has loaded.
     */
    public List<MaintainItemGroup> getRecommendedMaintainGroups() {
        List<MaintainItemGroup> recommendedMaintainGroups = new ArrayList<>();
        if (maintainGroups != null) {
            for (MaintainItemGroup group : maintainGroups) {
                if (group.isRecommend) {
                    recommendedMaintainGroups.add(group);
                }
            }
        }
        return recommendedMaintainGroups;
    }

    /**
     * Same filter, applied to the wearing-part groups.
     */
    public List<MaintainItemGroup> getRecommendedWearingPartGroups() {
        List<MaintainItemGroup> recommendedItemGroups = new ArrayList<>();
        if (wearingPartGroups != null) {
            for (MaintainItemGroup group : wearingPartGroups) {
                if (group.isRecommend) {
                    recommendedItemGroups.add(group);
                }
            }
        }
        return recommendedItemGroups;
    }

    /**
     * success is true only on the full path; msg is either fixed text or a message from the
     * server.
     */
    public interface MaintainCallback {
        void onResult(boolean success, String msg);
    }


}
