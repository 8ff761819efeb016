/*
 * Lists a company's contacts with name, phone and QQ number, and makes the phone and QQ texts
 * tappable when they are present. A phone tap records a contact event naming the company and
 * contact, then places a call through PriceFormatter. A QQ tap records a similar event and opens a
 * QQ chat link if the client is installed, and otherwise shows a toast. The company name is used
 * only for these event labels.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.AppConfig;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.CompanyContact;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ToastUtil2;

import java.util.List;

public class StoreContactListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CompanyContact> contacts;
    private LayoutInflater inflater;
    private String companyName;

    public StoreContactListAdapter(Context context, String companyName, List<CompanyContact> contacts) {
        this.context = context;
        this.contacts = contacts;
        inflater = LayoutInflater.from(context);
        this.companyName = companyName;
    }

    public ViewHodler createHolder(ViewGroup parent, int viewType) {
        return new ViewHodler(inflater.inflate(R.layout.adapter_store_contact_item, parent, false));
    }

    public void bindHolder(ViewHodler holder, int position) {
        final CompanyContact contact = contacts.get(position);
        // The underline is added to the paint's existing flags; both fields are underlined on
        // every row, whether or not they hold a value.
        holder.tvPhone.getPaint().setFlags(holder.tvPhone.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.tvQq.getPaint().setFlags(holder.tvQq.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        holder.tvName.setText(contact.getName());
        holder.tvPhone.setText(contact.getPhone());
        holder.tvQq.setText(contact.getQq());

        // With an empty phone the listener is removed, so a reused row cannot dial the previous
        // contact's number.
        if (!StringUtil.isEmpty(contact.getPhone())) {
            holder.tvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is recorded before dialing starts.
                    PriceFormatter.trackEvent(context, AppConfig.EVENT_CONTACT, "通过电话联系 " + companyName + " 的 " + contact.getName());
                    PriceFormatter.callPhone(context, contact.getPhone());
                }
            });
        } else {
            holder.tvPhone.setOnClickListener(null);
        }

        if (!StringUtil.isEmpty(contact.getQq())) {
            holder.tvQq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without the client installed, nothing is tracked and only a toast asking to
                    // install it is shown.
                    if (PriceFormatter.isQQInstalled(context)) {
                        PriceFormatter.trackEvent(context, AppConfig.EVENT_CONTACT, "通过QQ联系 " + companyName + " 的 " + contact.getName());
                        // The chat link carries the contact's QQ number as uin and is opened with
                        // a plain VIEW intent, resolved by whichever app handles that scheme.
                        String url="mqqwpa://im/chat?chat_type=wpa&uin=" + contact.getQq() + "&version=1";
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } else {
                        ToastUtil2.show("请安装QQ客户端");
                    }
                }
            });
        } else {
            // Removing the listener keeps a reused row from opening the previous contact's chat.
            holder.tvQq.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHodler) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Holds the three text views, which ButterKnife fills, so the layout must define each id.
     */
    static class ViewHodler extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_qq)
        TextView tvQq;

        public ViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
