/*
 * Represents one part line used by cart groups, orders and returns, with getters that choose a
 * display value from several sources. A non-null special detail overrides city, memo, brand name
 * and province. Otherwise local fields are used with fallbacks: sn falls back to oemNo, brandName
 * to brand, and quality to stockCategoryName or 其它. Stock logic treats partFrom 1 specially
 * through hasStock. Return bookkeeping sums the quantities of attached returns and subtracts them
 * from the bought quantity.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.DateUtil;
import com.velnerel.xhero.util.StringUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ShopGood implements Serializable {

    private int id;
    private int partFrom;
    private String sn;
    private String oemNo;
    private String name;
    private String brand;
    private String province;
    private String city;
    private String assurance;
    private String quality;
    private int quantity;
    private float price;
    private float specialsPrice;
    private String memo;
    private String origin;
    private String carModel;
    private String brandCode;
    private String brandName;
    /**
     * Counted by ShopCompany totals only together with validate.
     */
    private boolean checked;
    /**
     * Caps getSellCount only when positive; 0 or a negative value means no cap.
     */
    private int buyLimit;
    private String stockDisplay;
    private boolean taxed;
    /**
     * When non-null it overrides getCity, getMemo, getBrandName and getProvince outright, and
     * passes through whatever it returns, null included.
     */
    private SPGoodDetail2 special;
    private boolean supportReturn;
    private List<OrderReturn> returns;
    private int instanceId;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String orderNo;

    private String channel;

    private String buyerName;
    private String buyerFrom;
    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerFrom() {
        return buyerFrom;
    }

    public void setBuyerFrom(String buyerFrom) {
        this.buyerFrom = buyerFrom;
    }

    private List<PicAdd> images;
    private List<PicAdd> deliveryImages;
    private String stockCategoryName;
    private int stock;
    private String createTime;
    /**
     * Defaults to false, so an item counts in ShopCompany totals only after this is set true.
     */
    private boolean validate;
    private int quantityDelivered;
    /**
     * ShopOrderItem.getTotalPrice skips items whose value is exactly 1.
     */
    private int hidden;
    private String imagePath;

    public boolean isSupportReturn() {
        return supportReturn;
    }

    /**
     * Example: quantity 5 with returns of 2 and 1 leaves 2. Returns 0 whenever supportReturn is
     * false, whatever the quantities.
     */
    public int getEnableReturnSize() {
        if (!supportReturn) {
            return 0;
        }

        return quantity - getReturnsSize();
    }

    /**
     * The min of buyLimit and stock when buyLimit is positive, else getStock(). The capped branch
     * reads the raw stock field, so the 10000 substitute for partFrom 1 applies only when buyLimit
     * is 0 or below. Example: buyLimit 3 with stock 10 gives 3.
     */
    public int getSellCount() {
        if (buyLimit > 0) {
            if (buyLimit < stock) {
                return buyLimit;
            } else {
                return stock;
            }
        } else {
            return getStock();
        }
    }

    public String getStockDisplay() {
        return stockDisplay;
    }

    public boolean isTaxed() {
        return taxed;
    }

    public boolean isValidate() {
        return validate;
    }

    /**
     * A partFrom 1 item with hasStock false reports 10000; every other item reports the stored
     * stock.
     */
    public int getStock() {
        if (partFrom == 1 && !hasStock) {
            return 10000;
        }
        return stock;
    }

    public float getPrice() {
        return price;
    }

    public float getSpecialsPrice() {
        return specialsPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getId() {
        return id;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getAssurance() {
        return assurance;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * The special detail wins first. Otherwise a null, empty or 市辖区 city yields "".
     */
    public String getCity() {
        if (special != null) {
            return special.getCity();
        }
        if (!StringUtil.isEmpty(city) && !"市辖区".equals(city)) {
            return city;
        } else {
            return "";
        }

    }

    public String getMemo() {
        if (special != null) {
            return special.getMemo();
        }
        return memo;
    }

    /**
     * An empty or null sn falls back to oemNo, which may itself be null.
     */
    public String getSn() {
        if (StringUtil.isEmpty(sn)) {
            return oemNo;
        }
        return sn;
    }


    /**
     * Order: special brand, then brandName, then brand if brandName is empty.
     */
    public String getBrandName() {
        if (special != null) {
            return special.getBrand();
        }
        if (StringUtil.isEmpty(brandName)) {
            return brand;
        }
        return brandName;
    }

    public String getProvince() {
        if (special != null) {
            return special.getProvince();
        }
        return province;
    }

    /**
     * stockCategoryName takes priority over quality; when both are empty the literal 其它 is
     * returned.
     */
    public String getQuality() {
        if (!StringUtil.isEmpty(stockCategoryName)) {
            return stockCategoryName;
        }
        if (StringUtil.isEmpty(quality)) {
            return "其它";
        }
        return quality;
    }

    public String getOemNo() {
        return oemNo;
    }

    public int getQuantityDelivered() {
        return quantityDelivered;
    }

    public void setQuantityDelivered(int quantityDelivered) {
        this.quantityDelivered = quantityDelivered;
    }

    public String getOrigin() {
        return origin;
    }


    /**
     * replaceAll takes a regex of one space, so only plain spaces are removed. An empty name gives
     * "--", while getOrgName gives "" instead.
     */
    public String getName() {
        if (StringUtil.isEmpty(name)) {
            return "--";
        } else {
            return name.replaceAll(" ", "");
        }
    }

    public String getOrgName() {
        if (StringUtil.isEmpty(name)) {
            return "";
        } else {
            return name.replaceAll(" ", "");
        }
    }

    public int getHidden() {
        return hidden;
    }

    /**
     * Only partFrom 1 consults the flag; items from any other source always report stock.
     */
    public boolean isHasStock() {
        if (partFrom == 1) {
            return hasStock;
        } else {
            return true;
        }
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public List<PicAdd> getImages() {
        return images;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public int getInstanceId() {
        return instanceId;
    }

    public void setSupportReturn(boolean supportReturn) {
        this.supportReturn = supportReturn;
    }

    public List<OrderReturn> getReturns() {
        return returns;
    }

    public void setReturns(List<OrderReturn> returns) {
        this.returns = returns;
    }

    /**
     * Sums the quantity of every attached return. A null or empty list gives 0.
     */
    public int getReturnsSize() {
        if (returns != null) {
            if (returns.size() == 0) {
                return 0;
            }
            int size = 0;
            for (OrderReturn orderReturn : returns) {
                size += orderReturn.getQuantity();
            }
            return size;
        }
        return 0;
    }

    public void setInstanceId(int instanceId) {
        this.instanceId = instanceId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getBuyLimit() {
        return buyLimit;
    }

    public void setBuyLimit(int buyLimit) {
        this.buyLimit = buyLimit;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setAssurance(String assurance) {
        this.assurance = assurance;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setOemNo(String oemNo) {
        this.oemNo = oemNo;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setSpecialsPrice(float specialsPrice) {
        this.specialsPrice = specialsPrice;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPartFrom() {
        return partFrom;
    }

    public void setPartFrom(int partFrom) {
        this.partFrom = partFrom;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setHasStock(boolean hasStock) {
        this.hasStock = hasStock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setHidden(int hidden) {
        this.hidden = hidden;
    }

    public void setImages(List<PicAdd> images) {
        this.images = images;
    }

    /**
     * Returns the image of the first entry, or "" when the list is null or empty.
     */
    public String getFirstImage() {
        if (images == null || images.size() == 0) {
            return "";
        } else {
            return images.get(0).getImage();
        }
    }

    /**
     * Parses createTime as yyyy-MM-dd HH:mm:ss. ShopCompany relies on this to find its newest item
     * and to order groups.
     */
    public Date getCreateDate() {
        return DateUtil.parse(createTime, "yyyy-MM-dd HH:mm:ss");
    }

    public void setStockDisplay(String stockDisplay) {
        this.stockDisplay = stockDisplay;
    }

    public void setTaxed(boolean taxed) {
        this.taxed = taxed;
    }


    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setValidate(boolean validate) {
        this.validate = validate;
    }

    public List<PicAdd> getDeliveryImages() {
        return deliveryImages;
    }

    public void setDeliveryImages(List<PicAdd> deliveryImages) {
        this.deliveryImages = deliveryImages;
    }

    /**
     * Defaults to false, so until it is set a partFrom 1 item reports no stock and a stock of
     * 10000.
     */
    private boolean hasStock;
    private int days;
}
