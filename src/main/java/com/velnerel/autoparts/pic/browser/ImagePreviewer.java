/*
 * Full-screen picture browser over an activity. It pages through a list of picture uris in zoomable
 * views, starting at the tapped one, with an "i/N" counter. A tap on a picture closes it, the back
 * key too; a long press lists the added options (save, share) for the picture on screen. Built once
 * per screen with the activity and a loader config, then shown as often as needed.
 */
package com.velnerel.autoparts.pic.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.pic.photoview.PhotoView;
import com.velnerel.autoparts.pic.preview.PreviewViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewer {
    private Activity activity;
    private BrowserLoaderConfig loaderConfig;
    private List<Option> options = new ArrayList<>();

    private ImagePreviewer(Activity activity, BrowserLoaderConfig loaderConfig) {
        this.activity = activity;
        this.loaderConfig = loaderConfig;
    }

    public static ImagePreviewer with(Activity activity, BrowserLoaderConfig loaderConfig) {
        return new ImagePreviewer(activity, loaderConfig);
    }

    public static ImagePreviewer create(Activity activity, BrowserLoaderConfig loaderConfig) {
        return with(activity, loaderConfig);
    }

    /**
     * Options are listed on a long press in the order they were added.
     */
    public ImagePreviewer addOption(Option option) {
        options.add(option);
        return this;
    }

    public ImagePreviewer setSaveOption(BrowserSaveOption option) {
        return addOption(option);
    }

    public ImagePreviewer setShareOption(BrowserShareOption option) {
        return addOption(option);
    }

    public ImagePreviewer withSaveOption(BrowserSaveOption option) {
        return addOption(option);
    }

    public ImagePreviewer withShareOption(BrowserShareOption option) {
        return addOption(option);
    }

    /**
     * Opens at the position under which origin is kept in views, or at the first picture when it
     * is not there.
     */
    public void show(ImageView origin, SparseArray<ImageView> views, List<Uri> uris) {
        int index = views == null ? -1 : views.indexOfValue(origin);
        show(uris, index < 0 ? 0 : views.keyAt(index));
    }

    /**
     * Does nothing for a null or empty list.
     */
    public void show(final List<Uri> uris, int position) {
        if (uris == null || uris.size() <= 0) {
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_image_previewer);
        PreviewViewPager pager = (PreviewViewPager) dialog.findViewById(R.id.vp_preview);
        final TextView tvIndex = (TextView) dialog.findViewById(R.id.tv_index);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return uris.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                final Uri uri = uris.get(position);
                PhotoView photoView = new PhotoView(activity);
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                photoView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        showOptions(uri);
                        return true;
                    }
                });
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                loaderConfig.load(photoView, uri);
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                tvIndex.setText((i + 1) + "/" + uris.size());
            }
        });
        // A position past the end opens the last picture
        int current = Math.max(0, Math.min(position, uris.size() - 1));
        pager.setCurrentItem(current, false);
        tvIndex.setText((current + 1) + "/" + uris.size());
        dialog.show();
    }

    private void showOptions(final Uri uri) {
        if (options.size() <= 0) {
            return;
        }
        String[] titles = new String[options.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = options.get(i).getTitle();
        }
        new AlertDialog.Builder(activity).setItems(titles, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                options.get(which).onSelected(activity, uri);
            }
        }).show();
    }

    /**
     * One action offered on a long press for the picture on screen.
     */
    public interface Option {
        String getTitle();

        void onSelected(Activity activity, Uri uri);
    }
}
