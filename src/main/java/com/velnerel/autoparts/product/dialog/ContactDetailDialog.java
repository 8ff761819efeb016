/*
 * Shows one contact's logo, name, phone, QQ and WeChat, and turns each filled channel into an
 * action. Each row shows its trailing icon only when its value is non-empty, and the click handler
 * checks the same emptiness before acting. So an empty channel does nothing and leaves the dialog
 * open. A phone tap calls through PriceFormatter.callPhone, a QQ tap opens a QQ chat when the
 * client is installed, and a WeChat tap copies the id; each of these then dismisses.
 */
package com.velnerel.autoparts.product.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Contact;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.xhero.dialog.BaseDialog;
import com.velnerel.xhero.util.ToastUtil2;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.image.ImageLoader;

public class ContactDetailDialog extends BaseDialog {
    @BindView(R.id.iv_brand)
    ImageView ivBrand;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_phoneright)
    ImageView ivPhoneright;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.iv_qqright)
    ImageView ivQqright;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Kept for the click handler, which rereads the same values the constructor displayed.
     */
    Contact contact;

    public ContactDetailDialog(@NonNull Context context, Contact contact) {
        super(context);
        setContentView(R.layout.dialog_contact_detail);
        ButterKnife.bind(this);
        this.contact = contact;

        ImageLoader.getInstance().display(this.contact.getLogoUrl(), ivBrand);
        tvName.setText(this.contact.getContact());
        // An empty phone leaves tvPhone with the layout's own text and hides the arrow hint.
        if (!StringUtil.isEmpty(this.contact.getMobilePhone())) {
            tvPhone.setText(this.contact.getMobilePhone());
            ivPhoneright.setVisibility(View.VISIBLE);
        } else {
            ivPhoneright.setVisibility(View.GONE);
        }

        if (!StringUtil.isEmpty(this.contact.getQQ())) {
            tvQq.setText(this.contact.getQQ());
            ivQqright.setVisibility(View.VISIBLE);
        } else {
            ivQqright.setVisibility(View.GONE);
        }

        if (!StringUtil.isEmpty(this.contact.getWechat())) {
            tvWx.setText(this.contact.getWechat());
            ivCopy.setVisibility(View.VISIBLE);
        } else {
            ivCopy.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.iv_close,  R.id.ll_phone, R.id.ll_qq, R.id.ll_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_phone:
                // Returning here instead of breaking keeps the dialog open when there is no
                // number.
                if (StringUtil.isEmpty(contact.getMobilePhone())) {
                    return;
                }
                PriceFormatter.callPhone(getContext(), contact.getMobilePhone());
                dismiss();
                break;
            case R.id.ll_qq:
                if (StringUtil.isEmpty(contact.getQQ())) {
                    return;
                }
                //判断QQ是否已经安装
                if(PriceFormatter.isQQInstalled(getContext())){
                    // The mqqwpa URL with chat_type=wpa asks the QQ app to open a chat with the
                    // given number. For example, QQ 12345 ends the URL with uin=12345&version=1.
                    String url="mqqwpa://im/chat?chat_type=wpa&uin="+contact.getQQ()+"&version=1";
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }else{
                    // Without the client, a toast asks the user to install QQ, and the dialog
                    // still closes below.
                    ToastUtil2.show("请安装QQ客户端");
                }
                dismiss();
                break;
            case R.id.ll_wx:
                if (StringUtil.isEmpty(contact.getWechat())) {
                    return;
                }
                // WeChat gets no direct link here, so the id is copied for the user to paste.
                PriceFormatter.copyText(getContext(), contact.getWechat());
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
