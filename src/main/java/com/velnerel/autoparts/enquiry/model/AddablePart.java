/*
 * One part picked for an enquiry in the parts picker: either a free label (a standard-part name or
 * the typed query), or an EPC part with its code and name. Two picks are the same part when their
 * keywords match, which List.contains and remove rely on.
 */
package com.velnerel.autoparts.enquiry.model;

import com.velnerel.xhero.util.StringUtil;

import java.io.Serializable;

public class AddablePart implements Serializable {

    public String partCode;
    public String partName;

    public AddablePart(String label) {
        this.partName = label;
    }

    public AddablePart(String partCode, String partName) {
        this.partCode = partCode;
        this.partName = partName;
    }

    public String getCode() {
        return partCode;
    }

    /**
     * The code of an EPC part, else the label; this is what the enquiry asks for.
     */
    public String getKeyword() {
        return StringUtil.isEmpty(partCode) ? partName : partCode;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AddablePart)) return false;
        String keyword = getKeyword();
        return keyword == null ? ((AddablePart) o).getKeyword() == null : keyword.equals(((AddablePart) o).getKeyword());
    }

    @Override
    public int hashCode() {
        return getKeyword() == null ? 0 : getKeyword().hashCode();
    }
}
