/*
 * Builds a share card for the signed-in user, showing highlighted catalogue figures, the user's
 * name, avatar and invitation code, and a QR code that encodes a registration link carrying that
 * code. Everything is filled in once in the constructor from AppConfig.currentUser, so that user
 * must be set before the dialog is created. Tapping save dismisses the dialog and writes a capture
 * of the content area to an image file named after the invitation code.
 */
package com.velnerel.autoparts.mine.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.xhero.dialog.BaseDialog;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.util.TextSpanUtils;
import com.velnerel.xhero.util.UrlConfig;
import com.velnerel.xhero.widget.RoundImageView;

public class ShareCodeDialog extends BaseDialog {

    @BindView(R.id.tv_web)
    TextView tvWeb;
    @BindView(R.id.tv_tip0)
    TextView tvTip0;
    @BindView(R.id.tv_tip1)
    TextView tvTip1;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;
    @BindView(R.id.riv_photo)
    RoundImageView rivPhoto;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_userCode)
    TextView tvUserCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    public ShareCodeDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_share_code);
        ButterKnife.bind(this);

        // Each range covers the numeric start of its text, so only the figure is coloured red: 0
        // to 5 spans "1100万", 0 to 2 spans "70" and 0 to 3 spans "900".
        tvTip0.setText(TextSpanUtils.colorSpan("1100万+零件", getContext().getResources().getColor(R.color.red), 0, 5));
        tvTip1.setText(TextSpanUtils.colorSpan("70+品牌", getContext().getResources().getColor(R.color.red), 0, 2));
        tvTip2.setText(TextSpanUtils.colorSpan("900+工厂品牌", getContext().getResources().getColor(R.color.red), 0, 3));

        tvUserName.setText(AppConfig.currentUser.getDisplayName());
        rivPhoto.loadImage(AppConfig.currentUser.getIconUrl(), R.mipmap.default_user, R.mipmap.default_user);
        tvUserCode.setText("邀请码：" + AppConfig.currentUser.getInvitationCode());

        // The QR bitmap is 252dp square, converted to pixels for this screen, and the launcher
        // icon is passed as its logo. It encodes baseUrl + "/m/register?code=" + the invitation
        // code.
        Bitmap bitmap = CodeUtils.createImage(UrlConfig.baseUrl+"/m/register?code="+AppConfig.currentUser.getInvitationCode(),
                DensityUtil.dpToPx(getContext(), 252.0F), DensityUtil.dpToPx(getContext(), 252.0F),
                BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher));
        ivCode.setImageBitmap(bitmap);

    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        dismiss();
        // The invitation code is part of the file name, so each code gets its own file. For
        // example, code ABC12 gives "sharecode_ABC12.jpg", which the removal call clears before
        // every new save.
        String fileName = "sharecode_" + AppConfig.currentUser.getInvitationCode() + ".jpg";
        PriceFormatter.removeSavedImage(getContext(), fileName);
        PriceFormatter.saveImage(getContext(), PriceFormatter.captureView(llContent), fileName);
    }
}
