/*
 * Shows a list of Mall records in a RecyclerView, one row per mall, and reports a tapped row to
 * the OnMallSelectListener given at construction. RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, which pass straight to inflateViewHolder and fillViewHolder. The list is
 * shared state that setMalls replaces wholesale before it asks for a full redraw. Until setMalls
 * is called the adapter reports zero items.
 */
package com.velnerel.autoparts.mall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Mall;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.widget.RoundImageView;

import java.util.List;

public class MallAdapter extends RecyclerView.Adapter
{
    /**
     * Held by reference and never copied here; it stays null until setMalls, and getItemCount
     * treats null as an empty list.
     */
    List<Mall> malls;

    Context context;

    LayoutInflater inflater;

    /**
     * May be null, in which case taps on rows are ignored.
     */
    OnMallSelectListener listener;

    public MallAdapter(Context context, OnMallSelectListener listener)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType)
    {
        return new ViewHolder(inflater.inflate(R.layout.adapter_mall, parent, false));
    }

    /**
     * Every bound row is reset completely. The check mark and the pink background show only for a
     * mall whose isCurrent is true, and any other mall gets the white background and no mark, so a
     * recycled row never keeps an earlier row's highlight.
     */
    public void fillViewHolder(ViewHolder viewHolder, int position)
    {
        Mall mall = malls.get(position);
        viewHolder.rivLogo.loadImage(mall.getLogo(), 0, R.mipmap.icon_shop_logo_default);
        viewHolder.tvName.setText(mall.getName());
        viewHolder.tvAddr.setText("http://" + mall.getCode() + ".shop.example");

        viewHolder.ivSelect.setVisibility(mall.isCurrent() ? View.VISIBLE : View.GONE);
        viewHolder.rlRoot.setBackgroundResource(mall.isCurrent() ? R.drawable.bg_solid_pink_5 : R.drawable.bg_solid_white_5);

        // A new listener is set on each bind and replaces the one from the row's previous
        // position, so a tap always reports the mall the row currently shows.
        viewHolder.rlRoot.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (null != listener)
                    listener.onMallSelected(mall);
            }
        });

        // Only position 0 gets a 10 dp top margin, which DensityUtil converts to pixels. Every
        // other row is set back to 0, so a recycled first-row view loses the gap.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) viewHolder.rlRoot.getLayoutParams();
        lp.topMargin = position == 0 ? DensityUtil.dip2px(context, 10.0F) : 0;
        viewHolder.rlRoot.setLayoutParams(lp);
    }

    public void setMalls(List<Mall> malls)
    {
        this.malls = malls;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return malls == null ? 0 : malls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        fillViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return inflateViewHolder(parent, viewType);
    }

    static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.iv_select) ImageView ivSelect;

        @BindView(R.id.fl_icon) FrameLayout flIcon;

        @BindView(R.id.riv_logo) RoundImageView rivLogo;

        @BindView(R.id.tv_name) TextView tvName;

        @BindView(R.id.tv_addr) TextView tvAddr;

        @BindView(R.id.rl_root) RelativeLayout rlRoot;

        public ViewHolder(View itemView)
        {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnMallSelectListener
    {
        void onMallSelected(Mall mall);
    }
}
