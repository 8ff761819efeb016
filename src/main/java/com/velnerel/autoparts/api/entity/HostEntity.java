/*
 * Holds a deploy name and a set of host and URL strings, and is serializable.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class HostEntity implements Serializable{
    private String DeployName;
    private String H5_HOME;
    private String H5_URL;
    private String IM_HOST;
    private String URL_COMMON;
    private String URL_ZPC;

    /**
     * Returns an empty string when no deploy name is set.
     */
    public String getDeployName() {
        if(DeployName == null){
            return "";
        }
        return DeployName;
    }

    public String getH5_HOME() {
        return H5_HOME;
    }

    public String getH5_URL() {
        return H5_URL;
    }

    public String getIM_HOST() {
        return IM_HOST;
    }

    public String getURL_COMMON() {
        return URL_COMMON;
    }

    public String getURL_ZPC() {
        return URL_ZPC;
    }

    /**
     * True only when DeployName equals one fixed name. The literal comes first in the equals call,
     * so a null DeployName gives false rather than an exception.
     */
    public boolean registNeedAllInfo(){
        if("Kailu".equals(DeployName)){
            return true;
        }
        return false;
    }

    public void setDeployName(String deployName) {
        DeployName = deployName;
    }

    public void setH5_HOME(String h5_HOME) {
        H5_HOME = h5_HOME;
    }

    public void setH5_URL(String h5_URL) {
        H5_URL = h5_URL;
    }

    public void setIM_HOST(String IM_HOST) {
        this.IM_HOST = IM_HOST;
    }

    public void setURL_COMMON(String URL_COMMON) {
        this.URL_COMMON = URL_COMMON;
    }

    public void setURL_ZPC(String URL_ZPC) {
        this.URL_ZPC = URL_ZPC;
    }
}
