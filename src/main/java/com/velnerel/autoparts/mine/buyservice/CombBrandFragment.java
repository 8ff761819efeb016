/*
 * Fills llContainer with one BuyServiceItemView per service of a ServiceType, each built with the
 * constant 2, its index and this fragment as listener, and adds the ServiceType's tips below as
 * bulleted rows in llTip. newInstance stores the ServiceType in the arguments, onCreateView
 * inflates and binds the layout, and onViewCreated reads the ServiceType back and builds both
 * lists. A tapped row reports to onItemSelected, which calls the BuyServiceActivity and marks the
 * row selected. clearSelection unmarks all rows, and clickItem lets other code act as if a row was
 * tapped.
 */
package com.velnerel.autoparts.mine.buyservice;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.ServiceType;
import com.velnerel.autoparts.mine.BuyServiceActivity;
import com.velnerel.autoparts.mine.widget.BuyServiceItemView;
import com.velnerel.xhero.util.DisplayUtils;

public class CombBrandFragment extends BuyServiceBaseFragment implements BuyServiceItemView.OnItemSelectedListener{

    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;

    Unbinder unbinder;

    private ServiceType serviceType;

    /**
     * onViewCreated reads the ServiceType from these arguments, so a fragment made with the bare
     * constructor has none to read.
     */
    public static CombBrandFragment newInstance(ServiceType serviceType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("serviceType", serviceType);
        CombBrandFragment fragment = new CombBrandFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public CombBrandFragment() {
    }

    /**
     * Each tip becomes a horizontal row: a 6dp gray dot, pushed 7dp down and spaced 15dp from the
     * text, then the gray text. The row fills the width, with 15dp margins on the left, right and
     * bottom.
     */
    private void addTip(String tip) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                );
        layoutParams.leftMargin = DisplayUtils.dpToPx(getContext(), 15.0F);
        layoutParams.rightMargin = DisplayUtils.dpToPx(getContext(), 15.0F);
        layoutParams.bottomMargin = DisplayUtils.dpToPx(getContext(), 15.0F);

        View dot = new View(getContext());
        dot.setBackgroundResource(R.drawable.bg_btn_solid_gray);
        final LinearLayout.LayoutParams dotLayoutParams =
                new LinearLayout.LayoutParams
                        (DisplayUtils.dpToPx(getContext(), 6.0F), DisplayUtils.dpToPx(getContext(), 6.0F));
        dotLayoutParams.topMargin = DisplayUtils.dpToPx(getContext(), 7.0F);
        dotLayoutParams.rightMargin = DisplayUtils.dpToPx(getContext(), 15.0F);
        linearLayout.addView(dot, dotLayoutParams);

        TextView textView = new TextView(getContext());
        textView.setText(tip);
        textView.setTextColor(getResources().getColor(R.color.text_gray));

        linearLayout.addView(textView);

        llTip.addView(linearLayout, layoutParams);
    }

    @Override
    public void onItemSelected(int position) {
        ((BuyServiceActivity)getActivity()).needsTitleBarOffset();
        llContainer.getChildAt(position).setSelected(true);
    }

    @Override
    public void clearSelection() {
        for(int i=0; i<llContainer.getChildCount(); i++) {
            ((BuyServiceItemView)llContainer.getChildAt(i)).setSelected(false);
        }
    }

    public void clickItem(int position) {
        // Ignored once the view is destroyed, when llContainer is null, or when position is past
        // the last row: with 3 rows, clickItem(3) does nothing.
        if(llContainer != null && llContainer.getChildCount() > position) {
            llContainer.getChildAt(position).performClick();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_combbrand, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        serviceType = (ServiceType) getArguments().getSerializable("serviceType");
        if(serviceType.getServices() != null) {
            for(int i=0; i<serviceType.getServices().size(); i++) {
                llContainer.addView(new BuyServiceItemView(getContext(),
                        2, i, serviceType.getServices().get(i), this));
            }
            // Tips are read only inside the service-list check, so a null service list also skips
            // the tips.
            if(serviceType.getTips() != null) {
                for(String tip : serviceType.getTips()) {
                    addTip(tip);
                }
            }
        }
    }
}
