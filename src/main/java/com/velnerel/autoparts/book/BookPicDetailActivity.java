/*
 * Full-screen pager for a list of BookPic images, received as the "bookpics" extra and opened at
 * the "pos" index. position is the shared index: onCreate sets it from the intent, page changes
 * update it, and the title, counters, saving and sharing all read pics at that index. Each page
 * first downloads its image to a file with Glide, then decodes that file to a bitmap to choose
 * between PhotoView and LargeImageView. The download button asks for storage permission before
 * saving the current picture; the share button opens ShareDialog and shares with parameters built
 * from the current picture.
 */
package com.velnerel.autoparts.book;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bilibili.socialize.share.core.d.c_2;
import com.bilibili.socialize.share.core.d_2;
import com.bilibili.socialize.share.core.e;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shizhefei.view.largeimage.LargeImageView;
import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.MainApplication;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.BookPic;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.mine.dialog.ShareDialog;
import com.velnerel.autoparts.permission.PermissionCallback;
import com.velnerel.autoparts.permission.PermissionListener;
import com.velnerel.autoparts.permission.PermissionManager;
import com.velnerel.autoparts.pic.photoview.PhotoView;
import com.velnerel.autoparts.share.ShareHelper;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.util.StorageUtil;
import com.velnerel.autoparts.widget.XViewPage;
import com.velnerel.xhero.image.okhttp.OkHttpGlideProvider;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class BookPicDetailActivity extends BaseActivity {


    /**
     * Index of the shown picture in pics; onPageSelected keeps it in step with the pager, and it
     * must be a valid index for updateTitleAndCount and both buttons.
     */
    private int position;
    @BindView(R.id.xvp)
    XViewPage xvp;
    /**
     * URL of the last save that was started or completed; every download or save failure resets it
     * to null so the same URL can be tried again.
     */
    private String currentUrl;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_count2)
    TextView tvCount2;
    @BindView(R.id.ll_root)
    FrameLayout llRoot;

    /**
     * Pages are built on demand from pics; each page's root view is its own key object, since
     * isViewFromObject compares by identity.
     */
    private PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only View keys are removed, matching instantiateItem, which always returns the page
            // root.
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }

        @Override
        public int getCount() {
            // Gives zero pages when no pics list came with the intent.
            if (pics == null) {
                return 0;
            }
            return pics.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View root = getLayoutInflater().inflate(R.layout.vpadapter_pic_preview, container, false);

            final LargeImageView liv = (LargeImageView) root.findViewById(R.id.liv);
            final PhotoView ptv = (PhotoView) root.findViewById(R.id.ptv);
            final TextView tvTip = (TextView) root.findViewById(R.id.tvtip);

            // Tapping either image view closes the screen with the fade-out animation instead of
            // the default transition, the same as the back key.
            ptv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    overridePendingTransition(0, R.anim.show_fadeout);
                }
            });

            liv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    overridePendingTransition(0, R.anim.show_fadeout);
                }
            });

            // The hook's a and b always return 1 and 4, whatever image size or critical value is
            // passed in.
            liv.setCriticalScaleValueHook(new LargeImageView.CriticalScaleValueHook() {
                @Override
                public float a(LargeImageView view, int originalBitmapWidth, int originalBitmapHeight, float criticalValue) {
                    return 1f;
                }

                @Override
                public float b(LargeImageView view, int originalBitmapWidth, int originalBitmapHeight, float criticalValue) {
                    return 4.0f;
                }
            });

            // The image is downloaded to a File first so that the same file can feed either the
            // bitmap decode or LargeImageView; the position parameter, not the field, picks the
            // picture.
            OkHttpGlideProvider.getRequestManager(BookPicDetailActivity.this).downloadOnly().load(pics.get(position).getUrl()).into(new SimpleTarget<File>() {
                @Override
                public void onResourceReady(@NonNull final File resource, @Nullable Transition<? super File> transition) {

                    // A null file sets the tip text and leaves the page without an image.
                    if (resource == null ) {
                        tvTip.setText("加载失败！");
                        return;
                    }


                    // Images of 4096px or more in either dimension are shown by LargeImageView instead of PhotoView.
                    OkHttpGlideProvider.getRequestManager(BookPicDetailActivity.this).asBitmap().load(resource).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            // Example: a 3000x2000 bitmap goes to PhotoView and hides the tip; a
                            // 5000x2000 bitmap, or a null one, goes to LargeImageView reading the
                            // file directly.
                            if (bitmap != null && bitmap.getWidth() < 4096 && bitmap.getHeight()< 4096) {
                                ptv.setImageBitmap(bitmap);
                                liv.setVisibility(View.GONE);
                                ptv.setVisibility(View.VISIBLE);
                                tvTip.setVisibility(View.GONE);
                            } else {
                                liv.setVisibility(View.VISIBLE);
                                tvTip.setVisibility(View.GONE);
                                ptv.setVisibility(View.GONE);
                                liv.setImage(new com.shizhefei.view.largeimage.a.b_2(resource));
                            }
                        }

                        // This onLoadFailed override shows the downloaded file in LargeImageView,
                        // the same as the oversized case.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            liv.setVisibility(View.VISIBLE);
                            tvTip.setVisibility(View.GONE);
                            ptv.setVisibility(View.GONE);
                            liv.setImage(new com.shizhefei.view.largeimage.a.b_2(resource));
                        }
                    });


                }

                // This outer onLoadFailed override calls super first, then writes the same tip
                // text as the null-file case.
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    tvTip.setText("加载失败！");
                }
            });

            // The page is attached before Glide has delivered anything; the loads above fill it in
            // asynchronously.
            container.addView(root);

            return root;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    };
    private List<BookPic> pics;

    /**
     * Passes the share to ShareHelper with a listener whose only non-empty callback is a(e, int,
     * Throwable), which shows a toast; the other callbacks do nothing.
     */
    public void shareWith(final e shareContent, com.bilibili.socialize.share.core.d.a_2 sharedParams) {
        ShareHelper.getInstance().share(this, shareContent, sharedParams, new d_2.a_2() {
            @Override
            public void a(e sts) {

            }

            @Override
            public void b(e sts) {

            }

            @Override
            public void a(e sts, int errorCode) {

            }

            @Override
            public void a(e sts, String msg) {

            }

            @Override
            public void a(e sts, int errorCode, Throwable throwable) {
                ToastUtils.show("分享失败");
            }
        });
    }

    /**
     * Builds share parameters from the current picture: its original name as title, a content line
     * naming the sharer, and thumb both as the third constructor argument and wrapped in c_2 for
     * sp.a.
     */
    public com.bilibili.socialize.share.core.d.a_2 buildShareParams(String thumb) {
        String title = pics.get(position).getOriginName();
        // The sharer is AppConfig.defaultUserName when the user's mobile is empty, otherwise the
        // display name; AppConfig.currentUser must be non-null here because getMobile is called on it.
        String content = "来自于" + (StringUtil.isEmpty(AppConfig.currentUser.getMobile()) ? AppConfig.defaultUserName : AppConfig.currentUser.getDisplayName()) + "的分享(91汽配助手)";
        com.bilibili.socialize.share.core.d.e sp = new com.bilibili.socialize.share.core.d.e(title, content, thumb);
        c_2 ipic = new c_2(thumb);
        sp.a(ipic);
        return sp;
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE through PermissionManager and reports a single boolean to the
     * caller.
     */
    public void requestStoragePermission(final PermissionCallback permissionCallback) {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,};

        PermissionManager.getInstance().requestPermissions(this, permissions, new PermissionListener() {
            @Override
            public void onAllGranted() {
                permissionCallback.onResult(true);
            }

            @Override
            public void onDenied(String permission) {
                // The toast appears only when shouldShowRationale is false; the caller's callback
                // gets false in both cases.
                if (!PermissionManager.getInstance().shouldShowRationale(BookPicDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtils.show("请打开存储权限");
                }
                permissionCallback.onResult(false);
            }
        });
    }

    /**
     * Downloads url through Glide, writes it into the save directory under the URL's last path
     * segment, then broadcasts a media-scan request for the new file.
     */
    public void saveImage(final String url) {

        // The same image was already saved.
        if (!StringUtil.isEmpty(currentUrl) && currentUrl.equals(url)) {
            ToastUtils.show("保存成功");
            return;
        }

        // currentUrl is set before the download finishes, so a second tap on the same URL while it
        // is still loading also takes the early return.
        currentUrl = url;

        // Uses the application instance rather than this activity, so the load is not tied to the
        // activity's lifecycle.
        OkHttpGlideProvider.getRequestManager(MainApplication.getInstance()).downloadOnly().load(url).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull final File resource, @Nullable Transition<? super File> transition) {

                if (resource == null) {
                    currentUrl = null;
                    ToastUtils.show("下载失败");
                    return;
                }

                try {
                    // The file name is everything after the last slash, e.g. a URL ending in
                    // /img/p12.png saves as p12.png appended directly to getSaveDir(); a URL with
                    // no slash keeps its full text, since lastIndexOf returns -1.
                    String newFilePath = StorageUtil.getSavePath() + url.substring(url.lastIndexOf("/") + 1, url.length());
                    File fl = new File(newFilePath);
                    // An existing file of that name is deleted first so the new download replaces
                    // it.
                    if (fl != null && fl.exists()) {
                        fl.delete();
                    }
                    com.bilibili.socialize.share.b.c_2.a(resource, fl);
                    Uri uri = Uri.fromFile(fl);
                    // Broadcasting ACTION_MEDIA_SCANNER_SCAN_FILE with the file URI lets the media
                    // store pick up the saved image.
                    Intent v_Intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    BookPicDetailActivity.this.sendBroadcast(v_Intent);
                    ToastUtils.show("保存成功");
                } catch (IOException e) {
                    e.printStackTrace();
                    currentUrl = null;
                    ToastUtils.show("保存失败");
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                currentUrl = null;
                ToastUtils.show("下载失败");
            }
        });
    }


    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.show_fadeout);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_pic_detail);

        ButterKnife.bind(this);

        // From KITKAT on, the title bar is pushed down by the height returned from
        // PriceFormatter.getStatusBarHeight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            FrameLayout.LayoutParams parser = (FrameLayout.LayoutParams) llTitle.getLayoutParams();
            parser.topMargin = PriceFormatter.getStatusBarHeight(this);
            llTitle.setLayoutParams(parser);
        }

        // The extra must hold a Serializable List of BookPic; the cast is unchecked, so a wrong
        // element type only fails when an element is read.
        pics = (List<BookPic>) getIntent().getSerializableExtra("bookpics");
        // Defaults to the first picture when pos is missing; pos must be a valid index into pics.
        position = getIntent().getIntExtra("pos", 0);

        // Title and counters are filled only when there is at least one picture, because
        // updateTitleAndCount indexes pics directly.
        if (pics != null && pics.size() > 0) {
            updateTitleAndCount();
        }

        xvp.setAdapter(pagerAdapter);

        // Passing false jumps straight to the start page without a scroll animation.
        xvp.setCurrentItem(position, false);

        xvp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stores the new page so that download and share act on the picture now shown.
                BookPicDetailActivity.this.position = position;
                updateTitleAndCount();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void updateTitleAndCount() {
        tvTitle.setText(pics.get(position).getOriginName());
        // Counters are one-based, e.g. position 2 of 10 pictures shows 3/10; tvCount and tvCount2
        // always show the same text.
        tvCount.setText((position + 1) + "/" + pics.size());
        tvCount2.setText((position + 1) + "/" + pics.size());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands every permission result to PermissionManager; requestCode is not passed on.
        PermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }

    @OnClick({R.id.iv_download, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_download:
                requestStoragePermission(new PermissionCallback() {
                    @Override
                    public void onResult(boolean bool) {
                        // Saving starts only once permission is granted, and it reads position at
                        // that moment rather than when the button was tapped.
                        if (bool) {
                            saveImage(pics.get(position).getUrl());
                        }
                    }
                });
                break;
            case R.id.iv_share:
                new ShareDialog(this, new ShareDialog.ShareListener() {
                    @Override
                    public void onPlatformSelected(e share) {
                        // The current picture's URL serves as the thumbnail passed to
                        // buildShareParams.
                        BookPicDetailActivity.this.shareWith(share, BookPicDetailActivity.this.buildShareParams(pics.get(position).getUrl()));
                    }
                }).show();
                break;
        }
    }
}
