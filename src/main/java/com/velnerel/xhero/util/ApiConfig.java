package com.velnerel.xhero.util;

public class ApiConfig {

    public static String baseUrl="";
    /**
     * FileLogger writes only when this is exactly 1. The default value 0 disables it.
     */
    public static int logEnabled ;
    public static String[] apiPaths = new String[]{
            "/api/common/app/banner",
            "/api/app/system/notice/list",
            "/api/common/brand/all",
    };
}
