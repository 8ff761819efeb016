/*
 * Bottom sheet offering camera, album or cancel. A click reports a numeric option to the listener
 * given at construction and then closes the sheet.
 */
package com.velnerel.autoparts.mine.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.dialog.BottomDialog;

public class ChosePhotoSelectDialog extends BottomDialog {

    private PhotoSelectListener listener;

    /**
     * The layout must be set before ButterKnife.bind so that the three option views exist to
     * receive click handlers.
     */
    public ChosePhotoSelectDialog(@NonNull Context context, PhotoSelectListener listener) {
        super(context);
        this.listener = listener;
        setContentView(R.layout.dialog_photo_select);
        ButterKnife.bind(this);
    }

    // Options: 0 = camera, 1 = album, 2 = cancel
    @OnClick({R.id.tv_camera, R.id.tv_album, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_camera:
                if (listener != null) {
                    listener.onOptionSelected(0);
                }
                break;
            case R.id.tv_album:
                if (listener != null) {
                    listener.onOptionSelected(1);
                }
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onOptionSelected(2);
                }
                break;
        }
        // Runs after every handled click, so the sheet closes even when no listener was supplied.
        dismiss();
    }

    /**
     * Implementations are called before the sheet is dismissed.
     */
    public interface PhotoSelectListener {
        public void onOptionSelected(int option);
    }
}
