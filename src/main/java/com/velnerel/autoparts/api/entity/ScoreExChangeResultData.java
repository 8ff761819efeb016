/*
 * Carries a single int, vinCountGet, which reads as 0 until set.
 */
package com.velnerel.autoparts.api.entity;

public class ScoreExChangeResultData {

    private int vinCountGet;

    public int getVinCountGet() {
        return vinCountGet;
    }

    public void setVinCountGet(int vinCountGet) {
        this.vinCountGet = vinCountGet;
    }
}
