/*
 * Shows where a single part sits on a car: a header with the car name and the part's main and sub
 * group, and a swipeable image pager. When the dialog appears, it attaches itself to an
 * EpcPresenter and asks it to load position images for the car and part. The presenter answers
 * through showImages, which highlights the matching hot points or falls back to the part's own
 * image URLs. Dismissing detaches the view, so a late answer is not delivered to this dialog.
 */
package com.velnerel.autoparts.product.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.api.entity.CyjPart;
import com.velnerel.autoparts.api.entity.HotImage;
import com.velnerel.autoparts.api.entity.HotPoint;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.pic.preview.PreviewViewPager;
import com.velnerel.autoparts.pic.preview.PreviewPagerAdapter;
import com.velnerel.autoparts.product.presenter.EpcPresenter;
import com.velnerel.xhero.dialog.CommonDialog;
import com.velnerel.xhero.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CarCyjPositionDialog extends CommonDialog implements EpcPresenter.EpcView {
    /**
     * Images currently in the pager. They are replaced on every showImages call and read by the
     * page listener for the "i/N" counter.
     */
    List<HotImage> images;
    @BindView(R.id.vp_images)
    PreviewViewPager vpImages;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_carinfo)
    TextView tvCarinfo;
    @BindView(R.id.tv_mainGroup)
    TextView tvMainGroup;
    @BindView(R.id.tv_subGroup)
    TextView tvSubGroup;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    private PreviewPagerAdapter adapter;
    CyjPart part;
    EpcPresenter presenter;

    public CarCyjPositionDialog(@NonNull Context context, CarInfo carInfo, final CyjPart part) {
        super(context);
        setContentView(R.layout.dialog_cyj_epc_position);
        ButterKnife.bind(this);
        this.part = part;
        tvCarinfo.setText(carInfo.getName());
        // The group labels are built as HTML so the label prefix is drawn gray while the "id-name"
        // value keeps the default color.
        tvMainGroup.setText(Html.fromHtml("<font color='#999999'>主组：</font>" + part.getMainGroupId() + "-" + part.getMainGroupName()));
        tvSubGroup.setText(Html.fromHtml("<font color='#999999'>分组：</font>" + part.getSubGroupId() + "-" + part.getSubGroupName()));
        presenter = new EpcPresenter();
        // The presenter is attached and loading starts on each show, not in the constructor, so
        // showing the dialog again repeats the request.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                presenter.attachView(CarCyjPositionDialog.this);
                presenter.loadPositions(carInfo, part);
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                presenter.attachView(null);
            }
        });
    }

    @Override
    public void showImages(List<HotImage> images) {
        // A non-empty presenter result wins. Its points whose sn matches the part's sn by
        // PriceFormatter.isSameSn are flagged selected so the part stands out.
        if (images != null && images.size() > 0) {
            this.images = images;
            for (HotImage image : this.images) {
                for (HotPoint point : image.getPoints()) {
                    if (PriceFormatter.isSameSn(point.getSn(), part.getSn())) {
                        point.isSelected = true;
                    }
                }
            }
        } else {
            // Fallback: the part's imageUrl is split on commas, so "a.jpg,b.jpg" gives two pages
            // with no hot points, while an empty URL leaves the list empty.
            this.images = new ArrayList<>();
            if (!StringUtil.isEmpty(part.getImageUrl())) {
                String[] imgs = part.getImageUrl().split(",");
                for (int i = 0; i < imgs.length; i++) {
                    this.images.add(new HotImage(imgs[i]));
                }
            }

        }

        adapter = new PreviewPagerAdapter(getContext(), this.images);

        vpImages.setAdapter(adapter);
        // The counter starts at page one, so with zero images it reads "1/0".
        tvTip.setText("1/" + this.images.size());
        vpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // onPageSelected gives a zero-based index, so page index 2 shows as "3/N".
                tvTip.setText((i + 1) + "/" + CarCyjPositionDialog.this.images.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.iv_close, R.id.ll_root, R.id.ll_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            // Tapping the close icon or the root area dismisses. A click on ll_bottom reaches this
            // method but matches no case, so taps there keep the dialog open.
            case R.id.ll_root:
                dismiss();
                break;
        }
    }
}
