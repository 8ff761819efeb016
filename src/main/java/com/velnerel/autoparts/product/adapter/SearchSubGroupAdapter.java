/*
 * Lists SubGroup results, one adapter_search_subgroup row per item. Binding fills in the main
 * group name, sub-group name, image code and picture, and a tap on the row hands the SubGroup to
 * OnSubGroupClickListener. Each bind also resets the row's right margin from whether the position
 * is even or odd. The list is held as given and read on every bind and count.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.SubGroup;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.image.ImageLoader;

import java.util.List;

public class SearchSubGroupAdapter extends RecyclerView.Adapter  {

    private Context context;
    /**
     * May be null, in which case getItemCount reports 0 and nothing is bound.
     */
    private List<SubGroup> subGroups;
    private LayoutInflater inflater;
    /**
     * Called directly on every row tap with no null check, so it must be set.
     */
    private OnSubGroupClickListener listener;

    public SearchSubGroupAdapter(Context context, List<SubGroup> subGroups, OnSubGroupClickListener listener) {
        this.context = context;
        this.subGroups = subGroups;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_search_subgroup, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public void bindHolder(ViewHolder holder, int position) {
        final SubGroup subGroup = subGroups.get(position);
        // mainGroup is read as a field and must be non-null for every SubGroup shown.
        holder.tvMaingroupName.setText(subGroup.mainGroup.getName());
        holder.tvName.setText(subGroup.getName());
        holder.tvCode.setText(subGroup.getImageSN());
        // R.mipmap.pic_error is passed to ImageLoader along with the image URL.
        ImageLoader.getInstance().load(subGroup.getImageUrl(), holder.ivPic, R.mipmap.pic_error);
        holder.flRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSubGroupClick(subGroup);
            }
        });

        // items in the left column get a right margin
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.flRoot.getLayoutParams();
        params.rightMargin = position % 2 == 0 ? DensityUtil.dp2px(context, 5.0F) : 0;
        holder.flRoot.setLayoutParams(params);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return subGroups == null ? 0 : subGroups.size();
    }

    public interface OnSubGroupClickListener {
        void onSubGroupClick(SubGroup subGroup);
    }

    /**
     * Its fields are bound through ButterKnife in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pic)
        ImageView ivPic;

        @BindView(R.id.tv_maingroupName)
        TextView tvMaingroupName;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_code)
        TextView tvCode;

        @BindView(R.id.fl_root)
        FrameLayout flRoot;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
