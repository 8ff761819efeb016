/*
 * Stand-in for CompanyImInfo of the app's TUIKit fork: a company contact shown with the
 * conversations, and whether it is online.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

public class CompanyImInfo {

    public String usr;
    public String name;
    public String headUrl;
    public String companyName;
    public boolean onLine;
}
