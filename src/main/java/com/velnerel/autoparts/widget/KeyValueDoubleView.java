/*
 * Fills a two-pair row once, in its constructor, from a required left Map and an optional right
 * one; nothing can be changed after that. left is read without a null check, so it must not be
 * null.
 */
package com.velnerel.autoparts.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.Map;

/**
 * A property row with two key/value pairs side by side; without a second pair its half stays
 * empty.
 */
public class KeyValueDoubleView extends LinearLayout {

    public KeyValueDoubleView(@NonNull Context context, Map left, Map right) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_key_value_double, this, true);
        ((TextView) findViewById(R.id.tv_key)).setText(left.getKey());
        ((TextView) findViewById(R.id.tv_value)).setText(left.getValue());
        if (right != null) {
            ((TextView) findViewById(R.id.tv_key2)).setText(right.getKey());
            ((TextView) findViewById(R.id.tv_value2)).setText(right.getValue());
        } else {
            // INVISIBLE, not GONE, so the empty right half still takes its space in the row.
            findViewById(R.id.ll_right).setVisibility(View.INVISIBLE);
        }
    }
}
