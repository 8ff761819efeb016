/*
 * Starts shares through ShareHelper, shows a toast for share status codes, and loads totals from
 * the user's share list. shareListener turns status codes into toasts and is available to
 * subclasses. share hands this activity, the type, the parameters and shareListener to
 * ShareHelper. loadShareSummary requests page 1 and passes the pagination's total count and
 * total amount to onPaginationLoaded. The api field is injected in onCreate.
 */
package com.velnerel.autoparts.mine.center;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bilibili.socialize.share.core.d_2;
import com.bilibili.socialize.share.core.e;
import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.response.GetShareListResponse;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.autoparts.share.ShareHelper;
import com.velnerel.xhero.util.ToastUtils;

import javax.inject.Inject;

public abstract class SharePresenter extends BaseActivity {

    @Inject
    ApiClient api;

    protected d_2.a_2 shareListener = new d_2.b_2() {
        @Override
        protected void b(e share_media, int stCode, Throwable error) {
            // Codes 200, 201 and 202 each show their own toast. Any other code shows nothing.
            switch (stCode) {
                case 200:
                    ToastUtils.show("分享成功");
                    break;
                case 201:
                    ToastUtils.show("取消分享");
                    break;
                case 202:
                    ToastUtils.show("分享失败");
                default:
                    break;
            }
        }

        // This callback is left empty, so nothing is shown for it.
        @Override
        public void a(e share_media) {

        }
    };

    public void share(e type, com.bilibili.socialize.share.core.d.a_2 param) {
        ShareHelper.getInstance().share(this, type, param, shareListener);
    }

    public abstract void onPaginationLoaded(int totalCount, int totalExt);

    /**
     * Only page 1 is requested because only the pagination totals are used. The total amount is
     * delivered as totalExt. Nothing is reported when data or pagination is missing, and failures
     * and errors are ignored.
     */
    public void loadShareSummary() {
        api.getShareList(1)
                .subscribe(new ResponseSubscriber<GetShareListResponse>() {
                    @Override
                    public void onSuccess(GetShareListResponse response) {
                        if (response.getData() != null
                                && response.getData().getPagination() != null) {
                            onPaginationLoaded(
                                    response.getData().getPagination().getTotalCount(),
                                    response.getData().getPagination().getTotalAmount()
                            );
                        }
                    }

                    @Override
                    public void onFailure(GetShareListResponse response) {

                    }
                }, new ErrorSubscriber(){
                    @Override
                    public void onError() {

                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoPartsComponentHolder.getComponent().inject(this);
    }
}
