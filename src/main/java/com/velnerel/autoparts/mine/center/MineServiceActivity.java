/*
 * Loads the user's services into the public services list and then calls needsTitleBarOffset so
 * the subclass can show them. The list always begins with a locally built MineService(1), followed
 * by the server items.
 */
package com.velnerel.autoparts.mine.center;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.MineService;
import com.velnerel.autoparts.api.response.GetMineServiceResponse;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class MineServiceActivity extends BaseActivity {

    @Inject
    ApiClient api;

    public List<MineService> services = new ArrayList<>();

    /**
     * Each successful load replaces the whole list. With 3 services from the server, the list ends
     * with 4 entries, the local one first. Null data, a failure or a network error leaves the
     * previous list untouched and skips the callback.
     */
    public void loadMineServices() {
        api.getMineService()
                .subscribe(new ResponseSubscriber<GetMineServiceResponse>() {
                    @Override
                    public void onSuccess(final GetMineServiceResponse response) {
                        if (response.getData() != null) {
                            services.clear();
                            services.add(0, new MineService(1));
                            services.addAll(response.getData());
                            needsTitleBarOffset();
                        }

                    }

                    @Override
                    public void onFailure(final GetMineServiceResponse response) {
                    }
                }, new ErrorSubscriber() {
                    @Override
                    public void onError() {
                    }
                });
    }

    public abstract void needsTitleBarOffset();

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoPartsComponentHolder.getComponent().inject(this);
    }

}
