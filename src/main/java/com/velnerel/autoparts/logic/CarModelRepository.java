package com.velnerel.autoparts.logic;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.api.response.GetBrandListResponse;
import com.velnerel.xhero.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The brands of the car-model picker with their series and model years (Brand.items), loaded
 * once: the popular ones for the header, and all of them by pinyin initial, each initial led by a
 * section row (Brand type 1) that the letter strip jumps to. The callback hears onLoaded when the
 * load ends, with empty lists after a failure.
 */
public class CarModelRepository {

    /**
     * Screens override onLoaded and call super.
     */
    public static class LoadCallback {
        public void onLoaded() {
        }
    }

    private ApiClient api = new ApiClient();
    private LoadCallback callback;
    private List<Brand> brands = new ArrayList<>();
    private List<Brand> hotBrands = new ArrayList<>();
    private List<String> letters = new ArrayList<>();

    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }

    public void load() {
        api.getBrandSeries().subscribe(new ResponseSubscriber<GetBrandListResponse>() {
            @Override
            public void onSuccess(GetBrandListResponse response) {
                if (response.getData() != null) {
                    setBrands(response.getData());
                }
                loaded();
            }

            @Override
            public void onFailure(GetBrandListResponse response) {
                ToastUtils.show(response.getErrorMessage());
                loaded();
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                ToastUtils.show("网络异常");
                loaded();
            }
        });
    }

    private void setBrands(List<Brand> all) {
        List<Brand> sorted = new ArrayList<>(all);
        Collections.sort(sorted, new Comparator<Brand>() {
            @Override
            public int compare(Brand a, Brand b) {
                return a.getPinYinCapital().compareTo(b.getPinYinCapital());
            }
        });
        for (Brand brand : sorted) {
            if (brand.isPopular()) hotBrands.add(brand);
            if (!letters.contains(brand.getPinYinCapital())) {
                if (!brands.isEmpty()) brands.get(brands.size() - 1).isLast = true;
                letters.add(brand.getPinYinCapital());
                brands.add(new Brand(1, brand.getPinYinCapital()));
            }
            brands.add(brand);
        }
        if (!brands.isEmpty()) brands.get(brands.size() - 1).isLast = true;
    }

    private void loaded() {
        if (callback != null) {
            callback.onLoaded();
        }
    }

    public List<Brand> getBrands() {
        return brands;
    }

    public List<Brand> getHeaderData() {
        return hotBrands;
    }

    public List<String> getLetters() {
        return letters;
    }

    /**
     * The section row of the initial, or null when no brand has it.
     */
    public Brand findBrandByLetter(String letter) {
        for (Brand brand : brands) {
            if (brand.getType() == 1 && letter.equals(brand.getPinYinCapital())) return brand;
        }
        return null;
    }
}
