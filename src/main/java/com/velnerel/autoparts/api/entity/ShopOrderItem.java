/*
 * Describes a placed order: its state, address, seller, line items, flow records, deliveries and
 * several time strings. It derives two values. One is a countdown to either the payment deadline
 * or the receipt deadline, chosen by the state the caller passes in. The other is a line-item
 * total that skips hidden items. Several getters replace missing text with display defaults, such
 * as 不限物流 for an empty express value and "" for missing pay or receive times.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.DateUtil;
import com.velnerel.xhero.util.StringUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ShopOrderItem implements Serializable {


    private int id;
    /**
     * Stored as given. getTotalPrice recomputes a total from the items and never reads this field.
     */
    private float price;
    private int partFrom;
    private String sn;
    private int state;
    private String createTime;
    private String inquirySn;
    private AddressInfo addressee;
    private List<ShopGood> items;
    private String invoice;
    private List<OrderFlow> flows;
    private List<DeliverieyInfo> deliveries;

    private String memo;
    private int payType;

    public boolean canApplyReturn() {
        return true;
    }

    /**
     * A null or empty express yields the literal 不限物流, so this getter never returns null.
     */
    public String getExpress() {
        if (StringUtil.isEmpty(express)) {
            return "不限物流";
        }
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    private String express;
    private OrderSeller seller;
    private String cancelBy;
    private String cancelReason;

    public String getCancelBy() {
        return cancelBy;
    }

    public void setCancelBy(String cancelBy) {
        this.cancelBy = cancelBy;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    /**
     * The parameter shadows the state field. Only 0 selects timePayDeadline; any other value
     * selects timeReveivedDeadline. Formatting matches ShopCompany.getDeadTimeLeft. Example: 3725
     * seconds left gives hour 1, min 2, sec 5, and the result "01:02:05".
     */
    public String getDeadTimeLeft(int state) {
        Date now = new Date();
        Date deadTIme = DateUtil.parse(state == 0 ? timePayDeadline : timeReveivedDeadline, "yyyy-MM-dd HH:mm:ss");
        // A deadline that has passed or equals now returns "" before any arithmetic.
        if (deadTIme.getTime() <= now.getTime()) {
            return "";
        }
        // Truncated to whole seconds. Under one second left gives 0, which the next check turns
        // into "".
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

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public List<DeliverieyInfo> getDeliveries() {
        return deliveries;
    }

    public void setDeliveries(List<DeliverieyInfo> deliveries) {
        this.deliveries = deliveries;
    }

    private String timePay;
    private String timeReceived;
    private String timeConfirm;
    /**
     * Only the two deadline strings are parsed, with yyyy-MM-dd HH:mm:ss. The other time strings
     * are passed through as text.
     */
    private String timePayDeadline;
    private String timeReveivedDeadline;


    public AddressInfo getAddressee() {
        return addressee;
    }

    public String getTimeReveivedDeadline() {
        return timeReveivedDeadline;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getInquirySn() {
        return inquirySn;
    }

    public int getId() {
        return id;
    }

    public List<ShopGood> getItems() {
        return items;
    }

    public float getPrice() {
        return price;
    }

    public int getPartFrom() {
        return partFrom;
    }

    public String getSn() {
        return sn;
    }

    public int getState() {
        return state;
    }

    public String getTimeConfirm() {
        return timeConfirm;
    }

    /**
     * Null or empty becomes "". getTimeReceived maps only null, so it returns an empty string as
     * stored.
     */
    public String getTimePay() {
        if (StringUtil.isEmpty(timePay)) {
            return "";
        } else {
            return timePay;
        }
    }

    public String getTimePayDeadline() {
        return timePayDeadline;
    }

    public String getTimeReceived() {
        if (timeReceived == null) {
            return "";
        } else {
            return timeReceived;
        }
    }

    public void setAddressee(AddressInfo addressee) {
        this.addressee = addressee;
    }


    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setInquirySn(String inquirySn) {
        this.inquirySn = inquirySn;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItems(List<ShopGood> items) {
        this.items = items;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPartFrom(int partFrom) {
        this.partFrom = partFrom;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTimeConfirm(String timeConfirm) {
        this.timeConfirm = timeConfirm;
    }

    public void setTimePay(String timePay) {
        this.timePay = timePay;
    }

    public void setTimePayDeadline(String timePayDeadline) {
        this.timePayDeadline = timePayDeadline;
    }

    public void setTimeReceived(String timeReceived) {
        this.timeReceived = timeReceived;
    }

    public void setTimeReveivedDeadline(String timeReveivedDeadline) {
        this.timeReveivedDeadline = timeReveivedDeadline;
    }

    public List<OrderFlow> getFlows() {
        return flows;
    }

    public void setFlows(List<OrderFlow> flows) {
        this.flows = flows;
    }


    public OrderSeller getSeller() {
        return seller;
    }

    public void setSeller(OrderSeller seller) {
        this.seller = seller;
    }


    /**
     * Adds ShopGood.getPrice() × quantity for every item whose hidden is not 1. It does not use
     * special prices or invoice adjustments. Example: (price 10, quantity 2, hidden 0) and (price
     * 5, quantity 4, hidden 1) give 20. A null list gives 0.
     */
    public float getTotalPrice() {
        float total = 0;
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                ShopGood good = items.get(i);
                if (good.getHidden() != 1) {
                    total += good.getPrice() * good.getQuantity();
                }
            }
        }

        return total;
    }


}
