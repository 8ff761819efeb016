/*
 * Lists a user's share history with one row per share, plus a footer row that always sits last.
 * Each share row shows its share code, a tag per part name, the distinct brand icons, a part count
 * and a formatted creation time. A tvDel click calls SharePresenter.updateUserInfo with the share
 * code, and a tvSee click opens OrderShareActivity with the share's parts. The footer shows either
 * the loading view or the no-data text; setNoData switches between them and redraws every row.
 * RecyclerView reaches createHolder and bindHolder through onCreateViewHolder and
 * onBindViewHolder.
 */
package com.velnerel.autoparts.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.CollectionPart;
import com.velnerel.autoparts.api.entity.SharePartHistory;
import com.velnerel.autoparts.mine.widget.MutilIconView;
import com.velnerel.autoparts.order.OrderShareActivity;
import com.velnerel.autoparts.product.presenter.SharePresenter;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.autoparts.widget.FooterLoadingView;
import com.velnerel.xhero.util.DisplayUtils;
import com.velnerel.xhero.widget.AutoNewLineLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderShareListAdapter extends RecyclerView.Adapter<OrderShareListAdapter.BaseViewHolder> {
    /**
     * These are the row types returned by getItemViewType. createHolder treats any type other than
     * TYPE_NORMAL as a footer.
     */
    public static int TYPE_FOOTER = 1;
    public static int TYPE_NORMAL = 0;
    private Context context;
    /**
     * Held by reference. It may be null, in which case only the footer row is shown.
     */
    private List<SharePartHistory> shares;
    private LayoutInflater inflater;
    private SharePresenter listener;
    /**
     * Defaults to false, so the footer starts out showing the loading view.
     */
    private boolean noData;

    public OrderShareListAdapter(Context context, List<SharePartHistory> shares, SharePresenter listener) {
        this.context = context;
        this.shares = shares;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Builds one single-line gray tag for a part name, with 10 dp top and left margins, 15 by 5 dp
     * padding and an oval gray background. Names that are too wide are cut with an ending
     * ellipsis.
     */
    private View createPartTag(final String partName) {
        android.view.ViewGroup.MarginLayoutParams linearParams = new android.view.ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        linearParams.topMargin = DisplayUtils.dpToPx(context, 10);
        linearParams.leftMargin = DisplayUtils.dpToPx(context, 10);
        TextView textView = new TextView(context);
        textView.setText(partName);
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(linearParams);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Caps the tag at the screen width less 15 dp, so a long name truncates instead of growing
        // past the screen.
        textView.setMaxWidth(DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(context, 15));
        textView.setTextColor(context.getResources().getColor(R.color.text_gray));
        textView.setBackgroundResource(R.drawable.bg_item_gray_oval);
        textView.setPadding(DisplayUtils.dpToPx(context, 15), DisplayUtils.dpToPx(context, 5),
                DisplayUtils.dpToPx(context, 15), DisplayUtils.dpToPx(context, 5));

        return textView;
    }

    /**
     * Collects brand icons in first-seen order without repeats. For parts with icons A, B, A it
     * returns A, B. contains compares with equals, so several null icons also collapse into one
     * entry.
     */
    private List<String> getBrandIcons(List<CollectionPart> list) {
        List<String> brandIcons = new ArrayList<>();
        for (CollectionPart part : list) {
            if (!brandIcons.contains(part.getBrandIcon())) {
                brandIcons.add(part.getBrandIcon());
            }
        }
        return brandIcons;
    }

    /**
     * A common holder type lets one adapter serve both share rows and the footer.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class FooterViewHodler extends BaseViewHolder {
        @BindView(R.id.tv_nodata)
        TextView tvNodata;
        @BindView(R.id.flv)
        FooterLoadingView flv;

        public FooterViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    static class NormalViewHodler extends BaseViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.anll)
        AutoNewLineLayout anll;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.tv_see)
        TextView tvSee;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.miv)
        MutilIconView miv;

        public NormalViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * TYPE_NORMAL inflates a share row, and every other type inflates the footer.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            return new NormalViewHodler(inflater.inflate(R.layout.order_share_list_item, parent, false));
        } else {
            return new FooterViewHodler(inflater.inflate(R.layout.view_list_footer, parent, false));
        }
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        // The holder's class, not the position, decides how to bind, so this relies on
        // getItemViewType and createHolder agreeing.
        if (holder instanceof NormalViewHodler) {
            final SharePartHistory history = shares.get(position);
            NormalViewHodler hodler = (NormalViewHodler) holder;
            // Recycled rows keep their old tags, so those are removed before this share's parts
            // are added.
            hodler.anll.removeAllViews();
            for (int i = 0; i < history.getParts().size(); i++) {
                hodler.anll.addView(createPartTag(history.getParts().get(i).getPartName()));
            }
            hodler.tvName.setText("编号：" + history.getShareCode());

            hodler.miv.setIcons(getBrandIcons(history.getParts()));
            // The tip counts entries in the part list, while the icon strip counts distinct
            // brands. For example, 3 parts from 2 brands give a tip of 3 and 2 icons.
            hodler.tvTip.setText("共" + history.getParts().size() + "种配件");
            hodler.tvDate.setText(AppUtils.formatDateTime(history.getCreatedAt()));
            hodler.tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // history is final and captured per bind, so the click acts on the share this
                    // row showed when it was last bound.
                    listener.updateUserInfo(history.getShareCode());
                }
            });
            hodler.tvSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OrderShareActivity.class);
                    intent.putExtra("type", 1);
                    // The cast selects the Serializable overload of putExtra, so the list returned
                    // by getParts must implement Serializable at runtime.
                    intent.putExtra("list", (Serializable) history.getParts());
                    context.startActivity(intent);
                }
            });
        } else {
            // Only the footer reaches this branch, and exactly one of the loading view and the
            // no-data text ends up visible.
            FooterViewHodler hodler = (FooterViewHodler) holder;
            hodler.flv.setVisibility(noData ? View.GONE : View.VISIBLE);
            hodler.tvNodata.setVisibility(noData ? View.VISIBLE : View.GONE);
        }
    }

    public void setNoData(boolean noData) {
        this.noData = noData;
        // This redraws all rows, not only the footer, after the flag changes.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is one more than the number of shares, to make room for the footer. For
        // example, 3 shares give 4 rows, and a null list gives 1.
        return shares == null ? 1 : shares.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Like getItemCount, a null list means the only row is the footer.
        if (shares == null || position == shares.size()) {
            // With 3 shares, position 3 is the footer and positions 0 to 2 are share rows.
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
