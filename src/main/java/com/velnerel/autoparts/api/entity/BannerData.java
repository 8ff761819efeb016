/*
 * A home-page banner: a picture address plus an action JSON string that each getter parses again
 * on every call. getType reads the top-level "type", while getServiceId and getTypeId read
 * "serviceId" and "typeId" from the nested "data" object.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.StringUtil;

import org.json.JSONObject;

/**
 * 首页广告
 */
public class BannerData {

    /**
     * 图片地址
     */
    private String pic;
    /**
     * 跳转动作（JSON）
     */
    private String action;

    public String getPic() {
        return pic;
    }

    public int getServiceId() {
        if (StringUtil.isEmpty(action) || 1 != getType()) return 0;
        // Any failure here, such as a malformed action or a missing "data" object or
        // key, prints the stack trace and ends at the return 0 below.
        try {
            JSONObject jb = new JSONObject(action);
            jb = jb.getJSONObject("data");
            return jb.getInt("serviceId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getType() {
        // An empty action is reported as type 0 without being parsed.
        if (StringUtil.isEmpty(action)) return 0;
        try {
            JSONObject jb = new JSONObject(action);
            return jb.getInt("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getTypeId() {
        if (StringUtil.isEmpty(action) || 1 != getType()) return 0;
        try {
            JSONObject jb = new JSONObject(action);
            jb = jb.getJSONObject("data");
            return jb.getInt("typeId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
