/*
 * Request that carries a trade number; gatewayTradeType starts at 0 and is a public field.
 */
package com.velnerel.autoparts.api.request;

public class GetPaymentRequest {
    public GetPaymentRequest(String pTradeNo){
        tradeNo = pTradeNo;
    }
    public int    gatewayTradeType = 0;

    public String tradeNo  ;

}
