/*
 * Lists a store's chat contacts, showing each CompanyIm's avatar, name and an online or offline
 * status icon. Tapping the contact button reports the chosen CompanyIm to the listener given at
 * construction. RecyclerView's create and bind calls are cast and forwarded to createHolder and
 * bindHolder.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.CompanyIm;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.widget.RoundImageView;

import java.util.List;

public class StoreChatListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CompanyIm> companys;
    private LayoutInflater inflater;
    private OnChatSelectedListener listener;

    public StoreChatListAdapter(Context context, List<CompanyIm> companys, OnChatSelectedListener listener) {
        this.context = context;
        this.companys = companys;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public ViewHodler createHolder(ViewGroup parent, int viewType) {
        return new ViewHodler(inflater.inflate(R.layout.adapter_store_chat_item, parent, false));
    }

    public void bindHolder(ViewHodler holder, int position) {
        final  CompanyIm im = companys.get(position);

        // The status background is set on every bind, to the on icon when online and the off icon
        // otherwise, so a reused row never keeps an earlier state.
        holder.vStatus.setBackground( context.getResources().getDrawable(im.isOnline() ? R.drawable.icon_im_on : R.drawable.icon_im_off ));

        holder.riv.loadImage(im.getHeadIcon(), R.mipmap.default_user, R.mipmap.default_user);
        holder.tvName.setText(im.getName());
        holder.tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored for entries whose usr value StringUtil.isEmpty reports as
                // empty. The listener must be non-null for all other entries.
                if (!StringUtil.isEmpty(im.getUsr() )) {
                    listener.onSelected(im);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return companys == null ? 0 : companys.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHodler) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class ViewHodler extends RecyclerView.ViewHolder {

        @BindView(R.id.riv)
        RoundImageView riv;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_contact)
        TextView tvContact;
        @BindView(R.id.v_status)
        View vStatus;

        public ViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the contact whose button was tapped; it is called from the click handler, on the
     * main thread.
     */
    public interface OnChatSelectedListener {
        void onSelected(CompanyIm company);
    }
}
