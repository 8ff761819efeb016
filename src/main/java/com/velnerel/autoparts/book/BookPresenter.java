/*
 * Loads the repair-manual catalogue for the book screens and keeps what they show. loadData reads
 * the brands that have manuals and groups them by pinyin initial behind a header entry each, with
 * the popular ones as hot brands (BookActivity). loadBook reads one manual's catalogue tree, links
 * each node to its parent and depth, and takes its leaves, in tree order, as the pages that page
 * up/down and selectCatalog move through; each page change loads that leaf's pictures
 * (BookPreviewActivity). Results go to the view; null drops them.
 */
package com.velnerel.autoparts.book;

import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.BookPic;
import com.velnerel.autoparts.api.entity.Brand;
import com.velnerel.autoparts.api.entity.Catalog;
import com.velnerel.autoparts.api.response.GetBookCatalogResponse;
import com.velnerel.autoparts.api.response.GetBookPicResponse;
import com.velnerel.autoparts.api.response.GetBrandListResponse;
import com.velnerel.xhero.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookPresenter {

    private final ApiClient api = new ApiClient();
    private BookPreviewView view;

    private List<Brand> brands;
    private List<Brand> hotBrands;
    private List<String> letters;
    private final Map<String, Brand> brandByLetter = new HashMap<>();

    private List<Catalog> catalogs;
    private final List<Catalog> pages = new ArrayList<>();
    private Catalog currentCatalog;
    private List<BookPic> pics;

    /**
     * Both screens implement this; each overrides the callbacks it uses.
     */
    public interface BookPreviewView {
        default void onLoadStart() {
        }

        default void onDataLoaded(boolean success, String tip) {
        }

        default void onLoadEnd() {
        }

        default void onRequestDone(boolean hasNetwork, String errorMsg) {
        }

        default void onPicsLoaded() {
        }

        default void onPageChanged() {
        }
    }

    public void setView(BookPreviewView view) {
        this.view = view;
    }

    public void loadData() {
        if (view != null) view.onLoadStart();
        api.getBookBrands().subscribe(new ResponseSubscriber<GetBrandListResponse>() {
            @Override
            public void onSuccess(GetBrandListResponse response) {
                group(response.getData() == null ? new ArrayList<Brand>() : response.getData());
                if (view != null) {
                    view.onDataLoaded(true, null);
                    view.onLoadEnd();
                }
            }

            @Override
            public void onFailure(GetBrandListResponse response) {
                if (view != null) {
                    view.onDataLoaded(false, response == null || StringUtil.isEmpty(response.getErrorMessage()) ? AppConfig.ERROR_TIP : response.getErrorMessage());
                    view.onLoadEnd();
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                if (view != null) {
                    view.onDataLoaded(false, AppConfig.ERROR_MESSAGE);
                    view.onLoadEnd();
                }
            }
        });
    }

    /**
     * Header Brand(1, letter) before each letter's brands, letters sorted; the last brand of a
     * letter is flagged isLast.
     */
    private void group(List<Brand> list) {
        Map<String, List<Brand>> byLetter = new HashMap<>();
        hotBrands = new ArrayList<>();
        for (Brand brand : list) {
            if (brand.isPopular()) hotBrands.add(brand);
            List<Brand> same = byLetter.get(brand.getPinYinCapital());
            if (same == null) {
                same = new ArrayList<>();
                byLetter.put(brand.getPinYinCapital(), same);
            }
            same.add(brand);
        }
        letters = new ArrayList<>(byLetter.keySet());
        Collections.sort(letters);
        brands = new ArrayList<>();
        brandByLetter.clear();
        for (String letter : letters) {
            Brand header = new Brand(1, letter);
            brandByLetter.put(letter, header);
            brands.add(header);
            brands.addAll(byLetter.get(letter));
            brands.get(brands.size() - 1).isLast = true;
        }
    }

    public List<Brand> getBrands() {
        return brands;
    }

    public List<Brand> getHotBrands() {
        return hotBrands;
    }

    public List<String> getLetters() {
        return letters;
    }

    /** The header entry of the letter in getBrands, or null. */
    public Brand getBrandByLetter(String letter) {
        return brandByLetter.get(letter);
    }

    public void loadBook(int modelId) {
        api.getBookCatalogs(modelId).subscribe(new ResponseSubscriber<GetBookCatalogResponse>() {
            @Override
            public void onSuccess(GetBookCatalogResponse response) {
                catalogs = response.getData() == null ? new ArrayList<Catalog>() : response.getData();
                pages.clear();
                for (Catalog catalog : catalogs) {
                    link(catalog, null, 0);
                }
                currentCatalog = pages.isEmpty() ? null : pages.get(0);
                if (view != null) view.onPageChanged();
                if (currentCatalog != null) {
                    loadPics();
                } else if (view != null) {
                    view.onRequestDone(true, null);
                }
            }

            @Override
            public void onFailure(GetBookCatalogResponse response) {
                if (view != null) view.onRequestDone(true, response == null ? AppConfig.ERROR_TIP : response.getErrorMessage());
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                if (view != null) view.onRequestDone(false, AppConfig.ERROR_MESSAGE);
            }
        });
    }

    private void link(Catalog catalog, Catalog parent, int level) {
        catalog.parent = parent;
        catalog.level = level;
        if (catalog.isEnd()) {
            pages.add(catalog);
            return;
        }
        for (Catalog sub : catalog.getSubCatalogs()) {
            link(sub, catalog, level + 1);
        }
    }

    private void loadPics() {
        final Catalog requested = currentCatalog;
        api.getBookPics(requested.getId()).subscribe(new ResponseSubscriber<GetBookPicResponse>() {
            @Override
            public void onSuccess(GetBookPicResponse response) {
                // An answer for a page left meanwhile is dropped; the newer page's answer follows.
                if (requested != currentCatalog) return;
                pics = response.getData() == null ? new ArrayList<BookPic>() : response.getData();
                if (view != null) {
                    view.onPicsLoaded();
                    view.onRequestDone(true, null);
                }
            }

            @Override
            public void onFailure(GetBookPicResponse response) {
                if (view != null) view.onRequestDone(true, response == null ? AppConfig.ERROR_TIP : response.getErrorMessage());
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                if (view != null) view.onRequestDone(false, AppConfig.ERROR_MESSAGE);
            }
        });
    }

    public List<BookPic> getPics() {
        return pics;
    }

    /** The manual's top-level catalogue nodes, or null before loadBook has answered. */
    public List<Catalog> getCatalogs() {
        return catalogs;
    }

    public Catalog getCurrentCatalog() {
        return currentCatalog;
    }

    /** Makes the leaf the current page and loads its pictures. */
    public void selectCatalog(Catalog catalog) {
        currentCatalog = catalog;
        if (view != null) view.onPageChanged();
        loadPics();
    }

    public boolean hasPrevPage() {
        return pages.indexOf(currentCatalog) > 0;
    }

    public boolean hasNextPage() {
        int at = pages.indexOf(currentCatalog);
        return at >= 0 && at < pages.size() - 1;
    }

    public void prevPage() {
        selectCatalog(pages.get(pages.indexOf(currentCatalog) - 1));
    }

    public void nextPage() {
        selectCatalog(pages.get(pages.indexOf(currentCatalog) + 1));
    }
}
