/*
 * The app's shared helpers under the name most screens import: price and date texts, SN
 * comparison, clipboard, phone, QQ, web links, event tracking, status bar height and saving a
 * view as a picture. Where utils.AppUtils or xhero's utils already do the job, it hands on to
 * them.
 */
package com.velnerel.autoparts.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.xhero.util.DateUtil;
import com.velnerel.xhero.util.NumberUtils;
import com.velnerel.xhero.util.StringUtil;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PriceFormatter {

    private PriceFormatter() {
    }

    /**
     * Two decimals, no grouping and no currency sign, e.g. 1234.5 gives "1234.50".
     */
    public static String format(double number) {
        return NumberUtils.format(number, 2, "");
    }

    public static String formatPrice(double price) {
        return format(price);
    }

    public static String formatAmount(double amount) {
        return format(amount);
    }

    /**
     * A reference price with its sign, e.g. "¥12.00"; 0 or less gives "--".
     */
    public static String formatRefPrice(double price) {
        return price > 0 ? "¥" + format(price) : "--";
    }

    /**
     * 0 when the text is empty or not a number.
     */
    public static float parseFloat(String text) {
        if (StringUtil.isEmpty(text)) return 0f;
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static float parse(String text) {
        return parseFloat(text);
    }

    /**
     * The date part of a server time, e.g. "2020-01-02T10:00:00" gives "2020-01-02".
     */
    public static String formatDate(String time) {
        return AppUtils.formatDate(time);
    }

    /**
     * A server time as "yyyy-MM-dd HH:mm:ss" text ("T" replaced by a space).
     */
    public static String parseTime(String time) {
        return AppUtils.formatDateTime(time);
    }

    /**
     * Time from now until expiry ("yyyy-MM-dd HH:mm:ss", a "T" is allowed) in the form of
     * EnquiryQuotation.getDeadTimeLeft: "1天 01:01:01", "01:01:01" or "01:01". Past, empty or
     * unreadable times give "".
     */
    public static String formatTimeLeft(String expiryTime) {
        Date expiry = DateUtil.parse(DateUtil.format(expiryTime), "yyyy-MM-dd HH:mm:ss");
        if (expiry == null) return "";
        int second = (int) ((expiry.getTime() - new Date().getTime()) / 1000);
        if (second <= 0) return "";
        String result = "";
        int day = second / (24 * 60 * 60);
        if (day > 0) result += day + "天 ";
        int hour = second % (24 * 60 * 60) / (60 * 60);
        if (day > 0 || hour > 0) result += (hour > 9 ? "" + hour : "0" + hour) + ":";
        int min = second % (60 * 60) / 60;
        result += (min > 9 ? "" + min : "0" + min) + ":";
        int sec = second % 60;
        result += sec > 9 ? "" + sec : "0" + sec;
        return result;
    }

    /**
     * SN comparison: equal once Chinese and ASCII brackets are removed; empty never matches.
     */
    public static boolean matches(String sn1, String sn2) {
        return AppUtils.equalsIgnoreBrackets(sn1, sn2);
    }

    public static boolean isEqual(String sn1, String sn2) {
        return AppUtils.equalsIgnoreBrackets(sn1, sn2);
    }

    public static boolean isSameSn(String sn1, String sn2) {
        return AppUtils.equalsIgnoreBrackets(sn1, sn2);
    }

    /**
     * Copies and shows the copied tip.
     */
    public static void copyToClipboard(Context context, String text) {
        AppUtils.copyToClipboard(context, text);
    }

    public static void copyText(Context context, String text) {
        AppUtils.copyToClipboard(context, text);
    }

    public static int getStatusBarHeight(Context context) {
        return AppUtils.getStatusBarHeight(context);
    }

    /**
     * Opens the dialler with the number; an empty number does nothing.
     */
    public static void callPhone(Context context, String phone) {
        AppUtils.dialPhone(context, phone);
    }

    public static boolean isQQInstalled(Context context) {
        return AppUtils.isQqInstalled(context);
    }

    public static void openUrl(Context context, String url) {
        AppUtils.openUrl(context, url);
    }

    /**
     * Starts target as the only screen of a new task.
     */
    public static void navigateTo(Activity activity, Class<? extends Activity> target) {
        AppUtils.startActivity(activity, target, null);
    }

    /**
     * Tracks the event with the text under "content", plus the user and version AppUtils adds.
     */
    public static void trackEvent(Context context, String key, String content) {
        Map<String, String> value = new HashMap<>();
        value.put("content", content);
        AppUtils.trackEvent(context, key, value);
    }

    public static void onEvent(Context context, String key, String content) {
        trackEvent(context, key, content);
    }

    /**
     * Draws the laid-out view into a new bitmap of its size.
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves into the camera album under fileName and shows whether it worked.
     */
    public static void saveImage(Context context, Bitmap bitmap, String fileName) {
        AppUtils.saveImageToAlbum(context, bitmap, fileName);
    }

    /**
     * Deletes the album picture saveImage wrote under fileName, if there is one, and tells the
     * media scanner.
     */
    public static void removeSavedImage(Context context, String fileName) {
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName);
        if (file.exists() && file.delete()) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }
}
