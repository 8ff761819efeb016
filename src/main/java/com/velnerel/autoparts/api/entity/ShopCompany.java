/*
 * Groups a set of shopping items under one company for a cart-style view. It totals quantity and
 * money over the items that are both valid and checked, and decides whether the whole group counts
 * as valid. It also formats a countdown to expiryTime. Every total reads per-item data from
 * ShopGood: validate, checked, quantity, price, taxed and create time. The public invoice string
 * is set from outside and changes the unit price only of items whose partFrom is 4. compareTo
 * orders groups by their newest item create time, so sorting puts the newest group first.
 */
package com.velnerel.autoparts.api.entity;

import android.support.annotation.NonNull;

import com.velnerel.xhero.util.DateUtil;
import com.velnerel.xhero.util.StringUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Implements raw Comparable, so compareTo takes Object and casts it to ShopCompany; passing any
 * other type throws ClassCastException.
 */
public class ShopCompany implements Serializable, Comparable {

    /**
     * Checked first by isValidate(): when false, the group is invalid whatever its items say. It
     * is public and defaults to true.
     */
    public boolean validate = true;

    private String province;
    private String city;

    /**
     * Read by getGooodsMoney(). Empty leaves special prices as they are, the literal 无需发票 takes
     * the ×0.93 branch, and any other non-empty value takes the ×1.07 branch.
     */
    public String invoice = "";
    public String wuliu = "";
    public String beizhu = "";

    /**
     * Never returns null: a null, empty or 市辖区 city yields "".
     */
    public String getCity() {
        if (!StringUtil.isEmpty(city) && !"市辖区".equals(city)) {
            return city;
        } else {
            return "";
        }
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Linear max scan over item create times. It returns null for an empty list, and unlike the
     * counting methods it does not guard against a null list.
     */
    public Date getCreateDate() {
        Date date = null;
        for (ShopGood good : shoppingItems) {
            if (date == null || good.getCreateDate().getTime() > date.getTime()) {
                date = good.getCreateDate();
            }
        }
        return date;
    }

    /**
     * Worked example: 93784 seconds left gives day 1, hour 2, min 3, sec 4, and the result "1天
     * 02:03:04". The hour segment is dropped only when both day and hour are 0, so 125 seconds
     * gives "02:05".
     */
    public String getDeadTimeLeft() {
        Date now = new Date();
        Date deadTIme = DateUtil.parse(expiryTime, "yyyy-MM-dd HH:mm:ss");
        // A deadline that has passed or equals now returns "" before any arithmetic.
        if (deadTIme.getTime() <= now.getTime()) {
            return "";
        }
        // Milliseconds are truncated to whole seconds. Under one second left gives 0, which the
        // next check turns into "".
        int deadLeft = (int) ((deadTIme.getTime() - now.getTime()) / 1000);
        if (deadLeft <= 0) {
            return "";
        }
        int day = deadLeft / 24 / 60 / 60;
        int hour = (deadLeft - (day * 24 * 60 * 60)) / 60 / 60;
        int min = ((deadLeft - (day * 24 * 60 * 60) - (hour * 60 * 60)) / 60);
        int sec = ((deadLeft - (day * 24 * 60 * 60) - (hour * 60 * 60)) % 60);

        return (day > 0 ? day + "天 " : "")
                + (day > 0 || hour > 0 ? ((hour > 9) ? hour : ("0" + hour)) + ":" : "")
                + ((min > 9) ? min : ("0" + min)) + ":"
                + ((sec > 9) ? sec : ("0" + sec));


    }

    public String getExpiryTime() {
        return expiryTime;
    }

    /**
     * Counts units, not lines: the quantities of items that are both valid and checked are added
     * together. A null list gives 0.
     */
    public int getGooodsCount() {
        int count = 0;
        if (shoppingItems != null) {
            for (ShopGood good : shoppingItems) {
                if (good.isValidate() && good.isChecked()) {
                    count += good.getQuantity();
                }
            }
        }
        return count;
    }

    /**
     * Only partFrom 4 items use specialsPrice adjusted by invoice; all others use getPrice()
     * unchanged. Example: specialsPrice 100, untaxed, invoice set to a value other than 无需发票,
     * quantity 2, gives 107 × 2 = 214. A taxed item with 无需发票 gives 93 per unit.
     */
    public float getGooodsMoney() {
        float total = 0;
        if (shoppingItems != null) {
            for (ShopGood good : shoppingItems) {
                if (good.isValidate() && good.isChecked()) {
                    float price = 0;
                    if (good.getPartFrom() == 4) {
                        price = good.getSpecialsPrice();
                        if (!StringUtil.isEmpty(invoice)) {
                            if ("无需发票".equals(invoice)) {
                                if (good.isTaxed()) {
                                    price = good.getSpecialsPrice() * 0.93f;
                                }
                            } else {
                                if (!good.isTaxed()) {
                                    price = good.getSpecialsPrice() * 1.07f;
                                }
                            }
                        }
                    } else {
                        price = good.getPrice();
                    }
                    total += price * good.getQuantity();
                }
            }
        }
        return total;
    }

    public int getInquiryId() {
        return inquiryId;
    }

    public String getInquirySn() {
        return inquirySn;
    }

    /**
     * Maps the literal 无发票 to 无需发票, the value getGooodsMoney tests in invoice. Any other value,
     * null included, comes back unchanged.
     */
    public String getInvoice() {
        if ("无发票".equals(invoiceRequirement)) {
            return "无需发票";
        }
        return invoiceRequirement;
    }

    public String getInvoiceRequirement() {
        return invoiceRequirement;
    }

    public String getProvince() {
        return province;
    }

    public List<ShopGood> getShoppingItems() {
        return shoppingItems;
    }

    /**
     * True as soon as one item is both valid and checked. A null or empty list gives false.
     */
    public boolean hasChecked() {
        boolean has = false;
        if (shoppingItems != null) {
            if (shoppingItems.size() == 0) {
                return false;
            }

            for (ShopGood good : shoppingItems) {
                if (good.isValidate() && good.isChecked()) {
                    has = true;
                    break;
                }
            }
        }

        return has;
    }

    /**
     * Without inquirySn, one valid item makes the group valid. With inquirySn, every item must be
     * valid. A null or empty list is invalid.
     */
    public boolean isValidate() {
        if (!validate) {
            return false;
        }

        boolean vali = false;
        if (shoppingItems != null) {
            if (shoppingItems.size() == 0) {
                return false;
            } else {
                if (StringUtil.isEmpty(inquirySn)) {
                    for (ShopGood good : shoppingItems) {
                        if (good.isValidate()) {
                            vali = true;
                            break;
                        }
                    }
                } else {
                    boolean val = true;
                    for (ShopGood good : shoppingItems) {
                        if (!good.isValidate()) {
                            val = false;
                            break;
                        }
                    }
                    vali = val;
                }
            }
        }

        return vali;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setInquiryId(int inquiryId) {
        this.inquiryId = inquiryId;
    }

    public void setInquirySn(String inquirySn) {
        this.inquirySn = inquirySn;
    }

    public void setInvoiceRequirement(String invoiceRequirement) {
        this.invoiceRequirement = invoiceRequirement;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setShoppingItems(List<ShopGood> shoppingItems) {
        this.shoppingItems = shoppingItems;
    }

    /**
     * Returns 1 when this group is older, so newer groups sort first. Equal times give 0, and a
     * null argument gives 0.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        if (o == null) {
            return 0;
        } else {
            if (this.getCreateDate().getTime() < ((ShopCompany) o).getCreateDate().getTime()) {
                return 1;
            } else if (this.getCreateDate().getTime() == ((ShopCompany) o).getCreateDate().getTime()) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    private int companyId;
    private String companyName;
    private int inquiryId;
    private String inquirySn;
    /**
     * May be null. The count, money, hasChecked and isValidate methods guard against null;
     * getCreateDate and therefore compareTo do not.
     */
    private List<ShopGood> shoppingItems;
    private String invoiceRequirement;
    /**
     * Must be in yyyy-MM-dd HH:mm:ss form for getDeadTimeLeft to parse it.
     */
    private String expiryTime;
}
