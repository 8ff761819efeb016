/*
 * Lists a car's details in a RecyclerView: row 0 is a header with name, VIN and picture, and the
 * rows after it come from a flat list built once in the constructor. That list holds the car's
 * props and then its features, and each group is led by a marker entry whose key is "###" and
 * whose value is the section title. Row p after the header shows entry p-1; marker entries render
 * as titles and other entries as key/value lines. Nothing changes the list or carInfo after
 * construction, so a different CarInfo needs a new adapter.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.CarInfo;
import com.velnerel.autoparts.api.entity.Map;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.xhero.image.ImageLoader2;
import com.velnerel.xhero.util.ValidateUtils;

import java.util.ArrayList;
import java.util.List;

public class CarInfoListAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private CarInfo carInfo;
    private Context context;
    /**
     * Null only when carInfo was null; otherwise it holds the rows below the header, and it is
     * empty when the car has neither props nor features.
     */
    private List<Map> items;

    public CarInfoListAdapter(Context context, CarInfo carInfo) {
        this.context = context;
        this.carInfo = carInfo;
        if (carInfo != null) {
            items = new ArrayList<>();
            // A group and its marker are added only when the group has at least one entry, so an
            // empty group leaves no title row.
            if (carInfo.getProps() != null && carInfo.getProps().size() > 0) {
                items.add(new Map("###", "车辆信息"));
                items.addAll(carInfo.getProps());
            }
            if (carInfo.getFeatures() != null && carInfo.getFeatures().size() > 0) {
                items.add(new Map("###", "配置信息"));
                items.addAll(carInfo.getFeatures());
            }
        }
        inflater = LayoutInflater.from(context);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new HeaderViewHodler(inflater.inflate(R.layout.adapter_carinfo_head, parent, false));
        }
        return new ItemViewHodler(inflater.inflate(R.layout.adapter_carinfo_item, parent, false));
    }

    public void bindViewHolder(BaseViewHolder mHolder, int position) {
        if (mHolder instanceof HeaderViewHodler) {
            // Header views are filled only when resCode is 0; otherwise they are left as inflated.
            if (carInfo != null && carInfo.getResCode() == 0) {
                HeaderViewHodler holder = (HeaderViewHodler) mHolder;
                holder.rlInfo.setVisibility(View.VISIBLE);
                // Without a VIN, both the VIN text and its copy button are hidden; the copy click
                // copies the bare VIN without the vin: prefix that is shown.
                if (ValidateUtils.isEmpty(carInfo.getVin())) {
                    holder.tvVin.setVisibility(View.GONE);
                    holder.tvCopy.setVisibility(View.GONE);
                } else {
                    holder.tvVin.setVisibility(View.VISIBLE);
                    holder.tvCopy.setVisibility(View.VISIBLE);
                    holder.tvVin.setText("vin:" + carInfo.getVin());
                    holder.tvCopy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppUtils.copyToClipboard(context, carInfo.getVin());
                        }
                    });
                }
                holder.tvName.setText(carInfo.getName());
                ImageLoader2.getInstance().loadImage(carInfo.getImageUrl(), holder.ivCar, R.mipmap.bg_car_nopic);
            }
        } else {
            ItemViewHodler holder = (ItemViewHodler) mHolder;
            // Offset by one for the header: with 2 props and 1 feature, items is [marker, prop,
            // prop, marker, feature], getItemCount returns 6, and position 5 reads items[4], the
            // feature.
            Map map = items.get(position - 1);
            // Each branch sets every visibility it touches, because one holder is recycled between
            // title rows and key/value rows.
            if ("###".equals(map.getKey())) {
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(map.getValue());
                holder.llItem.setVisibility(View.GONE);
                holder.llLine.setVisibility(View.GONE);
            } else {
                holder.tvTitle.setVisibility(View.GONE);
                holder.llItem.setVisibility(View.VISIBLE);
                holder.llLine.setVisibility(View.VISIBLE);
                holder.tvKey.setText(map.getKey());
                holder.tvValue.setText(map.getValue());
            }
            // The footer spacer shows on the last row only, and never when fromMaintain is set.
            // carInfo is non-null here, since item rows exist only when it is.
            if (!carInfo.fromMaintain && position == getItemCount() - 1) {
                holder.vFooter.setVisibility(View.VISIBLE);
            } else {
                holder.vFooter.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // With no car the list is empty and shows no header either.
        if (carInfo == null) {
            return 0;
        } else if (items == null) {
            return 1;
        } else {
            return 1 + items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is view type 1, which createHolder maps to the head layout; every other
        // position is type 0 and gets the item layout.
        if (position == 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class HeaderViewHodler extends BaseViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_vin)
        TextView tvVin;
        @BindView(R.id.tv_copy)
        TextView tvCopy;
        @BindView(R.id.iv_car)
        ImageView ivCar;
        @BindView(R.id.rl_info)
        RelativeLayout rlInfo;

        public HeaderViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ItemViewHodler extends BaseViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.ll_line)
        View llLine;
        @BindView(R.id.v_footer)
        View vFooter;

        public ItemViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
