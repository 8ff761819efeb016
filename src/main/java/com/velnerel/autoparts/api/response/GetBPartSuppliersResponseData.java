/*
 * Plain data holder for a supplier listing: a message, an error flag, a Pagination and a list of
 * BPartSupplier entries, each with a getter and setter.
 */
package com.velnerel.autoparts.api.response;

import com.velnerel.autoparts.api.entity.BPartSupplier;
import com.velnerel.autoparts.api.entity.Pagination;

import java.util.List;

public class GetBPartSuppliersResponseData {

    private String Message;
    private boolean HasError;
    /**
     * The field has the same name as its type Pagination, which compiles because Java keeps type
     * and variable names apart here.
     */
    private Pagination Pagination;
    private List<BPartSupplier> Suppliers;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * HasError is a boolean, so its getter is named isHasError, not getHasError, and it reads
     * false until set.
     */
    public boolean isHasError() {
        return HasError;
    }

    public void setHasError(boolean HasError) {
        this.HasError = HasError;
    }

    public Pagination getPagination() {
        return Pagination;
    }

    public void setPagination(Pagination Pagination) {
        this.Pagination = Pagination;
    }

    public List<BPartSupplier> getSuppliers() {
        return Suppliers;
    }

    public void setSuppliers(List<BPartSupplier> Suppliers) {
        this.Suppliers = Suppliers;
    }

}
