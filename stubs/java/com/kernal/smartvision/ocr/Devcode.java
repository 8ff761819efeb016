/*
 * Stand-in for the Kernal SDK's Devcode: the developer licence code. There is no licence here.
 */
package com.kernal.smartvision.ocr;

public class Devcode {

    public static final String devcode = "";
}
