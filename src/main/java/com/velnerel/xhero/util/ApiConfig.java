package com.velnerel.xhero.util;

public class ApiConfig {

    public static String baseUrl="";
    public static String serverUrl = System.getProperty("autoparts.server", "https://backend.example"); // server root; -Dautoparts.server=... overrides
    // picture hosts, each overridden as the server is: brand icons, shop banners, bank logos
    public static String catalogImageUrl = System.getProperty("autoparts.images.catalog", "https://images.catalog.example/");
    public static String shopImageUrl = System.getProperty("autoparts.images.shop", "https://images.shop.example/");
    public static String bankLogoUrl = System.getProperty("autoparts.images.bank", "https://cdn.shop.example/fpb/");
    /**
     * FileLogger writes only when this is exactly 1. The default value 0 disables it.
     */
    public static int logEnabled ;
    /**
     * True when talking to the test environment; web pages that take a prod flag get prod=0.
     */
    public static boolean test;
    public static String[] apiPaths = new String[]{
            "/api/common/app/banner",
            "/api/app/system/notice/list",
            "/api/common/brand/all",
    };
}
