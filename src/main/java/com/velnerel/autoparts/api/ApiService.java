/*
 * Declares, for Retrofit, each server call the app makes: a method maps to one HTTP verb and path,
 * Retrofit builds the request from the annotated arguments, and the reply is parsed into the named
 * response type. Most bodies are passed as pre-built Strings, so callers must serialise the
 * payload themselves before calling. A String query argument that is null is left out of the URL,
 * while int and boolean query arguments are always sent. Every path begins with "/", so it
 * resolves against the host root rather than under any path in the base URL. Several paths are
 * bound by more than one method, with different arguments or response types.
 */
package com.velnerel.autoparts.api;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import com.velnerel.autoparts.api.request.SendValidationCodeRequest;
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
import com.velnerel.autoparts.api.response.GetCompanyContactsResponse;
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
import com.velnerel.autoparts.api.response.GetMallsResponse;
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

import com.velnerel.autoparts.api.response.CarPartHistoryResponse;
import com.velnerel.autoparts.api.response.GetStocksResponse;
import com.velnerel.autoparts.api.response.GetOrdersResponse;
import com.velnerel.autoparts.api.response.GetReturnDetailResponse;
import com.velnerel.autoparts.api.response.GetReturnsResponse;
import com.velnerel.autoparts.api.response.GetShopCartResponse;
import com.velnerel.autoparts.api.response.GetShopOrderResponse;
import com.velnerel.autoparts.api.response.OrderCancelResponse;
import com.velnerel.autoparts.api.response.GetSPGoodDetailResponse;
import com.velnerel.autoparts.api.response.GetSPGoodsResponse;
import com.velnerel.autoparts.api.response.GetShopGoodsResponse;
import com.velnerel.autoparts.api.response.GetStandardPartsResponse;
import com.velnerel.autoparts.api.response.GetEnquiriesResponse;
import com.velnerel.autoparts.api.response.GetEnquiryDetailResponse;
import com.velnerel.autoparts.api.response.GetEnquiryDraftsResponse;
import com.velnerel.autoparts.api.response.HasStockResponse;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Request paths and query parameter names for the app's server calls. Every method returns an
 * rx.Observable of its response type. The parameter names in the annotations are what the server sees,
 * not the Java parameter names.
 */
public interface ApiService {



    /**
     * Posts to the token path, which sits outside /api unlike most calls here; the caller builds
     * the whole body string.
     */
    @POST("/token")
    rx.Observable<LoginResponse> login( @Body String body );


    @POST("/api/member/register")
    rx.Observable<RegisterResponse> register( @Body String body);


    @POST("/api/member/verify/mobile/exists")
    rx.Observable<VerifyMoblieExistsResponse> verifyMobileExists(@Body String body);


    /**
     * Uses PUT, unlike the sign-up calls above, and parses the reply as UpdateUserInfoResponse,
     * the generic result type that many update and delete calls below also use.
     */
    @PUT("/api/member/password/forget")
    rx.Observable<UpdateUserInfoResponse> forgetPassword(@Body String body );


    /**
     * Shares its path with the ApiCall overload below; a call with one String picks this one, and
     * a call with a token and a SendValidationCodeRequest picks the other.
     */
    @POST("/api/member/send/validation/code")
    rx.Observable<SendValidationCodeResponse> sendValidationCode(@Body String body );

    /**
     * The same path in the callback form, with a token of the sign-in under way.
     */
    @POST("/api/member/send/validation/code")
    ApiCall<SendValidationCodeResponse> sendValidationCode(@Query("token") String token, @Body SendValidationCodeRequest request);



    @PUT("/api/member/password/reset")
    rx.Observable<UpdateUserInfoResponse> resetPassword(@Body String body );


    @PUT("/api/member/profile/update")
    rx.Observable<UpdateUserInfoResponse> updateProfile( @Body String profile);



    @GET("/api/member/get/details")
    rx.Observable<GetUserInfoResponse> getUserDetails( );


    /**
     * pageSize is the page length and pageIndex picks the page; type filters the log and, being an
     * int, is always in the URL.
     */
    @GET("/api/account/logs")
    rx.Observable<GetVinCountHistoryResponse> getAccountLogs(@Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex, @Query("type") int type);

    /**
     * brandCode and vin narrow the list; passing null for either leaves that parameter off the
     * URL.
     */
    @GET("/api/member/vin/query/history/list")
    rx.Observable<VinSearchHistoryResponse> getVinSearchHistory( @Query("pageSize") int pageSize,  @Query("pageIndex") int pageIndex, @Query("brandCode") String brandCode, @Query("vin") String vin );

    @GET("/api/member/vin/query/history/brand")
    rx.Observable<GetBrandListResponse> getVinHistoryBrands();

    /**
     * Hits the same path as getBrandAutoParts, but also sends supplierId and the Java factoryId as
     * manufacturerId, and parses the reply as BPSearchResponse; both int filters are always sent,
     * so they cannot be omitted here.
     */
    @GET("/api/part/brandautoparts")
    rx.Observable<BPSearchResponse> searchBrandAutoParts(@Query("partCode") String code, @Query("pageIndex") int pageIndex,
                                                  @Query("supplierId") int supplierId, @Query("manufacturerId") int factoryId);


    @POST("/api/member/part_collection/create")
    rx.Observable<UpdateUserInfoResponse> createPartCollection(@Body String body );


    /**
     * Any of brandCode, keywords and codes may be null to leave it out of the query.
     */
    @GET("/api/part/query")
    rx.Observable<SearchPartsResponse> searchParts(@Query("brandCode") String brandCode, @Query("keywords") String keywords, @Query("codes") String codes);


    /**
     * Takes the same keywords and codes as searchParts but no brandCode.
     */
    @GET("/api/part/querybrandsfromparts")
    rx.Observable<SearchPartBrandsResponse> searchPartBrands( @Query("keywords") String keywords, @Query("codes") String codes);


    @GET("/api/service/list")
    rx.Observable<GetServiceListResponse> getServiceList();

    /**
     * Paged with pageSize then pageIndex, the order most paged calls here use.
     */
    @GET("/api/service/member/order")
    rx.Observable<GetServiceOrdersResponse> getServiceOrders(@Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex );


    @GET("/api/common/service/notice")
    rx.Observable<GetServiceNoticeResponse> getServiceNotice();

    @POST("/api/service/order/create")
    rx.Observable<GetOrderInfoResponse> createServiceOrder(@Body String order );

    @GET("/api/account/service/owned")
    rx.Observable<GetMineServiceResponse> getOwnedServices();

    @GET("/api/common/app/banner")
    rx.Observable<GetHomeBannerResponse> getHomeBanners();


    /**
     *
     *  获取某品牌的常用品 信息
     *
     */
    @GET("/api/common/brand/commonpart")
    rx.Observable<GetCommonPartResponse> getCommonParts( @Query("brandCode") String brandCode);


    @GET("/api/common/brand/all")
    rx.Observable<GetBrandListResponse> getAllBrands();

    @GET("/api/maintain/brands/list")
    rx.Observable<GetBrandListResponse> getMaintainBrands();

    @GET("/api/book/brands")
    rx.Observable<GetBrandListResponse> getBookBrands();

    @GET("/api/book/catalogs")
    rx.Observable<GetBookCatalogResponse> getBookCatalogs(@Query("modelId") int modelId);

    @GET("/api/book/pics")
    rx.Observable<GetBookPicResponse> getBookPics(@Query("catalogId") int catalogId);


    @GET("/api/member/type/list")
    rx.Observable<GetMemberTypesResponse> getMemberTypes();



    /**
     * A POST with neither body nor query arguments.
     */
    @POST("/api/member/part_collection/count")
    rx.Observable<GetPartCollectionCountResponse> getPartCollectionCount();


    /**
     * Sits under /api/service, while the other part_collection calls sit under /api/member.
     */
    @POST("/api/service/part_collection/count_update")
    rx.Observable<UpdatePartCollectionCountResponse> updatePartCollectionCount(@Body String body);


    @POST("/api/common/collection/share/create")
    rx.Observable<CreateShareResponse> createShare(@Body String body);


    @GET("/api/member/part_collection/list")
    rx.Observable<GetCollectionPartListResponse> getPartCollectionList();


    /**
     * The "ids" parameter is filled from one String, so several ids must be joined into that
     * single value by the caller; they go in the query, not a body.
     */
    @DELETE("/api/member/part_collection/multidelete")
    rx.Observable<UpdateUserInfoResponse> deletePartCollections(@Query("ids") String id);


    @GET("/api/app/vin/today")
    rx.Observable<VinSearchStatisticResponse> getVinSearchStatistics();

    @GET("/api/app/partquery/today")
    rx.Observable<PartSearchStatisticResponse> getPartSearchStatistics();


    @GET("/api/app/news/list")
    rx.Observable<GetNewsListResponse> getNewsList();


    /**
     * A POST that carries the news id in the query and has no body.
     */
    @POST("/api/app/news/like")
    rx.Observable<UpdateUserInfoResponse> likeNews(@Query("id") String newsId);


    /**
     * Service orders are addressed by sn here, the same key deleteServiceOrder takes.
     */
    @GET("/api/service/service_order/get")
    rx.Observable<GetOrderDetailResponse> getServiceOrderDetail( @Query("sn") String sn);


    /**
     * The EPC calls below reuse the query names brandCode, id, vin, selectorId and mainGroupId, so
     * a value must go under the same name in each call; all are Strings and may be null to omit
     * them.
     */
    @GET("/api/epc/model")
    rx.Observable<EpcModelResponse> getEpcModel(@Query("brandCode") String brandCode, @Query("type") String type, @Query("id") String id );

    /**
     * The Java parameter maindGroupId is sent as mainGroupId.
     */
    @GET("/api/epc/parts")
    rx.Observable<GetPartsResponse> getEpcParts(@Query("brandCode") String brandCode, @Query("id") String id,
                          @Query("vin") String vin, @Query("selectorId") String selectorId, @Query("mainGroupId") String maindGroupId);

    /**
     * Sends the search text as keywords, plural, and takes no id or mainGroupId.
     */
    @GET("/api/epc/parts/search")
    rx.Observable<SearchEpcPartResponse> searchEpcParts( @Query("brandCode") String brandCode,
                                   @Query("vin") String vin, @Query("selectorId") String selectorId,
                                   @Query("keywords") String keywords);



    /**
     * Sends the search text as keyword, singular, unlike searchEpcParts; a null keyword or
     * mainGroupId is left off the URL.
     */
    @GET("/api/epc/group/sub")
    rx.Observable<GetSubGroupResponse> getEpcSubGroups(@Query("brandCode") String brandCode, @Query("id") String id,
                                      @Query("vin") String vin, @Query("selectorId") String selectorId , @Query("keyword") String keyword, @Query("mainGroupId") String mainGroupId );



    /**
     * Same path as searchBrandAutoParts with only partCode and pageIndex, parsed as
     * GetBrandPartsResponse instead.
     */
    @GET("/api/part/brandautoparts")
    rx.Observable<GetBrandPartsResponse> getBrandAutoParts(@Query("partCode") String partCode, @Query("pageIndex") int pageIndex);

    /**
     * Paged by pageSize then pageIndex, filtered by acronym.
     */
    @GET("/api/part/brandautopart/suppliers")
    rx.Observable<GetBPartSuppliersResponse> getBrandAutoPartSuppliers(@Query("acronym") String acronym, @Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex);

    /**
     * Looks a part up by the int supplierId together with partCode.
     */
    @GET("/api/part/brandautopartdetail")
    rx.Observable<BPDetailResponse> getBrandAutoPartDetail(@Query("supplierId") int supplierId , @Query("partCode") String partCode );

     /**
      * Takes seven String query arguments, and any one of them that is null is dropped from the
      * URL.
      */
     @GET("/api/epc/part")
     rx.Observable<PartDetailResponse> getEpcPartDetail(@Query("brandCode") String brandCode, @Query("partId") String partId,
                                  @Query("selectorId") String selectorId, @Query("mainGroupId") String mainGroupId, @Query("subGroupId") String subGroupId, @Query("partCode") String partCode, @Query("marketCode") String marketCode);


    @GET("/api/common/areas")
    rx.Observable<AreaResponse> getAreas();



    /**
     * The overload further down reaches the same path and adds the entries of a selector map as
     * extra query parameters.
     */
    @GET("/api/epc/vin")
    rx.Observable<VinSearchResponse> getVinInfo(@Query("vin") String vin );


    /**
     * A DELETE keyed only by brandCode; a null brandCode leaves the parameter off the URL.
     */
    @DELETE("/api/member/vin/query/history/clearall")
    rx.Observable<UpdateUserInfoResponse> clearVinSearchHistory( @Query("brandCode") String brandCode );



    @GET("/api/common/feedback/list")
    rx.Observable<GetFeedBackTypesResponse> getFeedbackTypes();


    /**
     * Uses PUT and parses the reply as CreateInvoicesResponse, the same type createInvoice
     * returns.
     */
    @PUT("/api/member/feedback/create")
    rx.Observable<CreateInvoicesResponse> createFeedback(@Body String key);


    /**
     * A POST to the member invoice path whose body string the caller builds.
     */
    @POST("/api/member/invoice/create")
    rx.Observable<CreateInvoicesResponse> createInvoice(@Body String key);



    @GET("/api/common/fqa/app")
    rx.Observable<GetProblemListResponse> getFaqList();


    /**
     * Deletes by the same sn key that getServiceOrderDetail reads.
     */
    @DELETE("/api/service/order/delete")
    rx.Observable<DeleteOrderResponse> deleteServiceOrder(@Query("sn") String sn);





    /**
     * The score exchange details travel as the body string.
     */
    @POST("/api/account/score/exchange")
    rx.Observable<ScoreExChangeResponse> exchangeScore(@Body String scoreInfo);


    @GET("/api/account/invoice/configs")
    rx.Observable<GetInvoicePropertyResponse> getInvoiceConfigs();



    /**
     * Parses into GetShareListResponse, although the path is the invitation list.
     */
    @GET("/api/member/invitation/list")
    rx.Observable<GetShareListResponse> getInvitationList( @Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex  );






    /**
     * Takes pageIndex before pageSize, the reverse of the other paged calls, so swapped arguments
     * still compile but request the wrong page.
     */
    @GET("/api/member/share/list")
    rx.Observable<GetSharePartHistoryResponse> getShareList( @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize  );


    /**
     * Has no arguments at all, while deleteShareHistory below removes one entry by code.
     */
    @DELETE("/api/member/share/history/clearall")
    rx.Observable<UpdateUserInfoResponse> clearShareHistory(  );

    @DELETE("/api/member/share/history/delete")
    rx.Observable<UpdateUserInfoResponse> deleteShareHistory( @Query("code") String code );



    @GET("/api/account/invoice/totalinfo")
    rx.Observable<GetAccountTotalInfoResponse> getInvoiceTotalInfo();



    /**
     * Paged by pageSize then pageIndex.
     */
    @GET("/api/account/member_invoice_log/list")
    rx.Observable<GetInvoiceHistoryResponse> getMemberInvoiceLogs( @Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex );


    /**
     * Query parameters come from the map at call time, and each entry in attachments becomes a
     * named part of type RequestBody.
     */
    @Multipart
    @POST("/api/common/icon/upload")
    rx.Observable<UploadIconResponse> uploadIcon(@QueryMap Map<String, String> headers,  @PartMap Map<String, RequestBody> attachments );


    /**
     * distance and startTime are Strings, so the caller formats them; a null one is left out.
     */
    @GET("/api/maintain/list/vin")
    rx.Observable<GetMaintainInfoResponse> getMaintainList(@Query("vin") String vin, @Query("distance") String distance, @Query("startTime") String startTime );


    /**
     * Takes the same five query arguments as getEpcParts and returns hot points for that group.
     */
    @GET("/api/epc/hotpoints")
    rx.Observable<GetHotsResponse> getEpcHotPoints(@Query("brandCode") String brandCode, @Query("id") String id,
                                             @Query("vin") String vin, @Query("selectorId") String selectorId, @Query("mainGroupId") String mainGroupId); 

     /**
      * Needs only brandCode, id and vin, with no selectorId or mainGroupId.
      */
     @GET("/api/epc/group/main")
     rx.Observable<GetMainGroupResponse> getEpcMainGroups(@Query("brandCode") String brandCode, @Query("id") String id, @Query("vin") String vin );

    /**
     * Same path and body type as createWxPayment; the two differ only in the response type, so the
     * method the caller picks decides how the reply is parsed.
     */
    @POST("/payment")
    rx.Observable<GetPayMentResponse> createPayment(@Body String context );

    @POST("/payment")
    rx.Observable<GetWXPayMentResponse> createWxPayment(@Body String context );

    /**
     * Parses into VinSearchResponse like getVinInfo, but is keyed by brand and id instead of a
     * VIN.
     */
    @GET("/api/epc/model/info")
    rx.Observable<VinSearchResponse> getEpcModelInfo(@Query("brandCode") String brand, @Query("id") String id);


    /**
     * Overload of getMessageList with no arguments that reaches the system notice path and returns
     * GetNoticeListResponse, while the paged overload reaches member messages.
     */
    @GET("/api/app/system/notice/list")
    rx.Observable<GetNoticeListResponse> getMessageList();

    @GET("/api/member/message/list")
    rx.Observable<GetMsgListResponse> getMessageList(@Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex );

    /**
     * A POST with no body or arguments.
     */
    @POST("/api/member/message/readall")
    rx.Observable<UpdateUserInfoResponse> markAllMessagesRead();

    @GET("/api/member/message/unread")
    rx.Observable<GetUnReadMsgResponse> getUnreadMessages();

    /**
     * The request body string is sent to the im path and the reply parsed as GetUserStateResponse.
     */
    @POST("/api/im/user/state")
    rx.Observable<GetUserStateResponse> getUserStates(@Body String request);



    /**
     * pageIndex is an int and is always sent; brandCode and partCode may be null.
     */
    @GET("/api/epc/parts/fitmodels")
    rx.Observable<GetFitModleResponse> getFitModels( @Query("brandCode") String brandCode, @Query("partCode") String partCode, @Query("pageIndex") int pageIndex);

    /**
     * The VIN lookup with the model selector's chosen parameters, for a VIN that fits several models.
     */
    @GET("/api/epc/vin")
    rx.Observable<VinSearchResponse> getVinInfo(@Query("vin") String vin, @QueryMap Map<String, String> selectorParams);

    /**
     * Paged, with brandCode optional: a null value leaves it off the URL.
     */
    @GET("/api/member/part/query/history/list")
    rx.Observable<CarPartHistoryResponse> getPartSearchHistory(@Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex, @Query("brandCode") String brandCode);

    /**
     * A POST that carries both values in the query and has no body.
     */
    @POST("/api/member/part/query/history/create")
    rx.Observable<UpdateUserInfoResponse> addPartSearchHistory(@Query("brandCode") String brandCode, @Query("partCode") String partCode);

    /**
     * Keyed by brandCode only, like clearVinSearchHistory.
     */
    @DELETE("/api/member/part/query/history/clearall")
    rx.Observable<UpdateUserInfoResponse> clearPartSearchHistory(@Query("brandCode") String brandCode);

    /**
     * A read that uses POST so the request can carry a body string.
     */
    @POST("/api/part/stocks")
    rx.Observable<GetStocksResponse> getStocks(@Body String getStocksRequest);

    /**
     * companyId is an int, so it is always in the URL.
     */
    @GET("/api/common/company/contact")
    rx.Observable<GetCompanyContactsResponse> getCompanyContacts(@Query("companyId") int companyId);

    /**
     * Has no arguments; getCartCount below returns only the total.
     */
    @GET("/api/shop/cart/list")
    rx.Observable<GetShopCartResponse> getCart();

    /**
     * Reuses the parts-list count response: data is a Count, the cart's total quantity.
     */
    @GET("/api/shop/cart/count")
    rx.Observable<GetPartCollectionCountResponse> getCartCount();

    /**
     * The body is a JSON array of Good (partFrom, instanceId, quantity).
     */
    @POST("/api/shop/cart/add")
    rx.Observable<UpdateUserInfoResponse> addToCart(@Body String goods);

    /**
     * A PUT whose id and quantity both travel in the query, with no body.
     */
    @PUT("/api/shop/cart/quantity")
    rx.Observable<UpdateUserInfoResponse> updateCartQuantity(@Query("id") int id, @Query("quantity") int quantity);

    /**
     * The selection change travels as the body string.
     */
    @PUT("/api/shop/cart/select")
    rx.Observable<UpdateUserInfoResponse> updateCartSelection(@Body String updateSelectRequest);

    /**
     * "ids" is one String of comma-joined cart good ids.
     */
    @DELETE("/api/shop/cart/delete")
    rx.Observable<UpdateUserInfoResponse> deleteCartGoods(@Query("ids") String ids);

    /**
     * The order request body is built by the caller, and the reply is the generic
     * UpdateUserInfoResponse.
     */
    @POST("/api/shop/order/create")
    rx.Observable<UpdateUserInfoResponse> createShopOrder(@Body String orderRequest);

    /**
     * state 0 lists every order, -1 the cancelled ones.
     */
    @GET("/api/shop/order/list")
    rx.Observable<GetOrdersResponse> getShopOrders(@Query("state") int state, @Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex);

    /**
     * Looks the order up by int id.
     */
    @GET("/api/shop/order/get")
    rx.Observable<GetShopOrderResponse> getShopOrder(@Query("id") int id);

    /**
     * Cancels with a body and parses the reply as OrderCancelResponse, while
     * confirmShopOrderReceipt below sends only an id in the query.
     */
    @PUT("/api/shop/order/cancel")
    rx.Observable<OrderCancelResponse> cancelShopOrder(@Body String cancelOrderRequest);

    @PUT("/api/shop/order/receive")
    rx.Observable<UpdateUserInfoResponse> confirmShopOrderReceipt(@Query("id") int id);

    /**
     * The return request travels as the body string.
     */
    @POST("/api/shop/returns/create")
    rx.Observable<UpdateUserInfoResponse> createReturns(@Body String addReturnsRequest);

    /**
     * state 0 lists every request, 3 the completed ones (3 and 4), -1 the cancelled ones.
     */
    @GET("/api/shop/returns/list")
    rx.Observable<GetReturnsResponse> getReturns(@Query("state") int state, @Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex);

    /**
     * Looks the return up by int id.
     */
    @GET("/api/shop/returns/get")
    rx.Observable<GetReturnDetailResponse> getReturnDetail(@Query("id") int id);

    /**
     * Cancels by id in the query, with no body.
     */
    @PUT("/api/shop/returns/cancel")
    rx.Observable<UpdateUserInfoResponse> cancelReturns(@Query("id") int id);

    /**
     * Paged by pageSize then pageIndex.
     */
    @GET("/api/inquiry/list")
    rx.Observable<GetEnquiriesResponse> getEnquiries(@Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex);

    @GET("/api/inquiry/detail")
    rx.Observable<GetEnquiryDetailResponse> getEnquiryDetail(@Query("id") int id);

    /**
     * The reply is parsed with the same type getEnquiryDetail returns.
     */
    @POST("/api/inquiry/publish")
    rx.Observable<GetEnquiryDetailResponse> publishEnquiry(@Body String enquiry);

    /**
     * A POST whose body string carries the parts to append.
     */
    @POST("/api/inquiry/append")
    rx.Observable<UpdateUserInfoResponse> appendEnquiryParts(@Body String request);

    /**
     * A PUT with only the enquiry id in the query.
     */
    @PUT("/api/inquiry/close")
    rx.Observable<UpdateUserInfoResponse> closeEnquiry(@Query("id") int id);

    /**
     * The Java quotationId is sent as id.
     */
    @PUT("/api/inquiry/quotation/viewed")
    rx.Observable<UpdateUserInfoResponse> markQuotationViewed(@Query("id") int quotationId);

    /**
     * Paged by pageSize then pageIndex.
     */
    @GET("/api/inquiry/draft/list")
    rx.Observable<GetEnquiryDraftsResponse> getEnquiryDrafts(@Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex);

    /**
     * Deletes one draft by int id.
     */
    @DELETE("/api/inquiry/draft/delete")
    rx.Observable<UpdateUserInfoResponse> deleteEnquiryDraft(@Query("id") int id);

    /**
     * Has no arguments.
     */
    @GET("/api/inquiry/standardparts")
    rx.Observable<GetStandardPartsResponse> getStandardParts();

    /**
     * keywords are a standard part's comma-joined keywords when isStdKeyword is true, free text
     * otherwise; an empty brandCode means every brand.
     */
    @GET("/api/shop/goods")
    rx.Observable<GetShopGoodsResponse> getShopGoods(@Query("brandCode") String brandCode, @Query("vin") String vin, @Query("keywords") String keywords,
                                                     @Query("isStdKeyword") boolean isStdKeyword, @Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex);

    /**
     * Paged by pageSize then pageIndex, and getSpecialGood below reads one item by id.
     */
    @GET("/api/shop/specials/list")
    rx.Observable<GetSPGoodsResponse> getSpecialGoods(@Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex);

    @GET("/api/shop/specials/get")
    rx.Observable<GetSPGoodDetailResponse> getSpecialGood(@Query("id") int id);

    /**
     * Has no arguments; the mall is chosen with selectMall.
     */
    @GET("/api/member/mall/list")
    rx.Observable<GetMallsResponse> getMalls();

    /**
     * The body is {"mallCode": code}.
     */
    @POST("/api/member/mall/select")
    rx.Observable<UpdateUserInfoResponse> selectMall(@Body String body);

    /**
     * The catalogue parts of the VIN's car that match the keywords (comma-joined part codes or names).
     */
    @GET("/api/inquiry/parts/match")
    rx.Observable<GetPartsResponse> matchEnquiryParts(@Query("vin") String vin, @Query("keywords") String keywords);

    /**
     * A POST whose body string carries the stock query.
     */
    @POST("/api/part/hasstock")
    rx.Observable<HasStockResponse> hasStock(@Body String request);

    /**
     * The brands with their series and model years (Brand.items).
     */
    @GET("/api/common/brand/series")
    rx.Observable<GetBrandListResponse> getBrandSeries();

    /**
     * Parses into GetHotsResponse like getEpcHotPoints, but is keyed by brandCode and partId.
     */
    @GET("/api/epc/part/points")
    rx.Observable<GetHotsResponse> getEpcPartPoints(@Query("brandCode") String brandCode, @Query("partId") String partId);
}
