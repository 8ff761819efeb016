/*
 * Renders one good inside an order card: the image, sn, name, price, quality, optional brand,
 * quantity, a semicolon-joined description, and an operations row. What the operations row shows
 * depends on the hidden flag, the order state, return support, the returns count and the delivery
 * images. All of this is decided once in the constructor from the ShopOrderItem and ShopGood.
 * Clicks open an image previewer, either for the product images starting from the thumbnail or for
 * the delivery images, or start ApplayReturnsActivity with the good attached.
 */
package com.velnerel.autoparts.trade.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.api.entity.PicAdd;
import com.velnerel.autoparts.api.entity.ShopGood;
import com.velnerel.autoparts.api.entity.ShopOrderItem;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.pic.browser.BrowserLoaderConfig;
import com.velnerel.autoparts.pic.browser.BrowserSaveOption;
import com.velnerel.autoparts.pic.browser.BrowserShareOption;
import com.velnerel.autoparts.pic.browser.ImagePreviewer;
import com.velnerel.autoparts.trade.ApplayReturnsActivity;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodView extends LinearLayout {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_oe)
    TextView tvOe;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_brandName)
    TextView tvBrandName;
    @BindView(R.id.tv_pinzhi)
    TextView tvPinzhi;
    @BindView(R.id.ll_label)
    LinearLayout llLabel;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    @BindView(R.id.tv_des)
    TextView tvDes;

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_sqsh)
    TextView tvSqsh;
    @BindView(R.id.tv_fhxx)
    TextView tvFhxx;
    @BindView(R.id.ll_op)
    LinearLayout llOp;

    /**
     * A copy of the order state, read only in the constructor to decide whether the operations row
     * can show.
     */
    int itemState;
    ShopGood good;
    /**
     * One previewer per view, created in the constructor and used by both image clicks.
     */
    private ImagePreviewer picViewer;

    public OrderGoodView(Context context, final ShopOrderItem item, ShopGood good) {
        super(context);
        this.itemState = item.getState();
        this.good = good;

        inflate(context, R.layout.view_order_good, this);
        ButterKnife.bind(this);

        // The context is cast to BaseActivity, so building this view from any other kind of
        // Context throws ClassCastException.
        picViewer = ImagePreviewer
                .create((BaseActivity) context,
                        new BrowserLoaderConfig())
                .setSaveOption(new BrowserSaveOption())
                .setShareOption(new BrowserShareOption());

        // The same placeholder image is used while loading and on error.
        ImageLoader.getInstance().display(good.getFirstImage(), ivPic, R.mipmap.pic_error, R.mipmap.pic_error);
        // An empty sn is shown as "--" instead of blank text.
        tvOe.setText(StringUtil.isEmpty(good.getSn()) ? "--" : good.getSn());
        tvName.setText(good.getName());
        tvPrice.setText("￥" + PriceFormatter.format(good.getPrice()));
        tvPinzhi.setText(good.getQuality());

        tvBrandName.setText(good.getBrandName());
        // The brand view is hidden when the brand is empty, so there is no blank label.
        tvBrandName.setVisibility(StringUtil.isEmpty(good.getBrandName()) ? View.GONE : View.VISIBLE);


        tvCount.setText("x" + good.getQuantity());

        // Each segment ends with a full-width semicolon. A source location is added only when
        // partFrom == 1, and every other segment is added only when its value is non-empty.
        StringBuffer stringBuffer = new StringBuffer();

        if (good.getPartFrom() == 1) {
            stringBuffer.append("货源地：" + good.getProvince() + good.getCity() + "；");
        }

        if (!StringUtil.isEmpty(good.getChannel())) {
            stringBuffer.append(good.getChannel());

            // The channel is followed by a colon, the day count and a day unit only when days > 0.
            // A count of 0 or less leaves just the separator.
            stringBuffer.append(good.getDays() > 0 ? "：" + good.getDays() + "天；" : "；");

        }

        if (!StringUtil.isEmpty(good.getAssurance())) {
            stringBuffer.append("质保：" + good.getAssurance() + "；");
        }
        if (!StringUtil.isEmpty(good.getCarModel())) {
            stringBuffer.append("适用车型：" + good.getCarModel() + "；");
        }
        if (!StringUtil.isEmpty(good.getOrigin())) {
            stringBuffer.append("产地：" + good.getOrigin() + "；");
        }
        if (!StringUtil.isEmpty(good.getMemo())) {
            stringBuffer.append(good.getMemo() + "；");
        }

        // Only the final separator is stripped, so "A；B；" becomes "A；B". An empty buffer gives
        // empty text.
        String maPartDes = stringBuffer.toString().endsWith("；") ? stringBuffer.substring(0, stringBuffer.length() - 1) : stringBuffer.toString();
        tvDes.setText(maPartDes);


        // The operations row can appear only for goods that are not hidden and whose order state
        // is above 1. In every other case it is hidden.
        if (good.getHidden() == 0) {
            if (itemState > 1) {

                // With returns supported, the tip shows the returns count or is hidden. The apply
                // button needs item.canApplyReturn() and returnsSize < quantity: a quantity of 3
                // with 2 returns shows it, with 3 returns hides it.
                if (good.isSupportReturn()) {
                    if (good.getReturnsSize() > 0) {
                        tvTip.setText(good.getReturnsSize() + "个已申请售后");
                    } else {
                        tvTip.setVisibility(GONE);
                    }
                    tvSqsh.setVisibility(item.canApplyReturn() && good.getReturnsSize() < good.getQuantity() ? View.VISIBLE : GONE);
                } else {
                    tvTip.setText("不支持退货");
                    tvSqsh.setVisibility(GONE);
                }

                // Shown only when the good has at least one delivery image, which matches the
                // check in the click handler.
                tvFhxx.setVisibility(good.getDeliveryImages() != null && good.getDeliveryImages().size() > 0 ? View.VISIBLE : GONE);


                // The row is shown if any of its three children is visible. The tip keeps its
                // inflated visibility whenever it gets text, so that text alone can make the row
                // appear.
                if (tvTip.getVisibility() == View.VISIBLE || tvSqsh.getVisibility() == View.VISIBLE || tvFhxx.getVisibility() == View.VISIBLE) {
                    llOp.setVisibility(VISIBLE);
                } else {
                    llOp.setVisibility(View.GONE);
                }

            } else {
                llOp.setVisibility(GONE);
            }
        } else {
            llOp.setVisibility(GONE);
        }

    }

    @OnClick({R.id.tv_sqsh, R.id.tv_fhxx, R.id.rl_root, R.id.iv_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic:
                // Only index 0 is mapped to ivPic, so the previewer's transition starts from the
                // thumbnail for the first image.
                if (good.getImages() != null && good.getImages().size() > 0) {

                    // Any exception while parsing or showing is printed and swallowed, so a bad
                    // image entry skips the preview instead of crashing the tap.
                    try {
                        List<Uri> uris = new ArrayList<>();
                        for (PicAdd picAdd : good.getImages()) {
                            uris.add(Uri.parse(picAdd.getImage()));
                        }

                        SparseArray<ImageView> arrays = new SparseArray<>();
                        arrays.put(0, ivPic);
                        picViewer.show(ivPic, arrays, uris);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.tv_sqsh:
                Intent applyReturnIntent = new Intent(getContext(), ApplayReturnsActivity.class);
                // The whole good is passed under the extra key "good", which ApplayReturnsActivity
                // reads.
                applyReturnIntent.putExtra("good", good);
                getContext().startActivity(applyReturnIntent);
                break;
            case R.id.tv_fhxx:

                if (good.getDeliveryImages() != null && good.getDeliveryImages().size() > 0) {

                    try {
                        List<Uri> uris = new ArrayList<>();
                        for (PicAdd picAdd : good.getDeliveryImages()) {
                            uris.add(Uri.parse(picAdd.getImage()));
                        }
                        // Opens at the first delivery image with no source view, so there is no
                        // thumbnail transition.
                        picViewer.show(uris, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
        }
    }
}
