/*
 * Static helpers used across the app: version strings, date-string trimming, image compression and
 * saving, activity launching and restart, clipboard, analytics events, text fitting and a few
 * system intents. The methods share no state. Several of them catch failures and report them
 * through an empty string, a toast or a printed stack trace instead of throwing.
 */
package com.velnerel.autoparts.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.kernal.smartvision.utils.TempFileUtil;
import com.umeng.analytics.MobclickAgent;
import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.widget.ClipTipDialog;
import com.velnerel.xhero.app.BaseApplication;
import com.velnerel.xhero.util.DisplayUtils;
import com.velnerel.xhero.util.NumberUtils;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.util.ValidateUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class AppUtils {
    private AppUtils() {
    }

    private static AppUtils instance = new AppUtils();


    public static String formatDecimal(float f) {
        return NumberUtils.format(f, 2, "");
    }

    public static String getVersionName(Context context) {
        try {
            // Flags 0 asks for the basic package info only; a package that is not found gives "".
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 格式化日期时间
     *
     * @param originDate 原始字符
     * @return 将T替换为空格后的日期时间
     */
    public static String formatDateTime(String originDate) {
        if (originDate == null) return "";
        if (originDate.indexOf("T") == -1) return originDate;
        // Every T is replaced, not only the first one: "aTb" becomes "a b".
        return originDate.replace("T", " ");
    }

    public static String compressImage(String imagePath, String outSavePath) {
        long st1 = System.currentTimeMillis();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;//先尺寸压缩
        // Decoding at half width and half height with two bytes per pixel uses about an eighth of
        // the memory of a full-size ARGB_8888 bitmap.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        //图片初始化
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        // A file that cannot be decoded gives "" before anything is written.
        if (bitmap == null) return "";
        System.out.println("init : " + (System.currentTimeMillis() - st1));

        long st2 = System.currentTimeMillis();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //第一次压缩
        int quality = 90;
        // First pass at quality 90; tempLength is the size of the result in bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        int tempLength = baos.toByteArray().length;
        System.out.println("start : " + (System.currentTimeMillis() - st2));

        long st = System.currentTimeMillis();
        //长度大于1MB
        while (tempLength > 1024 * 1024) {
            BitmapFactory.Options options1 = new BitmapFactory.Options();
            options1.inSampleSize = 2;//先尺寸压缩
            Bitmap bbbitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, options1);
            baos.reset();//重置输出流
            bbbitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
            tempLength = baos.toByteArray().length;
        }

        //文件路径
        String filePath = TempFileUtil.getTmpDir() + outSavePath;
        System.out.println(filePath);
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(filePath);
            baos.writeTo(fos);
            fos.flush();

        } catch (Exception e) {
            // A failed write returns "" instead of the path.
            filePath = "";
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        System.out.println(System.currentTimeMillis() - st);
        return filePath;
    }

    public static void killApp() {
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    /**
     * 保存BitMap到相册
     * @param context
     * @param bitmap
     */
    public static void saveImageToAlbum(Context context, Bitmap bitmap,String shareIcon){
        // Writes to DCIM/Camera under external storage, using shareIcon as the file name, and
        // replaces any existing file of that name.
        String path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        String fileName = shareIcon;
        File file = new File(path + fileName);
        if(file.exists())
            file.delete();
        BufferedOutputStream bos = null;
        try {
            file.createNewFile();
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // Encodes at quality 100; the toast reports whether compress succeeded.
            boolean compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            ToastUtils.show(compress?"保存成功":"保存失败");
        }
        catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("保存失败");
        } finally {
            if (bos != null) {
                try {
                    bos.flush();
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The media scan request is sent even after a failure, so the gallery indexes the file
        // whenever it exists.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+path+fileName));
        context.sendBroadcast(intent);
    }

    public static void restartApp(@NonNull Context context, @NonNull Class<? extends FragmentActivity> activity) {
        // Launches through startActivity below, which sets CLEAR_TASK and NEW_TASK, and then ends
        // the VM.
        startActivity(context, activity, null);
        System.exit(0);
    }



    /**
     * Activity 跳转
     *
     * @param context  跳转上下文
     * @param target   目标页
     * @param bundle   传值
     */
    public static void startActivity(@NonNull Context context, @NonNull Class<? extends Activity> target, @Nullable Bundle bundle) {
        // A null context falls back to the application context; if that is still null, or target
        // is null, nothing happens.
        if (context == null) context = BaseApplication.getContext();
        if (context == null || target == null) return;

        Intent intent = new Intent(context, target);
        // The bundle is stored under the key "extra_data", and the receiving screen has to read it
        // from there.
        if (bundle != null) intent.putExtra("extra_data", bundle);
        // Every launch clears the existing task, so target becomes its only activity; NEW_TASK
        // also lets a non-activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * 复制内容到剪切板
     *
     * @param text
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);//获取剪贴板管理器
        // Sets a plain-text clip labelled "text", and then shows a ClipTipDialog on the same
        // context.
        ClipData mClipData = ClipData.newPlainText("text", text);
        cm.setPrimaryClip(mClipData);
        new ClipTipDialog(context).show();
    }

    public static void trackEvent(Context context, String key, Map<String, String> value) {
        // Returns without doing anything on a null context, an empty key or a null map.
        if (context == null || ValidateUtils.isEmpty(key) || value == null) return;
        // Writes user and channel entries into the caller's map and overwrites any entries with
        // the same keys; AppState.currentUser must be non-null here.
        value.put("userName", AppState.currentUser.getDisplayName() + "," + AppState.currentUser.getMobile());
        value.put("version", AppState.channel);
        MobclickAgent.onEvent(context, key, value);
    }


    public static void fitTextSize(TextView view, int viewWidth, String text) {
        // Usable width is the view width minus horizontal padding and a further 6dp; nothing
        // changes if that is zero or less.
        int maxWidth = viewWidth - view.getPaddingLeft() - view.getPaddingRight() - DisplayUtils.dpToPx(view.getContext(), 6);
        if (maxWidth <= 0)
            return;
        // Measures with a copy of the view's paint, so the view keeps its text size until the
        // final value is set.
        TextPaint paint = new TextPaint(view.getPaint());
        float textSize = paint.getTextSize();
        // Shrinks the size one pixel at a time until the text fits. For example, a width of 300px
        // with no padding, minus 6dp = 18px, leaves 282px; a 42px size that measures 320px steps
        // down until the measured width is at most 282.
        while (paint.measureText(text) > maxWidth) {
            textSize--;
            paint.setTextSize(textSize);
        }
        // The size came from the paint in pixels, so it is set in pixels rather than sp.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public static String getVersionNameCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Name and code joined by an underscore, or "" if the package is not found.
            return packageInfo.versionName + "_" + packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * 格式化时间
     *
     * @param originDate 原始字符
     * @return T之前的日期部分
     */
    public static String formatDate(String originDate) {
        if (originDate == null) return "";
        if (originDate.indexOf("T") == -1) return originDate;
        // Keeps only the part before the first T: "aTb" gives "a".
        return originDate.split("T")[0];
    }

    public static void dialPhone(@NonNull Context context, @NonNull String phone) {
        if (TextUtils.isEmpty(phone)) return;
        // ACTION_DIAL only opens the dialer with the number filled in; the user places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    //去掉中英文括号后比较两个字符串
    public static boolean equalsIgnoreBrackets(String t1, String t2){
        // Null or empty input on either side gives false, even when both sides are empty.
        if(ValidateUtils.isEmpty(t1) || ValidateUtils.isEmpty(t2))
            return false;
        // Both ASCII and full-width parentheses are removed, so "A(B)" and "A（B）" both become "AB"
        // and compare equal.
        t1 = t1.replaceAll("\\(","").replaceAll("（","").replaceAll("\\)","").replaceAll("）","");
        t2 = t2.replaceAll("\\(","").replaceAll("（","").replaceAll("\\)","").replaceAll("）","");
        return t1.equals(t2);
    }

    public static int getStatusBarHeight(Context context){
        // Reads the platform's status bar dimension by name; if the lookup finds nothing, 25dp is
        // used.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return DisplayUtils.dpToPx(context, 25);
    }

    public static void openUrl(Context context,String uri){
        if(ValidateUtils.isEmpty(uri)) {
            return;
        }
        try {
            Uri url = Uri.parse(uri);
            Intent intent1 = new Intent(Intent.ACTION_VIEW, url);
            // Failures such as having no app to handle the URI are caught and printed instead of
            // thrown.
            context.startActivity(intent1);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static boolean isQqInstalled(Context context){
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Scans every installed package for one fixed package name and returns true on the first
        // match.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if(pinfo != null){
            for(int i = 0; i < pinfo.size(); i++){
                String pn = pinfo.get(i).packageName;
                if(pn.equals("com.tencent.mobileqq")){
                    return true;
                }
            }
        }
        return false;
    }
}
