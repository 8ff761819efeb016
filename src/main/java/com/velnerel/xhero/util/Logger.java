/*
 * Wraps android.util.Log with levels 1 to 6, from verbose to wtf, and drops messages below
 * logLevel. Each message is prefixed with the caller's file, line and method, found from the
 * stack. Messages over 4000 UTF-8 bytes are split into several log calls. The entry points differ
 * only in level, tag and whether an Object is stringified first.
 */
package com.velnerel.xhero.util;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public final class Logger {

    private Logger() {
    }

    /**
     * With the threshold at 2, verbose calls (level 1) are dropped, and debug and above are
     * printed.
     */
    private static int logLevel = 2;

    // The frame right after the last Logger frame is the caller
    private static StackTraceElement getCallerElement() {
        // getStackTrace lists the innermost frame first, so scanning from the end reaches the
        // outermost Logger frame before any other Logger frame.
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        for (int i = elements.length; i >= 0; i--) {
            if (Logger.class.getName().equals(elements[i - 1].getClassName())) {
                return elements[i];
            }
        }
        return null;
    }

    private static String formatMessage(StackTraceElement element, String msg) {
        StringBuilder builder = new StringBuilder();
        if (element != null) {
            // Produces a prefix such as "[(Foo.java:42)#load]" in front of the message text.
            builder.append("[(");
            builder.append(element.getFileName())
                    .append(":")
                    .append(element.getLineNumber())
                    .append(")")
                    .append("#")
                    .append(element.getMethodName())
                    .append("]");
        }
        builder.append(msg);
        return builder.toString();
    }

    private static void printChunked(int level, String tag, String msg, Throwable throwable) {
        if (level >= logLevel) {
            StackTraceElement element = getCallerElement();
            if (tag == null || isEmpty(tag)) {
                // When no tag is given, the caller's source file name becomes the tag.
                tag = element.getFileName();
            }
            msg = formatMessage(element, msg);
            try {
                byte[] msgByte = msg.getBytes("UTF-8");
                int length = msgByte.length;
                // The split is by bytes: a 9000-byte message goes out as pieces of 4000, 4000 and
                // 1000 bytes. Each piece is decoded back to a String and logged with the same tag
                // and level.
                if (length <= 4000) {
                    dispatchToLog(level, tag, msg, throwable);
                } else {
                    int count = 0;
                    while (count < length) {
                        dispatchToLog(level, tag, new String(msgByte, count, Math.min(length - count, 4000), "utf-8"), throwable);
                        count += 4000;

                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    private static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * Logs any object at info level after objectToString turns it into text.
     */
    public static void i4(Object msg) {
        String msgStr = objectToString(msg);
        printChunked(3, null, msgStr, null);
    }

    private static String objectToString(Object msg) {
        String msgStr;
        if (msg == null) {
            msgStr = "Empty/obj is null";
        } else if (msg.getClass().isArray()) {
            // Arrays go through Arrays.deepToString, so nested arrays print their contents; null
            // becomes a fixed placeholder text.
            msgStr = Arrays.deepToString((Object[]) msg);
        } else {
            msgStr = msg.toString();
        }
        return msgStr;
    }

    public static void i3(String msg) {
        printChunked(3, null, msg, null);
    }

    public static void d(String tag, String msg) {
        printChunked(2, tag, msg, null);
    }

    private static void dispatchToLog(int level, String tag, String msg, Throwable tr) {
        // A level outside 1 to 6 matches no case and nothing is logged.
        switch (level) {
            case 1: {
                Log.v(tag, msg, tr);
                break;
            }
            case 2: {
                Log.d(tag, msg, tr);
                break;
            }
            case 3: {
                Log.i(tag, msg, tr);
                break;
            }
            case 4: {
                Log.w(tag, msg, tr);
                break;
            }
            case 5: {
                Log.e(tag, msg, tr);
                break;
            }
            case 6: {
                Log.wtf(tag, msg, tr);
                break;
            }
        }
    }


    public static void e(Object msg) {
        String msgStr = objectToString(msg);
        printChunked(5, null, msgStr, null);
    }

    public static void i2(String tag, String msg) {
        printChunked(3, tag, msg, null);
    }

    /**
     * Debug level; objects are printed as objectToString does.
     */
    public static void log(Object msg) {
        printChunked(2, null, objectToString(msg), null);
    }

    public static void debug(String tag, String msg) {
        printChunked(2, tag, msg, null);
    }

    /**
     * Error level; the message is built with String.format(format, args).
     */
    public static void error(String format, Object... args) {
        printChunked(5, null, String.format(format, args), null);
    }
}
