/*
 * Exposes each backend operation the app uses as one method that forwards to the injected
 * ApiService and returns that Observable with the threading already applied. Most arguments reach
 * the service in one of three ways: passed straight through, passed through GsonUtils.toJson2
 * first when the caller supplies a request object, or filled in here as fixed values (page sizes,
 * constants, nulls) that the caller never supplies. uploadIcon is the only method that builds
 * request bodies itself. getBrandList is the only one that acts on a result, handing each response
 * to BrandLogoHelper before subscribers get it. Every method dereferences service, so that field
 * must be set before the first call.
 */
package com.velnerel.autoparts.api;

import com.velnerel.autoparts.api.request.AddPartCollectionRequest;
import com.velnerel.autoparts.api.request.CreateFeedBackRequest;
import com.velnerel.autoparts.api.request.CreateInvoiceRequest;
import com.velnerel.autoparts.api.request.CreateServiceOrderRequest;
import com.velnerel.autoparts.api.request.CreateShareRequest;
import com.velnerel.autoparts.api.request.ForgetRequest;
import com.velnerel.autoparts.api.request.GetPaymentRequest;
import com.velnerel.autoparts.api.request.LoginRequest;
import com.velnerel.autoparts.api.request.RegisterRequest;
import com.velnerel.autoparts.api.request.ScoreExChangeRequest;
import com.velnerel.autoparts.api.request.SendValidationCodeRequest;
import com.velnerel.autoparts.api.request.UpdatePartCollectionCountRequest;
import com.velnerel.autoparts.api.request.UpdatePwdRequest;
import com.velnerel.autoparts.api.request.UpdateUserInfoRequest;
import com.velnerel.autoparts.api.request.VerifyMoblieExistsRequest;
import com.velnerel.autoparts.api.response.AreaResponse;
import com.velnerel.autoparts.api.response.BPDetailResponse;
import com.velnerel.autoparts.api.response.BPSearchResponse;
import com.velnerel.autoparts.api.response.CreateInvoicesResponse;
import com.velnerel.autoparts.api.response.CreateShareResponse;
import com.velnerel.autoparts.api.response.DeleteOrderResponse;
import com.velnerel.autoparts.api.response.EpcModelResponse;
import com.velnerel.autoparts.api.response.GetAccountTotalInfoResponse;
import com.velnerel.autoparts.api.response.GetBPartSuppliersResponse;
import com.velnerel.autoparts.api.response.GetBookCatalogResponse;
import com.velnerel.autoparts.api.response.GetBookPicResponse;
import com.velnerel.autoparts.api.response.GetBrandListResponse;
import com.velnerel.autoparts.api.response.GetBrandPartsResponse;
import com.velnerel.autoparts.api.response.GetCollectionPartListResponse;
import com.velnerel.autoparts.api.response.GetCommonPartResponse;
import com.velnerel.autoparts.api.response.GetFeedBackTypesResponse;
import com.velnerel.autoparts.api.response.GetFitModleResponse;
import com.velnerel.autoparts.api.response.GetHomeBannerResponse;
import com.velnerel.autoparts.api.response.GetHotsResponse;
import com.velnerel.autoparts.api.response.GetInvoiceHistoryResponse;
import com.velnerel.autoparts.api.response.GetInvoicePropertyResponse;
import com.velnerel.autoparts.api.response.GetMainGroupResponse;
import com.velnerel.autoparts.api.response.GetMaintainInfoResponse;
import com.velnerel.autoparts.api.response.GetMemberTypesResponse;
import com.velnerel.autoparts.api.response.GetMineServiceResponse;
import com.velnerel.autoparts.api.response.GetMsgListResponse;
import com.velnerel.autoparts.api.response.GetNewsListResponse;
import com.velnerel.autoparts.api.response.GetNoticeListResponse;
import com.velnerel.autoparts.api.response.GetOrderDetailResponse;
import com.velnerel.autoparts.api.response.GetOrderInfoResponse;
import com.velnerel.autoparts.api.response.GetPartCollectionCountResponse;
import com.velnerel.autoparts.api.response.GetPartsResponse;
import com.velnerel.autoparts.api.response.GetPayMentResponse;
import com.velnerel.autoparts.api.response.GetProblemListResponse;
import com.velnerel.autoparts.api.response.GetServiceListResponse;
import com.velnerel.autoparts.api.response.GetServiceNoticeResponse;
import com.velnerel.autoparts.api.response.GetServiceOrdersResponse;
import com.velnerel.autoparts.api.response.GetShareListResponse;
import com.velnerel.autoparts.api.response.GetSharePartHistoryResponse;
import com.velnerel.autoparts.api.response.GetSubGroupResponse;
import com.velnerel.autoparts.api.response.GetUnReadMsgResponse;
import com.velnerel.autoparts.api.response.GetUserInfoResponse;
import com.velnerel.autoparts.api.response.GetUserStateResponse;
import com.velnerel.autoparts.api.response.GetVinCountHistoryResponse;
import com.velnerel.autoparts.api.response.GetWXPayMentResponse;
import com.velnerel.autoparts.api.response.LoginResponse;
import com.velnerel.autoparts.api.response.PartDetailResponse;
import com.velnerel.autoparts.api.response.PartSearchStatisticResponse;
import com.velnerel.autoparts.api.response.RegisterResponse;
import com.velnerel.autoparts.api.response.ScoreExChangeResponse;
import com.velnerel.autoparts.api.response.SearchEpcPartResponse;
import com.velnerel.autoparts.api.response.SearchPartBrandsResponse;
import com.velnerel.autoparts.api.response.SearchPartsResponse;
import com.velnerel.autoparts.api.response.SendValidationCodeResponse;
import com.velnerel.autoparts.api.response.UpdatePartCollectionCountResponse;
import com.velnerel.autoparts.api.response.UpdateUserInfoResponse;
import com.velnerel.autoparts.api.response.UploadIconResponse;
import com.velnerel.autoparts.api.response.VerifyMoblieExistsResponse;
import com.velnerel.autoparts.api.response.VinSearchHistoryResponse;
import com.velnerel.autoparts.api.response.VinSearchResponse;
import com.velnerel.autoparts.api.response.VinSearchStatisticResponse;

import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.xhero.util.GsonUtils;

import com.velnerel.autoparts.api.request.GetStocksRequest;
import com.velnerel.autoparts.api.response.CarPartHistoryResponse;
import com.velnerel.autoparts.api.response.GetStocksResponse;

import java.io.File;
import java.net.URLConnection;
import com.velnerel.autoparts.api.request.EnquiryAddRequest;
import com.velnerel.autoparts.api.request.EnquiryRequset;
import com.velnerel.autoparts.api.request.HasStockRequest;
import com.velnerel.autoparts.api.request.GetUserStateRequest;
import com.velnerel.autoparts.api.response.GetEnquiriesResponse;
import com.velnerel.autoparts.api.response.GetEnquiryDetailResponse;
import com.velnerel.autoparts.api.response.GetEnquiryDraftsResponse;
import com.velnerel.autoparts.api.response.GetStandardPartsResponse;
import com.velnerel.autoparts.api.response.HasStockResponse;
import com.velnerel.autoparts.product.helper.BrandLogoHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Thin wrapper over ApiService: each method builds the request, runs the call on the io scheduler
 * through subscribeOn(...) and hands results back through observeOn(mainThread()), so subscribers
 * must not expect to run on the calling thread.
 */
public class ApiClient {
    /**
     * Package-private so that ApiClientInjector, in the same package, can assign it. It is not
     * final and stays null until that assignment happens.
     */
    ApiService service;

    /**
     * Construction hands this instance to the component from AutoPartsComponentHolder, so a
     * component must already be available; the service field itself is only ever assigned from
     * outside the class, as ApiClientInjector.injectApiService does.
     */
    public ApiClient() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    /**
     * CommonDataCache.getAreas calls this only while its cached list is null, and keeps the data
     * of a successful reply.
     */
    public Observable<AreaResponse> getAreas() {
        return service.getAreas().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Unlike getVinSearch, this goes to the service's getEpcModelInfo and needs a brand code
     * alongside the VIN; both strings pass through unchanged, so the same VIN with another brand
     * code is a different request.
     */
    public Observable<VinSearchResponse> getVinDetail(String vin, String brandCode) {
        return service.getEpcModelInfo(vin, brandCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The file loop runs when uploadIcon is called, not when the Observable is subscribed, so the
     * file checks see the disk as it is at call time. A null list throws NullPointerException at
     * images.size(). An empty list, or one whose paths are all missing or are directories, still
     * sends the request with an empty file map.
     */
    public Observable<UploadIconResponse> uploadIcon(String userId, List<String> images) {
        Map<String, String> params = new HashMap<>();
        // The user id is sent under the query parameter named category, not under a user field.
        params.put("category", userId);
        Map<String, RequestBody> fileParams = new HashMap<>();
        // Files are keyed by name alone: for /sdcard/a/head.png the key becomes
        // file";filename="head.png, so two paths ending in the same file name collide and
        // HashMap.put keeps only the later one.
        for (int i = 0; i < images.size(); i++) {
            File file = new File(images.get(i));
            // Paths that are not regular files, such as missing paths or directories, are skipped
            // without any error reaching the caller.
            if (file.isFile()) {
                String fileType = null;
                // The content type is looked up from the file name's extension only, without
                // reading the file; an extension the platform's map does not know gives null.
                fileType = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
                // Fallback so MediaType.parse always gets a type: a name whose extension the map
                // lacks is sent as application/octet-stream.
                if (fileType == null) fileType = "application/octet-stream";
                // The RequestBody wraps the File itself, so the bytes are read when the request is
                // written, not here.
                RequestBody requestBody = RequestBody.create(MediaType.parse(fileType), file);
                // The part key carries the file name into the multipart header
                fileParams.put("file\";filename=\"" + file.getName(), requestBody);
            }
        }
        // params and fileParams go to the service as two separate maps; the file parts are only
        // those that passed the isFile check.
        return service.uploadIcon(params, fileParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * CommonDataCache.getMemberTypes fetches through this only while its cached member types are
     * null.
     */
    public Observable<GetMemberTypesResponse> getMemberTypes() {
        return service.getMemberTypes().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * The request object is passed through GsonUtils.toJson2 and that result, not the object, goes
     * to the service's updateProfile.
     */
    public Observable<UpdateUserInfoResponse> updateUserInfo(UpdateUserInfoRequest updateUserInfoRequest) {
        return service.updateProfile(GsonUtils.toJson2(updateUserInfoRequest)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A fixed 10 is sent ahead of pageIndex, so callers choose the page but cannot change that
     * first value.
     */
    public Observable<GetServiceOrdersResponse> getServiceOrders(int pageIndex) {
        return service.getServiceOrders(10, pageIndex).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CreateInvoicesResponse> createInvoice(CreateInvoiceRequest request) {
        return service.createInvoice(GsonUtils.toJson2(request)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This calls the service's createPayment; getWXPayment sends the same GetPaymentRequest type
     * to createWxPayment instead, so one request object can feed either call.
     */
    public Observable<GetPayMentResponse> getPayment(GetPaymentRequest getPaymentRequest) {
        return service.createPayment(GsonUtils.toJson2(getPaymentRequest)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LoginResponse> login(LoginRequest loginRequest) {
        return service.login(GsonUtils.toJson2(loginRequest)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GetWXPayMentResponse> getWXPayment(GetPaymentRequest getPaymentRequest) {
        return service.createWxPayment(GsonUtils.toJson2(getPaymentRequest)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The order id goes unchanged to deleteServiceOrder; getOrderDetail passes the same kind of id
     * to getServiceOrderDetail.
     */
    public Observable<DeleteOrderResponse> deleteOrder(String orderId) {
        return service.deleteServiceOrder(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The single string is forwarded as is. The reply type is UpdateUserInfoResponse, which many
     * unrelated calls here also reuse, such as likeNews and closeEnquiry.
     */
    public Observable<UpdateUserInfoResponse> clearVinSearchHistory(String clearVinSearchHistory) {
        return service.clearVinSearchHistory(clearVinSearchHistory).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<RegisterResponse> register(RegisterRequest registerRequest) {
        return service.register(GsonUtils.toJson2(registerRequest)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments, unlike deleteShareHistory, which names what to remove with a string.
     */
    public Observable<UpdateUserInfoResponse> clearShareHistory() {
        return service.clearShareHistory().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * One-argument form. The overload further down also sends a map of selector parameters to the
     * service's getVinInfo.
     */
    public Observable<VinSearchResponse> getVinSearch(String vin) {
        return service.getVinInfo(vin).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Goes to forgetPassword with a ForgetRequest; updatePassword below goes to resetPassword with
     * an UpdatePwdRequest, so the two calls are not interchangeable.
     */
    public Observable<UpdateUserInfoResponse> forgetPassword(ForgetRequest forgetRequest) {
        return service.forgetPassword(GsonUtils.toJson2(forgetRequest)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ScoreExChangeResponse> scoreExchange(ScoreExChangeRequest scoreExChangeRequest) {
        return service.exchangeScore(GsonUtils.toJson2(scoreExChangeRequest)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UpdatePartCollectionCountResponse> updatePartCollectionCount(UpdatePartCollectionCountRequest updatePartCollectionCountRequest) {
        return service.updatePartCollectionCount(GsonUtils.toJson2(updatePartCollectionCountRequest)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SendValidationCodeResponse> sendValidationCode(SendValidationCodeRequest sendValidationCodeRequest) {
        return service.sendValidationCode(GsonUtils.toJson2(sendValidationCodeRequest)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns CreateInvoicesResponse, the same type as createInvoice, so feedback results are read
     * through that type.
     */
    public Observable<CreateInvoicesResponse> createFeedback(CreateFeedBackRequest createFeedBackRequest) {
        return service.createFeedback(GsonUtils.toJson2(createFeedBackRequest)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns GetOrderInfoResponse rather than a type specific to creation.
     */
    public Observable<GetOrderInfoResponse> createServiceOrder(CreateServiceOrderRequest createServiceOrderRequest) {
        return service.createServiceOrder(GsonUtils.toJson2(createServiceOrderRequest)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CreateShareResponse> createShare(CreateShareRequest createShareRequest) {
        return service.createShare(GsonUtils.toJson2(createShareRequest)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Backed by the service's getInvoiceTotalInfo.
     */
    public Observable<GetAccountTotalInfoResponse> getAccountTotalInfo() {
        return service.getInvoiceTotalInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Backed by the service's getInvoiceConfigs.
     */
    public Observable<GetInvoicePropertyResponse> getInvoiceProperty() {
        return service.getInvoiceConfigs().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Backed by the service's getOwnedServices.
     */
    public Observable<GetMineServiceResponse> getMineService() {
        return service.getOwnedServices().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Backed by getUnreadMessages; resetMessages below acts on all messages at once through
     * markAllMessagesRead.
     */
    public Observable<GetUnReadMsgResponse> getUnReadMsg() {
        return service.getUnreadMessages().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike most getters here, this one takes a request object and passes it through
     * GsonUtils.toJson2.
     */
    public Observable<GetUserStateResponse> getUserStates(GetUserStateRequest request) {
        return service.getUserStates(GsonUtils.toJson2(request)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GetHomeBannerResponse> getHomeBanner() {
        return service.getHomeBanners().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GetServiceListResponse> getServiceList() {
        return service.getServiceList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Backed by the service's getFaqList.
     */
    public Observable<GetProblemListResponse> getProblemList() {
        return service.getFaqList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GetNewsListResponse> getNewsList() {
        return service.getNewsList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<GetFeedBackTypesResponse> getFeedBackTypes() {
        return service.getFeedbackTypes().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GetOrderDetailResponse> getOrderDetail(String orderId) {
        return service.getServiceOrderDetail(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A fixed 10 goes first, then pageIndex, then the caller's pageSize, so the two caller values
     * reach the service in the reverse of this method's parameter order.
     */
    public Observable<GetVinCountHistoryResponse> getVinCountHistory(int pageSize, int pageIndex) {
        return service.getAccountLogs(10, pageIndex, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls the no-argument getMessageList, which is distinct from the paged getMessageList(10,
     * pageIndex) that getMessages uses.
     */
    public Observable<GetNoticeListResponse> getNoticeList() {
        return service.getMessageList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A fixed 10 goes ahead of pageIndex, as in getServiceOrders.
     */
    public Observable<GetInvoiceHistoryResponse> getInvoiceHistory(int pageIndex) {
        return service.getMemberInvoiceLogs(10, pageIndex).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The order here differs from the neighbouring paged calls: pageIndex goes first and the fixed
     * 10 second, to the service's getShareList.
     */
    public Observable<GetSharePartHistoryResponse> getSharePartHistory(int pageIndex) {
        return service.getShareList(pageIndex, 10).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This method calls getInvitationList with a fixed 20 ahead of pageIndex; the service's own
     * getShareList is reached through getSharePartHistory instead.
     */
    public Observable<GetShareListResponse> getShareList(int pageIndex) {
        return service.getInvitationList(20, pageIndex).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * keyword passes through as given, and a null fills the service's fourth argument on every
     * call.
     */
    public Observable<VinSearchHistoryResponse> getVinSearchHistory(int pageSize, int pageIndex, String keyword) {
        return service.getVinSearchHistory(pageSize, pageIndex, keyword, null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A fixed 10 goes ahead of pageIndex to the paged getMessageList.
     */
    public Observable<GetMsgListResponse> getMessages(int pageIndex) {
        return service.getMessageList(10, pageIndex).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UpdateUserInfoResponse> deleteShareHistory(String deleteShareHistory) {
        return service.deleteShareHistory(deleteShareHistory).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UpdateUserInfoResponse> updatePassword(UpdatePwdRequest updatePwdRequest) {
        return service.resetPassword(GsonUtils.toJson2(updatePwdRequest)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UpdateUserInfoResponse> deletePartCollections(String deletePartCollections) {
        return service.deletePartCollections(deletePartCollections).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UpdateUserInfoResponse> likeNews(String likeNews) {
        return service.likeNews(likeNews).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no ids, so it covers every message through markAllMessagesRead.
     */
    public Observable<UpdateUserInfoResponse> resetMessages() {
        return service.markAllMessagesRead().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<VerifyMoblieExistsResponse> verifyMobileExists(VerifyMoblieExistsRequest verifyMoblieExistsRequest) {
        return service.verifyMobileExists(GsonUtils.toJson2(verifyMoblieExistsRequest)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Backed by the service's getUserDetails.
     */
    public Observable<GetUserInfoResponse> getUserInfo() {
        return service.getUserDetails().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * All seven values, vin included, are forwarded in this order to getEpcPartDetail; GroupId
     * sits between mainGroupId and subGroupId.
     */
    public Observable<PartDetailResponse> getPartDetail(String brandId, String modelId, String mainGroupId, String GroupId, String subGroupId, String partId, String vin) {
        return service.getEpcPartDetail(brandId, modelId, mainGroupId, GroupId, subGroupId, partId, vin).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<VinSearchStatisticResponse> getVinSearchStatistic() {
        return service.getVinSearchStatistics().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only four ids are taken; the service's two remaining arguments are null on every call from
     * here.
     */
    public Observable<GetSubGroupResponse> getSubGroup(String brandCode, String modelId, String mainGroupId, String groupId) {
        return service.getEpcSubGroups(brandCode, modelId, mainGroupId, groupId, null, null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PartSearchStatisticResponse> getPartSearchStatistic() {
        return service.getPartSearchStatistics().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A constant "1" is sent between the brand code and fastTag on every call, and callers cannot
     * change it.
     */
    public Observable<EpcModelResponse> getEpcModel(String brandCode, String fastTag) {
        return service.getEpcModel(brandCode, "1", fastTag).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SearchPartsResponse> searchParts(String brandCode, String modelId, String keyword) {
        return service.searchParts(brandCode, modelId, keyword).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * getSubGroup, getHots, getParts and getPartDetail take the same brand and model pair as this
     * call, extended with mainGroupId, groupId and subGroupId in that order.
     */
    public Observable<GetMainGroupResponse> getMainGroup(String brandId, String modelId, String vin) {
        return service.getEpcMainGroups(brandId, modelId, vin).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no input, so every call sends the same fixed arguments: an empty string, 10000 and 1.
     */
    public Observable<GetBPartSuppliersResponse> getBPartSuppliers() {
        return service.getBrandAutoPartSuppliers("", 10000, 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GetHotsResponse> getHots(String brandId, String modelId, String mainGroupId, String groupId, String subGroupId) {
        return service.getEpcHotPoints(brandId, modelId, mainGroupId, groupId, subGroupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns UpdateUserInfoResponse; the updated collection count is fetched separately through
     * getPartCollectionCount.
     */
    public Observable<UpdateUserInfoResponse> addPartCollection(AddPartCollectionRequest addPartCollectionRequest) {
        return service.createPartCollection(GsonUtils.toJson2(addPartCollectionRequest)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GetPartsResponse> getParts(String brandCode, String modelId, String mainGroupId, String groupId, String subGroupId) {
        return service.getEpcParts(brandCode, modelId, mainGroupId, groupId, subGroupId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GetPartCollectionCountResponse> getPartCollectionCount() {
        return service.getPartCollectionCount().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SearchEpcPartResponse> searchEpcPart(String brandCode, String modelId, String mainGroupId, String keyword) {
        return service.searchEpcParts(brandCode, modelId, mainGroupId, keyword).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<GetBrandPartsResponse> getBrandParts(String brandCode, int pageIndex) {
        return service.getBrandAutoParts(brandCode, pageIndex).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * All four values pass through in declaration order to searchBrandAutoParts; id is an int
     * here, as in getBPDetail.
     */
    public Observable<BPSearchResponse> searchBP(String searchTag, int id, int pageIndex, int searchType) {
        return service.searchBrandAutoParts(searchTag, id, pageIndex, searchType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SearchPartBrandsResponse> searchPartBrands(String searchTag, String brandCode) {
        return service.searchPartBrands(searchTag, brandCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BPDetailResponse> getBPDetail(int id, String brandCode) {
        return service.getBrandAutoPartDetail(id, brandCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GetServiceNoticeResponse> getServiceNotice() {
        return service.getServiceNotice().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GetCollectionPartListResponse> getCollectionPartList() {
        return service.getPartCollectionList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GetFitModleResponse> getFitModel(String brandCode, String partId, int pageIndex) {
        return service.getFitModels(brandCode, partId, pageIndex).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * doOnNext sits after observeOn, so BrandLogoHelper.keep runs on the main thread for every
     * emitted response. It runs before the subscriber's own handler and without checking the
     * response's status.
     */
    public Observable<GetBrandListResponse> getBrandList() {
        return service.getAllBrands().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<GetBrandListResponse>() {
                    @Override
                    public void call(GetBrandListResponse response) {
                        BrandLogoHelper.keep(response); // the brand lookups of lists use the list read last
                    }
                });
    }

    /**
     * getBookBrands, getBrandListByCategory, getBrandListAll and getBrandSeries share
     * GetBrandListResponse with getBrandList, but none of them passes its result to
     * BrandLogoHelper.
     */
    public Observable<GetBrandListResponse> getBookBrands() {
        return service.getBookBrands().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GetBookCatalogResponse> getBookCatalogs(int modelId) {
        return service.getBookCatalogs(modelId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GetBookPicResponse> getBookPics(int catalogId) {
        return service.getBookPics(catalogId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Backed by the service's getMaintainBrands.
     */
    public Observable<GetBrandListResponse> getBrandListByCategory() {
        return service.getMaintainBrands().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Backed by the service's getVinHistoryBrands.
     */
    public Observable<GetBrandListResponse> getBrandListAll() {
        return service.getVinHistoryBrands().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Backed by getMaintainList, with the same brandId, modelId and vin triple as getMainGroup.
     */
    public Observable<GetMaintainInfoResponse> getMaintainInfo(String brandId, String modelId, String vin) {
        return service.getMaintainList(brandId, modelId, vin).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GetCommonPartResponse> getCommonPart(String brand) {
        return service.getCommonParts(brand).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * selectorParams goes to the service as given; a null map is not replaced here.
     */
    public Observable<VinSearchResponse> getVinSearch(String vin, Map<String, String> selectorParams) {
        return service.getVinInfo(vin, selectorParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The three part-search-history calls all take brandCode as their scope argument; only this
     * one pages.
     */
    public Observable<CarPartHistoryResponse> getPartSearchHistory(int pageSize, int pageIndex, String brandCode) {
        return service.getPartSearchHistory(pageSize, pageIndex, brandCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UpdateUserInfoResponse> addPartSearchHistory(String brandCode, String partCode) {
        return service.addPartSearchHistory(brandCode, partCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UpdateUserInfoResponse> clearPartSearchHistory(String brandCode) {
        return service.clearPartSearchHistory(brandCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GetStocksResponse> getStocks(GetStocksRequest getStocksRequest) {
        return service.getStocks(GsonUtils.toJson2(getStocksRequest)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the fixed-size lists above, the enquiry lists let the caller set pageSize.
     */
    public Observable<GetEnquiriesResponse> getEnquiries(int pageSize, int pageIndex) {
        return service.getEnquiries(pageSize, pageIndex).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GetEnquiryDetailResponse> getEnquiryDetail(int id) {
        return service.getEnquiryDetail(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Publishing returns GetEnquiryDetailResponse, the same type as getEnquiryDetail.
     */
    public Observable<GetEnquiryDetailResponse> publishEnquiry(EnquiryRequset enquiry) {
        return service.publishEnquiry(GsonUtils.toJson2(enquiry)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UpdateUserInfoResponse> appendEnquiryParts(EnquiryAddRequest request) {
        return service.appendEnquiryParts(GsonUtils.toJson2(request)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UpdateUserInfoResponse> closeEnquiry(int id) {
        return service.closeEnquiry(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UpdateUserInfoResponse> markQuotationViewed(int quotationId) {
        return service.markQuotationViewed(quotationId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GetEnquiryDraftsResponse> getEnquiryDrafts(int pageSize, int pageIndex) {
        return service.getEnquiryDrafts(pageSize, pageIndex).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UpdateUserInfoResponse> deleteEnquiryDraft(int id) {
        return service.deleteEnquiryDraft(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GetStandardPartsResponse> getStandardParts() {
        return service.getStandardParts().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns GetPartsResponse, the type also used by the EPC getParts call.
     */
    public Observable<GetPartsResponse> matchEnquiryParts(String vin, String keywords) {
        return service.matchEnquiryParts(vin, keywords).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<HasStockResponse> hasStock(HasStockRequest request) {
        return service.hasStock(GsonUtils.toJson2(request)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<GetBrandListResponse> getBrandSeries() {
        return service.getBrandSeries().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns GetHotsResponse like getHots, but is keyed only by brandCode and partId.
     */
    public Observable<GetHotsResponse> getEpcPartPoints(String brandCode, String partId) {
        return service.getEpcPartPoints(brandCode, partId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
