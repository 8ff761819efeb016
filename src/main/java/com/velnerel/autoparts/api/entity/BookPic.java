/*
 * An order picture made of a URL and an origin name, with getSUrl deriving a cropped variant of
 * the URL sized to the current screen.
 */
package com.velnerel.autoparts.api.entity;

import android.content.Context;

import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.util.StringUtil;

import java.io.Serializable;

/**
 * 订单图片
 */
public class BookPic implements Serializable {

    private String originName;
    private String url;

    public BookPic() {
    }

    public BookPic(String url) {
        this.url = url;
    }

    public String getOriginName() {
        return originName;
    }

    /**
     * 获取裁剪后的图片地址
     */
    public String getSUrl(Context context) {
        if (StringUtil.isEmpty(url)) return "";
        // Only URLs that contain one of the two marker substrings get crop parameters; any other
        // URL is returned untouched.
        if (-1 == url.indexOf("aliyuncs") && -1 == url.indexOf("//cdn")) return url;

        // The width is the screen width minus 30dp and the height a fixed 200dp, cropped from the
        // top-left corner; a 1080px-wide screen at density 3 gives w_990,h_600.
        int width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(context, 30);
        int height = DensityUtil.dp2px(context, 200);
        return url + "?x-oss-process=image/crop,x_0,y_0," + "w_" + width + ",h_" + height + "," + "g_nw";
    }

    public String getUrl() {
        return url;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
