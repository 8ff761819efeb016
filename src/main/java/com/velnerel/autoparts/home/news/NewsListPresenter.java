/*
 * Loads the news list for SeeFragment and likes an article. The articles of the last load are
 * kept here and read back by SeeAdapter through getArticles after the listener fires.
 */
package com.velnerel.autoparts.home.news;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.Article;
import com.velnerel.autoparts.api.response.GetNewsListResponse;
import com.velnerel.autoparts.api.response.UpdateUserInfoResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.xhero.util.ToastUtils;

import java.util.List;

public class NewsListPresenter {

    public interface NewsListener {
        void onNewsLoaded();
    }

    ApiClient apiService;

    private NewsListener listener;

    /**
     * null until the first successful load.
     */
    private List<Article> articles;

    public NewsListPresenter() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    public void setListener(NewsListener listener) {
        this.listener = listener;
    }

    public List<Article> getArticles() {
        return articles;
    }

    /**
     * The listener hears every outcome, so the screen can leave its loading state; on failure
     * the previous articles stay.
     */
    public void loadNews() {
        apiService.getNewsList().subscribe(new ResponseSubscriber<GetNewsListResponse>() {
            @Override
            public void onSuccess(GetNewsListResponse response) {
                if (response.getData() != null) {
                    articles = response.getData().getItems();
                }
                if (listener != null) {
                    listener.onNewsLoaded();
                }
            }

            @Override
            public void onFailure(GetNewsListResponse response) {
                if (response != null) {
                    ToastUtils.show(response.getErrorMessage());
                }
                if (listener != null) {
                    listener.onNewsLoaded();
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                ToastUtils.show("网络异常");
                if (listener != null) {
                    listener.onNewsLoaded();
                }
            }
        });
    }

    /**
     * The list is updated by the caller before the answer comes; only a failure is shown.
     */
    public void likeArticle(int id) {
        apiService.likeNews(id + "").subscribe(new ResponseSubscriber<UpdateUserInfoResponse>() {
            @Override
            public void onFailure(UpdateUserInfoResponse response) {
                if (response != null) {
                    ToastUtils.show(response.getErrorMessage());
                }
            }
        }, new ErrorSubscriber() {
            @Override
            public void onError() {
                ToastUtils.show("网络异常");
            }
        });
    }
}
