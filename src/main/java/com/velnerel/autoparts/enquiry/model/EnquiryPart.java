/*
 * One part line of an enquiry being composed: the keyword asked for, the count, a memo and photos,
 * the pick it came from, and the catalogue part matched to it once a VIN is resolved. Copies that
 * travel through intents are matched back by id.
 */
package com.velnerel.autoparts.enquiry.model;

import com.velnerel.autoparts.api.entity.Part;
import com.velnerel.autoparts.api.entity.PicAdd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EnquiryPart implements Serializable {

    private static int lastId;

    public int id = ++lastId;
    public String keyword;
    public int count = 1;
    public String memo;
    public List<PicAdd> pics = new ArrayList<>();
    public AddablePart addablePart;
    public Part matchedPart;

    public EnquiryPart() {
    }

    public EnquiryPart(String code, int count) {
        this(new AddablePart(code));
        this.count = count;
    }

    public EnquiryPart(AddablePart addablePart) {
        this.addablePart = addablePart;
        this.keyword = addablePart.getKeyword();
    }

    /**
     * Uploaded addresses of the photos, leaving out the "add" tile.
     */
    public List<String> getPicUrls() {
        List<String> urls = new ArrayList<>();
        for (PicAdd pic : pics) {
            if (pic.type != 1) urls.add(pic.getImage());
        }
        return urls;
    }
}
