package com.velnerel.autoparts.mine.model;

import com.velnerel.autoparts.api.entity.Service;
import com.velnerel.autoparts.api.entity.ServiceType;

/**
 * One row of the service purchase list: either the title row of a service type (service is null)
 * or one service of that type. isLast marks the final service row of its type.
 */
public class ServiceBuyItem {

    public boolean isTitle;
    public ServiceType serviceType;
    public Service service;
    public boolean isLast;

    public ServiceBuyItem(boolean isTitle, ServiceType serviceType, Service service) {
        this.isTitle = isTitle;
        this.serviceType = serviceType;
        this.service = service;
    }
}
