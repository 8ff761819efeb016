/*
 * A dialog panel that shows one subgroup's picture, number and name above a scrollable list of its
 * parts, and lets the user pick parts or open the subgroup's images. setSubGroup fills the header
 * and records which subgroup is shown. updateParts then fills the list, but only for that same
 * subgroup. Part picks and picture taps go to the Listener given to setListener, which is expected
 * to be set before any row or the picture is tapped. The OK text only hides the panel.
 */
package com.velnerel.autoparts.enquiry.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Part;
import com.velnerel.autoparts.api.entity.SubGroup;
import com.velnerel.autoparts.enquiry.model.AddablePart;
import com.velnerel.autoparts.enquiry.adapter.EpcPartAdapter;
import com.velnerel.autoparts.widget.BaseDialogView;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.image.ImageLoader;

import java.util.List;

public class SubGroupDetailView extends BaseDialogView {

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * The subgroup last passed to setSubGroup. updateParts compares against it, and a picture tap
     * reads its image URLs.
     */
    SubGroup subGroup;

    Listener listener;

    EpcPartAdapter adapter;

    public SubGroupDetailView(@NonNull Context context) {
        super(context);
        setupView(context);
    }

    public SubGroupDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public SubGroupDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    /**
     * All three constructors share this step: it inflates the layout, binds the views, sizes the
     * panel and wires the parts list to its adapter.
     */
    private void setupView(Context context) {
        setContentView(R.layout.view_subgroup_detail);
        ButterKnife.bind(this);
        // Limit the panel to five sixths of the screen height
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llRoot.getLayoutParams();
        // For example, a 1920-pixel-tall screen gives 1920 * 5 / 6 = 1600 pixels, and the int cast
        // drops any fraction.
        params.height = (int) (DensityUtil.getScreenHeight() * 5f / 6f);
        llRoot.setLayoutParams(params);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EpcPartAdapter(getContext(), new EpcPartAdapter.PartSelectListener() {
            @Override
            public void onSelect(AddablePart part) {
                listener.onPartSelected(part);
                // Every row is redrawn after the listener has handled the pick, so row state
                // reflects the change.
                adapter.notifyDataSetChanged();
            }
        });
        rv.setAdapter(adapter);
    }

    /**
     * The parts are applied only when the given subgroup equals the one shown, so a call for any
     * other subgroup is ignored. On a match, the list jumps back to its first row.
     */
    public void updateParts(SubGroup subGroup, List<Part> parts) {
        if (this.subGroup.equals(subGroup)) {
            adapter.setParts(parts);
            rv.scrollToPosition(0);
        }
    }

    @OnClick({R.id.tv_ok, R.id.iv_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic:
                // The full list of image URLs and the thumbnail view are passed to the listener.
                // The panel itself shows only one image.
                listener.onImagesRequested(subGroup.getImageUrls(), ivPic);
                break;
            case R.id.tv_ok:
                // Hiding is the only close action, and no listener is told about it.
                setVisibility(GONE);
                break;
        }
    }

    /**
     * Gives the adapter the parts that are already selected.
     */
    public void setAddParts(List<AddablePart> addParts) {
        adapter.setSelectedParts(addParts);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSubGroup(SubGroup subGroup) {
        this.subGroup = subGroup;
        tvId.setText(subGroup.getImageSN());
        tvName.setText(subGroup.getName());
        // Only the single getImageUrl image goes into the thumbnail. The getImageUrls list is used
        // only when the picture is tapped.
        ImageLoader.getInstance().display(subGroup.getImageUrl(), ivPic, 0, 0);
    }

    public interface Listener {
        void onPartSelected(AddablePart part);

        void onImagesRequested(List<String> imageUrls, ImageView view);
    }
}
