/*
 * Shows one owned service as an icon with two lines of text chosen by its service type. The
 * constructor inflates and binds the layout first, then picks the icon and texts. Type 1 shows the
 * current user's VIN query count with a fixed label. Types 2, 3 and 7 show the service name and
 * deadline, and type 6 shows a fixed title with the deadline. Any other type gets empty texts and
 * icon resource 0.
 */
package com.velnerel.autoparts.mine.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.AppState;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.MineService;

public class MineServiceItemView extends LinearLayout {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title0)
    TextView tvTitle0;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;

    public MineServiceItemView(Context context, MineService mineService) {
        super(context);
        // Must run before the switch, because the bound views are written at the end of the
        // constructor.
        initView(context);
        String title0, title1;
        int iconId;
        switch (mineService.getServiceType()) {
            case 1:
                //VIN查询
                title0 = AppState.currentUser.getVinQueryCount()+"次";
                title1 = "服务次数";
                iconId = R.mipmap.icon_service_count;
                break;
            case 2:
                //组合包
                title0 = mineService.getServiceName();
                title1 = formatDate(mineService.getDeadAt());
                iconId = R.mipmap.icon_service_comb;
                break;
            case 3:
                //单项
                title0 = mineService.getServiceName();
                title1 = formatDate(mineService.getDeadAt());
                iconId = R.mipmap.icon_service_single;
                break;
            case 6:
                //价格包
                title0 = "价格包";
                title1 = formatDate(mineService.getDeadAt());
                iconId = R.mipmap.icon_service_price;
                break;
            case 7:
                title0 = mineService.getServiceName();
                title1 = formatDate(mineService.getDeadAt());
                iconId = R.mipmap.icon_service_extern;
                break;
            default:
                title0 = "";
                title1 = "";
                iconId = 0;
                break;
        }
        // Icon and texts are written once here; this view has no way to update them later.
        ivIcon.setImageResource(iconId);
        tvTitle0.setText(title0);
        tvTitle1.setText(title1);
    }

    /**
     * Keeps only the part before the first "T", so a value shaped like "yyyy-MM-ddTHH:mm:ss"
     * becomes "yyyy-MM-dd". Null gives an empty string, and text without a "T" is returned
     * unchanged.
     */
    private String formatDate(String date) {
        if (date==null)
            return "";
        if (date.indexOf("T")==-1) {
            return date;
        } else {
            // split breaks the string at every "T", and element 0 is the text before the first
            // one.
            return date.split("T")[0];
        }
    }

    private void initView(Context context) {
        inflate(context, R.layout.mine_service_item, this);
        ButterKnife.bind(this);
    }

}
