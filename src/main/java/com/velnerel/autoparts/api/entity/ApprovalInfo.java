/*
 * Invoice details for one company: tax code, name, licence and account-permit pictures, a
 * registered address split into province, city and area, and the review state with its rejection
 * memo. Derived getters turn the stored strings into display forms: the address parts are joined,
 * the comma-separated picture string becomes a list, and several getters map null to "". Every
 * field is plain mutable state, and the setters store values without checking them.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 开票信息
 */
public class ApprovalInfo {

    /**
     * 纳税人识别号
     */
    private String taxcode;
    /**
     * 公司名称
     */
    private String companyName;
    /**
     * 执照图片
     */
    private String licensePic;
    /**
     * 开户许可证图片，多张以逗号隔开
     */
    private String banpics;
    /**
     * 注册地址
     */
    private String address;
    /**
     * 注册地址-省
     */
    private String province;
    /**
     * 注册地址-市
     */
    private String city;
    /**
     * 注册地址-区
     */
    private String area;
    /**
     * 审核状态
     */
    private int state;
    /**
     * 驳回说明
     */
    private String memo;
    /**
     * 获取公司地址
     */
    public String getAddrArea() {
        // All three parts must be non-empty, otherwise the result is "" rather than a partial
        // address; for example province "A", city "B" and area "C" give "A-B-C".
        if (StringUtil.isEmpty(province) || StringUtil.isEmpty(city) || StringUtil.isEmpty(area)) return "";
        return province + "-" + city + "-" + area;
    }

    public String getAddrAreaEmpty() {
        // Built on getAddrArea, so it is "" whenever any part is missing; replaceAll treats "-" as
        // a regex that matches only the hyphen, so it also strips any hyphen already inside a part
        // name.
        return getAddrArea().replaceAll("-", "");
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getBanpics() {
        return banpics;
    }

    public List<String> getBanpicsList() {
        // Each call returns a fresh list, empty when banpics is empty; "p1,p2" gives [p1, p2], and
        // String.split drops trailing empty entries, so "p1," gives only [p1].
        List<String> pics = new ArrayList<>();
        if (!StringUtil.isEmpty(banpics)) {
            String[] picArray = banpics.split(",");
            for (int i = 0; i < picArray.length; i++) {
                pics.add(picArray[i]);
            }
        }
        return pics;
    }

    public String getCity() {
        return city;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLicensePic() {
        return licensePic;
    }

    public String getMemo() {
        if (null == memo) {
            return "";
        } else {
            return memo;
        }
    }

    public String getProvince() {
        return province;
    }

    public int getState() {
        return state;
    }

    /**
     * Returns the raw field, which may be null, while getTaxcode below maps null to ""; setTaxCode
     * and setTaxcode both write the same taxcode field.
     */
    public String getTaxCode() {
        return taxcode;
    }

    public String getTaxcode() {
        if (null == taxcode) return "";
        return taxcode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBanpics(String banpics) {
        this.banpics = banpics;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setLicensePic(String licensePic) {
        this.licensePic = licensePic;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTaxCode(String taxCode) {
        this.taxcode = taxCode;
    }

    public void setTaxcode(String taxcode) {
        this.taxcode = taxcode;
    }
}
