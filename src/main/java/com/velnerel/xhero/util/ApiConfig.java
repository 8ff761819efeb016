package com.velnerel.xhero.util;

public class ApiConfig {

    public static String baseUrl="";
    public static String serverUrl = System.getProperty("autoparts.server", "https://backend.example"); // server root; -Dautoparts.server=... overrides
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
