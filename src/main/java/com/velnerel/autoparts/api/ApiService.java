package com.velnerel.autoparts.api;

import c.b.a_2;
import c.b.b_2;
import c.b.f;
import c.b.l;
import c.b.o;
import c.b.p;
import c.b.r;
import c.b.t;
import c.b.u;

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

import java.util.Map;

import okhttp3.ab;

/**
 * Request paths and query parameter names for the app's server calls. Every method returns an
 * rx.c_2 of its response type. The parameter names in the annotations are what the server sees,
 * not the Java parameter names.
 */
public interface ApiService {



    /**
     * The login body goes to "/token", outside the "/api" prefix used by most calls.
     */
    @o(a = "/token")
    rx.c_2<LoginResponse> login( @a_2 String body );


    @o(a = "/api/member/register")
    rx.c_2<RegisterResponse> register( @a_2 String body);


    @o(a = "/api/member/verify/mobile/exists")
    rx.c_2<VerifyMoblieExistsResponse> verifyMobileExists(@a_2 String body);


    /**
     * Returns UpdateUserInfoResponse, the same type many unrelated status-only calls share.
     */
    @p(a = "/api/member/password/forget")
    rx.c_2<UpdateUserInfoResponse> forgetPassword(@a_2 String body );


    @o(a = "/api/member/send/validation/code")
    rx.c_2<SendValidationCodeResponse> sendValidationCode(@a_2 String body );



    @p(a = "/api/member/password/reset")
    rx.c_2<UpdateUserInfoResponse> resetPassword(@a_2 String body );


    @p(a = "/api/member/profile/update")
    rx.c_2<UpdateUserInfoResponse> updateProfile( @a_2 String profile);



    @f(a = "/api/member/get/details")
    rx.c_2<GetUserInfoResponse> getUserDetails( );


    @f(a = "/api/account/logs")
    rx.c_2<GetVinCountHistoryResponse> getAccountLogs(@t(a = "pageSize") int pageSize, @t(a = "pageIndex") int pageIndex, @t(a = "type") int type);

    @f(a = "/api/member/vin/query/history/list")
    rx.c_2<VinSearchHistoryResponse> getVinSearchHistory( @t(a = "pageSize") int pageSize,  @t(a = "pageIndex") int pageIndex, @t(a = "brandCode") String brandCode, @t(a = "vin") String vin );

    @f(a = "/api/member/vin/query/history/brand")
    rx.c_2<GetBrandListResponse> getVinHistoryBrands();

    /**
     * Same path as getBrandAutoParts. This variant also sends supplierId and manufacturerId, and
     * the Java name factoryId is sent as "manufacturerId".
     */
    @f(a = "/api/part/brandautoparts")
    rx.c_2<BPSearchResponse> searchBrandAutoParts(@t(a = "partCode") String code, @t(a = "pageIndex") int pageIndex,
                                                  @t(a = "supplierId") int supplierId, @t(a = "manufacturerId") int factoryId);


    @o(a = "/api/member/part_collection/create")
    rx.c_2<UpdateUserInfoResponse> createPartCollection(@a_2 String body );


    /**
     * "codes" is one String. Callers must join several codes into it before the call.
     */
    @f(a = "/api/part/query")
    rx.c_2<SearchPartsResponse> searchParts(@t(a = "brandCode") String brandCode, @t(a = "keywords") String keywords, @t(a = "codes") String codes);


    @f(a = "/api/part/querybrandsfromparts")
    rx.c_2<SearchPartBrandsResponse> searchPartBrands( @t(a = "keywords") String keywords, @t(a = "codes") String codes);


    @f(a = "/api/service/list")
    rx.c_2<GetServiceListResponse> getServiceList();

    @f(a = "/api/service/member/order")
    rx.c_2<GetServiceOrdersResponse> getServiceOrders(@t(a = "pageSize") int pageSize, @t(a = "pageIndex") int pageIndex );


    @f(a = "/api/common/service/notice")
    rx.c_2<GetServiceNoticeResponse> getServiceNotice();

    @o(a = "/api/service/order/create")
    rx.c_2<GetOrderInfoResponse> createServiceOrder(@a_2 String order );

    @f(a = "/api/account/service/owned")
    rx.c_2<GetMineServiceResponse> getOwnedServices();

    @f(a = "/api/common/app/banner")
    rx.c_2<GetHomeBannerResponse> getHomeBanners();


    /**
     *
     *  获取某品牌的常用品 信息
     *
     */
    @f(a = "/api/common/brand/commonpart")
    rx.c_2<GetCommonPartResponse> getCommonParts( @t(a = "brandCode") String brandCode);


    @f(a = "/api/common/brand/all")
    rx.c_2<GetBrandListResponse> getAllBrands();

    @f(a = "/api/maintain/brands/list")
    rx.c_2<GetBrandListResponse> getMaintainBrands();


    @f(a = "/api/member/type/list")
    rx.c_2<GetMemberTypesResponse> getMemberTypes();



    /**
     * Sends no body or parameters even though it is a count query.
     */
    @o(a = "/api/member/part_collection/count")
    rx.c_2<GetPartCollectionCountResponse> getPartCollectionCount();


    @o(a = "/api/service/part_collection/count_update")
    rx.c_2<UpdatePartCollectionCountResponse> updatePartCollectionCount(@a_2 String body);


    @o(a = "/api/common/collection/share/create")
    rx.c_2<CreateShareResponse> createShare(@a_2 String body);


    @f(a = "/api/member/part_collection/list")
    rx.c_2<GetCollectionPartListResponse> getPartCollectionList();


    /**
     * "ids" is a single String, so several ids must already be joined by the caller.
     */
    @b_2(a = "/api/member/part_collection/multidelete")
    rx.c_2<UpdateUserInfoResponse> deletePartCollections(@t(a = "ids") String id);


    @f(a = "/api/app/vin/today")
    rx.c_2<VinSearchStatisticResponse> getVinSearchStatistics();

    @f(a = "/api/app/partquery/today")
    rx.c_2<PartSearchStatisticResponse> getPartSearchStatistics();


    @f(a = "/api/app/news/list")
    rx.c_2<GetNewsListResponse> getNewsList();


    /**
     * The news id goes as query parameter "id", not in a body.
     */
    @o(a = "/api/app/news/like")
    rx.c_2<UpdateUserInfoResponse> likeNews(@t(a = "id") String newsId);


    @f(a = "/api/service/service_order/get")
    rx.c_2<GetOrderDetailResponse> getServiceOrderDetail( @t(a = "sn") String sn);


    @c.b.f(a = "/api/epc/model")
    rx.c_2<EpcModelResponse> getEpcModel(@t(a = "brandCode") String brandCode, @t(a = "type") String type, @t(a = "id") String id );

    @c.b.f(a = "/api/epc/parts")
    rx.c_2<GetPartsResponse> getEpcParts(@t(a = "brandCode") String brandCode, @t(a = "id") String id,
                          @t(a = "vin") String vin, @t(a = "selectorId") String selectorId, @t(a = "mainGroupId") String maindGroupId);

    @c.b.f(a = "/api/epc/parts/search")
    rx.c_2<SearchEpcPartResponse> searchEpcParts( @t(a = "brandCode") String brandCode,
                                   @t(a = "vin") String vin, @t(a = "selectorId") String selectorId,
                                   @t(a = "keywords") String keywords);



    /**
     * The query name is "keyword" (singular), unlike "keywords" in searchEpcParts and searchParts.
     */
    @c.b.f(a = "/api/epc/group/sub")
    rx.c_2<GetSubGroupResponse> getEpcSubGroups(@t(a = "brandCode") String brandCode, @t(a = "id") String id,
                                      @t(a = "vin") String vin, @t(a = "selectorId") String selectorId , @t(a = "keyword") String keyword, @t(a = "mainGroupId") String mainGroupId );



    /**
     * Shares its path with searchBrandAutoParts but sends only partCode and pageIndex, and parses
     * the reply as GetBrandPartsResponse.
     */
    @c.b.f(a = "/api/part/brandautoparts")
    rx.c_2<GetBrandPartsResponse> getBrandAutoParts(@t(a = "partCode") String partCode, @t(a = "pageIndex") int pageIndex);

    @c.b.f(a = "/api/part/brandautopart/suppliers")
    rx.c_2<GetBPartSuppliersResponse> getBrandAutoPartSuppliers(@t(a = "acronym") String acronym, @t(a = "pageSize") int pageSize, @t(a = "pageIndex") int pageIndex);

    @c.b.f(a = "/api/part/brandautopartdetail")
    rx.c_2<BPDetailResponse> getBrandAutoPartDetail(@t(a = "supplierId") int supplierId , @t(a = "partCode") String partCode );

     /**
      * All seven values are sent as query strings, including marketCode and partCode.
      */
     @c.b.f(a = "/api/epc/part")
     rx.c_2<PartDetailResponse> getEpcPartDetail(@t(a = "brandCode") String brandCode, @t(a = "partId") String partId,
                                  @t(a = "selectorId") String selectorId, @t(a = "mainGroupId") String mainGroupId, @t(a = "subGroupId") String subGroupId, @t(a = "partCode") String partCode, @t(a = "marketCode") String marketCode);


    @c.b.f(a = "/api/common/areas")
    rx.c_2<AreaResponse> getAreas();



    @c.b.f(a = "/api/epc/vin")
    rx.c_2<VinSearchResponse> getVinInfo(@t(a = "vin") String vin );


    @b_2(a = "/api/member/vin/query/history/clearall")
    rx.c_2<UpdateUserInfoResponse> clearVinSearchHistory( @t(a = "brandCode") String brandCode );



    @c.b.f(a = "/api/common/feedback/list")
    rx.c_2<GetFeedBackTypesResponse> getFeedbackTypes();


    /**
     * Returns CreateInvoicesResponse, the same type as createInvoice.
     */
    @p(a = "/api/member/feedback/create")
    rx.c_2<CreateInvoicesResponse> createFeedback(@a_2 String key);


    @o(a = "/api/member/invoice/create")
    rx.c_2<CreateInvoicesResponse> createInvoice(@a_2 String key);



    @f(a = "/api/common/fqa/app")
    rx.c_2<GetProblemListResponse> getFaqList();


    @b_2(a = "/api/service/order/delete")
    rx.c_2<DeleteOrderResponse> deleteServiceOrder(@t(a = "sn") String sn);





    @o(a = "/api/account/score/exchange")
    rx.c_2<ScoreExChangeResponse> exchangeScore(@a_2 String scoreInfo);


    @f(a = "/api/account/invoice/configs")
    rx.c_2<GetInvoicePropertyResponse> getInvoiceConfigs();



    @f(a = "/api/member/invitation/list")
    rx.c_2<GetShareListResponse> getInvitationList( @t(a = "pageSize") int pageSize, @t(a = "pageIndex") int pageIndex  );






    /**
     * Parameter order is pageIndex, then pageSize, the reverse of the other paged calls.
     * Positional arguments must follow this order.
     */
    @f(a = "/api/member/share/list")
    rx.c_2<GetSharePartHistoryResponse> getShareList( @t(a = "pageIndex") int pageIndex, @t(a = "pageSize") int pageSize  );


    @b_2(a = "/api/member/share/history/clearall")
    rx.c_2<UpdateUserInfoResponse> clearShareHistory(  );

    @b_2(a = "/api/member/share/history/delete")
    rx.c_2<UpdateUserInfoResponse> deleteShareHistory( @t(a = "code") String code );



    @f(a = "/api/account/invoice/totalinfo")
    rx.c_2<GetAccountTotalInfoResponse> getInvoiceTotalInfo();



    @f(a = "/api/account/member_invoice_log/list")
    rx.c_2<GetInvoiceHistoryResponse> getMemberInvoiceLogs( @t(a = "pageSize") int pageSize, @t(a = "pageIndex") int pageIndex );


    /**
     * Headers come from the map at call time, and each entry in attachments becomes a named part
     * of type ab.
     */
    @l
    @o(a = "/api/common/icon/upload")
    rx.c_2<UploadIconResponse> uploadIcon(@u Map<String, String> headers,  @r Map<String, ab> attachments );


    /**
     * distance and startTime are passed as Strings, so callers format them before the call.
     */
    @f(a = "/api/maintain/list/vin")
    rx.c_2<GetMaintainInfoResponse> getMaintainList(@t(a = "vin") String vin, @t(a = "distance") String distance, @t(a = "startTime") String startTime );


    @c.b.f(a = "/api/epc/hotpoints")
    rx.c_2<GetHotsResponse> getEpcHotPoints(@t(a = "brandCode") String brandCode, @t(a = "id") String id,
                                             @t(a = "vin") String vin, @t(a = "selectorId") String selectorId, @t(a = "mainGroupId") String mainGroupId); 

     @c.b.f(a = "/api/epc/group/main")
     rx.c_2<GetMainGroupResponse> getEpcMainGroups(@t(a = "brandCode") String brandCode, @t(a = "id") String id, @t(a = "vin") String vin );

    /**
     * createPayment and createWxPayment post to the same "/payment" path. Only the declared
     * response type differs, so the caller picks the method that matches the reply format it
     * expects.
     */
    @o(a = "/payment")
    rx.c_2<GetPayMentResponse> createPayment(@a_2 String context );

    @o(a = "/payment")
    rx.c_2<GetWXPayMentResponse> createWxPayment(@a_2 String context );

    /**
     * Reuses VinSearchResponse, the type getVinInfo returns, for model info looked up by brand and
     * id.
     */
    @c.b.f(a = "/api/epc/model/info")
    rx.c_2<VinSearchResponse> getEpcModelInfo(@t(a = "brandCode") String brand, @t(a = "id") String id);


    /**
     * Overloaded with the paged getMessageList below. The no-argument form reads the system notice
     * list, while the paged form reads member messages.
     */
    @f(a = "/api/app/system/notice/list")
    rx.c_2<GetNoticeListResponse> getMessageList();

    @f(a = "/api/member/message/list")
    rx.c_2<GetMsgListResponse> getMessageList(@t(a = "pageSize") int pageSize, @t(a = "pageIndex") int pageIndex );

    @o(a = "/api/member/message/readall")
    rx.c_2<UpdateUserInfoResponse> markAllMessagesRead();

    @f(a = "/api/member/message/unread")
    rx.c_2<GetUnReadMsgResponse> getUnreadMessages();



    @f(a = "/api/epc/parts/fitmodels")
    rx.c_2<GetFitModleResponse> getFitModels( @t(a = "brandCode") String brandCode, @t(a = "partCode") String partCode, @t(a = "pageIndex") int pageIndex);


}
