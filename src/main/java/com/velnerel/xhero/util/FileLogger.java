/*
 * Appends tagged, timestamped lines to one of two files on external storage, and only when
 * ApiConfig.logEnabled is 1. log posts each write to a single background HandlerThread, so writes
 * run one at a time in call order. Before each write, selectLogFile picks the current file and
 * switches between the two paths once the current one passes 20 MB.
 */
package com.velnerel.xhero.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 用于记录系统错误的本地文件, 方便问题追踪
 */
public final class FileLogger {

    private static final String sLogPath1 = "/sdcard/autoparts1.log";
    private static final String sLogPath2 = "/sdcard/autoparts2.log";

    private static Handler workHandler;

    private static String logFilePath;
    private FileLogger() {
    }

    private static void deleteFile(String path) {
        File file = new File(path);
        if (!file.exists()) return;
        try {
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static synchronized void log(final String tag, final String msg) {
        // logEnabled is an int field with a default of 0, so logging stays off until something
        // sets it to 1.
        if (1 != ApiConfig.logEnabled) return;
        if (TextUtils.isEmpty(msg)) return;
        initWorkHandler();
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                selectLogFile();
                writeLog(TextUtils.isEmpty(tag) ? "LogPrinter" : tag, msg);
            }
        });

    }

    /**
     * Returns 0 when the file is missing or unreadable, because the exception is caught and size
     * keeps its initial value.
     */
    private static int fileLength(String path) {
        int size = 0;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(path);
            size = inputStream.available();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return size;
    }

    private static void selectLogFile() {
        if (TextUtils.isEmpty(logFilePath)) {
            int o = fileLength(sLogPath1);
            int t = fileLength(sLogPath2);
            // On the first write the smaller file is continued; on a tie, including when both
            // files are missing, the second path is used.
            logFilePath = o < t ? sLogPath1 : sLogPath2;
        } else {
            int logSize = 20 * 1024 * 1024; // 20M
            if (fileLength(logFilePath) > logSize) {
                boolean one = sLogPath1.equals(logFilePath);
                // Rotation deletes the other file and switches to it while keeping the full one.
                // For example, once path1 passes 20 MB, path2 is deleted and written afresh, so
                // the pair holds roughly 40 MB at most.
                deleteFile(one ? sLogPath2 : sLogPath1);
                logFilePath = one ? sLogPath2 : sLogPath1;
            }
        }
    }

    private static void initWorkHandler() {
        if (workHandler == null) {
            synchronized (FileLogger.class) {
                if (workHandler == null) {
                    HandlerThread workThread = new HandlerThread("loc_log");
                    workThread.start();
                    workHandler = new Handler(workThread.getLooper());
                }
            }
        }
    }


    /**
     * Opens the file in append mode for each message and closes it in finally, writing "timestamp
     * : tag : msg" followed by a newline.
     */
    private static void writeLog(String tag, String msg) {
        BufferedWriter writer = null;
        try {
            File file = new File(logFilePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            writer = new BufferedWriter(new FileWriter(file, true));
            writer.append(DateUtils.format2(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss SSS"))
                    .append(" : ")
                    .append(tag)
                    .append(" : ")
                    .append(msg);
            writer.newLine();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
