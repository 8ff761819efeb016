/*
 * Shows one part row inside an order item, with its name and code. viewType 1 gives a read-only
 * row that shows only the count; any other value shows a select toggle and minus/plus buttons.
 * Selection is written straight into the part's isSelected flag and reported through
 * DataChangeListener. A count change does not touch the part: it only passes the requested count
 * to OrderItemListener, so that listener's owner must update the part and the row.
 */
package com.velnerel.autoparts.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.CollectionPart;
import com.velnerel.autoparts.order.listener.DataChangeListener;

public class OrderItemSubView extends LinearLayout {

    @BindView(R.id.iv_select)
    ImageView   ivSelect;
    @BindView(R.id.tv_name)
    TextView    tvName;
    @BindView(R.id.tv_no)
    TextView    tvNo;
    @BindView(R.id.tv_minus)
    TextView    tvMinus;
    @BindView(R.id.tv_count)
    TextView    tvCount;
    @BindView(R.id.tv_plus)
    TextView    tvPlus;
    @BindView(R.id.ll_op)
    LinearLayout llOp;
    @BindView(R.id.tv_shareCount)
    TextView tvShareCount;
    @BindView(R.id.v_blank)
    View vBlank;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.v_line)
    View vLine;

    private CollectionPart part;

    private OrderItemListener orderItemListener;

    private DataChangeListener dataChangeListener;

    /**
     * 1 means the read-only row; any other value means the editable row.
     */
    private int viewType;

    /**
     * When true the bottom divider is hidden.
     */
    private boolean hideLine;

    public OrderItemSubView(@NonNull Context context, CollectionPart part, DataChangeListener dataChangeListener, int viewType,
                            OrderItemListener orderItemListener, boolean hideLine) {
        super(context);
        this.part = part;
        this.dataChangeListener = dataChangeListener;
        this.orderItemListener = orderItemListener;
        this.viewType = viewType;
        this.hideLine = hideLine;
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.order_list_item_sub, this);
        // Binding must follow inflate, because the views come from the inflated layout.
        ButterKnife.bind(this);
        tvName.setText(part.getPartName());
        tvNo.setText(part.getPartCode());

        if (viewType != 1) {
            vBlank.setVisibility(GONE);
            tvShareCount.setVisibility(GONE);
            setSelect(part.isSelected);
            tvCount.setText(part.getBuyCount() + "");
            // Minus is enabled only above a count of 1, so a disabled minus button cannot ask for
            // a count below 1.
            tvMinus.setEnabled(part.getBuyCount() > 1);
            ivSelect.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is written before the listener is called, so a listener that reads
                    // the parts sees the new state.
                    setSelect(!part.isSelected);
                    if (dataChangeListener != null) {
                        dataChangeListener.onDataChanged();
                    }
                }
            });
        }else {
            ivSelect.setVisibility(GONE);
            llOp.setVisibility(GONE);
            tvShareCount.setVisibility(VISIBLE);
            tvShareCount.setText(part.getBuyCount() + "");
            vBlank.setVisibility(VISIBLE);
        }
        vLine.setVisibility(hideLine ? GONE : VISIBLE);
    }

    /**
     * Reports the part's selection flag instead of the view's own selected state.
     */
    @Override
    public boolean isSelected() {
        return part.isSelected;
    }

    @OnClick({R.id.tv_plus, R.id.tv_minus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_minus:
                if (orderItemListener == null)
                    return;
                // Sends count - 1 with increase=false; the displayed count stays the same until
                // the listener's owner acts.
                orderItemListener.onCountChanged(part.getId(), part.getBuyCount() - 1, false);
                break;
            case R.id.tv_plus:
                if (orderItemListener == null)
                    return;
                orderItemListener.onCountChanged(part.getId(), part.getBuyCount() + 1, true);
                break;
        }
    }

    public void setSelect(boolean selected){
        part.isSelected = selected;
        // Decodes the icon bitmap again on every toggle and also on the first setup.
        ivSelect.setImageBitmap(BitmapFactory.decodeResource(getResources(), selected ? R.mipmap.icon_select_selected :
                R.mipmap.icon_select_normal));
    }

    public interface OrderItemListener {
        void onCountChanged(int itemId, int count, boolean increase);
    }
}
