/*
 * Shows a maintenance list where each entry's type decides both the row layout and where its data
 * comes from. getItemViewType sends types 0 and 1 to the title layout and all other types to the
 * item layout; bindViewHolder then shows a main title for type 0, a group header with an optional
 * total for type 1, and for item rows reads weekMaintainItem when the type is 3 and maintainItem
 * otherwise. For example, entries of types 0, 1, 2 and 3 get view types 0, 0, 1 and 1.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.product.maintain.MaintainItemParam;
import com.velnerel.xhero.util.ValidateUtils;

import java.util.List;

public class MaintainListAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Entries in display order; the adapter holds this reference and reads it by position.
     */
    private List<MaintainItemParam> items;

    public MaintainListAdapter(Context context, List<MaintainItemParam> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the position lookups below only run on a non-null list.
        return items == null ? 0 : items.size();
    }


    /**
     * View type 0 covers every title entry (item type 0 or 1); any other view type gets an item
     * row.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == 0)
            return new TitleViewHodler(inflater.inflate(R.layout.adapter_maintain_title, parent, false));
        else
            return new ItemViewHodler(inflater.inflate(R.layout.adapter_maintain_item, parent, false));
    }

    public void bindViewHolder(BaseViewHolder viewHolder, int position) {
        // The entry is read before the branch because both holder kinds render from it.
        MaintainItemParam item = items.get(position);
        if (viewHolder instanceof TitleViewHodler) {
            TitleViewHodler hodler = (TitleViewHodler) viewHolder;
            if (item.type == 0) {//主标题
                // Each branch sets the visibility of both the title block and the group block,
                // since a recycled title holder may have shown the other one.
                hodler.rlGroup.setVisibility(View.GONE);
                hodler.llTitle.setVisibility(View.VISIBLE);
                hodler.tvTitle.setText(item.text);
            } else {
                hodler.rlGroup.setVisibility(View.VISIBLE);
                hodler.llTitle.setVisibility(View.GONE);
                hodler.tvGroupName.setText(item.name);
                if (ValidateUtils.isEmpty(item.value)) {//分组
                    hodler.tvTotalMoney.setVisibility(View.GONE);
                } else {
                    // The total is shown only for a non-empty value, prefixed with the currency
                    // sign, so a value of 120 reads ￥120.
                    hodler.tvTotalMoney.setVisibility(View.VISIBLE);
                    hodler.tvTotalMoney.setText("￥" + item.value);//分组合计
                }

            }
        } else {
            ItemViewHodler hodler = (ItemViewHodler) viewHolder;
            // Type 3 reads from weekMaintainItem and every other item type reads maintainItem, so
            // the matching field must be non-null for each item.
            hodler.tvName.setText(item.type == 3 ? item.weekMaintainItem.getStandardName() : item.maintainItem.getStandardName());
            // Type 3 takes its code from getStandardCode and other types from getPartCode; an
            // empty code hides the code line.
            String code = item.type == 3 ? item.weekMaintainItem.getStandardCode() : item.maintainItem.getPartCode();
            if (ValidateUtils.isEmpty(code)) {
                hodler.tvCode.setVisibility(View.GONE);
            } else {
                hodler.tvCode.setVisibility(View.VISIBLE);
                hodler.tvCode.setText(code);
            }
            // Usage is shown whatever its value; only the code and description lines can be
            // hidden.
            hodler.tvUsage.setText("用量：" + (item.type == 3 ? item.weekMaintainItem.getUsage() : item.maintainItem.getUsage()));
            String des = item.type == 3 ? item.weekMaintainItem.getDescription() : item.maintainItem.getDescription();
            if (ValidateUtils.isEmpty(des)) {
                hodler.tvDes.setVisibility(View.GONE);
            } else {
                hodler.tvDes.setVisibility(View.VISIBLE);
                hodler.tvDes.setText("规格：" + des);
            }
            // The divider turns white for a selected entry and uses the line color otherwise, set
            // on every bind so a recycled row does not keep an old state.
            hodler.vLine.setBackgroundColor(context.getResources().getColor(item.selected ? R.color.white : R.color.line));

        }
    }


    @Override
    public int getItemViewType(int position) {
        // These are the same type values bindViewHolder relies on: a title holder is only created
        // for types 0 and 1, so item rows never see those types.
        if (items.get(position).type == 0 || items.get(position).type == 1) {
            return 0;
        } else {
            return 1;
        }
    }


    static class TitleViewHodler extends BaseViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.tv_totalMoney)
        TextView tvTotalMoney;
        @BindView(R.id.tv_groupName)
        TextView tvGroupName;
        @BindView(R.id.rl_group)
        RelativeLayout rlGroup;

        public TitleViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    static class ItemViewHodler extends BaseViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_usage)
        TextView tvUsage;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.v_line)
        View vLine;

        public ItemViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
