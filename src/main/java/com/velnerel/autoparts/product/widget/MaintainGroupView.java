/*
 * A list row for one maintenance group of a part, built in code from a car, a part and the group.
 * It inflates its layout into itself and shows the main group name, "imageSN-subGroupName", the
 * position and the group's first image. Tapping the image opens a dialog with all of the group's
 * images. Tapping the row opens the part detail screen for this group.
 */
package com.velnerel.autoparts.product.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.api.entity.MaintainGroup;
import com.velnerel.autoparts.api.entity.Part;
import com.velnerel.autoparts.product.CarPartDetailActivity;
import com.velnerel.autoparts.product.dialog.CarPartsElementPicsDialog;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.image.ImageLoader;

public class MaintainGroupView extends RelativeLayout {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_maingroupName)
    TextView tvMaingroupName;
    @BindView(R.id.tv_subgroupName)
    TextView tvSubgroupName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    MaintainGroup maintainGroup;
    CarInfo carInfo;
    Part part;

    /**
     * The fields are assigned before initView because initView reads maintainGroup straight away.
     */
    public MaintainGroupView(Context context, CarInfo carInfo, Part part, MaintainGroup maintainGroup) {
        super(context);
        this.carInfo = carInfo;
        this.part = part;
        this.maintainGroup = maintainGroup;
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated into this view, so ButterKnife can find its children only after
        // this call.
        inflate(context, R.layout.view_maintian_partgroup, this);
        ButterKnife.bind(this);
        tvMaingroupName.setText(maintainGroup.getMainGroupName());
        // With an empty image SN the line is blank; otherwise SN "12" and sub group "Brake" give
        // "12-Brake".
        tvSubgroupName.setText(StringUtil.isEmpty(maintainGroup.getImageSN()) ? "" : (maintainGroup.getImageSN() + "-" + maintainGroup.getSubGroupName()));
        tvPosition.setText(maintainGroup.getSn());
        // Only the first image is shown, with pic_error as its fallback; with no images ivPic
        // keeps the layout's content.
        if (maintainGroup.getImgs() != null && maintainGroup.getImgs().size() > 0) {
            ImageLoader.getInstance().display(maintainGroup.getImgs().get(0).getUrl(), ivPic, R.mipmap.pic_error);

        }
    }

    @OnClick({R.id.iv_pic, R.id.rl_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic:
                // The dialog opens only when there is at least one image, and it receives the full
                // image list and the position.
                if (maintainGroup.getImgs() != null && maintainGroup.getImgs().size() > 0) {
                    new CarPartsElementPicsDialog(getContext(), maintainGroup.getImgs(), maintainGroup.getSn()).show();
                }
                break;
            case R.id.rl_root:
                final Intent intent = new Intent(getContext(), CarPartDetailActivity.class);
                // Sets the id and brand code on the same Part object the view was built with, so
                // the caller's object changes too before it is put in the Intent.
                part.setId(maintainGroup.getPartId());
                part.setBrandCode(carInfo.getBrandCode());
                intent.putExtra("part", part);
                // Uses the group's own selector id when it has one, and falls back to the car's
                // selector id otherwise.
                intent.putExtra("selectorId", StringUtil.isEmpty(maintainGroup.getSelectorId()) ? carInfo.getSelectorId() : maintainGroup.getSelectorId());
                intent.putExtra("mainGroupId", maintainGroup.getMainGroupId());
                intent.putExtra("subGroupId", maintainGroup.getSubGroupId());
                intent.putExtra("carinfo", carInfo);
                getContext().startActivity(intent);
                break;
        }
    }
}
