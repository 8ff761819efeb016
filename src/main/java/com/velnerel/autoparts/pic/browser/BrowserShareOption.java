/*
 * "分享图片" on the picture browser: downloads the picture through Glide into its cache and offers
 * the cached file to other apps through the system share sheet, by way of the app's FileProvider.
 */
package com.velnerel.autoparts.pic.browser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velnerel.xhero.image.okhttp.OkHttpGlideProvider;
import com.velnerel.xhero.util.ToastUtils;

import java.io.File;

public class BrowserShareOption implements ImagePreviewer.Option {

    @Override
    public String getTitle() {
        return "分享图片";
    }

    @Override
    public void onSelected(final Activity activity, Uri uri) {
        OkHttpGlideProvider.getRequestManager(activity).downloadOnly().load(uri.toString()).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                // The authority is the one the manifest declares for the app's FileProvider
                Uri content = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", resource);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, content);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(intent, getTitle()));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                ToastUtils.show("分享失败");
            }
        });
    }
}
