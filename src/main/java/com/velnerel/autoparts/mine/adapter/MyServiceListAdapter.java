/*
 * Shows a list of MineService entries in a RecyclerView, one row per entry, and each row takes one
 * of two looks. onCreateViewHolder and onBindViewHolder only hand off to createHolder and
 * bindViewHolder, which inflate the row layout and fill it. Rows with service type 1 show the
 * current user's VIN query count and open ServiceCountActivity when tapped. Other rows show the
 * service name, the supported brands and the validity dates.
 */
package com.velnerel.autoparts.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.MineService;
import com.velnerel.autoparts.mine.ServiceCountActivity;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.xhero.util.ValidateUtils;

import java.util.List;

public class MyServiceListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MineService> services;
    private LayoutInflater inflater;

    /**
     * The list is kept by reference, so a caller that changes it must call a notify method
     * afterwards; a null list is allowed and counts as zero rows.
     */
    public MyServiceListAdapter(Context context, List<MineService> services) {
        this.context = context;
        this.services = services;
        inflater = LayoutInflater.from(context);
    }

    public MyServiceListAdapter.ViewHodler createHolder(ViewGroup parent, int viewType) {
        // parent supplies only the layout parameters; attachToRoot is false because RecyclerView
        // adds the row itself.
        return new MyServiceListAdapter.ViewHodler(inflater.inflate(R.layout.adapter_mine_myservice, parent, false));
    }

    /**
     * One listener is shared by every type-1 row, and it ignores which view was tapped.
     */
    private View.OnClickListener serviceCountClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            context.startActivity(new Intent(context, ServiceCountActivity.class));
        }
    };

    /**
     * Holders are recycled between rows of both kinds, so each branch sets every visibility, title
     * listener and text size again. Leaving one out would carry the previous row's state over.
     */
    public void bindViewHolder(MyServiceListAdapter.ViewHodler hodler, int position) {
        MineService ser = services.get(position);
        if (ser.getServiceType() == 1) {//次数
            hodler.tvContent.setVisibility(View.VISIBLE);
            hodler.tvContent1.setVisibility(View.GONE);
            hodler.ivRight.setVisibility(View.VISIBLE);
            hodler.tvTitle.setOnClickListener(serviceCountClickListener);
            hodler.tvTitle.setTextSize(20);
            hodler.ivRight.setOnClickListener(serviceCountClickListener);
            hodler.flDate.setVisibility(View.GONE);
            hodler.vLine.setVisibility(View.GONE);
            // The count comes from AppState.currentUser, not from ser, so every type-1 row shows
            // the same value, and currentUser must be set before binding.
            hodler.tvTitle.setText(AppState.currentUser.getVinQueryCount() + "次");
            hodler.ivIcon.setImageResource(R.mipmap.icon_service_count);
        } else {
            hodler.tvContent.setVisibility(View.GONE);
            hodler.tvContent1.setVisibility(View.VISIBLE);
            hodler.ivRight.setVisibility(View.GONE);
            hodler.tvTitle.setOnClickListener(null);
            hodler.tvTitle.setTextSize(16);
            hodler.flDate.setVisibility(View.VISIBLE);
            // With no supported brands, both the separator and the brand text are hidden;
            // otherwise tvContent1, made visible just above, shows them.
            if (ValidateUtils.isEmpty(ser.getSupportBrands())) {
                hodler.vLine.setVisibility(View.GONE);
                hodler.tvContent1.setVisibility(View.GONE);
            } else {
                hodler.vLine.setVisibility(View.VISIBLE);
                hodler.tvContent1.setText(ser.getSupportBrands());
            }

            // The price icon is the fallback, and types 7, 2 and 3 pick their own icons: type 2
            // gives icon_service_comb, while type 5 keeps icon_service_price.
            int imgId = R.mipmap.icon_service_price;
            if (ser.getServiceType() == 7) {
                imgId = R.mipmap.icon_service_extern;
            } else if (ser.getServiceType() == 2) {
                imgId = R.mipmap.icon_service_comb;
            } else if (ser.getServiceType() == 3) {
                imgId = R.mipmap.icon_service_single;
            }
            hodler.ivIcon.setImageResource(imgId);
            hodler.tvTitle.setText(ser.getServiceName());
            hodler.tvDateStart.setText(AppUtils.formatDateTime(ser.getEffectAt()));
            hodler.tvDateEnd.setText(AppUtils.formatDateTime(ser.getDeadAt()));
        }
    }

    public int getItemCount() {
        return null == services ? 0 : services.size();
    }

    static class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_right)
        ImageView ivRight;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_content1)
        TextView tvContent1;
        @BindView(R.id.tv_date_start)
        TextView tvDateStart;
        @BindView(R.id.tv_date_end)
        TextView tvDateEnd;
        @BindView(R.id.fl_date)
        FrameLayout flDate;
        @BindView(R.id.v_line)
        View vLine;

        public ViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The adapter is raw, so this callback receives the base holder type; the cast holds because
     * createHolder only makes ViewHodler.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MyServiceListAdapter.ViewHodler) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
