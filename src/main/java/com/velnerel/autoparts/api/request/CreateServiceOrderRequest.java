/*
 * Request body for a service order. The constructor's argument order is serviceId, then count,
 * then payType.
 */
package com.velnerel.autoparts.api.request;

public class CreateServiceOrderRequest {
    private int count;
    private int payType;
    private int serviceId;

    public CreateServiceOrderRequest(int pSrviceId  , int pCount   , int pPayType  ){
        serviceId = pSrviceId;
        count = pCount;
        payType = pPayType;
    }
}
