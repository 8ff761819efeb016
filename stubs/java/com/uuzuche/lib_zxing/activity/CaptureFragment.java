/*
 * Stand-in for lib_zxing's CaptureFragment, the camera scan screen. There is no camera here: the
 * fragment shows the layout set through CodeUtils.setFragmentArgs and decodes only the frames
 * handed to handleDecode, reporting to the AnalyzeCallback.
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layoutId = args == null ? 0 : args.getInt(CodeUtils.LAYOUT_ID, 0);
        if (layoutId == 0) {
            return new FrameLayout(inflater.getContext());
        }
        return inflater.inflate(layoutId, container, false);
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /**
     * Decodes one frame, where a camera would hand its preview frames.
     */
    public void handleDecode(Bitmap frame) {
        if (analyzeCallback == null) {
            return;
        }
        String result = frame == null ? null : CodeUtils.decode(frame);
        if (result != null) {
            analyzeCallback.onAnalyzeSuccess(frame, result);
        } else {
            analyzeCallback.onAnalyzeFailed();
        }
    }
}
