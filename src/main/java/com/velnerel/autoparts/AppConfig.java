/*
 * Process-wide session state and shared texts, as the screens read them through AppConfig. It
 * extends AppState, so AppConfig.currentUser, AppConfig.isVerified (the EPC "this VIN's parts
 * only" filter) and AppConfig.isLoggedIn() are AppState's own fields and method, filled and
 * cleared there. The fields added here are filled by the login, mall and company screens;
 * logout clears them together with AppState's session.
 */
package com.velnerel.autoparts;

import com.velnerel.autoparts.api.entity.CompanyInfo;
import com.velnerel.autoparts.api.entity.Mall;

public class AppConfig extends AppState {

    //预览手册埋点
    public static final String BOOK_PREVIEW_EVENT = "book_preview";
    //发布询价埋点
    public static final String EVENT_PUBLISH_ENQUIRY = "publish_enquiry";
    //打开供应商聊天埋点
    public static final String EVENT_CHAT_OPEN = "chat_open";
    //电话或QQ联系供应商埋点
    public static final String EVENT_CONTACT = "contact_supplier";

    /**
     * Shown when a list could not be loaded at all.
     */
    public static final String ERROR_MESSAGE = "网络异常";
    /**
     * Shown for a server answer none of the known result codes covers.
     */
    public static final String ERROR_TIP = "服务异常";
    public static final String DEFAULT_ERROR_MSG = ERROR_TIP;
    public static final String NO_DATA_TIP = "暂无相关数据";

    /**
     * Stands for the sharer when the current user has no mobile number.
     */
    public static final String defaultUserName = "游客";

    /**
     * The mall (platform) the user logged in to; null until one is chosen.
     */
    public static Mall mall;

    /**
     * The user's company, with its IM contacts; null until loaded.
     */
    public static CompanyInfo companyInfo;

    /**
     * True once the user's company is certified.
     */
    public static boolean authenticated;

    /**
     * "version_versionCode" of the optional update the user declined; stored in the
     * "enviroment" preferences under "noTipVersion".
     */
    public static String noTipVersion;

    /**
     * Clears the stored and in-memory session (AppState.resetUserState) and this class's session
     * fields.
     */
    public static void logout() {
        resetUserState();
        mall = null;
        companyInfo = null;
        authenticated = false;
    }
}
