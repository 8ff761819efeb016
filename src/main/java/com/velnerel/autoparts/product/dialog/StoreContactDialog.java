/*
 * Lets the user reach a company either by in-app chat or through a listed contact, using one
 * RecyclerView and two tabs. The constructor attaches the dialog to a StorePresenter, opens on the
 * chat tab and asks for contacts of the given type. onCompanyInfoLoaded later fills both lists at
 * once. Switching tabs only swaps the adapter and the tab styling, so no request is repeated.
 * Choosing a chat entry opens ChatActivity and dismisses, and dismissing also detaches the
 * presenter.
 */
package com.velnerel.autoparts.product.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.CompanyContact;
import com.velnerel.autoparts.api.entity.CompanyIm;
import com.velnerel.autoparts.api.entity.CompanyInfo;
import com.velnerel.autoparts.presenter.StorePresenter;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.product.adapter.StoreChatListAdapter;
import com.velnerel.autoparts.product.adapter.StoreContactListAdapter;
import com.velnerel.autoparts.tencentim.ChatActivity;
import com.velnerel.autoparts.widget.FooterLoadingView;
import com.velnerel.xhero.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class StoreContactDialog extends CommonDialog implements StorePresenter.StoreView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.loading)
    FooterLoadingView loading;
    StorePresenter presenter;
    int mode;
    /**
     * Each list is handed to its adapter in the constructor and later refilled in place, so the
     * adapters are notified rather than rebuilt.
     */
    List<CompanyContact> contacts = new ArrayList<>();
    private StoreContactListAdapter contactAdapter;
    List<CompanyIm> ims = new ArrayList<>();
    private StoreChatListAdapter chatAdapter;
    /**
     * Starts at 0 to agree with the showChatList call in the constructor. The click handler uses
     * it to skip re-selecting the open tab.
     */
    int tab = 0;//0 chatlist 1 contactlist

    public StoreContactDialog(@NonNull Context context, int type, String companyName) {
        super(context);
        setContentView(R.layout.dialog_store_contact);
        ButterKnife.bind(this);
        mode = type;
        presenter = new StorePresenter();
        // Attached here rather than on show, so the load started at the end of the constructor can
        // report back even before the dialog is shown.
        presenter.attachView(this);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                presenter.attachView(null);
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        contactAdapter = new StoreContactListAdapter(getContext(), companyName, contacts);
        chatAdapter = new StoreChatListAdapter(getContext(), ims, new StoreChatListAdapter.OnChatSelectedListener() {
            @Override
            public void onSelected(CompanyIm data) {
                if (data == null) {
                    return;
                }
                // Tracking always uses a "usr"-prefixed id: "123" becomes "usr123" and "usr123" is
                // kept. The ChatInfo below still gets the raw value.
                String usr = data.getUsr().startsWith("usr") ? data.getUsr() : "usr" + data.getUsr();
                PriceFormatter.trackEvent(getContext(), AppConfig.EVENT_CHAT_OPEN, data.getName() + " " + usr);
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setId(data.getUsr());
                chatInfo.setChatName(data.getName());
                Intent intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                getContext().startActivity(intent);
                dismiss();
            }
        });

        showChatList();
        presenter.loadContacts(type);
    }

    /**
     * Set once the presenter answers. Each tab switch reads it to decide whether the loading
     * footer still shows.
     */
    boolean loaded = false;

    /**
     * The right tab gets white text on its selected background and the left tab is grayed;
     * showChatList is the mirror image.
     */
    private void showContactList() {
        rv.setAdapter(contactAdapter);

        tvLeft.setTextColor(getContext().getResources().getColor(R.color.text_gray));
        tvRight.setTextColor(getContext().getResources().getColor(R.color.white));
        tvLeft.setBackground(getContext().getResources().getDrawable(R.drawable.bg_cyj_tab_selected_l2));
        tvRight.setBackground(getContext().getResources().getDrawable(R.drawable.bg_cyj_tab_r));
        loading.setVisibility(loaded ? View.GONE : View.VISIBLE);
    }

    private void showChatList() {
        rv.setAdapter(chatAdapter);

        tvLeft.setTextColor(getContext().getResources().getColor(R.color.white));
        tvRight.setTextColor(getContext().getResources().getColor(R.color.text_gray));
        tvLeft.setBackground(getContext().getResources().getDrawable(R.drawable.bg_cyj_tab_l));
        tvRight.setBackground(getContext().getResources().getDrawable(R.drawable.bg_cyj_tab_selected_r2));
        loading.setVisibility(loaded ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCompanyInfoLoaded(List<CompanyInfo> companies) {
        // Loading is marked finished before the empty check, so an empty or null answer still
        // hides the footer and leaves both lists empty.
        loaded = true;
        loading.setVisibility(View.GONE);

        if (companies == null || companies.size() == 0) {
            return;
        }

        // Only the first company is used. A null ims or contacts list keeps that tab's current
        // entries.
        CompanyInfo company = companies.get(0);
        if (company.getIms() != null) {
            ims.clear();
            ims.addAll(company.getIms());
            chatAdapter.notifyDataSetChanged();
        }
        if (company.getContacts() != null) {
            contacts.clear();
            contacts.addAll(company.getContacts());
            contactAdapter.notifyDataSetChanged();
        }
    }


    @OnClick({R.id.iv_close, R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_left:
                // Tapping the tab that is already open returns early, so the adapter is not reset.
                if (tab == 0) {
                    return;
                }
                tab = 0;
                showChatList();
                break;
            case R.id.tv_right:
                if (tab == 1) {
                    return;
                }
                tab = 1;
                showContactList();
                break;
        }
    }
}
