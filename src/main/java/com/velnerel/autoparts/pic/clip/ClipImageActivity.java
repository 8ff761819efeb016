/*
 * Crops a picked photo to a square for the avatar. The "path" extra names the image; the screen
 * shows its centre square, and "确定" saves that square as a JPEG in the temp directory and
 * returns the new file under "path" with RESULT_OK. Back leaves without a result.
 */
package com.velnerel.autoparts.pic.clip;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.kernal.smartvision.utils.TempFileUtil;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.util.DisplayUtils;
import com.velnerel.xhero.util.ToastUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ClipImageActivity extends BaseActivity {

    /**
     * Longest side, in pixels, the photo is decoded at; the saved square is at most this wide.
     */
    private static final int MAX_SIDE = 1080;

    private XToolbar xtb;
    private FrameLayout flClip;
    private ImageView ivClip;

    private Bitmap bitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        xtb = (XToolbar) findViewById(R.id.xtb);
        flClip = (FrameLayout) findViewById(R.id.fl_clip);
        ivClip = (ImageView) findViewById(R.id.iv_clip);
        xtb.setTitle("裁剪头像");
        xtb.setRight("确定");
        xtb.setRightClickListener(new XToolbar.RightClickListener() {
            @Override
            public void onClick() {
                clipAndFinish();
            }
        });
        // The frame is as high as it is wide, so the centre-cropped picture in it is exactly the
        // square that gets saved.
        ViewGroup.LayoutParams params = flClip.getLayoutParams();
        params.height = DisplayUtils.getScreenWidth();
        flClip.setLayoutParams(params);

        bitmap = decode(getIntent().getStringExtra("path"));
        if (bitmap == null) {
            ToastUtils.show("图片读取失败");
            finish();
            return;
        }
        ivClip.setImageBitmap(bitmap);
    }

    /**
     * Decodes the file scaled down by a power of two until its longer side fits MAX_SIDE; null
     * when the path is missing or not an image.
     */
    private Bitmap decode(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (side / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private void clipAndFinish() {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
                (bitmap.getHeight() - size) / 2, size, size);
        String clipPath = TempFileUtil.getTmpDir() + "clip_" + System.currentTimeMillis() + ".jpg";
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(clipPath);
            square.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show("图片保存失败");
            return;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Intent data = new Intent();
        data.putExtra("path", clipPath);
        setResult(RESULT_OK, data);
        finish();
    }
}
