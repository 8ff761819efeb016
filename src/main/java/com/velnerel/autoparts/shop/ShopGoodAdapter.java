/*
 * Shows a list of Stock entries as product cards, with one extra footer row at the end that shows
 * either a loading view or a no-more-data message. getItemCount adds one to the list size, and
 * getItemViewType marks the position equal to the size as the footer. onCreateViewHolder and
 * onBindViewHolder pass straight through to createHolder and bindHolder, which choose the layout
 * and the filling logic by holder type. The caller's list is stored without copying, so the caller
 * must notify the adapter after changing it. setNoMore switches the footer's state and rebinds
 * every row.
 */
package com.velnerel.autoparts.shop;

import android.content.Context;
import android.content.Intent;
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
import com.velnerel.autoparts.api.entity.Stock;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.widget.FooterLoadingView;
import com.velnerel.xhero.image.ImageLoader;
import com.velnerel.xhero.util.StringUtil;

import java.util.List;

public class ShopGoodAdapter extends RecyclerView.Adapter {

  /**
   * getItemViewType returns one of these values; createHolder treats any value other than
   * TYPE_NORMAL as a footer.
   */
  public static int TYPE_NORMAL = 0;
  public static int TYPE_FOOTER = 1;

  private Context context;
  private List<Stock> stocks;
  private LayoutInflater inflater;

  /**
   * Starts as false, so the footer shows the loading view until setNoMore(true) is called.
   */
  private boolean noMore;

  public ShopGoodAdapter(Context context, List<Stock> stocks) {
    this.context = context;
    this.stocks = stocks;
    inflater = LayoutInflater.from(context);
  }

  public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
    if (viewType == TYPE_NORMAL) {
      return new NormalViewHodler(inflater.inflate(R.layout.adapter_shop_good, parent, false));
    } else {
      return new FooterViewHodler(inflater.inflate(R.layout.view_list_footer, parent, false));
    }
  }

  /**
   * 主要的格式化UI函数
   */
  public void bindHolder(BaseViewHolder holder, int position) {

    // The footer holder is the only other type, so the else branch casts to it without checking.
    if (holder instanceof NormalViewHodler) {
      NormalViewHodler viewHodler = (NormalViewHodler) holder;

      final Stock stock = stocks.get(position);

      ImageLoader.getInstance().displayImage(stock.getFirstImage(), viewHodler.ivPic, 0, R.mipmap.pic_error);

      viewHodler.tvName.setText(stock.getGoodName());
      viewHodler.tvCode.setText(stock.getSn());
      viewHodler.tvBrandName.setText(stock.getBrandName());
      viewHodler.tvPinzhi.setText(stock.getStockCategoryName());
      // Builds one "label：value；" segment for each non-empty field among car model, origin and
      // memo, then cuts the final "；". For example, with only origin "X" and memo "Y" the buffer
      // holds "产地：X；Y；" and tvDes shows "产地：X；Y". With all three fields empty it shows "".
      StringBuffer sb = new StringBuffer();
      if (!StringUtil.isEmpty(stock.getCarModel())) {
        sb.append("适用车型：" + stock.getCarModel() + "；");
      }
      if (!StringUtil.isEmpty(stock.getOrigin())) {
        sb.append("产地：" + stock.getOrigin() + "；");
      }
      if (!StringUtil.isEmpty(stock.getMemo())) {
        sb.append(stock.getMemo() + "；");
      }
      viewHodler.tvDes.setText(sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");
      viewHodler.tvPrice.setText(PriceFormatter.formatPrice(stock.getPrice()));
      // Province and city are joined with no separator.
      viewHodler.tvAddr.setText(stock.getProvince() + stock.getCity());

      //跳转到详情
      viewHodler.rlRoot.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          Intent intent = new Intent(context, ShopGoodDetailActivity.class);
          // The whole Stock travels in the Intent under the key "data", so Stock must be a type
          // that putExtra accepts.
          intent.putExtra("data", stock);
          context.startActivity(intent);
        }
      });
    } else {
      FooterViewHodler viewHodler = (FooterViewHodler) holder;
      // Exactly one of the two footer views is visible: the loading view while more data may come,
      // and the no-data text once noMore is set.
      viewHodler.flv.setVisibility(noMore ? View.GONE : View.VISIBLE);
      viewHodler.tvNodata.setVisibility(noMore ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * 提示已无更多数据
   */
  public void setNoMore(boolean noMore) {
    this.noMore = noMore;
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    if (stocks == null) {
      // Even with no list, one row is reported so the footer still has a slot.
      return 1;
    }
    //因为多了footer的view
    return stocks.size() + 1;
  }

  @Override public int getItemViewType(int position) {
    // Only the last row, where position equals the number of stocks (or the sole row when there
    // is no list), is the footer.
    if (stocks == null || position == stocks.size()) {
      return TYPE_FOOTER;
    }
    return TYPE_NORMAL;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindHolder((BaseViewHolder) holder, position);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  /**
   * A shared base type lets createHolder and bindHolder return and accept either holder type.
   */
  static class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
      super(itemView);
    }
  }

  static class NormalViewHodler extends BaseViewHolder {

    @BindView(R.id.iv_pic) ImageView ivPic;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_code) TextView tvCode;
    @BindView(R.id.tv_brandName) TextView tvBrandName;
    @BindView(R.id.tv_pinzhi) TextView tvPinzhi;
    @BindView(R.id.ll_label) LinearLayout llLabel;
    @BindView(R.id.tv_des) TextView tvDes;
    @BindView(R.id.tv_price) TextView tvPrice;
    @BindView(R.id.tv_addr) TextView tvAddr;
    @BindView(R.id.rl_root) RelativeLayout rlRoot;

    public NormalViewHodler(View itemView) {
      super(itemView);
      // Fills the @BindView fields below through the matching _ViewBinding class.
      ButterKnife.bind(this, itemView);
    }
  }

  static class FooterViewHodler extends BaseViewHolder {

    @BindView(R.id.tv_nodata) TextView tvNodata;
    @BindView(R.id.flv) FooterLoadingView flv;

    public FooterViewHodler(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
