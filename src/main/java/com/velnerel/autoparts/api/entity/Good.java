/*
 * Identifies one good by three integers: where the part comes from, the id of its instance and how
 * many are wanted. All three are set together in the only constructor and can be changed later
 * through setters.
 */
package com.velnerel.autoparts.api.entity;

/**
 * 商品 来源 商品id 数量
 */
public class Good {
    private int partFrom;
    private int instanceId;
    private int quantity;

    public Good(int partFrom, int instanceId, int quantity) {
        this.partFrom = partFrom;
        this.instanceId = instanceId;
        this.quantity = quantity;
    }

    public int getInstanceId() {
        return instanceId;
    }

    public int getPartFrom() {
        return partFrom;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setInstanceId(int instanceId) {
        this.instanceId = instanceId;
    }

    public void setPartFrom(int partFrom) {
        this.partFrom = partFrom;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
