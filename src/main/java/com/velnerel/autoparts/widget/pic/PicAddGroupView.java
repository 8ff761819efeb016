/*
 * Lays out a wrapping grid of picture thumbnails with a trailing add tile, so the user can add,
 * preview and delete images. The images list always ends with a PicItem whose path is "add".
 * refreshViews rebuilds one PicAddView per entry, up to maxSize, and each tile calls back into
 * this class. addImage inserts before the add tile, deletes remove the item and rebuild, and taps
 * open ImagePreviewer over every non-add path.
 */
package com.velnerel.autoparts.widget.pic;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velnerel.autoparts.model.PicItem;
import com.velnerel.autoparts.pic.browser.BrowserLoaderConfig;
import com.velnerel.autoparts.pic.browser.BrowserSaveOption;
import com.velnerel.autoparts.pic.browser.BrowserShareOption;
import com.velnerel.autoparts.pic.browser.ImagePreviewer;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.widget.AutoNewLineLayout;

import java.util.ArrayList;
import java.util.List;

public class PicAddGroupView extends LinearLayout implements PicAddView.Listener {
    AutoNewLineLayout flowLayout;
    /**
     * Real images followed by the single "add" placeholder; getImageCount and getImages rely on it
     * being last.
     */
    List<PicItem> images = new ArrayList<>();
    OnAddListener listener;
    ImagePreviewer previewer;
    /**
     * Upper limit on tiles drawn, counting the add tile while it is in the list.
     */
    int maxSize = 4;

    public PicAddGroupView(Context context) {
        super(context);
        init();
    }

    public PicAddGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PicAddGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The cast requires this view to be created with an Activity context.
        previewer = ImagePreviewer.create((Activity) getContext(), new BrowserLoaderConfig())
                .withSaveOption(new BrowserSaveOption())
                .withShareOption(new BrowserShareOption());
        setOrientation(VERTICAL);
        flowLayout = new AutoNewLineLayout(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = DensityUtil.dp2px(getContext(), 15);
        lp.leftMargin = DensityUtil.dp2px(getContext(), 5);
        lp.topMargin = DensityUtil.dp2px(getContext(), 5);
        addView(flowLayout, lp);
        // Seeds the list with only the placeholder, so an empty group shows just the add tile.
        images.clear();
        images.add(new PicItem("add"));
        refreshViews();
    }


    private View createItemView(PicItem item) {
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DensityUtil.dp2px(getContext(), 10);
        lp.leftMargin = DensityUtil.dp2px(getContext(), 10);
        // Passes the screen width minus 30 dp; PicAddView derives its square thumbnail side from
        // this width.
        PicAddView view = new PicAddView(getContext(), DensityUtil.getScreenWidth() - DensityUtil.dp2px(getContext(), 30), item, true, this);
        view.setLayoutParams(lp);
        return view;
    }

    private void refreshViews() {
        flowLayout.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            // With maxSize 4, three images plus add show all four tiles; with four images the add
            // tile at index 4 is skipped and is not drawn.
            if (i > maxSize - 1) {
                break;
            }
            flowLayout.addView(createItemView(images.get(i)));
        }
    }

    @Override
    public void onAddClicked() {
        if (listener != null)
            listener.onAddClicked();
    }

    public void addImage(PicItem path) {
        // Inserting at size - 1 keeps the add placeholder last, e.g. [a, add] becomes [a, b, add].
        images.add(images.size() - 1, path);
        refreshViews();
    }

    @Override
    public void onImageClicked(PicItem item, ImageView view) {
        try {
            List<Uri> uris = new ArrayList<>();
            for (PicItem service : images) {
                // Skips the placeholder so uris contains only real images, in list order.
                if ("add".equals(service.getPath())) continue;
                uris.add(Uri.parse(service.getPath()));
            }
            SparseArray<ImageView> views = new SparseArray<>();
            // Because the placeholder is last, an item's index in images equals its index in uris.
            views.put(images.indexOf(item), view);
            previewer.show(view, views, uris);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onDeleteClicked(PicItem item) {
        images.remove(item);
        refreshViews();
    }

    public int getImageCount() {
        return images.size() - 1;
    }

    public List<PicItem> getImages() {
        // Returns a view backed by images that leaves out the trailing placeholder.
        return images.subList(0, images.size() - 1);
    }

    public void setData(List<PicItem> data) {
        if (data == null) return;
        images.clear();
        images.addAll(data);
        // Re-adds the placeholder after the caller's data; a null argument leaves the current list
        // untouched.
        images.add(new PicItem("add"));
        refreshViews();
    }

    public void setListener(OnAddListener listener) {
        this.listener = listener;
    }

    public void setMaxSize(int maxSize) {
        // Takes effect on the next refreshViews, not immediately.
        this.maxSize = maxSize;
    }


    public interface OnAddListener {
        void onAddClicked();
    }
}
