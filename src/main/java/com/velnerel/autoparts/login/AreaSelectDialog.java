/*
 * Bottom sheet with three wheels (province, city, district) filled from the region tree of
 * CommonDataCache. Turning a wheel refills the wheels below it from their first item. Confirm
 * reports the three indices and the text "province-city-district" to the listener, which is the
 * form RegisterBaseActivity.register and the address screens split on "-"; cancel only closes.
 */
package com.velnerel.autoparts.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.CommonDataCache;
import com.velnerel.autoparts.api.entity.Area;
import com.velnerel.xhero.dialog.BottomDialog;
import com.velnerel.xhero.util.ToastUtils;
import com.velnerel.xhero.widget.PickerView.OnItemSelectedListener;
import com.velnerel.xhero.widget.PickerView.WheelAdapter;
import com.velnerel.xhero.widget.PickerView.WheelView;

import java.util.ArrayList;
import java.util.List;

public class AreaSelectDialog extends BottomDialog implements OnItemSelectedListener {

    public interface AreaSelectListener {
        /**
         * @param provinceIndex index in the province wheel
         * @param cityIndex     index in the city wheel
         * @param areaIndex     index in the district wheel
         * @param areaText      "province-city-district"
         */
        void onAreaSelected(int provinceIndex, int cityIndex, int areaIndex, String areaText);
    }

    private AreaSelectListener listener;
    WheelView wpProvince;
    WheelView wpCity;
    WheelView wpArea;

    /**
     * null until the region tree has loaded.
     */
    private List<Area> areas;
    private int provinceIndex;
    private int cityIndex;
    private int areaIndex;
    /**
     * Names asked for by setSelected(String...) before the tree had loaded; applied once it has.
     */
    private String[] pendingNames;

    public AreaSelectDialog(@NonNull Context context, AreaSelectListener listener) {
        super(context);
        setContentView(R.layout.dialog_select_area);
        this.listener = listener;
        wpProvince = (WheelView) findViewById(R.id.wp_province);
        wpCity = (WheelView) findViewById(R.id.wp_city);
        wpArea = (WheelView) findViewById(R.id.wp_area);
        wpProvince.setTextSize(16);
        wpCity.setTextSize(16);
        wpArea.setTextSize(16);
        wpProvince.setOnItemSelectedListener(this);
        wpCity.setOnItemSelectedListener(this);
        wpArea.setOnItemSelectedListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        loadAreas();
    }

    private void loadAreas() {
        CommonDataCache.getInstance().getAreas(new CommonDataCache.AreasCallback() {
            @Override
            public void onAreasLoaded(List<Area> list) {
                if (list == null || list.isEmpty()) {
                    ToastUtils.show("地区数据加载失败");
                    return;
                }
                areas = list;
                if (pendingNames != null) {
                    String[] names = pendingNames;
                    pendingNames = null;
                    selectNames(names[0], names[1], names[2]);
                }
                updateWheels();
            }
        });
    }

    /**
     * Shows the dialog at the given indices; indices outside the tree fall back to the first item.
     */
    public void setSelected(int provinceIndex, int cityIndex, int areaIndex) {
        this.provinceIndex = provinceIndex;
        this.cityIndex = cityIndex;
        this.areaIndex = areaIndex;
        updateWheels();
        show();
    }

    /**
     * Shows the dialog at the named province, city and district; a name not found selects the
     * first item of its wheel.
     */
    public void setSelected(String province, String city, String area) {
        if (areas == null) {
            pendingNames = new String[]{province, city, area};
        } else {
            selectNames(province, city, area);
        }
        updateWheels();
        show();
    }

    private void selectNames(String province, String city, String area) {
        provinceIndex = Math.max(0, names(areas).indexOf(province));
        cityIndex = Math.max(0, names(children(areas, provinceIndex)).indexOf(city));
        areaIndex = Math.max(0, names(children(children(areas, provinceIndex), cityIndex)).indexOf(area));
    }

    @Override
    public void onItemSelected(WheelView wheelView, int position, Object item) {
        if (wheelView == wpProvince) {
            provinceIndex = position;
            cityIndex = 0;
            areaIndex = 0;
        } else if (wheelView == wpCity) {
            cityIndex = position;
            areaIndex = 0;
        } else {
            areaIndex = position;
        }
        updateWheels();
    }

    /**
     * Refills the three wheels from the tree and moves each to its index, clamping indices that
     * do not fit the lists.
     */
    private void updateWheels() {
        if (areas == null) return;
        List<String> provinces = names(areas);
        provinceIndex = clamp(provinceIndex, provinces.size());
        List<Area> cityList = children(areas, provinceIndex);
        List<String> cities = names(cityList);
        cityIndex = clamp(cityIndex, cities.size());
        List<String> districts = names(children(cityList, cityIndex));
        areaIndex = clamp(areaIndex, districts.size());

        wpProvince.setAdapter(new WheelAdapter<>(provinces));
        wpProvince.setCurrentItem(provinceIndex);
        wpCity.setAdapter(new WheelAdapter<>(cities));
        wpCity.setCurrentItem(cityIndex);
        wpArea.setAdapter(new WheelAdapter<>(districts));
        wpArea.setCurrentItem(areaIndex);
    }

    private void confirm() {
        dismiss();
        if (areas == null) return;
        List<Area> cityList = children(areas, provinceIndex);
        List<Area> districtList = children(cityList, cityIndex);
        String province = areas.get(provinceIndex).getName();
        // A city without districts (or a province without cities) repeats its own name below, so
        // the text always has three parts.
        String city = cityList.isEmpty() ? province : cityList.get(cityIndex).getName();
        String area = districtList.isEmpty() ? city : districtList.get(areaIndex).getName();
        listener.onAreaSelected(provinceIndex, cityIndex, areaIndex, province + "-" + city + "-" + area);
    }

    private static List<Area> children(List<Area> list, int index) {
        if (list == null || index < 0 || index >= list.size() || list.get(index).getChildren() == null) {
            return new ArrayList<>();
        }
        return list.get(index).getChildren();
    }

    private static List<String> names(List<Area> list) {
        List<String> names = new ArrayList<>();
        for (Area a : list) {
            names.add(a.getName());
        }
        return names;
    }

    private static int clamp(int index, int size) {
        return index < 0 || index >= size ? 0 : index;
    }
}
