/*
 * Models one purchasable service: its price, discount data, billing unit, recommendation flags and
 * a list of attached extras. Apart from the accessors, getUnitStr turns the numeric unit into a
 * per-period suffix, and toString prints most fields. displayUnit, payPrice, special, recommend
 * and attachment are left out of toString.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;
import java.util.List;

public class Service implements Serializable{

    private int count;//次数
    private String description;
    private float discountPrice;//折扣价格
    private List<Discount> discounts;
    private String displayUnit;
    /**
     * enableCustom is stored as an int with no range check.
     */
    private int enableCustom;
    private int id;
    private String name;
    private float price;
    private String serviceTypeName;
    private int typeId;//服务类型id
    /**
     * unit is a numeric code read by getUnitStr; codes 1 to 5 have suffixes, and any other value
     * yields no suffix.
     */
    private int unit;
    private float payPrice;//实付价格
    private boolean special;//新人专享
    private boolean recommend;//推荐
    private List<Recommed> attachment;//推荐的附加服务

    public int getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public float getDiscountPrice() {
        return discountPrice;
    }

    public List<Discount> getDiscounts() {
        return discounts;
    }

    public String getDisplayUnit() {
        return displayUnit;
    }

    public int getEnableCustom() {
        return enableCustom;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getUnit() {
        return unit;
    }

    /**
     * A displayUnit of exactly "-" suppresses the suffix before unit is checked, and the
     * constant-first equals lets a null displayUnit fall through to the switch. Example: unit 3
     * with a null displayUnit gives "/月", unit 3 with displayUnit "-" gives "", and unit 0 gives
     * "" through the default branch.
     */
    public String getUnitStr() {
        String unitStr = "";
        if("-".equals(displayUnit)){
            return "";
        }

        switch (unit) {
            case 1:
                unitStr = "/次";
                break;
            case 2:
                unitStr = "/天";
                break;
            case 3:
                unitStr = "/月";
                break;
            case 4:
                unitStr = "/季度";
                break;
            case 5:
                unitStr = "/年";
                break;
            default:
                break;
        }
        return unitStr;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountPrice(float discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDiscounts(List<Discount> discounts) {
        this.discounts = discounts;
    }

    public void setDisplayUnit(String displayUnit) {
        this.displayUnit = displayUnit;
    }

    public void setEnableCustom(int enableCustom) {
        this.enableCustom = enableCustom;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    /**
     * String fields are wrapped in single quotes, and the discounts list prints through its own
     * toString.
     */
    @Override
    public String toString() {
        return "Service{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", unit=" + unit +
                ", description='" + description + '\'' +
                ", serviceTypeName='" + serviceTypeName + '\'' +
                ", count=" + count +
                ", enableCustom=" + enableCustom +
                ", typeId=" + typeId +
                ", discounts=" + discounts +
                ", discountPrice=" + discountPrice +
                '}';
    }

    /**
     * payPrice sits beside price and discountPrice, but no arithmetic links them here; each holds
     * whatever was set.
     */
    public float getPayPrice() {
        return payPrice;
    }

    public boolean isSpecial() {
        return special;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public List<Recommed> getAttachment() {
        return attachment;
    }

    public void setPayPrice(float payPrice) {
        this.payPrice = payPrice;
    }

    public void setSpecial(boolean special) {
        this.special = special;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setAttachment(List<Recommed> attachment) {
        this.attachment = attachment;
    }
}
