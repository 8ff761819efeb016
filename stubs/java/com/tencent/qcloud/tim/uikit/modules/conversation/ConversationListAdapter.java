/*
 * Stand-in for the conversation list adapter of the app's TUIKit fork: one row with the title of
 * each conversation of the provider; a tap reports the conversation to the item click listener.
 * The company contacts are kept with the conversations.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row is a plain TextView with only the conversation title, and the company list is stored
 * but never shown. TUIKit's own adapter also shows the avatar, last message, time and unread count
 * in each row.
 */
public class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ConversationInfo> conversations = new ArrayList<>();
    private List<CompanyImInfo> companies;
    private ConversationListLayout.OnItemClickListener listener;

    public void setDataProvider(ConversationProvider provider, List<CompanyImInfo> companies) {
        conversations.clear();
        if (provider != null) {
            conversations.addAll(provider.getDataSource());
        }
        this.companies = companies;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ConversationListLayout.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ConversationInfo info = conversations.get(position);
        ((TextView) holder.itemView).setText(info.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, holder.getAdapterPosition(), info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }
}
