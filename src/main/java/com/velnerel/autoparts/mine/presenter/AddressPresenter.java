/*
 * Wraps the member address endpoints for two kinds of screen: a list screen that only receives
 * loaded addresses, and an edit screen that learns whether an add, update or delete worked. Each
 * call runs on an IO thread and reports on the main thread. The three writes share EditSubscriber
 * and EditErrorSubscriber, and an action number fixed per call picks the edit callback. The two
 * view slots are independent, so one presenter can serve both screens at once, and detachView
 * clears both.
 */
package com.velnerel.autoparts.mine.presenter;

import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.AddAddrRequest;
import com.velnerel.autoparts.api.entity.Address;
import com.velnerel.autoparts.api.response.BaseResponse;
import com.velnerel.autoparts.api.response.UpdateUserInfoResponse;
import com.velnerel.xhero.cache.ServiceFactory;
import com.velnerel.xhero.util.GsonUtils;
import com.velnerel.xhero.util.ToastUtils;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the member's delivery addresses: loads the list for a list screen, and adds,
 * updates or deletes one address for the edit screen. Results go to whichever view is attached;
 * after detachView they are dropped.
 */
public class AddressPresenter {

    /**
     * Proxy for the AddressService interface below, taken from the shared ServiceFactory when the
     * presenter is created.
     */
    private AddressService service = ServiceFactory.getInstance().getService(AddressService.class);

    private AddressListCallback listCallback;
    private AddressEditView editView;

    /**
     * The overload is chosen by the argument's static type, so an object that implements both
     * interfaces must be cast to pick one. Each overload replaces only its own slot.
     */
    public void attachView(AddressListCallback callback) {
        this.listCallback = callback;
    }

    public void attachView(AddressEditView view) {
        this.editView = view;
    }

    /**
     * Clears both slots, so requests still in flight finish without reaching any screen.
     */
    public void detachView() {
        listCallback = null;
        editView = null;
    }

    /**
     * A failure shows the server's message and reports null, so the list screen still leaves its
     * loading state.
     */
    public void loadAddresses() {
        // Handlers run on the main thread. The ErrorSubscriber takes stream errors such as no
        // network, and the ResponseSubscriber takes the server's replies.
        service.getAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<AddressListResponse>() {
                    @Override
                    public void onSuccess(AddressListResponse response) {
                        if (listCallback != null) {
                            listCallback.onAddressesLoaded(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(AddressListResponse response) {
                        showError(response);
                        if (listCallback != null) {
                            listCallback.onAddressesLoaded(null);
                        }
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                        ToastUtils.show("网络异常");
                        if (listCallback != null) {
                            listCallback.onAddressesLoaded(null);
                        }
                    }
                });
    }

    public void addAddress(AddAddrRequest request) {
        // The request is turned into a JSON string and sent as the raw body. Tag 0 reports through
        // onAddFinished.
        service.createAddress(GsonUtils.toJson2(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EditSubscriber(0), new EditErrorSubscriber(0));
    }

    public void updateAddress(AddAddrRequest request) {
        // Uses the same body format as add but is sent with PUT. The address to change is whatever
        // the request carries, and tag 1 reports through onUpdateFinished.
        service.updateAddress(GsonUtils.toJson2(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EditSubscriber(1), new EditErrorSubscriber(1));
    }

    public void deleteAddress(int id) {
        // Only the id is sent, as a query parameter of a DELETE. Tag 2 reports through
        // onDeleteFinished.
        service.deleteAddress(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EditSubscriber(2), new EditErrorSubscriber(2));
    }

    /**
     * Toasts the server's message, or a generic service error when there is none. Network errors
     * toast their own fixed text instead.
     */
    private void showError(BaseResponse response) {
        ToastUtils.show(response == null || response.getErrorMessage() == null ? "服务异常"
                : response.getErrorMessage());
    }

    /**
     * Action 0 is add, 1 update, 2 delete; it picks the callback of the edit view.
     */
    private void notifyEdit(int action, boolean success) {
        if (editView == null) {
            return;
        }
        if (action == 0) {
            editView.onAddFinished(success);
        } else if (action == 1) {
            editView.onUpdateFinished(success);
        } else {
            editView.onDeleteFinished(success);
        }
    }

    /**
     * A new instance is made for each write call. For example, deleteAddress(7) refused by the
     * server toasts its message and then calls onDeleteFinished(false).
     */
    private class EditSubscriber extends ResponseSubscriber<UpdateUserInfoResponse> {
        private int action;

        EditSubscriber(int action) {
            this.action = action;
        }

        @Override
        public void onSuccess(UpdateUserInfoResponse response) {
            notifyEdit(action, true);
        }

        @Override
        public void onFailure(UpdateUserInfoResponse response) {
            showError(response);
            notifyEdit(action, false);
        }
    }

    private class EditErrorSubscriber extends ErrorSubscriber {
        private int action;

        EditErrorSubscriber(int action) {
            this.action = action;
        }

        @Override
        public void onError() {
            ToastUtils.show("网络异常");
            notifyEdit(action, false);
        }
    }

    public interface AddressListCallback {
        void onAddressesLoaded(List<Address> addresses);
    }

    public interface AddressEditView {
        void onAddFinished(boolean isSuccess);

        void onUpdateFinished(boolean isSuccess);

        void onDeleteFinished(boolean isSuccess);
    }

    /**
     * Envelope for the list call: error fields from BaseResponse, and the addresses in data.
     */
    public static class AddressListResponse extends BaseResponse {
        private List<Address> data;

        public List<Address> getData() {
            return data;
        }

        public void setData(List<Address> data) {
            this.data = data;
        }
    }

    /**
     * The member address endpoints; bodies are JSON strings, as in ApiService.
     */
    interface AddressService {
        @GET("/api/member/address/list")
        Observable<AddressListResponse> getAddressList();

        @POST("/api/member/address/create")
        Observable<UpdateUserInfoResponse> createAddress(@Body String body);

        @PUT("/api/member/address/update")
        Observable<UpdateUserInfoResponse> updateAddress(@Body String body);

        @DELETE("/api/member/address/delete")
        Observable<UpdateUserInfoResponse> deleteAddress(@Query("id") int id);
    }
}
