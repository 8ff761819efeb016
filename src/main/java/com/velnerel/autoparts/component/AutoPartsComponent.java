/*
 * Declares the members-injection entry points for the app's activities, presenters and API
 * helpers. Each inject call takes an object the caller already built and fills in its API
 * dependency in place; nothing is constructed for the caller. DaggerAutoPartsComponent implements
 * every method, and AutoPartsComponentHolder keeps the single instance callers reach. In that
 * implementation, every method except inject(ApiClient) hands its target the one shared ApiClient,
 * while inject(ApiClient) gives an ApiClient its ApiService instead.
 */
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
import com.velnerel.autoparts.mine.presenter.ServiceBuyPresenter;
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
import com.velnerel.autoparts.product.presenter.CarPartCollectionPresenter;
import com.velnerel.autoparts.product.presenter.CollectPartPresenter;
import com.velnerel.autoparts.product.presenter.CollectionPresenter;
import com.velnerel.autoparts.product.presenter.EpcPartPresenter;
import com.velnerel.autoparts.product.presenter.EpcPresenter;
import com.velnerel.autoparts.product.presenter.HotPartsPresenter;
import com.velnerel.autoparts.product.presenter.MainGroupPresenter;
import com.velnerel.autoparts.product.presenter.MaintainPresenter;
import com.velnerel.autoparts.product.presenter.PartListPresenter;
import com.velnerel.autoparts.product.presenter.PartSearchPresenter;
import com.velnerel.autoparts.product.presenter.VinSearchPresenter;
import com.velnerel.autoparts.product.presenter.ProductPresenter;
import com.velnerel.autoparts.product.presenter.HistoryPresenter;
import com.velnerel.autoparts.product.presenter.VinPresenter;
import com.velnerel.autoparts.product.presenter.CarPartSearchPresenter;
import com.velnerel.autoparts.product.presenter.PartDetailPresenter;
import com.velnerel.autoparts.product.presenter.CarPartsPresenter;
import com.velnerel.autoparts.product.presenter.MaintainVinSearchHistoryPresenter;
import com.velnerel.autoparts.user.UserInfoFetcher;

public interface AutoPartsComponent {

    /**
     * The only entry point that supplies an ApiService rather than an ApiClient. The service comes
     * from a per-component cache, so every ApiClient passed here gets the same service object.
     */
    void inject(ApiClient apiClient);

    /**
     * Gives a CommonDataCache the shared ApiClient, the same instance the activities and
     * presenters below receive.
     */
    void inject(CommonDataCache commonDataCache);

    /**
     * Gives a UserInfoFetcher the shared ApiClient.
     */
    void inject(UserInfoFetcher userInfoFetcher);

    /**
     * Java picks an overload by the argument's compile-time type, so a subclass instance passed as
     * itself lands on the nearest matching base-activity overload here.
     */
    void inject(HomeBaseActivity baseActivity);

    void inject(MineBaseActivity baseActivity);

    void inject(NewsListPresenter newsListPresenter);

    /**
     * The register, login and forgot-password base activities each receive the shared ApiClient,
     * just like the home and mine base activities above.
     */
    void inject(RegisterBaseActivity baseActivity);

    void inject(LoginBaseActivity baseActivity);

    void inject(ForgetBaseActivity baseActivity);

    /**
     * ServiceOrderActivity2 and the mine.center activities that follow each get the shared
     * ApiClient through their own injector class.
     */
    void inject(ServiceOrderActivity2 serviceOrderActivity2);

    void inject(InvoiceApplyActivity invoiceApplyActivity);

    void inject(InvoiceHistoryActivity invoiceHistoryActivity);

    void inject(MessageListActivity messageListActivity);

    void inject(MineServiceActivity mineServiceActivity);

    void inject(ProblemListActivity problemListActivity);

    /**
     * Presenters in the mine.center package; each receives the shared ApiClient.
     */
    void inject(AvatarPresenter avatarPresenter);

    void inject(ContactPresenter contactPresenter);

    /**
     * This is the mine.center SharePresenter, the one imported under the simple name.
     */
    void inject(SharePresenter sharePresenter);

    void inject(ShareHistoryPresenter shareHistoryPresenter);

    void inject(FeedBackPresenter feedBackPresenter);

    /**
     * Presenters in the mine.presenter package, all receiving the shared ApiClient.
     */
    void inject(VinCountHistoryPresenter vinCountHistoryPresenter);

    void inject(ServiceOrderPresenter serviceOrderPresenter);

    void inject(LoadMoreVinCountPresenter loadMoreVinCountPresenter);

    void inject(ServiceBuyPresenter serviceBuyPresenter);

    /**
     * FeedbackSubmitter also gets the shared ApiClient, though its injector method is named
     * injectApiService.
     */
    void inject(FeedbackSubmitter feedbackSubmitter);

    /* product */
    void inject(BrandListPresenter brandListPresenter);

    /**
     * From here on, the product presenters each receive the same ApiClient as the targets above.
     */
    void inject(BPartPresenter bPartPresenter);

    void inject(EpcPresenter epcPresenter);

    void inject(MainGroupPresenter mainGroupPresenter);

    void inject(MaintainPresenter maintainPresenter);

    /**
     * Written out in full because the simple name SharePresenter already refers to the mine.center
     * class. The two overloads differ only by package, so a call resolves by the argument's
     * declared class.
     */
    void inject(com.velnerel.autoparts.product.presenter.SharePresenter sharePresenter);

    void inject(CollectionPresenter collectionPresenter);

    void inject(PartListPresenter partListPresenter);

    void inject(PartSearchPresenter partSearchPresenter);

    void inject(HotPartsPresenter hotPartsPresenter);

    void inject(EpcPartPresenter epcPartPresenter);

    /**
     * VinSearchPresenter and the product presenters after it are filled through binder classes
     * rather than injector classes; the value passed is still the shared ApiClient.
     */
    void inject(VinSearchPresenter vinSearchPresenter);

    void inject(CarPartCollectionPresenter carPartCollectionPresenter);

    void inject(CollectPartPresenter collectPartPresenter);

    void inject(ProductPresenter productPresenter);

    void inject(HistoryPresenter historyPresenter);

    /**
     * VinPresenter is handled inline in the implementation, not through a private helper, but it
     * gets the same ApiClient.
     */
    void inject(VinPresenter vinPresenter);

    void inject(CarPartSearchPresenter carPartSearchPresenter);

    void inject(PartDetailPresenter partDetailPresenter);

    void inject(CarPartsPresenter carPartsPresenter);

    /**
     * The last entry point; adding a target means adding a method here and a matching override in
     * DaggerAutoPartsComponent.
     */
    void inject(MaintainVinSearchHistoryPresenter maintainVinSearchHistoryPresenter);
}
