/*
 * Saves a picture of the dialog's content area to an image file when the save button is tapped,
 * clearing any earlier file of the same name first.
 */
package com.velnerel.autoparts.mine.dialog;

import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.xhero.dialog.BaseDialog;

public class KeFuWXCodeDialog extends BaseDialog {
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        dismiss();
        // The file name "wxkefu.jpg" is fixed, so each save clears the previous file under that
        // name before writing the new capture.
        PriceFormatter.removeSavedImage(getContext(),"wxkefu.jpg");
        PriceFormatter.saveImage(getContext(), PriceFormatter.captureView(llContent),"wxkefu.jpg");

    }

    protected KeFuWXCodeDialog() {
        super(null);
    }
}
