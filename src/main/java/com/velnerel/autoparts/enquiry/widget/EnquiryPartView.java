/*
 * Builds a read-only row for one enquiry request part by inflating its layout, binding the child
 * views and filling them once, in the constructor, from the part. The OE number with a grey
 * quantity suffix, the memo and a marker for added parts are each shown or hidden according to
 * whether their value is present. Image paths arrive as one comma-separated string. The first path
 * becomes a thumbnail, a count appears when there are several paths, and tapping the thumbnail
 * opens all of them in an ImagePreviewer. Nothing is refreshed after construction, so a changed
 * part needs a new view.
 */
package com.velnerel.autoparts.enquiry.widget;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.EnquiryRequestPart;
import com.velnerel.autoparts.pic.browser.BrowserLoaderConfig;
import com.velnerel.autoparts.pic.browser.BrowserSaveOption;
import com.velnerel.autoparts.pic.browser.BrowserShareOption;
import com.velnerel.autoparts.pic.browser.ImagePreviewer;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class EnquiryPartView extends RelativeLayout {
    @BindView(R.id.iv_pic) ImageView ivPic;
    @BindView(R.id.tv_key) TextView tvKey;
    @BindView(R.id.tv_memo) TextView tvMemo;
    @BindView(R.id.tv_ivCount) TextView tvIvCount;
    @BindView(R.id.fl_img) FrameLayout flImg;
    @BindView(R.id.tv_new) TextView tvNew;

    private ImagePreviewer photoViewer;

    public EnquiryPartView(@NonNull Context context, EnquiryRequestPart part) {
        super(context);
        inflate(context, R.layout.view_enquiry_part, this);
        ButterKnife.bind(this);

        // The cast requires the view's context to be a BaseActivity; any other context makes the
        // constructor throw ClassCastException.
        photoViewer = ImagePreviewer
                .with(((BaseActivity) getContext()), new BrowserLoaderConfig())
                .setSaveOption(new BrowserSaveOption())
                .setShareOption(new BrowserShareOption());

        // The quantity is wrapped in a font tag and parsed as HTML, so OE "ABC" with quantity 2
        // reads "ABC x2" with the suffix grey. An empty OE hides the whole line, quantity
        // included.
        tvKey.setText(Html.fromHtml(part.getOeNo() + "<font color='#999999'> x" + part.getQuantity() + "</font>"));
        tvKey.setVisibility(StringUtil.isEmpty(part.getOeNo()) ? GONE : VISIBLE);

        tvMemo.setText(part.getMemo());
        tvMemo.setVisibility(StringUtil.isEmpty(part.getMemo()) ? GONE: VISIBLE);

        tvNew.setVisibility(part.isAddition() ?VISIBLE : GONE);

        // 图片处理
        if (!StringUtil.isEmpty(part.getImagePath())) {
            // A string made only of commas, such as ",", splits to an empty array because trailing
            // empty strings are dropped, so the length check below is still needed.
            final String[] imagePaths = part.getImagePath().split(",");
            if (imagePaths.length > 0) {
                flImg.setVisibility(VISIBLE);
                // Only the first path is loaded onto the thumbnail, and pic_error is shown if that
                // load fails.
                ImageLoader.getInstance().display(imagePaths[0], ivPic, 0, R.mipmap.pic_error);
                flImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The URIs are rebuilt on every tap from the captured paths, in their
                            // original order.
                            List<Uri> uris = new ArrayList<Uri>();
                            for (String ip : imagePaths) {
                                uris.add(Uri.parse(ip));
                            }

                            // Only index 0 is mapped to an on-screen ImageView, since only the
                            // first image has a thumbnail; the rest open without a source view.
                            SparseArray<ImageView> views = new SparseArray<ImageView>();
                            views.put(0, ivPic);

                            photoViewer.show(ivPic, views, uris);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
                // The count badge appears only for more than one image; for example, two paths
                // show "2" and a single path hides the badge.
                tvIvCount.setText(imagePaths.length + "");
                tvIvCount.setVisibility(imagePaths.length > 1 ? VISIBLE : GONE);
            } else {
                flImg.setVisibility(GONE);
            }
        } else {
            flImg.setVisibility(GONE);
        }
    }
}
