/*
 * Shows a bottom dialog with a wheel of member type names and reports the confirmed choice. The
 * constructor binds the views, makes the dialog the wheel's selection listener and asks the shared
 * cache for member types, whose callback fills the name list and the wheel adapter. Scrolling the
 * wheel and showAt both set selectedPosition, and the OK button passes it to the
 * TypeSelectListener with the matching name and id.
 */
package com.velnerel.autoparts.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.CommonDataCache;
import com.velnerel.autoparts.api.entity.MemberType;
import com.velnerel.xhero.dialog.BottomDialog;
import com.velnerel.xhero.widget.PickerView.OnItemSelectedListener;
import com.velnerel.xhero.widget.PickerView.WheelAdapter;
import com.velnerel.xhero.widget.PickerView.WheelView;

import java.util.ArrayList;
import java.util.List;

public class UserTypeSelectDialog extends BottomDialog implements OnItemSelectedListener {
    public interface TypeSelectListener {
        /**
         * user select type
         *
         * @param pos      position
         * @param typeName user type name
         * @param typeId   user type id
         */
        void onTypeSelected(int pos, String typeName, int typeId);
    }

    private TypeSelectListener listener;
    @BindView(R.id.wp)
    WheelView wp;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Filled in the same order as memberTypes, so one index picks both a name and its MemberType.
     */
    private List<String> memberTypeNames;
    List<MemberType> memberTypes;

    public UserTypeSelectDialog(@NonNull Context context, TypeSelectListener listener) {
        super(context);
        setContentView(R.layout.dialog_select_usertype);
        ButterKnife.bind(this);
        this.listener = listener;
        wp.setOnItemSelectedListener(this);
        wp.setTextSize(18);
        // Called last, after the wheel is bound, because the callback writes the wheel's adapter.
        loadMemberTypes();
    }

    /**
     * Index of the current wheel choice; starts at 0 and is overwritten by showAt and by wheel
     * selection.
     */
    private int selectedPosition;

    private void loadMemberTypes() {
        // Created before the request so the bounds check in onViewClicked always sees a list; it
        // stays empty when the cache returns null.
        memberTypeNames = new ArrayList<>();
        CommonDataCache.getInstance().getMemberTypes(new CommonDataCache.MemberTypesCallback() {
            @Override
            public void onMemberTypesLoaded(List<MemberType> types) {
                memberTypes = types;
                if (null != memberTypes) {
                    for (MemberType item : types) {
                        memberTypeNames.add(item.getMemberTypeName());
                    }
                    wp.setAdapter(new WheelAdapter<>(memberTypeNames));
                }
            }
        });
    }

    public void showAt(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        wp.setCurrentItem(selectedPosition);
        show();
    }

    @Override
    public void onItemSelected(WheelView wheelView, int i, Object item) {
        selectedPosition = i;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        // Dismissed for both buttons before the listener runs.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_cancel:
                break;
            case R.id.tv_ok:
                // The check against the name list also guards memberTypes: with names [A, B],
                // position 1 sends (1, "B", B's id), while a null type list leaves the names empty
                // and nothing is sent.
                if (memberTypeNames != null && selectedPosition >= 0
                        && selectedPosition < memberTypeNames.size()) {
                    listener.onTypeSelected(selectedPosition,
                            memberTypeNames.get(selectedPosition),
                            memberTypes.get(selectedPosition).getMemberTypeId());
                }

                break;
        }
    }
}
