/*
 * Base for a home fragment that fetches banners and notices through ApiClient. Each load stores
 * the response data in a public field and then calls the matching abstract callback, so subclasses
 * redraw from banners or notices. apiService must be set (HomeApiInjector writes it) before either
 * load runs, because both dereference it; onCreate runs the component's inject. Failure and error
 * paths leave the fields unchanged and fire no callback.
 */
package com.velnerel.autoparts.home.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.Banner;
import com.velnerel.autoparts.api.entity.Notice;
import com.velnerel.autoparts.api.response.GetHomeBannerResponse;
import com.velnerel.autoparts.api.response.GetNoticeListResponse;
import com.velnerel.autoparts.base.BaseFragment;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;

import java.util.ArrayList;
import java.util.List;

abstract public class HomeBaseActivity extends BaseFragment {

  ApiClient apiService;

  /**
   * banners starts empty and is refilled in place, so a list reference held elsewhere sees the new
   * items.
   */
  public List<Banner> banners = new ArrayList<>();
  public List<Notice> notices;

  abstract public void onBannersLoaded();

  abstract public void onNoticesLoaded();

  public void loadBanners() {

    apiService.getHomeBanner()
        .subscribe(
            new ResponseSubscriber<GetHomeBannerResponse>() {

              @Override public void onSuccess(GetHomeBannerResponse response) {
                // A null payload keeps the previous banners and skips onBannersLoaded.
                if (response.getData() != null) {

                  banners.clear();
                  banners.addAll(response.getData());

                  onBannersLoaded();
                }
              }

              @Override public void onFailure(GetHomeBannerResponse response) {

              }
            },
            new ErrorSubscriber() {

              @Override public void onError() {

              }
            });
  }

  public void loadNotices() {

    apiService.getNoticeList()
        .subscribe(
            new ResponseSubscriber<GetNoticeListResponse>() {

              @Override public void onSuccess(GetNoticeListResponse response) {
                // Unlike banners, notices is replaced by the response list, which may be null, and
                // onNoticesLoaded is called either way.
                notices = response.getData();
                onNoticesLoaded();
              }

              @Override public void onFailure(GetNoticeListResponse response) {
              }
            },
            new ErrorSubscriber() {

              @Override public void onError() {

              }
            });
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AutoPartsComponentHolder.getComponent().inject(this);
  }
}
