/*
 * Holds update data: a download link preset to a fixed address, version text, a version code,
 * content text and a force code.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class UpdateEntity implements Serializable {
    private String downLoadUrl = "https://cdn.vendor.example/download/client.apk";
    private String version;
    private int versionCode;
    private String content;
    /**
     * Raw code returned by getForce; isForce reports true only when it equals 3, so a value such
     * as 1 or 0 gives false.
     */
    private int force;

    public String getContent() {
        return content;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public int getForce() {
        return force;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isForce() {
        return 3 == force;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Replacing the link, even with null, discards the preset value.
     */
    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
