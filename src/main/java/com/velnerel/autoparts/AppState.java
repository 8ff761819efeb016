/*
 * Process-wide static state: event key strings, the current user's ids and tokens, and a shared
 * list of selected ids. Login status comes from ApiConfig.baseUrl being non-empty, which
 * MainApplication.initUserInfo fills from the stored token. resetUserState rewrites the stored
 * AutoPartsSp and clears every in-memory session field at once.
 */
package com.velnerel.autoparts;

import com.velnerel.autoparts.api.entity.UserInfo;
import com.velnerel.xhero.util.ApiConfig;
import com.velnerel.xhero.util.ValidateUtils;

import java.util.ArrayList;
import java.util.List;

public class AppState {
    //查主数据-输入VIN查主数据
    public static String searchVinInput = "search_vin_input";
    //查主数据-扫VIN查主数据
    public static String searchVinScan = "search_vin_scan";
    //查主数据-拍照查主数据
    public static String searchVinPic = "search_vin_pic";
    //查主数据-查主数据结果
    public static String searchVinResult = "search_vin_result";
    //查主数据-搜索历史
    public static String searchVinHistory = "search_vin_history";
    //查价格-模糊查询
    public static String searchPriceBlur = "search_price_blur";
    //查价格-精准查询
    public static String searchPriceExact = "search_price_exact";
    //查价格-车型详情
    public static String searchCartype = "search_cartype";
    //订单支付成功埋点
    public static String payServiceSuccess = "pay_service_success";
    //登录成功后埋点
    public static String loginSuccess = "login_success";


    //查互换详情
    public static String searchBrandpart = "search_brandpart";
    //查保养
    public static String searchMaintain = "search_maintain";



    public static String feedback = "feedback";

    public static String loginKey = "login";
    public static String userInfoKey = "userInfo";

    /**
     * Starts as an empty UserInfo rather than null, and a reset replaces it with a new empty one.
     */
    public static UserInfo currentUser = new UserInfo();

    /**
     * 0 when no user is restored or after a reset.
     */
    public static int userId;

    /**
     * The member's IM identity from the login answer; chat signs in to IM with it.
     */
    public static String rongId;
    public static String rongCloudToken;

    /**
     * One list shared by all callers; resetUserState leaves it untouched.
     */
    public static List<Integer> selectedIds = new ArrayList<>();

    /**
     * sp is read before the next call so its mobile value survives, and then the in-memory fields
     * are cleared. Clearing ApiConfig.baseUrl is what makes isLoggedIn return false afterwards.
     */
    public static void resetUserState() {
        AutoPartsSp sp = net.nashlegend.anypref.a_2.b(AutoPartsSp.class);
        net.nashlegend.anypref.a_2.a(AutoPartsSp.class);
        // keep only the mobile number after clearing
        AutoPartsSp newSp = new AutoPartsSp();
        newSp.mobile = sp.mobile;
        net.nashlegend.anypref.a_2.a(newSp);
        userId = 0;
        rongCloudToken = "";
        rongId = "";
        isVerified = false;
        currentUser = new UserInfo();
        ApiConfig.baseUrl = "";
        jsAuth = "";
    }

    /**
     * True for any non-empty baseUrl.
     */
    public static boolean isLoggedIn() {
        return !ValidateUtils.isEmpty(ApiConfig.baseUrl);
    }


    public static boolean isVerified = false;

    /**
     * null until it is restored or reset; AuthJsBridge hands it to web pages.
     */
    public static String jsAuth;

    public static String channel;
}
