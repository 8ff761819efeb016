/*
 * Request body for adding a part to a collection. The constructors copy brand, market, group and
 * part fields; count and suitableModel default to "" and buyCount to 1.
 */
package com.velnerel.autoparts.api.request;

public class AddPartCollectionRequest {

    private String brandCode;
    private String count = "";
    private String marketCode;
    private String marketName;
    private String originalGroup;
    private String partCode;
    private String partName;
    private int buyCount = 1;
    private String suitableModel = "";

    /**
     * transient keeps iconType out of Java serialization and out of JSON libraries that skip
     * transient fields. Only the first constructor sets it; otherwise it is 0.
     */
    public transient int iconType;

    public AddPartCollectionRequest(int pIconType , String pBrandCode      ,                        String pMarketCode , String pMarketName , String pOriginalGroup ,String pPartCode ,String pPartName){
        iconType = pIconType;
        brandCode = pBrandCode;
        marketCode = pMarketCode;
        marketName = pMarketName;
        originalGroup = pOriginalGroup;
        partCode = pPartCode;
        partName = pPartName;
    }

    /**
     * Same as the first constructor except that iconType stays 0.
     */
    public AddPartCollectionRequest(String pBrandCode        ,                        String pMarketCode , String pMarketName , String pOriginalGroup ,String pPartCode ,String pPartName){
        brandCode = pBrandCode;
        marketCode = pMarketCode;
        marketName = pMarketName;
        originalGroup = pOriginalGroup;
        partCode = pPartCode;
        partName = pPartName;
    }
}
