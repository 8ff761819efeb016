/*
 * Keeps one shared Gson instance, recreated lazily if it is null, and serialises objects to JSON
 * with it.
 */
package com.velnerel.xhero.util;

import com.google.gson.Gson;

public class GsonUtils {
    private static Gson gson = new Gson();


    public static Gson getGson(){
        if(gson==null){
            gson = new Gson();
        }
        return gson;
    }

    public static String toJson2(Object o){
        return getGson().toJson(o);
    }
}
