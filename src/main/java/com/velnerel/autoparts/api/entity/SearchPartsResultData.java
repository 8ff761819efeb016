/*
 * Pairs a list of search hits with a list of parts, both stored and returned by reference, with no
 * link enforced between the two lists.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

public class SearchPartsResultData {

    private List<Hit> hits;
    private List<Part> parts;

    public List<Hit> getHits() {
        return hits;
    }

    public List<Part> getParts() {
        return parts;
    }

    public void setHits(List<Hit> hits) {
        this.hits = hits;
    }

    public void setParts(List<Part> parts) {
        this.parts = parts;
    }
}
