/*
 * A tagged holder for one filter row. type tells which payload field is set. Each typed
 * constructor fills type and one payload, and leaves the other fields null or false.
 */
package com.velnerel.autoparts.product.widget;

import com.velnerel.autoparts.api.entity.BrandPart;
import com.velnerel.autoparts.api.entity.FitModle;
import com.velnerel.autoparts.api.entity.Map;
import com.velnerel.autoparts.api.entity.PartAttr;
import com.velnerel.autoparts.api.entity.ReplacePart;

public class FilterSelection {


    public int type;
    public String title;
    public boolean hasMore;
    public int moreIndex;
    public ReplacePart replacePart;
    public BrandPart supplierPart;
    public Map prop;
    public FitModle detail;
    public boolean lastBlank;
    public PartAttr partAttr;
    public boolean selected;

    /**
     * Only type is set; every other field keeps its default.
     */
    public FilterSelection(int type) {
        this.type = type;
    }

    /**
     * Text row with the fixed type -2; exact is stored in hasMore and position in moreIndex.
     */
    public FilterSelection(String text, boolean exact, int position) {
        this.type = -2;
        this.hasMore = exact;
        this.title = text;
        this.moreIndex = position;
    }

    public FilterSelection(int type, BrandPart part) {
        this.type = type;
        this.supplierPart = part;
    }

    public FilterSelection(int type, ReplacePart part) {
        this.type = type;
        this.replacePart = part;
    }

    public FilterSelection(int type, Map part) {
        this.type = type;
        this.prop = part;
    }

    public FilterSelection(int type, FitModle part) {
        this.type = type;
        this.detail = part;
    }

    public FilterSelection(int type, PartAttr part) {
        this.type = type;
        this.partAttr = part;
    }
}
