/*
 * Loads car brands from ApiClient, keeps the current list in brands, and derives filtered and
 * letter-grouped views of it for the UI. Each load replaces brands on success and then calls the
 * registered OnBrandsChangedListener. Failures and errors are ignored, so the listener hears
 * nothing and the old list stays. getGroupedBrands builds brandsByLetter and the header entries
 * that getSortedLetters and findBrand read, so those two return null until it has run.
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.api.response.GetBrandListResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BrandListPresenter {

    @Inject
    ApiClient apiService;

    // Brand data
    private List<Brand> brands;
    /**
     * Rebuilt on each groupByPinYin call; it maps a pinyin capital to that letter's brands in
     * input order.
     */
    private Map<String, List<Brand>> brandsByLetter;
    /**
     * Holds only the header entries made by groupByPinYin, keyed by letter; an entry is
     * overwritten for the same letter and never removed.
     */
    private Map<String, Brand> brandsByName = new HashMap<>();

    private OnBrandsChangedListener listener;

    public BrandListPresenter() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    /**
     * Returns the section header for a letter, not a real brand. It returns null for an unknown
     * letter or before any grouping.
     */
    public Brand findBrand(String name) {
        return brandsByName.get(name);
    }

    public void reloadBrands() {
        // Fetches the unfiltered full list. It notifies with 1 only when data is non-null, so a
        // null payload leaves brands unchanged.
        apiService.getBrandListAll().subscribe(new ResponseSubscriber<GetBrandListResponse>() {
            @Override
            public void onSuccess(GetBrandListResponse response) {
                if (response.getData() != null) {
                    brands = response.getData();
                    if (listener != null) {
                        listener.onBrandsChanged(1);
                    }
                }
            }

            @Override
            public void onFailure(GetBrandListResponse response) {

            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {

            }
        });
    }

    public void setListener(OnBrandsChangedListener listener) {
        this.listener = listener;
    }

    public void loadVinBrands() {
        loadBrands(1);
    }

    public void loadBrandsUnfiltered() {
        loadBrands(0);
    }

    public void loadAppModelBrands() {
        loadBrands(2);
    }

    // type 1 keeps brands with VIN characters, type 2 keeps app-model brands, otherwise all brands
    private void loadBrands(final int type) {
        // type is final because the callback reads it. Example: with type 1, a response of three
        // brands whose VIN char counts are 0, 2 and 5 becomes a list of the last two. Every type
        // reports 1 to the listener.
        apiService.getBrandList().subscribe(new ResponseSubscriber<GetBrandListResponse>() {
            @Override
            public void onSuccess(GetBrandListResponse response) {
                if (response.getData() != null) {
                    if (type == 1) {
                        brands = new ArrayList<>();
                        for (Brand brand : response.getData()) {
                            if (brand.getVinLastCharCount() > 0) {
                                brands.add(brand);
                            }
                        }
                    } else if (type == 2) {
                        brands = new ArrayList<>();
                        for (Brand brand : response.getData()) {
                            if (brand.isAppModelEnabled()) {
                                brands.add(brand);
                            }
                        }
                    } else {
                        brands = response.getData();
                    }

                    if (listener != null) {
                        listener.onBrandsChanged(1);
                    }
                }
            }

            @Override
            public void onFailure(GetBrandListResponse response) {

            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {

            }
        });
    }

    public void loadSearchBrands() {
        apiService.getBrandListByCategory().subscribe(new ResponseSubscriber<GetBrandListResponse>() {
            @Override
            public void onSuccess(GetBrandListResponse response) {
                // Unlike the other loads, data is taken without a null check, so brands can become
                // null here; listeners receive -1 instead of 1.
                brands = response.getData();
                if (listener != null) {
                    listener.onBrandsChanged(-1);
                }
            }

            @Override
            public void onFailure(GetBrandListResponse response) {

            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {

            }
        });
    }

    /**
     * Needs a prior successful load: while brands is still null the loop throws
     * NullPointerException. The same holds for getVinBrands, getAppModelBrands and
     * getGroupedBrands.
     */
    public List<Brand> getPopularBrands() {
        List<Brand> popularBrands = new ArrayList<>();
        for (Brand brand : brands) {
            if (brand.isPopular()) {
                popularBrands.add(brand);
            }
        }
        return popularBrands;
    }

    public List<Brand> getVinBrands() {
        List<Brand> vinBrands = new ArrayList<>();
        for (Brand brand : brands) {
            if (brand.isVinEnabled()) {
                vinBrands.add(brand);
            }
        }
        return vinBrands;
    }

    public List<Brand> getAppModelBrands() {
        List<Brand> result = new ArrayList<>();
        for (Brand brand : brands) {
            // Brands that are already VIN-enabled are excluded, so a brand appears in getVinBrands
            // or here, never in both.
            if (brand.isAppModelEnabled() && !brand.isVinEnabled()) {
                result.add(brand);
            }
        }
        return result;
    }

    public List<Brand> getGroupedBrands() {
        return groupByPinYin(brands);
    }

    public int getBrandCount() {
        return brands == null ? 0 : brands.size();
    }

    public List<String> getSortedLetters() {
        if (brandsByLetter == null) {
            return null;
        }
        List<String> letters = new ArrayList<>(brandsByLetter.keySet());
        Collections.sort(letters);
        return letters;
    }

    /**
     * Produces a flat list for a sectioned view: for each sorted letter, a header Brand(1,
     * letter), then that letter's brands, with the last one flagged isLast. For brands A1 (A), B1
     * (B), A2 (A) the result is header A, A1, A2*, header B, B1*. isLast is set on the shared
     * Brand objects and stays true on them afterwards.
     */
    private List<Brand> groupByPinYin(List<Brand> list) {
        brandsByLetter = new HashMap<>();
        for (Brand brand : list) {
            List<Brand> temp = brandsByLetter.get(brand.getPinYinCapital());
            if (temp == null) {
                temp = new ArrayList<>();
                brandsByLetter.put(brand.getPinYinCapital(), temp);
            }
            temp.add(brand);
        }

        List<Brand> result = new ArrayList<>();
        // getSortedLetters is non-null here because brandsByLetter was just assigned.
        for (String s : getSortedLetters()) {
            Brand brand = new Brand(1, s);
            brandsByName.put(s, brand);
            result.add(brand);
            if (brandsByLetter.get(s) != null && brandsByLetter.get(s).size() > 0) {
                result.addAll(brandsByLetter.get(s));
                Brand brand0 = result.get(result.size() - 1);
                brand0.isLast = true;
            }
        }
        return result;
    }

    public List<Brand> getBrands() {
        return brands;
    }
}
