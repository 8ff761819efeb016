/*
 * Fetches the problem list in one request, appends it to the public problems list, and then calls
 * needsTitleBarOffset so the subclass can show the entries.
 */
package com.velnerel.autoparts.mine.center;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ErrorSubscriber;
import com.velnerel.autoparts.api.ResponseSubscriber;
import com.velnerel.autoparts.api.entity.Problem;
import com.velnerel.autoparts.api.response.GetProblemListResponse;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.component.AutoPartsComponentHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class ProblemListActivity extends BaseActivity {

    @Inject
    ApiClient api;

    public List<Problem> problems = new ArrayList<>();

    /**
     * Items are appended without clearing, so each successful call adds the full server list again
     * after any earlier entries. Null data, a failure or a network error changes nothing and skips
     * the callback.
     */
    public void loadProblems() {
        api.getProblemList()
                .subscribe(new ResponseSubscriber<GetProblemListResponse>() {
                    @Override
                    public void onSuccess(final GetProblemListResponse response) {
                        if (response.getData() != null) {
                            problems.addAll(response.getData());
                            needsTitleBarOffset();
                        }
                    }

                    @Override
                    public void onFailure(final GetProblemListResponse response) {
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
