package com.velnerel.autoparts.api.entity;

import java.util.List;

/**
 * One node of the region tree from GET /api/common/areas: a province holds its cities, a city its
 * districts; a district has no children.
 */
public class Area {
    private String code;
    private String name;
    private List<Area> children;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<Area> getChildren() {
        return children;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChildren(List<Area> children) {
        this.children = children;
    }
}
