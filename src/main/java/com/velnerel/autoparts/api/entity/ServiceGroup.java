/*
 * Groups a list of ServiceType entries under a name and a description. getServiceTypes returns the
 * stored list itself, so a caller that changes it also changes the group, and a group built
 * without setServiceTypes returns null rather than an empty list.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;
import java.util.List;

public class ServiceGroup implements Serializable {
    private String groupName;
    private String groupDescription;
    private List<ServiceType> serviceTypes;

    public String getGroupDescription() {
        return groupDescription;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<ServiceType> getServiceTypes() {
        return serviceTypes;
    }

    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setServiceTypes(List<ServiceType> serviceTypes) {
        this.serviceTypes = serviceTypes;
    }
}
