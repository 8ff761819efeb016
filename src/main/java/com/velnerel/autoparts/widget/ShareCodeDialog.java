/*
 * Shows a dialog whose image is a 270dp square QR code of the current user's invitation code, with
 * the launcher icon as its logo. A long press on the image saves that same bitmap to the album as
 * "sharecode_<code>.jpg".
 */
package com.velnerel.autoparts.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.xhero.dialog.BaseDialog;
import com.velnerel.xhero.util.DisplayUtils;

public class ShareCodeDialog extends BaseDialog {

    @BindView(R.id.iv_code)
    ImageView ivCode;

    public ShareCodeDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_share_code);
        ButterKnife.bind(this);
        // AppState.currentUser must be non-null when the dialog is built. String concatenation
        // turns a null code into the text "null".
        final Bitmap codeBitmap = CodeUtils.createImage(""
                + AppState.currentUser.getInvitationCode(), DisplayUtils.dpToPx(getContext(), 270.0F), DisplayUtils.dpToPx(getContext(), 270.0F), BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher));
        ivCode.setImageBitmap(codeBitmap);
        ivCode.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Reuses the bitmap built in the constructor, so the saved image matches the one
                // shown.
                AppUtils.saveImageToAlbum(getContext(), codeBitmap, "sharecode_" + AppState.currentUser.getInvitationCode() + ".jpg");

                // Returning false leaves the long press unconsumed, so the view does not treat it
                // as handled.
                return false;
            }
        });
    }
}
