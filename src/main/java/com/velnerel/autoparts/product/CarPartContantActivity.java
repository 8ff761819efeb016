/*
 * Lists the suppliers passed in the intent in a RecyclerView, each followed by its brand parts.
 * onCreate flattens the contacts into one list of typed rows that CarPartContantAdapter renders.
 * The toolbar's right icon leads to MainActivity.
 */
package com.velnerel.autoparts.product;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerel.autoparts.MainActivity;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Contact;
import com.velnerel.autoparts.api.entity.ContactBrandPart;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.autoparts.product.adapter.CarPartContantAdapter;
import com.velnerel.autoparts.product.model.ListItem;
import com.velnerel.autoparts.widget.XToolbar;

import java.util.ArrayList;
import java.util.List;

public class CarPartContantActivity extends BaseActivity{

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.xtb)
    XToolbar xtb;

    List<Contact> contacts;

    /**
     * Flat rows: type 1 holds a Contact and type 2 a ContactBrandPart belonging to the nearest
     * type 1 row above it.
     */
    List<ListItem> items = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carpart_contant);
        // Binding must come before any use of rv or xtb, which are null until this call.
        ButterKnife.bind(this);
        // Unchecked cast of the serialized extra. If the extra is absent, the list stays empty and
        // the screen shows no rows.
        contacts = (List<Contact>) getIntent().getSerializableExtra("contants");
        xtb.setTitle("供应商");
        xtb.setRightIcon(R.mipmap.icon_top_home);
        xtb.setRightClickListener(new XToolbar.OnRightClickListener() {
            @Override
            public void onRightClick() {
                navigateTo(MainActivity.class);
            }
        });
        // Each contact is followed by its brand parts
        if (contacts != null) {
            // Order is kept: contact A with two parts and contact B with none become rows 1A, 2,
            // 2, 1B.
            for (int i = 0; i < contacts.size(); i++) {
                Contact contact = contacts.get(i);
                items.add(new ListItem(1, contact));
                if (contact.getBrandParts() != null) {
                    for (ContactBrandPart brandPart : contact.getBrandParts()) {
                        items.add(new ListItem(2, brandPart));
                    }
                }
            }
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new CarPartContantAdapter(this,items));

    }
}
