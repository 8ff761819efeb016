/*
 * Renders one price card per PartAttr, showing the brand or market name, price, cost, a
 * foreign-currency price taken from a JSON field, the update date, and a variable list of
 * attribute lines. The RecyclerView's create and bind callbacks hand off to createHolder and
 * bindViewHolder, and bindViewHolder rebuilds the attribute lines on every bind through
 * addPropViews. updateData swaps in a new list and redraws. Taps on the add icon go to the
 * OnPriceAddClickListener passed to the constructor.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Map;
import com.velnerel.autoparts.api.entity.PartAttr;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.TextSpanUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarPartPriceAdapter extends RecyclerView.Adapter {

    private Context context;

    private LayoutInflater inflater;

    private List<PartAttr> attrs;

    private OnPriceAddClickListener listener;

    public CarPartPriceAdapter(Context context, List<PartAttr> attrs, OnPriceAddClickListener listener) {
        this.context = context;
        this.attrs = attrs;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Rebuilds the attribute lines from scratch; the container is emptied first so a recycled row
     * never keeps lines from a previous part. Null or empty props leave it empty.
     */
    private void addPropViews(LinearLayout container, List<Map> props) {
        container.removeAllViews();

        if (props == null || props.size() == 0) {
            return;
        }

        for (Map map : props) {
            // Entries whose key equals this literal produce no line.
            if ("厂商".equals(map.getKey())) {
                continue;
            }

            TextView tv = new TextView(context);
            tv.setTextSize(12);

            // Each line reads 'key：value' with the key and colon in #888888; for example, key A
            // and value B give 'A：B' with 'A：' greyed.
            String text = map.getKey() + "：" + map.getValue();

            // The coloured range ends one past the first full-width colon, so a colon inside the
            // key would end the colouring early.
            tv.setText(TextSpanUtils.colorPart(text, Color.parseColor("#888888"), 0, text.indexOf("：") + 1));

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = DensityUtil.dp2px(context, 10);
            container.addView(tv, lp);
        }
    }

    public ViewHolder createHolder(ViewGroup container, int type) {
        ViewHolder holder = null;

        // Every row uses the same layout; the type argument is not consulted.
        View view = inflater.inflate(R.layout.adapter_carpartdetail_price, container, false);
        holder = new ViewHolder(view);

        return holder;
    }

    public void bindViewHolder(final ViewHolder holder, int position) {
        final PartAttr attr = attrs.get(position);

        // INVISIBLE rather than GONE keeps the label's space, so cards line up whether or not the
        // market is current.
        holder.tvCurMarket.setVisibility(attr.isCurMarket ? View.VISIBLE : View.INVISIBLE);

        // Shows the market name when one is present, and otherwise falls back to the brand name.
        String brand = StringUtil.isEmpty(attr.getMarketName()) ? attr.getBrandName() : attr.getMarketName();
        holder.tvBrand.setText(brand);
        // Only an exact 0f shows '--'; every other value, including a negative one, is formatted.
        holder.tvPrice.setText(attr.getPrice() == 0f ? "--" : "￥" + PriceFormatter.format(attr.getPrice()));

        // A cost of exactly -1f marks a hidden cost: the cell shows a red, underlined prompt
        // instead of a number.
        if (attr.getCost() == -1f) {
            holder.tvCost.setText("购买可见");
            holder.tvCost.getPaint().setFlags(holder.tvCost.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            holder.tvCost.setTextColor(Color.parseColor("#ce3c38"));
            holder.tvCost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            // Copying tvPrice's paint flags resets the underline that a recycled row may still
            // carry from the -1 branch.
            holder.tvCost.getPaint().setFlags(holder.tvPrice.getPaint().getFlags());
            holder.tvCost.setTextColor(Color.parseColor("#222222"));
            holder.tvCost.setText(attr.getCost() == 0f ? "--" : "￥" + PriceFormatter.format(attr.getCost()));
        }

        // Becomes true only when the first JSON entry was rendered; otherwise the cell falls back
        // to '--'.
        boolean flag = false;

        if (!StringUtil.isEmpty(attr.getPriceFC())) {
            try {
                // priceFC holds a JSON array and only its first object is used, as name + symbol +
                // formatted price. For example, name X, symbol $ and price "12" give X$ followed
                // by the formatted 12.
                JSONArray array = new JSONArray(attr.getPriceFC());
                if (array.length() > 0) {
                    JSONObject object = (JSONObject) array.get(0);
                    String priceBase = PriceFormatter.format(PriceFormatter.parse(object.getString("price")));

                    holder.tvPriceFC.setText(object.get("name") + object.getString("symbol") + priceBase);
                    flag = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!flag) {
            holder.tvPriceFC.setText("--");
        }

        holder.tvDate.setText(StringUtil.isEmpty(attr.getPriceUpdatedAt()) ? "--" : PriceFormatter.formatDate(attr.getPriceUpdatedAt()));

        addPropViews(holder.llProp, attr.getProps());

        // Without a brand code the add icon is hidden but keeps its space; with one, a tap passes
        // the icon view and this attr to the listener.
        if (StringUtil.isEmpty(attr.getBrandCode())) {
            holder.ivAdd.setVisibility(View.INVISIBLE);
        } else {
            holder.ivAdd.setVisibility(View.VISIBLE);

            holder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddClick(holder.ivAdd, attr);
                }
            });
        }

        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.llRoot.getLayoutParams();
        // Unlike the contact list, every card here, including the first, gets a 5dp top margin.
        lp.topMargin = DensityUtil.dp2px(context, 5);

        holder.llRoot.setLayoutParams(lp);
    }

    public void updateData(List<PartAttr> attrs) {
        // Keeps the given list reference without copying it, and redraws every card.
        this.attrs = attrs;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return attrs == null ? 0 : attrs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_brand)
        TextView tvBrand;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_cost)
        TextView tvCost;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.tv_curMarket)
        TextView tvCurMarket;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.tv_priceFC)
        TextView tvPriceFC;
        @BindView(R.id.ll_prop)
        LinearLayout llProp;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Called with the tapped add icon and its PartAttr, and only for attrs that have a brand code.
     */
    public interface OnPriceAddClickListener {
        void onAddClick(View view, PartAttr attr);
    }
}
