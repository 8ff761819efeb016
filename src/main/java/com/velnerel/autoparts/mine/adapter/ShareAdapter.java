/*
 * Lists a user's share history between a fixed head row and a fixed footer row. Position 0 is the
 * head with count, score, a rule button and four share buttons, the middle positions map to
 * ShareHistory entries, and the last position is the footer. updateStats is the only way to set
 * the head numbers and the noData flag, and it redraws everything. Clicks are forwarded to
 * OnShareListener, and share buttons pass an integer index instead of a view.
 */
package com.velnerel.autoparts.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.ShareHistory;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.widget.FooterLoadingView;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.widget.RoundImageView;

import java.util.List;

/**
 * Des:分享适配器
 */

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.BaseViewHolder>{
    /**
     * These are plain mutable ints that getItemViewType returns and onCreateViewHolder compares
     * against.
     */
    public static int TYPE_HEAD=0;
    public static int TYPE_NORMAL=1;
    public static int TYPE_FOOTER=2;

    private Context context;
    private List<ShareHistory> history;
    /**
     * count, score and noData start as 0, 0 and false until updateStats is called, so the head
     * first shows "0" and the footer shows the loader.
     */
    private int score;
    private int count;
    private boolean noData;
    private LayoutInflater inflater;
    private OnShareListener listener;

    public ShareAdapter(Context context, List<ShareHistory> history,OnShareListener listener) {
        this.context = context;
        this.history = history;
        this.listener=listener;
        inflater= LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType==TYPE_HEAD){
            return new HeadViewHodler(inflater.inflate(R.layout.adapter_share_head,parent,false));
        }else if (viewType==TYPE_NORMAL){
            return new NormalViewHodler(inflater.inflate(R.layout.adapter_share_normal,parent,false));
        }else{
            return new FooterViewHodler(inflater.inflate(R.layout.adapter_share_footer,parent,false));
        }
    }

    public void updateStats(int count,int score,boolean noData){
        this.count=count;
        this.score=score;
        this.noData=noData;
        // Rebinds every row, since both the head and the footer depend on these values.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof HeadViewHodler){
            HeadViewHodler hodler= (HeadViewHodler) holder;
            // Concatenating with "" passes a String, because TextView.setText(int) would treat the
            // number as a resource id.
            hodler.tvCount.setText(""+count);
            hodler.tvScore.setText(""+score);
            hodler.tvRule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRuleClick();
                }
            });
            hodler.tvWx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The four share buttons pass 0, 1, 2 and 3 in the order tvWx, tvPengyou,
                    // tvQq, tvQqzone.
                    listener.onShare(0);
                }
            });
            hodler.tvPengyou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onShare(1);
                }
            });
            hodler.tvQq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onShare(2);
                }
            });
            hodler.tvQqzone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onShare(3);
                }
            });
        }else if (holder instanceof NormalViewHodler){
            // Shifted by one for the head, so position 1 reads history[0].
            ShareHistory share=history.get(position-1);
            NormalViewHodler hodler= (NormalViewHodler) holder;
            hodler.tvTitle.setText(share.getPhone());
            hodler.tvDate.setText(PriceFormatter.formatDate(share.getTime()));
            hodler.rivPhoto.loadImage(share.getIconUrl(),R.mipmap.icon_share_userpic_default,R.mipmap.icon_share_userpic_default);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) hodler.lineDown.getLayoutParams();
            // With 3 entries getItemCount is 5, so position 3 is the last history row, and only
            // when noData holds does it get 15dp margins instead of 30dp.
            layoutParams.leftMargin= DensityUtil.dpToPx(context,noData&&position==getItemCount()-2?15:30);
            layoutParams.rightMargin= DensityUtil.dpToPx(context,noData&&position==getItemCount()-2?15:30);
            hodler.lineDown.setLayoutParams(layoutParams);
        }else{
            FooterViewHodler hodler= (FooterViewHodler) holder;
            // The footer shows either the loading view or the no-data text, never both.
            hodler.flv.setVisibility(noData?View.GONE:View.VISIBLE);
            hodler.tvNodata.setVisibility(noData?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Always two more than the history size for the head and the footer, so a null or empty
        // list still yields both of them.
        return history==null?2:history.size()+2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position==0){
            return TYPE_HEAD;
        }else if (position==getItemCount()-1){
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    /**
     * Common base so one adapter type can return the three holder classes.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder{
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class HeadViewHodler extends BaseViewHolder{
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_rule)
        TextView tvRule;
        @BindView(R.id.tv_wx)
        TextView tvWx;
        @BindView(R.id.tv_pengyou)
        TextView tvPengyou;
        @BindView(R.id.tv_qq)
        TextView tvQq;
        @BindView(R.id.tv_qqzone)
        TextView tvQqzone;
        public HeadViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class NormalViewHodler extends BaseViewHolder{
        @BindView(R.id.riv_photo)
        RoundImageView rivPhoto;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.line_down)
        View lineDown;

        public NormalViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FooterViewHodler extends BaseViewHolder{
        @BindView(R.id.flv)
        FooterLoadingView flv;
        @BindView(R.id.tv_nodata)
        TextView tvNodata;
        public FooterViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The index passed to onShare is one of the four fixed values set in the head row.
     */
    public interface OnShareListener{
        void onRuleClick();
        /**
         * @param type 平台
         */
        void onShare(int type);
    }
}
