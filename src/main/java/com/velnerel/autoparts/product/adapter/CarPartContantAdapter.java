/*
 * Shows a mixed list of ListItem rows in which each item's type field picks the layout: type 1 is
 * a contact card built from item.contact, and type 2 is a part row built from item.part.
 * getItemViewType reads that field, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it. Contact cards open a ContactDetailDialog. Part rows offer code
 * copying and a full-screen image preview through one ImagePreviewer created with the adapter. The
 * list is held by reference and nothing here replaces it.
 */
package com.velnerel.autoparts.product.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.util.PriceFormatter;
import com.velnerel.autoparts.pic.browser.BrowserLoaderConfig;
import com.velnerel.autoparts.pic.browser.BrowserSaveOption;
import com.velnerel.autoparts.pic.browser.BrowserShareOption;
import com.velnerel.autoparts.pic.browser.ImagePreviewer;
import com.velnerel.autoparts.product.dialog.ContactDetailDialog;
import com.velnerel.autoparts.product.model.ListItem;
import com.velnerel.xhero.util.DensityUtil;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CarPartContantAdapter extends RecyclerView.Adapter {

    private Context context;

    private LayoutInflater inflater;

    /**
     * Each element needs contact set for type 1 and part set for type 2, because bindViewHolder
     * reads only the field that matches the holder.
     */
    private List<ListItem> items;

    /**
     * Built once in the constructor with save and share options, and reused for every preview tap.
     */
    private ImagePreviewer picPreviewer;


    public CarPartContantAdapter(Context context, List<ListItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        // The cast requires the context passed in to be a BaseActivity; any other Context throws
        // ClassCastException here, during construction.
        this.picPreviewer = ImagePreviewer.with((BaseActivity) context, new BrowserLoaderConfig()).withSaveOption(new
                BrowserSaveOption()).withShareOption(new BrowserShareOption());
    }

    public ContantBaseViewHolder createHolder(ViewGroup container, int type) {
        ContantBaseViewHolder holder = null;

        // 1: contact row, 2: contact part row
        if (type == 1) {
            View view = inflater.inflate(R.layout.adapter_carpartdetail_contact, container, false);
            holder = new ViewHolderContact(view);
        } else if (type == 2) {
            View view = inflater.inflate(R.layout.adapter_carpartdetail_contact_part, container, false);
            holder = new ViewHolderContactPart(view);
        }

        return holder;
    }

    public void bindViewHolder(ContantBaseViewHolder holder, int position) {
        // The item is read once before branching and is final, so the click listeners below act on
        // the item bound at this position.
        final ListItem item = items.get(position);
        if (holder instanceof ViewHolderContact) {
            ViewHolderContact viewHolder = (ViewHolderContact) holder;
            ImageLoader.getInstance().loadImage(item.contact.getLogoUrl(), viewHolder.ivIcon);
            viewHolder.tvBrand.setText(item.contact.getBrandName());

            viewHolder.tvContactName.setText(item.contact.getContact());
            viewHolder.tvCompanyName.setText("公司名称：" + item.contact.getName());
            viewHolder.tvCompanyAddr.setText("公司地址：" + item.contact.getDetailAddress());

            // The underline flag is added to the existing paint flags rather than replacing them.
            viewHolder.tvContactWay.getPaint().setFlags(viewHolder.tvContactWay.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

            viewHolder.tvContactWay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ContactDetailDialog(context, item.contact).show();
                }
            });

            // The cast assumes llRoot is the row's root view, whose params come from the
            // RecyclerView. Only the first card gets no top margin: position 0 gets 0, and
            // position 3 gets dp2px(5).
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) viewHolder.llRoot.getLayoutParams();
            lp.topMargin = position > 0 ? DensityUtil.dp2px(context, 5) : 0;

            viewHolder.llRoot.setLayoutParams(lp);
        } else if (holder instanceof ViewHolderContactPart) {
            final ViewHolderContactPart viewHolder = (ViewHolderContactPart) holder;
            viewHolder.tvName.setText(item.part.getProdDesc());
            ImageLoader.getInstance().loadImage(item.part.getArticleImageFile(), viewHolder.ivIcon);
            viewHolder.tvCode.setText(item.part.getArticleNumber());
            viewHolder.tvUnit.setText(item.part.getArticleAttributes());
            viewHolder.tvInfo.setText(item.part.getProdNormalDesc());

            viewHolder.ivCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PriceFormatter.copyToClipboard(context, item.part.getArticleNumber());
                }
            });

            viewHolder.ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A part without an image path ignores taps on its icon.
                    if (StringUtil.isEmpty(item.part.getArticleImageFile())) {
                        return;
                    }
                    try {
                        // The previewer gets a one-element URI list and a SparseArray that maps
                        // index 0 to the tapped icon, so the preview opens on that single image
                        // from that view.
                        List<Uri> uriList = new ArrayList<>();
                        uriList.add(Uri.parse(item.part.getArticleImageFile()));

                        SparseArray<ImageView> viewSparseArray = new SparseArray<>();
                        viewSparseArray.put(0, viewHolder.ivIcon);

                        picPreviewer.show(viewHolder.ivIcon, viewSparseArray, uriList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads items without a null check; the RecyclerView asks only for positions below
        // getItemCount, which is 0 when items is null.
        return items.get(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ContantBaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * A common base type, so that createHolder can return either row kind and onBindViewHolder can
     * cast to one type.
     */
    static class ContantBaseViewHolder extends RecyclerView.ViewHolder {
        public ContantBaseViewHolder(View view) {
            super(view);
        }
    }


    static class ViewHolderContact extends ContantBaseViewHolder {
        @BindView(R.id.ll_name)
        LinearLayout llName;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_brand)
        TextView tvBrand;
        @BindView(R.id.tv_contactName)
        TextView tvContactName;
        @BindView(R.id.ll_contact)
        LinearLayout llContact;
        @BindView(R.id.tv_companyName)
        TextView tvCompanyName;
        @BindView(R.id.tv_companyAddr)
        TextView tvCompanyAddr;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.tv_contactWay)
        TextView tvContactWay;

        public ViewHolderContact(View view) {
            super(view);
            // Fills the @BindView fields from the inflated row before any bind reads them; the
            // same happens in ViewHolderContactPart.
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderContactPart extends ContantBaseViewHolder {
        @BindView(R.id.ll_name)
        LinearLayout llName;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.ll_contact)
        LinearLayout llContact;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_copy)
        ImageView ivCopy;
        @BindView(R.id.ll_code)
        LinearLayout llCode;
        @BindView(R.id.ll_root)
        RelativeLayout llRoot;

        public ViewHolderContactPart(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
