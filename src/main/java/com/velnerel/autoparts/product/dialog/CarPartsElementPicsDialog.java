/*
 * Shows the exploded-diagram pictures of a part (fit model or maintenance group) in a swipeable
 * pager with an "i/N" counter. When an image SN is given, the hot points carrying that SN are
 * flagged selected so the part stands out on every picture, as CarCyjPositionDialog does.
 */
package com.velnerel.autoparts.product.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.HotImage;
import com.velnerel.autoparts.api.entity.HotPoint;
import com.velnerel.autoparts.pic.preview.PreviewPagerAdapter;
import com.velnerel.autoparts.pic.preview.PreviewViewPager;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.xhero.dialog.CommonDialog;
import com.velnerel.xhero.util.StringUtil;

import java.util.List;

/**
 * Everything is set up in the constructor, so the caller only calls show(); images must be
 * non-null because both the SN loop and the counter read it directly.
 */
public class CarPartsElementPicsDialog extends CommonDialog {
    @BindView(R.id.vp_images)
    PreviewViewPager vpImages;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    private List<HotImage> images;

    public CarPartsElementPicsDialog(@NonNull Context context, List<HotImage> images) {
        // Passing a null SN skips the hot-point marking.
        this(context, images, null);
    }

    public CarPartsElementPicsDialog(@NonNull Context context, List<HotImage> images, String imageSN) {
        super(context);
        // The layout has to be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(R.layout.dialog_carparts_element_pics);
        ButterKnife.bind(this);
        this.images = images;

        // The selected flags are written onto the HotPoint objects inside the caller's list, and
        // nothing here clears them; images with no points are skipped.
        if (!StringUtil.isEmpty(imageSN)) {
            for (HotImage image : images) {
                if (image.getPoints() == null) {
                    continue;
                }
                for (HotPoint point : image.getPoints()) {
                    if (PriceFormatter.isSameSn(point.getSn(), imageSN)) {
                        point.isSelected = true;
                    }
                }
            }
        }

        vpImages.setAdapter(new PreviewPagerAdapter(getContext(), images));
        // Pages are zero-based, so the counter starts at 1; with three images it reads "1/3" and
        // moves to "2/3" when page 1 is selected.
        tvTip.setText("1/" + images.size());
        vpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Reads the images field at call time rather than a size captured at construction.
                tvTip.setText((i + 1) + "/" + CarPartsElementPicsDialog.this.images.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Both the close icon and the root layout dismiss the dialog; the view argument is not
     * inspected.
     */
    @OnClick({R.id.iv_close, R.id.ll_root})
    public void onViewClicked(View view) {
        dismiss();
    }
}
