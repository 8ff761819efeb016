/*
 * Groups a list of services under one type id and name, together with a list of tip strings.
 * toString prints the id, name and services but leaves out the tips, and each service prints
 * through Service's own toString.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;
import java.util.List;

public class ServiceType implements Serializable{

    /**
     * This typeId is separate from each Service's own typeId, and nothing here keeps the two in
     * agreement.
     */
    private int typeId;
    private String serviceTypeName;
    private List<Service> services;
    private List<String> tips;

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public List<Service> getServices() {
        return services;
    }

    public List<String> getTips() {
        return tips;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public void setServices(List<Service> services) {
        this.services = services;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public String toString() {
        return "ServiceType{" +
                "typeId=" + typeId +
                ", serviceTypeName='" + serviceTypeName + '\'' +
                ", services=" + services +
                '}';
    }
}
