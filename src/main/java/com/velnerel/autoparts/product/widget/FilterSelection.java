package com.velnerel.autoparts.product.widget;

import com.velnerel.autoparts.api.entity.BrandPart;
import com.velnerel.autoparts.api.entity.FitModle;
import com.velnerel.autoparts.api.entity.Map;
import com.velnerel.autoparts.api.entity.PartAttr;
import com.velnerel.autoparts.api.entity.ReplacePart;

/**
 * One chosen filter value. Type says which kind it is, and normally only the matching entity field
 * is filled.
 */
public class FilterSelection {


    public int type;
    public String text;
    public boolean exact;
    public int position;
    public ReplacePart replacePart;
    public BrandPart brandPart;
    public Map map;
    public FitModle fitModel;
    public PartAttr partAttr;
    public boolean selected;

    public FilterSelection(int type) {
        this.type = type;
    }

    public FilterSelection(String text, boolean exact, int position) {
        // Type -2 marks a text search, with an exact-match flag and a position.
        this.type = -2;
        this.exact = exact;
        this.text = text;
        this.position = position;
    }

    public FilterSelection(int type, BrandPart part) {
        this.type = type;
        this.brandPart = part;
    }

    public FilterSelection(int type, ReplacePart part) {
        this.type = type;
        this.replacePart = part;
    }

    public FilterSelection(int type, Map part) {
        this.type = type;
        this.map = part;
    }

    public FilterSelection(int type, FitModle part) {
        this.type = type;
        this.fitModel = part;
    }

    public FilterSelection(int type, PartAttr part) {
        this.type = type;
        this.partAttr = part;
    }
}
