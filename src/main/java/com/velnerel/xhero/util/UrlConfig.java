package com.velnerel.xhero.util;

/**
 * Web host of the pages that share links point at (e.g. baseUrl + "/m/register?code=...").
 */
public class UrlConfig {

    public static String baseUrl = "http://m.sharehost.example";
}
