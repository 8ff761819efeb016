/*
 * Shows up to five picture slots and lets the user add, delete or preview them. setPics draws the
 * slots from a list of image strings, where the entry "-1" marks the add slot that shows the add
 * icon instead of a picture. editMode picks what a tap does: in edit mode, tapping the add slot
 * tells the listener and tapping a delete badge removes that picture and redraws; otherwise,
 * tapping a picture opens the previewer over all real pictures. setEditMode only stores the flag,
 * so setPics must run after it before the delete badges change.
 */
package com.velnerel.autoparts.mine.widget;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.pic.browser.BrowserLoaderConfig;
import com.velnerel.autoparts.pic.browser.BrowserSaveOption;
import com.velnerel.autoparts.pic.browser.BrowserShareOption;
import com.velnerel.autoparts.pic.browser.ImagePreviewer;
import com.velnerel.xhero.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageAddShowView extends LinearLayout{

    @BindView(R.id.iv0)
    ImageView iv0;
    @BindView(R.id.del0)
    ImageView del0;
    @BindView(R.id.fl0)
    FrameLayout fl0;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.del1)
    ImageView del1;
    @BindView(R.id.fl1)
    FrameLayout fl1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.del2)
    ImageView del2;
    @BindView(R.id.fl2)
    FrameLayout fl2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.del3)
    ImageView del3;
    @BindView(R.id.fl3)
    FrameLayout fl3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.del4)
    ImageView del4;
    @BindView(R.id.fl4)
    FrameLayout fl4;
    @BindView(R.id.ll_pic2)
    LinearLayout llPic2;


    /**
     * Built once in init and reused by every preview.
     */
    ImagePreviewer picLoader;


    /**
     * Parallel arrays indexed by slot 0 to 4, so slot i uses picViews[i], delViews[i] and
     * frames[i].
     */
    ImageView[] picViews;
    ImageView[] delViews;
    FrameLayout[] frames;
    /**
     * The list most recently passed to setPics, not a copy, so a delete removes the entry from the
     * caller's own list.
     */
    List<String> pics;
    boolean editMode;
    /**
     * Called without a null check, so it must be set before the add slot can be tapped in edit
     * mode.
     */
    Listener listener;

    public ImageAddShowView(Context context) {
        super(context);
        init(context);
    }

    public ImageAddShowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public ImageAddShowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout must be inflated and bound before the arrays are built, because the arrays read
     * the bound fields and would otherwise hold nulls.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_image_add_show, this);
        ButterKnife.bind(this);
        // The cast needs the view to be created with a BaseActivity context; any other context
        // throws ClassCastException here.
        picLoader = ImagePreviewer.with((BaseActivity) getContext(), new BrowserLoaderConfig())
                .setSaveOption(new BrowserSaveOption()).setShareOption(new BrowserShareOption());
        picViews = new ImageView[]{iv0, iv1, iv2, iv3, iv4};
        delViews = new ImageView[]{del0, del1, del2, del3, del4};
        frames = new FrameLayout[]{fl0, fl1, fl2, fl3, fl4};
    }

    /**
     * Lists every entry except "-1" as a Uri and maps only the tapped slot's index to its view, so
     * the previewer can open from that view. Any exception from parsing or showing is printed and
     * ignored.
     */
    private void previewPic(ImageView imageView, int start) {
        try {
            List<Uri> uris = new ArrayList<>();
            for (String pic : pics) {
                if (!"-1".equals(pic)) {
                    uris.add(Uri.parse(pic));
                }
            }
            SparseArray<ImageView> viewSparseArray = new SparseArray<>();

            viewSparseArray.put(start, imageView);
            picLoader.show(imageView, viewSparseArray,uris);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws every slot from the list, and is also run again after each delete. For example,
     * ["a", "b", "-1"] shows frames 0 to 2 with slot 2 as the add icon, leaves frames 3 and 4
     * invisible, and keeps llPic2 gone because the size 3 is not greater than 3.
     */
    public void setPics(List<String> pics) {
        this.pics = pics;
        for (int i = 0; i < frames.length; i++) {
            // INVISIBLE rather than GONE keeps the empty slots' space, so the filled slots stay in
            // place.
            frames[i].setVisibility(View.INVISIBLE);
        }
        llPic2.setVisibility(View.GONE);
        // The i <= 4 bound caps the slots at five; entries past index 4 are never drawn.
        for (int i = 0; i < pics.size() && i <= 4; i++) {
            frames[i].setVisibility(View.VISIBLE);
            // The add slot has its gray background cleared, and each real picture gets it back,
            // because views are reused on every redraw.
            if ("-1".equals(pics.get(i))) {
                picViews[i].setBackgroundResource(0);
                picViews[i].setImageResource(R.mipmap.icon_pic_add);
            } else {
                picViews[i].setBackgroundResource(R.drawable.bg_pic_gray_oval);
                ImageLoader.getInstance().display(pics.get(i), picViews[i], R.mipmap.pic_error, R.mipmap.pic_error);
            }
            // A delete badge shows only in edit mode and only on real pictures, never on the add
            // slot.
            if (editMode) {
                if (!"-1".equals(pics.get(i))) {
                    delViews[i].setVisibility(View.VISIBLE);
                } else {
                    delViews[i].setVisibility(View.GONE);
                }
            } else {
                delViews[i].setVisibility(View.GONE);
            }
        }
        // The second row shows only when there are more than three entries, the "-1" entry
        // included.
        llPic2.setVisibility(pics.size() > 3 ? VISIBLE : GONE);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * All ten taps come here. Each slot's frame either asks for a new picture in edit mode or
     * opens a preview outside edit mode, and each delete badge removes that slot's picture in edit
     * mode only.
     */
    @OnClick({R.id.fl0, R.id.del0, R.id.fl1, R.id.del1, R.id.fl2, R.id.del2, R.id.fl3, R.id.del3, R.id.fl4, R.id.del4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl0:
                if (editMode && pics.size() > 0 && "-1".equals(pics.get(0))) { // 编辑状态下点击添加位
                    listener.onChanged();
                    return;
                } else if (!editMode && pics.size() > 0 && !"-1".equals(pics.get(0))) { // 非编辑状态预览
                    previewPic(iv0, 0);
                }
                break;
            case R.id.del0:
                if (editMode && pics.size() > 0 && !"-1".equals(pics.get(0))) { // 显示删除按钮
                    // Deleting moves later entries down by one, and setPics then draws them in the
                    // earlier slots. The listener is not told about a delete.
                    pics.remove(0);
                    setPics(pics);
                }
                break;
            case R.id.fl1:
                if (editMode && pics.size() > 1 && "-1".equals(pics.get(1))) { // 编辑状态下点击添加位
                    listener.onChanged();
                    return;
                } else if (!editMode && pics.size() > 0 && !"-1".equals(pics.get(1))) { // 非编辑状态预览
                    previewPic(iv1, 1);
                }
                break;
            case R.id.del1:
                if (editMode && pics.size() > 1 && !"-1".equals(pics.get(1))) { // 显示删除按钮
                    pics.remove(1);
                    setPics(pics);
                }
                break;
            case R.id.fl2:
                if (editMode && pics.size() > 2 && "-1".equals(pics.get(2))) { // 编辑状态下点击添加位
                    listener.onChanged();
                    return;
                } else if (!editMode && pics.size() > 0 && !"-1".equals(pics.get(2))) { // 非编辑状态预览
                    previewPic(iv2, 2);
                }
                break;
            case R.id.del2:
                if (editMode && pics.size() > 2 && !"-1".equals(pics.get(2))) { // 显示删除按钮
                    pics.remove(2);
                    setPics(pics);
                }
                break;
            case R.id.fl3:
                if (editMode && pics.size() > 3 && "-1".equals(pics.get(3))) { // 编辑状态下点击添加位
                    listener.onChanged();
                    return;
                } else if (!editMode && pics.size() > 0 && !"-1".equals(pics.get(3))) { // 非编辑状态预览
                    previewPic(iv3, 3);
                }
                break;
            case R.id.del3:
                if (editMode && pics.size() > 3 && !"-1".equals(pics.get(3))) { // 显示删除按钮
                    pics.remove(3);
                    setPics(pics);
                }
                break;
            case R.id.fl4:
                if (editMode && pics.size() > 4 && "-1".equals(pics.get(4))) { // 编辑状态下点击添加位
                    listener.onChanged();
                    return;
                } else if (!editMode && pics.size() > 0 && !"-1".equals(pics.get(4))) { // 非编辑状态预览
                    previewPic(iv4, 4);
                }
                break;
            case R.id.del4:
                if (editMode && pics.size() > 4 && !"-1".equals(pics.get(4))) { // 显示删除按钮
                    pics.remove(4);
                    setPics(pics);
                }
                break;
        }

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onChanged();
    }
}
