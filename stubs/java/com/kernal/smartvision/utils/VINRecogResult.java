/*
 * Stand-in for the Kernal SDK's VINRecogResult: a recognised VIN and the images saved with it.
 */
package com.kernal.smartvision.utils;

import java.util.ArrayList;

public class VINRecogResult {

    public String result;
    public ArrayList<String> savePath;
    public String[] httpContent;
}
