/*
 * Shows one part's catalogue diagram under a header for the vehicle, and highlights the hotspots
 * that belong to that part. The part and the vehicle come from the "part" and "vinModel" intent
 * extras. onCreate fills in the header text and starts the image load, then loadPoints asks the
 * presenter for hotspot images, which come back through showPoints. showPoints depends on the part
 * field set in onCreate to choose the matching image.
 */
package com.velnerel.autoparts.enquiry;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.HotImage;
import com.velnerel.autoparts.api.entity.HotPoint;
import com.velnerel.autoparts.api.entity.VinModel;
import com.velnerel.autoparts.enquiry.model.EnquiryPart;
import com.velnerel.autoparts.pic.preview.CarPhotoView;
import com.velnerel.autoparts.product.helper.BrandLogoHelper;
import com.velnerel.autoparts.product.presenter.EpcPresenter;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.image.ImageLoadCallback;
import com.velnerel.xhero.image.ImageLoader;

import java.util.List;

public class PartEpcActivity extends BaseActivity implements EpcPresenter.EpcView {

  @BindView(R.id.iv_brand)
  ImageView ivBrand;
  @BindView(R.id.tv_vin)
  TextView tvVin;
  @BindView(R.id.tv_carinfo)
  TextView tvCarinfo;
  @BindView(R.id.cpv)
  CarPhotoView cpv;
  @BindView(R.id.tv_key)
  TextView tvKey;
  @BindView(R.id.tv_oe)
  TextView tvOe;
  @BindView(R.id.tv_pos)
  TextView tvPos;
  @BindView(R.id.tv_count)
  TextView tvCount;
  @BindView(R.id.xtb)
  XToolbar xtb;

  EpcPresenter presenter;

  /**
   * Set in onCreate and read later by showPoints to match images by URL.
   */
  EnquiryPart part;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_part_epc);
    ButterKnife.bind(this);

    presenter = new EpcPresenter();
    presenter.setView(this);

    xtb.setTitle("EPC");
    part = (EnquiryPart) getIntent().getSerializableExtra("part");
    VinModel vinModel = (VinModel) getIntent().getSerializableExtra("vinModel");
    // If either extra is missing, the screen closes before any code that would dereference it.
    if (part == null || vinModel == null) {
      finish();
      return;
    }

    ImageLoader.getInstance().load(BrandLogoHelper.getLogoUrl(vinModel.getBrandCode()), ivBrand,
            R.mipmap.icon_logo_default);
    tvVin.setText(vinModel.vin);
    tvCarinfo.setText(vinModel.getName());
    // When the highlight field equals "partName", the highlight text is shown in place of the
    // plain name. It goes through Html.fromHtml together with the grey label.
    tvKey.setText(Html.fromHtml("<font color='#999999'>名 称：</font>" + ("partName".equals(part.matchedPart.getHighLightField()) ?
            part.matchedPart.getHighLightText() :
            part.matchedPart.getPartName())));
    tvOe.setText(Html.fromHtml("<font color='#999999'>OE号：</font>" + part.matchedPart.getPartCode()));
    tvPos.setText(Html.fromHtml("<font color='#999999'>位 置：</font>" + part.matchedPart.getImageSN()));
    tvCount.setText(Html.fromHtml("<font color='#999999'>数 量：</font>" + part.matchedPart.getQuantity()));
    // The bitmap arrives through the callback and is put into the diagram view when it loads.
    ImageLoader.getInstance().load(part.matchedPart.getImageUrl(), new ImageLoadCallback() {
      @Override
      public void onSuccess(Bitmap bitmap) {
        cpv.setImageBitmap(bitmap);
      }

      @Override
      public void onFailure(Exception e) {
      }
    });
    // Hotspot results arrive later through showPoints.
    presenter.loadPoints(part.matchedPart.getId(), vinModel.getBrandCode());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The presenter is released after the base class has torn down.
    presenter.destroy();
  }

  @Override
  public void showPoints(List<HotImage> images) {
    // A null or empty result leaves the diagram with no hotspots.
    if (null == images || images.size() <= 0) return;

    // only the first image matching the part's image is highlighted
    for (HotImage image : images) {
      // Images match on URL. For example, if images A and B come back and only B's URL equals the
      // part's, all of B's points are marked selected and drawn, and A is ignored. A null points
      // list is still passed to setPoints.
      if (image.getImageUrl().equals(part.matchedPart.getImageUrl())) {
        List<HotPoint> points = image.getPoints();
        if (null != points)
          for (HotPoint point : points)
            point.isSelected = true;
        cpv.setPoints(points);
        return;
      }
    }
  }
}
