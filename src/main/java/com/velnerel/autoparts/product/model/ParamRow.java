/*
 * One model row of a VIN that matches several models (the "content" rows of CarInfo's multi-model
 * table): the row's JSON, whose selector values are searched with, and its "label：value" lines.
 * Same shape as VinType.
 */
package com.velnerel.autoparts.product.model;

import org.json.JSONObject;

import java.util.List;

public class ParamRow extends VinType {

    public ParamRow(JSONObject json, List<String> entries) {
        super(json, entries);
    }
}
