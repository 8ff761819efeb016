package com.velnerel.autoparts.presenter;

import com.velnerel.autoparts.api.ApiCalls;
import com.velnerel.autoparts.api.ApiService;
import com.velnerel.autoparts.api.entity.CompanyInfo;
import com.velnerel.xhero.cache.ServiceFactory;

import java.util.List;

/**
 * Loads a company's contacts and chat accounts for StoreContactDialog. A failure reports null;
 * a null view drops the answer.
 */
public class StorePresenter {

    public interface StoreView {
        void onCompanyInfoLoaded(List<CompanyInfo> companies);
    }

    private ApiService service = ServiceFactory.getInstance().getService(ApiService.class);

    private StoreView view;

    public void attachView(StoreView view) {
        this.view = view;
    }

    public void loadContacts(int companyId) {
        ApiCalls.run(service.getCompanyContacts(companyId), response -> {
            if (view != null) {
                view.onCompanyInfoLoaded(response == null ? null : response.getData());
            }
        });
    }
}
