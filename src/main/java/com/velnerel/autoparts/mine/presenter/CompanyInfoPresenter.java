/*
 * Backs the company certification screen and the company picker. Approval lookups, form submission
 * and name search go through CompanyService on an IO thread, while picture upload goes through the
 * injected ApiClient. Every result goes to one CompanyInfoView, on the main thread for the
 * CompanyService calls. Loading the approval record also writes the global AppConfig.authenticated
 * flag, which changes even when no view is attached. Failures mostly toast and then report through
 * onError or a false or null result; the company search is the exception and reports null without
 * a toast.
 */
package com.velnerel.autoparts.mine.presenter;

import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.ApprovalInfo;
import com.velnerel.autoparts.api.entity.ApprovalInfoData;
import com.velnerel.autoparts.api.entity.CompanyItem;
import com.velnerel.autoparts.api.request.RenzhengRequset;
import com.velnerel.autoparts.api.response.BaseResponse;
import com.velnerel.autoparts.api.response.UpdateUserInfoResponse;
import com.velnerel.autoparts.api.response.UploadIconResponse;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.xhero.cache.ServiceFactory;
import com.velnerel.xhero.util.GsonUtils;
import com.velnerel.xhero.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the company certification: loads the member's approval record, uploads the
 * licence and storefront pictures, submits the form, and looks up company names for the picker.
 * Every result goes to the view set with setView; null drops them.
 */
public class CompanyInfoPresenter {

    /**
     * Proxy for the CompanyService interface below, taken from the shared ServiceFactory when the
     * presenter is created.
     */
    private CompanyService service = ServiceFactory.getInstance().getService(CompanyService.class);

    /**
     * Only the picture upload goes through the shared client; it is given its ApiService here.
     */
    private ApiClient api;

    private CompanyInfoView view;

    /**
     * The ApiClient is created here, and its dependencies are filled by the app component's inject
     * call before any upload can use it.
     */
    public CompanyInfoPresenter() {
        api = new ApiClient();
        AutoPartsComponentHolder.getComponent().inject(api);
    }

    public void setView(CompanyInfoView view) {
        this.view = view;
    }

    /**
     * The latest application wins over the approved record, so a pending or failed change shows
     * its own state; no record at all reports null, which opens an empty form.
     */
    public void loadApprovalInfo(int type) {
        // type is sent as the type query parameter and selects which kind of approval record is
        // read.
        service.getApprovalInfo(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApprovalInfoResponse>() {
                    @Override
                    public void onSuccess(ApprovalInfoResponse response) {
                        // Starts as null, so a reply without data reports null to the view.
                        ApprovalInfo info = null;
                        // a record in force means the company is certified
                        AppConfig.authenticated = response.getData() != null && response.getData().getApproved() != null;
                        // Examples: approved A with unapproved U gives U and authenticated true;
                        // only A gives A; only U gives U with authenticated false; no data gives
                        // null and false.
                        if (response.getData() != null) {
                            info = response.getData().getUnapproved() != null
                                    ? response.getData().getUnapproved()
                                    : response.getData().getApproved();
                        }
                        if (view != null) {
                            view.onApprovalInfo(info);
                        }
                    }

                    @Override
                    public void onFailure(ApprovalInfoResponse response) {
                        showError(response);
                        // Error code 0 marks a failed record load. The view gets both the message
                        // to show and the raw server message, which may be null.
                        if (view != null) {
                            view.onError(0, errorMessage(response), response == null ? null
                                    : response.getErrorMessage());
                        }
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        ToastUtils.show("网络异常");
                        if (view != null) {
                            // There is no server reply here, so the raw message slot is null.
                            view.onError(0, "网络异常", null);
                        }
                    }
                });
    }

    /**
     * Compresses the picture and uploads it; type is passed back unchanged (0 licence, 1
     * storefront) together with the local path and the returned URL. May be called off the main
     * thread; the result arrives on it.
     */
    public void uploadPic(final int type, final String path) {
        // The file name passed to compressImage is the part after the last slash, so /sdcard/a.jpg
        // gives a.jpg. With no slash, lastIndexOf returns -1 and the whole path is used.
        String compressed = AppUtils.compressImage(path,
                path.substring(path.lastIndexOf("/") + 1, path.length()));
        List<String> paths = new ArrayList<>();
        // If compression returns null, the original file is uploaded instead, so the upload still
        // happens.
        paths.add(compressed == null ? path : compressed);
        // Uploaded under the folder name company. The results carry the original path, not the
        // compressed one, so the view can match them to the picture it showed.
        api.uploadIcon("company", paths)
                .subscribe(new ResponseSubscriber<UploadIconResponse>() {
                    @Override
                    public void onSuccess(UploadIconResponse response) {
                        // A reply without data counts as a failed upload and reports the fixed
                        // upload-failed text.
                        if (response.getData() != null && view != null) {
                            view.onUploadResult(type, path, response.getData().getIcon());
                        } else if (view != null) {
                            view.onError(type, path, "上传失败");
                        }
                    }

                    @Override
                    public void onFailure(UploadIconResponse response) {
                        showError(response);
                        if (view != null) {
                            view.onError(type, path, errorMessage(response));
                        }
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        ToastUtils.show("网络异常");
                        if (view != null) {
                            view.onError(type, path, "网络异常");
                        }
                    }
                });
    }

    /**
     * The form is turned into a JSON string body. A server refusal toasts its message before
     * onSaveResult(false).
     */
    public void submit(RenzhengRequset request) {
        service.submitApproval(GsonUtils.toJson2(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<UpdateUserInfoResponse>() {
                    @Override
                    public void onSuccess(UpdateUserInfoResponse response) {
                        if (view != null) {
                            view.onSaveResult(true);
                        }
                    }

                    @Override
                    public void onFailure(UpdateUserInfoResponse response) {
                        showError(response);
                        if (view != null) {
                            view.onSaveResult(false);
                        }
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        ToastUtils.show("网络异常");
                        if (view != null) {
                            view.onSaveResult(false);
                        }
                    }
                });
    }

    /**
     * Companies whose name contains the keyword. A failure reports null, so the picker still
     * offers the typed keyword itself.
     */
    public void search(final String keyword) {
        // Loading is turned on before the call and turned off in each of the three outcomes,
        // always before the list is delivered.
        if (view != null) {
            view.setLoading(true);
        }
        service.searchCompanies(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<CompanyListResponse>() {
                    @Override
                    public void onSuccess(CompanyListResponse response) {
                        if (view != null) {
                            view.setLoading(false);
                            // The keyword comes back with the list so the picker can tell which
                            // query the list answers.
                            view.onCompanyListLoaded(keyword, response.getData());
                        }
                    }

                    @Override
                    public void onFailure(CompanyListResponse response) {
                        if (view != null) {
                            view.setLoading(false);
                            view.onCompanyListLoaded(keyword, null);
                        }
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        if (view != null) {
                            view.setLoading(false);
                            view.onCompanyListLoaded(keyword, null);
                        }
                    }
                });
    }

    /**
     * Shared by the toast and the onError message, so both show the same text: the server's
     * message, or a generic service error.
     */
    private String errorMessage(BaseResponse response) {
        return response == null || response.getErrorMessage() == null ? "服务异常"
                : response.getErrorMessage();
    }

    private void showError(BaseResponse response) {
        ToastUtils.show(errorMessage(response));
    }

    /**
     * Both the certification screen and the company picker implement this, each overriding only
     * the results it shows; the rest do nothing.
     */
    public interface CompanyInfoView {
        default void onUploadResult(int type, String localPath, String url) {
        }

        default void onApprovalInfo(ApprovalInfo info) {
        }

        default void onCompanyListLoaded(String keyword, List<CompanyItem> companyList) {
        }

        default void onSaveResult(boolean isSuccess) {
        }

        default void setLoading(boolean isLoading) {
        }

        default void onError(int error, String message, String serverMsg) {
        }
    }

    /**
     * The data holds two records, approved and unapproved, which loadApprovalInfo reads.
     */
    public static class ApprovalInfoResponse extends BaseResponse {
        private ApprovalInfoData data;

        public ApprovalInfoData getData() {
            return data;
        }

        public void setData(ApprovalInfoData data) {
            this.data = data;
        }
    }

    /**
     * Envelope for the company search; data is the list of matching companies.
     */
    public static class CompanyListResponse extends BaseResponse {
        private List<CompanyItem> data;

        public List<CompanyItem> getData() {
            return data;
        }

        public void setData(List<CompanyItem> data) {
            this.data = data;
        }
    }

    /**
     * The member certification endpoints; bodies are JSON strings, as in ApiService.
     */
    interface CompanyService {
        @GET("/api/member/approval/get")
        Observable<ApprovalInfoResponse> getApprovalInfo(@Query("type") int type);

        @POST("/api/member/approval/create")
        Observable<UpdateUserInfoResponse> submitApproval(@Body String body);

        @GET("/api/common/company/search")
        Observable<CompanyListResponse> searchCompanies(@Query("keywords") String keywords);
    }
}
