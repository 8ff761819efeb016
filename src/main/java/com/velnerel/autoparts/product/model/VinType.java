/*
 * One candidate vehicle type offered when a VIN matches several models: the row's raw JSON (sent
 * back as the choice) and its "label：value" lines built from the table header.
 */
package com.velnerel.autoparts.product.model;

import org.json.JSONObject;

import java.util.List;

public class VinType {
    public JSONObject json;
    public List<String> attributes;

    public VinType(JSONObject json, List<String> attributes) {
        this.json = json;
        this.attributes = attributes;
    }
}
