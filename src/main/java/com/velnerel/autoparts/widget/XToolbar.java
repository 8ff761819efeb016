/*
 * A title bar view with back, close, title and two right-side actions, whose taps go to optional
 * listeners set by the screen. Construction inflates the layout, binds the views and, on KitKat
 * and later, pushes the tool row down by the status bar height. Back and close taps fall back to
 * the activity's onBackPressed when no listener is set, while right-side taps do nothing without
 * one. The context passed in must be a BaseActivity for that fallback.
 */
package com.velnerel.autoparts.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.xhero.util.ValidateUtils;

public class XToolbar extends FrameLayout {

    @BindView(R.id.tb_iv_back)
    ImageView tbIvBack;
    @BindView(R.id.tb_tv_back)
    TextView tbTvBack;
    @BindView(R.id.tb_tv_title)
    TextView tbTvTitle;
    @BindView(R.id.tb_rl_tool)
    RelativeLayout tbRlTool;
    @BindView(R.id.tb_tv_right)
    TextView tbTvRight;
    @BindView(R.id.tb_iv_close)
    ImageView tbIvClose;
    @BindView(R.id.tb_iv_right2)
    ImageView tbIvRight2;
    @BindView(R.id.tb_iv_right)
    ImageView tbIvRight;
    @BindView(R.id.tb_tv_rightCount)
    TextView tbTvRightCount;
    /**
     * Kept for the onBackPressed fallback in onViewClicked.
     */
    private Context context;
    private BackListener backListener;
    private CloseListener closeListener;
    private RightClickListener rightClickListener;
    /**
     * Listener for the second right icon, separate from rightClickListener though of the same
     * type.
     */
    private RightClickListener right2ClickListener;

    public XToolbar(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public XToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public XToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        inflate(context, R.layout.view_toolbar, this);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The cast requires tbRlTool's parent in the layout to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tbRlTool.getLayoutParams();
            layoutParams.topMargin = AppUtils.getStatusBarHeight(context);
            tbRlTool.setLayoutParams(layoutParams);
        }
    }

    public void showCloseButton() {
        tbIvBack.setVisibility(View.GONE);
        tbTvBack.setVisibility(View.GONE);
        tbIvClose.setVisibility(View.VISIBLE);
    }

    public void setRightCount(int count) {
        // Caps the shown number: 150 gives 99+ and 42 gives 42. The count's visibility is left as
        // it is.
        String s = count > 99 ? "99+" : "" + count;
        tbTvRightCount.setText(s);
    }

    public void setRight2Icon(int res) {
        tbIvRight2.setVisibility(View.VISIBLE);
        tbIvRight2.setImageResource(res);
    }

    public void setRightIcon(int res) {
        tbIvRight.setVisibility(View.VISIBLE);
        tbIvRight.setImageResource(res);
    }

    /**
     * Shows the icon and the count together; the count is written as given, without the 99+ cap of
     * setRightCount.
     */
    public void setRightIconAndCount(int res, int count) {
        tbIvRight.setVisibility(View.VISIBLE);
        tbTvRightCount.setVisibility(VISIBLE);
        tbIvRight.setImageResource(res);
        tbTvRightCount.setText(count + "");
    }

    /**
     * Returns the right ImageView itself, so callers can change it directly.
     */
    public ImageView getRinghtIcon() {
        return tbIvRight;
    }

    @OnClick({R.id.tb_iv_back, R.id.tb_tv_back, R.id.tb_iv_right2, R.id.tb_iv_close, R.id.tb_tv_right
            , R.id.tb_iv_right, R.id.tb_tv_rightCount, R.id.tb_tv_title, R.id.tb_rl_tool})
    public void onViewClicked(View view) {
        // Back and close taps return once their listener has run; without a listener they break
        // out to the onBackPressed fallback after the switch.
        switch (view.getId()) {
            case R.id.tb_iv_back:
            case R.id.tb_tv_back:
                if (backListener != null) {
                    backListener.onBack();
                    return;
                }
                break;
            case R.id.tb_iv_close:
                if (closeListener != null) {
                    closeListener.onClose();
                    return;
                }
                break;
            // The right text, right icon and count badge share one listener and return even when
            // it is null, so they never close the screen.
            case R.id.tb_tv_right:
            case R.id.tb_iv_right:
            case R.id.tb_tv_rightCount:
                if (rightClickListener != null) {
                    rightClickListener.onClick();
                }
                return;
            case R.id.tb_iv_right2:
                if (right2ClickListener != null) {
                    right2ClickListener.onClick();
                }
                return;
            // Taps on the title and the tool row are bound but do nothing.
            default:
                return;
        }
        // 未设置监听时默认返回
        ((BaseActivity) context).onBackPressed();
    }

    /**
     * Setting null brings back the onBackPressed fallback for back taps.
     */
    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setRight(String text) {
        // Hidden whenever ValidateUtils.isEmpty reports the text empty; the text is set either
        // way.
        tbTvRight.setVisibility(ValidateUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        tbTvRight.setText(text);
    }

    public void setRight2ClickListener(RightClickListener right2ClickListener) {
        this.right2ClickListener = right2ClickListener;
    }

    public void setRightClickListener(RightClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    public void setTitle(String title) {
        tbTvTitle.setText(title);
    }

    public interface BackListener {
        void onBack();
    }

    public interface CloseListener {
        void onClose();
    }

    public interface RightClickListener {
        void onClick();
    }

    /**
     * RightClickListener for callers that handle the tap in onRightClick.
     */
    public abstract static class OnRightClickListener implements RightClickListener {
        public abstract void onRightClick();

        @Override
        public void onClick() {
            onRightClick();
        }
    }
}
