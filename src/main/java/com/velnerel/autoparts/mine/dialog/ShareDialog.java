/*
 * Bottom sheet of four share targets. A tap closes the sheet and passes the matching
 * SocializeMedia platform to the listener from the constructor.
 */
package com.velnerel.autoparts.mine.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bilibili.socialize.share.core.SocializeMedia;
import com.velnerel.autoparts.R;
import com.velnerel.xhero.dialog.BottomDialog;

public class ShareDialog extends BottomDialog {
    private ShareListener listener;

    public ShareDialog(@NonNull Context context, ShareListener listener) {
        super(context);
        // The layout is set before binding so the four target views exist for the click handlers;
        // the listener is assigned after binding but before any click can arrive.
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);
        this.listener = listener;
    }

    @OnClick({R.id.tv_wx, R.id.tv_py, R.id.tv_qq, R.id.tv_qqzone})
    public void onViewClicked(View view) {
        // Dismiss comes first, so the sheet is closed before the listener runs.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_wx:
                listener.onPlatformSelected(SocializeMedia.WEIXIN);
                break;
            case R.id.tv_py:
                listener.onPlatformSelected(SocializeMedia.WEIXIN_MONMENT);
                break;
            case R.id.tv_qq:
                listener.onPlatformSelected(SocializeMedia.QQ);
                break;
            case R.id.tv_qqzone:
                listener.onPlatformSelected(SocializeMedia.QZONE);
                break;
        }
    }


    public interface ShareListener {
        public void onPlatformSelected(com.bilibili.socialize.share.core.e platform);
    }
}
