package com.velnerel.xhero.util;

/**
 * Process-wide switches. debug is off unless a debug build or a test turns it on.
 */
public class GlobalConfig {

    public static boolean debug;
}
