/*
 * Pairs a member type's numeric id with its display name. An unset id reads as 0 and an unset name
 * reads as null.
 */
package com.velnerel.autoparts.api.entity;

public class MemberType {
    private int memberTypeId;
    private String memberTypeName;

    public int getMemberTypeId() {
        return memberTypeId;
    }

    public String getMemberTypeName() {
        return memberTypeName;
    }

    public void setMemberTypeId(int memberTypeId) {
        this.memberTypeId = memberTypeId;
    }

    public void setMemberTypeName(String memberTypeName) {
        this.memberTypeName = memberTypeName;
    }
}
