package com.velnerel.autoparts.component;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ApiClientInjector;
import com.velnerel.autoparts.api.ApiService;
import com.velnerel.autoparts.api.CommonDataCache;
import com.velnerel.autoparts.api.CommonDataCacheInjector;
import com.velnerel.autoparts.home.base.HomeApiInjector;
import com.velnerel.autoparts.home.base.HomeBaseActivity;
import com.velnerel.autoparts.home.base.MineApiInjector;
import com.velnerel.autoparts.home.base.MineBaseActivity;
import com.velnerel.autoparts.home.news.NewsListPresenter;
import com.velnerel.autoparts.home.news.PresenterApiBinder;
import com.velnerel.autoparts.login.base.ForgetBaseActivity;
import com.velnerel.autoparts.login.base.ForgetBaseInjector;
import com.velnerel.autoparts.login.base.LoginBaseActivity;
import com.velnerel.autoparts.login.base.LoginBaseInjector;
import com.velnerel.autoparts.login.base.RegisterBaseActivity;
import com.velnerel.autoparts.login.base.RegisterBaseInjector;
import com.velnerel.autoparts.mine.presenter.LoadMoreVinCountPresenter;
import com.velnerel.autoparts.mine.presenter.LoadMoreVinCountPresenterInjector;
import com.velnerel.autoparts.mine.presenter.ServiceBuyPresenter;
import com.velnerel.autoparts.mine.presenter.ServiceBuyPresenterInjector;
import com.velnerel.autoparts.mine.presenter.ServiceOrderPresenter;
import com.velnerel.autoparts.mine.presenter.ServiceOrderPresenterInjector;
import com.velnerel.autoparts.mine.presenter.VinCountHistoryPresenter;
import com.velnerel.autoparts.mine.presenter.VinCountHistoryPresenterInjector;
import com.velnerel.autoparts.mine.feedback.FeedbackSubmitter;
import com.velnerel.autoparts.mine.feedback.FeedbackSubmitterInjector;
import com.velnerel.autoparts.mine.center.AvatarPresenter;
import com.velnerel.autoparts.mine.center.AvatarPresenterInjector;
import com.velnerel.autoparts.mine.center.ContactPresenter;
import com.velnerel.autoparts.mine.center.ContactPresenterInjector;
import com.velnerel.autoparts.mine.center.FeedBackPresenter;
import com.velnerel.autoparts.mine.center.FeedBackPresenterInjector;
import com.velnerel.autoparts.mine.center.InvoiceApplyActivity;
import com.velnerel.autoparts.mine.center.InvoiceApplyInjector;
import com.velnerel.autoparts.mine.center.InvoiceHistoryActivity;
import com.velnerel.autoparts.mine.center.InvoiceHistoryInjector;
import com.velnerel.autoparts.mine.center.MessageListActivity;
import com.velnerel.autoparts.mine.center.MessageListInjector;
import com.velnerel.autoparts.mine.center.MineServiceActivity;
import com.velnerel.autoparts.mine.center.MineServiceInjector;
import com.velnerel.autoparts.mine.center.ProblemListActivity;
import com.velnerel.autoparts.mine.center.ProblemListInjector;
import com.velnerel.autoparts.mine.center.ServiceOrderActivity2;
import com.velnerel.autoparts.mine.center.ServiceOrderInjector;
import com.velnerel.autoparts.mine.center.SharePresenter;
import com.velnerel.autoparts.mine.center.SharePresenterInjector;
import com.velnerel.autoparts.mine.center.ShareHistoryPresenter;
import com.velnerel.autoparts.mine.center.ShareHistoryPresenterInjector;
import com.velnerel.autoparts.product.presenter.BPartInjector;
import com.velnerel.autoparts.product.presenter.BPartPresenter;
import com.velnerel.autoparts.product.presenter.BrandListInjector;
import com.velnerel.autoparts.product.presenter.BrandListPresenter;
import com.velnerel.autoparts.product.presenter.CarPartCollectionPresenter;
import com.velnerel.autoparts.product.presenter.CarPartCollectionPresenterBinder;
import com.velnerel.autoparts.product.presenter.CollectPartPresenter;
import com.velnerel.autoparts.product.presenter.CollectPartPresenterBinder;
import com.velnerel.autoparts.product.presenter.CollectionPresenter;
import com.velnerel.autoparts.product.presenter.CollectionPresenterInjector;
import com.velnerel.autoparts.product.presenter.EpcInjector;
import com.velnerel.autoparts.product.presenter.EpcPartPresenter;
import com.velnerel.autoparts.product.presenter.EpcPartPresenterBinder;
import com.velnerel.autoparts.product.presenter.EpcPresenter;
import com.velnerel.autoparts.product.presenter.HotPartsPresenter;
import com.velnerel.autoparts.product.presenter.HotPartsPresenterBinder;
import com.velnerel.autoparts.product.presenter.MainGroupInjector;
import com.velnerel.autoparts.product.presenter.MainGroupPresenter;
import com.velnerel.autoparts.product.presenter.MaintainPresenter;
import com.velnerel.autoparts.product.presenter.MaintainPresenterInjector;
import com.velnerel.autoparts.product.presenter.PartListPresenter;
import com.velnerel.autoparts.product.presenter.PartListPresenterInjector;
import com.velnerel.autoparts.product.presenter.PartSearchPresenter;
import com.velnerel.autoparts.product.presenter.PartSearchPresenterBinder;
import com.velnerel.autoparts.product.presenter.VinSearchPresenter;
import com.velnerel.autoparts.product.presenter.VinSearchPresenterBinder;
import com.velnerel.autoparts.product.presenter.ProductPresenter;
import com.velnerel.autoparts.product.presenter.ProductPresenterBinder;
import com.velnerel.autoparts.product.presenter.HistoryPresenter;
import com.velnerel.autoparts.product.presenter.HistoryPresenterBinder;
import com.velnerel.autoparts.product.presenter.VinPresenter;
import com.velnerel.autoparts.product.presenter.VinPresenterBinder;
import com.velnerel.autoparts.product.presenter.CarPartSearchPresenter;
import com.velnerel.autoparts.product.presenter.CarPartSearchPresenterBinder;
import com.velnerel.autoparts.product.presenter.PartDetailPresenter;
import com.velnerel.autoparts.product.presenter.PartDetailPresenterBinder;
import com.velnerel.autoparts.product.presenter.CarPartsPresenter;
import com.velnerel.autoparts.product.presenter.CarPartsPresenterBinder;
import com.velnerel.autoparts.product.presenter.MaintainVinSearchHistoryPresenter;
import com.velnerel.autoparts.product.presenter.MaintainVinSearchHistoryPresenterBinder;
import com.velnerel.autoparts.user.UserInfoFetcher;
import com.velnerel.autoparts.user.UserInfoFetcherHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implements AutoPartsComponent with hand-wired members injection. initialize wraps the module's
 * two factories in DoubleCheck providers; each private injectX2 helper passes a provider's value
 * to a static injector or binder for one target type, and each public inject override forwards to
 * its helper. Within one component the first get() on a provider creates the object and later
 * calls return that same object, so every target shares one ApiClient. The ApiService provider is
 * read only when inject(ApiClient) runs. Instances come only from builder().build(), which
 * guarantees a module before initialize fills the providers.
 */
public final class DaggerAutoPartsComponent implements AutoPartsComponent {
  /**
   * Memoized ApiService source, read only by injectApiClient2, so the module's createApiService is
   * not called until some ApiClient is injected.
   */
  private Provider<ApiService> apiServiceProvider;

  /**
   * Memoized ApiClient source used by every other helper. For example, inject(HomeBaseActivity)
   * followed by inject(LoginBaseActivity) passes both targets the single client created by the
   * first get().
   */
  private Provider<ApiClient> apiClientProvider;

  /**
   * Private so construction goes through Builder.build, which makes builder.module non-null before
   * initialize reads it.
   */
  private DaggerAutoPartsComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a Builder with no module set; build falls back to a default AutoPartsModule if module
   * is never called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor. Both providers must be set here, because every helper calls
   * get() on them without a null check and would otherwise throw NullPointerException.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first value ApiServiceFactory returns; that factory already throws if
    // the module yields null, so the cached value is never null.
    this.apiServiceProvider =
        DoubleCheck.provider(ApiServiceFactory.create(builder.module));
    // The cached ApiClient is not passed through inject(ApiClient) here, so its ApiService field is
    // set only if a caller calls inject on it.
    this.apiClientProvider =
        DoubleCheck.provider(ApiClientFactory.create(builder.module));
  }

  /**
   * Sets the ApiService on a caller-supplied ApiClient. The first call triggers the ServiceFactory
   * lookup through the module, and later calls reuse that service. The returned instance is the
   * argument itself and is ignored by inject.
   */
  private ApiClient injectApiClient2(ApiClient instance) {
    ApiClientInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  /**
   * Hands a CommonDataCache the shared ApiClient through CommonDataCacheInjector;
   * inject(CommonDataCache) is its only caller.
   */
  private CommonDataCache injectApiRequest2(CommonDataCache instance) {
    CommonDataCacheInjector.injectApiClient(instance, apiClientProvider.get());
    return instance;
  }

  /**
   * UserInfoFetcherHelper receives the shared ApiClient; if this is the first ApiClient request in
   * the component, this call creates the client.
   */
  private UserInfoFetcher injectUserInfoFetcher2(UserInfoFetcher instance) {
    UserInfoFetcherHelper.injectApiClient(instance, apiClientProvider.get());
    return instance;
  }

  /**
   * HomeApiInjector's method is named injectApiService, but the argument is the shared ApiClient,
   * the same as for the other base-activity helpers below.
   */
  private HomeBaseActivity injectHomeBaseActivity2(HomeBaseActivity instance) {
    HomeApiInjector.injectApiService(instance, apiClientProvider.get());
    return instance;
  }

  /**
   * Same pattern for the mine base activity: the client is already cached if any earlier inject
   * call ran, so the order of inject calls does not matter.
   */
  private MineBaseActivity injectMineBaseActivity2(MineBaseActivity instance) {
    MineApiInjector.injectApiService(instance, apiClientProvider.get());
    return instance;
  }

  /**
   * NewsListPresenter is filled through PresenterApiBinder.bindApi rather than an injector class,
   * with the same shared ApiClient.
   */
  private NewsListPresenter injectNewsListPresenter2(NewsListPresenter instance) {
    PresenterApiBinder.bindApi(instance, apiClientProvider.get());
    return instance;
  }

  /**
   * Register, login and forgot-password base activities each use their own injector's
   * injectApiService with the shared ApiClient.
   */
  private RegisterBaseActivity injectRegisterBaseActivity2(RegisterBaseActivity instance) {
    RegisterBaseInjector.injectApiService(instance, apiClientProvider.get());
    return instance;
  }

  private LoginBaseActivity injectLoginBaseActivity2(LoginBaseActivity instance) {
    LoginBaseInjector.injectApiService(instance, apiClientProvider.get());
    return instance;
  }

  private ForgetBaseActivity injectForgetBaseActivity2(ForgetBaseActivity instance) {
    ForgetBaseInjector.injectApiService(instance, apiClientProvider.get());
    return instance;
  }

  /**
   * The doubled "22" is the class name ServiceOrderActivity2 plus the helpers' "2" suffix.
   */
  private ServiceOrderActivity2 injectServiceOrderActivity22(ServiceOrderActivity2 instance) {
    // The mine.center activities from here on use their injector's injectApi method.
    ServiceOrderInjector.injectApi(instance, apiClientProvider.get());
    return instance;
  }

  private InvoiceApplyActivity injectInvoiceApplyActivity2(InvoiceApplyActivity instance) {
    InvoiceApplyInjector.injectApi(instance, apiClientProvider.get());
    return instance;
  }

  private InvoiceHistoryActivity injectInvoiceHistoryActivity2(InvoiceHistoryActivity instance) {
    InvoiceHistoryInjector.injectApi(instance, apiClientProvider.get());
    return instance;
  }

  private MessageListActivity injectMessageListActivity2(MessageListActivity instance) {
    MessageListInjector.injectApi(instance, apiClientProvider.get());
    return instance;
  }

  private MineServiceActivity injectMineServiceActivity2(MineServiceActivity instance) {
    MineServiceInjector.injectApi(instance, apiClientProvider.get());
    return instance;
  }

  private ProblemListActivity injectProblemListActivity2(ProblemListActivity instance) {
    ProblemListInjector.injectApi(instance, apiClientProvider.get());
    return instance;
  }

  /**
   * The mine.center presenters follow the same injectApi pattern as the activities above.
   */
  private AvatarPresenter injectAvatarPresenter2(AvatarPresenter instance) {
    AvatarPresenterInjector.injectApi(instance, apiClientProvider.get());
    return instance;
  }

  private ContactPresenter injectContactPresenter2(ContactPresenter instance) {
    ContactPresenterInjector.injectApi(instance, apiClientProvider.get());
    return instance;
  }

  private SharePresenter injectSharePresenter2(SharePresenter instance) {
    SharePresenterInjector.injectApi(instance, apiClientProvider.get());
    return instance;
  }

  private ShareHistoryPresenter injectShareHistoryPresenter2(ShareHistoryPresenter instance) {
    ShareHistoryPresenterInjector.injectApi(instance, apiClientProvider.get());
    return instance;
  }

  private FeedBackPresenter injectFeedBackPresenter2(FeedBackPresenter instance) {
    FeedBackPresenterInjector.injectApi(instance, apiClientProvider.get());
    return instance;
  }

  /**
   * The signature is split across two lines only because of its length; the behavior matches the
   * other helpers.
   */
  private VinCountHistoryPresenter injectVinCountHistoryPresenter2(
      VinCountHistoryPresenter instance) {
    VinCountHistoryPresenterInjector.injectApi(instance, apiClientProvider.get());
    return instance;
  }

  /**
   * ServiceOrderPresenter in mine.presenter is separate from ServiceOrderActivity2, but both
   * receive the one shared ApiClient.
   */
  private ServiceOrderPresenter injectServiceOrderPresenter2(ServiceOrderPresenter instance) {
    ServiceOrderPresenterInjector.injectApi(instance, apiClientProvider.get());
    return instance;
  }

  private LoadMoreVinCountPresenter injectLoadMoreVinCountPresenter2(
      LoadMoreVinCountPresenter instance) {
    LoadMoreVinCountPresenterInjector.injectApi(instance, apiClientProvider.get());
    return instance;
  }

  private ServiceBuyPresenter injectServiceBuyPresenter2(ServiceBuyPresenter instance) {
    ServiceBuyPresenterInjector.injectApi(instance, apiClientProvider.get());
    return instance;
  }

  /**
   * FeedbackSubmitterInjector names its method injectApiService, yet it receives the ApiClient
   * like its neighbors.
   */
  private FeedbackSubmitter injectFeedbackSubmitter2(FeedbackSubmitter instance) {
    FeedbackSubmitterInjector.injectApiService(instance, apiClientProvider.get());
    return instance;
  }

  /**
   * First of the product-package helpers; this block uses injector classes with injectApi.
   */
  private BrandListPresenter injectBrandListPresenter2(BrandListPresenter instance) {
    BrandListInjector.injectApi(instance, apiClientProvider.get());
    return instance;
  }

  private BPartPresenter injectBPartPresenter2(BPartPresenter instance) {
    BPartInjector.injectApi(instance, apiClientProvider.get());
    return instance;
  }

  private EpcPresenter injectEpcPresenter2(EpcPresenter instance) {
    EpcInjector.injectApi(instance, apiClientProvider.get());
    return instance;
  }

  private MainGroupPresenter injectMainGroupPresenter2(MainGroupPresenter instance) {
    MainGroupInjector.injectApi(instance, apiClientProvider.get());
    return instance;
  }

  private MaintainPresenter injectMaintainPresenter2(MaintainPresenter instance) {
    MaintainPresenterInjector.injectApi(instance, apiClientProvider.get());
    return instance;
  }

  /**
   * Shares its name with the mine.center helper above, and Java tells the two apart by parameter
   * type. It calls the product package's SharePresenterInjector, spelled out in full because the
   * imported SharePresenterInjector is the mine.center one.
   */
  private com.velnerel.autoparts.product.presenter.SharePresenter injectSharePresenter2(
      com.velnerel.autoparts.product.presenter.SharePresenter instance) {
    com.velnerel.autoparts.product.presenter.SharePresenterInjector.injectApi(instance, apiClientProvider.get());
    return instance;
  }

  private CollectionPresenter injectCollectionPresenter2(CollectionPresenter instance) {
    CollectionPresenterInjector.injectApi(instance, apiClientProvider.get());
    return instance;
  }

  private PartListPresenter injectPartListPresenter2(PartListPresenter instance) {
    PartListPresenterInjector.injectApi(instance, apiClientProvider.get());
    return instance;
  }

  /**
   * From here on, the product presenters use Binder classes whose method is injectApiService,
   * still passed the shared ApiClient.
   */
  private PartSearchPresenter injectPartSearchPresenter2(PartSearchPresenter instance) {
    PartSearchPresenterBinder.injectApiService(instance, apiClientProvider.get());
    return instance;
  }

  private HotPartsPresenter injectHotPartsPresenter2(HotPartsPresenter instance) {
    HotPartsPresenterBinder.injectApiService(instance, apiClientProvider.get());
    return instance;
  }

  private EpcPartPresenter injectEpcPartPresenter2(EpcPartPresenter instance) {
    EpcPartPresenterBinder.injectApiService(instance, apiClientProvider.get());
    return instance;
  }

  private VinSearchPresenter injectVinSearchPresenter2(VinSearchPresenter instance) {
    VinSearchPresenterBinder.injectApiService(instance, apiClientProvider.get());
    return instance;
  }

  /**
   * The signature wraps only for length; the behavior matches the other binder-based helpers.
   */
  private CarPartCollectionPresenter injectCarPartCollectionPresenter2(
      CarPartCollectionPresenter instance) {
    CarPartCollectionPresenterBinder.injectApiService(instance, apiClientProvider.get());
    return instance;
  }

  private CollectPartPresenter injectCollectPartPresenter2(CollectPartPresenter instance) {
    CollectPartPresenterBinder.injectApiService(instance, apiClientProvider.get());
    return instance;
  }

  private ProductPresenter injectProductPresenter2(ProductPresenter instance) {
    ProductPresenterBinder.injectApiService(instance, apiClientProvider.get());
    return instance;
  }

  private HistoryPresenter injectHistoryPresenter2(HistoryPresenter instance) {
    HistoryPresenterBinder.injectApiService(instance, apiClientProvider.get());
    return instance;
  }

  private CarPartSearchPresenter injectCarPartSearchPresenter2(CarPartSearchPresenter instance) {
    CarPartSearchPresenterBinder.injectApiService(instance, apiClientProvider.get());
    return instance;
  }

  private PartDetailPresenter injectPartDetailPresenter2(PartDetailPresenter instance) {
    PartDetailPresenterBinder.injectApiService(instance, apiClientProvider.get());
    return instance;
  }

  private CarPartsPresenter injectCarPartsPresenter2(CarPartsPresenter instance) {
    CarPartsPresenterBinder.injectApiService(instance, apiClientProvider.get());
    return instance;
  }

  /**
   * Last helper; the binder receives the same client as every other target in this component.
   */
  private MaintainVinSearchHistoryPresenter injectMaintainVinSearchHistoryPresenter2(MaintainVinSearchHistoryPresenter instance) {
    MaintainVinSearchHistoryPresenterBinder.injectApiService(instance, apiClientProvider.get());
    return instance;
  }

  /**
   * Each override forwards to its helper and discards the returned instance, since the target is
   * changed in place.
   */
  @Override
  public void inject(ApiClient apiClient) {
    injectApiClient2(apiClient);
  }

  @Override
  public void inject(CommonDataCache commonDataCache) {
    // Goes to injectApiRequest2, the helper for CommonDataCache.
    injectApiRequest2(commonDataCache);
  }

  @Override
  public void inject(UserInfoFetcher userInfoFetcher) {
    injectUserInfoFetcher2(userInfoFetcher);
  }

  @Override
  public void inject(HomeBaseActivity baseActivity) {
    injectHomeBaseActivity2(baseActivity);
  }

  @Override
  public void inject(MineBaseActivity baseActivity) {
    injectMineBaseActivity2(baseActivity);
  }

  @Override
  public void inject(NewsListPresenter newsListPresenter) {
    injectNewsListPresenter2(newsListPresenter);
  }

  @Override
  public void inject(RegisterBaseActivity baseActivity) {
    injectRegisterBaseActivity2(baseActivity);
  }

  @Override
  public void inject(LoginBaseActivity baseActivity) {
    injectLoginBaseActivity2(baseActivity);
  }

  @Override
  public void inject(ForgetBaseActivity baseActivity) {
    injectForgetBaseActivity2(baseActivity);
  }

  @Override
  public void inject(ServiceOrderActivity2 serviceOrderActivity2) {
    // Calls the helper with the doubled suffix described in its comment.
    injectServiceOrderActivity22(serviceOrderActivity2);
  }

  @Override
  public void inject(InvoiceApplyActivity invoiceApplyActivity) {
    injectInvoiceApplyActivity2(invoiceApplyActivity);
  }

  @Override
  public void inject(InvoiceHistoryActivity invoiceHistoryActivity) {
    injectInvoiceHistoryActivity2(invoiceHistoryActivity);
  }

  @Override
  public void inject(MessageListActivity messageListActivity) {
    injectMessageListActivity2(messageListActivity);
  }

  @Override
  public void inject(MineServiceActivity mineServiceActivity) {
    injectMineServiceActivity2(mineServiceActivity);
  }

  @Override
  public void inject(ProblemListActivity problemListActivity) {
    injectProblemListActivity2(problemListActivity);
  }

  @Override
  public void inject(AvatarPresenter avatarPresenter) {
    injectAvatarPresenter2(avatarPresenter);
  }

  @Override
  public void inject(ContactPresenter contactPresenter) {
    injectContactPresenter2(contactPresenter);
  }

  /**
   * Resolves to the mine.center helper because this parameter is the imported SharePresenter.
   */
  @Override
  public void inject(SharePresenter sharePresenter) {
    injectSharePresenter2(sharePresenter);
  }

  @Override
  public void inject(ShareHistoryPresenter shareHistoryPresenter) {
    injectShareHistoryPresenter2(shareHistoryPresenter);
  }

  @Override
  public void inject(FeedBackPresenter feedBackPresenter) {
    injectFeedBackPresenter2(feedBackPresenter);
  }

  @Override
  public void inject(VinCountHistoryPresenter vinCountHistoryPresenter) {
    injectVinCountHistoryPresenter2(vinCountHistoryPresenter);
  }

  @Override
  public void inject(ServiceOrderPresenter serviceOrderPresenter) {
    injectServiceOrderPresenter2(serviceOrderPresenter);
  }

  @Override
  public void inject(LoadMoreVinCountPresenter loadMoreVinCountPresenter) {
    injectLoadMoreVinCountPresenter2(loadMoreVinCountPresenter);
  }

  @Override
  public void inject(ServiceBuyPresenter serviceBuyPresenter) {
    injectServiceBuyPresenter2(serviceBuyPresenter);
  }

  @Override
  public void inject(FeedbackSubmitter feedbackSubmitter) {
    injectFeedbackSubmitter2(feedbackSubmitter);
  }

  @Override
  public void inject(BrandListPresenter brandListPresenter) {
    injectBrandListPresenter2(brandListPresenter);
  }

  @Override
  public void inject(BPartPresenter bPartPresenter) {
    injectBPartPresenter2(bPartPresenter);
  }

  @Override
  public void inject(EpcPresenter epcPresenter) {
    injectEpcPresenter2(epcPresenter);
  }

  @Override
  public void inject(MainGroupPresenter mainGroupPresenter) {
    injectMainGroupPresenter2(mainGroupPresenter);
  }

  @Override
  public void inject(MaintainPresenter maintainPresenter) {
    injectMaintainPresenter2(maintainPresenter);
  }

  @Override
  public void inject(
      com.velnerel.autoparts.product.presenter.SharePresenter sharePresenter) {
    // Resolves to the product-package overload by this parameter's declared type.
    injectSharePresenter2(sharePresenter);
  }

  @Override
  public void inject(CollectionPresenter collectionPresenter) {
    injectCollectionPresenter2(collectionPresenter);
  }

  @Override
  public void inject(PartListPresenter partListPresenter) {
    injectPartListPresenter2(partListPresenter);
  }

  @Override
  public void inject(PartSearchPresenter partSearchPresenter) {
    injectPartSearchPresenter2(partSearchPresenter);
  }

  @Override
  public void inject(HotPartsPresenter hotPartsPresenter) {
    injectHotPartsPresenter2(hotPartsPresenter);
  }

  @Override
  public void inject(EpcPartPresenter epcPartPresenter) {
    injectEpcPartPresenter2(epcPartPresenter);
  }

  @Override
  public void inject(VinSearchPresenter vinSearchPresenter) {
    injectVinSearchPresenter2(vinSearchPresenter);
  }

  @Override
  public void inject(CarPartCollectionPresenter carPartCollectionPresenter) {
    injectCarPartCollectionPresenter2(carPartCollectionPresenter);
  }

  @Override
  public void inject(CollectPartPresenter collectPartPresenter) {
    injectCollectPartPresenter2(collectPartPresenter);
  }

  @Override
  public void inject(ProductPresenter productPresenter) {
    injectProductPresenter2(productPresenter);
  }

  @Override
  public void inject(HistoryPresenter historyPresenter) {
    injectHistoryPresenter2(historyPresenter);
  }

  @Override
  public void inject(VinPresenter vinPresenter) {
    // VinPresenter has no private helper, so its binder is called directly here; the effect
    // matches the other overrides.
    VinPresenterBinder.injectApiService(vinPresenter, apiClientProvider.get());
  }

  @Override
  public void inject(CarPartSearchPresenter carPartSearchPresenter) {
    injectCarPartSearchPresenter2(carPartSearchPresenter);
  }

  @Override
  public void inject(PartDetailPresenter partDetailPresenter) {
    injectPartDetailPresenter2(partDetailPresenter);
  }

  @Override
  public void inject(CarPartsPresenter carPartsPresenter) {
    injectCarPartsPresenter2(carPartsPresenter);
  }

  @Override
  public void inject(MaintainVinSearchHistoryPresenter maintainVinSearchHistoryPresenter) {
    // Last override; every method of AutoPartsComponent now has an implementation.
    injectMaintainVinSearchHistoryPresenter2(maintainVinSearchHistoryPresenter);
  }

  /**
   * Collects the optional module before construction; each build call creates a new component with
   * its own providers.
   */
  public static final class Builder {
    /**
     * Null until module() is called; build substitutes a fresh AutoPartsModule in that case.
     */
    private AutoPartsModule module;

    private Builder() {}

    /**
     * Two separate builds give two independent components, so each would cache its own ApiClient
     * and ApiService.
     */
    public AutoPartsComponent build() {
      if (module == null) {
        this.module = new AutoPartsModule();
      }
      return new DaggerAutoPartsComponent(this);
    }

    public Builder module(AutoPartsModule module) {
      // Throws NullPointerException immediately on a null argument, so an explicitly set module is
      // never null when build runs.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
