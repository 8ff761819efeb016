/*
 * One row of the part detail list (CarPartDetailAdapter) and of the supplier contact list
 * (CarPartContantAdapter). type picks the row layout and says which payload field is filled:
 * 0 part head (partDetail), 1 section tabs, 2 section title (title), 3 no data / loading text
 * (title), 4 fit model (fitModel), 5 fit-model footer (hasMore: all loaded), 6 brand part
 * (brandPart), 7 replacement (replacePart), 8 maker's price (price), 9 supplier (contact), 10 one
 * of its parts (article), 11 stock offer (store); in the contact list 1 is a supplier (contact)
 * and 2 one of its parts (part).
 */
package com.velnerel.autoparts.product.model;

import com.velnerel.autoparts.api.entity.BrandPart;
import com.velnerel.autoparts.api.entity.Contact;
import com.velnerel.autoparts.api.entity.ContactBrandPart;
import com.velnerel.autoparts.api.entity.FitModle;
import com.velnerel.autoparts.api.entity.PartAttr;
import com.velnerel.autoparts.api.entity.PartDetail;
import com.velnerel.autoparts.api.entity.ReplacePart;
import com.velnerel.autoparts.api.entity.Stock;

public class ListItem {
    public int type;
    public String title;
    public PartDetail partDetail;
    /**
     * The adapter reads a price row as price, the detail screen as partAttr; both hold the same
     * object.
     */
    public PartAttr price;
    public PartAttr partAttr;
    public ReplacePart replacePart;
    public BrandPart brandPart;
    public FitModle fitModel;
    public boolean hasMore;
    public Stock store;
    public Contact contact;
    /**
     * A supplier's part; CarPartDetailAdapter reads it as article, CarPartContantAdapter as part.
     */
    public ContactBrandPart article;
    public ContactBrandPart part;

    public ListItem(int type) {
        this.type = type;
    }

    public ListItem(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public ListItem(int type, PartDetail partDetail) {
        this.type = type;
        this.partDetail = partDetail;
    }

    public ListItem(int type, PartAttr price) {
        this.type = type;
        this.price = price;
        this.partAttr = price;
    }

    public ListItem(int type, ReplacePart replacePart) {
        this.type = type;
        this.replacePart = replacePart;
    }

    public ListItem(int type, BrandPart brandPart) {
        this.type = type;
        this.brandPart = brandPart;
    }

    public ListItem(int type, FitModle fitModel) {
        this.type = type;
        this.fitModel = fitModel;
    }

    public ListItem(int type, boolean hasMore) {
        this.type = type;
        this.hasMore = hasMore;
    }

    public ListItem(int type, Stock store) {
        this.type = type;
        this.store = store;
    }

    public ListItem(int type, Contact contact) {
        this.type = type;
        this.contact = contact;
    }

    public ListItem(int type, ContactBrandPart part) {
        this.type = type;
        this.article = part;
        this.part = part;
    }
}
