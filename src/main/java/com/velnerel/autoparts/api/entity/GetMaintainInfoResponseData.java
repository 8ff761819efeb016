/*
 * Carries the maintenance answer for one vehicle: its brand and vehicle details, the maintenance
 * item groups, the wearing-part groups, which query kinds are supported, and a result code with a
 * message. The class only stores and returns these values, and nothing here checks resCode before
 * the other fields are read.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

/**
 * 车维修保养的类
 */
public class GetMaintainInfoResponseData {
    private Brand BrandInfo;
    /**
     * This list and WearingPartInfo share the MaintainItemGroup element type, so one group can
     * describe either a maintenance item or a wearing part.
     */
    private List<MaintainItemGroup> MaintainInfo;
    private MaintainSupport QuerySupport;
    private CarInfo VinInfo;
    private List<MaintainItemGroup> WearingPartInfo;
    /**
     * The class attaches no meaning to any code value and never compares resCode with resMessage.
     */
    private int resCode;
    private String resMessage;

    public Brand getBrandInfo() {
        return BrandInfo;
    }

    public List<MaintainItemGroup> getMaintainInfo() {
        return MaintainInfo;
    }

    public MaintainSupport getQuerySupport() {
        return QuerySupport;
    }

    public int getResCode() {
        return resCode;
    }

    public String getResMessage() {
        return resMessage;
    }

    public CarInfo getVinInfo() {
        return VinInfo;
    }

    public List<MaintainItemGroup> getWearingPartInfo() {
        return WearingPartInfo;
    }

    public void setBrandInfo(Brand brandInfo) {
        BrandInfo = brandInfo;
    }

    public void setMaintainInfo(List<MaintainItemGroup> maintainInfo) {
        MaintainInfo = maintainInfo;
    }

    public void setQuerySupport(MaintainSupport querySupport) {
        QuerySupport = querySupport;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public void setResMessage(String resMessage) {
        this.resMessage = resMessage;
    }

    public void setVinInfo(CarInfo vinInfo) {
        VinInfo = vinInfo;
    }

    public void setWearingPartInfo(List<MaintainItemGroup> wearingPartInfo) {
        WearingPartInfo = wearingPartInfo;
    }
}
