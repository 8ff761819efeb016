/*
 * Describes a vehicle brand with its codes, names, icon paths, EPC and VIN flags, a pinyin initial
 * and a type, together with its series list and catalogue. The three constructors fill different
 * subsets of these fields. Two getters derive their result instead of returning a field:
 * getIconUrl builds a full URL from one of three icon fields, and getPinYinCapital falls back to
 * "#".
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.ApiConfig;
import com.velnerel.xhero.util.ValidateUtils;

import java.io.Serializable;
import java.util.List;

public class Brand implements Serializable {
  /**
   * This field starts as an empty string rather than null. The type-and-initial and name-only
   * constructors leave that value in place.
   */
  private String brandCode = "";
  private String brandName;
  private String code;
  private String name;
  private String icon;
  private String brandIcon;
  private String iconUrl;
  private boolean epcEnabled;
  private boolean vinEnabled;
  private int vinLastCharCount;
  private boolean isAppPopular;
  private boolean appModelEnabled;
  private boolean comingSoon;

  private String pinYinCapital;

  /**
   * Only the first two constructors set type: the name-only one fixes it at 2, while the
   * code-and-name constructor leaves it at 0.
   */
  private int type;
  public boolean isLast;
  /**
   * The brand's catalogue, whose sub catalogues the book type picker lists.
   */
  public Catalog catalog;
  private List<BrandSeries> items;

  public Brand(int type, String pinYinCapital) {
    this.type = type;
    this.pinYinCapital = pinYinCapital;
  }

  public Brand(String brandName) {
    this.type = 2;
    this.brandName = brandName;
  }

  /**
   * A brand known by its code and name only, as an enquiry names its vehicle.
   */
  public Brand(String brandCode, String brandName) {
    this.brandCode = brandCode;
    this.brandName = brandName;
  }

  public String getBrandCode() {
    return brandCode;
  }

  public String getBrandIcon() {
    return brandIcon;
  }

  public String getBrandName() {
    return brandName;
  }

  public String getCode() {
    return code;
  }

  public String getIconUrl() {
    // Picks the first of brandIcon, iconUrl and icon that ValidateUtils.isEmpty does not report
    // empty, and appends it to ApiConfig.catalogImageUrl. For example, with brandIcon empty and
    // iconUrl "b.png", the result is the base followed by "b.png". If neither brandIcon nor
    // iconUrl passes the check, icon is appended as it stands.
    return ApiConfig.catalogImageUrl + (!ValidateUtils.isEmpty(brandIcon) ? brandIcon : (!ValidateUtils.isEmpty(iconUrl) ? iconUrl : icon));
  }

  public String getName() {
    return name;
  }

  public String getPinYinCapital() {
    // When ValidateUtils.isEmpty reports the initial empty, this returns "#", so all such brands
    // share that one key.
    return ValidateUtils.isEmpty(pinYinCapital) ? "#" : pinYinCapital;
  }

  public int getType() {
    return type;
  }

  public int getVinLastCharCount() {
    return vinLastCharCount;
  }

  public boolean isAppModelEnabled() {
    return appModelEnabled;
  }

  public boolean isComingSoon() {
    return comingSoon;
  }

  public boolean isEpcEnabled() {
    return epcEnabled;
  }

  /**
   * Reads the isAppPopular field. This accessor pair is named isPopular and setPopular rather than
   * after the field.
   */
  public boolean isPopular() {
    return isAppPopular;
  }

  public boolean isVinEnabled() {
    return vinEnabled;
  }

  public void setAppModelEnabled(boolean appModelEnabled) {
    this.appModelEnabled = appModelEnabled;
  }

  public void setBrandCode(String brandCode) {
    this.brandCode = brandCode;
  }

  public void setBrandIcon(String brandIcon) {
    this.brandIcon = brandIcon;
  }

  public void setBrandName(String brandName) {
    this.brandName = brandName;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setComingSoon(boolean comingSoon) {
    this.comingSoon = comingSoon;
  }

  public void setEpcEnabled(boolean epcEnabled) {
    this.epcEnabled = epcEnabled;
  }

  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPinYinCapital(String pinYinCapital) {
    this.pinYinCapital = pinYinCapital;
  }

  public void setPopular(boolean popular) {
    isAppPopular = popular;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setVinEnabled(boolean vinEnabled) {
    this.vinEnabled = vinEnabled;
  }

  public void setVinLastCharCount(int vinLastCharCount) {
    this.vinLastCharCount = vinLastCharCount;
  }

  @Override
  public String toString() {
    // Returns brandName alone, so a Brand built with the type-and-initial constructor gives null
    // here until setBrandName runs.
    return brandName;
  }

  public List<BrandSeries> getItems() {
    return items;
  }

  public void setItems(List<BrandSeries> items) {
    this.items = items;
  }
}
