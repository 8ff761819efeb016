/*
 * Shows one hot image in a CarPhotoView with tappable points, and updates its focus from
 * CarPartsEvent messages. On view creation it reads the HotImage from its arguments, registers on
 * the bus, routes point taps to CarSubGroupDetailActivity and loads the bitmap asynchronously.
 * Type 2 and 3 events store the selected sub group and focus target in fields. Later, a points
 * event uses those stored values to decide whether this image gets focus. Type 1 zooms the image
 * out to its minimum scale.
 */
package com.velnerel.autoparts.product.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.HotImage;
import com.velnerel.autoparts.api.entity.SubGroup;
import com.velnerel.autoparts.base.BaseFragment;
import com.velnerel.autoparts.pic.preview.CarPhotoView;
import com.velnerel.autoparts.product.CarSubGroupDetailActivity;
import com.velnerel.autoparts.product.model.CarPartsEvent;
import com.velnerel.xhero.image.ImageLoadCallback;
import com.velnerel.xhero.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotImageFragment extends BaseFragment {
    @BindView(R.id.cpv)
    CarPhotoView cpv;

    HotImage hotImage;
    /**
     * Selection remembered from the last type 2 or 3 event. Both fields stay null until such an
     * event arrives.
     */
    String focusTarget;
    SubGroup subGroup;
    public static HotImageFragment newInstance(HotImage hotImage) {
        Bundle args = new Bundle();
        args.putSerializable("hotImage", hotImage);
        HotImageFragment hotImageFragment = new HotImageFragment();
        hotImageFragment.setArguments(args);
        return hotImageFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.frament_hotimage, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    Unbinder unbinder;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarPartsEvent carEpcEvent) {
        if(carEpcEvent.type == 1) {
            cpv.scaleToMinimum();
            return;
        }else if(carEpcEvent.type == 2 || carEpcEvent.type == 3){
            subGroup = carEpcEvent.subGroup;
            focusTarget = carEpcEvent.focusTarget;
        }else {
            // any other type delivers the hot images with their points
            if(carEpcEvent.hotImages == null)return;
            for (HotImage hi : carEpcEvent.hotImages) {
                // Picks this image's entry by comparing both the original URL and the sub group;
                // the first match ends the handler.
                if(hotImage.getOrgUrl().equals(hi.getOrgUrl()) && hotImage.subGroup.equals(hi.subGroup)){
                    // Points are set only while the view has none, so later points events do not
                    // replace them.
                    if(cpv.getPoints() == null) {
                        cpv.setPoints(hi.getPoints());
                    }
                    // If no selection event has arrived yet, subGroup is null, equals returns
                    // false and the focus is cleared.
                    if (hotImage.subGroup.equals(subGroup)) {
                        cpv.setFocus(focusTarget);
                    } else {
                        cpv.clearFocus();
                    }
                    return;
                }
            }
            // With no matching entry, the view is left as it was.
            return;
        }

        // Type 2 moves the focus without changing scale, while type 3 also scales to the target.
        // Images outside the selected sub group lose focus.
        if(hotImage.subGroup.equals(subGroup)){
            if(carEpcEvent.type != 2){
                cpv.setFocusWithScale(focusTarget);
            }else {
                cpv.setFocus(focusTarget);

            }
        }else{
            cpv.clearFocus();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hotImage = (HotImage) getArguments().get("hotImage");
        EventBus.getDefault().register(this);
        // A tapped point passes this image's sub group and the point's name to the detail
        // activity, which must be the host or the cast fails.
        cpv.setListener(new CarPhotoView.OnPointClickListener() {
            @Override
            public void onPointClick(String name) {
                ((CarSubGroupDetailActivity) getActivity()).selectPartBySn(hotImage.subGroup, name);

            }
        });
        ImageLoader.getInstance().loadBitmap(hotImage.getUrl(), new ImageLoadCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // The load finishes later, so it checks that the fragment is still attached before
                // touching cpv; getResources in the failure path would throw if it were not.
                if(!isAdded() || isDetached() || isRemoving())return;
                cpv.setImageBitmap(bitmap);
            }

            @Override
            public void onFailure(Exception e) {
                if(!isAdded() || isDetached() || isRemoving())return;
                // A failed load shows the pic_error resource in place of the image.
                cpv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.pic_error));
            }
        });
    }

}
