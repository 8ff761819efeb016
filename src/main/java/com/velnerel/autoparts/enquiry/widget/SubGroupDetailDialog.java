/*
 * A dialog for a SubGroup with an OK button that dismisses it and a picture. Tapping the picture
 * passes the subgroup's image URLs and the tapped ImageView to the Listener. Both clicks arrive
 * through onViewClicked and are told apart by view id.
 */
package com.velnerel.autoparts.enquiry.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.SubGroup;
import com.velnerel.xhero.dialog.BaseDialog;

import java.util.List;

public class SubGroupDetailDialog extends BaseDialog {
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Both subGroup and listener are read without checks when the picture is tapped, so they must
     * be set before then.
     */
    SubGroup subGroup;
    Listener listener;

    public interface Listener{
        void onImageClick(List<String> images, ImageView ivPic);
    }

    protected SubGroupDetailDialog() {
        super(null);
    }

    @OnClick({R.id.tv_ok, R.id.iv_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                dismiss();
                break;
            case R.id.iv_pic:
                listener.onImageClick(subGroup.getImageUrls(), ivPic);
                break;
        }
    }
}
