/*
 * Describes one service a user holds: its name, id, supported brands, type, and the start and end
 * times kept as text. The type must be given when the object is built, and the other fields are
 * filled through setters.
 */
package com.velnerel.autoparts.api.entity;

public class MineService {
    private String deadAt;
    private String effectAt;
    private String serviceId;
    private String serviceName;
    /**
     * Supported brands are kept as a single string, and this class does not split or parse it.
     */
    private String supportBrands;
    private int serviceType;

    /**
     * This is the only constructor, so every instance starts with a service type while all string
     * fields stay null until set.
     */
    public MineService(int type) {
        serviceType = type;
    }

    public String getDeadAt() {
        return deadAt;
    }

    public String getEffectAt() {
        return effectAt;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getServiceType() {
        return serviceType;
    }

    public String getSupportBrands() {
        return supportBrands;
    }

    public void setDeadAt(String deadAt) {
        this.deadAt = deadAt;
    }

    public void setEffectAt(String effectAt) {
        this.effectAt = effectAt;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * The type given at construction can still be replaced afterwards through this setter.
     */
    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setSupportBrands(String supportBrands) {
        this.supportBrands = supportBrands;
    }

    /**
     * Lists the fields in a different order from their declaration and prints nulls as the text
     * null.
     */
    @Override
    public String toString() {
        return "MineService{" +
                "serviceName='" + serviceName + '\'' +
                ", supportBrands='" + supportBrands + '\'' +
                ", deadAt='" + deadAt + '\'' +
                ", serviceId='" + serviceId + '\'' +
                ", serviceType=" + serviceType +
                ", effectAt='" + effectAt + '\'' +
                '}';
    }
}
