/*
 * The constructor first finds the EnquiryRequestPart whose inquiry item id matches the
 * QuotationItem. It then builds the heading either from the OE number and quantity or, when the
 * part has no OE number, from its first picture, a picture count and its memo. Below that it adds
 * one QuotationItemItemView per quotation and copies the item's hideSelected flag into each, so
 * the whole group is either selectable or not. Tapping the picture opens the ImagePreviewer over
 * all of the part's URLs.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.EnquiryRequestPart;
import com.velnerel.autoparts.api.entity.QuotationItem;
import com.velnerel.autoparts.api.entity.QuotationItemItem;
import com.velnerel.autoparts.pic.browser.BrowserLoaderConfig;
import com.velnerel.autoparts.pic.browser.BrowserSaveOption;
import com.velnerel.autoparts.pic.browser.BrowserShareOption;
import com.velnerel.autoparts.pic.browser.ImagePreviewer;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.image.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shows one enquiry requirement (OE number, or pictures and memo) together with the quotations for it.
 */
public class QuotationItemView extends RelativeLayout {
    @BindView(R.id.tv_enquiry)
    TextView tvEnquiry;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_ivCount)
    TextView tvIvCount;
    @BindView(R.id.fl_img)
    FrameLayout flImg;
    @BindView(R.id.tv_memo)
    TextView tvMemo;

    ImagePreviewer imageBrowser;

    public QuotationItemView(@NonNull Context context, List<EnquiryRequestPart> parts, QuotationItem item) {
        super(context);
        inflate(context, R.layout.view_quotatiaon_item, this);
        ButterKnife.bind(this);
        // The context is cast to BaseActivity, so this view can only be built with one as its
        // context.
        imageBrowser = ImagePreviewer.create((BaseActivity) context, new BrowserLoaderConfig()).setSaveOption(new BrowserSaveOption()).setShareOption(new BrowserShareOption());

        // These are the defaults: an empty heading, with the picture and memo hidden. They stay
        // this way when parts is null or no part matches, which leaves only the quotation rows.
        tvEnquiry.setText("");
        flImg.setVisibility(View.GONE);
        tvMemo.setVisibility(View.GONE);
        EnquiryRequestPart part = null;
        if (parts != null) {
            for (EnquiryRequestPart p : parts) {
                // The first part with an equal inquiry item id is used, and later matches are
                // ignored.
                if (p.getInquiryItemId() == item.getInquiryItemId()) {
                    part = p;
                    break;
                }
            }
            if (part != null) {
                if (!StringUtil.isEmpty(part.getOeNo())) {
                    // For example, idx 2, OE number X and quantity 3 render 需求2：X followed by a
                    // grey x3. The OE text comes from the item, and the part only decides which
                    // branch runs.
                    tvEnquiry.setText(Html.fromHtml("需求" + item.idx + "：" + item.getOeNoInquiry()+" <font color='#888888'>x"+item.getQuantity()+"</font>"));
                } else {
                    tvEnquiry.setText("需求" + item.idx + "：");
                    // getImageUrls is read without a null check here, so it must return a list,
                    // possibly empty, for parts with no OE number.
                    if (part.getImageUrls().size() > 0) {
                        List<String> imageUrls = part.getImageUrls();
                        flImg.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().display(imageUrls.get(0), ivPic, 0, R.mipmap.pic_error);

                        tvIvCount.setText(imageUrls.size() + "");
                        // The count badge shows only for two or more pictures. With one picture it
                        // is hidden, although its text is still set.
                        tvIvCount.setVisibility(part.getImageUrls().size() > 1 ? View.VISIBLE : View.GONE);
                        flImg.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // The URLs are turned into Uris on each tap from the captured
                                    // list.
                                    List<Uri> uris = new ArrayList<>();
                                    for (String url : imageUrls)
                                        uris.add(Uri.parse(url));
                                    // Only index 0 maps to a source view because only the first
                                    // picture is on screen. Any exception while opening the
                                    // previewer is printed and swallowed.
                                    SparseArray<ImageView> viewSparseArray = new SparseArray<>();
                                    viewSparseArray.put(0, ivPic);
                                    imageBrowser.show(ivPic, viewSparseArray, uris);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
                    } else {
                        flImg.setVisibility(View.GONE);
                    }
                    // The memo is shown only in the picture branch, so parts with an OE number
                    // never show it.
                    tvMemo.setText(part.getMemo());
                    tvMemo.setVisibility(StringUtil.isEmpty(part.getMemo()) ? View.GONE : View.VISIBLE);
                }
            }
        }

        llContainer.removeAllViews();
        // A null or empty quotation list leaves the container empty.
        if (item.getQuotations() != null && item.getQuotations().size() > 0) {
            for (QuotationItemItem oem : item.getQuotations()) {
                // Overwrites each child's own flag with the parent's value before its view is
                // built, because the child reads hideSelected in its constructor.
                oem.hideSelected = item.hideSelected;
                llContainer.addView(new QuotationItemItemView(getContext(), oem));
            }
        }
    }
}
