/*
 * Pairs a banner id with its url. Both are plain values read and written through a getter and
 * setter.
 */
package com.velnerel.autoparts.api.entity;

public class LeagueBanner {
    //广告id
    private int leagueId;
    private String url;

    public int getLeagueId() {
        return leagueId;
    }

    public String getUrl() {
        return url;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
