/*
 * Posted on the EventBus by CarEpcActivity to the sub-group pages (CarEpcSubGroupFragment):
 * type 1 asks the pages for their data again, 2 filters the loaded sub-groups again (VIN filter,
 * keyword); any other type delivers the sub-groups of the main group mainGroupId.
 */
package com.velnerel.autoparts.product.model;

import com.velnerel.autoparts.api.entity.SubGroup;

import java.util.List;

public class CarEpcEvent {
    public int type;
    public String mainGroupId;
    public String keyword;
    public List<SubGroup> subGroups;

    /**
     * Type 0: the sub-groups of a main group.
     */
    public CarEpcEvent(String mainGroupId, List<SubGroup> subGroups) {
        this.mainGroupId = mainGroupId;
        this.subGroups = subGroups;
    }
}
