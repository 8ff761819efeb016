/*
 * Shows the sub groups of one main group in a two-column grid, filled and narrowed by CarEpcEvent
 * messages from EventBus. Once the view exists, the fragment reads the main group from its
 * arguments, registers on the bus, binds the adapter to filteredSubGroups and asks the host
 * activity to show that main group. Events for this main group id either replace the full list and
 * filter it, or filter the list already held. A type 1 event, whatever its id, asks the activity
 * to show the main group again. Tapping a tile hands the main group, the full list and the tapped
 * sub group to the activity.
 */
package com.velnerel.autoparts.product.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.api.entity.MainGroup;
import com.velnerel.autoparts.api.entity.SubGroup;
import com.velnerel.autoparts.base.BaseFragment;
import com.velnerel.autoparts.product.CarEpcActivity;
import com.velnerel.autoparts.product.adapter.CarEpcListAdapter;
import com.velnerel.autoparts.product.model.CarEpcEvent;
import com.velnerel.autoparts.widget.LoadView;
import com.velnerel.xhero.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarEpcSubGroupFragment extends BaseFragment implements CarEpcListAdapter.OnSubGroupClickListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.lv)
    LoadView lv;
    @BindView(R.id.tv_noData)
    TextView tvNoData;

    /**
     * subGroups holds the last full list delivered; filteredSubGroups is the same list instance
     * the adapter was given, so it is only ever cleared and refilled, never reassigned.
     */
    List<SubGroup> subGroups = new ArrayList<>();
    List<SubGroup> filteredSubGroups = new ArrayList<>();
    CarEpcListAdapter adapter;
    MainGroup mainGroup;

    /**
     * The main group travels in the arguments Bundle under "mainGroup", and onViewCreated reads it
     * back from there.
     */
    public static CarEpcSubGroupFragment newInstance(MainGroup mainGroup) {
        Bundle args = new Bundle();
        args.putSerializable("mainGroup", mainGroup);
        CarEpcSubGroupFragment fragment = new CarEpcSubGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Casts the host activity, so this fragment must live inside CarEpcActivity or the cast throws
     * ClassCastException.
     */
    private void openMainGroup() {
        ((CarEpcActivity) getActivity()).showMainGroup(mainGroup);
    }

    /**
     * Passes the unfiltered subGroups, not the filtered list the grid shows, along with the tapped
     * item.
     */
    @Override
    public void onSubGroupClick(SubGroup subGroup) {
        ((CarEpcActivity) getActivity()).openSubGroup(mainGroup, subGroups, subGroup);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_carepc_subgroup, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }
    Unbinder unbinder;

    /**
     * Unregisters before the views are unbound, so no event can reach onEvent after rv, lv and
     * tvNoData have been set to null.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * MAIN thread delivery lets the handler touch the views and call notifyDataSetChanged
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarEpcEvent carEpcEvent) {
        if(carEpcEvent.type == 2) {
            // re-filter the already loaded sub groups
            if(!carEpcEvent.mainGroupId.equals(mainGroup.getId()))return;
            filteredSubGroups.clear();
            if(subGroups != null) {
                for (SubGroup subGroup : subGroups) {
                    // While AppConfig.isVerified is set, a sub group passes only if isBelongTo()
                    // is true.
                    if(AppConfig.isVerified && !subGroup.isBelongTo()) {
                        continue;
                    }
                    if(!StringUtil.isEmpty(carEpcEvent.keyword)) {
                        // The keyword has every space removed before matching, so "A 12" becomes
                        // "A12". A sub group passes if its image SN or its name contains that
                        // text, and the match is case-sensitive.
                        String keyword = carEpcEvent.keyword.replaceAll(" ", "");
                        if (!subGroup.getImageSN().contains(keyword) && !subGroup.getName().contains(keyword)) {
                            continue;
                        }
                    }
                    filteredSubGroups.add(subGroup);
                }
            }

        }else if(carEpcEvent.type == 1){
            // Type 1 skips the main group id check, so every sub group fragment on the bus reacts
            // to it.
            openMainGroup();
            return;
        }else{
            // any other type delivers the sub groups of a main group
            if(!carEpcEvent.mainGroupId.equals(mainGroup.getId()))return;
            // Keeps the event's list reference as the new full list, and the loading view is
            // hidden even when that list turns out empty.
            subGroups = carEpcEvent.subGroups;
            lv.setVisibility(View.GONE);

            // On null or empty data the grid is emptied and only the no-data text shows.
            if(subGroups == null || subGroups.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
                filteredSubGroups.clear();
                adapter.notifyDataSetChanged();
                return;
            }
            tvNoData.setVisibility(View.GONE);
            filteredSubGroups.clear();
            for (SubGroup subGroup : subGroups) {
                if(AppConfig.isVerified && !subGroup.isBelongTo()) {
                    continue;
                }
                if(!StringUtil.isEmpty(carEpcEvent.keyword)) {
                    String keyword = carEpcEvent.keyword.replaceAll(" ", "");
                    if (!subGroup.getImageSN().contains(keyword) && !subGroup.getName().contains(keyword)) {
                        continue;
                    }
                }
                // An empty keyword skips the text test, so with verification off every sub group
                // is kept.
                filteredSubGroups.add(subGroup);
            }
        }
        // One refresh serves both filtering branches; the type 1 branch and the empty-data branch
        // return before reaching it.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mainGroup stays null until this line runs, and onEvent dereferences it, so registration
        // has to come after it.
        mainGroup = (MainGroup) getArguments().getSerializable("mainGroup");
        EventBus.getDefault().register(this);
        // A grid two columns wide.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new CarEpcListAdapter(getContext(), filteredSubGroups, this);
        rv.setAdapter(adapter);

        // Asks the activity to show this main group as soon as the grid is ready.
        openMainGroup();

    }
}
