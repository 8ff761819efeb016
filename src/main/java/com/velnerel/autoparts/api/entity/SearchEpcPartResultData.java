/*
 * Holds a search result: a list of hits plus the main and sub groups they fall in.
 * getMainGroupNameById resolves a main group id to its name for display.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;
import java.util.List;

public class SearchEpcPartResultData implements Serializable{


    private List<Hit> hits;
    private List<MainGroup> mainGroups;

    private List<SubGroup> subGroups;

    public List<Hit> getHits() {
        return hits;
    }

    /**
     * Scans mainGroups in order and returns the first match's name, so duplicates resolve to the
     * earliest entry; a null list or no match gives "".
     */
    public String getMainGroupNameById(String id) {
        if(mainGroups != null) {
            for (MainGroup mainGroup : mainGroups) {
                if(mainGroup.getId().equals(id)) {
                    return mainGroup.getName();
                }
            }
        }
        return "";
    }

    public List<MainGroup> getMainGroups() {
        return mainGroups;
    }

    public List<SubGroup> getSubGroups() {
        return subGroups;
    }

    public void setHits(List<Hit> hits) {
        this.hits = hits;
    }

    public void setMainGroups(List<MainGroup> mainGroups) {
        this.mainGroups = mainGroups;
    }

    public void setSubGroups(List<SubGroup> subGroups) {
        this.subGroups = subGroups;
    }
}
