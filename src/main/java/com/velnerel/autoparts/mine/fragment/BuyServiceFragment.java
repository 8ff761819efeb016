/*
 * Shows a scrollable column of service groups, one for each ServiceType handed in through the
 * argument bundle by newInstance. onViewCreated reads the arguments back. It adds a vertical group
 * view for type id 2 and a horizontal one for every other type. On page type 0 it then appends a
 * row that asks the hosting BuyServiceActivity to show more services. selectService and
 * clearSelections work on those child views afterwards, so they depend on onViewCreated having run
 * and on the child order matching the list order.
 */
package com.velnerel.autoparts.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseFragment;
import com.velnerel.autoparts.api.entity.ServiceType;
import com.velnerel.autoparts.mine.BuyServiceActivity;
import com.velnerel.autoparts.mine.widget.BuyServiceGroupView;
import com.velnerel.autoparts.mine.widget.BuyServiceHGroupView;
import com.velnerel.autoparts.mine.widget.BuyServiceVGroupView;

import java.io.Serializable;
import java.util.List;

public class BuyServiceFragment extends BaseFragment {

    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.sv)
    ScrollView sv;

    private List<ServiceType> serviceTypes;
    private int              pageType;
    Unbinder unbinder;

    /**
     * The list is cast to Serializable to fit in the bundle, so the caller must pass a List
     * implementation that is Serializable (such as ArrayList), or the cast throws
     * ClassCastException.
     */
    public static BuyServiceFragment newInstance(int pageType, List<ServiceType> serviceTypes) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("serviceTypes", (Serializable) serviceTypes);
        bundle.putInt("pageType", pageType);
        BuyServiceFragment fragment = new BuyServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only the first group whose type id matches is told to select the service, and the ScrollView
     * jumps to that group. If the list is missing or no type id matches, nothing changes.
     */
    public void selectService(int serviceTypeId, int serviceId) {
        if (serviceTypes == null) return;
        int selectedIndex = -1;
        for (int i = 0; i < serviceTypes.size(); i++) {
            if (serviceTypes.get(i).getTypeId() == serviceTypeId) {
                ((BuyServiceGroupView) llContainer.getChildAt(i)).selectServiceById(serviceId);
                selectedIndex = i;
                break;
            }
        }

        if (selectedIndex < 0) return;
        // Puts the matched group's top edge at the top of the scroll area. For example, if the
        // match is the third type, the offset is the third child's top.
        sv.scrollTo(0, llContainer.getChildAt(selectedIndex).getTop());
    }

    public void clearSelections() {
        for (int i = 0; i < llContainer.getChildCount(); i++) {
            // The type check skips the "more" row that is appended on page type 0, since that row
            // is not a group view.
            if (llContainer.getChildAt(i) instanceof BuyServiceGroupView) {
                ((BuyServiceGroupView) llContainer.getChildAt(i)).clearSelection();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buyservice, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. A second unbind for the same binding throws, so this must stay
        // paired one to one with the bind in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments exist only when the fragment was built through newInstance, and getArguments
        // is null otherwise.
        pageType = getArguments().getInt("pageType");
        serviceTypes = (List<ServiceType>) getArguments().getSerializable("serviceTypes");

        if (serviceTypes != null) {
            for (int i = 0; i < serviceTypes.size(); i++) {
                // type 2 is shown as a vertical list, all others horizontally
                if (serviceTypes.get(i).getTypeId() == 2) {
                    llContainer.addView(new BuyServiceVGroupView(getContext(), serviceTypes.get(i)));
                } else {
                    llContainer.addView(new BuyServiceHGroupView(getContext(), serviceTypes.get(i)));
                }
            }

            // Only page type 0 gets the trailing "more" row. It is added after all groups, which
            // keeps the group indices used by selectService unchanged.
            if (pageType == 0) {
                View moreView = LayoutInflater.from(getContext()).inflate(R.layout.view_buyservice_fg_more, llContainer, false);
                moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((BuyServiceActivity) getContext()).showMoreServices();
                    }
                });
                llContainer.addView(moreView);
            }
        }
    }
}
