package com.velnerel.autoparts.api;

import c.b.t;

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

import java.io.File;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ab;
import okhttp3.v;

import rx.a.b.a_2;
import rx.c_2;
import rx.schedulers.Schedulers;

/**
 * Thin wrapper over ApiService: each method builds the request, runs the call on the io scheduler
 * through b(...) and hands results back through a(a_2.a()), so subscribers must not expect to run
 * on the calling thread.
 */
public class ApiClient {
    /**
     * Filled in by ApiClientInjector during the constructor's inject call; every method below
     * dereferences it, so an ApiClient built without that injection fails on its first request.
     */
    ApiService service;

    public ApiClient() {
        AutoPartsComponentHolder.getComponent().inject(this);
    }

    public c_2<AreaResponse> getAreas() {
        return service.getAreas().b(Schedulers.io())
                .a(a_2.a());
    }


    public c_2<VinSearchResponse> getVinDetail(String vin, String brandCode) {
        return service.getEpcModelInfo(vin, brandCode).b(Schedulers.io())
                .a(a_2.a());
    }

    /**
     * Only paths that name an existing regular file are sent; others are silently skipped, so an
     * empty or all-invalid list still issues the upload with no file parts.
     */
    public c_2<UploadIconResponse> uploadIcon(String userId, List<String> images) {
        Map<String, String> params = new HashMap<>();
        // The user id is sent under the form field named category, not under a user field.
        params.put("category", userId);
        Map<String, ab> fileParams = new HashMap<>();
        for (int i = 0; i < images.size(); i++) {
            File file = new File(images.get(i));
            if (file.isFile()) {
                String fileType = null;
                // The content type is guessed from the file name's extension alone, for example
                // "a.png" gives image/png; unknown extensions give null.
                fileType = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
                // Falls back to a generic binary type so the part always has a media type.
                if (fileType == null) fileType = "application/octet-stream";
                ab requestBody = ab.a(v.b(fileType), file);
                // The part key carries the file name into the multipart header
                fileParams.put("file\";filename=\"" + file.getName(), requestBody);
            }
        }
        return service.uploadIcon(params, fileParams).b(Schedulers.io())
                .a(a_2.a());

    }

    public c_2<GetMemberTypesResponse> getMemberTypes() {
        return service.getMemberTypes().b(Schedulers.io())
                .a(a_2.a());
    }


    public c_2<UpdateUserInfoResponse> updateUserInfo(UpdateUserInfoRequest updateUserInfoRequest) {
        return service.updateProfile(GsonUtils.toJson2(updateUserInfoRequest)).b(Schedulers.io())
                .a(a_2.a());
    }

    /**
     * The page size is fixed at 10; only the page index comes from the caller.
     */
    public c_2<GetServiceOrdersResponse> getServiceOrders(int pageIndex) {
        return service.getServiceOrders(10, pageIndex).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<CreateInvoicesResponse> createInvoice(CreateInvoiceRequest request) {
        return service.createInvoice(GsonUtils.toJson2(request)).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetPayMentResponse> getPayment(GetPaymentRequest getPaymentRequest) {
        return service.createPayment(GsonUtils.toJson2(getPaymentRequest)).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<LoginResponse> login(LoginRequest loginRequest) {
        return service.login(GsonUtils.toJson2(loginRequest)).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetWXPayMentResponse> getWXPayment(GetPaymentRequest getPaymentRequest) {
        return service.createWxPayment(GsonUtils.toJson2(getPaymentRequest)).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<DeleteOrderResponse> deleteOrder(String orderId) {
        return service.deleteServiceOrder(orderId).b(Schedulers.io())
                .a(a_2.a());
    }

    /**
     * Despite the name, this calls clearVinSearchHistory with the given string.
     */
    public c_2<UpdateUserInfoResponse> updateUserProperty(String clearVinSearchHistory) {
        return service.clearVinSearchHistory(clearVinSearchHistory).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<RegisterResponse> register(RegisterRequest registerRequest) {
        return service.register(GsonUtils.toJson2(registerRequest)).b(Schedulers.io())
                .a(a_2.a());
    }

    /**
     * Despite the name, this clears the share history.
     */
    public c_2<UpdateUserInfoResponse> updateUserState() {
        return service.clearShareHistory().b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<VinSearchResponse> getVinSearch(String vin) {
        return service.getVinInfo(vin).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<UpdateUserInfoResponse> forgetPassword(ForgetRequest forgetRequest) {
        return service.forgetPassword(GsonUtils.toJson2(forgetRequest)).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<ScoreExChangeResponse> scoreExchange(ScoreExChangeRequest scoreExChangeRequest) {
        return service.exchangeScore(GsonUtils.toJson2(scoreExChangeRequest)).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<UpdatePartCollectionCountResponse> updatePartCollectionCount(UpdatePartCollectionCountRequest updatePartCollectionCountRequest) {
        return service.updatePartCollectionCount(GsonUtils.toJson2(updatePartCollectionCountRequest)).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<SendValidationCodeResponse> sendValidationCode(SendValidationCodeRequest sendValidationCodeRequest) {
        return service.sendValidationCode(GsonUtils.toJson2(sendValidationCodeRequest)).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<CreateInvoicesResponse> createFeedback(CreateFeedBackRequest createFeedBackRequest) {
        return service.createFeedback(GsonUtils.toJson2(createFeedBackRequest)).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetOrderInfoResponse> createServiceOrder(CreateServiceOrderRequest createServiceOrderRequest) {
        return service.createServiceOrder(GsonUtils.toJson2(createServiceOrderRequest)).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<CreateShareResponse> createShare(CreateShareRequest createShareRequest) {
        return service.createShare(GsonUtils.toJson2(createShareRequest)).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetAccountTotalInfoResponse> getAccountTotalInfo() {
        return service.getInvoiceTotalInfo().b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetInvoicePropertyResponse> getInvoiceProperty() {
        return service.getInvoiceConfigs().b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetMineServiceResponse> getMineService() {
        return service.getOwnedServices().b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetUnReadMsgResponse> getUnReadMsg() {
        return service.getUnreadMessages().b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetHomeBannerResponse> getHomeBanner() {
        return service.getHomeBanners().b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetServiceListResponse> getServiceList() {
        return service.getServiceList().b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetProblemListResponse> getProblemList() {
        return service.getFaqList().b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetNewsListResponse> getNewsList() {
        return service.getNewsList().b(Schedulers.io())
                .a(a_2.a());
    }


    public c_2<GetFeedBackTypesResponse> getFeedBackTypes() {
        return service.getFeedbackTypes().b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetOrderDetailResponse> getOrderDetail(String orderId) {
        return service.getServiceOrderDetail(orderId).b(Schedulers.io())
                .a(a_2.a());
    }

    /**
     * The constant 10 is passed first and the caller's pageSize third, so the argument order
     * differs from the other paged calls here.
     */
    public c_2<GetVinCountHistoryResponse> getVinCountHistory(int pageSize, int pageIndex) {
        return service.getAccountLogs(10, pageIndex, pageSize).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetNoticeListResponse> getNoticeList() {
        return service.getSystemNotices().b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetInvoiceHistoryResponse> getInvoiceHistory(int pageIndex) {
        return service.getMemberInvoiceLogs(10, pageIndex).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetSharePartHistoryResponse> getSharePartHistory(int pageIndex) {
        // Here the page index comes before the size of 10, unlike most paged calls in this class.
        return service.getShareList(pageIndex, 10).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetShareListResponse> getShareList(int pageIndex) {
        // This list uses a page size of 20 rather than 10.
        return service.getInvitationList(20, pageIndex).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<VinSearchHistoryResponse> getVinSearchHistory(int pageSize, int pageIndex, String keyword) {
        // The fourth argument is always passed as null.
        return service.getVinSearchHistory(pageSize, pageIndex, keyword, null).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetMsgListResponse> getMessages(int pageIndex) {
        return service.getMessageList(10, pageIndex).b(Schedulers.io())
                .a(a_2.a());
    }

    /**
     * Despite the name, this deletes share history.
     */
    public c_2<UpdateUserInfoResponse> updateUserPreference(String deleteShareHistory) {
        return service.deleteShareHistory(deleteShareHistory).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<UpdateUserInfoResponse> updatePassword(UpdatePwdRequest updatePwdRequest) {
        return service.resetPassword(GsonUtils.toJson2(updatePwdRequest)).b(Schedulers.io())
                .a(a_2.a());
    }

    /**
     * Despite the name, this deletes part collections.
     */
    public c_2<UpdateUserInfoResponse> updateUserSetting(String deletePartCollections) {
        return service.deletePartCollections(deletePartCollections).b(Schedulers.io())
                .a(a_2.a());
    }

    /**
     * Despite the name, this likes a news item.
     */
    public c_2<UpdateUserInfoResponse> updateUserOption(String likeNews) {
        return service.likeNews(likeNews).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<UpdateUserInfoResponse> resetMessages() {
        return service.markAllMessagesRead().b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<VerifyMoblieExistsResponse> verifyMobileExists(VerifyMoblieExistsRequest verifyMoblieExistsRequest) {
        return service.verifyMobileExists(GsonUtils.toJson2(verifyMoblieExistsRequest)).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetUserInfoResponse> getUserInfo() {
        return service.getUserInfo().b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<PartDetailResponse> getPartDetail(String brandId, String modelId, String mainGroupId, String GroupId, String subGroupId, String partId, String vin) {
        return service.getEpcPartDetail(brandId, modelId, mainGroupId, GroupId, subGroupId, partId, vin).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<VinSearchStatisticResponse> getVinSearchStatistic() {
        return service.getVinSearchStatistics().b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetSubGroupResponse> getSubGroup(String brandCode, String modelId, String mainGroupId, String groupId) {
        // The last two arguments are always passed as null.
        return service.getEpcSubGroups(brandCode, modelId, mainGroupId, groupId, null, null).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<PartSearchStatisticResponse> getPartSearchStatistic() {
        return service.getPartSearchStatistics().b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<EpcModelResponse> getEpcModel(String brandCode, String fastTag) {
        // The second argument is fixed at "1".
        return service.getEpcModel(brandCode, "1", fastTag).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<SearchPartsResponse> searchParts(String brandCode, String modelId, String keyword) {
        return service.searchParts(brandCode, modelId, keyword).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetMainGroupResponse> getMainGroup(String brandId, String modelId, String vin) {
        return service.getEpcMainGroups(brandId, modelId, vin).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetBPartSuppliersResponse> getBPartSuppliers() {
        // Uses an empty filter, a page size of 10000 and page 1 to fetch the whole list in one
        // request.
        return service.getBPartSuppliers("", 10000, 1).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetHotsResponse> getHots(String brandId, String modelId, String mainGroupId, String groupId, String subGroupId) {
        return service.getEpcHotPoints(brandId, modelId, mainGroupId, groupId, subGroupId).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<UpdateUserInfoResponse> addPartCollection(AddPartCollectionRequest addPartCollectionRequest) {
        return service.createPartCollection(GsonUtils.toJson2(addPartCollectionRequest)).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetPartsResponse> getParts(String brandCode, String modelId, String mainGroupId, String groupId, String subGroupId) {
        return service.getEpcParts(brandCode, modelId, mainGroupId, groupId, subGroupId).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetPartCollectionCountResponse> getPartCollectionCount() {
        return service.getPartCollectionCount().b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<SearchEpcPartResponse> searchEpcPart(String brandCode, String modelId, String mainGroupId, String keyword) {
        return service.searchEpcParts(brandCode, modelId, mainGroupId, keyword).b(Schedulers.io())
                .a(a_2.a());
    }


    public c_2<GetBrandPartsResponse> getBrandParts(String brandCode, int pageIndex) {
        return service.getBrandAutoParts(brandCode, pageIndex).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<BPSearchResponse> searchBP(String searchTag, int id, int pageIndex, int searchType) {
        return service.searchBrandAutoParts(searchTag, id, pageIndex, searchType).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<SearchPartBrandsResponse> searchPartBrands(String searchTag, String brandCode) {
        return service.searchPartBrands(searchTag, brandCode).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<BPDetailResponse> getBPDetail(int id, String brandCode) {
        return service.getBrandAutoPartDetail(id, brandCode).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetServiceNoticeResponse> getServiceNotice() {
        return service.getServiceNotice().b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetCollectionPartListResponse> getCollectionPartList() {
        return service.getPartCollectionList().b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetFitModleResponse> getFitModel(String brandCode, String partId, int pageIndex) {
        return service.getFitModels(brandCode, partId, pageIndex).b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetBrandListResponse> getBrandList() {
        return service.getAllBrands().b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetBrandListResponse> getBrandListByCategory() {
        return service.getMaintainBrands().b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetBrandListResponse> getBrandListAll() {
        return service.getVinSearchBrands().b(Schedulers.io())
                .a(a_2.a());
    }

    public c_2<GetMaintainInfoResponse> getMaintainInfo(String brandId, String modelId, String vin) {
        return service.getMaintainList(brandId, modelId, vin).b(Schedulers.io())
                .a(a_2.a());
    }

    /**
     * The parameter carries a query annotation, but only the ApiService method decides the actual
     * query name.
     */
    public c_2<GetCommonPartResponse> getCommonPart(@t(a = "brandCode") String brand) {
        return service.getCommonParts(brand).b(Schedulers.io())
                .a(a_2.a());
    }


}
