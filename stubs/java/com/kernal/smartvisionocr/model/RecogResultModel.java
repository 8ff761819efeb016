/*
 * Stand-in for the Kernal SDK's RecogResultModel: one recognised field.
 */
package com.kernal.smartvisionocr.model;

public class RecogResultModel {

    public String resultValue;
    public String type;
}
