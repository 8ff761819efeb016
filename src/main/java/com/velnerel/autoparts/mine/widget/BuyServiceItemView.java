/*
 * Shows one purchasable service as a selectable row and reports the user's choice to the hosting
 * BuyServiceActivity. The constructor stores the layout type, the list position, the service and
 * the listener. initView then inflates the layout, binds the views, installs click or text
 * handlers and fills in the texts for that type. A tap on an unselected row first calls
 * updatePrice on the activity, with quantity 1, or 0 for a custom-quantity row, and then calls
 * onItemSelected with the position. The owner answers through setSelected, which changes the
 * background and, for a custom-quantity row, shows the quantity input.
 */
package com.velnerel.autoparts.mine.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Service;
import com.velnerel.autoparts.mine.BuyServiceActivity;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.xhero.util.ValidateUtils;

public class BuyServiceItemView extends LinearLayout {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_oldprice)
    TextView tvOldprice;
    @BindView(R.id.tv_oldprice2)
    TextView tvOldprice2;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_des2)
    TextView tvDes2;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.ll_noInput)
    LinearLayout llNoInput;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_totalprice)
    TextView tvTotalprice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.tv_totalOldprice)
    TextView tvTotalOldprice;
    // 布局类型 0-3, 3 为可自定义数量
    private int viewType = 1;
    /**
     * Index passed back through onItemSelected so the owner knows which row was tapped.
     */
    private int position;
    private OnItemSelectedListener listener;
    /**
     * Set only by setSelected; while it is true, taps on the row or on tvEdit are ignored.
     */
    private boolean selected;
    /**
     * When null, initView stops right after binding and setSelected returns at once, so no
     * handlers or texts are set.
     */
    private Service service;

    /**
     * Called after the activity has been told the new quantity, so the owner can mark this
     * position as selected.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public BuyServiceItemView(Context context, int viewType, int position, Service service, OnItemSelectedListener listener) {
        super(context);
        this.viewType = viewType;
        this.position = position;
        this.listener = listener;
        this.service = service;
        initView(context);
    }

    /**
     * Requires the view's context to be a BuyServiceActivity; the cast fails for any other
     * context.
     */
    private void notifyActivity(int quantity) {
        ((BuyServiceActivity)getContext()).updatePrice(quantity, service);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_mine_buyservice_item, this);
        ButterKnife.bind(this);
        if (service == null)
            return;
        // Custom-quantity rows take taps on tvEdit and read their quantity from the EditText. All
        // other rows, including type 3 rows whose service does not allow a custom amount, listen
        // for taps on the whole view.
        if (viewType == 3 && service.getEnableCustom() == 1) {
            tvEdit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!selected && listener != null) {
                        // Reports quantity 0 when the row is selected; the typed amount arrives
                        // later through the text watcher.
                        notifyActivity(0);
                        listener.onItemSelected(position);
                    }
                }
            });
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty field counts as quantity 0; otherwise the text is parsed as a
                    // decimal integer.
                    int num = 0;
                    if (s.length() == 0) {
                        num = 0;
                    } else
                        num = Integer.valueOf(s.toString());
                    // The discount applies only when it is positive and below the list price.
                    // Example: price 20, discount 15 and quantity 3 show a struck-through total of
                    // 60 and a total of 45, both formatted by AppUtils.formatDecimal.
                    if (service.getDiscountPrice() > 0 && service.getDiscountPrice() < service.getPrice()) {
                        tvTotalOldprice.setVisibility(VISIBLE);
                        tvTotalOldprice.setText("¥" + AppUtils.formatDecimal(service.getPrice() * num));
                        tvTotalprice.setText("¥" + AppUtils.formatDecimal(service.getDiscountPrice() * num));
                    } else {
                        tvTotalOldprice.setVisibility(GONE);
                        tvTotalprice.setText("¥" + AppUtils.formatDecimal(service.getPrice() * num));
                    }
                    // Runs after every edit, including the clearing done by setSelected(true), so
                    // the activity also receives quantity 0 at that moment.
                    notifyActivity(num);
                }
            });
        } else {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!selected && listener != null) {
                        // Fixed-quantity rows always report a quantity of 1.
                        notifyActivity(1);
                        listener.onItemSelected(position);
                    }
                }
            });
        }
        // Strike-through is added to each label's paint flags, keeping the others.
        tvOldprice.getPaint().setFlags(tvOldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvOldprice2.getPaint().setFlags(tvOldprice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvTotalOldprice.getPaint().setFlags(tvTotalOldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Each type sets only the views it needs, and any view it leaves alone keeps its
        // visibility from the layout. Types 0 and 2 show prices with a unit, type 1 fills the full
        // block with a description, and type 3 shows either the edit prompt or unitless prices.
        switch (viewType) {
            case 0: {
                llNoInput.setVisibility(VISIBLE);
                llInput.setVisibility(GONE);
                tvEdit.setVisibility(GONE);
                tvTitle.setText(service.getName());
                if (service.getDiscountPrice() > 0 && service.getDiscountPrice() < service.getPrice()) {
                    // Price texts here end with the service's unit string; the discount test is
                    // the same one the watcher uses.
                    tvPrice.setText("￥" + AppUtils.formatDecimal(service.getDiscountPrice()) + service.getUnitStr());
                    tvOldprice.setVisibility(VISIBLE);
                    tvOldprice.setText("￥" + AppUtils.formatDecimal(service.getPrice()) + service.getUnitStr());
                } else
                    tvPrice.setText("￥" + AppUtils.formatDecimal(service.getPrice()) + service.getUnitStr());
                break;
            }
            case 1: {
                llAll.setVisibility(VISIBLE);
                tvTitle.setText(service.getName());
                // Type 1 always writes the description, even an empty one. Type 2 instead hides
                // tvDes and its divider when the description is empty.
                tvDes2.setText(service.getDescription());
                if (service.getDiscountPrice() > 0 && service.getDiscountPrice() < service.getPrice()) {
                    tvPrice.setText("￥" + AppUtils.formatDecimal(service.getDiscountPrice()) + service.getUnitStr());
                    tvOldprice2.setVisibility(VISIBLE);
                    tvOldprice2.setText("￥" + AppUtils.formatDecimal(service.getPrice()) + service.getUnitStr());
                } else {
                    tvOldprice2.setVisibility(GONE);
                    tvPrice.setText("￥" + AppUtils.formatDecimal(service.getPrice()) + service.getUnitStr());
                }
                break;
            }
            case 2: {
                tvTitle.setText(service.getName());
                // The divider vLine is shown and hidden together with the description, so no line
                // is left with nothing below it.
                if (ValidateUtils.isEmpty(service.getDescription())) {
                    tvDes.setVisibility(GONE);
                    vLine.setVisibility(GONE);
                } else {
                    tvDes.setVisibility(VISIBLE);
                    vLine.setVisibility(VISIBLE);
                    tvDes.setText(service.getDescription());
                }
                if (service.getDiscountPrice() > 0 && service.getDiscountPrice() < service.getPrice()) {
                    tvPrice.setText("￥" + AppUtils.formatDecimal(service.getDiscountPrice()) + service.getUnitStr());
                    tvOldprice.setVisibility(VISIBLE);
                    tvOldprice.setText("￥" + AppUtils.formatDecimal(service.getPrice()) + service.getUnitStr());
                } else
                    tvPrice.setText("￥" + AppUtils.formatDecimal(service.getPrice()) + service.getUnitStr());
                break;
            }
            case 3:
                //需要可编辑组件
                if (service.getEnableCustom() == 1) {
                    // Both price blocks start hidden and only the edit prompt shows;
                    // setSelected(true) later swaps the prompt for the quantity input.
                    llNoInput.setVisibility(GONE);
                    llInput.setVisibility(GONE);
                    tvEdit.setVisibility(VISIBLE);
                } else {
                    llNoInput.setVisibility(VISIBLE);
                    llInput.setVisibility(GONE);
                    tvEdit.setVisibility(GONE);
                    tvTitle.setText(service.getName());
                    if (service.getDiscountPrice() > 0 && service.getDiscountPrice() < service.getPrice()) {
                        // Unlike types 0 to 2, these price texts carry no unit suffix.
                        tvPrice.setText("￥" + AppUtils.formatDecimal(service.getDiscountPrice()));
                        tvOldprice.setVisibility(VISIBLE);
                        tvOldprice.setText("￥" + AppUtils.formatDecimal(service.getPrice()));
                    } else
                        tvPrice.setText("￥" + AppUtils.formatDecimal(service.getPrice()));
                }
                break;
        }
    }

    /**
     * Overrides View.setSelected without calling super, so only this class's flag and looks
     * change. It does nothing when service is null.
     */
    @Override
    public void setSelected(boolean selected) {
        if (service == null)
            return;
        this.selected = selected;
        // llNoInput's background marks the selection for every type, even when that block is
        // hidden.
        llNoInput.setBackgroundResource(selected ? R.drawable.bg_item_weak_solid_red : R.drawable.bg_item_gray_oval);
        if (viewType == 3 && service.getEnableCustom() == 1) {
            // A deselected custom row goes back to the edit prompt and hides the input.
            if (!selected) {
                tvEdit.setVisibility(VISIBLE);
                llInput.setVisibility(GONE);
            } else {
                llInput.setVisibility(VISIBLE);
                tvEdit.setVisibility(GONE);
                // Clearing the field fires afterTextChanged with empty text, which reports
                // quantity 0 to the activity; the two total labels are then set to zero directly.
                et.setText("");
                tvTotalOldprice.setText("¥0");
                tvTotalprice.setText("¥0");
            }
        }
    }
}
