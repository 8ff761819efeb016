/*
 * Describes a parts supplier by acronym, description, id, logo URL and name, plus the public title
 * and isLast fields. Unlike most types here, it is not Serializable.
 */
package com.velnerel.autoparts.api.entity;

public class BPartSupplier {
    public String title;
    public boolean isLast;

    private String Acronym;
    private String Description;
    private int Id;
    private String LogoUrl;
    private String Name;

    /**
     * Copies the one argument into both title and Name and sets isLast to true. Id stays 0 and the
     * other strings stay null. A later setName changes Name only, so it and title can then differ.
     */
    public BPartSupplier(String title) {
        this.title = title;
        this.Name = title;
        this.isLast = true;
    }

    public String getAcronym() {
        return Acronym;
    }

    public String getDescription() {
        return Description;
    }

    public int getId() {
        return Id;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public String getName() {
        return Name;
    }

    public void setAcronym(String acronym) {
        Acronym = acronym;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }

    public void setName(String name) {
        Name = name;
    }
}
