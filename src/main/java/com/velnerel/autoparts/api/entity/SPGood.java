/*
 * A special-price good of the shop list: id, name, part number, poster image, original
 * price and special price.
 */
package com.velnerel.autoparts.api.entity;

/**
 * Holds one list entry as plain fields whose getters and setters pass values through unchanged;
 * nothing here compares the two prices or checks that the special price is below the original.
 */
public class SPGood {
    private int id;
    private String name;
    private String oemNo;
    private String postImage;
    /**
     * Prices are floats, so an amount such as 0.1 is held only approximately; round when showing
     * or summing them. Unset prices read 0.0.
     */
    private float price;
    private float specialsPrice;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOemNo() {
        return oemNo;
    }

    public String getPostImage() {
        return postImage;
    }

    public float getPrice() {
        return price;
    }

    public float getSpecialsPrice() {
        return specialsPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOemNo(String oemNo) {
        this.oemNo = oemNo;
    }

    public void setPostImage(String postImage) {
        this.postImage = postImage;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setSpecialsPrice(float specialsPrice) {
        this.specialsPrice = specialsPrice;
    }
}
