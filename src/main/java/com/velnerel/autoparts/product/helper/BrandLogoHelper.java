/*
 * Looks up a car brand by its brand code: logo URL, pinyin initial and name, for lists that carry
 * only the code (enquiries, part search results, stock offers...). The brand list
 * (/api/common/brand/all) is the one the app last read (ApiClient.getBrandList hands each answer
 * to keep(), so Home's read at the start fills it); only when there is none yet is it read here,
 * the first time a lookup finds it empty, through BrandListPresenter; until it has arrived the
 * lookups answer null (the pinyin initial "#", the name the code itself). A read that never
 * answers is asked again after 30 seconds.
 */
package com.velnerel.autoparts.product.helper;

import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.api.response.GetBrandListResponse;
import com.velnerel.autoparts.product.presenter.BrandListPresenter;
import com.velnerel.autoparts.product.presenter.OnBrandsChangedListener;
import com.velnerel.xhero.util.ApiConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BrandLogoHelper {

    private static final long RETRY_MS = 30 * 1000;

    private static Map<String, Brand> brandsByCode = new HashMap<>();
    private static BrandListPresenter presenter;
    private static long requestedAt;

    private BrandLogoHelper() {
    }

    private static Brand find(String brandCode) {
        if (brandsByCode.isEmpty()) {
            load();
        }
        return brandCode == null ? null : brandsByCode.get(brandCode);
    }

    private static void load() {
        if (presenter != null && System.currentTimeMillis() - requestedAt < RETRY_MS) {
            return;
        }
        final BrandListPresenter loader = new BrandListPresenter();
        presenter = loader;
        requestedAt = System.currentTimeMillis();
        loader.setListener(new OnBrandsChangedListener() {
            @Override
            public void onBrandsChanged(int type) {
                setBrands(loader.getBrands());
                loader.setListener(null);
                presenter = null;
            }
        });
        loader.loadBrandsUnfiltered();
    }

    /** Keeps the brand list of an answer of /api/common/brand/all, whoever asked for it. */
    public static void keep(GetBrandListResponse response) {
        if (response.isSuccess()) {
            setBrands(response.getData());
        }
    }

    private static void setBrands(List<Brand> brands) {
        if (brands == null) {
            return;
        }
        Map<String, Brand> map = new HashMap<>();
        for (Brand brand : brands) {
            if (brand.getBrandCode() != null) {
                map.put(brand.getBrandCode(), brand);
            }
        }
        brandsByCode = map;
    }

    public static String getLogoUrl(String brandCode) {
        Brand brand = find(brandCode);
        return brand == null ? null : brand.getIconUrl();
    }

    /** The icon as the brand list names it, without the catalogue host that Brand.getIconUrl adds. */
    public static String getIconUrl(String brandCode) {
        String url = getLogoUrl(brandCode);
        return url == null ? null : url.substring(ApiConfig.catalogImageUrl.length());
    }

    public static String getPinYinCapital(String brandCode) {
        Brand brand = find(brandCode);
        return brand == null || brand.getPinYinCapital() == null ? "#" : brand.getPinYinCapital();
    }

    public static String getBrandName(String brandCode) {
        Brand brand = find(brandCode);
        return brand == null ? brandCode : brand.getBrandName();
    }
}
