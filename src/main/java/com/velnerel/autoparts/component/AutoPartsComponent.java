package com.velnerel.autoparts.component;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.CommonDataCache;
import com.velnerel.autoparts.home.base.HomeBaseActivity;
import com.velnerel.autoparts.home.base.MineBaseActivity;
import com.velnerel.autoparts.home.news.NewsListPresenter;
import com.velnerel.autoparts.login.base.ForgetBaseActivity;
import com.velnerel.autoparts.login.base.LoginBaseActivity;
import com.velnerel.autoparts.login.base.RegisterBaseActivity;
import com.velnerel.autoparts.mine.presenter.LoadMoreVinCountPresenter;
import com.velnerel.autoparts.mine.presenter.ServiceOrderPresenter;
import com.velnerel.autoparts.mine.presenter.VinCountHistoryPresenter;
import com.velnerel.autoparts.mine.feedback.FeedbackSubmitter;
import com.velnerel.autoparts.mine.center.AvatarPresenter;
import com.velnerel.autoparts.mine.center.ContactPresenter;
import com.velnerel.autoparts.mine.center.FeedBackPresenter;
import com.velnerel.autoparts.mine.center.InvoiceApplyActivity;
import com.velnerel.autoparts.mine.center.InvoiceHistoryActivity;
import com.velnerel.autoparts.mine.center.MessageListActivity;
import com.velnerel.autoparts.mine.center.MineServiceActivity;
import com.velnerel.autoparts.mine.center.ProblemListActivity;
import com.velnerel.autoparts.mine.center.ServiceOrderActivity2;
import com.velnerel.autoparts.mine.center.SharePresenter;
import com.velnerel.autoparts.mine.center.ShareHistoryPresenter;
import com.velnerel.autoparts.product.presenter.BPartPresenter;
import com.velnerel.autoparts.product.presenter.BrandListPresenter;
import com.velnerel.autoparts.product.presenter.CollectionPresenter;
import com.velnerel.autoparts.product.presenter.EpcPartPresenter;
import com.velnerel.autoparts.product.presenter.EpcPresenter;
import com.velnerel.autoparts.product.presenter.HotPartsPresenter;
import com.velnerel.autoparts.product.presenter.MainGroupPresenter;
import com.velnerel.autoparts.product.presenter.MaintainPresenter;
import com.velnerel.autoparts.product.presenter.PartListPresenter;
import com.velnerel.autoparts.product.presenter.PartSearchPresenter;
import com.velnerel.autoparts.product.presenter.VinSearchPresenter;
import com.velnerel.autoparts.user.UserInfoFetcher;

/**
 * Members-injection component; each method fills the fields of an instance the caller already
 * constructed.
 */
public interface AutoPartsComponent {

    /**
     * ApiClient receives the ApiService; all other targets receive the shared ApiClient.
     */
    void injectApiClient(ApiClient apiClient);

    /**
     * Despite its name, this method injects a CommonDataCache, not a request object.
     */
    void injectApiRequest(CommonDataCache commonDataCache);

    void injectUserInfoFetcher(UserInfoFetcher userInfoFetcher);

    void injectHomeBaseActivity(HomeBaseActivity baseActivity);

    void injectMineBaseActivity(MineBaseActivity baseActivity);

    void injectNewsListPresenter(NewsListPresenter newsListPresenter);

    void injectRegisterBaseActivity(RegisterBaseActivity baseActivity);

    void injectLoginBaseActivity(LoginBaseActivity baseActivity);

    void injectForgetBaseActivity(ForgetBaseActivity baseActivity);

    void injectServiceOrderActivity2(ServiceOrderActivity2 serviceOrderActivity2);

    void injectInvoiceApplyActivity(InvoiceApplyActivity invoiceApplyActivity);

    void injectInvoiceHistoryActivity(InvoiceHistoryActivity invoiceHistoryActivity);

    void injectMessageListActivity(MessageListActivity messageListActivity);

    void injectMineServiceActivity(MineServiceActivity mineServiceActivity);

    void injectProblemListActivity(ProblemListActivity problemListActivity);

    void injectAvatarPresenter(AvatarPresenter avatarPresenter);

    void injectContactPresenter(ContactPresenter contactPresenter);

    /**
     * Overloaded with the product SharePresenter below; the parameter's package picks which one
     * runs.
     */
    void injectSharePresenter(SharePresenter sharePresenter);

    void injectShareHistoryPresenter(ShareHistoryPresenter shareHistoryPresenter);

    void injectFeedBackPresenter(FeedBackPresenter feedBackPresenter);

    void injectVinCountHistoryPresenter(VinCountHistoryPresenter vinCountHistoryPresenter);

    void injectServiceOrderPresenter(ServiceOrderPresenter serviceOrderPresenter);

    void injectLoadMoreVinCountPresenter(LoadMoreVinCountPresenter loadMoreVinCountPresenter);

    void injectFeedbackSubmitter(FeedbackSubmitter feedbackSubmitter);

    /* product */
    void injectBrandListPresenter(BrandListPresenter brandListPresenter);

    void injectBPartPresenter(BPartPresenter bPartPresenter);

    void injectEpcPresenter(EpcPresenter epcPresenter);

    void injectMainGroupPresenter(MainGroupPresenter mainGroupPresenter);

    void injectMaintainPresenter(MaintainPresenter maintainPresenter);

    /**
     * Same method name as the mine SharePresenter overload; pass the exact type so the intended
     * overload is chosen.
     */
    void injectSharePresenter(com.velnerel.autoparts.product.presenter.SharePresenter sharePresenter);

    void injectCollectionPresenter(CollectionPresenter collectionPresenter);

    void injectPartListPresenter(PartListPresenter partListPresenter);

    void injectPartSearchPresenter(PartSearchPresenter partSearchPresenter);

    void injectHotPartsPresenter(HotPartsPresenter hotPartsPresenter);

    void injectEpcPartPresenter(EpcPartPresenter epcPartPresenter);

    void injectVinSearchPresenter(VinSearchPresenter vinSearchPresenter);
}
