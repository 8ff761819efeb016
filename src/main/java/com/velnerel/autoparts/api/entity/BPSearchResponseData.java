/*
 * Holds one page of search results: the found BPItem entries, the manufacturer and supplier filter
 * lists as BPFilterItem entries, and a Pagination. Unlike the part detail classes, its field names
 * are lowercase. Each field is null until set, and each accessor passes the same reference in and
 * out.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;
import java.util.List;

public class BPSearchResponseData implements Serializable {
    private List<BPItem> items;
    private List<BPFilterItem> manufacturers;
    private Pagination pagination;
    private List<BPFilterItem> suppliers;

    public List<BPItem> getItems() {
        return items;
    }

    public List<BPFilterItem> getManufacturers() {
        return manufacturers;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public List<BPFilterItem> getSuppliers() {
        return suppliers;
    }

    public void setItems(List<BPItem> items) {
        this.items = items;
    }

    public void setManufacturers(List<BPFilterItem> manufacturers) {
        this.manufacturers = manufacturers;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public void setSuppliers(List<BPFilterItem> suppliers) {
        this.suppliers = suppliers;
    }
}
